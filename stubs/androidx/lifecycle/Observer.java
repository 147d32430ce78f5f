// Stand-in for the AndroidX lifecycle observer: told each new value.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object o);
}
