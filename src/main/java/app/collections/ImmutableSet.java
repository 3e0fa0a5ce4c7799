/*
 * Set form of ImmutableCollection, also extending Y4.a_2, with no methods of its own.
 */
package app.collections;

import java.util.Set;

public interface ImmutableSet<E> extends Set<E>, ImmutableCollection<E>, Y4.a_2 {
}
