/*
 * Shows a fixed about screen. The shared header gets an about title and a back arrow that closes
 * the activity, and the body text is a string resource parsed as HTML so its markup appears as
 * styled text.
 */
package com.example.syma.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.syma.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backBtn;
    TextView headerTitle;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ids();
        activity=this;
         // Html.fromHtml turns the tags in the string resource into spans; setting the raw string
         // would show the tags as literal text.
         Spanned result = Html.fromHtml(getString(R.string.html)) ;
        TextView terms=findViewById(R.id.aboutTxt);
        terms.setText(result);
    }

    private void ids() {
        headerTitle=findViewById(R.id.header_others_title);
        headerTitle.setText(getString(R.string.val_about_us));
        backBtn=findViewById(R.id.header_others_back_btn);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (backBtn==view){
            finish();
        }
    }
}
