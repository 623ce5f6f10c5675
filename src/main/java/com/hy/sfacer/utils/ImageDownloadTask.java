/*
 * Runs in the background. It saves the HTTP response body to a temporary zip in the cache
 * directory, unpacks it into the image directory through FileUtils.unzip, and deletes the zip on
 * every path. Any IOException along the way makes the result false, including an unzip entry that
 * would land outside the directory.
 */
package com.hy.sfacer.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.hy.sfacer.common.settings.PathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the rating images' archive from the url given to execute and unpacks it into
 * PathConfig.Dirs.IMAGE_DIR, where the images are read by name. The result is whether it worked;
 * an empty url does nothing.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Boolean> {

    @Override
    protected Boolean doInBackground(String... urls) {
        // Called with no arguments, the url is null and the task returns false.
        String url = urls.length > 0 ? urls[0] : null;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File zip = new File(PathConfig.Dirs.CACHE_DIR, "rate_images.zip");
        HttpURLConnection connection = null;
        try {
            // Creates the cache directory and the empty zip before connecting.
            FileUtils.createFile(zip.getPath(), false);
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 gives false; the finally still disconnects and deletes the
            // zip.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(zip);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Both streams are closed before unzip reads the file, so the bytes written are
                // complete.
                out.close();
                in.close();
            }
            FileUtils.unzip(zip.getPath(), PathConfig.Dirs.IMAGE_DIR);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on every path, so no zip is left in the cache.
            zip.delete();
        }
    }
}
