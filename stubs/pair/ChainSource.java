// Stands in for emoji2's metadata loader interface a config is built from.
package pair;

public interface ChainSource {
}
