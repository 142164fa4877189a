// Stands in for AndroidX core's WindowInsetsCompat: mImpl is its impl, which reads the framework's
// WindowInsets; toWindowInsets gives that back to the framework. The compat type bits used here (1
// status bars, 2 navigation bars, 4 caption bar, 8 ime, 0x80 display cutout) are the framework's
// WindowInsets.Type bits.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * No equals or hashCode here, unlike AndroidX's, so two wrappers of the same insets compare
 * unequal by equals.
 */
public final class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return this.mImpl.platform;
    }

    // WindowInsetsCompat.Impl (its API 30+ form): getInsets and getInsetsIgnoringVisibility, both
    // read from the framework's WindowInsets it holds.
    public static class Impl {
        public final WindowInsets platform;

        public Impl(WindowInsets platform) {
            this.platform = platform;
        }

        public Insets getInsets(int typeMask) {
            return new Insets(this.platform.getInsets(typeMask));
        }

        public Insets getInsetsIgnoringVisibility(int typeMask) {
            return new Insets(this.platform.getInsetsIgnoringVisibility(typeMask));
        }
    }

    // WindowInsetsCompat.BuilderImpl: setInsets, setInsetsIgnoringVisibility and build. As the
    // compat builder for API 30+ does, it hands each call on to the framework's
    // WindowInsets.Builder (API 29+; the runs here are at 35).
    public abstract static class BuilderImpl {
        private final WindowInsets.Builder builder;

        BuilderImpl(WindowInsetsCompat insets) {
            this.builder = new WindowInsets.Builder(insets.toWindowInsets());
        }

        public void setInsets(int typeMask, Insets insets) {
            this.builder.setInsets(typeMask, insets.platform);
        }

        // The framework throws only for the ime type alone; in a wider mask it is set like the
        // others.
        public void setInsetsIgnoringVisibility(int typeMask, Insets insets) {
            this.builder.setInsetsIgnoringVisibility(typeMask, insets.platform);
        }

        public WindowInsetsCompat build() {
            return new WindowInsetsCompat(this.builder.build());
        }
    }

    // The builder the code picks before API 29; here each of them hands on to the framework's
    // builder (see BuilderImpl).
    public static final class BuilderImpl20 extends BuilderImpl {
        public BuilderImpl20(WindowInsetsCompat insets) {
            super(insets);
        }
    }

    // The builder the code picks on API 29.
    public static final class BuilderImpl29 extends BuilderImpl {
        public BuilderImpl29(WindowInsetsCompat insets) {
            super(insets);
        }
    }

    // The builder the code picks on API 30 and up.
    public static final class BuilderImpl30 extends BuilderImpl {
        public BuilderImpl30(WindowInsetsCompat insets) {
            super(insets);
        }
    }
}
