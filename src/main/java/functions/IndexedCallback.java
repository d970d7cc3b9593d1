package functions;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnotra.arcmusic.R;

/**
 * Names the home screen's tabs (kind 19): each tab gets the title of the library page at its
 * position, in LibraryPagerAdapter's order.
 */
public final class IndexedCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int title;
        switch (position) {
            case 0:
                title = R.string.songs;
                break;
            case 1:
                title = R.string.playlists;
                break;
            case 2:
                title = R.string.folders;
                break;
            case 3:
                title = R.string.albums;
                break;
            default:
                title = R.string.artists;
                break;
        }
        tab.setText(title);
    }
}
