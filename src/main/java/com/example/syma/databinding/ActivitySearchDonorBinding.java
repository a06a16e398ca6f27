/*
 * Binds the search-donor screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_search_donor and hands its root to bind. bind looks up eight child views by id
 * and stores them, with the root, in one object whose fields are all final. Callers can either
 * inflate a fresh tree or pass an existing root to bind. A root lacking any of the eight ids fails
 * with a NullPointerException naming that id, and a root that is not a RelativeLayout fails the
 * cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

/**
 * The fields are set once in the private constructor, so a binding always reflects the views found
 * at bind time; a different view tree needs a new binding.
 */
public final class ActivitySearchDonorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout donorContainer;

  @NonNull
  public final Button donorSearchBtn;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final EditText pincodetxt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerSearchDonor;

  @NonNull
  public final Spinner spinnerBloodGroup;

  @NonNull
  public final LinearLayout viewContainer;

  private ActivitySearchDonorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout donorContainer, @NonNull Button donorSearchBtn,
      @NonNull LinearLayout headerView, @NonNull EditText pincodetxt,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerSearchDonor,
      @NonNull Spinner spinnerBloodGroup, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.donorContainer = donorContainer;
    this.donorSearchBtn = donorSearchBtn;
    this.headerView = headerView;
    this.pincodetxt = pincodetxt;
    this.progress = progress;
    this.recyclerSearchDonor = recyclerSearchDonor;
    this.spinnerBloodGroup = spinnerBloodGroup;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // rather than the layout's root. Passing parent still lets the root's layout params come from
    // it.
    View root = inflater.inflate(R.layout.activity_search_donor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDonorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is assigned just before each lookup, so at a break it holds the id that failed. Lookups
    // run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.donor_container;
      LinearLayout donorContainer = rootView.findViewById(id);
      if (donorContainer == null) {
        break missingId;
      }

      id = R.id.donorSearchBtn;
      Button donorSearchBtn = rootView.findViewById(id);
      if (donorSearchBtn == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pincodetxt;
      EditText pincodetxt = rootView.findViewById(id);
      if (pincodetxt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_searchDonor;
      RecyclerView recyclerSearchDonor = rootView.findViewById(id);
      if (recyclerSearchDonor == null) {
        break missingId;
      }

      id = R.id.spinner_bloodGroup;
      Spinner spinnerBloodGroup = rootView.findViewById(id);
      if (spinnerBloodGroup == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySearchDonorBinding((RelativeLayout) rootView, donorContainer,
          donorSearchBtn, headerView, pincodetxt, progress, recyclerSearchDonor, spinnerBloodGroup,
          viewContainer);
    }
    // Example: if pincodetxt is absent, the first three lookups succeed and the fourth returns
    // null, breaking with id = R.id.pincodetxt. The message then ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
