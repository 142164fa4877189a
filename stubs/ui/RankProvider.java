// Stands in for the list sort-rank callback; it is app.ui2.SortKeyProvider under the other name.
package ui;

public interface RankProvider extends app.ui2.SortKeyProvider {
}
