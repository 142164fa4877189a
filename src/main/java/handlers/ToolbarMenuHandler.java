/*
 * Stores two fixed references, the screen and the view, given once at construction and never
 * changed. It defines no methods of its own, so whoever receives it as a ToolbarItemClickListener
 * reads both fields directly.
 */
package handlers;

import widget.ToolbarItemClickListener;

/**
 * The listener of the main screen's other toolbar: fragment is the main screen (ViewPagerFragment)
 * and anchorView the view its item actions start from. profile.CallbackAdapter kind 20 reads both
 * when one of its items is selected.
 */
public final class ToolbarMenuHandler implements ToolbarItemClickListener {
    public final Object fragment;
    public final Object anchorView;

    public ToolbarMenuHandler(Object fragment, Object anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }
}
