/*
 * Runs a screen where the user enters a four-digit one-time code. It reads the phone number, a
 * message and a screen code from the launching intent, and it can request a code as soon as it
 * opens. Sending a code takes two steps: otpInit fetches a token and saves it in SharePref, then
 * otpSendInit reads that token back and sends the code to mobileNum. Pressing resend disables the
 * button and restarts a one-minute countdown that enables it again. Confirm joins the four boxes
 * into one code for otpVerifyInit, whose answer leads to one of two outcomes chosen by screenType.
 */
package com.example.syma.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;
import com.example.syma.api.ApiClient;
import com.example.syma.api.ApiInterface;
import com.example.syma.model.OtpSendResponce;
import com.example.syma.model.OtpVerifyResponce;
import com.example.syma.model.TokenResponce;
import com.example.syma.utilities.Constants;
import com.example.syma.utilities.GenericTextWatcher;
import com.example.syma.utilities.SharePref;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * screenType comes from the "screen" extra and defaults to 0. A value of 3 sends a code on
     * open, and 10 makes a successful verify close this screen rather than open the profile.
     */
    int otpCodes,screenType;
    TextView resendTimer, resend, infoMessage;
    EditText ed1, ed2, ed3, ed4;
    LinearLayout otpView, passwordView;
    RelativeLayout confirmBtn;
    TextInputEditText newPass, confirmPass;
    CountDownTimer timer;
    ApiInterface apiInterface;
    ImageView backBtn;
    String admissionNumber, dob, messsage, mobileNum;
    TokenResponce otpToken;
    /**
     * Starts at 1 and is never changed in this class, so every confirm press runs validation.
     */
    int confirmValue = 1;
    View parent;
    TextView confirmBtnTxt, otpMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.az_activity_otps);
        ed1 = findViewById(R.id.ed1);
        ed2 = findViewById(R.id.ed2);
        ed3 = findViewById(R.id.ed3);
        ed4 = findViewById(R.id.ed4);
        otpView = findViewById(R.id.otpView);
        resendTimer = findViewById(R.id.resend_timer);
        resend = findViewById(R.id.resend);
        resend.setOnClickListener(this);
        backBtn = findViewById(R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.otp_confirm_btn);
        confirmBtn.setOnClickListener(this);
        parent = findViewById(android.R.id.content);
        infoMessage = findViewById(R.id.infoMessage);
        confirmBtnTxt = findViewById(R.id.confirmBtnTxt);
        Constants.showKeyboard(ed1,this);

        // All four watchers share one array, so each watcher can reach the other boxes.
        EditText[] texts = new EditText[]{ed1, ed2,ed3,ed4};
        ed1.addTextChangedListener(new GenericTextWatcher(ed1, texts,this));
        ed2.addTextChangedListener(new GenericTextWatcher(ed2, texts,this));
        ed3.addTextChangedListener(new GenericTextWatcher(ed3, texts,this));
        ed4.addTextChangedListener(new GenericTextWatcher(ed4, texts,this));
        // The countdown starts before the intent is read, so resend is held back on every entry,
        // whether or not a code was sent on open.
        resendTimer();
        Intent data = getIntent();
        if (data != null) {
            messsage = data.getStringExtra("message");
            admissionNumber = data.getStringExtra("admissionNum");
            mobileNum = data.getStringExtra("mobileNum");
            dob = data.getStringExtra("dob");
            infoMessage.setText(messsage);
            screenType = data.getIntExtra("screen", 0);

            // Only screen 3 asks for a code on open. Other callers reach this screen without a
            // code being sent from here, and the user must press resend to get one.
            if (screenType == 3) {
                otpInit();
            }
        }
        ed4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so the keyboard is hidden once per
                // press. Returning true consumes the key, and any other key goes on to normal
                // handling.
                if (event.getAction() == event.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Constants.hideSoftKeyboard(ed4,OtpActivity.this);
               return true;
                }
                return false;
            }
        });

    }

    private void validation() {
        // Each box must hold something before the code is sent. The content itself is checked only
        // by the server and by the parse in otpVerifyInit.
        if (ed1.getText().toString().isEmpty() || ed2.getText().toString().isEmpty() || ed3.getText().toString().isEmpty() || ed4.getText().toString().isEmpty()) {
            Constants.showToast(this, "OTP can't be Empty");
        }
        else {
                otpVerifyInit();
            }

    }
    private void resendTimer() {

        // The first tick reports 60100 / 1000 = 60 seconds. Later ticks count down with integer
        // division, so the label shows whole seconds.
        timer = new CountDownTimer(60100, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;

                // When the whole-second value reaches 0, the label is cleared and resend is
                // restored to full opacity and enabled. Cancelling here stops further ticks, so
                // onFinish has nothing left to do.
                if (seconds != 0) {
                    resendTimer.setText(" in " + seconds +getResources().getString(R.string.val_seconds));
                } else if (seconds == 0){
                    resendTimer.setText("");
                    resend.setAlpha(1f);
                    resend.setEnabled(true);
                    timer.cancel();
                }
            }

            public void onFinish() {

            }
        }.start();
    }
    @Override
    public void onClick(View v) {
        // Resend is dimmed and disabled at once, so it cannot be pressed again during the new
        // countdown. It then repeats the token-and-send chain, and a fresh timer replaces the old
        // one in the field.
        if (resend == v) {
            resend.setAlpha(.6f);
            resend.setEnabled(false);
            otpInit();
            resendTimer();
        } else if (backBtn == v) {
            Intent intent = new Intent(OtpActivity.this, LoginActivity.class);
            // CLEAR_TASK with these flags removes the existing task, so the login screen becomes
            // the only screen and back does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (confirmBtn == v) {
            if (confirmValue == 1) {
                validation();
            }

        }
    }
    private void otpInit() {
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<TokenResponce> tokenResponceCall = apiInterface.getOtpToken();

        // The send step runs only after a successful token response has been saved. This is
        // because otpSendInit reads the token from SharePref, not from otpToken.
        tokenResponceCall.enqueue(new Callback<TokenResponce>() {
            @Override
            public void onResponse(Call<TokenResponce> call, Response<TokenResponce> response) {
                if (response.isSuccessful()) {
                    otpToken = response.body();
                    SharePref.getMSharedPref().setOtpToken(otpToken.getOtpToken());
                    otpSendInit();
                } else {
                    Log.d("zxc", "otp: responce fail");
                    Constants.showToast(OtpActivity.this, "Server not Connected");
                }
            }

            @Override
            public void onFailure(Call<TokenResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.showToast(OtpActivity.this, "Server not Connected");
            }
        });
    }
    private void otpSendInit() {
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        // The stored token and the fixed "donor_registration" purpose go with the number. The
        // result only reaches the log, so a failed send shows no toast.
        Call<OtpSendResponce> otpSendResponceCall = apiInterface.getSendOtp(mobileNum,SharePref.getMSharedPref().getOtpToken(),"donor_registration");

        otpSendResponceCall.enqueue(new Callback<OtpSendResponce>() {
            @Override
            public void onResponse(Call<OtpSendResponce> call, Response<OtpSendResponce> response) {
                if (response.isSuccessful()) {
                    OtpSendResponce otpSendResponce = response.body();
                    otpSendResponce.getOtpSendResponceData().getStatusCode();
                } else {
                    Log.d("zxc", "otp: responce fail");
                }
            }

            @Override
            public void onFailure(Call<OtpSendResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
            }
        });
    }
    private void otpVerifyInit() {
        // The progress dialog is shown here and closed when any verify answer or failure arrives,
        // or in onStop.
        Constants.getDialog(this,true);
        // The code is the four boxes joined in order. For example, boxes 1, 2, 3 and 4 give
        // "1234".
        String otp = ed1.getText().toString()+ed2.getText().toString()+ed3.getText().toString()+ed4.getText().toString();
        // The parsed value is discarded. The text is still parsed here, so a non-numeric code
        // throws before any request is made.
        Integer.parseInt(otp);
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<OtpVerifyResponce> otpVerifyResponceCall = apiInterface.getVerifyOtp(mobileNum,otp);

        otpVerifyResponceCall.enqueue(new Callback<OtpVerifyResponce>() {
            @Override
            public void onResponse(Call<OtpVerifyResponce> call, Response<OtpVerifyResponce> response) {
                if (response.isSuccessful()) {
                    OtpVerifyResponce otpVerifyResponce = response.body();
                    if (otpVerifyResponce != null) {
                        String status = otpVerifyResponce.getOtpStatus();
                        // matches() needs the whole status to equal "verified". Any other status,
                        // or a missing one, falls to the Invalid OTP toast.
                        if (status != null && status.matches("verified")){
                            if (screenType ==10){
                                // In screen 10, the session flag is set and this screen closes,
                                // returning to whatever opened it.
                                SharePref.getMSharedPref().setSessionGot(1);
                                finish();
                            }else {
                                SharePref.getMSharedPref().setLoged(1);
                                // Every other screen marks the user as logged in and opens the
                                // profile. The intent carries the screen code, a reg flag of 1 and
                                // the number. The number is also saved to SharePref.
                                startActivity(new Intent(OtpActivity.this, ProfileActivity.class).putExtra("screen", screenType).putExtra("reg",1).putExtra("mob",mobileNum));
                                SharePref.getMSharedPref().setMobileNumber(mobileNum);
                                finish();
                            }
                        } else {
                            Constants.showToast(OtpActivity.this, "Invalid OTP");
                        }
                        Constants.getDialog(OtpActivity.this,false);
                    }
                } else {
                    Log.d("zxc", "otp: responce fail");
                    Constants.getDialog(OtpActivity.this,false);
                    Constants.showToast(OtpActivity.this, "Server not Connected");
                }
            }

            @Override
            public void onFailure(Call<OtpVerifyResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.getDialog(OtpActivity.this,false);
                Constants.showToast(OtpActivity.this, "Server not Connected");
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        Constants.getDialog(this,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep ticking into this finished screen's views.
        timer.cancel();
    }

}
