// Stands in for two merged helpers under the name the code uses: with an EditText, AndroidX emoji2's
// EmojiEditTextHelper (the field it serves, no emoji processing here); kind 28, the request
// listener of the media session's bitmap loader: a loaded image completes the completer with its
// bitmap, none fails it.
package app.dispatch;

import android.graphics.Bitmap;
import android.widget.EditText;

import futures.Completer;
import imaging.Image;
import request.ImageResultListener;

public final class EventAdapter implements ImageResultListener {
    public final Object target;
    public final int kind;

    public EventAdapter(EditText editText) {
        this.target = editText;
        this.kind = 8;
    }

    public EventAdapter(Completer completer, int kind, Completer same) {
        this.target = completer;
        this.kind = kind;
    }

    @Override
    public void onResult(Image image) {
        Completer completer = (Completer) this.target;
        if (image instanceof coil3.BitmapImage) {
            Bitmap bitmap = ((coil3.BitmapImage) image).bitmap;
            completer.set(bitmap);
        } else {
            completer.setException(new IllegalStateException("No bitmap"));
        }
    }
}
