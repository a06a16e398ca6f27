package com.example.syma.view;

import static android.os.Looper.getMainLooper;
import static com.example.syma.TestSupport.SERVER;
import static com.example.syma.TestSupport.typeCode;
import static com.example.syma.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.syma.R;
import com.example.syma.TestSupport;
import com.example.syma.utilities.SharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {

    OtpActivity otp;

    @Before
    public void freshInstall() {
        TestSupport.freshInstall();
    }

    private void open(int screen, String mobile) {
        // The same extras LoginActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("screen", screen).putExtra("mobileNum", mobile);
        otp = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
    }

    private EditText box(int id) {
        return otp.findViewById(id);
    }

    @Test
    public void boxesStepFocusForwardAndBackAndMustAllBeFilled() {
        open(1, "9400000001");
        // Filling a box moves focus to the next one.
        box(R.id.ed1).setText("1");
        assertTrue(box(R.id.ed2).isFocused());
        box(R.id.ed2).setText("2");
        box(R.id.ed3).setText("3");
        assertTrue(box(R.id.ed4).isFocused());
        // Clearing a box moves focus back to the previous one.
        box(R.id.ed3).setText("");
        assertTrue(box(R.id.ed2).isFocused());

        // ed3 is empty now, so the confirm click is refused before any request.
        otp.findViewById(R.id.otp_confirm_btn).performClick();
        assertEquals("OTP can't be Empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeLetsUserRetryAndSentCodeLogsIn() {
        // Screen 3 asks for a code as it opens; nothing is clicked before the wait.
        open(3, "9400000002");
        waitFor(() -> SERVER.sentCode("9400000002") != null);
        // Always a different four-digit code, for example 0420 gives 0421 and 9999 gives 0000.
        // %04d restores the leading zeros that parseInt drops.
        typeCode(otp, String.format("%04d", (Integer.parseInt(SERVER.sentCode("9400000002")) + 1) % 10000));
        otp.findViewById(R.id.otp_confirm_btn).performClick();
        // Showing right after the click means the check is waiting on the server.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.isFinishing());

        // The code that was sent is still accepted after a wrong try.
        typeCode(otp, SERVER.sentCode("9400000002"));
        otp.findViewById(R.id.otp_confirm_btn).performClick();
        waitFor(otp::isFinishing);
        assertEquals(1, (int) SharePref.getMSharedPref().getLoged());
        assertEquals("9400000002", SharePref.getMSharedPref().getMobileNumber());
        Intent profile = shadowOf(otp).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9400000002", profile.getStringExtra("mob"));
    }

    @Test
    public void failedVerifyClosesTheDialogAndSaysSo() {
        open(1, "9400000004");
        // Set after opening, so whatever the screen did on opening used the working server.
        TestSupport.serverFailsAllBut();
        typeCode(otp, "1234");
        otp.findViewById(R.id.otp_confirm_btn).performClick();
        TestSupport.failureShownOn(otp);
    }

    @Test
    public void resendSendsANewCodeOnlyAfterTheCountdown() {
        open(1, "9400000003");
        // Still disabled at 59 s and enabled by 61 s, so the countdown ends between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(otp.findViewById(R.id.resend).isEnabled());
        // A number no other test uses, so a code recorded for it comes from this test.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(otp.findViewById(R.id.resend).isEnabled());
        otp.findViewById(R.id.resend).performClick();
        waitFor(() -> SERVER.sentCode("9400000003") != null);
    }
}
