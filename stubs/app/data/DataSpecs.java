// Stands in for coil's Uri helpers under the name keyers use: assetPath is pathSegments, the
// path's non-empty segments.
package app.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSpecs {
    public static List<String> assetPath(LoadData data) {
        List<String> segments = new ArrayList<>();
        if (data.path != null) {
            for (String segment : data.path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }
}
