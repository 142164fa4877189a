// Stands in for media3's DataSource.Factory under the name the code uses: c creates a data source.
package v0;

public interface g_2 {
    h_2 c();
}
