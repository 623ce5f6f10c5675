// Stand-in for the vendor config SDK's error (com.sdk.core.error.ContextException).
package com.sdk.core.error;

public class ContextException extends Exception {
    public ContextException(String message) {
        super(message);
    }
}
