/*
 * Gson model for a face's head pose as yaw, roll and pitch angles, nested in FaceInfo, with a
 * toString that prints all three.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeadPose implements Serializable {

    @SerializedName("yaw_angle")
    public double yawAngle;

    @SerializedName("roll_angle")
    public double rollAngle;

    @SerializedName("pitch_angle")
    public double pitchAngle;

    @Override
    public String toString() {
        return "HeadPoseDTO{" + "mYawAngle=" + yawAngle + ", "
                + "mRollAngle=" + rollAngle + ", "
                + "mPitchAngle=" + pitchAngle + '}';
    }
}
