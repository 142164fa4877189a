// Stands in for coil's ExifOrientationPolicy, under the name app.fetch.SourceFetcher gives it:
// whether a decoder reads EXIF orientation never, only for the types that carry it cheaply
// (coil3.decode.ExifUtils.RESPECT_PERFORMANCE_MIME_TYPES), or always.
package app.fetch;

public enum FetchStrategy {
    IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL
}
