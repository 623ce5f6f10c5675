/*
 * Reads, writes, creates, deletes and unpacks files. Every stream is closed in a finally through
 * close, which ignores close errors, so failures surface only from the work itself. readString and
 * unzip share copy, and unzip checks each entry's resolved path against the target directory
 * before writing it.
 */
package com.hy.sfacer.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers on plain paths. Text is read and written as UTF-8.
 */
public class FileUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static boolean exists(String path) {
        // A null path counts as absent rather than throwing.
        return path != null && new File(path).exists();
    }

    /**
     * The file's whole text, or null when it is absent or cannot be read.
     */
    public static String readString(String path) {
        // A directory exists but has no text to read, so it also yields null.
        if (!exists(path) || new File(path).isDirectory()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is buffered in memory before it is decoded.
            copy(in, out);
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            // Read errors are printed and reported as null, the same as a missing file.
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static String readFile(String path) {
        return readString(path);
    }

    /**
     * Creates the parent directories, then the file (or the directory when isDirectory is true),
     * and returns it. An existing file is kept as it is.
     */
    public static File createFile(String path, boolean isDirectory) throws IOException {
        File file = new File(path);
        if (isDirectory) {
            // Makes the directory together with every missing parent.
            file.mkdirs();
            return file;
        }
        File parent = file.getParentFile();
        // The parents come first because createNewFile fails when the parent directory is absent.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            // Skipped for an existing file, so its content stays.
            file.createNewFile();
        }
        return file;
    }

    /**
     * Replaces the file's content with the text.
     */
    public static void writeString(File file, String content) throws IOException {
        // false opens the file for overwrite, so the old content is dropped; a null content leaves
        // an empty file.
        OutputStream out = new FileOutputStream(file, false);
        try {
            out.write((content == null ? "" : content).getBytes(UTF_8));
        } finally {
            close(out);
        }
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Only a regular file is deleted; a directory or a missing path gives false.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the directory with everything in it (or the file at that path).
     */
    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    /**
     * Children are deleted first because File.delete fails on a directory that is not empty. Only
     * the top-level delete decides the result, and a missing file gives false.
     */
    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so a file path goes straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * Unpacks every entry of the zip into destDir, keeping the entries' folders.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The destination exists before any entry is written, so top-level entries have their
        // parent.
        dest.mkdirs();
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links, so an entry "../x" under dest /a/b
                // becomes /a/x and is rejected.
                String destPath = dest.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator is added so that a sibling such as /a/bc does not pass as inside
                // /a/b; entries unpacked before a rejected one stay on disk.
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(target);
                try {
                    // The zip stream reports its end at the close of the current entry, so copy
                    // writes exactly this entry's bytes.
                    copy(zip, out);
                } finally {
                    close(out);
                }
            }
        } finally {
            close(zip);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads in 8 KB chunks until read returns -1; the caller closes both streams.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Close errors are dropped so that they never hide the result or the exception of the work
     * before them.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
