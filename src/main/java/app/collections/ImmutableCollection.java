/*
 * Combines Collection with Y4.a_2 under one immutable collection type and adds no methods of its
 * own.
 */
package app.collections;

import java.util.Collection;

public interface ImmutableCollection<E> extends Collection<E>, Y4.a_2 {
}
