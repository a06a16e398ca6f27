package com.example.syma.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.syma.view.SendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // Any started AppCompatActivity serves here; it only supplies a themed LayoutInflater.
        AppCompatActivity activity = Robolectric.buildActivity(SendActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Kept by hand, so a binding for a new layout goes untested until it is added here.
        Class<?>[] bindings = {ActivityAboutBinding.class, ActivityDonorloginBinding.class,
                ActivityLocationBinding.class, ActivityLoginBinding.class, ActivityMainBinding.class,
                ActivityProfileBinding.class, ActivityRegisterBinding.class, ActivitySearchDonorBinding.class,
                ActivitySendBinding.class, ActivitySplashScreenBinding.class, AzActivityOtpsBinding.class,
                CustomNavViewBinding.class, DonorCustomBinding.class, DonorDetailsCustomBinding.class,
                ProgressBarBinding.class, ToolbarHomeBinding.class, ToolbarOtherBinding.class};
        for (Class<?> type : bindings) {
            // The static inflate(LayoutInflater), so invoke takes null. A missing method throws
            // NoSuchMethodException, and an inflation error arrives wrapped in
            // InvocationTargetException.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
        }
    }
}
