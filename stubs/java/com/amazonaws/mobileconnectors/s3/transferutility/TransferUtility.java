package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AWS's TransferUtility: its transfer service can't run here, so upload copies the file
 * to the client's local folder for the bucket, under the key, and the observer reports the states.
 */
public class TransferUtility {

    private static final AtomicInteger IDS = new AtomicInteger();

    /**
     * Both arguments are ignored; uploads go to AmazonS3Client.objectFile.
     */
    public TransferUtility(AmazonS3Client s3, Context context) {
    }

    /**
     * Copies synchronously before returning, unlike the AWS SDK's background transfer.
     */
    public TransferObserver upload(String bucket, String key, File file) {
        int id = IDS.incrementAndGet();
        File target = AmazonS3Client.objectFile(bucket, key);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new TransferObserver(id, file.length(), null);
        } catch (IOException e) {
            return new TransferObserver(id, file.length(), e);
        }
    }
}
