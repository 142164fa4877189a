// Stands in for a media3 class that ProviderSupplier kind 2 builds fresh on each call; only its
// no-argument constructor is used, so nothing of it is real here.
package y0;

public final class i_2 {
}
