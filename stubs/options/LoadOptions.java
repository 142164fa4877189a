// Stands in for coil's Options as mappers (app.image.loader.MultiTypeModelLoader) see it:
// app.options.LoadOptions under another name; coil3.request.Options extends it.
package options;

import android.content.Context;

import app.filesystem.FileSystem;

public class LoadOptions extends app.options.LoadOptions {
    public LoadOptions(Context context, FileSystem fileSystem) {
        super(context, fileSystem);
    }
}
