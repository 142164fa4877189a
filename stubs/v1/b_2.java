// Stands in for coil's MemoryCache.Value under the name the code uses: a is the image, b its extras
// ("coil#is_sampled": whether it was sampled down).
package v1;

import java.util.Map;

public final class b_2 {
    public final o1.i_2 a;
    public final Map<String, Object> b;

    public b_2(o1.i_2 image, Map<String, Object> extras) {
        this.a = image;
        this.b = extras;
    }
}
