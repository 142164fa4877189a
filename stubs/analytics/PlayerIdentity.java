// Stands in for media3's PlayerId: its log session holder.
package analytics;

public final class PlayerIdentity {
    public final LogSessionHolder logSession;

    public PlayerIdentity(LogSessionHolder logSession) {
        this.logSession = logSession;
    }
}
