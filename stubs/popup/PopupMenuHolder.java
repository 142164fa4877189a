// Stands in for AndroidX appcompat's PopupMenu under the name the code uses: clickListener is the
// item click listener (widget.PopupItemClickListener).
package popup;

public class PopupMenuHolder {
    public Object clickListener;
}
