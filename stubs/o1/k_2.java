// Stands in for coil's ImageLoader (imaging.LoaderHandle under the other name).
package o1;

public interface k_2 extends imaging.LoaderHandle {
}
