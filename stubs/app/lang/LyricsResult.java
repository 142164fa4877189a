// Stands in for Kotlin's Ref.ObjectRef (a local variable a lambda writes) under the name the code
// uses: value is its element.
package app.lang;

public final class LyricsResult {
    public Object value;
}
