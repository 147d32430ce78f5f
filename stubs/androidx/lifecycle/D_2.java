// Stand-in for the AndroidX LiveData: a value holder that tells its observers each value set.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class D_2 {
    private final List<E_2> observers = new CopyOnWriteArrayList<>();
    private Object value;

    public void observe(E_2 observer) {
        observers.add(observer);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        for (E_2 observer : observers) {
            observer.v(value);
        }
    }
}
