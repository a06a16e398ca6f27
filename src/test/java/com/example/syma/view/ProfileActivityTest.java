package com.example.syma.view;

import static android.os.Looper.getMainLooper;
import static com.example.syma.TestSupport.follow;
import static com.example.syma.TestSupport.pickDate;
import static com.example.syma.TestSupport.select;
import static com.example.syma.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.syma.R;
import com.example.syma.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    ProfileActivity profile;

    /**
     * Taken when the test object is made, before any test changes the zone, so restoreZone can put
     * it back.
     */
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void openProfileFromDrawer() {
        TestSupport.freshInstall();
        TestSupport.registerDonor("Geeta", "O+", "9600000001", "600040", "Available");
        MainActivity home = TestSupport.homeLoggedInAs("9600000001");
        home.findViewById(R.id.nav_profile).performClick();
        profile = follow(home, ProfileActivity.class);
        // The form shows only after the donor has been loaded from the server.
        waitFor(() -> profile.findViewById(R.id.profileContainer).getVisibility() == View.VISIBLE);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private String toastOnSubmit() {
        profile.findViewById(R.id.profileSubmitBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void storedDonorFillsTheFormAndChangesAreSaved() {
        // The expected values are the ones registerDonor sends.
        assertEquals(List.of("Geeta", "O+", "9600000001", "donor@example.com", "600040", "01-01-2024", "Available", "Yes"),
                List.of(text(R.id.pName), text(R.id.pBg), text(R.id.pMobile), text(R.id.pEmail), text(R.id.pPincode),
                        text(R.id.pLastDonated), ((Spinner) profile.findViewById(R.id.pAvail)).getSelectedItem(),
                        ((Spinner) profile.findViewById(R.id.pPlasma)).getSelectedItem()));
        // The name cannot be edited.
        assertFalse(profile.findViewById(R.id.pName).isEnabled());

        // West of UTC the picked day must stay the day shown
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // Typed as MM/dd/yyyy, so this is 5 March 2024.
        pickDate(profile, R.id.pLastDonated, "03/05/2024").performClick();
        // Shown as dd-MM-yyyy. The picker's UTC midnight of 5 March is still 4 March in New York,
        // so reading it in local time would show 04-03-2024.
        assertEquals("05-03-2024", text(R.id.pLastDonated));
        ((EditText) profile.findViewById(R.id.pEmail)).setText("Geeta.R@Mail-2.Example.co.in");
        ((EditText) profile.findViewById(R.id.pPincode)).setText("600041");
        select(profile.findViewById(R.id.pAvail), "Not Available");
        // The email mixes case, dots and a hyphen, and must still pass the email check.
        profile.findViewById(R.id.profileSubmitBtn).performClick();
        waitFor(profile::isFinishing);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());

        MainActivity home = follow(profile, MainActivity.class);
        waitFor(() -> home.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
        // The new pincode on home shows the update reached the server.
        assertEquals("O+ | 9600000001 | 600041", ((TextView) home.findViewById(R.id.donorDetails)).getText().toString());
    }

    @Test
    public void emailAndPincodeChecksGiveTheirToasts() {
        ((EditText) profile.findViewById(R.id.pEmail)).setText("");
        // An empty email is caught first.
        assertEquals("Enter email", toastOnSubmit());
        ((EditText) profile.findViewById(R.id.pEmail)).setText("geeta@");
        assertEquals("Enter valid email", toastOnSubmit());
        ((EditText) profile.findViewById(R.id.pEmail)).setText("geeta@example.com");
        ((EditText) profile.findViewById(R.id.pPincode)).setText("6000a1");
        // Pincode is checked only after the email passes.
        assertEquals("Enter valid PinCode", toastOnSubmit());
    }

    @Test
    public void failedUpdateClosesTheDialogAndSaysSo() {
        TestSupport.serverFailsAllBut();
        profile.findViewById(R.id.profileSubmitBtn).performClick();
        TestSupport.failureShownOn(profile);
    }

    @Test
    public void leavingWhileThePickerIsOnItsWayDoesNotCrash() {
        // A second screen from the same intent, so the screen from setup is not the one torn down.
        ActivityController<ProfileActivity> again = Robolectric.buildActivity(ProfileActivity.class, profile.getIntent()).setup();
        again.get().findViewById(R.id.pLastDonated).performClick();
        // Paused and stopped before the picker's fragment is added.
        again.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker must not be added once the screen has stopped.
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("DATE-PICKER"));
    }
}
