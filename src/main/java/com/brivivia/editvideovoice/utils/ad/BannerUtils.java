/*
 * Fills a caller's container with a fixed gray text banner instead of loading anything over the
 * network. One shared instance is returned by Inst(), and each Init call builds a new view for the
 * given container.
 */
package com.brivivia.editvideovoice.utils.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner: puts a plain placeholder banner in the container; no network.
 */
public class BannerUtils {

    private static final BannerUtils INSTANCE = new BannerUtils();

    public static BannerUtils Inst() {
        return INSTANCE;
    }

    public void Init(Context context, ViewGroup container, String adId) {
        TextView banner = new TextView(context);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.GRAY);
        banner.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Clearing first means repeated Init calls on one container leave a single banner.
        container.removeAllViews();
        // The height is 50 dp in pixels: at density 2.0 the banner is 100 px tall, and it always
        // spans the full width.
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        container.setVisibility(View.VISIBLE);
    }
}
