// Stands in for media3's CryptoInfo holder interface under the name the code uses (no member is
// called here).
package B0;

public interface d_2 {
}
