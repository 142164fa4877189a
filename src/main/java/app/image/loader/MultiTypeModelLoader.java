package app.image.loader;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import paths.LocalPath;

import java.io.File;

import request.DataSpecs;
import request.LoadData;

import options.LoadOptions;

public final class MultiTypeModelLoader {
    public final int type;

    public MultiTypeModelLoader(int i) {
        this.type = i;
    }

    public final LoadData buildLoadData(Object obj, LoadOptions loadOptions) {
        switch (this.type) {
            case 0:
                return DataSpecs.parse(((Uri) obj).toString());
            case 1:
                return DataSpecs.parse("file://" + (File) obj);
            case 2:
                return DataSpecs.parse("file://" + (LocalPath) obj);
            case 3:
                // Only this case reads loadOptions, and an id that the resources can't name
                // returns null instead of a URI.
                Context context = loadOptions.context;
                int intValue = ((Number) obj).intValue();
                try {
                    // Unknown resource ids yield no data.
                    if (context.getResources().getResourceEntryName(intValue) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                return DataSpecs.parse("android.resource://" + context.getPackageName() + "/" + intValue);
            default:
                return DataSpecs.parse((String) obj);
        }
    }
}
