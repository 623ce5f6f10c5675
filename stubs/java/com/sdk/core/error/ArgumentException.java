// Stand-in for the vendor config SDK's error (com.sdk.core.error.ArgumentException).
package com.sdk.core.error;

public class ArgumentException extends Exception {
    public ArgumentException(String message) {
        super(message);
    }
}
