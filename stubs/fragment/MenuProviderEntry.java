// Stands in for AndroidX core's MenuHostHelper entry (a MenuProvider with its lifecycle) under the
// name the code uses: owner is the provider, asked first for a selected toolbar item.
package fragment;

public class MenuProviderEntry {
    public interface Owner {
        boolean consumeMenuSelection();
    }

    public final Owner owner;

    public MenuProviderEntry(Owner owner) {
        this.owner = owner;
    }
}
