/*
 * Request body that pairs the user's image and face rectangle with a competitor's image and face
 * rectangle, plus the device and time_limit fields from BaseRequest.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceRect;
import com.hy.sfacer.common.network.model.S3ImageInfo;

public class CompetitionRequest extends BaseRequest {

    @SerializedName("my_img")
    protected S3ImageInfo myImg;

    @SerializedName("my_face_rectangle")
    protected FaceRect myFaceRectangle;

    @SerializedName("competitor_img")
    protected S3ImageInfo competitorImg;

    @SerializedName("competitor_face_rectangle")
    protected FaceRect competitorFaceRectangle;


    /**
     * Nothing is validated; each rectangle is sent as it is, next to its own image under its own
     * key.
     */
    public CompetitionRequest(Context context,
                              S3ImageInfo myImg,
                              FaceRect myFaceRectangle,
                              S3ImageInfo competitorImg,
                              FaceRect competitorFaceRectangle) {
        super(context);
        this.myImg = myImg;
        this.myFaceRectangle = myFaceRectangle;
        this.competitorImg = competitorImg;
        this.competitorFaceRectangle = competitorFaceRectangle;
    }
}
