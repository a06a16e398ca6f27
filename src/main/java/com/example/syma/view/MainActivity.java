/*
 * Acts as the home screen with a left navigation drawer. It shows either the app's name or the
 * logged-in donor's details, depending on the logged flag in SharePref. When logged in,
 * donorVerifyInit fetches a token, then detailInit loads the donor by the stored mobile number and
 * reveals the main view. Every screen launch turns on a dialog that onStop turns off, and some
 * launches first check connectivity. Logout only resets local state, and leaving the app takes two
 * back presses within two seconds.
 */
package com.example.syma.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.syma.R;
import com.example.syma.api.ApiClient;
import com.example.syma.api.ApiInterface;
import com.example.syma.model.DonorMainDetailsResponce;
import com.example.syma.model.TokenResponce;
import com.example.syma.utilities.Constants;
import com.example.syma.utilities.SharePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView navBtn;
    LinearLayout navSfd, navDonor, navSend, navLocation, navAbout,navProfile;
    DrawerLayout drawerLayout;
    Activity activity;
    LinearLayout mainView;
    Button searchBtn;
    ApiInterface apiInterface;
    TextView donorDetails;
    ProgressBar progressBar;
    TextView donorName;
    DonorMainDetailsResponce donorDetailsResponce;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still true
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    LinearLayout logout;
    Button regLogin;
    TokenResponce token;
    /**
     * Number taken from the mob extra; it is only forwarded to ProfileActivity, while the details
     * request uses the number stored in SharePref.
     */
    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        ids();
        Intent intent=getIntent();
        if (intent!=null ){
            // getStringExtra yields null when the launcher adds no mob extra, and that null is
            // what the profile launch later forwards.
            mobile=intent.getStringExtra("mob");
            Log.d("lkj", "detailInit:mobile: " + mobile);

        }
        // A logged flag of 0 shows the app's own name and full form with no network request; any
        // other value hides the register/login button and loads the donor from the server.
        if (SharePref.getMSharedPref().getLoged()==0){
            donorName.setText(getString(R.string.app_name));
            donorDetails.setText(getString(R.string.val_app_full_form));
            // The progress bar is hidden right away because no request will run to hide it.
            progressBar.setVisibility(View.GONE);
            mainView.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
            navProfile.setVisibility(View.GONE);

        }
        else {
            regLogin.setVisibility(View.GONE);
            logout.setVisibility(View.VISIBLE);
            navProfile.setVisibility(View.VISIBLE);
            // Leaves the progress bar and mainView as the layout sets them; the callbacks of this
            // chain change them.
            donorVerifyInit();


        }

    }

    private void ids() {
        regLogin=findViewById(R.id.reg_login);
        regLogin.setOnClickListener(this);
        progressBar = findViewById(R.id.progressBarMain);
        mainView = findViewById(R.id.mainView);
        donorName = findViewById(R.id.donorName);
        donorDetails = findViewById(R.id.donorDetails);
        navBtn = findViewById(R.id.nav_menu);
        navSfd = findViewById(R.id.nav_sfd);
        navDonor = findViewById(R.id.nav_donors);
        navSend = findViewById(R.id.nav_send);
        navLocation = findViewById(R.id.nav_location);
        navAbout = findViewById(R.id.nav_about);
        drawerLayout = findViewById(R.id.drawer_layout);
        searchBtn = findViewById(R.id.search_Btn);
        navProfile = findViewById(R.id.nav_profile);
        logout = findViewById(R.id.nav_logout);
        logout.setOnClickListener(this);
        navBtn.setOnClickListener(this);
        navSfd.setOnClickListener(this);
        navDonor.setOnClickListener(this);
        navSend.setOnClickListener(this);
        navLocation.setOnClickListener(this);
        navAbout.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        navProfile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (navBtn == view) {
            // Gravity.LEFT must match the side the drawer is laid out on, otherwise openDrawer
            // finds no drawer and throws.
            drawerLayout.openDrawer(Gravity.LEFT);
        } else if (navSfd == view) {
        if (Constants.networkConnection(this)){
                Constants.getDialog(activity,true);
                startActivity(new Intent(activity, SearchDonorActivity.class));
            }
            else {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else if (navDonor == view) {
            if (Constants.networkConnection(this)) {
                Constants.getDialog(activity, true);
                startActivity(new Intent(activity, DonorLoginActivity.class));
            } else {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else if (navSend == view) {
            Constants.getDialog(activity, true);
            startActivity(new Intent(activity, SendActivity.class));
        } else if (navLocation == view) {
            Constants.getDialog(activity, true);
            startActivity(new Intent(activity, LocationActivity.class));
        } else if (navAbout == view) {
            Constants.getDialog(activity, true);
            startActivity(new Intent(activity, AboutActivity.class));
        } else if (searchBtn == view) {
            if (Constants.networkConnection(this)) {
                Constants.getDialog(activity, true);
                startActivity(new Intent(activity, SearchDonorActivity.class));
            } else {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        else if (navProfile==view){
            if (Constants.networkConnection(this)) {
                Constants.getDialog(activity, true);
                // NEW_TASK with CLEAR_TASK clears the current task so ProfileActivity becomes its
                // root, and finish() removes this screen as well; screen 2 and the mob number are
                // passed as extras.
                startActivity(new Intent(activity, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("screen",2).putExtra("mob",mobile));
                finish();
            } else {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        else if (logout==view){
            // Works only on local state: it closes the drawer, sets the flag to 0 and blanks the
            // stored number, then restores the logged-out header without recreating the activity.
            drawerLayout.closeDrawer(Gravity.LEFT);
            SharePref.getMSharedPref().setLoged(0);
            donorName.setText(getString(R.string.app_name));
            donorDetails.setText(getString(R.string.val_app_full_form));
            regLogin.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
            navProfile.setVisibility(View.GONE);
            SharePref.getMSharedPref().setMobileNumber("");

        }
        else if (regLogin==view ){
            Constants.getDialog(activity,true);
            // The login extra of 1 makes LoginActivity run in login mode and reset the session
            // values.
            startActivity(new Intent(activity,LoginActivity.class).putExtra("login",1));
        }
    }
        @Override
    protected void onStop() {
            // Turns off the dialog started by whichever launch hid this screen, and closes an open
            // drawer so it is shut on return.
            Constants.getDialog(activity,false);
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)){
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both session fields go back to 0 on destroy, which makes LoginActivity's otpInit pick
        // the donor_login send until the value is set to 1 again.
        SharePref.getMSharedPref().setSessionGot(0);
        SharePref.getMSharedPref().setSessionValue(0);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 0 ms sets the flag and shows the toast. A second press before
        // 2000 ms reaches super.onBackPressed and exits, while a press after 2000 ms starts the
        // cycle over.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is bound to the main looper, so the reset runs on the UI thread, the same
        // thread that reads the flag.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);


    }
    /**
     * Second step of the logged-in chain: requests donor details using the token from
     * donorVerifyInit and the number stored in SharePref, not the mob extra. With a body, it sets
     * the name, joins getBg, getMobile and getPin with " | ", reveals mainView and hides the
     * progress bar. A null body changes nothing, so the progress bar keeps showing; a non-2xx
     * reply or a failure only hides it.
     */
    private void detailInit(String token) {
        Log.d("lkj", "detailInit:mobile: "+SharePref.getMSharedPref().getMobileNumber());
        apiInterface=ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<DonorMainDetailsResponce> call=apiInterface.getDetails(token,SharePref.getMSharedPref().getMobileNumber());
        call.enqueue(new Callback<DonorMainDetailsResponce>() {
            @Override
            public void onResponse(Call<DonorMainDetailsResponce> call, Response<DonorMainDetailsResponce> response) {
                if (response.isSuccessful()){
                    donorDetailsResponce=response.body();
                    if (donorDetailsResponce!=null){
                        // A status of exactly "error" (no donor has the stored number) sends the
                        // user to LoginActivity and clears the logged-in flag. The views below are
                        // still filled in before this activity goes away.
                        if (donorDetailsResponce.getStatus()!=null&&donorDetailsResponce.getStatus().matches("error")) {
                            startActivity(new Intent(MainActivity.this,LoginActivity.class));
                            finish();
                            SharePref.getMSharedPref().setLoged(0);
                        }
                        donorName.setText(donorDetailsResponce.getName());
                        // String concatenation turns a null field into the text "null" rather than
                        // throwing.
                        donorDetails.setText(donorDetailsResponce.getBg() + " | " + donorDetailsResponce.getMobile() + " | " + donorDetailsResponce.getPin());
                        mainView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                    Log.d("zxc", "success: pass");
                }
                else {
                    Log.d("zxc", "success: not pass");
                    progressBar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<DonorMainDetailsResponce> call, Throwable t) {
                Log.d("zxc", "onFailure: "+t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });

    }
    /**
     * First step when logged in: fetches a token through getRegisterToken and passes its string
     * straight to detailInit, without storing it in SharePref. A non-2xx reply or a failure hides
     * the progress bar and leaves the details unloaded.
     */
    private void donorVerifyInit() {
            apiInterface=ApiClient.getRetrofit2().create(ApiInterface.class);
            Call<TokenResponce> call=apiInterface.getRegisterToken();
            call.enqueue(new Callback<TokenResponce>() {
                @Override
                public void onResponse(Call<TokenResponce> call, Response<TokenResponce> response) {
                    if (response.isSuccessful()){
                        // The response is kept in a field, but only its string is used, for this
                        // one details request.
                        token=response.body();
                        detailInit(token.getOtpToken());
                    }
                    else {
                        Log.d("zxc", "otp: responce fail");
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<TokenResponce> call, Throwable t) {
                    Log.d("zxc", "otp: fail");
                    progressBar.setVisibility(View.GONE);
                }
            });

    }

}
