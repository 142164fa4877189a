/*
 * Lists the sort orderings. Sixteen constants form pairs with the descending one first. Ordinals
 * follow declaration order, so inserting a constant shifts the ordinals of those after it.
 */
package app.ui2;

/**
 * Sort orderings.
 */
public enum SortOrder {
    ByTitleDescending,
    ByTitleAscending,
    ByArtistDescending,
    ByArtistAscending,
    ByAlbumTitleDescending,
    ByAlbumTitleAscending,
    ByAlbumArtistDescending,
    ByAlbumArtistAscending,
    BySizeDescending,
    BySizeAscending,
    NaturalOrder,
    ByAddDateDescending,
    ByAddDateAscending,
    ByReleaseDateDescending,
    ByReleaseDateAscending,
    ByModifiedDateDescending,
    ByModifiedDateAscending,
    ByDiscAndTrack,
    None,
    NativeOrder,
    NativeOrderDescending
}
