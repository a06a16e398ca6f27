package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

/**
 * The result is "success" or "error"; an error carries its reason under the key message.
 */
public class DonorAddResponce {

    @SerializedName("result")
    String result;
    /**
     * Gson fills this from the key message, not from the field name, so renaming the field keeps
     * the mapping.
     */
    @SerializedName("message")
    String responceMessage;

    public String getResult() {
        return result;
    }

    public String getResponceMessage() {
        return responceMessage;
    }
}
