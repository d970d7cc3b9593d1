/*
 * Routes toolbar menu taps by item id: the search and settings items each navigate from the home
 * destination along their own action, and every other item is left unhandled.
 */
package helpers;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.ui.common.AppHelpers;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

/** The home toolbar's menu (kind 8): search opens the library search, settings the settings. */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public MenuClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuSearch) {
            // Both branches pass the same source destination and trailing arguments, so only the
            // action id differs between them.
            AppHelpers.navigateWithDefaults(fragment, R.id.homeFragment,
                    R.id.action_homeFragment_to_musicSearchFragment, null, null, 124);
            return true;
        }
        if (id == R.id.menuSettings) {
            AppHelpers.navigateWithDefaults(fragment, R.id.homeFragment,
                    R.id.action_homeFragment_to_musicSettingsFragment, null, null, 124);
            return true;
        }
        // False reports the item as not consumed by this listener.
        return false;
    }
}
