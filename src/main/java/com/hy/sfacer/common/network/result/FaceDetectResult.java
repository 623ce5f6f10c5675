/*
 * Response body for face detection: the status from BaseResult plus the face_info list, both
 * printed by toString.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.FaceInfo;

import java.util.List;

public class FaceDetectResult extends BaseResult {

    @SerializedName("face_info")
    public List<FaceInfo> faceInfo;

    @Override
    public String toString() {
        return new StringBuffer("FaceDetectResult{")
                .append("mFactInfoList=").append(faceInfo)
                .append(", mResult=").append(mResult)
                .append('}').toString();
    }
}
