/*
 * Shows a contact screen. The shared header is titled with the enquiry string and its back arrow
 * finishes the activity, while the address view gets a string resource parsed from HTML.
 */
package com.example.syma.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;

public class LocationActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backBtn;
    TextView headerTitle;
    TextView address;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ids();
        activity=this;
        // ids() has to run first because address stays null until findViewById assigns it;
        // fromHtml renders the resource's markup as styled text.
        address.setText(Html.fromHtml(getString(R.string.val_address)));
    }

    private void ids() {
        address = findViewById(R.id.address);
        headerTitle = findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_send_us_enquiry));
        backBtn = findViewById(R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (backBtn==view){
            finish();
        }
    }
}
