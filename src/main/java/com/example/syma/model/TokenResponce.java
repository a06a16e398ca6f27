/*
 * Gson response model reading the JSON "nonce" value into otpToken.
 */
package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponce {

    @SerializedName("nonce")
    String otpToken;

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}
