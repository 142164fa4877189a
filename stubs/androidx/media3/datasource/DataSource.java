// Stands in for media3's DataSource (no member is called here) and its Factory.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
