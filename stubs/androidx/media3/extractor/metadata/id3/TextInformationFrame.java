// Stands in for media3's ID3 TextInformationFrame (id, the TXXX description, the values); the id
// is held here instead of in an Id3Frame base class.
package androidx.media3.extractor.metadata.id3;

import androidx.media3.common.Metadata;
import java.util.List;

public final class TextInformationFrame implements Metadata.Entry {
    public final String id;
    public final String description;
    public final List<String> values;

    /**
     * Unlike media3, neither rejects an empty list nor copies it.
     */
    public TextInformationFrame(String id, String description, List<String> values) {
        this.id = id;
        this.description = description;
        this.values = values;
    }
}
