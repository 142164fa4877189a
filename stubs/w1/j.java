// Stands in for coil's ImageRequest: what its builder gathered.
package w1;

public final class j {
    public final f_2 builder;

    public j(f_2 builder) {
        this.builder = builder;
    }
}
