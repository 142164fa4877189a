package app.ui;

import kotlin.jvm.functions.Function1;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view as padding on top of its base padding. */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

  public final boolean includeIme;
  public final boolean applyTopInset;
  public final int basePaddingBottom;
  public final int basePaddingLeft;
  public final int basePaddingRight;
  public final int basePaddingTop;
  public final Function1 listener;

  public InsetsPaddingListener(
      boolean includeIme,
      int basePaddingLeft,
      int basePaddingTop,
      boolean applyTopInset,
      int basePaddingRight,
      int basePaddingBottom,
      Function1 listener) {
    this.includeIme = includeIme;
    this.basePaddingLeft = basePaddingLeft;
    this.basePaddingTop = basePaddingTop;
    this.applyTopInset = applyTopInset;
    this.basePaddingRight = basePaddingRight;
    this.basePaddingBottom = basePaddingBottom;
    this.listener = listener;
  }

  /** Pads the view by the masked insets and returns the insets with those types zeroed out. */
  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // system bars and display cutout, plus the IME when requested
    int mask = (includeIme ? 8 : 0) | 0x87;
    Insets windowInsets = insets.mImpl.getInsets(mask); // apply side, bottom and optionally top insets
    // Padding is the stored base plus the inset, never the view's current padding, so repeated
    // inset dispatches do not pile up.
    v.setPadding(
        basePaddingLeft + windowInsets.left,
        basePaddingTop + (applyTopInset ? windowInsets.top : 0),
        basePaddingRight + windowInsets.right,
        basePaddingBottom + windowInsets.bottom);
    // The listener receives the full masked insets, including the top inset even when it was not
    // applied as padding.
    if (listener != null) {
      listener.invoke(windowInsets);
    }
    // The builder class depends on the SDK level: one for 30 and up, one for 29, and one for
    // anything older.
    int sdk = Build.VERSION.SDK_INT;
    WindowInsetsCompat.BuilderImpl builder;
    if (sdk >= Build.VERSION_CODES.R) {
      builder = new WindowInsetsCompat.BuilderImpl30(insets);
    } else if (sdk >= Build.VERSION_CODES.Q) {
      builder = new WindowInsetsCompat.BuilderImpl29(insets);
    } else {
      builder = new WindowInsetsCompat.BuilderImpl20(insets);
    }
    Insets none = Insets.NONE;
    builder.setInsets(mask, none); // consume the masked types, ...
    builder.setInsetsIgnoringVisibility(mask, none); // ... also when ignoring visibility.
    return builder.build();
  }
}
