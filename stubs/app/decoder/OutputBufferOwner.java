// Stands in for media3's DecoderOutputBuffer.Owner: an output buffer, once released, goes back to
// its decoder (app.dispatch.CallbackAdapter kind 21 is the owner the synth decoder gives its
// buffers; it hands each release on to the decoder's releaseOutputBuffer).
package app.decoder;

public interface OutputBufferOwner {
    void releaseOutputBuffer(Object buffer);
}
