// Stands in for media3's MediaCodecUtil.ScoreProvider.
package codec;

public interface ScoreFunction {
    int getScore(Object obj);
}
