package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

/**
 * One donor as the search and detail calls return it; the keys are the form names of
 * DonorAddRequest.
 */
public class DonorDetailsResponce {

    /**
     * Each field is filled by its SerializedName key, not its Java name. A key missing from the
     * answer leaves its field null.
     */
    @SerializedName("donor_name")
    String name;
    @SerializedName("blood_group")
    String bg;
    @SerializedName("mobile_no")
    String mobile;
    @SerializedName("email")
    String email;
    @SerializedName("pincode")
    String pin;
    /**
     * Kept as the text the server sent, such as 01-01-2024. Nothing here parses it as a date.
     */
    @SerializedName("last_donated")
    String lastDonated;
    /**
     * Free text such as Available or Not Available, compared as strings by its readers.
     */
    @SerializedName("availability")
    String available;
    @SerializedName("donate_plasma")
    String donatePlasma;

    public String getName() {
        return name;
    }

    public String getBg() {
        return bg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPin() {
        return pin;
    }

    public String getLastDonated() {
        return lastDonated;
    }

    public String getAvailable() {
        return available;
    }

    public String getDonatePlasma() {
        return donatePlasma;
    }
}
