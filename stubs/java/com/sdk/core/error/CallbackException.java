// Stand-in for the vendor config SDK's error (com.sdk.core.error.CallbackException).
package com.sdk.core.error;

public class CallbackException extends Exception {
    public CallbackException(String message) {
        super(message);
    }
}
