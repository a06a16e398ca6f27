/*
 * Collects a blood donor's details on a form, checks them on the device, and sends them to the
 * server in two chained network calls. On creation the views are bound and the availability and
 * plasma spinners get fixed option lists, while the blood-group options are fetched
 * asynchronously. Each spinner listener stores a -1/1 flag and the chosen label in fields that
 * validation and the upload read later. Pressing register runs the checks in a fixed order,
 * fetches a token, saves it in SharePref, and only then posts the donor record with that saved
 * token. A successful post opens OtpActivity with the mobile number and closes this screen.
 */
package com.example.syma.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Serves as its own click listener: onClick tells the buttons apart by comparing the clicked view
 * with the stored view references.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    LinearLayout container;
    Button registerBtn;
    EditText name, mobile, email, pincode, lastDonated;
    Spinner bgSpinner, availablitySpinner, donatePlasmaSpinner;
    /**
     * Each flag stays -1 until its spinner has a real option selected (position above 0), and it
     * returns to -1 when the prompt at position 0 is picked again; validation treats -1 as a
     * missing choice.
     */
    int bloodGroupVal = -1, availVal = -1, donatePlasmaVal = -1;
    /**
     * These are the labels sent to the server; each is set to an empty string whenever its
     * spinner's prompt is selected.
     */
    String selectedBg, selectedAvail, selectedPlasma;
    CheckBox agree;
    ProgressBar progressBar;
    /**
     * Each list holds a prompt entry at index 0, so a spinner position i maps directly to list
     * index i.
     */
    List<String> bGList = new ArrayList<>();
    List<String> availList = new ArrayList<>();
    List<String> donatePlasma = new ArrayList<>();
    TextView loginBtn, headerTitle;
    ImageView backBtn;
    TokenResponce token;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    MaterialDatePicker materialDatePicker;
    CalendarConstraints.Builder constraintsBuilderRange;
    DonorAddResponce donorAddResponce;

    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        activity = RegisterActivity.this;

        // Views must be bound before the listeners below are attached to them.
        ids();

        // donate plasma
        donatePlasma.add(0, "Select Donate Plasma");
        // The indexed adds run in order 0, 1, 2, which places the prompt at position 0 ahead of
        // the two real choices.
        donatePlasma.add(1, "Yes");
        donatePlasma.add(2, "No");

        // availablilty
        availList.add(0, "Select Availability");
        availList.add(1, "Available");
        availList.add(2, "Not Available");
        ArrayAdapter<String> adp = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, availList);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        availablitySpinner.setAdapter(adp);
        availablitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking "Not Available" at position 2 sets availVal to 1 and selectedAvail to
                // "Not Available". The flag records only that a choice exists, and the label
                // carries which one.
                if (i > 0) {
                    availVal = 1;
                    selectedAvail = availList.get(i);
                    Constants.hideKeyboard(activity);
                } else {
                    availVal = -1;
                    selectedAvail = "";
                    Constants.hideKeyboard(activity);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //// donate plasma
        adp = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, donatePlasma);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        donatePlasmaSpinner.setAdapter(adp);
        donatePlasmaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    donatePlasmaVal = 1;
                    selectedPlasma = donatePlasma.get(i);
                    Constants.hideKeyboard(activity);
                } else {
                    donatePlasmaVal = -1;
                    selectedPlasma = "";
                    Constants.hideKeyboard(activity);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // bg
        bgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // This listener is attached before the spinner has an adapter. Bginit's callback sets
            // the adapter later, so bGList.get(i) reads the list that the callback filled.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    bloodGroupVal = 1;
                    selectedBg = bGList.get(i);
                    Constants.hideKeyboard(activity);
                } else {
                    bloodGroupVal = -1;
                    selectedBg = "";
                    Constants.hideKeyboard(activity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than the callback's arguments, and hides the keyboard
                // only when the length is exactly six; typing a seventh character does not hide it
                // again.
                if (pincode.getText().toString().length() == 6) {
                    Constants.hideKeyboard(activity);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Started last, after every listener is in place; the form container is revealed from its
        // callback.
        Bginit();
    }

    /**
     * Registers this activity as click listener on the register button, the last-donated field,
     * the login link and the back arrow, so a click on the date field opens the picker.
     */
    private void ids() {
        container = findViewById(R.id.registerContainer);
        progressBar = findViewById(R.id.progress);

        registerBtn = findViewById(R.id.registerBtn);
        registerBtn.setOnClickListener(this);

        agree = findViewById(R.id.agreeCheckbox);

        name = findViewById(R.id.donorName);
        mobile = findViewById(R.id.donorMobile);
        email = findViewById(R.id.donorEmail);
        pincode = findViewById(R.id.donorPincode);
        lastDonated = findViewById(R.id.lastDonated);
        lastDonated.setOnClickListener(this);

        bgSpinner = findViewById(R.id.BgDonorSpinner);
        availablitySpinner = findViewById(R.id.donorAvailSpinner);
        donatePlasmaSpinner = findViewById(R.id.donatePlasamaSpinner);

        headerTitle = findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_register));
        loginBtn = findViewById(R.id.registerLoginBtn);
        backBtn = findViewById(R.id.header_others_back_btn);
        loginBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The login link and the back arrow both just finish this activity, which returns to the
        // screen beneath it.
        if (loginBtn == view) {
            finish();

        } else if (backBtn == view) {
            finish();

        } else if (registerBtn == view) {
            validation();

        } else if (lastDonated == view) {
            datePicker();

        }
    }

    /**
     * Stops at the first failed check and shows only that message. Pincode format is checked
     * before the email pattern, so "abc" as pincode is reported even when the email is also
     * malformed. A mobile of "98765" (5 characters, under 10) shows "Enter valid mobile". An empty
     * pincode passes, because only non-empty text must match Constants.numberRegex.
     */
    private void validation() {
        if (name.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Enter name", Toast.LENGTH_SHORT).show();

        } else if (bloodGroupVal == -1) {
            Toast.makeText(activity, "Select Blood Group", Toast.LENGTH_SHORT).show();

        } else if (mobile.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Enter Mobile", Toast.LENGTH_SHORT).show();

        } else if (mobile.getText().toString().length() < 10) {
            Toast.makeText(activity, "Enter valid mobile", Toast.LENGTH_SHORT).show();

        } else if (email.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Enter email", Toast.LENGTH_SHORT).show();

        } else if ((pincode.getText().toString().length() > 0 && !pincode.getText().toString().matches(Constants.numberRegex))) {
            Toast.makeText(activity, "Enter valid PinCode", Toast.LENGTH_SHORT).show();

        } else if (!email.getText().toString().matches(emailPattern)) {
            Toast.makeText(activity, "Enter valid email", Toast.LENGTH_SHORT).show();

        } else if (availVal == -1) {
            Toast.makeText(activity, "Select Availability", Toast.LENGTH_SHORT).show();

        } else if (donatePlasmaVal == -1) {
            Toast.makeText(activity, "Select Donate Plasma", Toast.LENGTH_SHORT).show();

        } else if (!agree.isChecked()) {
            Toast.makeText(activity, "Select Authorise", Toast.LENGTH_SHORT).show();

        } else {
            // The network check happens only after every field passes, just before the token
            // request.
            if (Constants.networkConnection(this))
                RegisterTokenInit();
            else
                Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the blood-group names and fills bgSpinner on success; the progress bar is hidden on
     * every outcome.
     */
    private void Bginit() {
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<List<String>> call = apiInterface.getBloodGroup();
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    List<String> list;
                    list = response.body();
                    // The prompt goes in at index 0 before the server items, so a reply of eight
                    // groups yields nine entries.
                    bGList.add(0, "Select Blood Group");
                    for (int i = 0; i < list.size(); i++) {
                        bGList.add(list.get(i));
                    }

                    ArrayAdapter<String> adp = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_item, bGList);
                    adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bgSpinner.setAdapter(adp);
                    // The form container is made visible only on a successful reply; an error
                    // reply or a failure only hides the progress bar.
                    container.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.d("zxc", "success: not pass");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("zxc", "onFailure: " + t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the loading dialog, waits 1000 ms, then builds a picker limited to dates before the
     * current time, closes the dialog and shows the picker.
     */
    private void datePicker() {
        Constants.getDialog(activity, true);

        // Bound to the main looper, so the delayed code touches views and the fragment manager on
        // the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // only dates up to today can be picked
                constraintsBuilderRange = new CalendarConstraints.Builder();
                DateValidatorPointBackward validator = DateValidatorPointBackward.before(System.currentTimeMillis());
                constraintsBuilderRange.setValidator(validator);

                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setCalendarConstraints(constraintsBuilderRange.build());
                builder.setTitleText("Select last Donated");
                materialDatePicker = builder.build();

                Constants.getDialog(activity, false);

                // The screen may have been left during the delay; then no picker is shown.
                if (getSupportFragmentManager().isStateSaved()) return;
                materialDatePicker.show(getSupportFragmentManager(), "DATE-PICKER");

                // The listener is attached right after show; it fires only when the user confirms
                // a date, not when the picker is dismissed.
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        // MaterialDatePicker returns the selection as UTC milliseconds at the
                        // start of the chosen day, so reading it in UTC keeps that calendar day.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(selection);
                        // Date.toString() renders in the device's default zone. It is parsed back
                        // with the matching pattern, and Locale.US so the English day and month
                        // names parse on any device locale; the day is then read in UTC again.
                        String sel = calendar.getTime().toString();

                        // Date.toString() is always in English
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US);
                        Date date = null;
                        try {
                            date = sdf.parse(sel);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                        // Produces two-digit day, two-digit month and four-digit year, separated
                        // by hyphens; this text is what addRegisterInit later sends.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String selectedDate = formatter.format(date);

                        lastDonated.setText(selectedDate);
                    }
                });
            }
        }, 1000);

    }

    /**
     * The dialog opened here stays open through addRegisterInit on success. This method closes it
     * itself only on an error reply or a failure.
     */
    private void RegisterTokenInit() {
        Constants.getDialog(activity, true);
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<TokenResponce> call = apiInterface.getRegisterToken();
        call.enqueue(new Callback<TokenResponce>() {
            @Override
            public void onResponse(Call<TokenResponce> call, Response<TokenResponce> response) {
                if (response.isSuccessful()) {
                    token = response.body();
                    // The token must be saved before addRegisterInit runs, because that method
                    // reads it back from SharePref rather than from this response.
                    SharePref.getMSharedPref().setRegisterToken(token.getOtpToken());
                    addRegisterInit();

                } else {
                    Log.d("zxc", "otp: responce fail");
                    Constants.getDialog(activity, false);
                }
            }

            @Override
            public void onFailure(Call<TokenResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.getDialog(activity, false);
            }
        });
    }

    private void addRegisterInit() {

        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        // Sends the raw field text and the stored spinner labels. Pincode and last-donated can be
        // empty strings, since validation does not require them.
        Call<DonorAddResponce> call = apiInterface.addRegister(name.getText().toString(), selectedBg, email.getText().toString(),
                mobile.getText().toString(), pincode.getText().toString(), selectedAvail, lastDonated.getText().toString(), selectedPlasma,
                SharePref.getMSharedPref().getRegisterToken());
        call.enqueue(new Callback<DonorAddResponce>() {
            @Override
            public void onResponse(Call<DonorAddResponce> call, Response<DonorAddResponce> response) {
                // Only "success" and "error" results are handled. The loading dialog is closed on
                // any answer.
                if (response.isSuccessful()) {
                    donorAddResponce = response.body();

                    if (donorAddResponce != null) {
                        // matches() tests the whole string. Neither word has regex special
                        // characters, so this is an exact comparison with "success" or "error".
                        if (donorAddResponce.getResult().matches("success")) {
                            // Screen value 3 and the typed mobile number go to OtpActivity.
                            // Finishing afterwards removes this form from the back stack.
                            startActivity(new Intent(RegisterActivity.this, OtpActivity.class)
                                    .putExtra("screen", 3)
                                    .putExtra("mobileNum", mobile.getText().toString()));
                            finish();

                        } else if (donorAddResponce.getResult().matches("error")) {
                            Toast.makeText(activity, donorAddResponce.getResponceMessage(), Toast.LENGTH_SHORT).show();
                            Constants.getDialog(activity, false);
                        }
                    }
                } else {
                    // An unsuccessful HTTP status is only logged; the user gets no message, and
                    // the dialog is closed by the line after this branch.
                    Log.d("zxc", "otp: responce fail");
                }
                Constants.getDialog(activity, false);
            }

            @Override
            public void onFailure(Call<DonorAddResponce> call, Throwable t) {
                Log.d("zxc", "otp: fail");
                Constants.getDialog(activity, false);
            }
        });
    }

    /**
     * Closes any loading dialog when the screen stops, for example when OtpActivity starts or the
     * app goes to the background, so the dialog is not left showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Constants.getDialog(activity, false);
    }
}
