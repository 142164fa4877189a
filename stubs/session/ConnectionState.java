// Stands in for media3 session's ConnectionState: what the session sends a controller on connect.
package session;

import android.os.Bundle;

import androidx.media3.session.IMediaSession;

import java.util.List;

import media.CommandSet;

public final class ConnectionState {
    public IMediaSession sessionBinder;
    public CommandSet availableCommands;
    public CommandSet sessionCommands;
    public CommandSet playerCommands;
    public List<Integer> customLayout;
    public PlayerInfo playerInfo;
    public Bundle tokenExtras;
    public int libraryVersion;
    public int interfaceVersion;
}
