// Stands in for coil's Scale under the name app.view.FittedDrawable uses (x1.h_2 under the other
// name; a Java enum can't join another): FILL fills the bounds, FIT fits inside them.
package scaling;

public enum ScaleMode {
    FILL, FIT
}
