/*
 * Binds the OTP screen's layout. inflate builds R.layout.az_activity_otps and passes its root to
 * bind. bind finds eleven child views by id and stores them, with the RelativeLayout root, in one
 * object whose fields are final. Among the eleven are four EditText fields ed1 to ed4, an info
 * message, resend and timer text, and a confirm container with its label. The lookups stop at the
 * first absent id and throw a NullPointerException naming it, so a partial binding is never
 * returned.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class AzActivityOtpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final TextView confirmBtnTxt;

  /**
   * ed1 to ed4 are four separate fields and the binding holds no array of them, so code working on
   * all four must reference each by name.
   */
  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final TextView infoMessage;

  /**
   * This field is typed as a RelativeLayout rather than a Button, so casting it to Button would
   * fail; listeners attach to the layout itself.
   */
  @NonNull
  public final RelativeLayout otpConfirmBtn;

  @NonNull
  public final LinearLayout otpView;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView resendTimer;

  private AzActivityOtpsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brandImg,
      @NonNull TextView confirmBtnTxt, @NonNull EditText ed1, @NonNull EditText ed2,
      @NonNull EditText ed3, @NonNull EditText ed4, @NonNull TextView infoMessage,
      @NonNull RelativeLayout otpConfirmBtn, @NonNull LinearLayout otpView,
      @NonNull TextView resend, @NonNull TextView resendTimer) {
    this.rootView = rootView;
    this.brandImg = brandImg;
    this.confirmBtnTxt = confirmBtnTxt;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.infoMessage = infoMessage;
    this.otpConfirmBtn = otpConfirmBtn;
    this.otpView = otpView;
    this.resend = resend;
    this.resendTimer = resendTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AzActivityOtpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzActivityOtpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.az_activity_otps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzActivityOtpsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is updated before each of the eleven lookups, so a break reports the first missing view
    // in this order. Example: if resend_timer is absent, ten lookups succeed, the eleventh returns
    // null, and the break leaves id = R.id.resend_timer.
    missingId: {
      id = R.id.brandImg;
      ImageView brandImg = rootView.findViewById(id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.confirmBtnTxt;
      TextView confirmBtnTxt = rootView.findViewById(id);
      if (confirmBtnTxt == null) {
        break missingId;
      }

      id = R.id.ed1;
      EditText ed1 = rootView.findViewById(id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed3;
      EditText ed3 = rootView.findViewById(id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed4;
      EditText ed4 = rootView.findViewById(id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.otp_confirm_btn;
      RelativeLayout otpConfirmBtn = rootView.findViewById(id);
      if (otpConfirmBtn == null) {
        break missingId;
      }

      id = R.id.otpView;
      LinearLayout otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = rootView.findViewById(id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.resend_timer;
      TextView resendTimer = rootView.findViewById(id);
      if (resendTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all eleven lookups succeed.
      return new AzActivityOtpsBinding((RelativeLayout) rootView, brandImg, confirmBtnTxt, ed1, ed2,
          ed3, ed4, infoMessage, otpConfirmBtn, otpView, resend, resendTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
