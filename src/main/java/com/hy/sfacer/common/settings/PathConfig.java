package com.hy.sfacer.common.settings;

import com.hy.sfacer.SFaceApplication;

import java.io.File;

/**
 * Where the app keeps its files. Each directory path is absolute and ends with a separator, so a
 * name can be appended directly.
 */
public class PathConfig {

    public static class Dirs {
        /**
         * These constants resolve when Dirs is first used, so the application instance must
         * already exist by then. The http directory sits under the cache directory; the others sit
         * under the files directory.
         */
        public static final String CACHE_DIR = dir(SFaceApplication.getInstance().getCacheDir(), "http");
        public static final String BANNER_DIR = dir(SFaceApplication.getInstance().getFilesDir(), "banner");
        public static final String VIDEO_DIR = dir(SFaceApplication.getInstance().getFilesDir(), "video");
        public static final String IMAGE_DIR = dir(SFaceApplication.getInstance().getFilesDir(), "image");

        private static String dir(File root, String name) {
            // Only builds a path string and does not create the directory. A root "…/files" with
            // "image" gives "…/files/image/".
            return new File(root, name).getAbsolutePath() + File.separator;
        }
    }
}
