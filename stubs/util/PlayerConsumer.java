// Stands in for a media3 session task run against its player.
package util;

public interface PlayerConsumer {
    void setSurface(Object obj);
}
