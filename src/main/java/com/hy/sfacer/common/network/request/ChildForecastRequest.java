/*
 * Request body for a forecast from two parent faces. For the mother and the father it carries an
 * uploaded image and the face rectangle inside that image, under separate keys. It also carries a
 * gender and an optional ethnicity, plus the device and time_limit fields from BaseRequest.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceRect;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class ChildForecastRequest extends BaseRequest {

    @SerializedName("gender")
    protected String gender;

    @SerializedName("ethnicity")
    protected Integer ethnicity;

    @SerializedName("mother_img")
    protected S3ImageInfo motherImg;

    @SerializedName("mother_face_rectangle")
    protected FaceRect motherFaceRectangle;

    @SerializedName("father_img")
    protected S3ImageInfo fatherImg;

    @SerializedName("father_face_rectangle")
    protected FaceRect fatherFaceRectangle;

    /**
     * Arguments are stored as given with no checks, so each rectangle must describe a face in the
     * image passed beside it, and mother and father must not be swapped.
     */
    public ChildForecastRequest(Context context,
                                String gender,
                                Integer ethnicity,
                                S3ImageInfo motherImg,
                                FaceRect motherFaceRectangle,
                                S3ImageInfo fatherImg,
                                FaceRect fatherFaceRectangle) {

        super(context);
        this.gender = gender;
        this.ethnicity = ethnicity;
        this.motherImg = motherImg;
        this.motherFaceRectangle = motherFaceRectangle;
        this.fatherImg = fatherImg;
        this.fatherFaceRectangle = fatherFaceRectangle;
    }
}
