/*
 * Binds the profile form: a RelativeLayout root with a container, five text fields, two spinners,
 * a submit button and a progress bar, each reached through a public final field. The inflate
 * overloads create the tree from R.layout.activity_profile and hand it to bind. bind checks eleven
 * ids in a fixed order and either returns a wrapper with every field non-null or throws
 * NullPointerException naming the first id it could not find. getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two Spinner fields, pAvail and pPlasma, hold choice lists; the five EditText fields hold
   * typed input. Reading their values is left to the caller.
   */
  @NonNull
  public final Spinner pAvail;

  @NonNull
  public final EditText pBg;

  @NonNull
  public final EditText pEmail;

  @NonNull
  public final EditText pLastDonated;

  @NonNull
  public final EditText pMobile;

  @NonNull
  public final EditText pName;

  @NonNull
  public final EditText pPincode;

  @NonNull
  public final Spinner pPlasma;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final Button profileSubmitBtn;

  @NonNull
  public final ProgressBar progress;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Spinner pAvail,
      @NonNull EditText pBg, @NonNull EditText pEmail, @NonNull EditText pLastDonated,
      @NonNull EditText pMobile, @NonNull EditText pName, @NonNull EditText pPincode,
      @NonNull Spinner pPlasma, @NonNull LinearLayout profileContainer,
      @NonNull Button profileSubmitBtn, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.pAvail = pAvail;
    this.pBg = pBg;
    this.pEmail = pEmail;
    this.pLastDonated = pLastDonated;
    this.pMobile = pMobile;
    this.pName = pName;
    this.pPincode = pPincode;
    this.pPlasma = pPlasma;
    this.profileContainer = profileContainer;
    this.profileSubmitBtn = profileSubmitBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided apart from inflating, so a binding can be built with a parent for
    // layout params but not added. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Checks follow the field order. If pEmail and pPincode are both missing, the loop of checks
      // breaks at the third with id equal to R.id.pEmail, so only pEmail is reported.
      id = R.id.pAvail;
      Spinner pAvail = rootView.findViewById(id);
      if (pAvail == null) {
        break missingId;
      }

      id = R.id.pBg;
      EditText pBg = rootView.findViewById(id);
      if (pBg == null) {
        break missingId;
      }

      id = R.id.pEmail;
      EditText pEmail = rootView.findViewById(id);
      if (pEmail == null) {
        break missingId;
      }

      id = R.id.pLastDonated;
      EditText pLastDonated = rootView.findViewById(id);
      if (pLastDonated == null) {
        break missingId;
      }

      id = R.id.pMobile;
      EditText pMobile = rootView.findViewById(id);
      if (pMobile == null) {
        break missingId;
      }

      id = R.id.pName;
      EditText pName = rootView.findViewById(id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.pPincode;
      EditText pPincode = rootView.findViewById(id);
      if (pPincode == null) {
        break missingId;
      }

      id = R.id.pPlasma;
      Spinner pPlasma = rootView.findViewById(id);
      if (pPlasma == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      LinearLayout profileContainer = rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileSubmitBtn;
      Button profileSubmitBtn = rootView.findViewById(id);
      if (profileSubmitBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById infers its type from this variable, so a view with this id that is not a
      // ProgressBar throws ClassCastException rather than reaching the null check.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eleven lookups pass; a root of another type
      // fails here with ClassCastException.
      return new ActivityProfileBinding((RelativeLayout) rootView, pAvail, pBg, pEmail,
          pLastDonated, pMobile, pName, pPincode, pPlasma, profileContainer, profileSubmitBtn,
          progress);
    }
    // getResourceName gives the id's full name, package:id/entry. An id with no resource name
    // would throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
