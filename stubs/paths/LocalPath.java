// Stands in for okio's Path under the name mappers use: a file path; toString is its text.
// app.filesystem.LocalPath is it under the keyers' name.
package paths;

public class LocalPath {
    public final String path;

    public LocalPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return this.path;
    }
}
