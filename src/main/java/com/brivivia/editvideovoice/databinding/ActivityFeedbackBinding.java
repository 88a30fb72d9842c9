/*
 * Wraps the activity_feedback layout, giving typed access to 12 required child views: two
 * EditTexts, an ImageView, three LinearLayouts, three RadioButtons with a RadioGroup, and two
 * TextViews. inflate builds the tree and passes its root to bind, which looks up each view in
 * field order and either returns the binding or throws a NullPointerException naming the first
 * missing ID. The object only holds references and reads no text, selection or checked state from
 * these views.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    public final EditText etAdvice;
    public final EditText etPhone;
    public final ImageView imageUpImage;
    public final LinearLayout llEdit;
    public final LinearLayout llFeed;
    public final LinearLayout llPhone;
    /**
     * The three RadioButtons and rgType are separate fields, each found by its own ID from the
     * root, so any of them can be reached directly without going through rgType.
     */
    public final RadioButton rbAdvice;
    public final RadioButton rbBug;
    public final RadioButton rbOther;
    public final RadioGroup rgType;
    /**
     * bind casts the view at tv_commit to TextView, so the layout may use any TextView subclass
     * there, such as a Button, but nothing else.
     */
    public final TextView tvCommit;
    public final TextView tvSystemVersion;
    private final ConstraintLayout rootView;

    private ActivityFeedbackBinding(ConstraintLayout rootView, EditText etAdvice, EditText etPhone,
            ImageView imageUpImage, LinearLayout llEdit, LinearLayout llFeed, LinearLayout llPhone,
            RadioButton rbAdvice, RadioButton rbBug, RadioButton rbOther, RadioGroup rgType,
            TextView tvCommit, TextView tvSystemVersion) {
        this.rootView = rootView;
        this.etAdvice = etAdvice;
        this.etPhone = etPhone;
        this.imageUpImage = imageUpImage;
        this.llEdit = llEdit;
        this.llFeed = llFeed;
        this.llPhone = llPhone;
        this.rbAdvice = rbAdvice;
        this.rbBug = rbBug;
        this.rbOther = rbOther;
        this.rgType = rgType;
        this.tvCommit = tvCommit;
        this.tvSystemVersion = tvSystemVersion;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Passing parent lets the root get layout parameters suited to it; attachToParent true with a
     * null parent fails at parent.addView.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups run in field order, from et_advice to tv_system_version, each nested inside the
     * previous null check. Example: with et_advice, et_phone and image_up_image present but
     * ll_edit missing, the else branch sets id to R.id.ll_edit, no later lookup runs, and the
     * message names ll_edit.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        EditText etAdvice = (EditText)rootView.findViewById(R.id.et_advice);
        if (etAdvice != null) {
            EditText etPhone = (EditText)rootView.findViewById(R.id.et_phone);
            if (etPhone != null) {
                ImageView imageUpImage = (ImageView)rootView.findViewById(R.id.image_up_image);
                if (imageUpImage != null) {
                    LinearLayout llEdit = (LinearLayout)rootView.findViewById(R.id.ll_edit);
                    if (llEdit != null) {
                        LinearLayout llFeed = (LinearLayout)rootView.findViewById(R.id.ll_feed);
                        if (llFeed != null) {
                            LinearLayout llPhone = (LinearLayout)rootView.findViewById(R.id.ll_phone);
                            if (llPhone != null) {
                                RadioButton rbAdvice = (RadioButton)rootView.findViewById(R.id.rb_advice);
                                if (rbAdvice != null) {
                                    RadioButton rbBug = (RadioButton)rootView.findViewById(R.id.rb_bug);
                                    if (rbBug != null) {
                                        RadioButton rbOther = (RadioButton)rootView.findViewById(R.id.rb_other);
                                        if (rbOther != null) {
                                            RadioGroup rgType = (RadioGroup)rootView.findViewById(R.id.rg_type);
                                            if (rgType != null) {
                                                TextView tvCommit = (TextView)rootView.findViewById(R.id.tv_commit);
                                                if (tvCommit != null) {
                                                    TextView tvSystemVersion = (TextView)rootView.findViewById(R.id.tv_system_version);
                                                    if (tvSystemVersion != null) {
                                                        // Built only after all 12 lookups succeeded;
                                                        // rootView must be a ConstraintLayout for this cast.
                                                        return new ActivityFeedbackBinding((ConstraintLayout)rootView, etAdvice, etPhone, imageUpImage, llEdit, llFeed, llPhone, rbAdvice, rbBug, rbOther, rgType, tvCommit, tvSystemVersion);
                                                    }

                                                    id = R.id.tv_system_version;
                                                } else {
                                                    id = R.id.tv_commit;
                                                }
                                            } else {
                                                id = R.id.rg_type;
                                            }
                                        } else {
                                            id = R.id.rb_other;
                                        }
                                    } else {
                                        id = R.id.rb_bug;
                                    }
                                } else {
                                    id = R.id.rb_advice;
                                }
                            } else {
                                id = R.id.ll_phone;
                            }
                        } else {
                            id = R.id.ll_feed;
                        }
                    } else {
                        id = R.id.ll_edit;
                    }
                } else {
                    id = R.id.image_up_image;
                }
            } else {
                id = R.id.et_phone;
            }
        } else {
            // et_advice is looked up first, so its absence is the one reported even if other views
            // are missing too.
            id = R.id.et_advice;
        }

        // getResourceName maps the ID to its full name for the message and throws
        // Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object bind received, with its ConstraintLayout type.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
