// Stands in for media3's DefaultHttpDataSource; only its Factory is used.
package androidx.media3.datasource;

public final class DefaultHttpDataSource {
    /**
     * media3's DefaultHttpDataSource.Factory with its connect and read timeouts and its default
     * request properties. The player reads local files only, so the data source it creates holds
     * them and reads nothing.
     */
    public static final class Factory implements DataSource.Factory {
        public Object defaultRequestProperties;
        public int connectTimeoutMs;
        public int readTimeoutMs;

        @Override
        public DataSource createDataSource() {
            return new DataSource() {
            };
        }
    }
}
