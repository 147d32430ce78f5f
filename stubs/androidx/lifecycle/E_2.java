// Stand-in for the AndroidX lifecycle observer: told each new value.
package androidx.lifecycle;

public interface E_2 {
    void v(Object o);
}
