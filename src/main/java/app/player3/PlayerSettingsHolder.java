/*
 * Holds the library as LiveData in a ViewModel, reachable under two sets of names that refer to
 * the same objects. A value set through firstSetting is therefore seen by observers of songs and
 * mPlaylist, and fifthSetting is folderStructure itself. Every value is null until first set.
 */
package app.player3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.library.Album;
import app.library.Artist;
import app.library.Folder;
import app.player.LibraryNode;
import androidx.media3.common.MediaItem;

/**
 * The loaded library, shared by the activity's screens. PlayerResetAction sets the ten values
 * under their setting names; the screens read the same values under the names of what they hold.
 */
public final class PlayerSettingsHolder extends ViewModel {
    public final MutableLiveData<List<MediaItem>> songs = new MutableLiveData<>();
    public final MutableLiveData<List<Album>> albums = new MutableLiveData<>();
    public final MutableLiveData<List<Artist>> artists = new MutableLiveData<>();
    public final MutableLiveData<List<Folder>> folders = new MutableLiveData<>();
    public final MutableLiveData<LibraryNode> folderStructure = new MutableLiveData<>();

    /**
     * These aliases must stay below the fields they copy: initialisers run in declaration order,
     * so placed above they would read null.
     */
    public final MutableLiveData<List<MediaItem>> mPlaylist = songs;
    public final MutableLiveData firstSetting = songs;
    public final MutableLiveData secondSetting = albums;
    public final MutableLiveData thirdSetting = artists;
    public final MutableLiveData fourthSetting = folders;
    public final MutableLiveData fifthSetting = folderStructure;
    /**
     * Separate objects that nothing in this class ties to the named fields.
     */
    public final MutableLiveData sixthSetting = new MutableLiveData();
    public final MutableLiveData seventhSetting = new MutableLiveData();
    public final MutableLiveData eighthSetting = new MutableLiveData();
    public final MutableLiveData ninthSetting = new MutableLiveData();
    public final MutableLiveData tenthSetting = new MutableLiveData();
}
