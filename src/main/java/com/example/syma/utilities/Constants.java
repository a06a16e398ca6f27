/*
 * Static UI and device helpers shared across activities. It holds one process-wide progress dialog
 * and shows toasts and snackbars. It also shows or hides the soft keyboard and checks
 * connectivity. The dialog lives in a static field, so a show and its later dismiss can come from
 * different call sites as long as both go through getDialog.
 */
package com.example.syma.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.example.syma.R;
import com.google.android.material.snackbar.Snackbar;

public class Constants {

    /**
     * Holds the last dialog shown, along with its activity, until getDialog replaces it.
     */
    static ProgressDialog progressDialog;
    public static final int SUCCESS_CODE = 200;
    /**
     * Intended as a whole-string digits check, e.g. "123".matches(numberRegex) is true, while ""
     * and "12a" are false.
     */
    public static String numberRegex = "[0-9]+";

    /**
     * A true flag dismisses any dialog already showing before it stores and shows a new one, so
     * the stored dialog is the only one on screen. A false flag does nothing when no dialog is
     * showing.
     */
    public static void getDialog(Activity activity, Boolean flag) {

        if (flag) {
            getDialog(activity, false);
            progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Please wait...");
            // Non-cancelable, so the back button cannot close it; only a later getDialog(activity,
            // false) does.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public static void showToast(Activity context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // With nothing focused, a fresh unattached View stands in so getWindowToken is not called
        // on null.
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText mEtSearch, Context context) {
        // Focus is requested first so the implicit keyboard show applies to this field.
        mEtSearch.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

   public static void hideSoftKeyboard(EditText mEtSearch, Context context) {
        // Clearing focus before hiding keeps the field from reopening the keyboard as the focused
        // input.
        mEtSearch.clearFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }

    // mode 1: empty field, 2: invalid field, 5: persistent message with a REFRESH action
    public static void snakbarView(View parent, String msg, int mode) {
        switch (mode) {
            case 1:
                // For example, msg "Name" gives "Name can't be empty" in mode 1 and "Invalid Name"
                // in mode 2.
                Snackbar.make(parent, msg + " can't be empty", Snackbar.LENGTH_SHORT).show();
                break;
            case 2:
                Snackbar.make(parent, "Invalid " + msg, Snackbar.LENGTH_SHORT).show();
                break;

            case 5:
                // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or replaced by
                // another snackbar.
                Snackbar.make(parent, msg, Snackbar.LENGTH_INDEFINITE)
                        .setAction("REFRESH", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();

                break;

            // Modes 3, 4 and any other value show msg unchanged as a short snackbar.
            default:
                Snackbar.make(parent, msg, Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    public static boolean networkConnection(Activity activity) {
        NetworkCapabilities result = null;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 on, only an active network reporting a wifi or cellular transport counts as
        // connected. One with neither transport, such as ethernet alone, yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network actNw = cm.getActiveNetwork();
            if (actNw == null)
                return false;
            result = cm.getNetworkCapabilities(actNw);
            return result != null
                    && (result.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || result.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        } else {
            // Older releases fall back to the active NetworkInfo's connected state.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }
}
