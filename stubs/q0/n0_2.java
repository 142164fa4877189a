// Stands in for media3's extension constructor supplier under the name the code uses: a gives the
// extension's constructor, throwing ClassNotFoundException when the extension is missing.
package q0;

import java.lang.reflect.Constructor;

public interface n0_2 {
    Constructor<?> a() throws ClassNotFoundException;
}
