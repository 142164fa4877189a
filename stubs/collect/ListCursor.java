// Stands in for Guava's UnmodifiableListIterator (its empty instance is all the code reads).
package collect;

public final class ListCursor {
}
