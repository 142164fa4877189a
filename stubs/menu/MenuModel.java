// Stands in for AndroidX appcompat's MenuBuilder under the name the code uses: getRootMenu is the
// top menu, close closes it.
package menu;

public class MenuModel {
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Only sets closed, ignoring closeAllMenus.
     */
    public void close(boolean closeAllMenus) {
        this.closed = true;
    }
}
