// Stands in for AndroidX Navigation's destination; nothing of it is called here yet.
package i0;

public class D_2 {
}
