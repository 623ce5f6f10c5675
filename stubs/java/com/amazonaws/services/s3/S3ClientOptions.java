package com.amazonaws.services.s3;

/** Stand-in for the AWS SDK's S3 client options: the accelerate flag the app sets. */
public class S3ClientOptions {

    /**
     * Only the accelerate flag; AWS's options hold more.
     */
    private final boolean accelerateModeEnabled;

    private S3ClientOptions(boolean accelerateModeEnabled) {
        this.accelerateModeEnabled = accelerateModeEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isAccelerateModeEnabled() {
        return accelerateModeEnabled;
    }

    public static class Builder {
        private boolean accelerateModeEnabled;

        public Builder setAccelerateModeEnabled(boolean enabled) {
            this.accelerateModeEnabled = enabled;
            return this;
        }

        public S3ClientOptions build() {
            return new S3ClientOptions(accelerateModeEnabled);
        }
    }
}
