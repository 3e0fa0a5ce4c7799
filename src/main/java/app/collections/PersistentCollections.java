/*
 * Static entry points that return a PersistentMap, PersistentList or PersistentSet, each taken
 * from a lettered helper with no arguments.
 */
package app.collections;

public abstract class PersistentCollections {
    public static final PersistentMap persistentMapOf() {
        return O.d_2.x.a();
    }

    public static final PersistentList persistentListOf() {
        return N.l_2.b();
    }

    public static final PersistentSet persistentSetOf() {
        return P.b_2.y.a();
    }
}
