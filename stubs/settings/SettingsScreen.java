// Stands in for the preference screen the callback refreshes.
package settings;

public interface SettingsScreen {
    void refresh();
}
