// Stands in for emoji2's font request loader, a ChainSource.
package nodes;

public interface ChainNode extends pair.ChainSource {
}
