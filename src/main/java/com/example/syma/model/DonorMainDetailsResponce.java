package com.example.syma.model;

import com.google.gson.annotations.SerializedName;

/**
 * A donor with its id; status is "error" when no donor has the number asked for.
 */
public class DonorMainDetailsResponce extends DonorDetailsResponce {

    /**
     * A primitive, so an answer without an id leaves 0 here rather than null.
     */
    @SerializedName("id")
    int id;
    @SerializedName("status")
    String status;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
