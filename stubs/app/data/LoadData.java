// Stands in for coil's Uri as keyers see it: uri is its text (also its toString), scheme and path
// its parts (null when it has none); request.LoadData is it under the mappers' name.
package app.data;

public class LoadData {
    public final String uri;
    public final String scheme;
    public final String path;

    public LoadData(String uri, String scheme, String path) {
        this.uri = uri;
        this.scheme = scheme;
        this.path = path;
    }

    @Override
    public String toString() {
        return this.uri;
    }
}
