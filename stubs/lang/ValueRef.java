// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef (final there, so a class of its own).
package lang;

public class ValueRef {
    public Object element;
}
