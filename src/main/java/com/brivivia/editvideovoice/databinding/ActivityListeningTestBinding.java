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

/**
 * Binds activity_listening_test. Its root is a LinearLayout, so getRoot returns that type and bind
 * casts to it.
 */
public final class ActivityListeningTestBinding implements ViewBinding {
    public final FrameLayout frameLayoutBanner;
    public final RotateImageView rotateImage;
    public final SeekBar seekBar;
    public final ImageView start;
    public final TextView tvName;
    public final TextView tvNowTime;
    /**
     * tvSave is bound as a LinearLayout, not a TextView. The view with its ID must be a
     * LinearLayout, or the cast fails.
     */
    public final LinearLayout tvSave;
    public final TextView tvTotalTime;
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
     * parent must be non-null when attachToParent is true.
     */
    public static ActivityListeningTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_listening_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Checks views in declaration order and reports only the first missing one.
     */
    public static ActivityListeningTestBinding bind(View rootView) {
        int id;
        FrameLayout frameLayoutBanner = (FrameLayout)rootView.findViewById(2131296560);
        if (frameLayoutBanner != null) {
            RotateImageView rotateImage = (RotateImageView)rootView.findViewById(2131296983);
            if (rotateImage != null) {
                // These IDs are the same literals used in ActivityFadeInOutBinding. Each lookup
                // searches only this root, so sharing IDs across layouts does not clash.
                SeekBar seekBar = (SeekBar)rootView.findViewById(2131297022);
                if (seekBar != null) {
                    // This ID resolves through com.chad.library.R, not this app's R.
                    ImageView start = (ImageView)rootView.findViewById(com.chad.library.R.id.start);
                    if (start != null) {
                        TextView tvName = (TextView)rootView.findViewById(2131297281);
                        if (tvName != null) {
                            TextView tvNowTime = (TextView)rootView.findViewById(2131297284);
                            if (tvNowTime != null) {
                                LinearLayout tvSave = (LinearLayout)rootView.findViewById(2131297297);
                                if (tvSave != null) {
                                    TextView tvTotalTime = (TextView)rootView.findViewById(2131297321);
                                    if (tvTotalTime != null) {
                                        // The cast to LinearLayout happens only after every child
                                        // is found.
                                        return new ActivityListeningTestBinding((LinearLayout)rootView, frameLayoutBanner, rotateImage, seekBar, start, tvName, tvNowTime, tvSave, tvTotalTime);
                                    }

                                    id = 2131297321;
                                } else {
                                    id = 2131297297;
                                }
                            } else {
                                id = 2131297284;
                            }
                        } else {
                            id = 2131297281;
                        }
                    } else {
                        id = com.chad.library.R.id.start;
                    }
                } else {
                    id = 2131297022;
                }
            } else {
                id = 2131296983;
            }
        } else {
            id = 2131296560;
        }

        // Throws Resources.NotFoundException instead if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
