// Stands in for Kotlin's Ref.ObjectRef (a local variable a lambda writes) under the name
// ItemListFragment uses: lines is its element.
package app.lang;

public final class ValueHolder {
    public Object lines;
}
