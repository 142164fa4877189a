// Stands in for the media3 configuration built from a player builder; it holds the builder.
package media;

public final class ItemConfig {
    public final Object builder;

    public ItemConfig(Object builder) {
        this.builder = builder;
    }
}
