// Stands in for AndroidX's LiveData (lifecycle-livedata-core): a value that tells its observers of
// each change. An observer bound to an owner is told until the owner is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private T value;
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();

    public T getValue() {
        return this.value;
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new ArrayList<>(this.observers.entrySet())) {
            if (active(entry.getValue())) {
                entry.getKey().onChanged(value);
            }
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        this.observers.put(observer, owner);
        // A non-null value is replayed at once, whatever state the owner is in.
        if (this.value != null) {
            observer.onChanged(this.value);
        }
    }

    public void observeForever(Observer<? super T> observer) {
        observe(null, observer);
    }

    public void removeObserver(Observer<? super T> observer) {
        this.observers.remove(observer);
    }

    private static boolean active(LifecycleOwner owner) {
        // Any owner not yet destroyed counts as active; AndroidX needs it at least STARTED.
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
