/*
 * Contract for producing a random string of the requested length.
 */
package com.hy.sfacer.utils.s3;

public interface KeyGenerator {

    String generateRandomString(int length);
}
