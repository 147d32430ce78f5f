// Stand-in for the AndroidX default view model factory: creates a view model by its no-arg constructor.
package androidx.lifecycle;

public class ViewModelProvider {
    public static class Factory {
        public Object create(Class<?> modelClass) {
            try {
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
