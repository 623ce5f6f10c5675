package com.hy.sfacer.stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.HttpUrl;
import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's download host (a replacement, not the real service): GET
 * http://download.example/<dir>/<name>.zip answers a zip built at request time from the files
 * under stubdata/<dir>/ (the home banners' banner_content.json, the subscription video folder), with
 * their paths relative to that folder. A folder that is not there gets 404. dispatch answers null
 * for any other host.
 */
public class DownloadHosts {

    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        if (url == null || !url.host().equals("download.example")) {
            return null;
        }
        String[] path = url.encodedPath().substring(1).split("/");
        URL folder = path.length == 2 && path[1].endsWith(".zip") ? DownloadHosts.class.getResource("/stubdata/" + path[0]) : null;
        if (folder == null) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                File root = new File(folder.toURI());
                add(zip, root, root);
            }
            return new MockResponse().setHeader("Content-Type", "application/zip")
                    .setBody(new Buffer().write(bytes.toByteArray()));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static void add(ZipOutputStream zip, File root, File file) throws IOException {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                add(zip, root, child);
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/')));
        zip.write(Files.readAllBytes(file.toPath()));
        zip.closeEntry();
    }
}
