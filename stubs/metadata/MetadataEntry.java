// Stands in for media3's Metadata.Entry.
package metadata;

public class MetadataEntry {
}
