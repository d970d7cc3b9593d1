/*
 * Shows a song's file details in a dialog as nine labelled rows: file name, location, date added,
 * size, title, artist, album, format and length. onCreateDialog reads the song field and turns
 * each value into display text, falling back to the unknown string. It inflates one row layout per
 * value into the property container and wraps the layout in a MaterialAlertDialogBuilder with Edit
 * and OK buttons. If song is null, the dialog shows only its title and buttons.
 */
package app.library2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.arcmusic.R;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.DialogFragment;
import app.collections.CollectionUtils;
import app.core.Pair2;
import app.datastore.PreferencesDataStoreKt;
import app.db.model.SongEntity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.errors.BindingErrors;
import kotlin.io.FilesKt;
import app.media.ClickAction;
import app.text.StringUtils;

public final class SongPropertiesDialogFragment extends DialogFragment {

    /**
     * A plain field, so it is null in a fragment rebuilt from saved state.
     */
    public SongEntity song;
    public ItemActionHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Turning off showsDialog before dismissing keeps the restored fragment from building
            // a dialog with no song.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the dialog, not a view group, hosts this layout.
        View binding = getLayoutInflater().inflate(R.layout.dialog_song_properties, null, false);

        // Rows are added to this container; a layout without it is reported by resource name and
        // no dialog is built.
        ViewGroup container = (LinearLayout) ViewBindings.findView(binding, R.id.propertyContainer);
        if (container == null) {
            BindingErrors.fail("Missing required view with ID: "
                    .concat(binding.getResources().getResourceName(R.id.propertyContainer)));
            return null;
        }
        FrameLayout layout = (FrameLayout) binding;

        SongEntity currentSong = this.song;
        if (currentSong != null) {
            String displayName = currentSong.displayName;
            long dateAdded = currentSong.addedTime;
            String path = currentSong.path;

            String fileName;
            String candidate = displayName;
            // Uses the stored display name unless it is blank, otherwise the last part of the
            // path; for example, /music/a.mp3 gives a.mp3.
            if (StringUtils.isBlank(candidate)) {
                fileName = new File(path).getName();
            } else {
                fileName = candidate;
            }

            String fileDisplay = valueOrUnknown(fileName);

            PropertyRow[] propertiesRows = new PropertyRow[9];
            PropertyRow propertyRow = new PropertyRow(R.string.file, fileDisplay);
            propertiesRows[0] = propertyRow;

            PropertyRow propertyRow1 = new PropertyRow(R.string.location, path);
            propertiesRows[1] = propertyRow1;

            String addedDateStr;
            // Zero or negative times count as unknown. Other values are read as milliseconds since
            // the epoch and shown in the default locale's full date style (style 0).
            if (dateAdded <= 0L) {
                String unknown = getString(R.string.unknown);
                unknown.getClass();
                addedDateStr = unknown;
            } else {
                Date date = new Date(dateAdded);
                DateFormat formatter = DateFormat.getDateInstance(0);
                String formatted = formatter.format(date);
                formatted.getClass();
                addedDateStr = formatted;
            }

            PropertyRow propertyRow2 = new PropertyRow(R.string.added_date, addedDateStr);
            propertiesRows[2] = propertyRow2;

            long fileSize = currentSong.size;
            // Negative sizes are treated as 0 bytes.
            double sizeVal = fileSize < 0L ? 0L : (double) fileSize;

            Pair2 sizeInfo;
            // Steps by powers of 1024. For example, 5,242,880 bytes is at least 1,048,576 but
            // below 1,073,741,824, so 5,242,880 / 1,048,576 = 5 shows as 5.00 MB, while 512 bytes
            // shows as 512.00 B.
            if (sizeVal < 1024.0) {
                sizeInfo = new Pair2(sizeVal, "B");
            } else if (sizeVal < 1.048576E6) {
                sizeInfo = new Pair2(sizeVal / 1024.0, "KB");
            } else if (sizeVal < 1.073741824E9) {
                sizeInfo = new Pair2(sizeVal / 1.048576E6, "MB");
            } else {
                sizeInfo = new Pair2(sizeVal / 1.073741824E9, "GB");
            }

            double sizeNum = ((Number) sizeInfo.first).doubleValue();
            String sizeUnit = (String) sizeInfo.second;

            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
            // Always two decimals with the default locale's separator, so some locales show 5,00
            // MB.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", symbols);
            String sizeText = decimalFormat.format(sizeNum) + " " + sizeUnit;

            PropertyRow propertyRow3 = new PropertyRow(R.string.size, sizeText);
            propertiesRows[3] = propertyRow3;

            String title = valueOrUnknown(currentSong.title);
            PropertyRow propertyRow4 = new PropertyRow(R.string.title, title);
            propertiesRows[4] = propertyRow4;

            String artistStr = currentSong.artist;
            String artist;
            if (artistStr != null) {
                artist = StringUtils.trim(artistStr).toString();
            } else {
                artist = null;
            }

            String artistVal;
            if (artist == null) {
                String unknown2 = getString(R.string.unknown);
                unknown2.getClass();
                artistVal = unknown2;
            } else {
                // A null, blank or <unknown> artist (in any letter case) shows the unknown text;
                // any other value is shown trimmed.
                String artistName = artist.length() > 0 ? (artist.equalsIgnoreCase("<unknown>") ? null : artist) : null;
                if (artistName == null) {
                    String unknown3 = getString(R.string.unknown);
                    unknown3.getClass();
                    artistVal = unknown3;
                } else {
                    artistVal = artistName;
                }
            }

            PropertyRow propertyRow5 = new PropertyRow(R.string.artist, artistVal);
            propertiesRows[5] = propertyRow5;

            String album = currentSong.album;
            String album2 = valueOrUnknown(album);
            PropertyRow propertyRow6 = new PropertyRow(R.string.album, album2);
            propertiesRows[6] = propertyRow6;

            // The format comes from the path's extension, upper-cased in Locale.ROOT so the result
            // does not vary with the device language; mp3 becomes MP3.
            String fileExt = FilesKt.getExtension(new File(path));
            String trimmed = StringUtils.trim(fileExt).toString();

            String fileDisplay2;
            if (trimmed.length() > 0) {
                Locale root = Locale.ROOT;
                if (root == null) {
                    throw new NullPointerException("locale");
                }
                String upper = trimmed.toUpperCase(root);
                upper.getClass();
                fileDisplay2 = upper;
            } else {
                // With no extension, the MIME type is used instead, after replaceChar on '/' and
                // upper-casing; a null MIME type shows unknown.
                String mime = currentSong.mimeType;
                String formatted;
                if (mime != null) {
                    String replaced = StringUtils.replaceChar(mime, '/', "");
                    Locale root = Locale.ROOT;
                    if (root == null) {
                        throw new NullPointerException("locale");
                    }
                    formatted = replaced.toUpperCase(root);
                    formatted.getClass();
                } else {
                    formatted = null;
                }
                fileDisplay2 = valueOrUnknown(formatted);
            }

            PropertyRow propertyRow7 = new PropertyRow(R.string.format, fileDisplay2);
            propertiesRows[7] = propertyRow7;

            long durationVal = currentSong.duration;
            String durStr;
            // Only negative durations show unknown; zero and above go to formatDuration.
            if (durationVal < 0L) {
                String unknown4 = getString(R.string.unknown);
                unknown4.getClass();
                durStr = unknown4;
            } else {
                durStr = PreferencesDataStoreKt.formatDuration(true, durationVal);
            }

            PropertyRow propertyRow8 = new PropertyRow(R.string.length, durStr);
            propertiesRows[8] = propertyRow8;

            List rows = CollectionUtils.asList(propertiesRows);
            // Rows keep the array's order. Each one is inflated with the container as parent for
            // its layout parameters but not attached, then added explicitly once both text views
            // are found.
            for (Object obj : rows) {
                PropertyRow prop = (PropertyRow) obj;
                View itemViewRoot = getLayoutInflater().inflate(R.layout.item_song_property_row, container, false);
                int nameId = R.id.name;
                TextView nameView = (TextView) ViewBindings.findView(itemViewRoot, nameId);
                // A row layout missing its name or value view stops the dialog build, with an
                // error naming that view.
                if (nameView != null) {
                    int valueId = R.id.value;
                    TextView valueView = (TextView) ViewBindings.findView(itemViewRoot, valueId);
                    if (valueView != null) {
                        LinearLayout rowRoot = (LinearLayout) itemViewRoot;
                        nameView.setText(prop.nameRes);
                        valueView.setText(prop.value);
                        container.addView(rowRoot);
                    } else {
                        BindingErrors.fail("Missing required view with ID: "
                                .concat(itemViewRoot.getResources().getResourceName(valueId)));
                        return null;
                    }
                } else {
                    BindingErrors.fail("Missing required view with ID: "
                            .concat(itemViewRoot.getResources().getResourceName(nameId)));
                    return null;
                }
            }
        }

        Context ctx = requireContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx, 0);
        builder.setTitle(R.string.properties);

        builder.setView(layout);

        // The Edit button's ClickAction gets the song and this fragment; currentSong is null here
        // when no song was set.
        builder.setNeutralButton(R.string.edit, new ClickAction(currentSong, 1, this));

        // A null listener means OK only closes the dialog, which is what alert dialog buttons do
        // by default.
        builder.setPositiveButton(R.string.ok, null);

        return builder.create();
    }

    /**
     * Trims v and returns it if anything remains. Null, empty or all-space input returns the
     * localized unknown string; for example, " Blue " gives Blue.
     */
    public final String valueOrUnknown(String v) {
        String candidate = null;
        String shadow;
        if (v != null) {
            shadow = StringUtils.trim(v).toString();
            candidate = shadow;
        }
        if (candidate != null) {
            int len = candidate.length();
            if (len <= 0) {
                candidate = null;
            }
            if (candidate != null) {
                return candidate;
            }
        }

        String unknown = getString(R.string.unknown);
        unknown.getClass();
        return unknown;
    }
}
