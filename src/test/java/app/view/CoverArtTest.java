/*
 * Exercises the cover image pipeline end to end through Coil's singleton RealImageLoader. Artwork
 * is embedded into generated WAV files by jaudiotagger, or placed as an image file beside them,
 * and then decoded at a requested pixel size. The load helper runs requests synchronously, so the
 * tests check bitmap sizes and cache identity directly. The sheet test instead goes through
 * PlaybackFunction with an ImageView target and waits for the off-thread load and the main looper.
 * Native graphics mode gives real JPEG encoding, EXIF handling and sampled dimensions.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.lyrics.PlaybackFunction;
import coil3.BitmapImage;
import coil3.DrawableImage;
import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import k2.LibraryLoaderTest;
import org.jalvaro.player.ui.components.FullBottomSheet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverArtTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a solid red JPEG of the given size at quality 90, creating parent folders first. It
     * returns the same file so calls can be chained.
     */
    private static File jpeg(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Sets data and a square pixel size directly on the builder's fields, then executes
     * synchronously. A result that is not a BitmapImage fails the cast.
     */
    private Bitmap load(Object data, int size) throws Exception {
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data = data;
        builder.size = new coil3.size.Size(new coil3.size.Dimension.Pixels(size), new coil3.size.Dimension.Pixels(size));
        return ((BitmapImage) ((RealImageLoader) SingletonImageLoader.get(context)).execute(builder.build())).bitmap;
    }

    @Test
    public void songsShowTheirEmbeddedOrAdjacentCoverDecodedAtTheRequestedSize() throws Exception {
        File embedded = LibraryLoaderTest.wav(new File(temp.getRoot(), "a/one.wav"), 16, 100, "One", "Ann", "First");
        AudioFile audio = AudioFileIO.read(embedded);
        // The embedded artwork is 400x200, a 2:1 ratio.
        audio.getTag().setField(ArtworkFactory.createArtworkFromFile(jpeg(temp.newFile("art.jpg"), 400, 200)));
        audio.commit();
        Bitmap cover = load(Uri.fromFile(embedded), 100);
        // Fitting 400x200 into 100x100 keeps the ratio: 100 wide, 50 high.
        assertEquals(100, cover.getWidth());
        assertEquals(50, cover.getHeight());
        // The memory cache (ImageRequestHelper's key and check) answers the same request again.
        assertSame(cover, load(Uri.fromFile(embedded), 100));
        // A sampled cached image is not scaled up for a larger request: the file is read again.
        assertEquals(200, load(Uri.fromFile(embedded), 200).getWidth());

        // This song has no embedded art, so the cover.jpg in its folder is used; 300x300 fitted to
        // 150 gives 150.
        File beside = LibraryLoaderTest.wav(new File(temp.getRoot(), "b/two.wav"), 16, 100, "Two", "Ann", "First");
        jpeg(new File(temp.getRoot(), "b/cover.jpg"), 300, 300);
        assertEquals(150, load(beside, 150).getWidth());
    }

    @Test
    public void theFullSheetShowsTheCoverOrThePlaceholder() throws Exception {
        File bare = LibraryLoaderTest.wav(new File(temp.getRoot(), "c/three.wav"), 16, 100, "Three", "Ann", "First");
        File covered = LibraryLoaderTest.wav(new File(temp.getRoot(), "d/four.wav"), 16, 100, "Four", "Ann", "First");
        jpeg(new File(temp.getRoot(), "d/AlbumArt.png"), 64, 64);
        FullBottomSheet sheet = new FullBottomSheet(context);
        ImageView view = new ImageView(context);
        // Makes every request draw into the view; the lambda casts its raw argument to a builder.
        kotlin.jvm.functions.Function1 intoView = builder -> ((ImageRequest.Builder) builder).target = view;
        new PlaybackFunction(2, sheet).invoke(Uri.fromFile(bare), intoView);
        // The sleep gives the load time to run off the main thread; idling the looper then
        // delivers the result to the view.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A song with no art and no cover file beside it gets the placeholder drawable.
        assertTrue(view.getDrawable() instanceof FittedDrawable);
        new PlaybackFunction(2, sheet).invoke(Uri.fromFile(covered), intoView);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The file named AlbumArt.png beside the song is used, even though jpeg wrote JPEG data
        // into it.
        assertEquals(64, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anImageIsTurnedByItsExifOrientationAndSampledDown() throws Exception {
        File photo = jpeg(new File(temp.getRoot(), "photo.jpg"), 800, 400);
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap bitmap = load(photo, 200);
        // 400x800 upright: sampled by 4 to fit 200x200, then turned.
        assertEquals(100, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        // A rewritten file has a new cache key (its last-modified time), so it is read again.
        jpeg(photo, 200, 200).setLastModified(photo.lastModified() + 2000);
        // The new 200x200 image needs no sampling, so its height stays 200.
        assertEquals(200, load(photo, 200).getHeight());
        // A GIF goes through the framework's ImageDecoder.
        File gif = new File(temp.getRoot(), "dot.gif");
        java.nio.file.Files.write(gif.toPath(), new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) 0xff, 0, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, ';'});
        assertEquals(1, load(gif, 200).getWidth());
        // Resource data gives the drawable itself.
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data = org.jalvaro.player.R.drawable.cover_display_details_default;
        assertTrue(((RealImageLoader) SingletonImageLoader.get(context)).execute(builder.build()) instanceof DrawableImage);
    }
}
