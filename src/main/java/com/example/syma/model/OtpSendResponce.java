package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

/**
 * The result is "success" or "error"; the status code sits in the nested data object.
 */
public class OtpSendResponce {

    @SerializedName("result")
    String result;
    /**
     * Null when the answer has no data object, so check it before calling getStatusCode.
     */
    @SerializedName("data")
    OtpSendResponceData otpSendResponceData;

    public String getResult() {
        return result;
    }

    public OtpSendResponceData getOtpSendResponceData() {
        return otpSendResponceData;
    }

    public static class OtpSendResponceData {

        /**
         * A primitive, so a missing status_code reads as 0.
         */
        @SerializedName("status_code")
        int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }
}
