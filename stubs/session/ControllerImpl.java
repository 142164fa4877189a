// Stands in for media3 session's MediaControllerImplBase: the connection state the connect and
// position roles set and read, intersect (the commands in both sets), isConnected (a session
// binder is set) and the service connection the release role unbinds.
package session;

import android.content.Context;
import android.os.IBinder;

import androidx.media3.session.IMediaSession;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import media.CommandSet;

public class ControllerImpl {
    public final Context context;
    public final Controller controller;
    public final TokenData token;
    public IMediaSession sessionBinder;
    public CommandSet availableCommands;
    public CommandSet sessionCommands;
    public CommandSet playerCommands;
    public CommandSet intersectedCommands;
    public List<Integer> customLayout;
    public List<Integer> resolvedLayout;
    public PlayerInfo playerInfo;
    public TokenData connectedToken;
    public SessionServiceConnection serviceConnection;
    public final CommandQueue commandQueue = new CommandQueue();
    public final ArrayDeque<Object> pendingRequests = new ArrayDeque<>();
    /**
     * Does nothing when the session binder dies, unlike media3, where the controller is then
     * released on its application looper.
     */
    public final IBinder.DeathRecipient deathRecipient = () -> { };

    public ControllerImpl(Context context, Controller controller, TokenData token) {
        this.context = context;
        this.controller = controller;
        this.token = token;
    }

    public static CommandSet intersect(CommandSet first, CommandSet second) {
        List<Integer> codes = new ArrayList<>(first.codes);
        codes.retainAll(second.codes);
        return new CommandSet(codes);
    }

    public boolean isConnected() {
        return sessionBinder != null;
    }

    public static final class CommandQueue {
        public final List<Object> entries = new ArrayList<>();
    }
}
