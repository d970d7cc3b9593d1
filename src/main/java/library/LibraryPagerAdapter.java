package library;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.FoldersTabFragment;
import app.library2.PlaylistsTabFragment;
import app.library2.SongsTabFragment;

/**
 * The home screen's library pages, in tab order: songs, playlists, folders, albums, artists.
 * ViewPager2 tags each page "f" + its position in the home fragment's child fragment manager.
 */
public final class LibraryPagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_COUNT = 5;

    public LibraryPagerAdapter(Fragment host) {
        super(host);
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new SongsTabFragment();
            case 1:
                return new PlaylistsTabFragment();
            case 2:
                return new FoldersTabFragment();
            case 3:
                return new AlbumsTabFragment();
            case 4:
                return new ArtistsTabFragment();
            default:
                throw new IllegalArgumentException("No library page at position " + position);
        }
    }
}
