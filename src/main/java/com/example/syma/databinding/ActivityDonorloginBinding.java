/*
 * Holds the donor login layout's root RelativeLayout together with its text button and
 * mobile-number field, found once and kept in final fields. The inflate overloads create the tree
 * from R.layout.activity_donorlogin and pass it to bind. bind checks both views in a fixed order
 * and throws as soon as one is absent, so a returned wrapper always has both fields set.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ActivityDonorloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginRegisterBtn;

  @NonNull
  public final EditText mobileNum;

  private ActivityDonorloginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginRegisterBtn, @NonNull EditText mobileNum) {
    this.rootView = rootView;
    this.loginRegisterBtn = loginRegisterBtn;
    this.mobileNum = mobileNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonorloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonorloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so any attaching is done by the addView below. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_donorlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonorloginBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both views are missing, id still holds
      // R.id.login_register_btn at the break, so the exception names that view only.
      id = R.id.login_register_btn;
      TextView loginRegisterBtn = rootView.findViewById(id);
      if (loginRegisterBtn == null) {
        break missingId;
      }

      id = R.id.mobileNum;
      EditText mobileNum = rootView.findViewById(id);
      if (mobileNum == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root throws
      // ClassCastException here, after both lookups have succeeded.
      return new ActivityDonorloginBinding((RelativeLayout) rootView, loginRegisterBtn, mobileNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
