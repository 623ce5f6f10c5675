/*
 * Holds one download's fixed tag, name, url and directory, plus a downloading flag. The flag is
 * the only field that can change after construction.
 */
package com.hy.sfacer.common.data;

/**
 * One archive to download: its url, the directory it unpacks into (ending with a separator), the
 * name of the unpacked content in that directory, and the tag whose listeners hear of it.
 */
public class DownloadItem {
    private String tag;
    private String name;
    private String url;
    private String directory;
    /**
     * Not set by the constructor, so every new item starts as not downloading.
     */
    private boolean downloading;

    public DownloadItem(String tag, String name, String url, String directory) {
        this.tag = tag;
        this.name = name;
        this.url = url;
        this.directory = directory;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    /**
     * Where the content is unpacked: directory followed by name.
     */
    public String getPath() {
        // Plain string joining with nothing added between the parts. A directory "…/banner/" with
        // name "pack" gives "…/banner/pack", so the directory's trailing separator is what keeps
        // the name from running into it.
        return directory + name;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
