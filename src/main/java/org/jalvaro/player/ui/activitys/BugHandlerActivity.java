/*
 * Shows the crash text from the intent that launched it and offers a restart. The restart button
 * starts the main activity in a new, cleared task and finishes this screen, so no earlier screen
 * survives. The buttonMoved flag makes every scroll change after the first one do nothing.
 */
package org.jalvaro.player.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;

import app.dispatch.RunnableDispatcher;

/**
 * The crash report: shows the thread and stack trace CrashHandler sent ("thread",
 * "exception_message"); its button restarts the app. The first scroll of the trace moves the button
 * aside (RunnableDispatcher kind 22).
 */
public class BugHandlerActivity extends Activity {
    public static int flags;
    public ExtendedFloatingActionButton actionerror;
    public boolean buttonMoved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.bug_title);
        setContentView(R.layout.activity_bug_handler);
        Intent intent = getIntent();
        TextView text = findViewById(R.id.error_text);
        // A missing exception_message is joined in as the text null rather than causing a failure.
        text.setText(getString(R.string.bug_thread, intent.getStringExtra("thread")) + "\n\n" + intent.getStringExtra("exception_message"));
        actionerror = findViewById(R.id.actionerror);
        actionerror.setOnClickListener(v -> {
            // NEW_TASK combined with CLEAR_TASK removes every activity of the old task before
            // MainActivity starts.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        findViewById(R.id.error_scroll).setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            // buttonMoved is never reset, so only the first scroll change posts the move.
            if (!buttonMoved) {
                buttonMoved = true;
                // Posted to the button, so the move runs after this scroll callback returns.
                actionerror.post(new RunnableDispatcher(22, this));
            }
        });
    }
}
