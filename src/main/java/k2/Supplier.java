/*
 * Single-method source of a value; each implementation decides whether results are cached.
 */
package k2;

public interface Supplier {
    Object get();
}
