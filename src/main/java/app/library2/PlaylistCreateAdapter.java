/*
 * Feeds a popup list from the enum entries held in the a1 object's t field, one text row per
 * constant. Rows are inflated with the LayoutInflater held in its s field.
 */
package app.library2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnotra.arcmusic.R;

public final class PlaylistCreateAdapter extends BaseAdapter {
    public final androidx.lifecycle.a1 _binding;

    public PlaylistCreateAdapter(androidx.lifecycle.a1 binding) {
        _binding = binding;
    }

    @Override
    public final int getCount() {
        return ((kotlin.enums.EnumEntries) _binding.t).a();
    }

    @Override
    public final Object getItem(int position) {
        return (PlaylistCreateOption) ((kotlin.enums.EnumEntries) _binding.t).get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the constant's ordinal, which for the full entries list equals its position.
        return ((PlaylistCreateOption) ((kotlin.enums.EnumEntries) _binding.t).get(position)).ordinal();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TextView textView;
        // A recycled row is reused only if it is an AppCompatTextView. Anything else is replaced
        // by a freshly inflated row, and the cast assumes that layout's root is an
        // AppCompatTextView.
        if (view instanceof AppCompatTextView) {
            textView = (AppCompatTextView) view;
        } else {
            textView = null;
        }
        androidx.lifecycle.a1 binding = _binding;
        if (textView == null) {
            View convertView = ((LayoutInflater) binding.s).inflate(R.layout.item_playlist_create_import_popup, parent, false);
            textView = (AppCompatTextView) convertView;
        }
        textView.setText(((PlaylistCreateOption) ((kotlin.enums.EnumEntries) binding.t).get(position)).titleRes);
        return textView;
    }
}
