// Stands in for coil's DataSource: where a fetched image came from.
package coil3.decode;

public enum DataSource {
    MEMORY_CACHE, MEMORY, DISK, NETWORK
}
