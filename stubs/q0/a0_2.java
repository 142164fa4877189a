// Stands in for media3's Player.PositionInfo. No caller reads its fields yet, so it has none.
package q0;

public final class a0_2 {
}
