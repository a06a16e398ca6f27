/*
 * Runs a mobile number screen in one of two modes, chosen by the launching intent's login extra:
 * donor login (1) or donor search (any other value). Submitting checks the number against
 * Constants.numberRegex and connectivity. otpInit then fetches a token, stores it in SharePref and
 * branches on the stored session value to one of two OTP send requests. A send that gets through
 * opens OtpActivity with a screen code and the number, then finishes this screen; every error
 * reply or failure turns the dialog off and shows a toast. The calls are chained inside callbacks,
 * so the token is stored before either send reads it.
 */
package com.example.syma.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;
import com.example.syma.api.ApiClient;
import com.example.syma.api.ApiInterface;
import com.example.syma.model.OtpSendRequest;
import com.example.syma.model.OtpSendResponce;
import com.example.syma.model.OtpVerifyRequest;
import com.example.syma.model.TokenResponce;
import com.example.syma.utilities.Constants;
import com.example.syma.utilities.SharePref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    TextView registerBtn;
    TextView screenTitle,backDash,numberTitle;
    Button loginBtn;
    EditText mobile;
    /**
     * A value of 1 from the intent selects login mode; 0, the default when the extra is missing,
     * selects search mode.
     */
    int loginType;
    Activity activity;
    ApiInterface apiInterface;
    /**
     * Body of the token reply; only its token string is used, copied into SharePref.
     */
    TokenResponce otpToken;
    OtpSendRequest otpSendRequest;
    OtpVerifyRequest otpVerifyRequest;
    LinearLayout registerView;
    boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ids();
        activity=this;
        Intent intent=getIntent();
        if (intent!=null){
            // Login mode resets both session fields to 0, so otpInit takes the donor_login send
            // rather than the beneficiary one.
            loginType=intent.getIntExtra("login",0);
            if (loginType==1){
                SharePref.getMSharedPref().setSessionGot(0);
                SharePref.getMSharedPref().setSessionValue(0);
                screenTitle.setText(getString(R.string.val_blood_donor_login));
                numberTitle.setText(getString(R.string.val_login_content1));
                loginBtn.setText(getString(R.string.val_login));
                registerView.setVisibility(View.VISIBLE);
            }
            else {
                screenTitle.setText(getString(R.string.val_blood_donor_search));
                numberTitle.setText(getString(R.string.val_login_search));
                loginBtn.setText(getString(R.string.submit));
                registerView.setVisibility(View.GONE);
            }
        }
        // Must follow ids(), because that is where mobile is assigned.
        keyboardHideValidation();
    }

    /**
     * Binds the views and registers this activity as their click listener; onCreate calls it
     * before any view field is touched.
     */
    private void ids() {
        registerView=findViewById(R.id.registerView);
        screenTitle=findViewById(R.id.screenTitle);
        numberTitle=findViewById(R.id.numberTitle);
        backDash=findViewById(R.id.backDash);
        backDash.setOnClickListener(this);
        registerBtn=findViewById(R.id.login_register_btn);
        mobile=findViewById(R.id.mobileNum);
        loginBtn=findViewById(R.id.loginBtn);
        registerBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }

    /**
     * Runs only from the login button. An empty field shows a toast and then still goes on to the
     * regex check, which decides the outcome: a match with connectivity starts otpInit, and
     * anything else shows a toast explaining why nothing was sent.
     */
    private void validate() {
        if (mobile.getText().toString().isEmpty()){
            Toast.makeText(activity, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
        }
        if (mobile.getText().toString().matches(Constants.numberRegex)) {
            
        if (Constants.networkConnection(this)){
            // The dialog opened here is dismissed by the token and OTP send callbacks on any
            // answer or failure, or by onStop.
            Constants.getDialog(activity,true);
            otpInit();
        }
        else {
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        }
        else {
            Toast.makeText(activity, "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();

        }

    }
    private void keyboardHideValidation() {
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checks the full text length, so the keyboard hides each time the field reaches
                // exactly ten characters, whether by typing or by deleting.
                if (mobile.getText().toString().length()==10){
                    Constants.hideKeyboard(activity);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (registerBtn==view){
            // Connectivity is checked before registration opens; the dialog shown here is turned
            // off in onStop once RegisterActivity covers this screen.
            if (Constants.networkConnection(this)) {
                Constants.getDialog(activity, true);
                startActivity(new Intent(activity, RegisterActivity.class));
            }
            else {
                Toast.makeText(activity,getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
            }
        }
        else if (loginBtn==view){
            validate();
        }
        else if (backDash==view){
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns the dialog off whenever this screen leaves view, which covers registration
        // launches that have no callback to do it.
        Constants.getDialog(activity,false);
    }
    /**
     * First step of the chain: requests a token with no arguments, saves its string through
     * setOtpToken, then chooses the send request. A session value of exactly 1 selects the
     * beneficiary send; any other value, such as the 0 written in login mode, selects donor_login.
     * A non-2xx reply or a transport failure ends the chain here.
     */
    private void otpInit() {
        // A new service proxy is created for each call and stored in apiInterface, replacing the
        // previous one.
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<TokenResponce> call = apiInterface.getOtpToken();
        call.enqueue(new Callback<TokenResponce>() {
            @Override
            public void onResponse(Call<TokenResponce> call, Response<TokenResponce> response) {
                if (response.isSuccessful()){
                    otpToken=response.body();
                    SharePref.getMSharedPref().setOtpToken(otpToken.getOtpToken());
                    if (SharePref.getMSharedPref().getSessionValue()==1){
                        otpSessionSendInit();
                    }
                    else {
                        otpSendInit();
                    }
                }
                else {
                    Log.d("zxc", "otp: responce fail");
                    Constants.getDialog(activity,false);
                    Toast.makeText(activity, "Server not Connected", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.getDialog(activity,false);
                Toast.makeText(activity, "Server not Connected", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the number with the stored token and the beneficiary type. Only a status code equal to
     * Constants.SUCCESS_CODE moves on to OtpActivity with screen 10. Any other code just turns the
     * dialog off and leaves the user here with no message.
     */
    private void otpSessionSendInit() {
        apiInterface=ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<OtpSendResponce> call=apiInterface.getSendOtp(mobile.getText().toString(),SharePref.getMSharedPref().getOtpToken(),"beneficiary");
        call.enqueue(new Callback<OtpSendResponce>() {
            @Override
            public void onResponse(Call<OtpSendResponce> call, Response<OtpSendResponce> response) {
                if (response.isSuccessful()){
                    OtpSendResponce responce=response.body();
                    if (responce.getOtpSendResponceData().getStatusCode()==Constants.SUCCESS_CODE){
                        // The number is read from the field again when the reply arrives, so
                        // OtpActivity gets whatever the field holds at that moment.
                        startActivity(new Intent(LoginActivity.this,OtpActivity.class).putExtra("screen",10).putExtra("mobileNum",mobile.getText().toString()));
                        finish();

                    }
                    Constants.getDialog(activity,false);
                }
                else {
                    Log.d("zxc", "otp: responce fail");
                    Constants.getDialog(activity,false);
                    Toast.makeText(activity, "Server not Connected", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpSendResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.getDialog(activity,false);
                Toast.makeText(activity, "Server not Connected", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the number with the stored token, the donor_login type and 1. It inspects result
     * instead of a status code: exactly "error" keeps the user here with a toast, while any other
     * value, including null, opens OtpActivity with screen 1.
     */
    private void otpSendInit() {

        apiInterface=ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<OtpSendResponce> call=apiInterface.getLoginSendOtp(mobile.getText().toString(),SharePref.getMSharedPref().getOtpToken(),"donor_login",1);
        call.enqueue(new Callback<OtpSendResponce>() {
            @Override
            public void onResponse(Call<OtpSendResponce> call, Response<OtpSendResponce> response) {
                if (response.isSuccessful()){
                    OtpSendResponce responce=response.body();
                    if (responce.getResult()!=null&&responce.getResult().matches("error")){
                        Toast.makeText(LoginActivity.this, "Enter valid user", Toast.LENGTH_SHORT).show();
                        
                    }
                    else {
                        startActivity(new Intent(LoginActivity.this,OtpActivity.class).putExtra("screen",1).putExtra("mobileNum",mobile.getText().toString()));
                        finish();

                    }
                    // Runs on both branches, so the dialog is off whether the user stays or
                    // leaves.
                    Constants.getDialog(activity,false);
                }
                else {
                    Log.d("zxc", "otp: responce fail");
                    Constants.getDialog(activity,false);
                    Toast.makeText(activity, "Server not Connected", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpSendResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.getDialog(activity,false);
                Toast.makeText(activity, "Server not Connected", Toast.LENGTH_SHORT).show();
            }
        });
    }




}
