// Stand-in for the AndroidX MutableLiveData: a holder of the latest value set.
package androidx.lifecycle;

public class MutableLiveData {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
