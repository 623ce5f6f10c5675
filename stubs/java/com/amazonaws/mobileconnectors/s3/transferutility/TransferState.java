package com.amazonaws.mobileconnectors.s3.transferutility;

/** Stand-in for the AWS transfer states the stand-in TransferUtility reports. */
public enum TransferState {
    /**
     * AWS's enum has more states.
     */
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
