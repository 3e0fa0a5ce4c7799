// Stand-in for Play Games annotated data, used because real Play Games results come from
// Play services, which no machine here has. It wraps one loaded value (may be null).
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T value;

    AnnotatedData(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
