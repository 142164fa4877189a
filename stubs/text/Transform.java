// Stands in for Guava's Function as media3 uses it for metadata entries.
package text;

public interface Transform {
    Object apply(Object obj);
}
