// Stand-in for Firebase Storage (not served here): the common base of UploadTask and
// FileDownloadTask. Task's members all go to a Task from a TaskCompletionSource (play-services-tasks),
// so these tasks work with addOn...Listener, continueWith and kotlinx.coroutines.tasks.await().
package com.google.firebase.storage;

import android.app.Activity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

/**
 * Unlike Firebase's StorageTask, this one has no cancel, pause, resume or progress listeners, and
 * it finishes only through succeed or fail, so isCanceled stays false.
 */
public abstract class StorageTask<R> extends Task<R> {
    private final TaskCompletionSource<R> source = new TaskCompletionSource<>();
    private final Task<R> inner = source.getTask();

    void succeed(R result) { source.setResult(result); }

    void fail(Exception e) { source.setException(e); }

    @Override public boolean isComplete() { return inner.isComplete(); }
    @Override public boolean isSuccessful() { return inner.isSuccessful(); }
    @Override public boolean isCanceled() { return inner.isCanceled(); }
    @Override public R getResult() { return inner.getResult(); }
    @Override public <X extends Throwable> R getResult(Class<X> type) throws X { return inner.getResult(type); }
    @Override public Exception getException() { return inner.getException(); }

    @Override public Task<R> addOnSuccessListener(OnSuccessListener<? super R> l) { inner.addOnSuccessListener(l); return this; }
    @Override public Task<R> addOnSuccessListener(Activity a, OnSuccessListener<? super R> l) { inner.addOnSuccessListener(a, l); return this; }
    @Override public Task<R> addOnSuccessListener(Executor e, OnSuccessListener<? super R> l) { inner.addOnSuccessListener(e, l); return this; }
    @Override public Task<R> addOnFailureListener(OnFailureListener l) { inner.addOnFailureListener(l); return this; }
    @Override public Task<R> addOnFailureListener(Activity a, OnFailureListener l) { inner.addOnFailureListener(a, l); return this; }
    @Override public Task<R> addOnFailureListener(Executor e, OnFailureListener l) { inner.addOnFailureListener(e, l); return this; }
    @Override public Task<R> addOnCompleteListener(OnCompleteListener<R> l) { inner.addOnCompleteListener(t -> l.onComplete(this)); return this; }
    @Override public Task<R> addOnCompleteListener(Activity a, OnCompleteListener<R> l) { inner.addOnCompleteListener(a, t -> l.onComplete(this)); return this; }
    @Override public Task<R> addOnCompleteListener(Executor e, OnCompleteListener<R> l) { inner.addOnCompleteListener(e, t -> l.onComplete(this)); return this; }
    @Override public Task<R> addOnCanceledListener(OnCanceledListener l) { inner.addOnCanceledListener(l); return this; }
    @Override public Task<R> addOnCanceledListener(Activity a, OnCanceledListener l) { inner.addOnCanceledListener(a, l); return this; }
    @Override public Task<R> addOnCanceledListener(Executor e, OnCanceledListener l) { inner.addOnCanceledListener(e, l); return this; }

    @Override public <C> Task<C> continueWith(Continuation<R, C> c) { return inner.continueWith(t -> c.then(this)); }
    @Override public <C> Task<C> continueWith(Executor e, Continuation<R, C> c) { return inner.continueWith(e, t -> c.then(this)); }
    @Override public <C> Task<C> continueWithTask(Continuation<R, Task<C>> c) { return inner.continueWithTask(t -> c.then(this)); }
    @Override public <C> Task<C> continueWithTask(Executor e, Continuation<R, Task<C>> c) { return inner.continueWithTask(e, t -> c.then(this)); }
    @Override public <C> Task<C> onSuccessTask(SuccessContinuation<R, C> c) { return inner.onSuccessTask(c); }
    @Override public <C> Task<C> onSuccessTask(Executor e, SuccessContinuation<R, C> c) { return inner.onSuccessTask(e, c); }
}
