// Stands in for the framework's ThumbnailUtils.createAudioThumbnail: it gives an audio file's cover
// no larger than size: the picture embedded in it (read by jaudiotagger, as MediaMetadataRetriever,
// which Robolectric lacks, would), else an image beside it named albumart*, cover* or folder* (.jpg
// or .png); none throws IOException (undeclared, as the Kotlin callers throw it). The decoding is
// the framework's ImageDecoder.
package app.media;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Size;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

public final class AudioThumbnails {
    // Held so the level sticks: jaudiotagger logs every file it reads.
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");

    static {
        TAGGER_LOG.setLevel(Level.OFF);
    }

    public static Bitmap createAudioThumbnail(File file, Size size) {
        try {
            return thumbnail(file, size);
        } catch (IOException e) {
            throw AudioThumbnails.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static Bitmap thumbnail(File file, Size size) throws IOException {
        ImageDecoder.Source source = null;
        try {
            Tag tag = AudioFileIO.read(file).getTag();
            Artwork artwork = tag != null ? tag.getFirstArtwork() : null;
            if (artwork != null && artwork.getBinaryData() != null) {
                source = ImageDecoder.createSource(ByteBuffer.wrap(artwork.getBinaryData()));
            }
        } catch (Exception e) {
            // Not a file jaudiotagger reads: look beside it.
        }
        File[] found = file.getParentFile() == null ? null : file.getParentFile().listFiles((dir, name) -> {
            String lower = name.toLowerCase();
            return (lower.startsWith("albumart") || lower.startsWith("cover") || lower.startsWith("folder"))
                    && (lower.endsWith(".jpg") || lower.endsWith(".png"));
        });
        if (source == null && found != null && found.length > 0) {
            source = ImageDecoder.createSource(found[0]);
        }
        if (source == null) {
            throw new IOException("No album art found");
        }
        return ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            // Scaled down to fit size, keeping the aspect ratio.
            int width = info.getSize().getWidth();
            int height = info.getSize().getHeight();
            double scale = Math.min(1.0, Math.min(size.getWidth() / (double) width, size.getHeight() / (double) height));
            decoder.setTargetSize(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        });
    }
}
