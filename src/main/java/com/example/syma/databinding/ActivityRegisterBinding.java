/*
 * Binds the donor registration form: a RelativeLayout root holding a container, five text fields,
 * three spinners, an agreement checkbox, a progress bar, a register button and a link to the login
 * screen. Both inflate overloads create the tree from R.layout.activity_register and pass it to
 * bind. bind finds the thirteen views one by one in a fixed order and stops at the first that is
 * absent. Because of that, a returned wrapper has every field non-null. Fields are final
 * references into the same tree that getRoot returns, so changes made through them show on screen.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three Spinner fields, BgDonorSpinner, donatePlasamaSpinner and donorAvailSpinner, hold
   * choice lists. Their names follow the layout ids and are used exactly as written there.
   */
  @NonNull
  public final Spinner BgDonorSpinner;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final Spinner donatePlasamaSpinner;

  @NonNull
  public final Spinner donorAvailSpinner;

  @NonNull
  public final EditText donorEmail;

  @NonNull
  public final EditText donorMobile;

  @NonNull
  public final EditText donorName;

  @NonNull
  public final EditText donorPincode;

  @NonNull
  public final EditText lastDonated;

  /**
   * Shares the id name progress with the profile form. Each binding only searches its own layout
   * tree, so the two do not clash at runtime.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final TextView registerLoginBtn;

  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner BgDonorSpinner, @NonNull CheckBox agreeCheckbox,
      @NonNull Spinner donatePlasamaSpinner, @NonNull Spinner donorAvailSpinner,
      @NonNull EditText donorEmail, @NonNull EditText donorMobile, @NonNull EditText donorName,
      @NonNull EditText donorPincode, @NonNull EditText lastDonated, @NonNull ProgressBar progress,
      @NonNull Button registerBtn, @NonNull LinearLayout registerContainer,
      @NonNull TextView registerLoginBtn) {
    this.rootView = rootView;
    this.BgDonorSpinner = BgDonorSpinner;
    this.agreeCheckbox = agreeCheckbox;
    this.donatePlasamaSpinner = donatePlasamaSpinner;
    this.donorAvailSpinner = donorAvailSpinner;
    this.donorEmail = donorEmail;
    this.donorMobile = donorMobile;
    this.donorName = donorName;
    this.donorPincode = donorPincode;
    this.lastDonated = lastDonated;
    this.progress = progress;
    this.registerBtn = registerBtn;
    this.registerContainer = registerContainer;
    this.registerLoginBtn = registerLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that was passed to bind, cast, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the tree exists before any attaching. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The first failed check decides the error. For example, with agreeCheckbox and registerBtn
      // both absent, the block breaks at the second lookup with id equal to R.id.agreeCheckbox,
      // and the last eleven views are never searched.
      id = R.id.BgDonorSpinner;
      Spinner BgDonorSpinner = rootView.findViewById(id);
      if (BgDonorSpinner == null) {
        break missingId;
      }

      id = R.id.agreeCheckbox;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment,
      // since findViewById infers its type from the variable.
      CheckBox agreeCheckbox = rootView.findViewById(id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.donatePlasamaSpinner;
      Spinner donatePlasamaSpinner = rootView.findViewById(id);
      if (donatePlasamaSpinner == null) {
        break missingId;
      }

      id = R.id.donorAvailSpinner;
      Spinner donorAvailSpinner = rootView.findViewById(id);
      if (donorAvailSpinner == null) {
        break missingId;
      }

      id = R.id.donorEmail;
      EditText donorEmail = rootView.findViewById(id);
      if (donorEmail == null) {
        break missingId;
      }

      id = R.id.donorMobile;
      EditText donorMobile = rootView.findViewById(id);
      if (donorMobile == null) {
        break missingId;
      }

      id = R.id.donorName;
      EditText donorName = rootView.findViewById(id);
      if (donorName == null) {
        break missingId;
      }

      id = R.id.donorPincode;
      EditText donorPincode = rootView.findViewById(id);
      if (donorPincode == null) {
        break missingId;
      }

      id = R.id.lastDonated;
      EditText lastDonated = rootView.findViewById(id);
      if (lastDonated == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registerContainer;
      LinearLayout registerContainer = rootView.findViewById(id);
      if (registerContainer == null) {
        break missingId;
      }

      // The last lookup; if it passes, every one of the thirteen locals is non-null when the
      // constructor runs.
      id = R.id.registerLoginBtn;
      TextView registerLoginBtn = rootView.findViewById(id);
      if (registerLoginBtn == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a RelativeLayout then
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityRegisterBinding((RelativeLayout) rootView, BgDonorSpinner, agreeCheckbox,
          donatePlasamaSpinner, donorAvailSpinner, donorEmail, donorMobile, donorName, donorPincode,
          lastDonated, progress, registerBtn, registerContainer, registerLoginBtn);
    }
    // Reached only by a break, so id holds the id of the first missing view, turned into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
