// Stands in for Guava's ImmutableList.Builder; it hands on to the real one.
package collect;

import com.google.common.collect.ImmutableList;

public final class ListBuilder {
    public final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    public ListBuilder add(Object item) {
        builder.add(item);
        return this;
    }

    public SimpleList build() {
        return new SimpleList(builder.build());
    }
}
