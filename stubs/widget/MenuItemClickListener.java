// Stands in for AndroidX appcompat's ActionMenuView.OnMenuItemClickListener under the name the code
// uses.
package widget;

public interface MenuItemClickListener {
}
