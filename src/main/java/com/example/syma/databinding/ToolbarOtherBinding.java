/*
 * Wraps the toolbar_other layout, a LinearLayout root holding a back ImageView and two TextViews,
 * in typed fields. Both inflate overloads lead into bind, which looks up each required child by ID
 * and throws if one is absent. A constructed instance therefore always holds all three views.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ToolbarOtherBinding implements ViewBinding {
    public final ImageView headerOthersBackBtn;
    public final TextView headerOthersTitle;
    public final TextView headerOthersTxt;
    private final LinearLayout rootView;

    private ToolbarOtherBinding(LinearLayout rootView, ImageView headerOthersBackBtn, TextView headerOthersTitle, TextView headerOthersTxt) {
        this.rootView = rootView;
        this.headerOthersBackBtn = headerOthersBackBtn;
        this.headerOthersTitle = headerOthersTitle;
        this.headerOthersTxt = headerOthersTxt;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarOtherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than the parent, so
        // bind always receives the LinearLayout; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.toolbar_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarOtherBinding bind(View rootView) {
        // id tracks the lookup in progress, so when one fails the exception names that view. For
        // example, if only the title is absent, the message ends with the resource name of
        // header_others_title.
        int id = R.id.header_others_back_btn;
        ImageView headerOthersBackBtn = (ImageView) rootView.findViewById(R.id.header_others_back_btn);
        if (headerOthersBackBtn != null) {
            id = R.id.header_others_title;
            TextView headerOthersTitle = (TextView) rootView.findViewById(R.id.header_others_title);
            if (headerOthersTitle != null) {
                id = R.id.header_others_txt;
                TextView headerOthersTxt = (TextView) rootView.findViewById(R.id.header_others_txt);
                if (headerOthersTxt != null) {
                    // The cast throws ClassCastException when the root is not a LinearLayout, even
                    // if all three children were found.
                    return new ToolbarOtherBinding((LinearLayout) rootView, headerOthersBackBtn, headerOthersTitle, headerOthersTxt);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
