/*
 * Gson request body for adding a blood donor. Each field is sent under the JSON key in its
 * SerializedName annotation, and every value, including dates and yes/no choices, is a String.
 */
package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

public class DonorAddRequest {

    /**
     * The JSON keys, not the Java field names, define the wire format. Renaming a field is
     * harmless, but changing an annotation value changes what the server receives.
     */
    @SerializedName("donor_name")
    String donorName;
    @SerializedName("blood_group")
    String donorBG;
    @SerializedName("email")
    String donorEmail;
    @SerializedName("mobile_no")
    String donorMobile;
    @SerializedName("pincode")
    String donorPincode;
    /**
     * Availability, last-donated and plasma values go out as whatever text the caller sets. No
     * format or range is enforced here.
     */
    @SerializedName("availability")
    String donorAvailablity;
    @SerializedName("last_donated")
    String donorLastDonated;
    @SerializedName("donate_plasma")
    String donorDonatePlasma;
    /**
     * Sent under the same "nonce" key that TokenResponce reads into otpToken. With Gson's default
     * settings, a field left null is omitted from the JSON entirely.
     */
    @SerializedName("nonce")
    String donorToken;

    public String getDonorName() {
        return donorName;
    }

    public void setDonorName(String donorName) {
        this.donorName = donorName;
    }

    public String getDonorBG() {
        return donorBG;
    }

    public void setDonorBG(String donorBG) {
        this.donorBG = donorBG;
    }

    public String getDonorEmail() {
        return donorEmail;
    }

    public void setDonorEmail(String donorEmail) {
        this.donorEmail = donorEmail;
    }

    public String getDonorMobile() {
        return donorMobile;
    }

    public void setDonorMobile(String donorMobile) {
        this.donorMobile = donorMobile;
    }

    public String getDonorPincode() {
        return donorPincode;
    }

    public void setDonorPincode(String donorPincode) {
        this.donorPincode = donorPincode;
    }

    public String getDonorAvailablity() {
        return donorAvailablity;
    }

    public void setDonorAvailablity(String donorAvailablity) {
        this.donorAvailablity = donorAvailablity;
    }

    public String getDonorLastDonated() {
        return donorLastDonated;
    }

    public void setDonorLastDonated(String donorLastDonated) {
        this.donorLastDonated = donorLastDonated;
    }

    public String getDonorDonatePlasma() {
        return donorDonatePlasma;
    }

    public void setDonorDonatePlasma(String donorDonatePlasma) {
        this.donorDonatePlasma = donorDonatePlasma;
    }

    public String getDonorToken() {
        return donorToken;
    }

    public void setDonorToken(String donorToken) {
        this.donorToken = donorToken;
    }
}
