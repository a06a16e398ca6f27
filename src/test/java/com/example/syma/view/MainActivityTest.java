package com.example.syma.view;

import static android.os.Looper.getMainLooper;
import static com.example.syma.TestSupport.follow;
import static com.example.syma.TestSupport.frames;
import static com.example.syma.TestSupport.homeLoggedInAs;
import static com.example.syma.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.syma.R;
import com.example.syma.TestSupport;
import com.example.syma.utilities.SharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity home;

    @Before
    public void startApp() {
        // Each test starts logged out, with the working server.
        TestSupport.freshInstall();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutHomeShowsAppNameAndOpensDrawer() {
        assertEquals("Syma", text(R.id.donorName));
        assertEquals("Support Your Mates Always", text(R.id.donorDetails));
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.reg_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nav_profile).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nav_logout).getVisibility());

        home.findViewById(R.id.nav_menu).performClick();
        // The drawer opens with an animation, and isDrawerOpen only holds once it has settled.
        frames(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void loggedInHomeShowsTheDonorFromTheServer() {
        TestSupport.registerDonor("Suresh", "O-", "9700000001", "600050", "Available");
        // Replaces the logged-out home built in startApp.
        home = homeLoggedInAs("9700000001");
        // The donor is fetched asynchronously, and the view shows only once the answer is in.
        waitFor(() -> home.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
        assertEquals("Suresh", text(R.id.donorName));
        // Shown as blood group, mobile and pincode joined by " | ".
        assertEquals("O- | 9700000001 | 600050", text(R.id.donorDetails));
        assertEquals(View.GONE, home.findViewById(R.id.reg_login).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_profile).getVisibility());
    }

    @Test
    public void numberNoDonorHasSendsUserToLoginLoggedOut() {
        // No donor has this number, so the server reports no donor for it.
        home = homeLoggedInAs("9799999999");
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The cast picks assertEquals(long, long).
        assertEquals(0, (int) SharePref.getMSharedPref().getLoged());
    }

    @Test
    public void logoutTurnsHomeBackToItsLoggedOutForm() {
        TestSupport.registerDonor("Anil", "O-", "9700000002", "600051", "Available");
        home = homeLoggedInAs("9700000002");
        waitFor(() -> "Anil".equals(text(R.id.donorName)));
        // Checked right away, with no wait, so logout must not depend on a server answer.
        home.findViewById(R.id.nav_logout).performClick();
        assertEquals("Syma", text(R.id.donorName));
        assertEquals(View.VISIBLE, home.findViewById(R.id.reg_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nav_logout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nav_profile).getVisibility());
        assertEquals(0, (int) SharePref.getMSharedPref().getLoged());
        assertEquals("", SharePref.getMSharedPref().getMobileNumber());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        // The first press only warns.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2100 ms is past the two-second window, so the next press warns again instead of exiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Pressed right after the warning, so this one exits.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void donorsItemOpensDonorsScreenWithRegisterLink() {
        home.findViewById(R.id.nav_donors).performClick();
        // follow checks the started screen and consumes its intent.
        DonorLoginActivity donors = follow(home, DonorLoginActivity.class);
        assertEquals("Donors", ((TextView) donors.findViewById(R.id.header_others_title)).getText().toString());
        donors.findViewById(R.id.login_register_btn).performClick();
        follow(donors, RegisterActivity.class);
        // Back only finishes the screen, with nothing new started.
        donors.findViewById(R.id.header_others_back_btn).performClick();
        assertTrue(donors.isFinishing());
    }

    @Test
    public void aboutItemShowsTheHtmlTextAsStyledText() {
        home.findViewById(R.id.nav_about).performClick();
        AboutActivity about = follow(home, AboutActivity.class);
        assertEquals("About us", ((TextView) about.findViewById(R.id.header_others_title)).getText().toString());
        String shown = ((TextView) about.findViewById(R.id.aboutTxt)).getText().toString();
        // No "<" left means the markup was rendered, not shown as raw text.
        assertTrue(shown, shown.startsWith("Who we are") && !shown.contains("<"));
    }

    @Test
    public void locationItemShowsTheAddress() {
        home.findViewById(R.id.nav_location).performClick();
        LocationActivity location = follow(home, LocationActivity.class);
        String shown = ((TextView) location.findViewById(R.id.address)).getText().toString();
        // Exact text, including the line breaks between address lines.
        assertEquals("Syma Blood Donors\n1 Example Street\nExample City 600001\nIndia", shown);
    }

    @Test
    public void sendItemOpensTheSendScreen() {
        home.findViewById(R.id.nav_send).performClick();
        SendActivity send = follow(home, SendActivity.class);
        assertEquals("Send us an Enquiry", ((TextView) send.findViewById(R.id.header_others_title)).getText().toString());
        send.findViewById(R.id.header_others_back_btn).performClick();
        assertTrue(send.isFinishing());
    }
}
