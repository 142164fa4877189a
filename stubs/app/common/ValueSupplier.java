// Stands in for Guava's Supplier as media3 takes it for its codec threads: it is that interface.
package app.common;

public interface ValueSupplier extends com.google.common.base.Supplier<Object> {
}
