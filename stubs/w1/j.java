// Stands in for coil's ImageRequest: what its builder gathered; its context (request.ContextHolder,
// the name placeholder factories see it under) is the builder's. e is the memory cache key it
// sets (none here), f that key's extras, n its memory cache policy, w its precision, extras its
// values under o1.m_2.Key keys (read through o1.m_2.c).
package w1;

import java.util.Collections;
import java.util.Map;

public final class j extends request.ContextHolder implements app.imagerequest.LoadRequest, request.ImageRequest {
    public final f_2 builder;
    public final String e = null;
    public final Map<String, String> f = Collections.emptyMap();
    public final CachePolicy n = CachePolicy.ENABLED;
    public final coil3.size.Precision w = coil3.size.Precision.INEXACT;
    public final Map<o1.m_2.Key, Object> extras = Collections.emptyMap();

    public j(f_2 builder) {
        super(builder.context);
        this.builder = builder;
    }
}
