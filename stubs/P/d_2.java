// Stands in for AndroidX core-splashscreen's SplashScreen.KeepOnScreenCondition under the name the
// code uses: e is shouldKeepOnScreen.
package P;

public interface d_2 {
    boolean e();
}
