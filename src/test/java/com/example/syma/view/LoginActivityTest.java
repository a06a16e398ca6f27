package com.example.syma.view;

import static com.example.syma.TestSupport.SERVER;
import static com.example.syma.TestSupport.follow;
import static com.example.syma.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.syma.R;
import com.example.syma.TestSupport;
import com.example.syma.utilities.SharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    LoginActivity login;

    @Before
    public void openLoginFromHome() {
        // Runs before home is built, so home starts logged out with the working server.
        TestSupport.freshInstall();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.reg_login).performClick();
        login = follow(home, LoginActivity.class);
    }

    private void logIn(String mobile) {
        ((EditText) login.findViewById(R.id.mobileNum)).setText(mobile);
        login.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void registeredDonorGetsALoginCodeAndTheCodeScreen() {
        // The donor must exist on the server before the code is asked for.
        TestSupport.registerDonor("Hari", "A+", "9500000001", "600030", "Available");
        assertEquals("Blood Donor Login", ((TextView) login.findViewById(R.id.screenTitle)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.registerView).getVisibility());
        logIn("9500000001");
        // Login closes only after the server has answered.
        waitFor(login::isFinishing);
        assertNotNull(SERVER.sentCode("9500000001"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra's default of 0 would show here if the extra were missing.
        assertEquals(1, next.getIntExtra("screen", 0));
        assertEquals("9500000001", next.getStringExtra("mobileNum"));
    }

    @Test
    public void numberChecksGiveTheirToasts() {
        // These two checks run before any request is made, so no waiting is needed.
        logIn("");
        assertTrue(ShadowToast.showedToast("Enter Mobile Number"));
        logIn("95000abcde");
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        logIn("9599999999");
        // No donor has this number, and that answer arrives asynchronously.
        waitFor(() -> "Enter valid user".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    private void failedRequestClosesTheDialogAndSaysSo(String... working) {
        TestSupport.serverFailsAllBut(working);
        // Cleared so the latest toast can only come from this attempt.
        ShadowToast.reset();
        logIn("9500000002");
        TestSupport.failureShownOn(login);
    }

    @Test
    public void failedTokenOrCodeRequestClosesTheDialogAndSaysSo() {
        // No arguments, so the very first call fails.
        failedRequestClosesTheDialogAndSaysSo();
        // Lets the token call through, so the code request is the one that fails.
        failedRequestClosesTheDialogAndSaysSo("otp/nonce");
        // a searcher asking for a code to see a donor's details
        SharePref.getMSharedPref().setSessionValue(1);
        // Built after the session value is stored, so the new screen reads it.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        failedRequestClosesTheDialogAndSaysSo("otp/nonce");
    }

    @Test
    public void twoOverlappingRequestsLeaveNoDialogBehind() {
        TestSupport.serverFailsAllBut();
        logIn("9500000003");
        // The second click opens another dialog. Both must be closed once the failures arrive.
        Dialog first = ShadowDialog.getLatestDialog();
        logIn("9500000003");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(first.isShowing());
    }
}
