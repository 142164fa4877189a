/*
 * Builds a search screen that filters the activity's playlist by song title as the user types, and
 * can also fill the field from speech. onCreateView does all the setup: it wires the list to a
 * PlaylistState, creates the SpeechRecognizer whose results go to VoiceRecognitionListener, and
 * registers the microphone permission launcher. Both the voice button and the field's touch
 * listener use that launcher. The keyboard follows visibility, shown on resume and unhide and
 * hidden on pause and hide. Because editText and the recognizer are lateinit, every other method
 * relies on onCreateView having run first.
 */
package app.player.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.player3.PlayerSettingsHolder
import app.ui2.PlaylistState
import k2.LyricsParser
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.cancel
import org.jalvaro.player.R
import org.jalvaro.player.logic.ui.MyRecyclerView

class SearchFragment : BaseFragment(false) {
    lateinit var editText: EditText
    /**
     * Shared with the hosting activity rather than owned by this fragment, so the playlist read
     * here outlives this fragment's view.
     */
    val viewModel: PlayerSettingsHolder by activityViewModels()
    lateinit var audioManager: AudioManager
    lateinit var speechRecognizer: SpeechRecognizer
    @JvmField var lastState: Int = 0

    @SuppressLint("InflateParams")
    fun startVoiceSearch() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_voice_search, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form")
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")

        speechRecognizer.startListening(intent)
    }


    // The view's scope and recognizer go with the view they were made for in onCreateView.
    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.coroutineScope.cancel()
        speechRecognizer.destroy()
    }


    /**
     * The keyboard is closed when the fragment is hidden and reopened when it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            LyricsParser.hideKeyboard(requireActivity(), editText)
        } else {
            super.onHiddenChanged(false)
            LyricsParser.showKeyboard(requireActivity(), editText)
        }
    }

    /**
     * Only a visible fragment touches the keyboard on pause and resume; while hidden,
     * onHiddenChanged has already closed it, and reopening it here would raise it over another
     * screen.
     */
    override fun onPause() {
        if (!isHidden) {
            LyricsParser.hideKeyboard(requireActivity(), editText)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            LyricsParser.showKeyboard(requireActivity(), editText)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_search, container, false /* attachToRoot */)
        val appBarLayout = inflate.findViewById<AppBarLayout>(R.id.search_app_bar)
        LyricsParser.setupView(appBarLayout,false, null,7)
        editText = inflate.findViewById(R.id.search_field)
        val myRecyclerView = inflate.findViewById<MyRecyclerView>(R.id.search_list)
        val searchAdapter = PlaylistState(this, emptyList(), true, null, false, true,true,true)

        val btnVoiceSearch = inflate.findViewById<Button>(R.id.voice_search_button)
        LyricsParser.setupView(myRecyclerView,true,null,6)
        myRecyclerView.setAppBar(appBarLayout)
        myRecyclerView.setLayoutManager(LinearLayoutManager(activity))
        myRecyclerView.setAdapter(searchAdapter.createAdapter())
        myRecyclerView.setupWithState(searchAdapter, searchAdapter.createDecoration())

        // The plain hint is set first so the field keeps one when the playlist is null or empty;
        // otherwise a random title replaces it below, e.g. a playlist of three songs gives one of
        // their three titles.
        editText.setHint(this.getString(R.string.search_hint))
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Use a random song title from the playlist as the search hint
        val songs = viewModel.mPlaylist.value
        if (songs != null){
            if(songs.isNotEmpty()) {
                editText.hint = songs.random().metadata.title.toString()
            }
        }
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(VoiceRecognitionListener(this))

        val contract = ActivityResultContracts.RequestPermission()
        // A launcher must be registered before the fragment starts, and onCreateView runs before
        // onStart. A denied request does nothing, which leaves the field for typed search.
        val requestLauncher = registerForActivityResult(contract) { granted ->
            if (granted) {
                startVoiceSearch()
            }
        }

        // The touch listener and the button get the launcher so they can ask for the permission
        // before voice search starts.
        editText.setOnTouchListener(VoiceSearchTouchListener(this,requestLauncher))
        btnVoiceSearch.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch()
            } else {
                requestLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        // The typed text (or a voice result) shows the library's songs whose title holds it.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Trimming first means a query of only spaces clears the list instead of matching
                // every title that contains a space. Matching ignores case and drops songs with a
                // null title: for "  love " the query is "love", which keeps "Lovely Day" and
                // drops "Hello". The new list is applied through createAdapter().build() after
                // songs is replaced.
                val query = s.toString().trim()
                searchAdapter.songs = if (query.isEmpty()) emptyList()
                else viewModel.mPlaylist.value.orEmpty().filter { it.metadata.title?.contains(query, true) == true }
                searchAdapter.createAdapter().build()
            }
        })

        return inflate
    }


}
