// Stands in for the media3 holder whose F ProviderWrapper reads for any other type.
package y0;

public class C_2 {
    public Object F;
}
