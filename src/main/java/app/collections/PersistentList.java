/*
 * Immutable list whose add, remove, set and filter methods each return a PersistentList as their
 * result. builder gives a List and Collection whose build turns it back into a PersistentList.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

public interface PersistentList<E> extends ImmutableList<E>, ImmutableCollection<E> {

    public interface PersistentListBuilder<E> extends List<E>, Collection<E>, Y4.b_2 {
        PersistentList<E> build();
    }

    PersistentList addAllElements(Collection collection);

    PersistentList addAt(int index, Object obj);

    PersistentList addElement(Object obj);

    PersistentListBuilder builder();

    PersistentList filter(W4.l_2 function1);

    PersistentList removeAllElements(Collection collection);

    PersistentList removeAt(int index);

    PersistentList removeElement(Object obj);

    PersistentList setAt(int index, Object obj);
}
