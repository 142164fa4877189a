// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under the name ItemClickListener uses:
// value is its element (lang.ValueRef and P2.o_2 are the same under other names; no value passes
// between them).
package app.core;

public final class LoadResult {
    public Object value;
}
