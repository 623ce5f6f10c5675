/* Stand-in for Play services' OnCompleteListener: told when a task is done, either way. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
