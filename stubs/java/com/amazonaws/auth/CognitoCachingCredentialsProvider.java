package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

/**
 * Stand-in for AWS Cognito's caching credentials provider: Cognito can't be reached here, so it only
 * keeps the identity pool and region it was given.
 */
public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {

    private final String identityPoolId;
    private final Regions region;

    /**
     * Ignores context, which the AWS class uses for its cache.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public String getIdentityPoolId() {
        return identityPoolId;
    }
}
