/*
 * Holds a report entry's key, title, summary, enabled flag, image info, face box and count, all
 * set once by the constructor; with no setters, an instance's values do not change after creation.
 */
package com.hy.sfacer.common.network.model;

public class ReportEntry {

    private String key;
    private String title;
    private String summary;
    private boolean enabled;

    private S3ImageInfo module;
    private FaceRect face;

    private int count;

    public ReportEntry(String key, String title, String summary, boolean enabled, S3ImageInfo module, FaceRect face, int count) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.enabled = enabled;
        this.module = module;
        this.face = face;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public S3ImageInfo getModule() {
        return module;
    }

    public FaceRect getFace() {
        return face;
    }

    public int getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }
}
