package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

import java.io.File;

/**
 * Stand-in for the AWS S3 client: S3 can't be reached here, so a bucket is a local folder and an
 * object is the file at its key under it. The root folder is the system property sfacer.s3.dir, or
 * s3/ under java.io.tmpdir.
 */
public class AmazonS3Client {

    private final AWSCredentialsProvider credentialsProvider;
    private Region region;
    private S3ClientOptions options;

    /**
     * Connects to nothing, unlike AWS.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setS3ClientOptions(S3ClientOptions options) {
        this.options = options;
    }

    /** The local file that holds the object at key in bucket. */
    public static File objectFile(String bucket, String key) {
        // Not in the AWS SDK: bucket and key map to a local file.
        String root = System.getProperty("sfacer.s3.dir", new File(System.getProperty("java.io.tmpdir"), "s3").getPath());
        return new File(new File(root, bucket), key);
    }
}
