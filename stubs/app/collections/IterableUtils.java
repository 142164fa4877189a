// Stands in for Kotlin's collection functions under another name: collections.IterableUtils
// (firstSegment is firstOrNull).
package app.collections;

public final class IterableUtils extends collections.IterableUtils {
}
