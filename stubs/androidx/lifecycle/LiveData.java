// Stands in for AndroidX's LiveData (lifecycle-livedata-core): a value that tells its observers of
// each change. An observer bound to an owner is told until the owner is destroyed. B_2 is this
// class under the names the folder browser calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> extends B_2 {
    private T value;
    private final Map<Observer<? super T>, w_2> observers = new LinkedHashMap<>();

    public T getValue() {
        return this.value;
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, w_2> entry : new ArrayList<>(this.observers.entrySet())) {
            if (active(entry.getValue())) {
                entry.getKey().onChanged(value);
            }
        }
    }

    public void observe(w_2 owner, Observer<? super T> observer) {
        this.observers.put(observer, owner);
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

    @Override
    public Object c() {
        return getValue();
    }

    @Override
    public void d(C_2 observer) {
        observeForever((Observer) observer);
    }

    @Override
    public void e(C_2 observer) {
        removeObserver((Observer) observer);
    }

    private static boolean active(w_2 owner) {
        return !(owner instanceof LifecycleOwner) || ((LifecycleOwner) owner).getLifecycle().d != Lifecycle.State.DESTROYED;
    }
}
