// Stands in for coil's ImageRequest: what its builder gathered; its context (request.ContextHolder,
// the name placeholder factories see it under) is the builder's.
package w1;

public final class j extends request.ContextHolder {
    public final f_2 builder;

    public j(f_2 builder) {
        super(builder.context);
        this.builder = builder;
    }
}
