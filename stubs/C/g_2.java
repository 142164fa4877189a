// Stands in for media3's DefaultHttpDataSource.Factory under the name the code uses: g and h are
// its connect and read timeouts, i its default request properties. The player reads local files
// only, so the data source it creates holds them and reads nothing.
package C;

public final class g_2 implements v0.g_2 {
    public Object i;
    public int g;
    public int h;

    @Override
    public v0.h_2 c() {
        return new v0.h_2() {
        };
    }
}
