/* Stand-in for Firebase Remote Config's settings object and its builder (no setting is used). */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    /**
     * This builder has no setters, unlike the SDK's builder, which sets fetch options.
     */
    public static final class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
