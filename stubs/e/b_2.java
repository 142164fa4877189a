// Stands in for AndroidX activity's ActivityResultCallback under the name the code uses: h is
// onActivityResult, given the e.a_2 result.
package e;

public interface b_2 {
    void h(Object result);
}
