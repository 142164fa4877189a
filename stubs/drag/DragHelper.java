// Stands in for AndroidX's ViewDragHelper: continueSettling says whether settling goes on (here it
// counts down the steps it was given).
package drag;

public class DragHelper {
    public int settleSteps;

    public boolean continueSettling() {
        return settleSteps-- > 0;
    }
}
