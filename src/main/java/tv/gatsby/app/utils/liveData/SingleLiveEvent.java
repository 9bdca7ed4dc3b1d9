package tv.gatsby.app.utils.liveData;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (navigation, messages): each value set is delivered once, to one
 * observer, and is not replayed to an observer that subscribes later (e.g. after rotation).
 * Written in Java so that Kotlin observers of an event fired by call() (a null value, as for
 * SingleLiveEvent<Void>) take the value as a platform type.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, t -> {
            // Only the first observer to see a pending value gets it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    /** postValue ends up here on the main thread, so posted values are single events too. */
    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    /** Fires the event without a value, for events such as SingleLiveEvent<Void>. */
    @MainThread
    public void call() {
        setValue(null);
    }
}
