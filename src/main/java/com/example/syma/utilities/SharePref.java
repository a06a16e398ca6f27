/*
 * Wraps one private SharedPreferences file, named after the app package, behind typed getters and
 * setters. A single lazily created instance built from the application context is reached through
 * getMSharedPref. Each setter opens an editor, puts one value and applies it. Each getter reads
 * with a fixed default, so values persist across launches and a never-set key returns its default.
 */
package com.example.syma.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.syma.SymaApplication;

public class SharePref {
    /**
     * Created on first use by getMSharedPref and kept for the life of the process.
     */
    private static SharePref mInstance;
    private SharedPreferences mPreference;

    /**
     * These strings are the keys on disk. Changing one makes previously saved values unreachable
     * under the new key.
     */
    private static final String SESSION_GOT = "SESSION_GOT";
    private static final String SESSION_VALUE = "SESSION_VALUE";
    private static final String FATHERCODE = "FATHERCODE";
    private static final String FATHER_PHONE = "FATHER_PHONE";
    private static final String STUDENT_NAME = "STUDENT_NAME";
    private static final String STUDENT_IMAGE = "STUDENT_IMAGE";
    private static final String NETWORK_FLAG= "NETWORK_FLAG";
    private static final String NOTIFICATION_TOKEN= "NOTIFICATION_TOKEN";
    private static final String NOTIFICATION_STATUS = "NOTIFICATION_STATUS";
    private static final String PERMISSION_GRANTED = "PERMISSION_GRANTED";
    private static final String LOGED = "LOGED";

    private static final String SELECTED_DIS = "SELECTED_DIS";
    private static final String SELECTED_AMOUNT = "SELECTED_AMOUNT";

    private static final String MOBILE_NUMBER= "MOBILE_NUMBER";
    private static final String TOKEN= "TOKEN";
    private static final String OTP_TOKEN= "OTP_TOKEN";
    private static final String REGISTER_TOKEN= "REGISTER_TOKEN";

    /**
     * Using the package name as the file name means every instance reads and writes the same
     * preference file.
     */
    public SharePref(Context appContext) {
        mPreference = appContext.getSharedPreferences(
                appContext.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Uses the application context, so the stored instance holds no activity. SymaApplication must
     * supply its context before the first call.
     */
    public static SharePref getMSharedPref() {
        if (mInstance == null)
            mInstance = new SharePref(SymaApplication.getSymaContext());
        return mInstance;
    }

    public SharedPreferences.Editor getEditor() {
        return mPreference.edit();
    }

    /**
     * Only queues a clear of every key. Nothing is removed until the caller calls apply or commit
     * on the returned editor, and puts on that same editor survive the clear.
     */
    public SharedPreferences.Editor getClearEditor() {
        return mPreference.edit().clear();
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a set already sees the new value.
     */
    public void setSessionGot(int sessionGot) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(SESSION_GOT, sessionGot);
        editor.apply();
    }

    /**
     * Returns 0 when never set, like the other int getters except getNotificationStatus and
     * getNetworkFlag.
     */
    public Integer getSessionGot() {
        return mPreference.getInt(SESSION_GOT, 0);
    }

    public void setSessionValue(int sessionValue) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(SESSION_VALUE, sessionValue);
        editor.apply();
    }

    public Integer getSessionValue() {
        return mPreference.getInt(SESSION_VALUE, 0);
    }

    public void setMobileNumber(String mobileNumber) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(MOBILE_NUMBER, mobileNumber);
        editor.apply();
    }

    public String getMobileNumber() {
        return mPreference.getString(MOBILE_NUMBER, "");
    }

    public void setSelectedDis(int selectedDis) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(SELECTED_DIS, selectedDis);
        editor.apply();
    }

    public Integer getSelectedDis() {
        return mPreference.getInt(SELECTED_DIS, 0);
    }

    public void setSelectedAmount(int selectedAmount) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(SELECTED_AMOUNT, selectedAmount);
        editor.apply();
    }

    public Integer getSelectedAmount() {
        return mPreference.getInt(SELECTED_AMOUNT, 0);
    }

    /**
     * The notification open status is stored under the PERMISSION_GRANTED key. Any code reading
     * that key directly sees this value.
     */
    public void setNotificationOpenStatus(int notificationOpenStatus) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(PERMISSION_GRANTED, notificationOpenStatus);
        editor.apply();
    }

    public Integer getNotificationOpenStatus() {
        return mPreference.getInt(PERMISSION_GRANTED, 0);
    }

    public void setNotificationStatus(int notificationStatus) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(NOTIFICATION_STATUS, notificationStatus);
        editor.apply();
    }

    /**
     * Defaults to -1 rather than 0, so a caller can tell "never set" from a stored 0.
     */
    public Integer getNotificationStatus() {
        return mPreference.getInt(NOTIFICATION_STATUS, -1);
    }

    public void setNetworkFlag(int networkFlag) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(NETWORK_FLAG, networkFlag);
        editor.apply();
    }

    /**
     * Defaults to -1 rather than 0, so a caller can tell "never set" from a stored 0.
     */
    public Integer getNetworkFlag() {
        return mPreference.getInt(NETWORK_FLAG, -1);
    }

    public void setNotificationToken(String notificationToken) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(NOTIFICATION_TOKEN, notificationToken);
        editor.apply();
    }

    public String getNotificationToken() {
        return mPreference.getString(NOTIFICATION_TOKEN, "");
    }

    public void setFathercode(String fathercode) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(FATHERCODE, fathercode);
        editor.apply();
    }

    public String getFathercode() {
        return mPreference.getString(FATHERCODE, "");
    }

    /**
     * The student phone is stored under the FATHER_PHONE key, which no other accessor uses.
     */
    public void setStudentphone(String studentphone) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(FATHER_PHONE, studentphone);
        editor.apply();
    }

    public String getStudentphone() {
        return mPreference.getString(FATHER_PHONE, "");
    }

    public void setStudentname(String studentname) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(STUDENT_NAME, studentname);
        editor.apply();
    }

    public String getStudentname() {
        return mPreference.getString(STUDENT_NAME, "");
    }

    public void setStudentimage(String studentimage) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(STUDENT_IMAGE, studentimage);
        editor.apply();
    }

    public String getStudentimage() {
        return mPreference.getString(STUDENT_IMAGE, "");
    }

    /**
     * Stored as an int; the value a caller writes is whatever getLoged later returns, with 0 when
     * unset.
     */
    public void setLoged(int loged) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(LOGED, loged);
        editor.apply();
    }

    public Integer getLoged() {
        return mPreference.getInt(LOGED, 0);
    }

    public void setAccessToken(String token) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    /**
     * String getters return "" when unset, so callers check for emptiness rather than null.
     */
    public String getAccessToken() {
        return mPreference.getString(TOKEN,"");
    }

    public void setOtpToken(String otpToken) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(OTP_TOKEN, otpToken);
        editor.apply();
    }

    public String getOtpToken() {
        return mPreference.getString(OTP_TOKEN,"");
    }

    /**
     * Stored under REGISTER_TOKEN, separate from OTP_TOKEN.
     */
    public void setRegisterToken(String registerToken) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(REGISTER_TOKEN, registerToken);
        editor.apply();
    }

    public String getRegisterToken() {
        return mPreference.getString(REGISTER_TOKEN,"");
    }

}
