// Stands in for coil's Scale under the name app.view.FittedDrawable uses (coil3.size.Scale is it
// under its own name; a Java enum can't join another): FILL fills the bounds, FIT fits inside them.
package scaling;

public enum ScaleMode {
    FILL, FIT
}
