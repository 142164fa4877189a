/*
 * Names the three row layouts that a list state can report through its layoutType field.
 */
package app.ui2;

/**
 * How a list lays out its rows.
 */
public enum LayoutType {
    LIST,
    COMPACT_LIST,
    GRID
}
