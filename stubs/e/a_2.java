// Stands in for AndroidX activity's ActivityResult under the name the code uses: g is the result
// code (Activity.RESULT_OK is -1).
package e;

public final class a_2 {
    public final int g;

    public a_2(int resultCode) {
        this.g = resultCode;
    }
}
