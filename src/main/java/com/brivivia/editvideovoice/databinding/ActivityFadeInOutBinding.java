/*
 * Wraps the view tree of the activity_fade_in_out layout, giving typed access to its 14 required
 * child views, among them three SeekBars, a RotateImageView and several TextViews. Either inflate
 * overload inflates the layout without letting the inflater attach it, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each child in a fixed order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing ID. getRoot returns the ConstraintLayout that bind was given.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;
import com.brivivia.editvideovoice.utils.RotateImageView;

public final class ActivityFadeInOutBinding implements ViewBinding {
    public final LinearLayout btnStart;
    /**
     * Typed as the app's own RotateImageView, so the layout must declare that class or a subclass
     * at image_center; a plain ImageView there would fail the cast in bind.
     */
    public final RotateImageView imageCenter;
    public final LinearLayout llIn;
    public final LinearLayout llOut;
    public final LinearLayout llStart;
    /**
     * seekBar, seekBarIn and seekBarOut are three separate views under seek_bar, seek_bar_in and
     * seek_bar_out; this class sets no range, progress or listener on any of them.
     */
    public final SeekBar seekBar;
    public final SeekBar seekBarIn;
    public final SeekBar seekBarOut;
    /**
     * Unlike the other fields, this view is found through com.chad.library.R.id.start instead of
     * an ID under the app's own package, so the layout must give this view that start ID.
     */
    public final ImageView start;
    public final TextView tvIn;
    public final TextView tvName;
    public final TextView tvNowTime;
    public final TextView tvOut;
    public final TextView tvTotalTime;
    private final ConstraintLayout rootView;

    /**
     * Private and free of checks; bind calls it only after all 14 lookups returned non-null.
     */
    private ActivityFadeInOutBinding(ConstraintLayout rootView, LinearLayout btnStart,
            RotateImageView imageCenter, LinearLayout llIn, LinearLayout llOut, LinearLayout llStart,
            SeekBar seekBar, SeekBar seekBarIn, SeekBar seekBarOut, ImageView start, TextView tvIn,
            TextView tvName, TextView tvNowTime, TextView tvOut, TextView tvTotalTime) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.imageCenter = imageCenter;
        this.llIn = llIn;
        this.llOut = llOut;
        this.llStart = llStart;
        this.seekBar = seekBar;
        this.seekBarIn = seekBarIn;
        this.seekBarOut = seekBarOut;
        this.start = start;
        this.tvIn = tvIn;
        this.tvName = tvName;
        this.tvNowTime = tvNowTime;
        this.tvOut = tvOut;
        this.tvTotalTime = tvTotalTime;
    }

    public static ActivityFadeInOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent supplies layout parameters to the inflated root even when attachToParent is false;
     * when it is true, parent must be non-null or parent.addView throws.
     */
    public static ActivityFadeInOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fade_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each findViewById result is cast and null-checked in field order, every lookup nested inside
     * the previous check, and the first null decides the ID that is reported. Example: if
     * seek_bar_in is missing, the lookups from seek_bar_out onward never run, id becomes
     * R.id.seek_bar_in and the message names seek_bar_in.
     */
    public static ActivityFadeInOutBinding bind(View rootView) {
        int id;
        LinearLayout btnStart = (LinearLayout)rootView.findViewById(R.id.btn_start);
        if (btnStart != null) {
            RotateImageView imageCenter = (RotateImageView)rootView.findViewById(R.id.image_center);
            if (imageCenter != null) {
                LinearLayout llIn = (LinearLayout)rootView.findViewById(R.id.ll_in);
                if (llIn != null) {
                    LinearLayout llOut = (LinearLayout)rootView.findViewById(R.id.ll_out);
                    if (llOut != null) {
                        LinearLayout llStart = (LinearLayout)rootView.findViewById(R.id.ll_start);
                        if (llStart != null) {
                            SeekBar seekBar = (SeekBar)rootView.findViewById(R.id.seek_bar);
                            if (seekBar != null) {
                                SeekBar seekBarIn = (SeekBar)rootView.findViewById(R.id.seek_bar_in);
                                if (seekBarIn != null) {
                                    SeekBar seekBarOut = (SeekBar)rootView.findViewById(R.id.seek_bar_out);
                                    if (seekBarOut != null) {
                                        ImageView start = (ImageView)rootView.findViewById(com.chad.library.R.id.start);
                                        if (start != null) {
                                            TextView tvIn = (TextView)rootView.findViewById(R.id.tv_in);
                                            if (tvIn != null) {
                                                TextView tvName = (TextView)rootView.findViewById(R.id.tv_name);
                                                if (tvName != null) {
                                                    TextView tvNowTime = (TextView)rootView.findViewById(R.id.tv_now_time);
                                                    if (tvNowTime != null) {
                                                        TextView tvOut = (TextView)rootView.findViewById(R.id.tv_out);
                                                        if (tvOut != null) {
                                                            TextView tvTotalTime = (TextView)rootView.findViewById(R.id.tv_total_time);
                                                            if (tvTotalTime != null) {
                                                                // Reached only when all 14 lookups succeeded; the
                                                                // ConstraintLayout cast means bind must be given
                                                                // this layout's root itself, not a child or a root
                                                                // of another type.
                                                                return new ActivityFadeInOutBinding((ConstraintLayout)rootView, btnStart, imageCenter, llIn, llOut, llStart, seekBar, seekBarIn, seekBarOut, start, tvIn, tvName, tvNowTime, tvOut, tvTotalTime);
                                                            }

                                                            id = R.id.tv_total_time;
                                                        } else {
                                                            id = R.id.tv_out;
                                                        }
                                                    } else {
                                                        id = R.id.tv_now_time;
                                                    }
                                                } else {
                                                    id = R.id.tv_name;
                                                }
                                            } else {
                                                id = R.id.tv_in;
                                            }
                                        } else {
                                            id = com.chad.library.R.id.start;
                                        }
                                    } else {
                                        id = R.id.seek_bar_out;
                                    }
                                } else {
                                    id = R.id.seek_bar_in;
                                }
                            } else {
                                id = R.id.seek_bar;
                            }
                        } else {
                            id = R.id.ll_start;
                        }
                    } else {
                        id = R.id.ll_out;
                    }
                } else {
                    id = R.id.ll_in;
                }
            } else {
                id = R.id.image_center;
            }
        } else {
            // btn_start is checked first, so its absence is reported ahead of any other missing
            // view.
            id = R.id.btn_start;
        }

        // Converts the numeric ID to its full resource name for the message; if the ID has no
        // resource entry, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object passed to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
