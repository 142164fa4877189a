// Stands in for media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier: getConstructor
// gives the extension's constructor, throwing ClassNotFoundException when the extension is missing.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public interface ConstructorSupplier {
    Constructor<?> getConstructor() throws ClassNotFoundException;
}
