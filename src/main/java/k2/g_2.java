package k2;

/**
 * A predicate over any object; the char matchers and AndPredicate are Guava predicates.
 */
public interface g_2 extends com.google.common.base.Predicate<Object> {
    boolean apply(Object obj);
}
