package com.example.syma.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen with only a titled header and a back button that closes it.
 */
public class SendActivity extends AppCompatActivity implements View.OnClickListener {
    TextView headerTitle;
    ImageView backBtn;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.syma.R.layout.activity_send);
        ids();
        activity = SendActivity.this;
    }

    /**
     * Binds the shared header views; the title comes from the val_send_us_enquiry string.
     */
    private void ids() {
        headerTitle = findViewById(com.example.syma.R.id.header_others_title);
        headerTitle.setText(getString(com.example.syma.R.string.val_send_us_enquiry));
        backBtn = findViewById(com.example.syma.R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (backBtn == v) {
            finish();
        }
    }


}
