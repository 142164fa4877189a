// Stands in for coil's Fetcher under the name the code uses: a fetches (coil's suspend fetch(),
// run here on the loader's thread) and gives a fetch result (r1.h_2).
package r1;

public interface g_2 {
    Object a() throws Exception;
}
