// Stands in for Material's CarouselLayoutManager: n0 recomputes its keylines, a plain stand-in with
// nothing laid out here.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void n0() {
    }
}
