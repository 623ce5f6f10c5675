package com.amazonaws.auth;

/** Stand-in for the AWS SDK's credentials provider type (AWS can't be reached here). */
public interface AWSCredentialsProvider {
}
