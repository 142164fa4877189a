package org.jalvaro.player.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.jalvaro.player.R;

/**
 * The player sheet under the screens: the current title and the play button. visible is whether it
 * shows, sheetHeight its height once laid out; the main activity pads its content by that height
 * while it shows.
 */
public class PlayerBottomSheet extends FrameLayout {
    public Boolean visible = Boolean.TRUE;
    public Integer sheetHeight;
    public final TextView titleView;
    public final TextView playPauseButton;

    public PlayerBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.player_sheet, this);
        this.titleView = findViewById(R.id.title);
        this.playPauseButton = findViewById(R.id.play_pause);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        setVisibility(visible ? View.VISIBLE : View.GONE);
        requestApplyInsets();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.sheetHeight = h;
        post(this::requestApplyInsets);
    }
}
