/*
 * Gson request body for an age forecast, carrying the device fields from BaseRequest. It holds the
 * uploaded image and the face rectangle within it, plus gender, optional ethnicity, the current
 * and target ages and a save_report flag. The constructor copies its arguments unchanged except
 * the target age, which is replaced when it is below the original age.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceRect;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class AgeForecastRequest extends BaseRequest {

    @SerializedName("image")
    protected S3ImageInfo image;

    @SerializedName("face_rectangle")
    protected FaceRect faceRectangle;

    @SerializedName("gender")
    protected String gender;

    @SerializedName("original_age")
    protected Integer originalAge;

    @SerializedName("age")
    protected Integer age;

    @SerializedName("ethnicity")
    protected Integer ethnicity;

    @SerializedName("save_report")
    protected boolean saveReport;


    public AgeForecastRequest(Context context,
                              S3ImageInfo image,
                              FaceRect faceRectangle,
                              int originalAge,
                              int age,
                              String gender,
                              Integer ethnicity,
                              boolean saveReport) {
        super(context);
        this.image = image;
        this.faceRectangle = faceRectangle;
        this.gender = gender;
        // Set before the age check, because the fallback below reads this.originalAge.
        this.originalAge = originalAge;

        // a target age below the original one falls back to 30 years ahead
        if (age < originalAge) {
            // With originalAge 40 and age 35 this sends 70; with age 40 or above, the given age is
            // kept.
            this.age = this.originalAge + 30;
        } else {
            this.age = age;
        }

        this.ethnicity = ethnicity;
        this.saveReport = saveReport;
    }

}
