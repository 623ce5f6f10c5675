/*
 * Checked ad error whose public code and message subclasses fill in.
 */
package com.hy.sfacer.module.ad.error;

public class AdException extends Exception {

    public String errorCode;
    public String errorMessage;


    public AdException(String message) {
        super(message);
    }
}
