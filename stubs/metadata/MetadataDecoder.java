// Stands in for media3's MetadataDecoder (only its type is read).
package metadata;

public class MetadataDecoder {
}
