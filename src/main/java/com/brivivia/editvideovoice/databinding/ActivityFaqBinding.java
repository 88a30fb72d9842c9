/*
 * Wraps the activity_faq layout, whose ConstraintLayout root must contain a RecyclerView with ID
 * questionRecycle; inflate creates the tree and bind checks for that one view, throwing a
 * NullPointerException naming it when it is absent.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityFaqBinding implements ViewBinding {
    public final RecyclerView questionRecycle;
    private final ConstraintLayout rootView;

    private ActivityFaqBinding(ConstraintLayout rootView, RecyclerView questionRecycle) {
        this.rootView = rootView;
        this.questionRecycle = questionRecycle;
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * With a single required view the nested checks reduce to one if/else; the RecyclerView is
     * only located here, with no adapter or layout manager set.
     */
    public static ActivityFaqBinding bind(View rootView) {
        RecyclerView questionRecycle = (RecyclerView)rootView.findViewById(R.id.questionRecycle);
        if (questionRecycle == null) {
            int id = R.id.questionRecycle;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The ConstraintLayout cast throws ClassCastException if rootView is of some other
            // type.
            return new ActivityFaqBinding((ConstraintLayout)rootView, questionRecycle);
        }
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
