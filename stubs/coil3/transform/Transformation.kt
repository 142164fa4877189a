// Stands in for coil's Transformation: the member the memory cache key reads, its cache key.
package coil3.transform

interface Transformation {
    val cacheKey: String
}
