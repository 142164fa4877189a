package app.support;

import android.util.Size;

import java.io.File;

import coil3.BitmapImage;
import coil3.decode.DataSource;
import coil3.fetch.Fetcher;
import coil3.fetch.ImageFetchResult;
import coil3.request.Options;
import coil3.size.Dimension;

public final class FileBitmapFetcher implements Fetcher {
    public final File file;
    public final Options options;
    /**
     * Null or a Size, as FileFetcherFactory ensures; any other type fails the cast in fetch().
     */
    public final Object size;

    public FileBitmapFetcher(File file, Options loadOptions, Object obj) {
        this.file = file;
        this.options = loadOptions;
        this.size = obj;
    }

    @Override
    public final Object fetch() {
        // Falls back to 10000 px when neither the request nor the data give a dimension.
        Size size2 = new Size(this.options.size.width instanceof Dimension.Pixels ?
                ((Dimension.Pixels) this.options.size.width).px :
                ((Size) this.size) != null ? ((Size) this.size).getWidth() :
                        10000, this.options.size.height instanceof Dimension.Pixels ?
                ((Dimension.Pixels) this.options.size.height).px : ((Size) this.size) != null ?
                ((Size) this.size).getHeight() : 10000);
        // Each dimension is picked on its own: a pixel value from the options first, then the
        // data's Size. The result is tagged DISK.
        return new ImageFetchResult(new BitmapImage(app.media.AudioThumbnails.createAudioThumbnail(this.file, size2), true), true,
                DataSource.DISK);
    }
}
