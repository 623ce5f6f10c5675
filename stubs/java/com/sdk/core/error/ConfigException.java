// Stand-in for the vendor config SDK's error (com.sdk.core.error.ConfigException).
package com.sdk.core.error;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
