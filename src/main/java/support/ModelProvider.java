/*
 * Looks up a model in a ViewModelStore by key and builds one through the factory only when needed.
 */
package support;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import lang.ClassRef;
import viewmodel.ModelExtras;

public class ModelProvider {
    private final ViewModelStore store;
    private final ViewModelProvider.Factory factory;

    public ModelProvider(ViewModelStore store, ViewModelProvider.Factory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * A stored entry is reused only if it is an instance of the requested class. Otherwise,
     * including when nothing is stored, the factory builds a new model, which replaces the entry
     * under the same key.
     */
    public Object get(ClassRef classRef, String key) {
        Object model = store.get(key);
        if (!classRef.javaClass.isInstance(model)) {
            model = factory.create(classRef.javaClass);
            store.put(key, model);
        }
        return model;
    }
}
