/*
 * Presents a mobile number field for donors, where the only active actions are opening
 * registration and going back. A text watcher hides the soft keyboard once the field holds ten
 * characters. The dialog call made before launching registration is matched by the false call in
 * onStop, which runs when RegisterActivity covers this screen.
 */
package com.example.syma.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;
import com.example.syma.utilities.Constants;

public class DonorLoginActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backBtn;
    TextView headerTitle;
    EditText mobile;
    TextView registerBtn;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donorlogin);
        ids();
        activity=this;
        keyboardHideValidation();
    }

    private void ids() {
        registerBtn=findViewById(R.id.login_register_btn);
        headerTitle=findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_donors));
        mobile=findViewById(R.id.mobileNum);
        backBtn=findViewById(R.id.header_others_back_btn);
        registerBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }
    private void keyboardHideValidation() {
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field rather than the changed span, so the keyboard hides
                // whenever the length lands on exactly 10, for example after typing the tenth
                // digit or after deleting back from 11 to 10.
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
            // The dialog shown here is turned off by onStop once RegisterActivity covers this
            // screen; no callback here does it.
            Constants.getDialog(activity,true);
            startActivity(new Intent(activity,RegisterActivity.class ));
        }
        else if (backBtn==view){
            finish();
        }
    }
    @Override
    protected void onStop() {
        Constants.getDialog(activity,false);
        super.onStop();
    }
}
