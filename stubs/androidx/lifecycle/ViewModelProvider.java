// Stands in for AndroidX's ViewModelProvider: get returns the store's view model of a class,
// creating it with the factory the first time. The factory here is the default one of an
// activity: it passes the application to a constructor that takes one, else uses the no-argument
// one.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A null canonical name still makes a key here; AndroidX throws for local and anonymous
        // classes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = this.store.map.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = this.factory.create(modelClass);
            this.store.map.put(key, viewModel);
        }
        return modelClass.cast(viewModel);
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class AndroidViewModelFactory implements Factory {
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                try {
                    // Tried for every class here; AndroidX uses the Application constructor only
                    // for AndroidViewModel subclasses.
                    return modelClass.getConstructor(Application.class).newInstance(this.application);
                } catch (NoSuchMethodException e) {
                    return modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
