// Stands in for AndroidX's ViewModelLazy (what activityViewModels returns) under the name the Java
// screens use: getValue gets the view model of the class from the store and factory its producers
// give (the extras producer gives none here), the first time it is read.
package app.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class LazyViewModel implements kotlin.Lazy<ViewModel> {
    private final KClass viewModelClass;
    private final Function0 storeProducer;
    private final Function0 factoryProducer;
    private ViewModel cached;

    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    @Override
    public ViewModel getValue() {
        if (this.cached == null) {
            this.cached = new ViewModelProvider((ViewModelStore) this.storeProducer.invoke(),
                    (ViewModelProvider.Factory) this.factoryProducer.invoke())
                    .get(JvmClassMappingKt.getJavaClass(this.viewModelClass));
        }
        return this.cached;
    }

    @Override
    public boolean isInitialized() {
        return this.cached != null;
    }
}
