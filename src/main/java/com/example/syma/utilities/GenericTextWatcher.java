/*
 * Moves focus between four single-character code fields as the user types or deletes. One instance
 * is attached to each field, with view being that field and editText holding all four in order. On
 * each change, afterTextChanged picks the field by view ID and jumps forward or back. Filling the
 * last field hides the keyboard.
 */
package com.example.syma.utilities;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.syma.R;

public class GenericTextWatcher implements TextWatcher {
    /**
     * Indexes 0 to 3 must be the ed1 to ed4 fields in order, since each case addresses its
     * neighbours by fixed index.
     */
    private final EditText[] editText;
    private View view;
    Activity activity;

    public GenericTextWatcher(View view, EditText[] editText, Activity activity) {
        this.editText = editText;
        this.view = view;
        this.activity = activity;
    }

    // Moves focus forward or back between the four single-digit fields
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // The owning field's ID, not the edited text, selects which neighbours to move to.
        switch (view.getId()) {
            case R.id.ed1:
                // ed1 only moves forward; clearing it leaves focus in place because no field
                // precedes it. A length above 1 also does nothing here.
                if (text.length() == 1) {
                    editText[1].requestFocus();
                }
                break;
            case R.id.ed2:
                if (text.length() == 1) {
                    editText[2].requestFocus();
                } else if (text.length() == 0){
                    editText[0].requestFocus();
                }
                break;
            case R.id.ed3:
                if (text.length() == 1) {
                    editText[3].requestFocus();
                } else if (text.length() == 0) {
                    editText[1].requestFocus();
                }
                break;
            case R.id.ed4:
                // Any non-empty text in the last field, e.g. typing "7", hides the keyboard
                // instead of moving focus.
                if (text.length() == 0) {
                    editText[2].requestFocus();
                } else {
                    Constants.hideKeyboard(activity);
                }
                break;
        }
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
