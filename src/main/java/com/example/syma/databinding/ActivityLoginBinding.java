/*
 * Binds the login screen's layout: a RelativeLayout root holding a back link, a login button, a
 * card, a register link, a mobile-number field, two titles and a register container. inflate
 * creates the tree from R.layout.activity_login and calls bind. bind looks up the eight views one
 * after another and stops at the first absent one, leaving that view's id for the error message. A
 * returned wrapper therefore holds a non-null reference in every field, and each field points at a
 * view inside getRoot's tree.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backDash;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final CardView loginCard;

  @NonNull
  public final TextView loginRegisterBtn;

  @NonNull
  public final EditText mobileNum;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final LinearLayout registerView;

  @NonNull
  public final TextView screenTitle;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView backDash,
      @NonNull Button loginBtn, @NonNull CardView loginCard,
      @NonNull TextView loginRegisterBtn, @NonNull EditText mobileNum,
      @NonNull TextView numberTitle, @NonNull LinearLayout registerView,
      @NonNull TextView screenTitle) {
    this.rootView = rootView;
    this.backDash = backDash;
    this.loginBtn = loginBtn;
    this.loginCard = loginCard;
    this.loginRegisterBtn = loginRegisterBtn;
    this.mobileNum = mobileNum;
    this.numberTitle = numberTitle;
    this.registerView = registerView;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating, so the tree is added only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports. For example, if loginCard
      // and screenTitle are both missing, the break happens at the third lookup with id equal to
      // R.id.loginCard, and screenTitle is never searched.
      id = R.id.backDash;
      TextView backDash = rootView.findViewById(id);
      if (backDash == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginCard;
      // findViewById searches rootView and all of its descendants, so the card only needs to exist
      // somewhere in the tree, not as a direct child.
      CardView loginCard = rootView.findViewById(id);
      if (loginCard == null) {
        break missingId;
      }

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

      id = R.id.numberTitle;
      TextView numberTitle = rootView.findViewById(id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.registerView;
      LinearLayout registerView = rootView.findViewById(id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = rootView.findViewById(id);
      if (screenTitle == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root that is not a
      // RelativeLayout gives ClassCastException rather than the missing-view message.
      return new ActivityLoginBinding((RelativeLayout) rootView, backDash, loginBtn, loginCard,
          loginRegisterBtn, mobileNum, numberTitle, registerView, screenTitle);
    }
    // Reached only through a break, so id always holds the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
