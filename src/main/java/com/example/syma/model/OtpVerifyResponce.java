/*
 * Gson response model mapping the JSON "status" value to otpStatus as a String.
 */
package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

public class OtpVerifyResponce {

    @SerializedName("status")
    String otpStatus;

    public String getOtpStatus() {
        return otpStatus;
    }

    public void setOtpStatus(String otpStatus) {
        this.otpStatus = otpStatus;
    }
}
