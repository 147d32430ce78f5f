/*
 * Bundles what identifies a key manager: its key type, the output prefix type, a key factory, and
 * a map of primitive factories keyed by class. All four come from the constructor and never
 * change. Three are read through getters, and the map is a public field.
 */
package support;

import java.util.Map;

import keydata.PrefixType;

import keyfactory.KeyFactoryHandle;

public class KeyManagerHandle {
    public final Map<Class<?>, ?> primitiveFactories;
    private final String keyType;
    private final PrefixType prefixType;
    private final KeyFactoryHandle keyFactory;

    public KeyManagerHandle(String keyType, PrefixType prefixType, KeyFactoryHandle keyFactory, Map<Class<?>, ?> primitiveFactories) {
        this.keyType = keyType;
        this.prefixType = prefixType;
        this.keyFactory = keyFactory;
        this.primitiveFactories = primitiveFactories;
    }

    public KeyFactoryHandle keyFactory() {
        return keyFactory;
    }

    public String getKeyType() {
        return keyType;
    }

    public PrefixType getOutputPrefixType() {
        return prefixType;
    }
}
