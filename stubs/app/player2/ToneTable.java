// Stands in for the media3 extractors factory ProviderWrapper type 1 hands out as it was given.
package app.player2;

public interface ToneTable {
}
