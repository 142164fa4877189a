// Stands in for emoji2's MetadataRepoLoaderCallback (onLoaded, onFailed) and its
// MetadataListReader.read (the metadata parsing is left out: the mapped buffer is kept).
package component;

import java.nio.MappedByteBuffer;

import emojidata.GlyphRepo;

public abstract class LoaderCallback {
    public abstract void onLoaded(GlyphRepo repo);

    public abstract void onFailed(Throwable throwable);

    public static Object readMetadata(MappedByteBuffer buffer) {
        return buffer;
    }
}
