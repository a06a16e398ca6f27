/*
 * Lets the user look up blood donors by blood group and an optional six-digit pincode, then lists
 * the available donors and shows one donor's details in a bottom sheet. onCreate binds the views,
 * then init() fetches the blood-group names from the server to fill the spinner. The spinner
 * listener records the chosen group in text and bgSelection. The search button runs validation()
 * and then searchDonor(), which sends the pincode and group to the server. Results are filtered
 * into donorDetailsResponceList, which backs a new SearchDonorAdapter on each search, and one
 * BottomSheetDialog is reused for every details view.
 */
package com.example.syma.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.syma.R;
import com.example.syma.adapter.SearchDonorAdapter;
import com.example.syma.api.ApiClient;
import com.example.syma.api.ApiInterface;
import com.example.syma.model.DonorDetailsResponce;
import com.example.syma.utilities.Constants;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDonorActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Activity activity;
    LinearLayout headerView, viewContainer,donorContainer;
    TextView headerTitle, name,bGroup, mobile, email, pincode, lastDonate, avail, donatePlas;
    ImageView backBtn;
    Spinner availSpinner, bloodGroupSpinner;
    EditText pinCodeTxt;
    Button donorSearchBtn;
    RecyclerView recyclerView;
    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Spinner entries: index 0 is the prompt added in init() and the server's groups follow from
     * index 1, so spinner positions index this list directly.
     */
    List<String> bGList = new ArrayList<>();
    String selectedBG, text;
    ProgressBar progressBar;
    ApiInterface apiInterface;
    /**
     * Raw list from the last search response; donorDetailsResponceList holds only the donors kept
     * by the filter and is cleared at the start of each search.
     */
    List<DonorDetailsResponce> donorDetailsResponce;
    List<DonorDetailsResponce> donorDetailsResponceList = new ArrayList<>();
    SearchDonorAdapter searchDonorAdapter;
    /**
     * Age in whole days of a donor's last donation, recomputed for each donor inside the search
     * loop.
     */
    long daysDiff;
    /**
     * Set to 1 once a real blood group (spinner position above 0) is chosen and 0 otherwise;
     * validation() refuses to search unless it is 1, and its default of 0 blocks searching before
     * the group list has loaded.
     */
    int bgSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_donor);
        // ids() must run first, because init() and the text watcher below use the views it looks
        // up.
        ids();
        activity = SearchDonorActivity.this;
        init();

        pinCodeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // hide the keyboard once a full 6-digit pincode has been typed
                if (pinCodeTxt.getText().toString().length() == 6) {
                    Constants.hideSoftKeyboard(pinCodeTxt, SearchDonorActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Looks up the views, routes spinner and button events to this activity, and creates the
     * single BottomSheetDialog that DonorDetailsBottomSheetDialog reuses.
     */
    private void ids() {
        headerView = findViewById(R.id.headerView);
        viewContainer = findViewById(R.id.viewContainer);
        availSpinner = findViewById(R.id.donorAvailSpinner);
        recyclerView = findViewById(R.id.recycler_searchDonor);
        pinCodeTxt = findViewById(R.id.pincodetxt);
        progressBar = findViewById(R.id.progress);
        donorContainer = findViewById(R.id.donor_container);

        bloodGroupSpinner = findViewById(R.id.spinner_bloodGroup);
        bloodGroupSpinner.setOnItemSelectedListener(this);

        headerTitle = findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_search_for_donors));
        backBtn = findViewById(R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);
        donorSearchBtn = findViewById(R.id.donorSearchBtn);
        donorSearchBtn.setOnClickListener(this);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetBehavior = bottomSheetDialog.getBehavior();
    }

    @Override
    public void onClick(View view) {
        if (backBtn == view) {
            finish();
        } else if (donorSearchBtn == view) {
            validation();
        }
    }

    private void validation() {
        // An empty pincode passes, so a search can run by blood group alone; a non-empty one must
        // be exactly 6 characters and match Constants.numberRegex. For example, a 5-character
        // entry shows the toast, while an empty field falls through to the blood-group check.
        if (!pinCodeTxt.getText().toString().isEmpty() && !(pinCodeTxt.getText().toString().length() == 6 && pinCodeTxt.getText().toString().matches(Constants.numberRegex))) {
            Toast.makeText(activity, "Enter Valid Pincode", Toast.LENGTH_SHORT).show();
        } else if (bgSelection != 1) {
            Toast.makeText(activity, "Select Blood Group", Toast.LENGTH_SHORT).show();
        } else {
            searchDonor();
        }
    }

    /**
     * Fills a newly inflated details layout with the given strings and shows it in the shared
     * dialog; setContentView replaces the previous donor's sheet. The TextView fields are
     * reassigned on every call, so they refer to the sheet shown last.
     */
    public void DonorDetailsBottomSheetDialog(String donorName, String bloodGroup, String mobileNo, String eMail, String pinCode, String lastDonated, String availability, String donatePlasma) {
        View view = LayoutInflater.from(this).inflate(R.layout.donor_details_custom, null, false);
        name = view.findViewById(R.id.donorName);
        bGroup = view.findViewById(R.id.bgroup);
        mobile = view.findViewById(R.id.mobile);
        email = view.findViewById(R.id.email);
        pincode = view.findViewById(R.id.pincode);
        lastDonate = view.findViewById(R.id.lastDonatedDetails);
        avail = view.findViewById(R.id.availability);
        donatePlas = view.findViewById(R.id.donatePlasma);

        name.setText(donorName);
        bGroup.setText(bloodGroup);
        mobile.setText(mobileNo);
        email.setText(eMail);
        pincode.setText(pinCode);
        lastDonate.setText(lastDonated);
        avail.setText(availability);
        donatePlas.setText(donatePlasma);


        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call; the number is the mobileNo text set above.
                Uri call = Uri.parse("tel:" + mobile.getText().toString());
                Intent intent = new Intent(Intent.ACTION_DIAL, call);
                startActivity(intent);
            }
        });

    }

    private void init() {
        // Requests the blood-group names asynchronously; the form containers stay hidden until a
        // successful response fills the spinner.
        apiInterface = ApiClient.getRetrofit2().create(ApiInterface.class);
        Call<List<String>> groupCall = apiInterface.getBloodGroup();
        groupCall.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    List<String> res = response.body();
                    // The prompt is added first so that position 0 is never a real group, which
                    // onItemSelected relies on to treat position 0 as nothing chosen.
                    bGList.add("Select Blood Group");
                    for (int i = 0; i < res.size(); i++) {
                        bGList.add(res.get(i));
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, bGList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bloodGroupSpinner.setAdapter(arrayAdapter);
                    donorContainer.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);

                } else {
                    // On an unsuccessful HTTP status only the progress bar is hidden; the form
                    // containers stay hidden, so no search can be started.
                    Log.d("zxc", "success: not pass");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("zxc", "onFailure: " + t.getMessage());
                Toast.makeText(SearchDonorActivity.this, "Server not Connected", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void searchDonor() {
        // Clearing first keeps results from an earlier search out of this one; headerView is
        // hidden while the request runs and is shown again only when results arrive.
        donorDetailsResponceList.clear();
        headerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        Log.d("zxc", "passing Data: " + text);
        apiInterface =  ApiClient.getRetrofit2().create(ApiInterface.class);
        // The pincode may be empty, and text is the group label exactly as the server sent it in
        // the group list.
        Call<List<DonorDetailsResponce>> call = apiInterface.getDonorSearch(pinCodeTxt.getText().toString(), text);
        call.enqueue(new Callback<List<DonorDetailsResponce>>() {
            @Override
            public void onResponse(Call<List<DonorDetailsResponce>> call, Response<List<DonorDetailsResponce>> response) {
                if (response.isSuccessful()) {
                    donorDetailsResponce = response.body();

                    if (donorDetailsResponce != null) {
                        if (donorDetailsResponce.size() > 0) {
                            for (int i = 0; i < donorDetailsResponce.size(); i++) {
                                // The date is parsed as day-month-year with dashes, at midnight of
                                // that day, and the elapsed milliseconds are truncated to whole
                                // days, so a donation 100.5 days ago gives 100. On a parse error
                                // the stack trace is printed and daysDiff keeps the value from the
                                // previous donor.
                                String lastDonated = donorDetailsResponce.get(i).getLastDonated();
                                SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    Date pastDate = dates.parse(lastDonated);
                                    Calendar pastCal = Calendar.getInstance();
                                    pastCal.setTime(pastDate);

                                    Calendar currentCal = Calendar.getInstance();
                                    long diff = currentCal.getTimeInMillis() - pastCal.getTimeInMillis();
                                    daysDiff = TimeUnit.MILLISECONDS.toDays(diff);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Either branch adds the donor when getAvailable() fully matches
                                // "Available", so every such donor is kept, in server order,
                                // whatever daysDiff is.
                                if (daysDiff > 90 && donorDetailsResponce.get(i).getAvailable().matches("Available")) {
                                    donorDetailsResponceList.add(donorDetailsResponce.get(i));
                                } else if (donorDetailsResponce.get(i).getAvailable().matches("Available")) {
                                    donorDetailsResponceList.add(donorDetailsResponce.get(i));
                                }
                            }

                            // A new adapter over the filtered list is set after every non-empty
                            // response; if no donor is available the list is empty, but the header
                            // is still shown.
                            searchDonorAdapter = new SearchDonorAdapter(SearchDonorActivity.this, donorDetailsResponceList);
                            recyclerView.setAdapter(searchDonorAdapter);
                            headerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        } else {
                            // Reached only for an empty, non-null body; a null body skips both
                            // branches.
                            Toast.makeText(SearchDonorActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    Log.d("zxc", "success: pass");
                } else {
                    Log.d("zxc", "success: not pass");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<DonorDetailsResponce>> call, Throwable t) {
                Log.d("zxc", "onFailure: " + t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the prompt, so choosing it resets bgSelection and clears text; choosing
        // position 3, for example, sets text to bGList.get(3), the third group from the server.
        if (i > 0) {
            bgSelection = 1;
            selectedBG = bGList.get(i);
            text = selectedBG;
            Log.d("zxc", "encoded Data: " + text);
        } else {
            bgSelection = 0;
            text = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
