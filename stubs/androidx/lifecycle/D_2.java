// Stand-in for the AndroidX LiveData: a holder of the latest value set.
package androidx.lifecycle;

public class D_2 {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
