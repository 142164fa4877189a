// Stands in for okio's String.toPath(normalize) under the name the code uses (no normalizing here).
package app.filesystem;

public final class LocalPaths {
    public static LocalPath of(String path, boolean normalize) {
        return new LocalPath(path);
    }
}
