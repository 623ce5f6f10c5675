package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Stand-in for the AWS transfer observer. The stand-in transfer has finished when the observer is
 * handed out, so setting a listener reports the states it went through, in order.
 */
public class TransferObserver {

    private final int id;
    private final long bytesTotal;
    private final Exception error;

    TransferObserver(int id, long bytesTotal, Exception error) {
        this.id = id;
        this.bytesTotal = bytesTotal;
        this.error = error;
    }

    public int getId() {
        return id;
    }

    /**
     * Calls back at once, in order; the AWS observer registers the listener for later updates.
     */
    public void setTransferListener(TransferListener listener) {
        listener.onStateChanged(id, TransferState.IN_PROGRESS);
        if (error != null) {
            listener.onError(id, error);
            listener.onStateChanged(id, TransferState.FAILED);
            return;
        }
        listener.onProgressChanged(id, bytesTotal, bytesTotal);
        listener.onStateChanged(id, TransferState.COMPLETED);
    }
}
