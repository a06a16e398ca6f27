/*
 * Loads, edits and saves a blood donor's profile. On creation it requests a token, then uses that
 * token and the stored mobile number to fetch the donor's details, which fill the text fields and
 * the two spinners before the form is shown. Submit checks email, pincode and both spinners, then
 * sends the update with the token and the id that the two fetches stored in profileToken and
 * userId. A success result returns to MainActivity in a cleared task. Tapping the last-donated
 * field opens a date picker that allows only past days, after a one-second wait behind a dialog.
 */
package com.example.syma.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;
import com.example.syma.api.ApiClient;
import com.example.syma.api.ApiInterface;
import com.example.syma.model.DonorAddResponce;
import com.example.syma.model.DonorMainDetailsResponce;
import com.example.syma.model.ProfileUpdateResponce;
import com.example.syma.model.TokenResponce;
import com.example.syma.utilities.Constants;
import com.example.syma.utilities.SharePref;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    EditText name,bg,mobileNum,email,pincode,lastDonated;
    /**
     * reg and screenType come from intent extras and default to 0; reg 1 labels the button
     * "Confirm". userId is set only from the details response and is sent with the update.
     */
    int reg,userId,screenType;
    Button submitBtn;
    Spinner availablitySpinner,donatePlasmaSpinner;
    /**
     * Used with String.matches, so the whole text must fit. It needs one or more of letters,
     * digits, '.', '_' or '-', then '@', then a domain of letters, digits or '-' in two or more
     * parts joined by single dots.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    ProgressBar progressBar;
    /**
     * token keeps the whole token response; profileToken is its OTP token, reused as the
     * credential for the update call.
     */
    TokenResponce token;
    LinearLayout profileContainer;
    ApiInterface apiInterface;
    DonorMainDetailsResponce donorDetailsResponce;
    DonorAddResponce donorAddResponce;
    String mobile,profileToken;
    Activity activity;
    /**
     * Each flag is -1 until a spinner holds a real choice, which is any position above 0, and
     * validation blocks submit while either flag is -1.
     */
    int availVal=-1,donatePlasmaVal=-1;
    String selectedAvail,selectedPlasma;
    /**
     * Index 0 of each list is a prompt. profileDetailInit assumes the server's texts sit at
     * positions 1 and 2.
     */
    List<String> availList=new ArrayList<>();
    List<String> donatePlasma=new ArrayList<>();
    ProfileUpdateResponce profileUpdateResponce;
    // header
    TextView headerTitle;
    ImageView backBtn;
    int backStatus;
    //bloodgroup
    FrameLayout bgView;
    Spinner bgSpinner;
    String selectedBg;
    int bloodGroupVal=-1;
    List<String> bGList=new ArrayList<>();
    String bgStatus="";
    //date picker
    MaterialDatePicker materialDatePicker;
    CalendarConstraints.Builder constraintsBuilderRange ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views must be bound before the intent is read, because the button text and the progress
        // bar are used right after.
        ids();
        //plasma spinner
        donatePlasma.add("Select Donate Plasma");
        donatePlasma.add("Yes");
        donatePlasma.add("No");
        //Availablity spinner
        availList.add("Select Availability");
        availList.add("Available");
        availList.add("Not Available");
        activity=this;
        Intent intent = getIntent();
        if (intent != null) {
            mobile=intent.getStringExtra("mob");
            reg=intent.getIntExtra("reg",0);
            Log.d("zxc", "onCreate:mobile :  "+mobile);
            screenType=intent.getIntExtra("screen",0);
            if(reg==1)
                submitBtn.setText("Confirm");
            else
                submitBtn.setText("Submit");
            // Starts the chain of token request, then details request. Retrofit delivers its
            // callbacks later on the main thread, so both adapters below are set before any
            // spinner selection arrives.
            profileVerifyInit();
        }
        ArrayAdapter adapter = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, availList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        availablitySpinner.setAdapter(adapter);
        availablitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 resets the flag and clears the text. Any other position keeps the
                // item's text, e.g. pos 2 gives selectedAvail "Not Available" and availVal 1.
                if(pos>0) {
                    availVal = 1;
                    selectedAvail = availList.get(pos);
                    Constants.hideKeyboard(activity);
                }else{
                    availVal = -1;
                    selectedAvail = "";
                    Constants.hideKeyboard(activity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayAdapter adapter1 = new ArrayAdapter<>(activity,android.R.layout.simple_spinner_item, donatePlasma);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        donatePlasmaSpinner.setAdapter(adapter1);
        donatePlasmaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Same rule as the availability spinner: pos 1 gives "Yes", pos 2 gives "No", and
                // pos 0 gives "" with the flag at -1.
                if(pos>0) {
                    donatePlasmaVal = 1;
                    selectedPlasma = donatePlasma.get(pos);
                    Constants.hideKeyboard(activity);
                }else{
                    donatePlasmaVal = -1;
                    selectedPlasma = "";
                    Constants.hideKeyboard(activity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * The activity is the single click listener for submit, the last-donated field and the back
     * button, and onClick tells them apart.
     */
    private void ids( ) {
        progressBar=findViewById(R.id.progress);
        profileContainer=findViewById(R.id.profileContainer);
        submitBtn=findViewById(R.id.profileSubmitBtn);
        submitBtn.setOnClickListener(this);
        name=findViewById(R.id.pName);
        bg=findViewById(R.id.pBg);
        mobileNum=findViewById(R.id.pMobile);
        email=findViewById(R.id.pEmail);
        pincode=findViewById(R.id.pPincode);
        lastDonated=findViewById(R.id.pLastDonated);
        lastDonated.setOnClickListener(this);
        availablitySpinner=findViewById(R.id.pAvail);
        donatePlasmaSpinner=findViewById(R.id.pPlasma);
        // header
        headerTitle=findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_profile));
        backBtn=findViewById(R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, since all three share this listener.
        if(backBtn==view) {
            // These flags open MainActivity as the root of a new task and drop this screen's back
            // stack; finish() ends this activity as well.
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }else if(submitBtn==view) {
            validation();
        }else if (lastDonated==view) {
            datePicker();
        }
    }

    /**
     * Checks run in order and stop at the first failure. For example, an empty email shows only
     * "Enter email", even if both spinners are unset. An empty pincode passes; a non-empty one
     * must fully match Constants.numberRegex. Name and mobile are not checked.
     */
    private void validation( ) {
        if(email.getText().toString().isEmpty())
            Toast.makeText(activity, "Enter email", Toast.LENGTH_SHORT).show();
        else if(!email.getText().toString().matches(emailPattern))
            Toast.makeText(activity, "Enter valid email", Toast.LENGTH_SHORT).show();
        else if(pincode.getText().toString().length()>0 && !pincode.getText().toString().matches(Constants.numberRegex))
            Toast.makeText(activity, "Enter valid PinCode", Toast.LENGTH_SHORT).show();
        else if(availVal==-1)
            Toast.makeText(activity, "Select Availability", Toast.LENGTH_SHORT).show();
        else if(donatePlasmaVal==-1)
            Toast.makeText(activity, "Select Donate Plasma", Toast.LENGTH_SHORT).show();
        else {
            ProfileUpdateInit();
        }
    }

    /**
     * The dialog is shown first, and the picker is built one second (1000 ms) later on the main
     * thread.
     */
    private void datePicker( ) {
        Constants.getDialog(activity,true);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                constraintsBuilderRange = new CalendarConstraints.Builder();
                // The bound is the time when the picker is built, so the days it allows end at
                // that moment.
                DateValidatorPointBackward dateValidatorPointBackward = DateValidatorPointBackward.before(System.currentTimeMillis());
                constraintsBuilderRange.setValidator(dateValidatorPointBackward);

                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

                builder.setCalendarConstraints(constraintsBuilderRange.build());
                builder.setTitleText("Select last Donated");
                materialDatePicker = builder.build();
                // The dialog is hidden before the state check, so it does not stay up when the
                // method returns early.
                Constants.getDialog(activity,false);
                // The screen may have been left during the delay; then no picker is shown.
                if (getSupportFragmentManager().isStateSaved()) return;
                materialDatePicker.show(getSupportFragmentManager(), "DATE-PICKER");

                // The listener is added after show(); it fires when the user confirms a day.
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        // The picker gives the chosen day as milliseconds at UTC midnight. The
                        // Date text and parse keep that same instant, and formatting it in UTC
                        // writes the picked day as dd-MM-yyyy.
                        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        cal.setTimeInMillis(selection);
                        String format = cal.getTime().toString();
                        // Date.toString() always uses English day and month names
                        SimpleDateFormat input = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US);
                        Date d = null;
                        try {
                            d = input.parse(format);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
                        // Read in UTC, as the picker gave it, so the day is the one picked
                        output.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String dateFormatted = output.format(d);
                        lastDonated.setText(dateFormatted);
                    }
                });

            }
        }, 1000);

    }

    /**
     * The dialog stays up until a reply or a failure arrives. userId and profileToken are filled
     * only by the earlier fetches, so this relies on those having completed.
     */
    private void ProfileUpdateInit( ) {
        Constants.getDialog(this,true);
        apiInterface= ApiClient.getRetrofit2().create(ApiInterface.class);
        // Values are sent in this order: email, mobile, pincode, availability text, last-donated
        // text, plasma text, user id, then token. Name and blood group are not sent.
        Call<ProfileUpdateResponce> call= apiInterface.profileUpdate(email.getText().toString(),mobileNum.getText().toString(),pincode.getText().toString(),selectedAvail,lastDonated.getText().toString(),
                selectedPlasma,userId, profileToken);
        call.enqueue(new Callback<ProfileUpdateResponce>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponce> call, Response<ProfileUpdateResponce> response) {
                if (response.isSuccessful()) {
                    profileUpdateResponce=response.body();
                    if(profileUpdateResponce!=null && profileUpdateResponce.getResult()!=null) {
                        // matches() needs the whole result to equal the text, and these literals
                        // hold no regex symbols, so "success" must match exactly.
                        if(profileUpdateResponce.getResult().matches("success")) {
                            Toast.makeText(ProfileActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ProfileActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                            finish();
                            // The dialog is hidden on every answer, and on failure.
                            Constants.getDialog(ProfileActivity.this,false);
                        }else if(profileUpdateResponce.getResult().matches("No data")) {
                            Toast.makeText(ProfileActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.d("zxc", "success: pass");
                }else{
                    Log.d("zxc", "success: not pass");
                    Toast.makeText(ProfileActivity.this, "Server not Connected", Toast.LENGTH_SHORT).show();
                }
                // This hides the dialog on every path through onResponse, including a null body or
                // an unknown result.
                Constants.getDialog(ProfileActivity.this,false);
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponce> call, Throwable t) {
                Log.d("zxc", "onFailure: "+t.getMessage());
                Constants.getDialog(ProfileActivity.this,false);
                Toast.makeText(ProfileActivity.this, "Server not Connected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The request uses the given token and the mobile number from SharePref, not the "mob" extra.
     * The form is made visible only when a body arrives; on any failure only the progress bar is
     * hidden.
     */
    private void profileDetailInit(String t) {
        apiInterface= ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<DonorMainDetailsResponce> call= apiInterface.getDetails(t,SharePref.getMSharedPref().getMobileNumber());
        call.enqueue(new Callback<DonorMainDetailsResponce>() {
            @Override
            public void onResponse(Call<DonorMainDetailsResponce> call, Response<DonorMainDetailsResponce> response) {
                if (response.isSuccessful()) {
                    donorDetailsResponce=response.body();
                    if(donorDetailsResponce!=null) {
                        // This id is kept so the later update can name the same donor record.
                        userId=donorDetailsResponce.getId();
                        name.setText(donorDetailsResponce.getName());
                        bg.setText(donorDetailsResponce.getBg());
                        mobileNum.setText(donorDetailsResponce.getMobile());
                        email.setText(donorDetailsResponce.getEmail());
                        pincode.setText(donorDetailsResponce.getPin());
                        lastDonated.setText(donorDetailsResponce.getLastDonated());

                        // Setting the selection fires the spinner's listener, which sets availVal
                        // and selectedAvail, so a loaded profile can pass validation untouched.
                        // Unknown text selects the prompt, and null leaves the spinner as it is.
                        if (donorDetailsResponce.getAvailable()!=null) {
                            if (donorDetailsResponce.getAvailable().matches("Available")) {
                                availablitySpinner.setSelection(1);
                            } else if (donorDetailsResponce.getAvailable().matches("Not Available")) {
                                availablitySpinner.setSelection(2);
                            }else {
                                availablitySpinner.setSelection(0);
                            }
                        }
                        // The same mapping is used for plasma: "Yes" selects 1, "No" selects 2,
                        // and anything else selects the prompt.
                        if (donorDetailsResponce.getDonatePlasma()!=null) {
                            if (donorDetailsResponce.getDonatePlasma().matches("Yes")) {
                                donatePlasmaSpinner.setSelection(1);
                            } else if (donorDetailsResponce.getDonatePlasma().matches("No")) {
                                donatePlasmaSpinner.setSelection(2);
                            }else {
                                donatePlasmaSpinner.setSelection(0);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        profileContainer.setVisibility(View.VISIBLE);
                    }
                }else{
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
     * This shows the progress bar and asks for a token. On success it stores the token and passes
     * it straight to profileDetailInit; on either failure it only hides the progress bar.
     */
    private void profileVerifyInit(){
        progressBar.setVisibility(View.VISIBLE);
        apiInterface= ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<TokenResponce> tToken=apiInterface.getRegisterToken();
        tToken.enqueue(new Callback<TokenResponce>() {
            @Override
            public void onResponse(Call<TokenResponce> call, Response<TokenResponce> response) {
                if (response.isSuccessful()) {
                    token=response.body();
                    // Stored here so that the update call can send the same token later.
                    profileToken=token.getOtpToken();
                    profileDetailInit(profileToken);
                }else{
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

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is hidden when the screen stops, e.g. when it is left during the picker's
        // one-second wait or a pending update.
        Constants.getDialog(activity, false);
    }

}
