/*
 * Robolectric tests of donor registration: the full path from the home screen through login,
 * registration, OTP entry and profile edit back to the home card, plus the form's validation
 * toasts, the last-donated date picker, a failed submit and a duplicate mobile number. Each test
 * starts from TestSupport.freshInstall with the default time zone set to Asia/Kolkata, and the
 * zone is put back afterwards. The helpers share the register field, so open must run before
 * field, fill or toastOnRegister.
 */
package com.example.syma.view;

import static com.example.syma.TestSupport.SERVER;
import static com.example.syma.TestSupport.follow;
import static com.example.syma.TestSupport.pickDate;
import static com.example.syma.TestSupport.select;
import static com.example.syma.TestSupport.typeCode;
import static com.example.syma.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.syma.R;
import com.example.syma.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    RegisterActivity register;

    TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshInstall() {
        TestSupport.freshInstall();
        // Dates are read where the app's donors live
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private void open(RegisterActivity activity) {
        register = activity;
        // Blocks until the form container is visible, so the helpers below never type into a form
        // that is not yet shown.
        waitFor(() -> register.findViewById(R.id.registerContainer).getVisibility() == View.VISIBLE);
    }

    private EditText field(int id) {
        return register.findViewById(id);
    }

    /**
     * Fills every field the register button checks, with availability Available, plasma Yes and
     * the agree box ticked, so a click passes validation; eachFieldCheckGivesItsOwnToast traces
     * the order of those checks.
     */
    private void fill(String name, String group, String mobile, String email, String pincode) {
        field(R.id.donorName).setText(name);
        select(register.findViewById(R.id.BgDonorSpinner), group);
        field(R.id.donorMobile).setText(mobile);
        field(R.id.donorEmail).setText(email);
        field(R.id.donorPincode).setText(pincode);
        select(register.findViewById(R.id.donorAvailSpinner), "Available");
        select(register.findViewById(R.id.donatePlasamaSpinner), "Yes");
        ((CheckBox) register.findViewById(R.id.agreeCheckbox)).setChecked(true);
    }

    /**
     * Reads the toast right after the click with no wait, so it suits only checks that toast at
     * once; if a click shows no toast, the text of an earlier toast comes back instead.
     */
    private String toastOnRegister() {
        register.findViewById(R.id.registerBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registeredVerifiedAndUpdatedDonorIsWhatHomeShows() {
        // Reaches the form the way a user would: home's reg_login opens login, and login's
        // register button opens RegisterActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.reg_login).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        login.findViewById(R.id.login_register_btn).performClick();
        open(follow(login, RegisterActivity.class));
        fill("Priya", "B+", "9300000001", "priya@example.com", "600020");

        // West of UTC the picked day must stay the day shown
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // pickDate takes the day as MM/dd/yyyy, so 03/05/2024 is 5 March 2024, and the field shows
        // it day first as 05-03-2024; a slip to the previous day would show 04-03-2024.
        pickDate(register, R.id.lastDonated, "03/05/2024").performClick();
        assertEquals("05-03-2024", field(R.id.lastDonated).getText().toString());

        register.findViewById(R.id.registerBtn).performClick();
        waitFor(register::isFinishing);
        OtpActivity otp = follow(register, OtpActivity.class);
        // The test waits for the code because SERVER only holds it once the OTP request has gone
        // out; sentCode gives the last unverified code for the number.
        waitFor(() -> SERVER.sentCode("9300000001") != null);
        typeCode(otp, SERVER.sentCode("9300000001"));
        otp.findViewById(R.id.otp_confirm_btn).performClick();
        waitFor(otp::isFinishing);

        ProfileActivity profile = follow(otp, ProfileActivity.class);
        waitFor(() -> profile.findViewById(R.id.profileContainer).getVisibility() == View.VISIBLE);
        assertEquals("Priya", ((TextView) profile.findViewById(R.id.pName)).getText().toString());
        ((EditText) profile.findViewById(R.id.pPincode)).setText("600021");
        // The pincode was just changed from 600020 to 600021, so the home card below can show the
        // new value only if this submit takes effect.
        profile.findViewById(R.id.profileSubmitBtn).performClick();
        waitFor(profile::isFinishing);

        MainActivity after = follow(profile, MainActivity.class);
        waitFor(() -> after.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
        assertEquals("Priya", ((TextView) after.findViewById(R.id.donorName)).getText().toString());
        // The card joins group, mobile and pincode with " | "; seeing 600021 rather than 600020
        // shows that home reflects the profile update, not just the registration.
        assertEquals("B+ | 9300000001 | 600021", ((TextView) after.findViewById(R.id.donorDetails)).getText().toString());
    }

    @Test
    public void eachFieldCheckGivesItsOwnToast() {
        open(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        // Each click stops at the first failing check, so filling one field at a time walks the
        // checks in order: name, group, mobile, mobile validity, email presence, pincode, email
        // format, availability, plasma, agreement.
        assertEquals("Enter name", toastOnRegister());
        field(R.id.donorName).setText("Ravi");
        assertEquals("Select Blood Group", toastOnRegister());
        select(register.findViewById(R.id.BgDonorSpinner), "O+");
        assertEquals("Enter Mobile", toastOnRegister());
        field(R.id.donorMobile).setText("930000");
        // A six-digit number passes the presence check but fails the validity check.
        assertEquals("Enter valid mobile", toastOnRegister());
        field(R.id.donorMobile).setText("9300000002");
        assertEquals("Enter email", toastOnRegister());
        field(R.id.donorEmail).setText("ravi@example");
        field(R.id.donorPincode).setText("60002a");
        // With an email present but malformed and a pincode holding a letter, the pincode toast
        // comes first, so pincode validity is checked before email format.
        assertEquals("Enter valid PinCode", toastOnRegister());
        field(R.id.donorPincode).setText("600020");
        assertEquals("Enter valid email", toastOnRegister());
        field(R.id.donorEmail).setText("ravi@example.com");
        assertEquals("Select Availability", toastOnRegister());
        select(register.findViewById(R.id.donorAvailSpinner), "Available");
        assertEquals("Select Donate Plasma", toastOnRegister());
        select(register.findViewById(R.id.donatePlasamaSpinner), "No");
        // Plasma No is accepted just like Yes; only the unticked agree box is left, which gives
        // the last toast.
        assertEquals("Select Authorise", toastOnRegister());
    }

    @Test
    public void lastDonatedTakesNoFutureDate() {
        open(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        // Tomorrow is now plus 86400000 ms (24 hours), formatted as MM/dd/yyyy in the Kolkata zone
        // set by the @Before method; the view pickDate returns must be disabled for that day.
        String tomorrow = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        assertFalse(pickDate(register, R.id.lastDonated, tomorrow).isEnabled());
    }

    @Test
    public void failedRegisterClosesTheDialogAndKeepsTheForm() {
        open(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        fill("Mohan", "A-", "9300000004", "mohan@example.com", "600023");
        TestSupport.serverFailsAllBut("donor/verify");
        register.findViewById(R.id.registerBtn).performClick();
        // The latest dialog is checked right after the click, before any reply arrives; it must
        // then close on failure while the activity stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());
    }

    @Test
    public void numberAlreadyRegisteredShowsTheServersMessage() {
        TestSupport.registerDonor("Kavya", "A+", "9300000003", "600022", "Available");
        open(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        fill("Kavya", "A+", "9300000003", "kavya@example.com", "600022");
        register.findViewById(R.id.registerBtn).performClick();
        // The donor registered above already holds 9300000003, so the add is refused; the toast
        // must carry the server's message word for word, and the test waits for it because it only
        // appears after the reply.
        waitFor(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}
