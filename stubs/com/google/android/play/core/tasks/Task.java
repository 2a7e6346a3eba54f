// Stand-in for Play Core's Task, already complete (b = addOnSuccessListener: called at once).
package com.google.android.play.core.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> b(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
