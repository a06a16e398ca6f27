package com.example.syma;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.example.syma.api.ApiClient;
import com.example.syma.utilities.SharePref;
import com.example.syma.view.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import donorserver.DonorServer;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts the server stand-in once, on loopback, and points ApiClient at it before ApiClient is
 * first used; helps tests wait for the server's answers.
 */
public final class TestSupport {

    /**
     * Built when TestSupport is first loaded, so a test must touch TestSupport before anything
     * creates ApiClient's Retrofit.
     */
    public static final DonorServer SERVER = start();

    private TestSupport() {
    }

    private static DonorServer start() {
        try {
            DonorServer server = new DonorServer(0);
            // Set before start returns, so the property is in place before any test code runs.
            System.setProperty("syma.base.url", server.baseUrl());
            // Retrofit hands its answers to the main looper only on Android's VM, as on a phone
            System.setProperty("java.vm.name", "Dalvik");
            return server;
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception. A failure here becomes
            // ExceptionInInitializerError and fails every test that uses TestSupport.
            throw new UncheckedIOException(e);
        }
    }

    /** Forgets what an earlier test stored, as a fresh install would, and any failing server set up for it. */
    public static void freshInstall() {
        // commit rather than apply, so the cleared preferences are written before the next step
        // reads them.
        SharePref.getMSharedPref().getClearEditor().commit();
        // This field is static and would carry a failing client into the next test unless it is
        // cleared here.
        ApiClient.retrofit2 = null;
    }

    /** From now on the server answers HTTP 500 to every call but the given ones. */
    public static void serverFailsAllBut(String... working) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            for (String call : working) {
                // Matched by path suffix, so "otp/nonce" works under any base path. With no
                // arguments every call fails.
                if (chain.request().url().encodedPath().endsWith(call)) {
                    return chain.proceed(chain.request());
                }
            }
            // Built locally, so the request never reaches the server and the server's state is
            // unchanged.
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(500).message("Server Error").body(ResponseBody.create(null, "")).build();
        }).build();
        // Same base URL and Gson converter as the app, so only the failing answers differ. This
        // lasts until the next freshInstall.
        ApiClient.retrofit2 = new Retrofit.Builder().baseUrl(SERVER.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build();
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        // 300 rounds of 20 ms looper time plus 10 ms real sleep, so it gives up after about 3 s
        // real and 6 s looper time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Picks an entry of a spinner as a user would, and lets its listener hear of it. */
    public static void select(Spinner spinner, String entry) {
        // There is no break, so if an entry appears twice the last match wins. No match makes the
        // waitFor below time out.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(entry)) {
                spinner.setSelection(i);
            }
        }
        // The selection reaches the spinner through the looper, so this waits until the selected
        // item has changed.
        waitFor(() -> entry.equals(spinner.getSelectedItem()));
        // Runs the work the selection listener posted.
        shadowOf(getMainLooper()).idle();
    }

    /** Types a four-digit code into OtpActivity's four boxes. */
    public static void typeCode(Activity otp, String code) {
        // The code needs at least four characters; a shorter one throws
        // StringIndexOutOfBoundsException, and extra characters are ignored.
        int[] boxes = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** Waits for a failed answer to close the progress dialog, and checks the screen said so and stayed. */
    public static void failureShownOn(Activity screen) {
        // Takes the latest dialog to be the progress dialog. If no dialog was ever shown,
        // getLatestDialog gives null and this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server not Connected", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** Opens the date picker from a last-donated field and types a date as MM/dd/yyyy; gives its OK button. */
    public static View pickDate(AppCompatActivity screen, int field, String date) {
        screen.findViewById(field).performClick();
        // Gives the date picker's fragment time to be added before it is looked up by tag.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tag must match the one the screen uses, or this is null and the cast call throws.
        Dialog picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DATE-PICKER")).getDialog();
        // Switches the picker from the calendar to text entry so the date can be typed.
        picker.findViewById(R.id.mtrl_picker_header_toggle).performClick();
        ((TextInputLayout) picker.findViewById(R.id.mtrl_picker_text_input_date)).getEditText().setText(date);
        shadowOf(getMainLooper()).idle();
        // Only returned, not clicked, so the caller decides when to confirm.
        return picker.findViewById(R.id.confirm_button);
    }

    /** Starts the app as a donor who logged in earlier with the given number. */
    public static MainActivity homeLoggedInAs(String mobile) {
        // Stored before the activity is built, so MainActivity sees a logged-in donor when it is
        // created.
        SharePref.getMSharedPref().setLoged(1);
        SharePref.getMSharedPref().setMobileNumber(mobile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Draws frames as the screen would, so that animated views such as the drawer settle. */
    public static void frames(Activity activity) {
        // An offscreen 480 by 800 bitmap to draw into. 20 frames of 50 ms give one second of
        // looper time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the screen that the given one asked for, with the intent it sent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so a second follow for the same
        // start finds nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Registers a donor on the stand-in with its own calls, as another user's phone would. */
    public static void registerDonor(String name, String group, String mobile, String pincode, String availability) {
        // Pulls the nonce out of the JSON text. If the pattern does not match, replaceAll returns
        // the whole answer and that is sent as the nonce.
        String nonce = post("donor/verify", "").replaceAll(".*\"nonce\":\"([^\"]+)\".*", "$1");
        // The mobile number and pincode go unencoded, so they must be plain digits. Email, last
        // donated date and plasma are fixed for every donor.
        post("donor/add", "donor_name=" + encode(name) + "&blood_group=" + encode(group) + "&email=donor%40example.com"
                + "&mobile_no=" + mobile + "&pincode=" + pincode + "&availability=" + encode(availability)
                + "&last_donated=01-01-2024&donate_plasma=Yes&nonce=" + nonce);
    }

    private static String post(String call, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.baseUrl() + call).openConnection();
            // Writing a body turns the default GET into a POST.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, which surfaces as
            // UncheckedIOException.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String encode(String value) {
        // Form encoding, for example "Not Available" becomes Not+Available and "A+" becomes A%2B.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
