/*
 * Each getter takes the item as Object, leaving the cast to implementations.
 */
package app.metadata;

/**
 * Reads the metadata texts of a list item; any of them may be null.
 */
public interface TrackInfo {
    String getTitle(Object item);

    String getArtist(Object item);

    String getAlbumTitle(Object item);

    String getAlbumArtist(Object item);
}
