// Stands in for coil's Options as keyers see it: context and fileSystem. coil3.request.Options
// extends it through options.LoadOptions.
package app.options;

import android.content.Context;

import app.filesystem.FileSystem;

public class LoadOptions {
    public final Context context;
    public final FileSystem fileSystem;

    public LoadOptions(Context context, FileSystem fileSystem) {
        this.context = context;
        this.fileSystem = fileSystem;
    }
}
