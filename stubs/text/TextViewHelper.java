// Stands in for AndroidX emoji2's EmojiTextViewHelper under the name the code uses: the text view
// it serves (no emoji processing here).
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
