// Stands in for media3's LoadEventInfo (only passed on).
package source;

public final class LoadInfo {
}
