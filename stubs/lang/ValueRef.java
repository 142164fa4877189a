// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef (final there, so a class of its own; P2.o_2
// is the same under another name, with g for element, and no value passes between the two).
package lang;

public class ValueRef {
    public Object element;
}
