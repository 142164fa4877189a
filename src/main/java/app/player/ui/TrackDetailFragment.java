/*
 * Fills a detail screen for one song taken from the view model's songs list at the "Position"
 * argument. Each view is looked up by id and filled only if present, and every value falls back to
 * an unknown string when the song, its metadata, its extras or the local file is missing. Cover
 * art is loaded asynchronously through the image loader. Text fields come from TrackMetadata, the
 * "Duration" and "BitDepth" extras, the MediaItem's source and request info, and the size of the
 * local file. Bitrate and the quality label are derived from file size and duration, so they need
 * both.
 */
package app.player.ui;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.common.DefaultValue;
import app.drawable.ResourceDrawableFactory;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoaderApi;
import app.imageloader.ImageLoaders;
import app.imagerequest.RequestBuilder;
import app.imagerequest.RequestExtensions;
import app.imagetarget.ImageTarget;
import kotlin.jvm.internal.Reflection;
import app.lifecycle.LazyViewModel;
import androidx.media3.common.MediaItem;
import app.media.PlaybackSource;
import app.media.RequestInfo;
import app.media.TrackMetadata;
import app.player3.PlayerSettingsHolder;
import app.ui2.BackClickListener;
import app.ui2.LazyProvider;
import app.util.UiUtils;

import org.jalvaro.player.R;

public final class TrackDetailFragment extends BaseFragment {

    public final LazyViewModel viewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(PlayerSettingsHolder.class),
            new LazyProvider(12, this), new LazyProvider(14, this), new LazyProvider(13, this));

    public TrackDetailFragment() {
        super(false);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_song_detail, container, false);
        // Each lookup is guarded on v and on the found view, so a layout without one of these ids
        // just skips that step.
        if (v != null) {
            AppBarLayout appBarLayout = v.findViewById(R.id.app_bar);
            if (appBarLayout != null) {
                UiUtils.applyInsets(appBarLayout, false, null, 7);
            }
        }

        if (v != null) {
            View contentView = v.findViewById(R.id.lyrics_edit_view);
            if (contentView != null) {
                UiUtils.applyInsets(contentView, false, null, 7);
            }
        }

        if (v != null) {
            MaterialToolbar toolbar = v.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new BackClickListener(9, this));
            }
        }

        List items = (List) ((PlayerSettingsHolder) this.viewModel.getValue()).songs.getValue();
        // If the songs list is not loaded, file and metadata stay null and every field below shows
        // its fallback. A missing "Position" reads as 0; an index past the end throws
        // IndexOutOfBoundsException.
        MediaItem file = items != null ? (MediaItem) items.get(this.requireArguments().getInt("Position")) : null;
        TrackMetadata mediaMetadata = file != null ? file.metadata : null;
        ImageView uiCover = v != null ? (ImageView) v.findViewById(R.id.cover_view) : null;
        TextView infoTitleText = v != null ? (TextView) v.findViewById(R.id.title_view) : null;
        TextView infoArtistText = v != null ? (TextView) v.findViewById(R.id.artist_view) : null;
        TextView infoCommentText = v != null ? (TextView) v.findViewById(R.id.comment_view) : null;
        TextView infoFileSizeText = v != null ? (TextView) v.findViewById(R.id.file_size_view) : null;
        TextView infoAlbumText = v != null ? (TextView) v.findViewById(R.id.album) : null;
        TextView infoDurationText = v != null ? (TextView) v.findViewById(R.id.duration_view) : null;
        TextView infoFormatText = v != null ? (TextView) v.findViewById(R.id.format_view) : null;
        TextView infoFilePathText = v != null ? (TextView) v.findViewById(R.id.media_file_path_view) : null;
        TextView infoBitrateText = v != null ? (TextView) v.findViewById(R.id.bitrate_view) : null;
        TextView infoSampleRateText = v != null ? (TextView) v.findViewById(R.id.sample_rate_view) : null;

        if (uiCover != null) {
            // A null artwork URI is still enqueued; the placeholder and the fallback are both the
            // default cover drawable.
            Uri uri = mediaMetadata != null ? mediaMetadata.artworkUri : null;
            ImageLoaderApi loader = ImageLoaders.get(uiCover.getContext());
            RequestBuilder imageRequestBuilder = new RequestBuilder(uiCover.getContext());
            imageRequestBuilder.data = uri;
            DefaultValue defaults = RequestExtensions.DEFAULT;
            imageRequestBuilder.target = new ImageTarget(uiCover);
            imageRequestBuilder.placeholderFactory = new ResourceDrawableFactory(R.drawable.cover_display_details_default, 0);
            UiUtils.configureRequest(imageRequestBuilder);
            RequestExtensions.setFallback(imageRequestBuilder, R.drawable.cover_display_details_default);
            RequestExtensions.applyDefaults(imageRequestBuilder);
            ((DefaultImageLoader) loader).enqueue(imageRequestBuilder.build());
        }

        if (infoTitleText != null) {
            CharSequence mediaTitle;
            // The assignment inside the condition reads the title only when metadata exists, so
            // one fallback covers both null metadata and a null title. Artist, album and comment
            // use the same pattern.
            if (mediaMetadata == null || (mediaTitle = mediaMetadata.title) == null) {
                mediaTitle = this.getString(R.string.unknown_track);
            }
            infoTitleText.setText(mediaTitle);
        }

        if (infoArtistText != null) {
            CharSequence mediaArtist;
            if (mediaMetadata == null || (mediaArtist = mediaMetadata.artist) == null) {
                mediaArtist = this.getString(R.string.unknown_artist);
            }
            infoArtistText.setText(mediaArtist);
        }

        if (infoAlbumText != null) {
            CharSequence albumName;
            if (mediaMetadata == null || (albumName = mediaMetadata.albumTitle) == null) {
                albumName = this.getString(R.string.unknown_album);
            }
            infoAlbumText.setText(albumName);
        }

        File localFile;
        if (file != null) {
            // The local file is resolved once here and drives size, bitrate and quality; the path
            // field below resolves it again.
            localFile = UiUtils.getLocalFile(file);
        } else {
            localFile = null;
        }

        BaseBundle extras;
        Double duration;
        // Zero or negative durations count as unknown, so the bitrate below is never computed from
        // a zero duration.
        if (mediaMetadata != null && (extras = mediaMetadata.extras) != null && extras.getLong("Duration") > 0) {
            // "Duration" is in milliseconds and becomes seconds here, e.g. 185000 gives 185.0. A
            // missing key reads as 0, which leaves the duration unknown.
            duration = (double) extras.getLong("Duration") / 1000;
        } else {
            duration = null;
        }

        BaseBundle bitDepthExtras;
        Integer bitDepth;
        // getInt returns 0 when "BitDepth" is absent, so bitDepth is null only when metadata or
        // extras are null; a missing key reaches the quality checks as 0.
        if (mediaMetadata != null && (bitDepthExtras = mediaMetadata.extras) != null) {
            bitDepth = bitDepthExtras.getInt("BitDepth");
        } else {
            bitDepth = null;
        }

        if (localFile != null) {
            if (infoFileSizeText != null) {
                long length = localFile.length();
                String sizeText;
                // Below 1,000,000 bytes the size is shown in KB of 1024 bytes, e.g. 512,000 gives
                // "500.0KB". Otherwise it divides by 1,024,000, e.g. 5,120,000 gives "5.00MB".
                if (length < 1000000L) {
                    sizeText = String.format("%.1fKB", Arrays.copyOf(new Object[]{Double.valueOf(length / 1024.0)}, 1));
                } else {
                    sizeText = String.format("%.2fMB", Arrays.copyOf(new Object[]{Double.valueOf(length / 1.024E06)}, 1));
                }

                infoFileSizeText.setText(sizeText);
            }

            if (duration != null) {
                if (infoBitrateText != null) {
                    // duration is unboxed here; this branch is reached only when it is non-null.
                    double readDuration = duration;
                    // Average bits per second over the whole file, e.g. 5,000,000 bytes over 200 s
                    // gives 200,000, shown as "200kb/s".
                    int bitrate = (int) (8 * localFile.length() / readDuration);
                    String bitrateText;
                    // Integer division drops the remainder: 999 shows "999b/s", 1,999 shows
                    // "1kb/s".
                    if (bitrate < 1000) {
                        bitrateText = bitrate + "b/s";
                    } else {
                        bitrateText = bitrate / 1000 + "kb/s";
                    }

                    infoBitrateText.setText(bitrateText);
                }

                if (bitDepth != null) {
                    if (infoSampleRateText != null) {
                        Context context = this.requireContext();
                        double readDuration = duration;
                        // The same bitrate formula as above is recomputed for the quality label.
                        int bitrate = (int) (8 * localFile.length() / readDuration);
                        String qualityText;
                        // The checks run from the highest bitrate down. A bitrate of at least
                        // 1,920,000 or a bit depth of 24 gives abbr_hd_format, and so does a
                        // bitrate of at least 960,000. At least 480,000 or bit depth 16 gives
                        // abbr_cd_format. Below that, at least 320,000 gives abbr_mp3_format, at
                        // least 128,000 gives abbr_ogg_format, and anything lower gives
                        // unknown_value. For example, 700,000 at bit depth 16 gives cd, and
                        // 256,000 with no BitDepth key (0) gives ogg.
                        if (bitrate < 1920000 && bitDepth.intValue() != 24) {
                            if (bitrate < 960000 && bitDepth.intValue() != 24) {
                                if (bitrate < 480000 && bitDepth.intValue() != 16) {
                                    if (bitrate >= 320000) {
                                        qualityText = context.getString(R.string.abbr_mp3_format);
                                    } else if (bitrate >= 128000) {
                                        qualityText = context.getString(R.string.abbr_ogg_format);
                                    } else {
                                        qualityText = context.getString(R.string.unknown_value);
                                    }
                                } else {
                                    qualityText = context.getString(R.string.abbr_cd_format);
                                }
                            } else {
                                qualityText = context.getString(R.string.abbr_hd_format);
                            }
                        } else {
                            qualityText = context.getString(R.string.abbr_hd_format);
                        }

                        infoSampleRateText.setText(qualityText);
                    }
                } else if (infoSampleRateText != null) {
                    infoSampleRateText.setText(this.getString(R.string.unknown_value));
                }
            } else {
                // Without a duration there is no bitrate or quality, though the file size is still
                // shown.
                if (infoBitrateText != null) {
                    infoBitrateText.setText(this.getString(R.string.unknown_bitrate));
                }

                if (infoSampleRateText != null) {
                    infoSampleRateText.setText(this.getString(R.string.unknown_value));
                }
            }
        } else {
            // No local file means size, bitrate and quality are all unknown, even when the
            // metadata has a duration.
            if (infoFileSizeText != null) {
                infoFileSizeText.setText(this.getString(R.string.unknown_size));
            }

            if (infoBitrateText != null) {
                infoBitrateText.setText(this.getString(R.string.unknown_bitrate));
            }

            if (infoSampleRateText != null) {
                infoSampleRateText.setText(this.getString(R.string.unknown_value));
            }
        }

        if (infoCommentText != null) {
            CharSequence comment;
            if (mediaMetadata == null || (comment = mediaMetadata.comment) == null) {
                comment = this.getString(R.string.unknown_entry);
            }
            infoCommentText.setText(comment);
        }

        if (infoDurationText != null) {
            String durationText;
            if (mediaMetadata != null) {
                BaseBundle bundle = mediaMetadata.extras;
                if (bundle != null) {
                    // Unlike the duration used for bitrate, this path does not require a positive
                    // value, so a missing key shows "0:00". Seconds under 10 get a leading zero:
                    // 65,000 ms is 65 s, which is minute 1 and second 5, shown as "1:05".
                    long totalSeconds = bundle.getLong("Duration") / 1000;
                    long secondsPerMinute = 60;
                    long minute = totalSeconds / secondsPerMinute;
                    long second = totalSeconds - secondsPerMinute * minute;
                    if (second < 10L) {
                        durationText = minute + ":0" + second;
                    } else {
                        durationText = minute + ":" + second;
                    }

                    if (durationText == null) {
                        durationText = this.getString(R.string.unknown);
                    }
                } else {
                    durationText = this.getString(R.string.unknown);
                }
            } else {
                durationText = this.getString(R.string.unknown);
            }

            infoDurationText.setText(durationText);
        }

        if (infoFormatText != null) {
            PlaybackSource source;
            String formatNameString;
            // The format shown is the source's MIME type string as stored, with no further
            // mapping.
            if (file == null || (source = file.source) == null || (formatNameString = source.mimeType) == null) {
                formatNameString = this.getString(R.string.unknown_format);
            }

            infoFormatText.setText(formatNameString);
        }

        if (infoFilePathText != null) {
            File pathFile;
            String filePathString;
            // The path prefers the local file's path, then the request's media URI as text, then
            // the unknown_path string.
            if (file == null || (pathFile = UiUtils.getLocalFile(file)) == null || (filePathString = pathFile.getPath()) == null) {
                RequestInfo requestInfo;
                Uri mediaUri;
                if (file != null && (requestInfo = file.requestInfo) != null && (mediaUri = requestInfo.mediaUri) != null) {
                    filePathString = mediaUri.toString();
                } else {
                    filePathString = null;
                }

                if (filePathString == null) {
                    filePathString = this.getString(R.string.unknown_path);
                }
            }

            infoFilePathText.setText(filePathString);
        }

        return v;
    }

}
