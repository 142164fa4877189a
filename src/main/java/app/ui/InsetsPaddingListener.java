package app.ui;

import kotlin.jvm.functions.Function1;

import S.B0_2;
import S.o0_2;
import S.p0_2;
import S.q0_2;
import S.q_2;
import S.r0_2;

import J.c_2;

import android.os.Build;
import android.view.View;

/** Applies window insets to a view as padding on top of its base padding. */
public final class InsetsPaddingListener implements q_2 {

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
  public final B0_2 t(View v, B0_2 insets) {
    // system bars and display cutout, plus the IME when requested
    int mask = (includeIme ? 8 : 0) | 0x87;
    c_2 windowInsets = insets.a.f(mask); // apply side, bottom and optionally top insets
    // Padding is the stored base plus the inset, never the view's current padding, so repeated
    // inset dispatches do not pile up.
    v.setPadding(
        basePaddingLeft + windowInsets.a,
        basePaddingTop + (applyTopInset ? windowInsets.b : 0),
        basePaddingRight + windowInsets.c,
        basePaddingBottom + windowInsets.d);
    // The listener receives the full masked insets, including the top inset even when it was not
    // applied as padding.
    if (listener != null) {
      listener.invoke(windowInsets);
    }
    // The builder class depends on the SDK level: one for 30 and up, one for 29, and one for
    // anything older.
    int sdk = Build.VERSION.SDK_INT;
    r0_2 builder;
    if (sdk >= Build.VERSION_CODES.R) {
      builder = new q0_2(insets);
    } else if (sdk >= Build.VERSION_CODES.Q) {
      builder = new p0_2(insets);
    } else {
      builder = new o0_2(insets);
    }
    c_2 none = c_2.e;
    builder.c(mask, none); // consume the masked types, ...
    builder.d(mask, none); // ... also when ignoring visibility.
    return builder.b();
  }
}
