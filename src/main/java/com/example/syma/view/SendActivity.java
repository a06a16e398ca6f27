/*
 * Shows the enquiry screen from the activity_send layout with its header title set; the header
 * back button is its only action and closes the activity.
 */
package com.example.syma.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;

public class SendActivity extends AppCompatActivity implements View.OnClickListener {
    TextView headerTitle;
    ImageView backBtn;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        ids();
        activity = SendActivity.this;
    }

    /**
     * Looks up the shared header views, sets the title text and sends back-button clicks to
     * onClick.
     */
    private void ids() {
        headerTitle = findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_send_us_enquiry));
        backBtn = findViewById(R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (backBtn == v) {
            finish();
        }
    }


}
