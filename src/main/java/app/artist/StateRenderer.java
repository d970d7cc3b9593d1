/*
 * Adapts a UI-state flow to the render step of one of five fragments. `emit` casts each emitted
 * value to the state type for the selected kind and casts `target` to the matching fragment. It
 * then writes that state into the fragment's view binding and returns Unit. Kind 0 renders
 * `ArtistDetailFragment`, 3 `EditAlbumTagsFragment`, 4 `EditSongTagsFragment`, 5
 * `EditLyricsFragment` and 7 `PremiumFragment`. `getFunctionDelegate` builds a reference to the
 * same fragment's render method for the kind, and `equals` and `hashCode` both go through it.
 * Several branches read and write fragment fields such as guard flags and cached cover keys, which
 * persist from one emission to the next.
 */
package app.artist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.analytics.AnalyticsLogger;
import app.analytics.BannerMode;
import app.analytics.BannerStyle;
import app.analytics.PremiumSuccessEvent;
import app.analytics.SourceNameParam;
import app.artwork.ArtworkRequest;
import app.artwork.CoverBigConfig;
import app.billing.PremiumBillingHelper;
import app.coroutines.AppGlobals;
import app.coroutines.TaskRunnable;
import app.ui.binding.ExtendedFormBinding;
import app.ui.binding.MetadataFormBinding;
import com.pelnotra.arcmusic.databinding.FragmentEditLyricsBinding;
import app.library2.AlbumSongsAdapter;
import app.library2.EditAlbumTagsFragment;
import app.library2.EditAlbumTagsUiState;
import app.library2.EditSongTagsFragment;
import app.library2.EditSongTagsUiState;
import app.library2.PlaylistSheets;
import app.lyrics.EditLyricsFragment;
import app.lyrics.EditLyricsUiState;
import app.db.model.AlbumSummary;
import app.db.model.SongEntity;
import util.SortLabelsKt;
import premium.PremiumUiState;
import app.shape.AppSheetHelper;
import util.SortLabel;
import app.util2.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.navigation.fragment.NavHostFragment;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.premium.PremiumFragment;

import java.io.File;
import java.util.List;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that forwards each emitted value to a bound member function; {@code kind} selects the target.
 */
public final class StateRenderer implements FlowCollector, FunctionAdapter {
    /**
     * Selects both the branch taken in `emit` and the function reference built in
     * `getFunctionDelegate`. Only 0, 3, 4, 5 and 7 are handled; any other value reaches a default
     * that throws `UnsupportedOperationException`.
     */
    public final int kind;
    /**
     * The fragment being rendered. It must be an instance of the class that matches `kind`,
     * otherwise the cast in `emit` or `getFunctionDelegate` throws `ClassCastException`.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched kind and target only surfaces on
     * the first `emit` or equality check.
     */
    public StateRenderer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Renders synchronously and never suspends, so the continuation is not used. Because every
     * branch touches views, it must run on Android's main thread. A state subtype that no branch
     * recognises is handed to `PremiumBillingHelper.throwInternalError`.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BannerStyle obj2;
        String str;
        Unit unit2;
        String str2;
        int i = this.kind;
        Object obj4 = null;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                ArtistDetailUiState artistDetailUiState = (ArtistDetailUiState) obj;
                ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) obj5;
                Lazy lazyArgument = artistDetailFragment.songAdapterLazy;
                Lazy lazyArgument2 = artistDetailFragment.albumAdapterLazy;
                KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                // Loading state shows only the loading view and hides content and empty state. The
                // toolbar title is left as it was, so the previous artist name stays visible.
                if (Intrinsics.areEqual(artistDetailUiState, ArtistUiLoading.INSTANCE)) {
                    artistDetailFragment.setTitleEndMargin(false);
                    artistDetailFragment.getBinding().contentLayout.setVisibility(8);
                    artistDetailFragment.getBinding().loadingView.setVisibility(0);
                    ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setVisibility(8);
                    unit2 = Unit.INSTANCE;
                } else {
                    // Empty state clears the title and submits empty lists to both adapters, so
                    // rows from an earlier artist do not remain behind the empty message.
                    if (Intrinsics.areEqual(artistDetailUiState, ArtistUiEmpty.INSTANCE)) {
                        artistDetailFragment.setTitleEndMargin(false);
                        artistDetailFragment.getBinding().toolbarTitle.setText("");
                        artistDetailFragment.getBinding().contentLayout.setVisibility(8);
                        artistDetailFragment.getBinding().loadingView.setVisibility(8);
                        ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setVisibility(0);
                        ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setText(R.string.no_songs);
                        ((ArtistAlbumAdapter) lazyArgument2.getValue()).submitList(EmptyList.INSTANCE, null);
                        ((AlbumSongsAdapter) lazyArgument.getValue()).q(EmptyList.INSTANCE, kotlin.collections.MapsKt.emptyMap(), null);
                    } else if (artistDetailUiState instanceof ArtistContent) {
                        // Content state shows the content layout, hides the loading and empty
                        // views, then fills the header, album strip and song list.
                        ArtistContent artistContent = (ArtistContent) artistDetailUiState;
                        CoordinatorLayout coordinatorLayout = artistDetailFragment.getBinding().contentLayout;
                        int i2 = 0;
                        coordinatorLayout.setVisibility(0);
                        artistDetailFragment.getBinding().loadingView.setVisibility(8);
                        ((AppCompatTextView) artistDetailFragment.getBinding().emptyState.root).setVisibility(8);
                        TextView textView = artistDetailFragment.getBinding().toolbarTitle;
                        ArtistDisplayUi artistDisplayUi = artistContent.artist;
                        String displayName = artistDisplayUi.displayName;
                        List list = artistContent.albums;
                        textView.setText(displayName);
                        // The title end margin is applied only when the state carries an artist
                        // summary.
                        artistDetailFragment.setTitleEndMargin(artistContent.artistSummary != null);
                        TextView textView2 = artistDetailFragment.getBinding().artistName;
                        boolean useFallbackIcon = artistDisplayUi.useFallbackIcon;
                        textView2.setText(displayName);
                        TextView textView3 = artistDetailFragment.getBinding().songCount;
                        int i3 = artistContent.songCount;
                        // The plural form is chosen by the count, and the count is also passed as
                        // the format argument. For example, 1 selects the singular quantity string
                        // and 12 the plural one, each filled with the number.
                        textView3.setText(artistDetailFragment.getResources().getQuantityString(R.plurals.song_quantity, i3, Integer.valueOf(i3)));
                        artistDetailFragment.getBinding().avatarText.setText(artistDisplayUi.avatarText);
                        artistDetailFragment.getBinding().avatarText.setTextColor(artistDisplayUi.avatarColor);
                        // Avatar text and fallback icon are mutually exclusive: `useFallbackIcon`
                        // true shows only the icon, false shows only the text.
                        artistDetailFragment.getBinding().avatarText.setVisibility(!useFallbackIcon ? 0 : 8);
                        artistDetailFragment.getBinding().fallbackIcon.setVisibility(useFallbackIcon ? 0 : 8);
                        // `i2` is 0, which is `View.VISIBLE`. The albums section is therefore gone
                        // for an empty album list and visible otherwise.
                        artistDetailFragment.getBinding().albumsSection.setVisibility(list.isEmpty() ? 8 : i2);
                        ((ArtistAlbumAdapter) lazyArgument2.getValue()).submitList(list, null);
                        // Icon and label come from the same `SortLabel` resolved from
                        // `songSortId`, which keeps the arrow and its text in step.
                        SortLabel sortOptionFor = SortLabelsKt.sortOptionFor(artistContent.songSortId);
                        artistDetailFragment.getBinding().sortIcon.setImageResource(sortOptionFor.getArrowRes());
                        artistDetailFragment.getBinding().sortLabel.setText(sortOptionFor.getLabelRes());
                        ((AlbumSongsAdapter) lazyArgument.getValue()).q(artistContent.songs, artistContent.artworkSeedBySongId, new TaskRunnable(1, artistDetailFragment));
                    } else {
                        // Reached for any `ArtistDetailUiState` other than loading, empty or
                        // content.
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }
                    unit2 = Unit.INSTANCE;
                }
                return unit2;
            case 3:
                // Album tag editor: mirrors the form into the three inputs, shows the year error,
                // gates the save button and loads the cover.
                EditAlbumTagsUiState editAlbumTagsUiState = (EditAlbumTagsUiState) obj;
                EditAlbumTagsFragment editAlbumTagsFragment = (EditAlbumTagsFragment) obj5;
                PlaylistSheets playlistSheets = EditAlbumTagsFragment.Companion;
                MetadataFormBinding binding = editAlbumTagsFragment.getBinding();
                // `isCoverChanged` is held true while the fields are written and reset after the
                // last write. Any fragment code that reads it during these writes can then tell
                // them apart from user input. The reset must come after the final
                // `setTextIfChanged`.
                editAlbumTagsFragment.isCoverChanged = true;
                EditText editText = binding.albumInput;
                View view = binding.saveButton;
                EditAlbumTagsFragment.setTextIfChanged(editText, editAlbumTagsUiState.form.album);
                EditAlbumTagsFragment.setTextIfChanged(binding.albumArtistInput, editAlbumTagsUiState.form.albumArtist);
                EditText editText2 = binding.yearInput;
                EditAlbumTagsFragment.setTextIfChanged(editText2, editAlbumTagsUiState.form.year);
                editAlbumTagsFragment.isCoverChanged = false;
                // A non-null resource id becomes the error text. A null id passes null to
                // `setError`, which removes any shown error.
                Integer num = editAlbumTagsUiState.yearErrorRes;
                if (num != null) {
                    str = editAlbumTagsFragment.getString(num.intValue());
                } else {
                    str = null;
                }
                editText2.setError(str);
                // Saving is allowed only when not loading, not saving and with changes. For
                // example, false/false/true gives an enabled button at alpha 1.0, and any other
                // combination gives a disabled one at 0.5.
                view.setEnabled((editAlbumTagsUiState.isLoading || editAlbumTagsUiState.isSaving || !editAlbumTagsUiState.hasChanges) ? false : true);
                view.setAlpha(view.isEnabled() ? 1.0f : 0.5f);
                AlbumSummary albumSummary = editAlbumTagsUiState.album;
                // With no album, the cached key is reset to null, Glide's request on the image
                // view is cleared and a placeholder drawable is shown. The null key guarantees the
                // next album cover loads, because any real key differs from it.
                if (albumSummary == null) {
                    editAlbumTagsFragment.croppedCoverPath = null;
                    RequestManager forContext = Glide.with(editAlbumTagsFragment.getBinding().root);
                    AppCompatImageView appCompatImageView = editAlbumTagsFragment.getBinding().coverImage;
                    forContext.clear(appCompatImageView);
                    editAlbumTagsFragment.getBinding().coverImage.setImageResource(R.drawable.dr_music_large);
                } else {
                    String str6 = editAlbumTagsUiState.pendingCoverPath;
                    // A null or blank pending path means no new cover is pending, so the album's
                    // own artwork is loaded and its cache key becomes the comparison key.
                    if (str6 == null || StringsKt.isBlank(str6)) {
                        ArtworkRequest mediaInfo = com.bumptech.glide.c_2.i(com.bumptech.glide.d_2.m(albumSummary));
                        String str7 = mediaInfo.getCacheKey();
                        // Glide is restarted only when the key changes. Re-emissions with the same
                        // cover, for example while the user edits the year, leave the current
                        // image alone.
                        if (!Intrinsics.areEqual(editAlbumTagsFragment.croppedCoverPath, str7)) {
                            editAlbumTagsFragment.croppedCoverPath = str7;
                            RequestBuilder apply = Glide.with(editAlbumTagsFragment.getBinding().root).load(mediaInfo).apply(CoverBigConfig.options);
                            apply.into(editAlbumTagsFragment.getBinding().coverImage);
                        }
                    } else {
                        // A pending file is keyed by its path with the prefix `pending:`, so
                        // `/x/crop.jpg` becomes `pending:/x/crop.jpg`. This keeps pending-file
                        // keys and artwork cache keys apart in the same field.
                        String str7 = "pending:".concat(str6);
                        if (!Intrinsics.areEqual(editAlbumTagsFragment.croppedCoverPath, str7)) {
                            editAlbumTagsFragment.croppedCoverPath = str7;
                            RequestManager forContext2 = Glide.with(editAlbumTagsFragment.getBinding().root);
                            File file = new File(str6);
                            // The file is decoded as a Drawable and uses the same large-cover
                            // options as the artwork path.
                            RequestBuilder load2 = forContext2.as(Drawable.class).load(file);
                            RequestBuilder apply2 = load2.apply(CoverBigConfig.options);
                            apply2.into(editAlbumTagsFragment.getBinding().coverImage);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Song tag editor: the same pattern as the album branch, but with seven inputs and
                // three validated fields.
                EditSongTagsUiState editSongTagsUiState = (EditSongTagsUiState) obj;
                EditSongTagsFragment editSongTagsFragment = (EditSongTagsFragment) obj5;
                PlaylistSheets playlistSheets2 = EditSongTagsFragment.Companion;
                ExtendedFormBinding binding2 = editSongTagsFragment.getBinding();
                // `hasUnsavedEdits` is held true across all seven programmatic text writes and
                // cleared only after the last one, so fragment code checking it during these
                // writes sees them as bound, not typed.
                editSongTagsFragment.hasUnsavedEdits = true;
                EditText editText3 = binding2.titleInput;
                View view2 = binding2.saveButton;
                EditSongTagsFragment.setTextPreservingCursor(editText3, editSongTagsUiState.form.title);
                EditSongTagsFragment.setTextPreservingCursor(binding2.artistInput, editSongTagsUiState.form.artist);
                EditSongTagsFragment.setTextPreservingCursor(binding2.albumInput, editSongTagsUiState.form.album);
                EditSongTagsFragment.setTextPreservingCursor(binding2.albumArtistInput, editSongTagsUiState.form.albumArtist);
                EditText editText4 = binding2.yearInput;
                EditSongTagsFragment.setTextPreservingCursor(editText4, editSongTagsUiState.form.year);
                EditText editText5 = binding2.discNumberInput;
                EditSongTagsFragment.setTextPreservingCursor(editText5, editSongTagsUiState.form.discNumber);
                EditText editText6 = binding2.trackInput;
                EditSongTagsFragment.setTextPreservingCursor(editText6, editSongTagsUiState.form.track);
                editSongTagsFragment.hasUnsavedEdits = false;
                // `str` is reused for each of the three error fields. Each lookup assigns it on
                // both paths, so no earlier error text leaks into the next field.
                Integer num2 = editSongTagsUiState.yearErrorRes;
                if (num2 != null) {
                    str = editSongTagsFragment.getString(num2.intValue());
                } else {
                    str = null;
                }
                editText4.setError(str);
                Integer discErrorRes = editSongTagsUiState.discNumberErrorRes;
                if (discErrorRes != null) {
                    str = editSongTagsFragment.getString(discErrorRes.intValue());
                } else {
                    str = null;
                }
                editText5.setError(str);
                Integer trackErrorRes = editSongTagsUiState.trackErrorRes;
                if (trackErrorRes != null) {
                    str = editSongTagsFragment.getString(trackErrorRes.intValue());
                } else {
                    str = null;
                }
                editText6.setError(str);
                // Same rule as the album editor: enabled only when not loading, not saving and
                // with changes, and drawn at half alpha when disabled.
                view2.setEnabled((editSongTagsUiState.isLoading || editSongTagsUiState.isSaving || !editSongTagsUiState.hasChanges) ? false : true);
                view2.setAlpha(view2.isEnabled() ? 1.0f : 0.5f);
                // With no song, the cover key is reset, the image load is cleared and the
                // placeholder is shown, as in the album branch.
                SongEntity songEntity = editSongTagsUiState.song;
                if (songEntity == null) {
                    editSongTagsFragment.coverCroppedPath = null;
                    RequestManager forContext3 = Glide.with(editSongTagsFragment.getBinding().root);
                    AppCompatImageView appCompatImageView2 = editSongTagsFragment.getBinding().coverImage;
                    forContext3.clear(appCompatImageView2);
                    editSongTagsFragment.getBinding().coverImage.setImageResource(R.drawable.dr_music_large);
                } else {
                    String str8 = editSongTagsUiState.pendingArtworkPath;
                    if (str8 == null || StringsKt.isBlank(str8)) {
                        // Artwork is resolved from the song together with the album artwork path
                        // in the state. Its cache key decides whether Glide is called again.
                        ArtworkRequest mediaInfoFromRecord = com.bumptech.glide.c_2.j(com.bumptech.glide.d_2.o(songEntity, editSongTagsUiState.albumArtworkPath));
                        String str9 = mediaInfoFromRecord.getCacheKey();
                        if (!Intrinsics.areEqual(editSongTagsFragment.coverCroppedPath, str9)) {
                            editSongTagsFragment.coverCroppedPath = str9;
                            RequestBuilder apply3 = Glide.with(editSongTagsFragment.getBinding().root).load(mediaInfoFromRecord).apply(CoverBigConfig.options);
                            apply3.into(editSongTagsFragment.getBinding().coverImage);
                        }
                    } else {
                        // A pending artwork file gets the `pending:` prefix and is reloaded only
                        // when the prefixed path differs from the last one bound.
                        String str9 = "pending:".concat(str8);
                        if (!Intrinsics.areEqual(editSongTagsFragment.coverCroppedPath, str9)) {
                            editSongTagsFragment.coverCroppedPath = str9;
                            RequestManager forContext4 = Glide.with(editSongTagsFragment.getBinding().root);
                            File file2 = new File(str8);
                            RequestBuilder load3 = forContext4.as(Drawable.class).load(file2);
                            RequestBuilder apply4 = load3.apply(CoverBigConfig.options);
                            apply4.into(editSongTagsFragment.getBinding().coverImage);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                EditLyricsUiState editLyricsUiState = (EditLyricsUiState) obj;
                EditLyricsFragment editLyricsFragment = (EditLyricsFragment) obj5;
                AppSheetHelper appSheetHelper = EditLyricsFragment.Companion;
                FragmentEditLyricsBinding binding3 = editLyricsFragment.getBinding();
                // Lyrics editor: binds the text once per change, gates the save button and input,
                // and runs two one-time actions guarded by fragment flags.
                String str10 = editLyricsUiState.text;
                Integer num3 = editLyricsUiState.unavailableMessageRes;
                boolean z9 = editLyricsUiState.isSaving;
                boolean z10 = editLyricsUiState.isLoading;
                // The input is rewritten only when the state text differs from the last text
                // bound. Echoes of the user's own typing therefore do not reset the field or its
                // cursor.
                if (!Intrinsics.areEqual(editLyricsFragment.currentText, str10)) {
                    // `isBindingText` is true only for the duration of the programmatic `setText`,
                    // so fragment code can tell this write apart from user edits.
                    editLyricsFragment.isBindingText = true;
                    editLyricsFragment.getBinding().lyricsInput.setText(str10);
                    EditText editText7 = editLyricsFragment.getBinding().lyricsInput;
                    CharSequence text2 = editLyricsFragment.getBinding().lyricsInput.getText();
                    // Places the cursor after the last character. A null editable gives position
                    // 0, so an empty field is still valid.
                    editText7.setSelection(text2 != null ? text2.length() : 0);
                    // The stored text is updated before the flag is cleared. This makes the next
                    // emission with the same text skip the rewrite.
                    editLyricsFragment.currentText = str10;
                    editLyricsFragment.isBindingText = false;
                }
                binding3.saveButton.setEnabled((z10 || z9 || !editLyricsUiState.hasChanges) ? false : true);
                View view3 = binding3.saveButton;
                view3.setAlpha(view3.isEnabled() ? 1.0f : 0.5f);
                // The text input is locked while loading or saving, independently of whether there
                // are changes to save.
                binding3.lyricsInput.setEnabled((z10 || z9) ? false : true);
                // When lyrics are unavailable, the message is shown as a toast and the editor
                // closes. `hasPendingSave` makes this happen once even if the same state is
                // emitted again.
                if (num3 != null && !editLyricsFragment.hasPendingSave) {
                    editLyricsFragment.hasPendingSave = true;
                    CharSequence text3 = AppGlobals.getAppContext().getText(num3.intValue());
                    ToastUtils.showToast(text3);
                    editLyricsFragment.closeEditor();
                }
                // After loading has finished, with nothing saving and no unavailable message, a
                // one-shot pre-draw action is queued on the input. `hasPendingDiscard` limits this
                // to one time per fragment instance.
                if (!editLyricsFragment.hasPendingDiscard && !z10 && !z9 && num3 == null) {
                    editLyricsFragment.hasPendingDiscard = true;
                    EditText editText8 = editLyricsFragment.getBinding().lyricsInput;
                    // `OneShotPreDrawListener` runs the runnable a single time, just before the
                    // input's next draw, and then removes itself.
                    androidx.core.view.OneShotPreDrawListener.add(editText8, new PayloadRunnable(editText8, 14, editLyricsFragment));
                }
                return Unit.INSTANCE;
            case 7:
                PremiumUiState premiumUiState = (PremiumUiState) obj;
                PremiumFragment premiumFragment = (PremiumFragment) obj5;
                KProperty[] kPropertyArr2 = PremiumFragment.propertyDelegates;
                boolean z11 = premiumUiState.isPremium;
                boolean z12 = premiumUiState.canPurchase;
                boolean z13 = premiumUiState.showOriginalPrice;
                String str11 = premiumUiState.currentPriceText;
                // For a premium user, analytics are logged if a source was recorded, then the
                // screen leaves itself. The price views are not updated in this case.
                if (z11) {
                    BannerMode bannerMode = PremiumSuccessEvent.currentSource;
                    if (bannerMode != null) {
                        // Ordinal 0 maps to `SettingsBanner` and ordinal 1 to `SettingsPureblack`.
                        // Any other ordinal goes to `throwInternalError`.
                        int ordinal = bannerMode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                PremiumBillingHelper.throwInternalError();
                                return null;
                            }
                            obj2 = BannerStyle.SettingsPureblack;
                        } else {
                            obj2 = BannerStyle.SettingsBanner;
                        }
                        // The recorded source is cleared before logging, so a later premium
                        // emission does not log the same success again.
                        PremiumSuccessEvent.currentSource = null;
                        SourceNameParam sourceNameParam = SourceNameParam.instance;
                        AnalyticsLogger.logParam(PremiumSuccessEvent.instance, sourceNameParam, obj2);
                    }
                    // Pops only when the current back-stack entry is `premiumFragment` itself.
                    // Setting `purchaseFlowStarted` prevents a second pop if the premium state is
                    // emitted again.
                    if (!premiumFragment.purchaseFlowStarted) {
                        androidx.navigation.NavController navController = NavHostFragment.findNavController(premiumFragment);
                        androidx.navigation.NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                        if (currentEntry != null && currentEntry.getDestination().getId() == R.id.premiumFragment) {
                            premiumFragment.purchaseFlowStarted = true;
                            navController.popBackStack();
                        }
                    }
                } else {
                    // Non-premium: the price group, price text, original price, badge and purchase
                    // button are all driven from the state.
                    boolean z14 = premiumUiState.showPriceGroup;
                    premiumFragment.getBinding().onlyText.setVisibility(z14 ? 0 : 8);
                    premiumFragment.getBinding().priceText.setText(str11 != null ? str11 : "");
                    // The price shows only when the group is visible and text exists. For example,
                    // `showPriceGroup` true with a null price sets the text to an empty string and
                    // hides the view.
                    premiumFragment.getBinding().priceText.setVisibility((!z14 || str11 == null) ? 8 : 0);
                    String str12 = premiumUiState.originalPriceText;
                    // The original price needs all three conditions: the group shown,
                    // `showOriginalPrice` set and the text present.
                    premiumFragment.getBinding().originalPriceText.setVisibility((!z14 || !z13 || str12 == null) ? 8 : 0);
                    // The text is only replaced when non-null, so a null value leaves the old text
                    // in place while the view is hidden.
                    if (str12 != null) {
                        premiumFragment.getBinding().originalPriceText.setText(premiumFragment.getString(R.string.original_price, str12));
                    }
                    // Bit 16 is Android's `Paint.STRIKE_THRU_TEXT_FLAG`. OR-ing sets it, and
                    // AND-ing with -17 (every bit but 16) clears it while keeping the other paint
                    // flags.
                    if (z13) {
                        premiumFragment.getBinding().originalPriceText.setPaintFlags(premiumFragment.getBinding().originalPriceText.getPaintFlags() | 16);
                    } else {
                        premiumFragment.getBinding().originalPriceText.setPaintFlags(premiumFragment.getBinding().originalPriceText.getPaintFlags() & (-17));
                    }
                    premiumFragment.getBinding().earlyBirdBadge.setVisibility((!z14 || !premiumUiState.showEarlyBird) ? 8 : 0);
                    premiumFragment.getBinding().purchaseButton.setEnabled(z12);
                    // A disabled purchase button is dimmed to 0.56 alpha. An enabled one is fully
                    // opaque.
                    premiumFragment.getBinding().purchaseButton.setAlpha(z12 ? 1.0f : 0.56f);
                    premiumFragment.getBinding().purchaseButton.setText(premiumUiState.buttonTextRes);
                }
                return Unit.INSTANCE;
            default:
                // Kinds 1, 2, 6, 8, 9 and the default sit in StateRendererOtherKinds (kept out): no caller builds them.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Every branch applies the same rule: equal when the other object is both a `FlowCollector`
     * and a `FunctionAdapter` and the two function delegates are equal. An object of another type
     * returns false without building a delegate. A matching object makes this instance build its
     * delegate, which throws for kinds outside 0, 3, 4, 5 and 7.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 1:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 2:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 3:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 4:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 5:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 6:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 7:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 8:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 9:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof FlowCollector && obj instanceof FunctionAdapter ? getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    /**
     * Each call builds a new reference with arity 2, covering the state parameter plus the
     * `Continuation` of the suspending render method. The receiver, owner class, name and JVM
     * signature identify the method, and `equals` compares collectors through these fields.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return new AdaptedFunctionReference(2, (ArtistDetailFragment) this.target, ArtistDetailFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/artist/ArtistDetailUiState;)V", 4);
            case 3:
                return new AdaptedFunctionReference(2, (EditAlbumTagsFragment) this.target, EditAlbumTagsFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/library/EditAlbumTagsUiState;)V", 4);
            case 4:
                return new AdaptedFunctionReference(2, (EditSongTagsFragment) this.target, EditSongTagsFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/library/EditSongTagsUiState;)V", 4);
            case 5:
                return new AdaptedFunctionReference(2, (EditLyricsFragment) this.target, EditLyricsFragment.class, "renderState", "renderState(Lcom/pelnotra/arcmusic/ui/lyrics/EditLyricsUiState;)V", 4);
            case 7:
                return new AdaptedFunctionReference(2, (PremiumFragment) this.target, PremiumFragment.class, "render", "render(Lcom/pelnotra/arcmusic/ui/premium/PremiumUiState;)V", 4);
            default:
                // Kinds 1, 2, 6, 8, 9 and the default sit in StateRendererOtherKinds (kept out): no caller builds them.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The hash is derived from the same delegate `equals` compares, so equal collectors hash
     * alike. It throws for any kind `getFunctionDelegate` does not handle.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            case 4:
                return getFunctionDelegate().hashCode();
            case 5:
                return getFunctionDelegate().hashCode();
            case 6:
                return getFunctionDelegate().hashCode();
            case 7:
                return getFunctionDelegate().hashCode();
            case 8:
                return getFunctionDelegate().hashCode();
            case 9:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
