// Stands in for coil's EventListener under the name the code uses: NONE hears nothing (no request
// here has a listener of its own).
package o1;

public class e_2 {
    public static final e_2 NONE = new e_2();
}
