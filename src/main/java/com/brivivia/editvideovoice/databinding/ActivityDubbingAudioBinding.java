/*
 * Wraps the view tree of the activity_dubbing_audio layout in an object whose public final fields
 * point at its 27 required child views, so callers reach each widget without their own lookups.
 * Callers start at either inflate overload, which inflates the layout and hands the new root to
 * bind; bind can also be called directly on a root that is already inflated. bind looks up every
 * child by ID in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first ID it could not find. The object holds no other state, and getRoot returns the
 * same root that bind received, typed as ConstraintLayout.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of a live
 * instance refers to a view that was found under the root and none of them is null.
 */
public final class ActivityDubbingAudioBinding implements ViewBinding {
    /**
     * bind casts the view found at btn_add to TextView, so the layout may declare it as a TextView
     * or any subclass such as Button; any other type makes that cast throw ClassCastException.
     */
    public final TextView btnAdd;
    /**
     * btnPause and btnStop are cast to Button, a narrower type than the TextView used for btnAdd
     * and btnPlay, so declaring either of them as a plain TextView in the layout would break the
     * cast in bind.
     */
    public final Button btnPause;
    public final TextView btnPlay;
    public final Button btnStop;
    public final ImageView close;
    public final EditText editText;
    /**
     * languageText and languagetext are separate fields bound to the separate IDs language_text
     * and languagetext; modeText/modetext and styleText/styletext split the same way, so edits to
     * the layout must keep each pair's IDs apart.
     */
    public final TextView languageText;
    public final ImageView languageimage;
    public final TextView languagetext;
    /**
     * Containers are exposed as their concrete classes, LinearLayout and RelativeLayout, so the
     * layout must keep those classes, or subclasses of them, for the casts in bind to succeed.
     */
    public final LinearLayout llBottom;
    public final LinearLayout llBtn;
    public final LinearLayout llSpeed;
    public final LinearLayout llVomule;
    public final TextView modeText;
    public final ImageView modeimage;
    public final TextView modetext;
    public final RelativeLayout rlLanguage;
    public final RelativeLayout rlMode;
    public final RelativeLayout rlStyle;
    /**
     * speedSeek and volumeSeek are only stored here; this class sets no range, progress or
     * listener on either SeekBar.
     */
    public final SeekBar speedSeek;
    public final TextView styleText;
    public final ImageView styleimage;
    public final TextView styletext;
    public final TextView textViewSpeed;
    public final TextView textViewVolume;
    public final TextView tvTextSize;
    public final SeekBar volumeSeek;
    /**
     * Kept private and handed out through getRoot; it is the very object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Only assigns each argument to its field; every null check happens in bind before this runs,
     * so all arguments arrive non-null.
     */
    private ActivityDubbingAudioBinding(ConstraintLayout rootView, TextView btnAdd, Button btnPause,
            TextView btnPlay, Button btnStop, ImageView close, EditText editText, TextView languageText,
            ImageView languageimage, TextView languagetext, LinearLayout llBottom, LinearLayout llBtn,
            LinearLayout llSpeed, LinearLayout llVomule, TextView modeText, ImageView modeimage, TextView modetext,
            RelativeLayout rlLanguage, RelativeLayout rlMode, RelativeLayout rlStyle, SeekBar speedSeek,
            TextView styleText, ImageView styleimage, TextView styletext, TextView textViewSpeed,
            TextView textViewVolume, TextView tvTextSize, SeekBar volumeSeek) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnPause = btnPause;
        this.btnPlay = btnPlay;
        this.btnStop = btnStop;
        this.close = close;
        this.editText = editText;
        this.languageText = languageText;
        this.languageimage = languageimage;
        this.languagetext = languagetext;
        this.llBottom = llBottom;
        this.llBtn = llBtn;
        this.llSpeed = llSpeed;
        this.llVomule = llVomule;
        this.modeText = modeText;
        this.modeimage = modeimage;
        this.modetext = modetext;
        this.rlLanguage = rlLanguage;
        this.rlMode = rlMode;
        this.rlStyle = rlStyle;
        this.speedSeek = speedSeek;
        this.styleText = styleText;
        this.styleimage = styleimage;
        this.styletext = styletext;
        this.textViewSpeed = textViewSpeed;
        this.textViewVolume = textViewVolume;
        this.tvTextSize = tvTextSize;
        this.volumeSeek = volumeSeek;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * window or parent itself.
     */
    public static ActivityDubbingAudioBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // root's own layout_width and layout_height attributes are not turned into LayoutParams at
        // this point.
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent is passed to the inflater even when attachToParent is false so the root gets layout
     * parameters matching the parent's type; when attachToParent is true, parent must be non-null
     * or parent.addView throws a NullPointerException.
     */
    public static ActivityDubbingAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attachment is done by hand below, so the inflater
        // returns the layout's own root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_dubbing_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Every path out of this method goes through bind, so a layout missing any required ID
        // fails here with bind's NullPointerException, after the root has already been added to
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Each view is looked up with findViewById on rootView, which searches rootView and its
     * descendants, and each result is cast to its field's type. The checks nest in field order
     * from btn_add to volumeSeek, and a lookup runs only if all earlier ones succeeded. Only when
     * all 27 are non-null is the binding built; otherwise the else branch of the first failing
     * check stores its ID in id and control falls through to the throw. Example: with btn_add and
     * btn_pause present but btn_play absent, id becomes R.id.btn_play and no later ID is looked
     * up.
     */
    public static ActivityDubbingAudioBinding bind(View rootView) {
        // Declared without a value; each failing branch assigns it exactly once and the only path
        // that skips every assignment returns before the read below, so Java's definite-assignment
        // check holds.
        int id;
        TextView btnAdd = (TextView)rootView.findViewById(R.id.btn_add);
        if (btnAdd != null) {
            Button btnPause = (Button)rootView.findViewById(R.id.btn_pause);
            if (btnPause != null) {
                TextView btnPlay = (TextView)rootView.findViewById(R.id.btn_play);
                if (btnPlay != null) {
                    Button btnStop = (Button)rootView.findViewById(R.id.btn_stop);
                    if (btnStop != null) {
                        ImageView close = (ImageView)rootView.findViewById(R.id.close);
                        if (close != null) {
                            EditText editText = (EditText)rootView.findViewById(R.id.edit_text);
                            if (editText != null) {
                                TextView languageText = (TextView)rootView.findViewById(R.id.language_text);
                                if (languageText != null) {
                                    ImageView languageimage = (ImageView)rootView.findViewById(R.id.languageimage);
                                    if (languageimage != null) {
                                        TextView languagetext = (TextView)rootView.findViewById(R.id.languagetext);
                                        if (languagetext != null) {
                                            LinearLayout llBottom = (LinearLayout)rootView.findViewById(R.id.ll_bottom);
                                            if (llBottom != null) {
                                                LinearLayout llBtn = (LinearLayout)rootView.findViewById(R.id.ll_btn);
                                                if (llBtn != null) {
                                                    LinearLayout llSpeed = (LinearLayout)rootView.findViewById(R.id.ll_speed);
                                                    if (llSpeed != null) {
                                                        LinearLayout llVomule = (LinearLayout)rootView.findViewById(R.id.ll_vomule);
                                                        if (llVomule != null) {
                                                            TextView modeText = (TextView)rootView.findViewById(R.id.mode_text);
                                                            if (modeText != null) {
                                                                ImageView modeimage = (ImageView)rootView.findViewById(R.id.modeimage);
                                                                if (modeimage != null) {
                                                                    TextView modetext = (TextView)rootView.findViewById(R.id.modetext);
                                                                    if (modetext != null) {
                                                                        RelativeLayout rlLanguage = (RelativeLayout)rootView.findViewById(R.id.rl_language);
                                                                        if (rlLanguage != null) {
                                                                            RelativeLayout rlMode = (RelativeLayout)rootView.findViewById(R.id.rl_mode);
                                                                            if (rlMode != null) {
                                                                                RelativeLayout rlStyle = (RelativeLayout)rootView.findViewById(R.id.rl_style);
                                                                                if (rlStyle != null) {
                                                                                    SeekBar speedSeek = (SeekBar)rootView.findViewById(R.id.speedSeek);
                                                                                    if (speedSeek != null) {
                                                                                        TextView styleText = (TextView)rootView.findViewById(R.id.style_text);
                                                                                        if (styleText != null) {
                                                                                            ImageView styleimage = (ImageView)rootView.findViewById(R.id.styleimage);
                                                                                            if (styleimage != null) {
                                                                                                TextView styletext = (TextView)rootView.findViewById(R.id.styletext);
                                                                                                if (styletext != null) {
                                                                                                    TextView textViewSpeed = (TextView)rootView.findViewById(R.id.textView_speed);
                                                                                                    if (textViewSpeed != null) {
                                                                                                        TextView textViewVolume = (TextView)rootView.findViewById(R.id.textView_volume);
                                                                                                        if (textViewVolume != null) {
                                                                                                            TextView tvTextSize = (TextView)rootView.findViewById(R.id.tv_text_size);
                                                                                                            if (tvTextSize != null) {
                                                                                                                SeekBar volumeSeek = (SeekBar)rootView.findViewById(R.id.volumeSeek);
                                                                                                                if (volumeSeek != null) {
                                                                                                                    // Reached only when every lookup above returned
                                                                                                                    // non-null; rootView is cast to ConstraintLayout
                                                                                                                    // here, so binding a root of any other type throws
                                                                                                                    // ClassCastException even though all children were
                                                                                                                    // found.
                                                                                                                    return new ActivityDubbingAudioBinding((ConstraintLayout)rootView, btnAdd, btnPause, btnPlay, btnStop, close, editText, languageText, languageimage, languagetext, llBottom, llBtn, llSpeed, llVomule, modeText, modeimage, modetext, rlLanguage, rlMode, rlStyle, speedSeek, styleText, styleimage, styletext, textViewSpeed, textViewVolume, tvTextSize, volumeSeek);
                                                                                                                }

                                                                                                                // The innermost if returns, so reaching this line
                                                                                                                // means volumeSeek was null; no else is needed
                                                                                                                // because the return already leaves the method on
                                                                                                                // success.
                                                                                                                id = R.id.volumeSeek;
                                                                                                            } else {
                                                                                                                id = R.id.tv_text_size;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.textView_volume;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.textView_speed;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.styletext;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.styleimage;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.style_text;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.speedSeek;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.rl_style;
                                                                                }
                                                                            } else {
                                                                                id = R.id.rl_mode;
                                                                            }
                                                                        } else {
                                                                            id = R.id.rl_language;
                                                                        }
                                                                    } else {
                                                                        id = R.id.modetext;
                                                                    }
                                                                } else {
                                                                    id = R.id.modeimage;
                                                                }
                                                            } else {
                                                                id = R.id.mode_text;
                                                            }
                                                        } else {
                                                            id = R.id.ll_vomule;
                                                        }
                                                    } else {
                                                        id = R.id.ll_speed;
                                                    }
                                                } else {
                                                    id = R.id.ll_btn;
                                                }
                                            } else {
                                                id = R.id.ll_bottom;
                                            }
                                        } else {
                                            id = R.id.languagetext;
                                        }
                                    } else {
                                        id = R.id.languageimage;
                                    }
                                } else {
                                    id = R.id.language_text;
                                }
                            } else {
                                id = R.id.edit_text;
                            }
                        } else {
                            id = R.id.close;
                        }
                    } else {
                        id = R.id.btn_stop;
                    }
                } else {
                    id = R.id.btn_play;
                }
            } else {
                id = R.id.btn_pause;
            }
        } else {
            // btn_add is checked first, so its absence is the one reported even if every other
            // view is missing too.
            id = R.id.btn_add;
        }

        // getResourceName turns the numeric ID into its full package:type/entry name, for example
        // one ending in id/btn_play when btn_play was missing; it throws
        // Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message is the fixed prefix plus
        // the resource name, so a caller that wants to recover from a mismatched layout has to
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * root's concrete type without a cast.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
