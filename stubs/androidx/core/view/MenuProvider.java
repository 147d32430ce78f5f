// Stand-in for the AndroidX menu provider: only its type is used here.
package androidx.core.view;

public interface MenuProvider {
}
