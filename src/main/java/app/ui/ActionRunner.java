package app.ui;

import O2.a_2;

public final class ActionRunner implements Runnable {
  public final int kind;
  public final a_2 action;

  public ActionRunner(int kind, a_2 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Kind 0 allows a null action and does nothing in that case. Any other kind calls the action
      // directly and fails if it is null.
      case 0:
        a_2 supplier0 = this.action;
        if (supplier0 != null) {
          supplier0.a();
        }
        break;
      default:
        this.action.a();
    }
  }
}
