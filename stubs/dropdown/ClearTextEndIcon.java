// Stands in for Material's ClearTextEndIconDelegate: whether its icon shows.
package dropdown;

public class ClearTextEndIcon {
    public boolean iconVisible;

    public void setIconVisible(boolean visible) {
        this.iconVisible = visible;
    }
}
