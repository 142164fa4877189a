// Stands in for Guava's ImmutableList under the name the code uses; it hands on to the real one.
package collect;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public final class SimpleList extends AbstractList<Object> {
    public static final SimpleList EMPTY = new SimpleList(ImmutableList.of());
    public final ImmutableList<Object> list;

    public SimpleList(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
