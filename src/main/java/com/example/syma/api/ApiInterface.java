/*
 * Declares the server endpoints as Retrofit calls, with paths resolved against ApiClient.BASE_URL;
 * the form-encoded POST methods send each argument as a named form field, and the GETs take either
 * no input or query parameters. Several paths are reached by more than one method with different
 * field sets and result types, so the method chosen decides both what is sent and how the reply is
 * parsed. The List and model results need a JSON converter such as the Gson one from getRetrofit2.
 */
package com.example.syma.api;

import com.example.syma.model.DonorAddResponce;
import com.example.syma.model.DonorDetailsResponce;
import com.example.syma.model.DonorMainDetailsResponce;
import com.example.syma.model.MobileLoginValidate;
import com.example.syma.model.OtpSendResponce;
import com.example.syma.model.OtpVerifyResponce;
import com.example.syma.model.ProfileUpdateResponce;
import com.example.syma.model.TokenResponce;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {


    @GET("otp/nonce")
    Call<TokenResponce> getOtpToken();

    @GET("donor/verify")
    Call<TokenResponce> getRegisterToken();

    @FormUrlEncoded
    @POST("otp/get")
    Call<OtpSendResponce> getSendOtp(
            @Field(value = "mobile_no") String mobile,
            @Field(value = "nonce") String nonce,
            @Field(value = "sms_type") String sms_type
    );

    @FormUrlEncoded
    @POST("otp/verify")
    Call<OtpVerifyResponce> getVerifyOtp(
            @Field(value = "mobile_no") String mobile,
            @Field(value = "otp") String otp
    );

    @FormUrlEncoded
    @POST("donor/add")
    Call<DonorAddResponce> addRegister(
            @Field(value = "donor_name") String donor_name,
            @Field(value = "blood_group") String blood_group,
            @Field(value = "email") String email,
            @Field(value = "mobile_no") String mobile_no,
            @Field(value = "pincode") String pincode,
            @Field(value = "availability") String availability,
            @Field(value = "last_donated") String last_donated,
            @Field(value = "donate_plasma") String donate_plasma,
            @Field(value = "nonce") String nonce
    );

    /**
     * Same path and fields as getSendOtp plus an integer user_check field, parsed into the same
     * result type.
     */
    @FormUrlEncoded
    @POST("otp/get")
    Call<OtpSendResponce> getLoginSendOtp(
            @Field(value = "mobile_no") String mobile_no,
            @Field(value = "nonce") String nonce,
            @Field(value = "sms_type") String sms_type,
            @Field(value = "user_check") int user_check
    );

    /**
     * Posts to the same path as addRegister but with only the mobile number and nonce, so the
     * other donor fields are absent from the form.
     */
    @FormUrlEncoded
    @POST("donor/add")
    Call<DonorAddResponce> userChecker(
            @Field(value = "mobile_no") String mobile_no,
            @Field(value = "nonce") String nonce
    );

    @GET("blood/groups")
    Call<List<String>> getBloodGroup();

    @FormUrlEncoded
    @POST("donor/get")
    Call<DonorMainDetailsResponce> getDetails(
            @Field(value = "nonce") String nonce,
            @Field(value = "mobile_no") String mobile_no
    );

    /**
     * The donor_id argument is sent under the field name user_id, not donor_id.
     */
    @FormUrlEncoded
    @POST("donor/update")
    Call<ProfileUpdateResponce> profileUpdate(
            @Field(value = "email") String email,
            @Field(value = "mobile_no") String mobile_no,
            @Field(value = "pincode") String pincode,
            @Field(value = "availability") String availability,
            @Field(value = "last_donated") String last_donated,
            @Field(value = "donate_plasma") String donate_plasma,
            @Field(value = "user_id") int donor_id,
            @Field(value = "nonce") String nonce
    );

    /**
     * Pin and blood group go into the URL query string rather than a form body; Retrofit leaves
     * out a query parameter whose value is null.
     */
    @GET("donor/search")
    Call<List<DonorDetailsResponce>> getDonorSearch(
            @Query("pin") String pin,
            @Query("bg") String bg
    );

    /**
     * A third method on the otp/get path, with the same three fields as getSendOtp but parsed into
     * MobileLoginValidate instead.
     */
    @FormUrlEncoded
    @POST("otp/get")
    Call<MobileLoginValidate> mobileLoginValidate(
            @Field("mobile_no") String mobile_no,
            @Field("nonce") String nonce,
            @Field("sms_type") String sms_type
    );

}
