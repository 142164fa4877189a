package app.ui;

import k2.Helpers;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextUpdater implements Function0<Object> {
  public final TextView view;
  public final CharSequence text;
  public final long delay;
  public final Function0 callback;

  public TextUpdater(TextView view, CharSequence text, long delay, Function0 callback) {
    this.view = view;
    this.text = text;
    this.delay = delay;
    this.callback = callback;
  }

  /**
   * Sets the text immediately, then hands the view, the delay and a kind 0 task to
   * Helpers.postDelayed. That task runs the callback only when it is non-null.
   */
  @Override
  public final Object invoke() {
    TextView textView = this.view;
    textView.setText(this.text);
    Helpers.postDelayed(textView, this.delay, new ResourceTask(0, this.callback));
    return Unit.INSTANCE;
  }
}
