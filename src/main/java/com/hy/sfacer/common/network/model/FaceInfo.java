/*
 * Gson model for one detected face: its box, gender, age, ethnicity code, landmarks and head pose.
 * toFaceRect extracts the box as a FaceRect.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceInfo implements Serializable {

    @SerializedName("face_id")
    public Integer faceId;

    /**
     * The box fields are boxed Integers, so a value absent from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("top")
    public Integer top;

    @SerializedName("left")
    public Integer left;

    @SerializedName("width")
    public Integer width;

    @SerializedName("height")
    public Integer height;

    @SerializedName("gender")
    public String gender;

    @SerializedName("age")
    public String age;

    @SerializedName("ethnicity")
    public int ethnicity;

    @SerializedName("landmark")
    public Landmark landmark;

    @SerializedName("headpose")
    public HeadPose headPose;

    /**
     * Copies the four box references into a new FaceRect, so nulls carry over; landmarks, pose and
     * the other attributes are dropped.
     */
    public FaceRect toFaceRect() {
        FaceRect rect = new FaceRect();
        rect.top = top;
        rect.left = left;
        rect.width = width;
        rect.height = height;
        return rect;
    }

    @Override
    public String toString() {
        return "FaceInfo{" + "mTop=" + top + ", "
                + "mLeft=" + left + ", "
                + "mWidth=" + width + ", "
                + "mHeight=" + height + ", "
                + "mGender='" + gender + '\'' + ", "
                + "mAge='" + age + '\'' + ", "
                + "mEthnicity=" + ethnicity + ", "
                + "mLandmark=" + landmark + ", "
                + "mHeadPose=" + headPose + '}';
    }
}
