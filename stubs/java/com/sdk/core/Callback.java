// Stand-in for the vendor config SDK's callback (com.sdk.core.Callback).
package com.sdk.core;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
