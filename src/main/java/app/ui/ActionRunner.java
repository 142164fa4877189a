/*
 * Runs the stored action when run: kind 0 skips a null action, and any other kind invokes it
 * directly, so a null action there throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Runnable {
  public final int kind;
  public final Function0 action;

  public ActionRunner(int kind, Function0 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Function0 supplier0 = this.action;
        if (supplier0 != null) {
          supplier0.invoke();
        }
        break;
      default:
        this.action.invoke();
    }
  }
}
