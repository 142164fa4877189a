// Stands in for a library class with several roles. As a splitter's configuration
// (SplittingIterator), h_3 is the trimmer and g the piece limit; as a memory cache's state
// (ResourceTask), h_3 is its lock and i its map.
package E0;

public class g0_2 {
    public Object h_3;
    public Object i;
    public int g;
}
