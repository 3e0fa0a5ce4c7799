/*
 * Defines an immutable List type together with ImmutableSubList, a view over a range of another
 * ImmutableList. The view stores the parent list and two offsets. Each get is turned into a parent
 * index, and subList creates a new view over the same parent.
 */
package app.collections;

import java.util.List;

public interface ImmutableList<E> extends List<E>, ImmutableCollection<E>, Y4.a_2 {
    // Read-only view of the range [fromIndex, toIndex) of another immutable list
    final class ImmutableSubList<E> extends L4.b_2<E> implements ImmutableList<E> {

        /**
         * Assigned once in the constructor as toIndex minus fromIndex. b returns it, and get and
         * subList pass it to Q.d_2 in place of the parent's size.
         */
        private int size;

        private final ImmutableList<E> list;

        private final int fromIndex;

        private final int toIndex;

        public ImmutableSubList(ImmutableList<E> list, int fromIndex, int toIndex) {
            this.list = list;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            Q.d_2.c(fromIndex, toIndex, list.size());
            this.size = toIndex - fromIndex;
        }

        @Override
        public ImmutableList<E> subList(int fromIndex, int toIndex) {
            Q.d_2.c(fromIndex, toIndex, this.size);
            // Offsets both bounds by this view's fromIndex and keeps the original parent, so
            // nested views never stack. Example: a view over 2..7 asked for 1..3 becomes a view
            // over 3..5 of the same parent.
            return new ImmutableSubList<>(this.list, fromIndex + this.fromIndex, this.fromIndex + toIndex);
        }

        @Override
        public int b() {
            return this.size;
        }

        @Override
        public E get(int index) {
            Q.d_2.a(index, this.size);
            // Index 0 maps to the parent's fromIndex, so with fromIndex 2, get(1) reads parent
            // index 3.
            return (E) this.list.get(this.fromIndex + index);
        }
    }
}
