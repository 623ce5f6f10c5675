/*
 * Describes one template image: its name, URL, merge rate and face rectangle, plus the stored
 * image's key, etag and size.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateDTO implements Serializable {

    @SerializedName("name") public String name;
    @SerializedName("template_url") public String templateUrl;
    @SerializedName("merge_rate") public int mergeRate;
    @SerializedName("face_rectangle") public FaceRect faceRectangle;
    @SerializedName("s3_key") public String s3Key;
    @SerializedName("etag") public String etag;
    @SerializedName("template_width") public int templateWidth;
    @SerializedName("template_height") public int templateHeight;

    /**
     * Builds a new S3ImageInfo from s3Key, etag, templateWidth and templateHeight, so a template
     * can be used where an image info is expected.
     */
    public S3ImageInfo toImageInfo() {
        return new S3ImageInfo(s3Key, etag, templateWidth, templateHeight);
    }
}
