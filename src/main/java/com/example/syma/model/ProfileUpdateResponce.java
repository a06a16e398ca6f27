package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

/**
 * The result is "success", or "No data" when no donor has the given id.
 */
public class ProfileUpdateResponce {

    /**
     * Readers must compare exact strings. A missing key leaves this null.
     */
    @SerializedName("result")
    String result;

    public String getResult() {
        return result;
    }
}
