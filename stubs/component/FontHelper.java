// Stands in for emoji2's FontProviderHelper (only its type is read).
package component;

public class FontHelper {
}
