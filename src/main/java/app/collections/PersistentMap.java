/*
 * Map counterpart: builder returns a Map whose build yields a PersistentMap.
 */
package app.collections;

import java.util.Map;

public interface PersistentMap<K, V> extends Map<K, V>, Y4.a_2 {

    public interface PersistentMapBuilder<K, V> extends Map<K, V>, Y4.c_2 {
        PersistentMap<K, V> build();
    }

    PersistentMapBuilder builder();
}
