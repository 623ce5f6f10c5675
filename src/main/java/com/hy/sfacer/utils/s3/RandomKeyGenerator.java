/*
 * Implements KeyGenerator by delegating to AmazonS3Utils with the same length.
 */
package com.hy.sfacer.utils.s3;

public class RandomKeyGenerator implements KeyGenerator {

    @Override
    public String generateRandomString(int length) {
        return AmazonS3Utils.generateRandomString(length);
    }
}
