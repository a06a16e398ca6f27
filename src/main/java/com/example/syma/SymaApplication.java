package com.example.syma;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no Activity at hand, such as SharePref.
 */
public class SymaApplication extends Application {

    /**
     * Static and set only in onCreate, so it stays null for any code that reads it before the
     * Application is created.
     */
    private static Context symaContext;

    @Override
    public void onCreate() {
        super.onCreate();
        symaContext = getApplicationContext();
    }

    public static Context getSymaContext() {
        return symaContext;
    }
}
