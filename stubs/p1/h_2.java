// Stands in for coil's DataSource under the name the code uses: where a fetched image came from.
package p1;

public enum h_2 {
    MEMORY_CACHE, MEMORY, DISK, NETWORK
}
