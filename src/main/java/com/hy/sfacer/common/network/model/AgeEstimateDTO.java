/*
 * Holds an age-estimate result that Gson fills from the JSON key named on each field. The report
 * id, module and local images come from BaseDTO.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgeEstimateDTO extends BaseDTO implements Serializable {

    @SerializedName("ethnicity") public int ethnicity;
    @SerializedName("gender") public String gender;
    /**
     * originalAge and age are read from separate JSON keys, and each stays 0 if its key is
     * missing.
     */
    @SerializedName("original_age") public int originalAge;
    @SerializedName("age") public int age;
    @SerializedName("old_image_url") public String oldImageUrl;
    @SerializedName("author_s3_image_info") public S3ImageInfo authorS3ImageInfo;
    @SerializedName("author_face_rectangle") public FaceRect authorFaceRectangle;
    @SerializedName("author_image_url") public String authorImageUrl;

}
