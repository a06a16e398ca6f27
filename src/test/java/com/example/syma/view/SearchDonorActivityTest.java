/*
 * Robolectric tests of the donor search screen: filtering by blood group and optional pincode, the
 * input checks, the details sheet and dial intent for a logged-in user, and the login and OTP
 * detour a logged-out user must take before the sheet opens. openSearch gives each test a fresh
 * install and a new SearchDonorActivity, then waits until the group spinner has its adapter. The
 * helpers share the activity and groups fields, and listedNames and openDetails read rows of the
 * result list.
 */
package com.example.syma.view;

import static com.example.syma.TestSupport.SERVER;
import static com.example.syma.TestSupport.follow;
import static com.example.syma.TestSupport.registerDonor;
import static com.example.syma.TestSupport.select;
import static com.example.syma.TestSupport.typeCode;
import static com.example.syma.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchDonorActivityTest {

    SearchDonorActivity activity;
    Spinner groups;

    @Before
    public void openSearch() {
        TestSupport.freshInstall();
        activity = Robolectric.buildActivity(SearchDonorActivity.class).setup().get();
        groups = activity.findViewById(R.id.spinner_bloodGroup);
        // Selecting a group needs the adapter, and the first test checks its first item, so
        // nothing runs until the adapter is set.
        waitFor(() -> groups.getAdapter() != null);
    }

    private void search(String group, String pincode) {
        select(groups, group);
        ((EditText) activity.findViewById(R.id.pincodetxt)).setText(pincode);
        activity.findViewById(R.id.donorSearchBtn).performClick();
    }

    private List<String> listedNames() {
        RecyclerView list = activity.findViewById(R.id.recycler_searchDonor);
        // Waits for the header and at least one row, then reads only the rows the RecyclerView has
        // laid out as children, not the adapter's full count, so a long result could come back cut
        // to the visible rows.
        waitFor(() -> activity.findViewById(R.id.headerView).getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.donorName)).getText().toString());
        }
        return names;
    }

    private Dialog openDetails() {
        RecyclerView list = activity.findViewById(R.id.recycler_searchDonor);
        // Always clicks the first row; the dialog returned is simply the latest one shown, and the
        // logged-out test ignores it.
        list.getChildAt(0).findViewById(R.id.donorDetailsBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String sheetText(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsOnlyAvailableDonorsOfTheGroupAndPincode() {
        // Item 0 is a prompt, not a blood group.
        assertEquals("Select Blood Group", groups.getAdapter().getItem(0));
        registerDonor("Ravi", "AB-", "9100000001", "560011", "Available");
        registerDonor("Meena", "AB-", "9100000002", "560012", "Available");
        registerDonor("Kiran", "AB-", "9100000003", "560011", "Not Available");
        registerDonor("Tara", "O-", "9100000004", "560011", "Available");

        // An empty pincode searches the whole group: Kiran is left out as Not Available and Tara
        // as O-, and the two rows keep registration order.
        search("AB-", "");
        assertEquals(List.of("Ravi", "Meena"), listedNames());

        search("AB-", "560011");
        // The earlier two rows stay on screen until the new reply lands, so the test waits on the
        // size before comparing; 560011 leaves only Ravi, because Meena is at 560012.
        waitFor(() -> listedNames().size() == 1);
        assertEquals(List.of("Ravi"), listedNames());
    }

    @Test
    public void pincodeMustHaveSixDigitsAndAGroupMustBeChosen() {
        // With no group chosen, the group toast comes first; the next search then fails because a
        // five-digit pincode breaks the six-digit rule.
        activity.findViewById(R.id.donorSearchBtn).performClick();
        assertEquals("Select Blood Group", ShadowToast.getTextOfLatestToast());
        search("AB-", "56001");
        assertEquals("Enter Valid Pincode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserSeesAllDetailsAndDialsTheNumber() {
        // Marks the user as logged in, which sends openDetails straight to the sheet; the
        // logged-out test below shows the other path.
        SharePref.getMSharedPref().setLoged(1);
        registerDonor("Devi", "B-", "9100000011", "560021", "Available");
        search("B-", "560021");
        assertEquals(List.of("Devi"), listedNames());

        Dialog sheet = openDetails();
        assertTrue(sheet.isShowing());
        // Email, last donated date and plasma are not arguments of registerDonor, so these are
        // whatever that helper stores for every donor.
        assertEquals(List.of("Devi", "B-", "9100000011", "donor@example.com", "560021", "01-01-2024", "Available", "Yes"),
                List.of(sheetText(sheet, R.id.donorName), sheetText(sheet, R.id.bgroup), sheetText(sheet, R.id.mobile),
                        sheetText(sheet, R.id.email), sheetText(sheet, R.id.pincode), sheetText(sheet, R.id.lastDonatedDetails),
                        sheetText(sheet, R.id.availability), sheetText(sheet, R.id.donatePlasma)));

        sheet.findViewById(R.id.mobile).performClick();
        // Tapping the mobile text opens the dialer with the number, an ACTION_DIAL intent with a
        // tel: URI, rather than placing the call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:9100000011"), dial.getData());
    }

    @Test
    public void loggedOutUserVerifiesOwnNumberBeforeSeeingDetails() {
        // Without setLoged, the details button leads to login instead of the sheet.
        registerDonor("Arun", "A-", "9100000021", "560031", "Available");
        search("A-", "560031");
        assertEquals(List.of("Arun"), listedNames());
        openDetails();

        LoginActivity login = follow(activity, LoginActivity.class);
        // The title shows that login was reached from the search screen.
        assertEquals("Blood Donor Search", ((TextView) login.findViewById(R.id.screenTitle)).getText().toString());
        ((EditText) login.findViewById(R.id.mobileNum)).setText("9200000001");
        // The searcher verifies their own number, 9200000001, not the donor's, and it belongs to
        // no registered donor.
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);

        OtpActivity otp = follow(login, OtpActivity.class);
        typeCode(otp, SERVER.sentCode("9200000001"));
        otp.findViewById(R.id.otp_confirm_btn).performClick();
        waitFor(otp::isFinishing);

        // Back on the same search activity, the list is still shown, and the same first-row button
        // now opens the sheet.
        Dialog sheet = openDetails();
        assertTrue(sheet.isShowing());
        assertEquals("9100000021", sheetText(sheet, R.id.mobile));
    }
}
