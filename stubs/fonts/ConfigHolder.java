// Stands in for emoji2's FontRequestEmojiCompatConfig: the loader it was built with.
package fonts;

public class ConfigHolder {
    public Object source;
}
