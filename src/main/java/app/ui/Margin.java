/*
 * Holds four mutable edge values with value semantics: two margins are equal only when left, top,
 * right and bottom all match, and the hash folds them in that order with multiplier 31.
 */
package app.ui;

public final class Margin {
  public int left, top, right, bottom;

  public Margin(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Margin)) return false;
    Margin obj = (Margin) other;
    if (this.left != obj.left) return false;
    if (this.top != obj.top) return false;
    if (this.right != obj.right) return false;
    return this.bottom == obj.bottom;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the value itself, so Margin(1, 0, 0, 0) hashes to 1*31*31*31 =
    // 29791.
    int result = Integer.hashCode(left);
    result = (31 * result) + Integer.hashCode(top);
    result = (31 * result) + Integer.hashCode(right);
    result = (31 * result) + Integer.hashCode(bottom);
    return result;
  }

  @Override
  public final String toString() {
    return "Margin(left="
        + left
        + ", "
        + ("top=" + top)
        + ", "
        + ("right=" + right)
        + ", "
        + ("bottom=" + bottom)
        + ")";
  }
}
