package app.ui;

import O2.a_2;

import k2.f_2;

import android.widget.TextView;

import kotlin.Unit;

public final class TextUpdater implements a_2 {
  public final TextView view;
  public final CharSequence text;
  public final long delay;
  public final a_2 callback;

  public TextUpdater(TextView view, CharSequence text, long delay, a_2 callback) {
    this.view = view;
    this.text = text;
    this.delay = delay;
    this.callback = callback;
  }

  /**
   * Sets the text immediately, then hands the view, the delay and a kind 0 task to f_2.C. That
   * task runs the callback only when it is non-null.
   */
  @Override
  public final Object a() {
    TextView textView = this.view;
    textView.setText(this.text);
    ResourceTask task = new ResourceTask(0, this.callback);
    f_2.C(textView, this.delay, task);
    return Unit.INSTANCE;
  }
}
