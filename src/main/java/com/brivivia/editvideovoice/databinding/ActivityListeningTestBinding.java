/*
 * Wraps the activity_listening_test layout, whose root, unlike the other bindings here, is a
 * LinearLayout; it exposes 8 required child views, including a FrameLayout, a RotateImageView, a
 * SeekBar and three TextViews. inflate builds the tree and hands the root to bind, which checks
 * the views in field order and throws a NullPointerException naming the first missing ID. getRoot
 * returns that LinearLayout.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;
import com.brivivia.editvideovoice.utils.RotateImageView;

public final class ActivityListeningTestBinding implements ViewBinding {
    public final FrameLayout frameLayoutBanner;
    public final RotateImageView rotateImage;
    public final SeekBar seekBar;
    public final ImageView start;
    public final TextView tvName;
    public final TextView tvNowTime;
    /**
     * This field is a LinearLayout, not a TextView, because bind casts the view at tv_save to
     * LinearLayout; code that treats it as a TextView will not compile.
     */
    public final LinearLayout tvSave;
    public final TextView tvTotalTime;
    /**
     * Typed as LinearLayout, so bind must receive a root of that type; handing it a
     * ConstraintLayout, as the other bindings expect, throws ClassCastException at the cast in
     * bind.
     */
    private final LinearLayout rootView;

    private ActivityListeningTestBinding(LinearLayout rootView, FrameLayout frameLayoutBanner,
            RotateImageView rotateImage, SeekBar seekBar, ImageView start, TextView tvName,
            TextView tvNowTime, LinearLayout tvSave, TextView tvTotalTime) {
        this.rootView = rootView;
        this.frameLayoutBanner = frameLayoutBanner;
        this.rotateImage = rotateImage;
        this.seekBar = seekBar;
        this.start = start;
        this.tvName = tvName;
        this.tvNowTime = tvNowTime;
        this.tvSave = tvSave;
        this.tvTotalTime = tvTotalTime;
    }

    public static ActivityListeningTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent only supplies layout parameters unless attachToParent is true, in which case it must
     * be non-null or parent.addView throws.
     */
    public static ActivityListeningTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_listening_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups nest in field order, frameLayoutBanner first and tv_total_time last. Example: if
     * rotateImage is present but seek_bar is missing, id becomes R.id.seek_bar, the later lookups
     * are skipped, and the message names seek_bar.
     */
    public static ActivityListeningTestBinding bind(View rootView) {
        int id;
        FrameLayout frameLayoutBanner = (FrameLayout)rootView.findViewById(R.id.frameLayoutBanner);
        if (frameLayoutBanner != null) {
            RotateImageView rotateImage = (RotateImageView)rootView.findViewById(R.id.rotateImage);
            if (rotateImage != null) {
                // These IDs are also used in ActivityFadeInOutBinding. Each lookup
                // searches only this root, so sharing IDs across layouts does not clash.
                SeekBar seekBar = (SeekBar)rootView.findViewById(R.id.seek_bar);
                if (seekBar != null) {
                    ImageView start = (ImageView)rootView.findViewById(com.chad.library.R.id.start);
                    if (start != null) {
                        TextView tvName = (TextView)rootView.findViewById(R.id.tv_name);
                        if (tvName != null) {
                            TextView tvNowTime = (TextView)rootView.findViewById(R.id.tv_now_time);
                            if (tvNowTime != null) {
                                LinearLayout tvSave = (LinearLayout)rootView.findViewById(R.id.tv_save);
                                if (tvSave != null) {
                                    TextView tvTotalTime = (TextView)rootView.findViewById(R.id.tv_total_time);
                                    if (tvTotalTime != null) {
                                        // Reached only when all 8 lookups succeeded, and only if
                                        // rootView really is a LinearLayout.
                                        return new ActivityListeningTestBinding((LinearLayout)rootView, frameLayoutBanner, rotateImage, seekBar, start, tvName, tvNowTime, tvSave, tvTotalTime);
                                    }

                                    id = R.id.tv_total_time;
                                } else {
                                    id = R.id.tv_save;
                                }
                            } else {
                                id = R.id.tv_now_time;
                            }
                        } else {
                            id = R.id.tv_name;
                        }
                    } else {
                        id = com.chad.library.R.id.start;
                    }
                } else {
                    id = R.id.seek_bar;
                }
            } else {
                id = R.id.rotateImage;
            }
        } else {
            id = R.id.frameLayoutBanner;
        }

        // Resolves the recorded ID to its full resource name for the message; an ID with no
        // resource entry makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
