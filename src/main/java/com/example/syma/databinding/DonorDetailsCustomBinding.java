/*
 * Binds the donor_details_custom layout. inflate builds R.layout.donor_details_custom, and bind
 * finds eight TextViews by id, covering availability, blood group, plasma, name, email, last
 * donation, mobile and pincode. It stores them with the LinearLayout root in an object whose
 * fields are final. The binding only holds the views and sets no text; callers fill each field. A
 * root missing any of the eight ids fails with a NullPointerException naming it.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class DonorDetailsCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight child fields are plain TextViews, so values shown here reach the screen only through
   * setText calls made on this binding by its callers.
   */
  @NonNull
  public final TextView availability;

  @NonNull
  public final TextView bgroup;

  @NonNull
  public final TextView donatePlasma;

  @NonNull
  public final TextView donorName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView lastDonatedDetails;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView pincode;

  private DonorDetailsCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availability, @NonNull TextView bgroup,
      @NonNull TextView donatePlasma, @NonNull TextView donorName, @NonNull TextView email,
      @NonNull TextView lastDonatedDetails, @NonNull TextView mobile,
      @NonNull TextView pincode) {
    this.rootView = rootView;
    this.availability = availability;
    this.bgroup = bgroup;
    this.donatePlasma = donatePlasma;
    this.donorName = donorName;
    this.email = email;
    this.lastDonatedDetails = lastDonatedDetails;
    this.mobile = mobile;
    this.pincode = pincode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonorDetailsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonorDetailsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, is returned; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.donor_details_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonorDetailsCustomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is set before each of the eight lookups and they run in declared order, so only the first
    // missing view is reported. Example: if lastDonatedDetails is absent, five lookups succeed,
    // the sixth returns null, and the break leaves id = R.id.lastDonatedDetails.
    missingId: {
      id = R.id.availability;
      TextView availability = rootView.findViewById(id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.bgroup;
      TextView bgroup = rootView.findViewById(id);
      if (bgroup == null) {
        break missingId;
      }

      id = R.id.donatePlasma;
      TextView donatePlasma = rootView.findViewById(id);
      if (donatePlasma == null) {
        break missingId;
      }

      id = R.id.donorName;
      TextView donorName = rootView.findViewById(id);
      if (donorName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.lastDonatedDetails;
      TextView lastDonatedDetails = rootView.findViewById(id);
      if (lastDonatedDetails == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pincode;
      TextView pincode = rootView.findViewById(id);
      if (pincode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DonorDetailsCustomBinding((LinearLayout) rootView, availability, bgroup,
          donatePlasma, donorName, email, lastDonatedDetails, mobile, pincode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
