// Stand-in for an AppCompat widget interface: only its type is used here.
package androidx.appcompat.widget;

public interface p {
}
