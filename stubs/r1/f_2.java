// Stands in for coil's Fetcher.Factory under the name the code uses: a gives the fetcher for data,
// or null when this factory does not fetch it.
package r1;

public interface f_2 {
    g_2 a(Object data, w1.o_2 options);
}
