// Stands in for media3 session's PlayerInfo: its session position; withPosition copies it.
package session;

public final class PlayerInfo {
    public final PositionSnapshot position;

    public PlayerInfo(PositionSnapshot position) {
        this.position = position;
    }

    public PlayerInfo withPosition(PositionSnapshot position) {
        return new PlayerInfo(position);
    }
}
