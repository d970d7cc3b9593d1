/*
 * Turns a fragment's already-inflated view tree into one of many typed binding holders, with the
 * holder chosen by an index fixed when the object is built. The invoke method casts its argument
 * to Fragment, takes the fragment's root view, then passes the root and one resource ID at a time
 * to ia.x_2.f in a fixed order, casting and null-checking each result. When every required ID
 * yields a non-null result, the matching binding class is constructed from those results. At the
 * first null result, the ID that failed is reported through BindingErrors.missingView with its
 * full resource name, and invoke returns null. The only state is the final caseIndex, and the
 * fragment must already have a view when invoke is called.
 */
package app.artist;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabLayout;
import com.l4digital.fastscroll.FastScroller;
import com.pelnotra.arcmusic.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.AlbumHeaderBinding;
import app.ui.binding.AlbumListBinding;
import app.ui.binding.ArtistHeaderBinding;
import app.ui.binding.CropScreenBinding;
import app.ui.binding.EmptyListBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.ExtendedFormBinding;
import app.ui.binding.FragmentHostBinding;
import app.ui.binding.IconListBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.LabelRowBinding;
import app.ui.binding.ListContainerBinding;
import app.ui.binding.LyricsSearchBinding;
import com.pelnotra.arcmusic.databinding.FragmentArtistDetailBinding;
import app.ui.binding.MetadataFormBinding;
import app.ui.binding.PlaylistActionsBinding;
import app.ui.binding.PremiumBinding;
import app.ui.binding.PremiumMessageBinding;
import app.ui.binding.ScrollListBinding;
import com.pelnotra.arcmusic.databinding.FragmentMusicSearchBinding;
import com.pelnotra.arcmusic.databinding.FragmentEditLyricsBinding;
import app.ui.binding.SelectionListBinding;
import app.ui.binding.SettingsFormBinding;
import app.ui.binding.ShuffleListBinding;
import app.ui.binding.SongListBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.TitledRowBinding;
import app.ui.binding.TwoLineItemBinding;
import app.ui.binding.WebViewBinding;
import errors.BindingErrors;

/**
 * Because it implements Kotlin's Function1, an instance can be handed to any API that expects a
 * one-argument function from a fragment to a binding. The only thing that decides which binding
 * comes back is caseIndex, so one class covers all the screens listed in the switch. The argument
 * arrives as a raw Object, and the binding is returned as Object, so callers cast the result
 * themselves to the binding type their case produces.
 */
public final class BindingFactory extends Lambda implements Function1 {
    /**
     * Selects the switch branch in invoke. It is final and assigned once in the constructor, so a
     * given instance always builds the same kind of binding. Values 0 through 28 each have their
     * own case. Any other int, including a negative one, falls to the default branch, which builds
     * a FragmentMusicSearchBinding.
     */
    public final int caseIndex;

    /**
     * The first argument goes to Lambda's constructor, which records it as the function's arity;
     * the second becomes caseIndex. Neither value is checked here, so an index outside 0 to 28 is
     * accepted without complaint and only shows its effect later, when invoke takes the default
     * branch.
     */
    public BindingFactory(int i, int i2) {
        super(i);
        this.caseIndex = i2;
    }

    /**
     * In every branch obj is cast to Fragment, so passing anything else throws ClassCastException
     * before any lookup happens. The fragment must already have a view, because each branch starts
     * with requireView. The result is either the binding for this caseIndex or null, and null is
     * returned right after BindingErrors.missingView has been called for the first required ID
     * that came back null.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case keeps one int holding the resource ID to report. It starts as the first ID
        // checked, and as the nested null checks unwind, each failing level copies its own ID
        // outward. The result is that the message names exactly the first ID, in check order, that
        // returned null. No ID after that one is examined.
        switch (this.caseIndex) {
            // Builds FragmentArtistDetailBinding, the deepest chain in the switch: twenty-five ID
            // checks before the constructor runs. The root itself is passed as the first
            // constructor argument after being cast to ConstraintLayout.
            case 0:
                Fragment albumFragmentHost = (Fragment) obj;
                // Calling getClass on the cast argument throws NullPointerException when obj is
                // null, so a null fragment fails here rather than later inside requireView. Every
                // case begins with this same pair of statements.
                albumFragmentHost.getClass();
                // Fragment.requireView throws IllegalStateException when the fragment has no view,
                // for example before onCreateView has returned or after the view has been
                // destroyed. That makes the order of calls a rule: invoke may only run while the
                // fragment's view exists.
                View requireView = albumFragmentHost.requireView();
                // i holds the ID to report if the lookup fails. Its initial value covers the case
                // where the very first lookup, albumsRecyclerView, returns null, because then none
                // of the else branches below assign it and control drops straight to the report.
                int i = R.id.albumsRecyclerView;
                // ia.x_2.f receives the root view and an ID. Its result is cast to the expected
                // widget type first and null-checked afterwards. A null passes the cast and
                // reaches the missing-view report, but a non-null result of the wrong class throws
                // ClassCastException right here instead.
                RecyclerView recyclerView = (RecyclerView) ia.x_2.f(requireView, R.id.albumsRecyclerView);
                if (recyclerView != null) {
                    int i2 = R.id.albumsSection;
                    LinearLayout linearLayout = (LinearLayout) ia.x_2.f(requireView, R.id.albumsSection);
                    if (linearLayout != null) {
                        int i3 = R.id.albumsTitle;
                        // albumsTitle is required to exist but is not kept: the result is only
                        // null-checked and then dropped. The same applies to artistContent,
                        // avatarCard, songsTitle and sortAndSelectRow in this case. Removing any
                        // of those from the layout therefore still makes this binding fail, even
                        // though the binding has no field for it.
                        if (((TextView) ia.x_2.f(requireView, R.id.albumsTitle)) != null) {
                            int i4 = R.id.appBarLayout;
                            AppBarLayout appBarLayout = (AppBarLayout) ia.x_2.f(requireView, R.id.appBarLayout);
                            if (appBarLayout != null) {
                                int i5 = R.id.artistContent;
                                if (((ConstraintLayout) ia.x_2.f(requireView, R.id.artistContent)) != null) {
                                    int i6 = R.id.artistName;
                                    TextView textView = (TextView) ia.x_2.f(requireView, R.id.artistName);
                                    if (textView != null) {
                                        int i7 = R.id.artistTextContainer;
                                        LinearLayout linearLayout2 = (LinearLayout) ia.x_2.f(requireView, R.id.artistTextContainer);
                                        if (linearLayout2 != null) {
                                            int i8 = R.id.avatarCard;
                                            if (((MaterialCardView) ia.x_2.f(requireView, R.id.avatarCard)) != null) {
                                                int i9 = R.id.avatarFallback;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ia.x_2.f(requireView, R.id.avatarFallback);
                                                if (appCompatImageView != null) {
                                                    int i10 = R.id.avatarText;
                                                    TextView textView2 = (TextView) ia.x_2.f(requireView, R.id.avatarText);
                                                    if (textView2 != null) {
                                                        int i11 = R.id.btnPlay;
                                                        MaterialButton materialButton = (MaterialButton) ia.x_2.f(requireView, R.id.btnPlay);
                                                        if (materialButton != null) {
                                                            int i12 = R.id.btnScrollToTop;
                                                            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ia.x_2.f(requireView, R.id.btnScrollToTop);
                                                            if (appCompatImageButton != null) {
                                                                int i13 = R.id.btnSelect;
                                                                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ia.x_2.f(requireView, R.id.btnSelect);
                                                                if (appCompatImageButton2 != null) {
                                                                    int i14 = R.id.btnShuffle;
                                                                    MaterialButton materialButton2 = (MaterialButton) ia.x_2.f(requireView, R.id.btnShuffle);
                                                                    if (materialButton2 != null) {
                                                                        int i15 = R.id.contentCoordinator;
                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ia.x_2.f(requireView, R.id.contentCoordinator);
                                                                        if (coordinatorLayout != null) {
                                                                            int i16 = R.id.emptyView;
                                                                            // emptyView is fetched as a plain View rather than
                                                                            // cast immediately, because it is then wrapped as a
                                                                            // nested binding of its own.
                                                                            View find = ia.x_2.f(requireView, R.id.emptyView);
                                                                            if (find != null) {
                                                                                // The emptyView result is cast to AppCompatTextView
                                                                                // and wrapped in an EmptyStateBinding. The outer
                                                                                // binding receives that wrapper as a single
                                                                                // argument. If emptyView is some other kind of view,
                                                                                // this line throws ClassCastException rather than
                                                                                // reporting a missing view.
                                                                                EmptyStateBinding emptyStateBinding = new EmptyStateBinding((AppCompatTextView) find);
                                                                                int i17 = R.id.progressBar;
                                                                                ProgressBar progressBar = (ProgressBar) ia.x_2.f(requireView, R.id.progressBar);
                                                                                if (progressBar != null) {
                                                                                    int i18 = R.id.songCount;
                                                                                    TextView textView3 = (TextView) ia.x_2.f(requireView, R.id.songCount);
                                                                                    if (textView3 != null) {
                                                                                        int i19 = R.id.songsRecyclerView;
                                                                                        RecyclerView recyclerView2 = (RecyclerView) ia.x_2.f(requireView, R.id.songsRecyclerView);
                                                                                        if (recyclerView2 != null) {
                                                                                            int i20 = R.id.songsTitle;
                                                                                            if (((TextView) ia.x_2.f(requireView, R.id.songsTitle)) != null) {
                                                                                                int i21 = R.id.sortAndSelectRow;
                                                                                                if (((LinearLayout) ia.x_2.f(requireView, R.id.sortAndSelectRow)) != null) {
                                                                                                    int i22 = R.id.sortIcon;
                                                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ia.x_2.f(requireView, R.id.sortIcon);
                                                                                                    if (appCompatImageView2 != null) {
                                                                                                        int i23 = R.id.sortLabel;
                                                                                                        TextView textView4 = (TextView) ia.x_2.f(requireView, R.id.sortLabel);
                                                                                                        if (textView4 != null) {
                                                                                                            int i24 = R.id.sortRow;
                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ia.x_2.f(requireView, R.id.sortRow);
                                                                                                            if (linearLayout3 != null) {
                                                                                                                int i25 = R.id.toolbarTitle;
                                                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ia.x_2.f(requireView, R.id.toolbarTitle);
                                                                                                                if (appCompatTextView != null) {
                                                                                                                    int i26 = R.id.topToolbar;
                                                                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ia.x_2.f(requireView, R.id.topToolbar);
                                                                                                                    if (materialToolbar != null) {
                                                                                                                        // The arguments follow check order with the
                                                                                                                        // presence-only views left out: the root cast to
                                                                                                                        // ConstraintLayout, then twenty-one kept views and
                                                                                                                        // the empty-state wrapper. A root that is not a
                                                                                                                        // ConstraintLayout throws ClassCastException at this
                                                                                                                        // point, even after every ID has been found.
                                                                                                                        return new FragmentArtistDetailBinding((ConstraintLayout) requireView, recyclerView, linearLayout, appBarLayout, textView, linearLayout2, appCompatImageView, textView2, materialButton, appCompatImageButton, appCompatImageButton2, materialButton2, coordinatorLayout, emptyStateBinding, progressBar, textView3, recyclerView2, appCompatImageView2, textView4, linearLayout3, appCompatTextView, materialToolbar);
                                                                                                                    }
                                                                                                                    // This is the start of the unwinding chain. Suppose
                                                                                                                    // songCount is the first null: the else at that
                                                                                                                    // level sets i to i18, which is R.id.songCount, and
                                                                                                                    // none of the enclosing levels touch i again. The
                                                                                                                    // report then names songCount, and the later checks
                                                                                                                    // (songsRecyclerView through topToolbar) never run.
                                                                                                                    i = i26;
                                                                                                                } else {
                                                                                                                    i = i25;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = i24;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = i23;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = i22;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = i21;
                                                                                                }
                                                                                            } else {
                                                                                                i = i20;
                                                                                            }
                                                                                        } else {
                                                                                            i = i19;
                                                                                        }
                                                                                    } else {
                                                                                        i = i18;
                                                                                    }
                                                                                } else {
                                                                                    i = i17;
                                                                                }
                                                                            } else {
                                                                                i = i16;
                                                                            }
                                                                        } else {
                                                                            i = i15;
                                                                        }
                                                                    } else {
                                                                        i = i14;
                                                                    }
                                                                } else {
                                                                    i = i13;
                                                                }
                                                            } else {
                                                                i = i12;
                                                            }
                                                        } else {
                                                            i = i11;
                                                        }
                                                    } else {
                                                        i = i10;
                                                    }
                                                } else {
                                                    i = i9;
                                                }
                                            } else {
                                                i = i8;
                                            }
                                        } else {
                                            i = i7;
                                        }
                                    } else {
                                        i = i6;
                                    }
                                } else {
                                    i = i5;
                                }
                            } else {
                                i = i4;
                            }
                        } else {
                            i = i3;
                        }
                    } else {
                        i = i2;
                    }
                }
                // getResourceName turns the int ID into the full resource name, which has the form
                // package:id/entryName. The message is therefore "Missing required view with ID: "
                // followed by that name, for example one ending in id/songCount. An ID unknown to
                // the resources would throw Resources.NotFoundException here instead.
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i)));
                // Control only reaches this line after missingView has been called. Callers see
                // null in place of a binding, so they have to treat null as a failed bind.
                return null;
            // Builds FragmentHostBinding from a toolbar, an app bar, a header frame and a
            // FragmentContainerView that holds the song list. contentCoordinator is required to
            // exist but is not passed on.
            case 1:
                Fragment albumFragmentHost2 = (Fragment) obj;
                albumFragmentHost2.getClass();
                View requireView2 = albumFragmentHost2.requireView();
                int i27 = R.id.appBarLayout;
                AppBarLayout appBarLayout2 = (AppBarLayout) ia.x_2.f(requireView2, R.id.appBarLayout);
                if (appBarLayout2 != null) {
                    int i28 = R.id.btnScrollToTop;
                    AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ia.x_2.f(requireView2, R.id.btnScrollToTop);
                    if (appCompatImageButton3 != null) {
                        int i29 = R.id.contentCoordinator;
                        // contentCoordinator only has to exist. If it is null, i27 becomes i29 and
                        // the report names contentCoordinator, even though the binding itself has
                        // no field for it.
                        if (((CoordinatorLayout) ia.x_2.f(requireView2, R.id.contentCoordinator)) != null) {
                            int i30 = R.id.headerContentContainer;
                            FrameLayout frameLayout = (FrameLayout) ia.x_2.f(requireView2, R.id.headerContentContainer);
                            if (frameLayout != null) {
                                int i31 = R.id.songListContainer;
                                FragmentContainerView fragmentContainerView = (FragmentContainerView) ia.x_2.f(requireView2, R.id.songListContainer);
                                if (fragmentContainerView != null) {
                                    int i32 = R.id.toolbarTitle;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ia.x_2.f(requireView2, R.id.toolbarTitle);
                                    if (appCompatTextView2 != null) {
                                        int i33 = R.id.topToolbar;
                                        MaterialToolbar materialToolbar2 = (MaterialToolbar) ia.x_2.f(requireView2, R.id.topToolbar);
                                        if (materialToolbar2 != null) {
                                            // root view type check
                                            ConstraintLayout root1 = (ConstraintLayout) requireView2;
                                            // Unlike case 0, the root is not passed to the
                                            // constructor; the binding gets only the six found
                                            // views. The cast just before this line still throws
                                            // if the root is not a ConstraintLayout, so the root
                                            // type remains a requirement for this case.
                                            return new FragmentHostBinding(appBarLayout2, appCompatImageButton3, frameLayout, fragmentContainerView, appCompatTextView2, materialToolbar2);
                                        }
                                        // Unwinding for case 1 works the same way. If
                                        // headerContentContainer is null, i27 takes i30; if
                                        // topToolbar is the only null, i27 takes i33. Either way
                                        // exactly one ID, the first missing one, reaches the
                                        // report below.
                                        i27 = i33;
                                    } else {
                                        i27 = i32;
                                    }
                                } else {
                                    i27 = i31;
                                }
                            } else {
                                i27 = i30;
                            }
                        } else {
                            i27 = i29;
                        }
                    } else {
                        i27 = i28;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView2.getResources().getResourceName(i27)));
                return null;
            // Builds ScrollListBinding for a list screen with a scrollable empty state. It checks
            // four IDs in order: emptyScrollContainer, emptyView, progressBar and recyclerView.
            // The root must be a FrameLayout.
            case 2:
                Fragment albumFragmentHost3 = (Fragment) obj;
                albumFragmentHost3.getClass();
                View requireView3 = albumFragmentHost3.requireView();
                int i34 = R.id.emptyScrollContainer;
                NestedScrollView nestedScrollView = (NestedScrollView) ia.x_2.f(requireView3, R.id.emptyScrollContainer);
                if (nestedScrollView != null) {
                    int i35 = R.id.emptyView;
                    View find2 = ia.x_2.f(requireView3, R.id.emptyView);
                    if (find2 != null) {
                        // As in case 0, emptyView is wrapped in EmptyStateBinding before the
                        // remaining checks run. A wrong view type there throws ClassCastException
                        // before progressBar or recyclerView are examined.
                        EmptyStateBinding emptyStateBinding2 = new EmptyStateBinding((AppCompatTextView) find2);
                        int i36 = R.id.progressBar;
                        ProgressBar progressBar2 = (ProgressBar) ia.x_2.f(requireView3, R.id.progressBar);
                        if (progressBar2 != null) {
                            int i37 = R.id.recyclerView;
                            RecyclerView recyclerView3 = (RecyclerView) ia.x_2.f(requireView3, R.id.recyclerView);
                            if (recyclerView3 != null) {
                                // root view type check
                                FrameLayout root2 = (FrameLayout) requireView3;
                                // Worked example: if emptyScrollContainer and emptyView are found
                                // but progressBar is null, i34 is set to i36 and the message names
                                // progressBar. If instead only recyclerView is null, the
                                // assignment at the next line sets i34 to i37.
                                return new ScrollListBinding(nestedScrollView, emptyStateBinding2, progressBar2, recyclerView3);
                            }
                            i34 = i37;
                        } else {
                            i34 = i36;
                        }
                    } else {
                        i34 = i35;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView3.getResources().getResourceName(i34)));
                return null;
            // Cases 3 and 18 behave identically. Neither walks through IDs here; both hand the
            // fragment's root view to EmptyListBinding.bind and return whatever it gives back. The
            // missing-view reporting in this method therefore does not apply to these two cases.
            case 3:
                Fragment albumFragmentHost4 = (Fragment) obj;
                albumFragmentHost4.getClass();
                // requireView is still called first, so a fragment with no view throws
                // IllegalStateException before EmptyListBinding.bind is reached.
                return EmptyListBinding.bind(albumFragmentHost4.requireView());
            // Builds SettingsFormBinding for an effects and equalizer style form: a band container
            // with its horizontal scroller, two seek bars each paired with a value text, two radio
            // groups, a switch and the scroll content. Ten views are kept and passed to the
            // constructor.
            case 4:
                Fragment albumFragmentHost5 = (Fragment) obj;
                albumFragmentHost5.getClass();
                View requireView5 = albumFragmentHost5.requireView();
                int i39 = R.id.eqBands;
                LinearLayout linearLayout4 = (LinearLayout) ia.x_2.f(requireView5, R.id.eqBands);
                if (linearLayout4 != null) {
                    int i40 = R.id.eqBandsScroll;
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ia.x_2.f(requireView5, R.id.eqBandsScroll);
                    if (horizontalScrollView != null) {
                        int i41 = R.id.eqBassBoostLabel;
                        // eqBassBoostLabel is required but only null-checked and not stored. The
                        // same is true of eqContentContainer, eqEffectLabelEndBarrier, eqEffects,
                        // eqNames, eqReverbs, eqVirtualizerLabel, header and title. Each still
                        // counts toward a failure if it is missing from the layout.
                        if (((AppCompatTextView) ia.x_2.f(requireView5, R.id.eqBassBoostLabel)) != null) {
                            int i42 = R.id.eqBassBoostSeekbar;
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ia.x_2.f(requireView5, R.id.eqBassBoostSeekbar);
                            if (appCompatSeekBar != null) {
                                int i43 = R.id.eqBassBoostValue;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ia.x_2.f(requireView5, R.id.eqBassBoostValue);
                                if (appCompatTextView3 != null) {
                                    int i44 = R.id.eqContent;
                                    NestedScrollView nestedScrollView2 = (NestedScrollView) ia.x_2.f(requireView5, R.id.eqContent);
                                    if (nestedScrollView2 != null) {
                                        int i45 = R.id.eqContentContainer;
                                        if (((LinearLayout) ia.x_2.f(requireView5, R.id.eqContentContainer)) != null) {
                                            int i46 = R.id.eqEffectLabelEndBarrier;
                                            // A ConstraintLayout Barrier is a real view in the
                                            // tree, so it is checked for presence like any widget.
                                            // Its absence is reported by the name
                                            // eqEffectLabelEndBarrier.
                                            if (((Barrier) ia.x_2.f(requireView5, R.id.eqEffectLabelEndBarrier)) != null) {
                                                int i47 = R.id.eqEffects;
                                                if (((ConstraintLayout) ia.x_2.f(requireView5, R.id.eqEffects)) != null) {
                                                    int i48 = R.id.eqNameGroup;
                                                    RadioGroup radioGroup = (RadioGroup) ia.x_2.f(requireView5, R.id.eqNameGroup);
                                                    if (radioGroup != null) {
                                                        int i49 = R.id.eqNames;
                                                        if (((HorizontalScrollView) ia.x_2.f(requireView5, R.id.eqNames)) != null) {
                                                            int i50 = R.id.eqReverbGroup;
                                                            RadioGroup radioGroup2 = (RadioGroup) ia.x_2.f(requireView5, R.id.eqReverbGroup);
                                                            if (radioGroup2 != null) {
                                                                int i51 = R.id.eqReverbs;
                                                                if (((HorizontalScrollView) ia.x_2.f(requireView5, R.id.eqReverbs)) != null) {
                                                                    int i52 = R.id.eqSwitch;
                                                                    MaterialSwitch materialSwitch = (MaterialSwitch) ia.x_2.f(requireView5, R.id.eqSwitch);
                                                                    if (materialSwitch != null) {
                                                                        int i53 = R.id.eqVirtualizerLabel;
                                                                        if (((AppCompatTextView) ia.x_2.f(requireView5, R.id.eqVirtualizerLabel)) != null) {
                                                                            int i54 = R.id.eqVirtualizerSeekbar;
                                                                            AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) ia.x_2.f(requireView5, R.id.eqVirtualizerSeekbar);
                                                                            if (appCompatSeekBar2 != null) {
                                                                                int i55 = R.id.eqVirtualizerValue;
                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ia.x_2.f(requireView5, R.id.eqVirtualizerValue);
                                                                                if (appCompatTextView4 != null) {
                                                                                    int i56 = R.id.header;
                                                                                    if (((LinearLayout) ia.x_2.f(requireView5, R.id.header)) != null) {
                                                                                        // root view type check
                                                                                        LinearLayout root4 = (LinearLayout) requireView5;
                                                                                        // The root cast to LinearLayout sits between the
                                                                                        // header check and the title check. A root of
                                                                                        // another type therefore throws ClassCastException
                                                                                        // before title is examined, while a missing header
                                                                                        // is still reported normally, because that check
                                                                                        // comes before the cast.
                                                                                        int i57 = R.id.title;
                                                                                        if (((TextView) ia.x_2.f(requireView5, R.id.title)) != null) {
                                                                                            // Neither the root nor any of the presence-only
                                                                                            // views is passed on. The binding receives exactly
                                                                                            // the ten views that the checks above kept in local
                                                                                            // variables.
                                                                                            return new SettingsFormBinding(linearLayout4, horizontalScrollView, appCompatSeekBar, appCompatTextView3, nestedScrollView2, radioGroup, radioGroup2, materialSwitch, appCompatSeekBar2, appCompatTextView4);
                                                                                        }
                                                                                        // If every ID before title succeeds but title is
                                                                                        // null, i39 becomes i57 and the report names title.
                                                                                        // That is the last ID in this chain, so its failure
                                                                                        // is also the deepest level the unwinding can start
                                                                                        // from.
                                                                                        i39 = i57;
                                                                                    } else {
                                                                                        i39 = i56;
                                                                                    }
                                                                                } else {
                                                                                    i39 = i55;
                                                                                }
                                                                            } else {
                                                                                i39 = i54;
                                                                            }
                                                                        } else {
                                                                            i39 = i53;
                                                                        }
                                                                    } else {
                                                                        i39 = i52;
                                                                    }
                                                                } else {
                                                                    i39 = i51;
                                                                }
                                                            } else {
                                                                i39 = i50;
                                                            }
                                                        } else {
                                                            i39 = i49;
                                                        }
                                                    } else {
                                                        i39 = i48;
                                                    }
                                                } else {
                                                    i39 = i47;
                                                }
                                            } else {
                                                i39 = i46;
                                            }
                                        } else {
                                            i39 = i45;
                                        }
                                    } else {
                                        i39 = i44;
                                    }
                                } else {
                                    i39 = i43;
                                }
                            } else {
                                i39 = i42;
                            }
                        } else {
                            i39 = i41;
                        }
                    } else {
                        i39 = i40;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView5.getResources().getResourceName(i39)));
                return null;
            // Builds TabPagerBinding: scroll-to-top button, tab layout, toolbar and ViewPager2.
            // appLogo and contentGroup only have to exist. The root must be a CoordinatorLayout.
            case 5:
                Fragment albumFragmentHost6 = (Fragment) obj;
                albumFragmentHost6.getClass();
                View requireView6 = albumFragmentHost6.requireView();
                int i58 = R.id.appLogo;
                if (((AppCompatImageView) ia.x_2.f(requireView6, R.id.appLogo)) != null) {
                    int i59 = R.id.btnScrollToTop;
                    AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) ia.x_2.f(requireView6, R.id.btnScrollToTop);
                    if (appCompatImageButton4 != null) {
                        int i60 = R.id.contentGroup;
                        if (((LinearLayout) ia.x_2.f(requireView6, R.id.contentGroup)) != null) {
                            int i61 = R.id.tabLayout;
                            TabLayout tabLayout = (TabLayout) ia.x_2.f(requireView6, R.id.tabLayout);
                            if (tabLayout != null) {
                                int i62 = R.id.topToolbar;
                                MaterialToolbar materialToolbar3 = (MaterialToolbar) ia.x_2.f(requireView6, R.id.topToolbar);
                                if (materialToolbar3 != null) {
                                    // The ID variable here is named i62a rather than following the
                                    // numbering used elsewhere. It is still the value assigned to
                                    // i58 when viewPager is null, so the message names viewPager
                                    // correctly.
                                    int i62a = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) ia.x_2.f(requireView6, R.id.viewPager);
                                    if (viewPager2 != null) {
                                        // root view type check
                                        CoordinatorLayout root5 = (CoordinatorLayout) requireView6;
                                        // Worked example: if the layout lacks tabLayout, i58 is
                                        // set to i61 at the corresponding else, and none of the
                                        // topToolbar or viewPager checks run. The constructor here
                                        // receives only four arguments.
                                        return new TabPagerBinding(appCompatImageButton4, tabLayout, materialToolbar3, viewPager2);
                                    }
                                    i58 = i62a;
                                } else {
                                    i58 = i62;
                                }
                            } else {
                                i58 = i61;
                            }
                        } else {
                            i58 = i60;
                        }
                    } else {
                        i58 = i59;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView6.getResources().getResourceName(i58)));
                return null;
            // Builds CropScreenBinding from a CropImageView (from the image cropper library), a
            // done button and a toolbar. These three IDs are the whole check list, and the root
            // must be a LinearLayout.
            case 6:
                Fragment albumFragmentHost7 = (Fragment) obj;
                albumFragmentHost7.getClass();
                View requireView7 = albumFragmentHost7.requireView();
                int i63 = R.id.cropImageView;
                CropImageView cropImageView = (CropImageView) ia.x_2.f(requireView7, R.id.cropImageView);
                if (cropImageView != null) {
                    int i64 = R.id.doneButton;
                    MaterialButton materialButton3 = (MaterialButton) ia.x_2.f(requireView7, R.id.doneButton);
                    if (materialButton3 != null) {
                        int i65 = R.id.topToolbar;
                        MaterialToolbar materialToolbar4 = (MaterialToolbar) ia.x_2.f(requireView7, R.id.topToolbar);
                        if (materialToolbar4 != null) {
                            // root view type check
                            LinearLayout root6 = (LinearLayout) requireView7;
                            // If doneButton is null, i63 takes i64. If only topToolbar is null,
                            // i63 takes i65. Otherwise this return runs, after the root cast just
                            // above has succeeded.
                            return new CropScreenBinding(cropImageView, materialButton3, materialToolbar4);
                        }
                        i63 = i65;
                    } else {
                        i63 = i64;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView7.getResources().getResourceName(i63)));
                return null;
            // Builds ListContainerBinding, which holds nothing but the playlistList RecyclerView.
            // title must exist but is not passed on.
            case 7:
                Fragment albumFragmentHost8 = (Fragment) obj;
                albumFragmentHost8.getClass();
                View requireView8 = albumFragmentHost8.requireView();
                int i66 = R.id.playlistList;
                RecyclerView recyclerView4 = (RecyclerView) ia.x_2.f(requireView8, R.id.playlistList);
                if (recyclerView4 != null) {
                    int i67 = R.id.title;
                    if (((TextView) ia.x_2.f(requireView8, R.id.title)) != null) {
                        // root view type check
                        LinearLayout root7 = (LinearLayout) requireView8;
                        // The root is cast to LinearLayout before this return, and title is
                        // checked before that. So a missing title is reported by name, while a
                        // wrong root type throws.
                        return new ListContainerBinding(recyclerView4);
                    }
                    // This is the only reassignment in case 7. It runs when playlistList was found
                    // but title was null, and it sets i66 to title's ID. If playlistList itself is
                    // null, i66 keeps its initial value.
                    i66 = i67;
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView8.getResources().getResourceName(i66)));
                return null;
            // Builds InfoRowBinding: an action container, a cover image, a subtitle and a title.
            // The header container must exist but is not passed on.
            case 8:
                Fragment albumFragmentHost9 = (Fragment) obj;
                albumFragmentHost9.getClass();
                View requireView9 = albumFragmentHost9.requireView();
                int i68 = R.id.actionContainer;
                LinearLayout linearLayout5 = (LinearLayout) ia.x_2.f(requireView9, R.id.actionContainer);
                if (linearLayout5 != null) {
                    int i69 = R.id.cover;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ia.x_2.f(requireView9, R.id.cover);
                    if (appCompatImageView3 != null) {
                        int i70 = R.id.header;
                        if (((LinearLayout) ia.x_2.f(requireView9, R.id.header)) != null) {
                            // root view type check
                            LinearLayout root8 = (LinearLayout) requireView9;
                            // Because the root cast comes right after the header check, subtitle
                            // and title are only examined when the root really is a LinearLayout.
                            // If it is not, a ClassCastException is thrown before those two are
                            // reached.
                            int i71 = R.id.subtitle;
                            TextView textView5 = (TextView) ia.x_2.f(requireView9, R.id.subtitle);
                            if (textView5 != null) {
                                int i72 = R.id.title;
                                TextView textView6 = (TextView) ia.x_2.f(requireView9, R.id.title);
                                if (textView6 != null) {
                                    // The arguments follow check order, with the header and the
                                    // root left out. Case 17 checks the same IDs in the same order
                                    // but builds a TwoLineItemBinding instead.
                                    return new InfoRowBinding(linearLayout5, appCompatImageView3, textView5, textView6);
                                }
                                i68 = i72;
                            } else {
                                i68 = i71;
                            }
                        } else {
                            i68 = i70;
                        }
                    } else {
                        i68 = i69;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView9.getResources().getResourceName(i68)));
                return null;
            // Builds SongListBinding for a sortable list with select and view-toggle buttons, a
            // fast scroller, pull-to-refresh and a sort label. actionsContainer only has to exist.
            // The root must be a CoordinatorLayout.
            case 9:
                Fragment albumFragmentHost10 = (Fragment) obj;
                albumFragmentHost10.getClass();
                View requireView10 = albumFragmentHost10.requireView();
                int i73 = R.id.actionsContainer;
                if (((LinearLayout) ia.x_2.f(requireView10, R.id.actionsContainer)) != null) {
                    int i74 = R.id.appBarLayout;
                    AppBarLayout appBarLayout3 = (AppBarLayout) ia.x_2.f(requireView10, R.id.appBarLayout);
                    if (appBarLayout3 != null) {
                        int i75 = R.id.btnSelect;
                        // In this layout btnSelect is cast to AppCompatImageView, whereas case 0
                        // casts the same ID to AppCompatImageButton. The expected type therefore
                        // depends on the layout each case binds, not on the ID alone.
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ia.x_2.f(requireView10, R.id.btnSelect);
                        if (appCompatImageView4 != null) {
                            int i76 = R.id.btnToggleView;
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ia.x_2.f(requireView10, R.id.btnToggleView);
                            if (appCompatImageView5 != null) {
                                int i77 = R.id.emptyView;
                                View find4 = ia.x_2.f(requireView10, R.id.emptyView);
                                if (find4 != null) {
                                    // The wrapped empty state is passed as the fourth constructor
                                    // argument. Its cast to AppCompatTextView runs before
                                    // fastScroller is looked up.
                                    EmptyStateBinding emptyStateBinding3 = new EmptyStateBinding((AppCompatTextView) find4);
                                    int i78 = R.id.fastScroller;
                                    FastScroller fastScroller = (FastScroller) ia.x_2.f(requireView10, R.id.fastScroller);
                                    if (fastScroller != null) {
                                        int i79 = R.id.recyclerView;
                                        RecyclerView recyclerView5 = (RecyclerView) ia.x_2.f(requireView10, R.id.recyclerView);
                                        if (recyclerView5 != null) {
                                            int i80 = R.id.swipeRefreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ia.x_2.f(requireView10, R.id.swipeRefreshLayout);
                                            if (swipeRefreshLayout != null) {
                                                int i81 = R.id.tvSortLabel;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ia.x_2.f(requireView10, R.id.tvSortLabel);
                                                if (appCompatTextView5 != null) {
                                                    // root view type check
                                                    CoordinatorLayout root9 = (CoordinatorLayout) requireView10;
                                                    // Worked example: if everything through fastScroller
                                                    // is found but recyclerView is null, i73 is set to
                                                    // i79 and the report names recyclerView.
                                                    // swipeRefreshLayout and tvSortLabel are then never
                                                    // looked up.
                                                    return new SongListBinding(appBarLayout3, appCompatImageView4, appCompatImageView5, emptyStateBinding3, fastScroller, recyclerView5, swipeRefreshLayout, appCompatTextView5);
                                                }
                                                i73 = i81;
                                            } else {
                                                i73 = i80;
                                            }
                                        } else {
                                            i73 = i79;
                                        }
                                    } else {
                                        i73 = i78;
                                    }
                                } else {
                                    i73 = i77;
                                }
                            } else {
                                i73 = i76;
                            }
                        } else {
                            i73 = i75;
                        }
                    } else {
                        i73 = i74;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView10.getResources().getResourceName(i73)));
                return null;
            // Builds ArtistHeaderBinding: an action container, an avatar fallback image, avatar
            // text, a subtitle and a title. avatarCard and header only have to exist.
            case 10:
                Fragment albumFragmentHost11 = (Fragment) obj;
                albumFragmentHost11.getClass();
                View requireView11 = albumFragmentHost11.requireView();
                int i82 = R.id.actionContainer;
                LinearLayout linearLayout7 = (LinearLayout) ia.x_2.f(requireView11, R.id.actionContainer);
                if (linearLayout7 != null) {
                    int i83 = R.id.avatarCard;
                    if (((MaterialCardView) ia.x_2.f(requireView11, R.id.avatarCard)) != null) {
                        int i84 = R.id.avatarFallback;
                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ia.x_2.f(requireView11, R.id.avatarFallback);
                        if (appCompatImageView6 != null) {
                            int i85 = R.id.avatarText;
                            TextView textView7 = (TextView) ia.x_2.f(requireView11, R.id.avatarText);
                            if (textView7 != null) {
                                int i86 = R.id.header;
                                if (((LinearLayout) ia.x_2.f(requireView11, R.id.header)) != null) {
                                    // root view type check
                                    LinearLayout root10 = (LinearLayout) requireView11;
                                    // As in case 8, the LinearLayout root cast separates the
                                    // header check from the subtitle check. A wrong root type ends
                                    // the call with ClassCastException before subtitle and title
                                    // are looked up.
                                    int i87 = R.id.subtitle;
                                    TextView textView8 = (TextView) ia.x_2.f(requireView11, R.id.subtitle);
                                    if (textView8 != null) {
                                        int i88 = R.id.title;
                                        TextView textView9 = (TextView) ia.x_2.f(requireView11, R.id.title);
                                        if (textView9 != null) {
                                            return new ArtistHeaderBinding(linearLayout7, appCompatImageView6, textView7, textView8, textView9);
                                        }
                                        // If title is the only missing ID, i82 takes i88. If
                                        // subtitle is missing, i82 takes i87, and title is never
                                        // checked.
                                        i82 = i88;
                                    } else {
                                        i82 = i87;
                                    }
                                } else {
                                    i82 = i86;
                                }
                            } else {
                                i82 = i85;
                            }
                        } else {
                            i82 = i84;
                        }
                    } else {
                        i82 = i83;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView11.getResources().getResourceName(i82)));
                return null;
            // Builds SelectionListBinding. It has the same shape as case 9 but without
            // btnToggleView, so seven views go to the constructor, and actionsContainer only has
            // to exist.
            case 11:
                Fragment albumFragmentHost12 = (Fragment) obj;
                albumFragmentHost12.getClass();
                View requireView12 = albumFragmentHost12.requireView();
                int i89 = R.id.actionsContainer;
                if (((LinearLayout) ia.x_2.f(requireView12, R.id.actionsContainer)) != null) {
                    // Here the reported ID is written straight into i89 before each lookup,
                    // instead of into a separate local. So when appBarLayout or btnSelect is null,
                    // the outer if simply ends, and i89 already names the failing ID. Later levels
                    // return to separate locals, which are copied into i89 in their else branches.
                    i89 = R.id.appBarLayout;
                    AppBarLayout appBarLayout4 = (AppBarLayout) ia.x_2.f(requireView12, R.id.appBarLayout);
                    if (appBarLayout4 != null) {
                        i89 = R.id.btnSelect;
                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ia.x_2.f(requireView12, R.id.btnSelect);
                        if (appCompatImageView7 != null) {
                            int i90 = R.id.emptyView;
                            View find5 = ia.x_2.f(requireView12, R.id.emptyView);
                            if (find5 != null) {
                                EmptyStateBinding emptyStateBinding4 = new EmptyStateBinding((AppCompatTextView) find5);
                                int i91 = R.id.fastScroller;
                                FastScroller fastScroller2 = (FastScroller) ia.x_2.f(requireView12, R.id.fastScroller);
                                if (fastScroller2 != null) {
                                    int i92 = R.id.recyclerView;
                                    RecyclerView recyclerView6 = (RecyclerView) ia.x_2.f(requireView12, R.id.recyclerView);
                                    if (recyclerView6 != null) {
                                        int i93 = R.id.swipeRefreshLayout;
                                        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ia.x_2.f(requireView12, R.id.swipeRefreshLayout);
                                        if (swipeRefreshLayout2 != null) {
                                            int i94 = R.id.tvSortLabel;
                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ia.x_2.f(requireView12, R.id.tvSortLabel);
                                            if (appCompatTextView6 != null) {
                                                // root view type check
                                                CoordinatorLayout root11 = (CoordinatorLayout) requireView12;
                                                // Worked example: with btnSelect null, the inner if
                                                // fails right after i89 was set to R.id.btnSelect.
                                                // No else branch runs, and the report names
                                                // btnSelect. With tvSortLabel null, i89 is set to
                                                // i94 instead.
                                                return new SelectionListBinding(appBarLayout4, appCompatImageView7, emptyStateBinding4, fastScroller2, recyclerView6, swipeRefreshLayout2, appCompatTextView6);
                                            }
                                            i89 = i94;
                                        } else {
                                            i89 = i93;
                                        }
                                    } else {
                                        i89 = i92;
                                    }
                                } else {
                                    i89 = i91;
                                }
                            } else {
                                i89 = i90;
                            }
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView12.getResources().getResourceName(i89)));
                return null;
            // Builds MetadataFormBinding, a form with album artist, album and year inputs, a
            // change-cover button, a cover image, a save button, a toolbar and the scroll
            // container frame. contentScroll and formContainer only have to exist.
            case 12:
                Fragment albumFragmentHost13 = (Fragment) obj;
                albumFragmentHost13.getClass();
                View requireView13 = albumFragmentHost13.requireView();
                int i95 = R.id.albumArtistInput;
                EditText editText = (EditText) ia.x_2.f(requireView13, R.id.albumArtistInput);
                if (editText != null) {
                    int i96 = R.id.albumInput;
                    EditText editText2 = (EditText) ia.x_2.f(requireView13, R.id.albumInput);
                    if (editText2 != null) {
                        int i97 = R.id.changeCoverButton;
                        MaterialButton materialButton4 = (MaterialButton) ia.x_2.f(requireView13, R.id.changeCoverButton);
                        if (materialButton4 != null) {
                            int i98 = R.id.contentScroll;
                            // From here to cover, the failing ID is written into i98 before each
                            // lookup. Lookups after that use separate locals. All of them end up
                            // in i98, which is copied into i95 at the end of this branch, so the
                            // outer report still names the first missing view.
                            if (((NestedScrollView) ia.x_2.f(requireView13, R.id.contentScroll)) != null) {
                                i98 = R.id.contentScrollContainer;
                                FrameLayout frameLayout2 = (FrameLayout) ia.x_2.f(requireView13, R.id.contentScrollContainer);
                                if (frameLayout2 != null) {
                                    i98 = R.id.cover;
                                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) ia.x_2.f(requireView13, R.id.cover);
                                    if (appCompatImageView8 != null) {
                                        int i99 = R.id.formContainer;
                                        if (((LinearLayout) ia.x_2.f(requireView13, R.id.formContainer)) != null) {
                                            int i100 = R.id.saveButton;
                                            MaterialButton materialButton5 = (MaterialButton) ia.x_2.f(requireView13, R.id.saveButton);
                                            if (materialButton5 != null) {
                                                int i101 = R.id.topToolbar;
                                                MaterialToolbar materialToolbar5 = (MaterialToolbar) ia.x_2.f(requireView13, R.id.topToolbar);
                                                if (materialToolbar5 != null) {
                                                    int i102 = R.id.yearInput;
                                                    EditText editText3 = (EditText) ia.x_2.f(requireView13, R.id.yearInput);
                                                    if (editText3 != null) {
                                                        // The root is cast to LinearLayout and passed as the
                                                        // first argument, followed by eight kept views in
                                                        // check order. A root of another type throws
                                                        // ClassCastException only at this point, after every
                                                        // ID has been found.
                                                        return new MetadataFormBinding((LinearLayout) requireView13, editText, editText2, materialButton4, frameLayout2, appCompatImageView8, materialButton5, materialToolbar5, editText3);
                                                    }
                                                    i98 = i102;
                                                } else {
                                                    i98 = i101;
                                                }
                                            } else {
                                                i98 = i100;
                                            }
                                        } else {
                                            i98 = i99;
                                        }
                                    }
                                }
                            }
                            // This single assignment carries whatever i98 holds out to the
                            // reporting variable. Worked example: if formContainer is null, i98
                            // was set to i99 just before, and i95 now names formContainer.
                            i95 = i98;
                        } else {
                            i95 = i97;
                        }
                    } else {
                        i95 = i96;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView13.getResources().getResourceName(i95)));
                return null;
            // Builds ExtendedFormBinding, which extends the case 12 form with artist, disc number,
            // title and track inputs. It has thirteen constructor arguments including the root.
            // contentScroll and formContainer only have to exist.
            case 13:
                Fragment albumFragmentHost14 = (Fragment) obj;
                albumFragmentHost14.getClass();
                View requireView14 = albumFragmentHost14.requireView();
                int i103 = R.id.albumArtistInput;
                EditText editText4 = (EditText) ia.x_2.f(requireView14, R.id.albumArtistInput);
                if (editText4 != null) {
                    int i104 = R.id.albumInput;
                    EditText editText5 = (EditText) ia.x_2.f(requireView14, R.id.albumInput);
                    if (editText5 != null) {
                        int i105 = R.id.artistInput;
                        EditText editText6 = (EditText) ia.x_2.f(requireView14, R.id.artistInput);
                        if (editText6 != null) {
                            int i106 = R.id.changeCoverButton;
                            MaterialButton materialButton6 = (MaterialButton) ia.x_2.f(requireView14, R.id.changeCoverButton);
                            if (materialButton6 != null) {
                                int i107 = R.id.contentScroll;
                                if (((NestedScrollView) ia.x_2.f(requireView14, R.id.contentScroll)) != null) {
                                    i107 = R.id.contentScrollContainer;
                                    FrameLayout frameLayout3 = (FrameLayout) ia.x_2.f(requireView14, R.id.contentScrollContainer);
                                    if (frameLayout3 != null) {
                                        i107 = R.id.cover;
                                        AppCompatImageView appCompatImageView9 = (AppCompatImageView) ia.x_2.f(requireView14, R.id.cover);
                                        if (appCompatImageView9 != null) {
                                            int i108 = R.id.discNumberInput;
                                            EditText editText7 = (EditText) ia.x_2.f(requireView14, R.id.discNumberInput);
                                            if (editText7 != null) {
                                                int i109 = R.id.formContainer;
                                                if (((LinearLayout) ia.x_2.f(requireView14, R.id.formContainer)) != null) {
                                                    int i110 = R.id.saveButton;
                                                    MaterialButton materialButton7 = (MaterialButton) ia.x_2.f(requireView14, R.id.saveButton);
                                                    if (materialButton7 != null) {
                                                        int i111 = R.id.titleInput;
                                                        EditText editText8 = (EditText) ia.x_2.f(requireView14, R.id.titleInput);
                                                        if (editText8 != null) {
                                                            int i112 = R.id.topToolbar;
                                                            MaterialToolbar materialToolbar6 = (MaterialToolbar) ia.x_2.f(requireView14, R.id.topToolbar);
                                                            if (materialToolbar6 != null) {
                                                                int i113 = R.id.trackInput;
                                                                EditText editText9 = (EditText) ia.x_2.f(requireView14, R.id.trackInput);
                                                                if (editText9 != null) {
                                                                    int i114 = R.id.yearInput;
                                                                    EditText editText10 = (EditText) ia.x_2.f(requireView14, R.id.yearInput);
                                                                    if (editText10 != null) {
                                                                        // The arguments follow check order: root,
                                                                        // albumArtistInput, albumInput, artistInput,
                                                                        // changeCoverButton, contentScrollContainer, cover,
                                                                        // discNumberInput, saveButton, titleInput,
                                                                        // topToolbar, trackInput, yearInput. Reordering the
                                                                        // lookups does not change this list, but the
                                                                        // constructor's parameter order must still match it.
                                                                        return new ExtendedFormBinding((LinearLayout) requireView14, editText4, editText5, editText6, materialButton6, frameLayout3, appCompatImageView9, editText7, materialButton7, editText8, materialToolbar6, editText9, editText10);
                                                                    }
                                                                    i107 = i114;
                                                                } else {
                                                                    i107 = i113;
                                                                }
                                                            } else {
                                                                i107 = i112;
                                                            }
                                                        } else {
                                                            i107 = i111;
                                                        }
                                                    } else {
                                                        i107 = i110;
                                                    }
                                                } else {
                                                    i107 = i109;
                                                }
                                            } else {
                                                i107 = i108;
                                            }
                                        }
                                    }
                                }
                                // Worked example: if trackInput is the first null, i107 is set to
                                // i113 in its else, then copied into i103 here, and the report
                                // names trackInput. yearInput is never checked in that case.
                                i103 = i107;
                            } else {
                                i103 = i106;
                            }
                        } else {
                            i103 = i105;
                        }
                    } else {
                        i103 = i104;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView14.getResources().getResourceName(i103)));
                return null;
            // Builds TitledRowBinding from an action container, a subtitle and a title. cover and
            // header must exist but are not passed, unlike case 8, which keeps the cover.
            case 14:
                Fragment albumFragmentHost15 = (Fragment) obj;
                albumFragmentHost15.getClass();
                View requireView15 = albumFragmentHost15.requireView();
                int i115 = R.id.actionContainer;
                LinearLayout linearLayout8 = (LinearLayout) ia.x_2.f(requireView15, R.id.actionContainer);
                if (linearLayout8 != null) {
                    int i116 = R.id.cover;
                    if (((AppCompatImageView) ia.x_2.f(requireView15, R.id.cover)) != null) {
                        int i117 = R.id.header;
                        if (((LinearLayout) ia.x_2.f(requireView15, R.id.header)) != null) {
                            // root view type check
                            LinearLayout root14 = (LinearLayout) requireView15;
                            // The root cast just above runs before subtitle is looked up. A root
                            // that is not a LinearLayout throws ClassCastException even when
                            // subtitle and title are present.
                            int i118 = R.id.subtitle;
                            TextView textView10 = (TextView) ia.x_2.f(requireView15, R.id.subtitle);
                            if (textView10 != null) {
                                int i119 = R.id.title;
                                TextView textView11 = (TextView) ia.x_2.f(requireView15, R.id.title);
                                if (textView11 != null) {
                                    // Worked example: if cover is null, i115 takes i116, and none
                                    // of header, subtitle or title are examined. If only title is
                                    // null, i115 takes i119.
                                    return new TitledRowBinding(linearLayout8, textView10, textView11);
                                }
                                i115 = i119;
                            } else {
                                i115 = i118;
                            }
                        } else {
                            i115 = i117;
                        }
                    } else {
                        i115 = i116;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView15.getResources().getResourceName(i115)));
                return null;
            // Builds AlbumListBinding. It has the same shape as case 11 but with no fast scroller:
            // app bar, select button, empty state, recycler view, refresh layout and sort label.
            // actionsContainer only has to exist.
            case 15:
                Fragment albumFragmentHost16 = (Fragment) obj;
                albumFragmentHost16.getClass();
                View requireView16 = albumFragmentHost16.requireView();
                int i120 = R.id.actionsContainer;
                if (((LinearLayout) ia.x_2.f(requireView16, R.id.actionsContainer)) != null) {
                    // Only actionsContainer and appBarLayout use the direct write into i120.
                    // btnSelect and the later IDs use separate locals that are copied in by their
                    // else branches. Either way i120 ends up naming the first missing ID.
                    i120 = R.id.appBarLayout;
                    AppBarLayout appBarLayout5 = (AppBarLayout) ia.x_2.f(requireView16, R.id.appBarLayout);
                    if (appBarLayout5 != null) {
                        int i121 = R.id.btnSelect;
                        AppCompatImageView appCompatImageView10 = (AppCompatImageView) ia.x_2.f(requireView16, R.id.btnSelect);
                        if (appCompatImageView10 != null) {
                            int i122 = R.id.emptyView;
                            View find6 = ia.x_2.f(requireView16, R.id.emptyView);
                            if (find6 != null) {
                                EmptyStateBinding emptyStateBinding5 = new EmptyStateBinding((AppCompatTextView) find6);
                                int i123 = R.id.recyclerView;
                                RecyclerView recyclerView7 = (RecyclerView) ia.x_2.f(requireView16, R.id.recyclerView);
                                if (recyclerView7 != null) {
                                    int i124 = R.id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ia.x_2.f(requireView16, R.id.swipeRefreshLayout);
                                    if (swipeRefreshLayout3 != null) {
                                        int i125 = R.id.tvSortLabel;
                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ia.x_2.f(requireView16, R.id.tvSortLabel);
                                        if (appCompatTextView7 != null) {
                                            // root view type check
                                            CoordinatorLayout root15 = (CoordinatorLayout) requireView16;
                                            // If swipeRefreshLayout is null, i120 is set to i124
                                            // and tvSortLabel is never examined. The root cast to
                                            // CoordinatorLayout runs only after every ID has been
                                            // found.
                                            return new AlbumListBinding(appBarLayout5, appCompatImageView10, emptyStateBinding5, recyclerView7, swipeRefreshLayout3, appCompatTextView7);
                                        }
                                        i120 = i125;
                                    } else {
                                        i120 = i124;
                                    }
                                } else {
                                    i120 = i123;
                                }
                            } else {
                                i120 = i122;
                            }
                        } else {
                            i120 = i121;
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView16.getResources().getResourceName(i120)));
                return null;
            // Builds WebViewBinding from an error text, a page progress bar, a toolbar and a
            // WebView. hintBanner only has to exist. Case 24 checks the same IDs in the same
            // order.
            case 16:
                Fragment albumFragmentHost17 = (Fragment) obj;
                albumFragmentHost17.getClass();
                View requireView17 = albumFragmentHost17.requireView();
                int i126 = R.id.errorText;
                TextView textView12 = (TextView) ia.x_2.f(requireView17, R.id.errorText);
                if (textView12 != null) {
                    int i127 = R.id.hintBanner;
                    if (((TextView) ia.x_2.f(requireView17, R.id.hintBanner)) != null) {
                        int i128 = R.id.pageProgress;
                        ProgressBar progressBar3 = (ProgressBar) ia.x_2.f(requireView17, R.id.pageProgress);
                        if (progressBar3 != null) {
                            int i129 = R.id.topToolbar;
                            MaterialToolbar materialToolbar7 = (MaterialToolbar) ia.x_2.f(requireView17, R.id.topToolbar);
                            if (materialToolbar7 != null) {
                                int i130 = R.id.webView;
                                WebView webView = (WebView) ia.x_2.f(requireView17, R.id.webView);
                                if (webView != null) {
                                    // root view type check
                                    LinearLayout root16 = (LinearLayout) requireView17;
                                    return new WebViewBinding(textView12, progressBar3, materialToolbar7, webView);
                                }
                                i127 = i130;
                            } else {
                                i127 = i129;
                            }
                        } else {
                            i127 = i128;
                        }
                    }
                    // This runs both when a later check failed, with i127 already overwritten, and
                    // when hintBanner itself was null, with i127 still holding hintBanner's ID. In
                    // both cases the first missing ID is what gets reported.
                    i126 = i127;
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView17.getResources().getResourceName(i126)));
                return null;
            // Builds TwoLineItemBinding with the same four kept views and the same order of checks
            // as case 8: action container, cover, subtitle and title, plus a required header.
            case 17:
                Fragment albumFragmentHost18 = (Fragment) obj;
                albumFragmentHost18.getClass();
                View requireView18 = albumFragmentHost18.requireView();
                int i131 = R.id.actionContainer;
                LinearLayout linearLayout9 = (LinearLayout) ia.x_2.f(requireView18, R.id.actionContainer);
                if (linearLayout9 != null) {
                    int i132 = R.id.cover;
                    AppCompatImageView appCompatImageView11 = (AppCompatImageView) ia.x_2.f(requireView18, R.id.cover);
                    if (appCompatImageView11 != null) {
                        int i133 = R.id.header;
                        if (((LinearLayout) ia.x_2.f(requireView18, R.id.header)) != null) {
                            // root view type check
                            LinearLayout root17 = (LinearLayout) requireView18;
                            int i134 = R.id.subtitle;
                            TextView textView13 = (TextView) ia.x_2.f(requireView18, R.id.subtitle);
                            if (textView13 != null) {
                                int i135 = R.id.title;
                                TextView textView14 = (TextView) ia.x_2.f(requireView18, R.id.title);
                                if (textView14 != null) {
                                    // As in case 8, the header and the root are not passed. The
                                    // LinearLayout root cast above must succeed before subtitle
                                    // and title are checked.
                                    return new TwoLineItemBinding(linearLayout9, appCompatImageView11, textView13, textView14);
                                }
                                i131 = i135;
                            } else {
                                i131 = i134;
                            }
                        } else {
                            i131 = i133;
                        }
                    } else {
                        i131 = i132;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView18.getResources().getResourceName(i131)));
                return null;
            // Identical to case 3: the fragment's root view goes straight to
            // EmptyListBinding.bind, and no IDs are checked in this method.
            case 18:
                Fragment albumFragmentHost19 = (Fragment) obj;
                albumFragmentHost19.getClass();
                return EmptyListBinding.bind(albumFragmentHost19.requireView());
            // Builds PlaylistActionsBinding: an app bar, a create-playlist button, a select
            // button, an empty state, a recycler view, a refresh layout and a sort label.
            // actionsContainer only has to exist.
            case 19:
                Fragment albumFragmentHost20 = (Fragment) obj;
                albumFragmentHost20.getClass();
                View requireView20 = albumFragmentHost20.requireView();
                int i137 = R.id.actionsContainer;
                if (((LinearLayout) ia.x_2.f(requireView20, R.id.actionsContainer)) != null) {
                    // The first four lookups write their ID into i137 directly, so a null at any
                    // of them leaves i137 naming that ID without any else branch running. For
                    // example, a missing btnCreatePlaylist is reported as btnCreatePlaylist.
                    i137 = R.id.appBarLayout;
                    AppBarLayout appBarLayout6 = (AppBarLayout) ia.x_2.f(requireView20, R.id.appBarLayout);
                    if (appBarLayout6 != null) {
                        i137 = R.id.btnCreatePlaylist;
                        AppCompatImageView appCompatImageView12 = (AppCompatImageView) ia.x_2.f(requireView20, R.id.btnCreatePlaylist);
                        if (appCompatImageView12 != null) {
                            i137 = R.id.btnSelect;
                            AppCompatImageView appCompatImageView13 = (AppCompatImageView) ia.x_2.f(requireView20, R.id.btnSelect);
                            if (appCompatImageView13 != null) {
                                int i138 = R.id.emptyView;
                                View find8 = ia.x_2.f(requireView20, R.id.emptyView);
                                if (find8 != null) {
                                    EmptyStateBinding emptyStateBinding6 = new EmptyStateBinding((AppCompatTextView) find8);
                                    int i139 = R.id.recyclerView;
                                    RecyclerView recyclerView8 = (RecyclerView) ia.x_2.f(requireView20, R.id.recyclerView);
                                    if (recyclerView8 != null) {
                                        int i140 = R.id.swipeRefreshLayout;
                                        SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) ia.x_2.f(requireView20, R.id.swipeRefreshLayout);
                                        if (swipeRefreshLayout4 != null) {
                                            int i141 = R.id.tvSortLabel;
                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ia.x_2.f(requireView20, R.id.tvSortLabel);
                                            if (appCompatTextView8 != null) {
                                                // root view type check
                                                CoordinatorLayout root19 = (CoordinatorLayout) requireView20;
                                                // The constructor receives btnCreatePlaylist before
                                                // btnSelect, which matches the order in which they
                                                // are checked. If tvSortLabel is null, i137 takes
                                                // i141 instead.
                                                return new PlaylistActionsBinding(appBarLayout6, appCompatImageView12, appCompatImageView13, emptyStateBinding6, recyclerView8, swipeRefreshLayout4, appCompatTextView8);
                                            }
                                            i137 = i141;
                                        } else {
                                            i137 = i140;
                                        }
                                    } else {
                                        i137 = i139;
                                    }
                                } else {
                                    i137 = i138;
                                }
                            }
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView20.getResources().getResourceName(i137)));
                return null;
            // Builds TextPairBinding from two texts, alarmRingtone and phoneRingtone. The title
            // view must exist but is not passed on.
            case 20:
                Fragment albumFragmentHost21 = (Fragment) obj;
                albumFragmentHost21.getClass();
                View requireView21 = albumFragmentHost21.requireView();
                int i142 = R.id.alarmRingtone;
                TextView textView15 = (TextView) ia.x_2.f(requireView21, R.id.alarmRingtone);
                if (textView15 != null) {
                    int i143 = R.id.phoneRingtone;
                    TextView textView16 = (TextView) ia.x_2.f(requireView21, R.id.phoneRingtone);
                    if (textView16 != null) {
                        // root view type check
                        LinearLayout root20 = (LinearLayout) requireView21;
                        // The root cast to LinearLayout comes before this title check. A wrong
                        // root type therefore throws, while a missing title is reported normally
                        // by the report below.
                        int i144 = R.id.title;
                        if (((TextView) ia.x_2.f(requireView21, R.id.title)) != null) {
                            return new TextPairBinding(textView15, textView16);
                        }
                        // If title is null, i142 takes i144. If phoneRingtone is null, i142 takes
                        // i143. If alarmRingtone is null, i142 keeps its initial value.
                        i142 = i144;
                    } else {
                        i142 = i143;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView21.getResources().getResourceName(i142)));
                return null;
            // Checks the same five IDs as case 8 (actionContainer, cover, header, subtitle and
            // title) and casts the root to LinearLayout, but none of the checked views are passed
            // on. The result comes from binding the whole root view.
            case 21:
                Fragment albumFragmentHost22 = (Fragment) obj;
                albumFragmentHost22.getClass();
                View requireView22 = albumFragmentHost22.requireView();
                int i145 = R.id.actionContainer;
                LinearLayout linearLayout10 = (LinearLayout) ia.x_2.f(requireView22, R.id.actionContainer);
                if (linearLayout10 != null) {
                    int i146 = R.id.cover;
                    AppCompatImageView appCompatImageView14 = (AppCompatImageView) ia.x_2.f(requireView22, R.id.cover);
                    if (appCompatImageView14 != null) {
                        int i147 = R.id.header;
                        if (((LinearLayout) ia.x_2.f(requireView22, R.id.header)) != null) {
                            // The cast here is the point where a root that is not a LinearLayout
                            // throws ClassCastException. That happens before subtitle and title
                            // are checked, so their absence is only reported when the root type is
                            // correct.
                            LinearLayout rootLayout21 = (LinearLayout) requireView22;
                            int i148 = R.id.subtitle;
                            TextView textView17 = (TextView) ia.x_2.f(requireView22, R.id.subtitle);
                            if (textView17 != null) {
                                int i149 = R.id.title;
                                TextView textView18 = (TextView) ia.x_2.f(requireView22, R.id.title);
                                if (textView18 != null) {
                                    // The song menu sheet reads these views as BottomSheetSongActionMenuBinding
                                    // (its root is the action container, its icon the cover).
                                    return com.pelnotra.arcmusic.databinding.BottomSheetSongActionMenuBinding.bind(requireView22);
                                }
                                // If only title is missing, i145 is set to i149 and the report
                                // names title. The bind call above is then never made.
                                i145 = i149;
                            } else {
                                i145 = i148;
                            }
                        } else {
                            i145 = i147;
                        }
                    } else {
                        i145 = i146;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView22.getResources().getResourceName(i145)));
                return null;
            // Builds ShuffleListBinding, which is case 9's shape with a shuffle button in place of
            // the view toggle: eight views including the empty state wrapper. actionsContainer
            // only has to exist.
            case 22:
                Fragment albumFragmentHost23 = (Fragment) obj;
                albumFragmentHost23.getClass();
                View requireView23 = albumFragmentHost23.requireView();
                int i150 = R.id.actionsContainer;
                if (((LinearLayout) ia.x_2.f(requireView23, R.id.actionsContainer)) != null) {
                    i150 = R.id.appBarLayout;
                    AppBarLayout appBarLayout7 = (AppBarLayout) ia.x_2.f(requireView23, R.id.appBarLayout);
                    if (appBarLayout7 != null) {
                        i150 = R.id.btnSelect;
                        AppCompatImageView appCompatImageView15 = (AppCompatImageView) ia.x_2.f(requireView23, R.id.btnSelect);
                        if (appCompatImageView15 != null) {
                            // btnShuffle is cast to AppCompatImageView here, while case 0 casts
                            // the same ID to MaterialButton. Each layout decides the widget type
                            // for the IDs it contains.
                            i150 = R.id.btnShuffle;
                            AppCompatImageView appCompatImageView16 = (AppCompatImageView) ia.x_2.f(requireView23, R.id.btnShuffle);
                            if (appCompatImageView16 != null) {
                                int i151 = R.id.emptyView;
                                View find9 = ia.x_2.f(requireView23, R.id.emptyView);
                                if (find9 != null) {
                                    EmptyStateBinding emptyStateBinding7 = new EmptyStateBinding((AppCompatTextView) find9);
                                    int i152 = R.id.fastScroller;
                                    FastScroller fastScroller3 = (FastScroller) ia.x_2.f(requireView23, R.id.fastScroller);
                                    if (fastScroller3 != null) {
                                        int i153 = R.id.recyclerView;
                                        RecyclerView recyclerView9 = (RecyclerView) ia.x_2.f(requireView23, R.id.recyclerView);
                                        if (recyclerView9 != null) {
                                            int i154 = R.id.swipeRefreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout5 = (SwipeRefreshLayout) ia.x_2.f(requireView23, R.id.swipeRefreshLayout);
                                            if (swipeRefreshLayout5 != null) {
                                                int i155 = R.id.tvSortLabel;
                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ia.x_2.f(requireView23, R.id.tvSortLabel);
                                                if (appCompatTextView9 != null) {
                                                    // root view type check
                                                    CoordinatorLayout root22 = (CoordinatorLayout) requireView23;
                                                    // Worked example: if fastScroller is null, i150 is
                                                    // set to i152, and recyclerView, swipeRefreshLayout
                                                    // and tvSortLabel are never looked up. The report
                                                    // then names fastScroller.
                                                    return new ShuffleListBinding(appBarLayout7, appCompatImageView15, appCompatImageView16, emptyStateBinding7, fastScroller3, recyclerView9, swipeRefreshLayout5, appCompatTextView9);
                                                }
                                                i150 = i155;
                                            } else {
                                                i150 = i154;
                                            }
                                        } else {
                                            i150 = i153;
                                        }
                                    } else {
                                        i150 = i152;
                                    }
                                } else {
                                    i150 = i151;
                                }
                            }
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView23.getResources().getResourceName(i150)));
                return null;
            // Builds FragmentEditLyricsBinding from the root, an editor scroll view, the lyrics
            // input, a save button and a toolbar. editorContainer only has to exist.
            case 23:
                Fragment albumFragmentHost24 = (Fragment) obj;
                albumFragmentHost24.getClass();
                View requireView24 = albumFragmentHost24.requireView();
                int i156 = R.id.editorContainer;
                if (((FrameLayout) ia.x_2.f(requireView24, R.id.editorContainer)) != null) {
                    int i157 = R.id.editorScroll;
                    NestedScrollView nestedScrollView3 = (NestedScrollView) ia.x_2.f(requireView24, R.id.editorScroll);
                    if (nestedScrollView3 != null) {
                        int i158 = R.id.lyricsInput;
                        EditText editText11 = (EditText) ia.x_2.f(requireView24, R.id.lyricsInput);
                        if (editText11 != null) {
                            int i159 = R.id.saveButton;
                            MaterialButton materialButton8 = (MaterialButton) ia.x_2.f(requireView24, R.id.saveButton);
                            if (materialButton8 != null) {
                                int i160 = R.id.topToolbar;
                                MaterialToolbar materialToolbar8 = (MaterialToolbar) ia.x_2.f(requireView24, R.id.topToolbar);
                                if (materialToolbar8 != null) {
                                    // root view type check
                                    LinearLayout root23 = (LinearLayout) requireView24;
                                    // Unlike most cases, this one passes the already-cast root
                                    // variable itself as the first constructor argument. So the
                                    // cast that guards the root type is also the source of the
                                    // root value.
                                    return new FragmentEditLyricsBinding(root23, nestedScrollView3, editText11, materialButton8, materialToolbar8);
                                }
                                i157 = i160;
                            } else {
                                i157 = i159;
                            }
                        } else {
                            i157 = i158;
                        }
                    }
                    // Failures from editorScroll onward collect in i157 and are copied into i156
                    // here. If editorContainer itself is null, neither branch runs and i156 keeps
                    // its initial value.
                    i156 = i157;
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView24.getResources().getResourceName(i156)));
                return null;
            // Builds LyricsSearchBinding. It checks the same IDs as case 16 but also passes the
            // root, cast to LinearLayout, as the first argument. hintBanner only has to exist.
            case 24:
                Fragment albumFragmentHost25 = (Fragment) obj;
                albumFragmentHost25.getClass();
                View requireView25 = albumFragmentHost25.requireView();
                int i161 = R.id.errorText;
                TextView textView19 = (TextView) ia.x_2.f(requireView25, R.id.errorText);
                if (textView19 != null) {
                    int i162 = R.id.hintBanner;
                    if (((TextView) ia.x_2.f(requireView25, R.id.hintBanner)) != null) {
                        int i163 = R.id.pageProgress;
                        ProgressBar progressBar4 = (ProgressBar) ia.x_2.f(requireView25, R.id.pageProgress);
                        if (progressBar4 != null) {
                            int i164 = R.id.topToolbar;
                            MaterialToolbar materialToolbar9 = (MaterialToolbar) ia.x_2.f(requireView25, R.id.topToolbar);
                            if (materialToolbar9 != null) {
                                int i165 = R.id.webView;
                                WebView webView2 = (WebView) ia.x_2.f(requireView25, R.id.webView);
                                if (webView2 != null) {
                                    // The root cast here happens only after all five lookups
                                    // succeed. A wrong root type therefore throws at this return
                                    // rather than being reported as a missing view.
                                    return new LyricsSearchBinding((LinearLayout) requireView25, textView19, progressBar4, materialToolbar9, webView2);
                                }
                                i162 = i165;
                            } else {
                                i162 = i164;
                            }
                        } else {
                            i162 = i163;
                        }
                    }
                    // i162 holds the ID of whichever check failed after errorText, and this line
                    // moves it into i161 for the report. Example: a null pageProgress gives i162 =
                    // i163, and the report names pageProgress.
                    i161 = i162;
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView25.getResources().getResourceName(i161)));
                return null;
            // Builds LabelRowBinding from an action container and a title. This is the shortest ID
            // chain in the switch: two lookups and a root type check.
            case 25:
                Fragment albumFragmentHost26 = (Fragment) obj;
                albumFragmentHost26.getClass();
                View requireView26 = albumFragmentHost26.requireView();
                int i166 = R.id.actionContainer;
                LinearLayout linearLayout11 = (LinearLayout) ia.x_2.f(requireView26, R.id.actionContainer);
                if (linearLayout11 != null) {
                    // root view type check
                    LinearLayout root25 = (LinearLayout) requireView26;
                    // The LinearLayout root cast runs after actionContainer is found but before
                    // title is looked up. A wrong root type therefore throws before title is
                    // checked.
                    int i167 = R.id.title;
                    TextView textView20 = (TextView) ia.x_2.f(requireView26, R.id.title);
                    if (textView20 != null) {
                        return new LabelRowBinding(linearLayout11, textView20);
                    }
                    // This is the only reassignment in case 25. It runs when title is null and
                    // sets i166 to title's ID.
                    i166 = i167;
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView26.getResources().getResourceName(i166)));
                return null;
            // Builds PremiumBinding from the root ConstraintLayout, a bottom purchase panel, a
            // close button, a continue button, four price and badge texts, and a header frame.
            // Seven further IDs only have to exist.
            case 26:
                Fragment albumFragmentHost27 = (Fragment) obj;
                albumFragmentHost27.getClass();
                View requireView27 = albumFragmentHost27.requireView();
                int i168 = R.id.benefitsCard;
                if (((LinearLayout) ia.x_2.f(requireView27, R.id.benefitsCard)) != null) {
                    // Every lookup in this case writes its ID into i168 just before the check, and
                    // there are no else branches at all. When any check fails, control falls out
                    // of all the ifs with i168 already naming that ID. Example: a null onlyText
                    // leaves i168 equal to R.id.onlyText.
                    i168 = R.id.bottomPurchasePanel;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ia.x_2.f(requireView27, R.id.bottomPurchasePanel);
                    if (constraintLayout != null) {
                        i168 = R.id.closeButton;
                        AppCompatImageButton appCompatImageButton5 = (AppCompatImageButton) ia.x_2.f(requireView27, R.id.closeButton);
                        if (appCompatImageButton5 != null) {
                            i168 = R.id.contentContainer;
                            if (((LinearLayout) ia.x_2.f(requireView27, R.id.contentContainer)) != null) {
                                i168 = R.id.contentScroll;
                                if (((NestedScrollView) ia.x_2.f(requireView27, R.id.contentScroll)) != null) {
                                    i168 = R.id.continueButton;
                                    MaterialButton materialButton9 = (MaterialButton) ia.x_2.f(requireView27, R.id.continueButton);
                                    if (materialButton9 != null) {
                                        i168 = R.id.currentPriceText;
                                        TextView textView21 = (TextView) ia.x_2.f(requireView27, R.id.currentPriceText);
                                        if (textView21 != null) {
                                            i168 = R.id.earlyBirdBadge;
                                            TextView textView22 = (TextView) ia.x_2.f(requireView27, R.id.earlyBirdBadge);
                                            if (textView22 != null) {
                                                i168 = R.id.header;
                                                FrameLayout frameLayout4 = (FrameLayout) ia.x_2.f(requireView27, R.id.header);
                                                if (frameLayout4 != null) {
                                                    i168 = R.id.onlyText;
                                                    TextView textView23 = (TextView) ia.x_2.f(requireView27, R.id.onlyText);
                                                    if (textView23 != null) {
                                                        i168 = R.id.originalPriceText;
                                                        TextView textView24 = (TextView) ia.x_2.f(requireView27, R.id.originalPriceText);
                                                        if (textView24 != null) {
                                                            i168 = R.id.premiumIcon;
                                                            if (((AppCompatImageView) ia.x_2.f(requireView27, R.id.premiumIcon)) != null) {
                                                                i168 = R.id.priceBottomBarrier;
                                                                // priceBottomBarrier is a Barrier, and topDivider
                                                                // below is not cast at all. Both only have to be
                                                                // present, so their class does not matter to this
                                                                // code.
                                                                if (((Barrier) ia.x_2.f(requireView27, R.id.priceBottomBarrier)) != null) {
                                                                    i168 = R.id.titleText;
                                                                    if (((TextView) ia.x_2.f(requireView27, R.id.titleText)) != null) {
                                                                        i168 = R.id.topDivider;
                                                                        // topDivider's result is compared with null without
                                                                        // any cast. Any view class with that ID therefore
                                                                        // satisfies this last check.
                                                                        if (ia.x_2.f(requireView27, R.id.topDivider) != null) {
                                                                            // The root is cast to ConstraintLayout only here,
                                                                            // after every ID has been found. Its absence of a
                                                                            // required view is reported by name, while a wrong
                                                                            // root type throws ClassCastException instead.
                                                                            return new PremiumBinding((ConstraintLayout) requireView27, constraintLayout, appCompatImageButton5, materialButton9, textView21, textView22, frameLayout4, textView23, textView24);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView27.getResources().getResourceName(i168)));
                return null;
            // Builds PremiumMessageBinding from the root ConstraintLayout, a close button, a
            // content container, a feedback button and a header frame. contentScroll, messageCard,
            // premiumIcon and titleText only have to exist.
            case 27:
                Fragment albumFragmentHost28 = (Fragment) obj;
                albumFragmentHost28.getClass();
                View requireView28 = albumFragmentHost28.requireView();
                int i170 = R.id.closeButton;
                AppCompatImageButton appCompatImageButton6 = (AppCompatImageButton) ia.x_2.f(requireView28, R.id.closeButton);
                if (appCompatImageButton6 != null) {
                    int i171 = R.id.contentContainer;
                    LinearLayout linearLayout12 = (LinearLayout) ia.x_2.f(requireView28, R.id.contentContainer);
                    if (linearLayout12 != null) {
                        int i172 = R.id.contentScroll;
                        if (((NestedScrollView) ia.x_2.f(requireView28, R.id.contentScroll)) != null) {
                            i172 = R.id.feedbackButton;
                            MaterialButton materialButton10 = (MaterialButton) ia.x_2.f(requireView28, R.id.feedbackButton);
                            if (materialButton10 != null) {
                                i172 = R.id.header;
                                FrameLayout frameLayout5 = (FrameLayout) ia.x_2.f(requireView28, R.id.header);
                                if (frameLayout5 != null) {
                                    i172 = R.id.messageCard;
                                    if (((TextView) ia.x_2.f(requireView28, R.id.messageCard)) != null) {
                                        i172 = R.id.premiumIcon;
                                        if (((AppCompatImageView) ia.x_2.f(requireView28, R.id.premiumIcon)) != null) {
                                            i172 = R.id.titleText;
                                            if (((TextView) ia.x_2.f(requireView28, R.id.titleText)) != null) {
                                                return new PremiumMessageBinding((ConstraintLayout) requireView28, appCompatImageButton6, linearLayout12, materialButton10, frameLayout5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This runs both when contentScroll was null, with i172 still holding its
                        // initial value, and when a later lookup failed, with i172 already
                        // overwritten. Example: a missing messageCard leaves i172 as
                        // R.id.messageCard, which passes through i171 to i170.
                        i171 = i172;
                    }
                    // This also runs when closeButton was found but contentContainer was null. In
                    // that case i171 still holds contentContainer's ID, which is the one the
                    // report should name.
                    i170 = i171;
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView28.getResources().getResourceName(i170)));
                return null;
            // Builds IconListBinding from repeat and shuffle buttons and a RecyclerView.
            // tvQueueTitle only has to exist.
            case 28:
                Fragment albumFragmentHost29 = (Fragment) obj;
                albumFragmentHost29.getClass();
                View requireView29 = albumFragmentHost29.requireView();
                int i173 = R.id.btnRepeat;
                AppCompatImageView appCompatImageView17 = (AppCompatImageView) ia.x_2.f(requireView29, R.id.btnRepeat);
                if (appCompatImageView17 != null) {
                    int i174 = R.id.btnShuffle;
                    AppCompatImageView appCompatImageView18 = (AppCompatImageView) ia.x_2.f(requireView29, R.id.btnShuffle);
                    if (appCompatImageView18 != null) {
                        int i175 = R.id.recyclerView;
                        RecyclerView recyclerView10 = (RecyclerView) ia.x_2.f(requireView29, R.id.recyclerView);
                        if (recyclerView10 != null) {
                            i175 = R.id.tvQueueTitle;
                            if (((TextView) ia.x_2.f(requireView29, R.id.tvQueueTitle)) != null) {
                                // root view type check
                                LinearLayout root28 = (LinearLayout) requireView29;
                                return new IconListBinding(appCompatImageView17, appCompatImageView18, recyclerView10);
                            }
                        }
                        // Worked example: if recyclerView is null, i175 still equals
                        // R.id.recyclerView and the report names it. If recyclerView is found but
                        // tvQueueTitle is null, the report names tvQueueTitle.
                        i173 = i175;
                    } else {
                        i173 = i174;
                    }
                }
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView29.getResources().getResourceName(i173)));
                return null;
            // Handles every caseIndex not matched above, including negative values and values
            // above 28. It builds FragmentMusicSearchBinding from a search screen's app bar, back
            // button, scroll-to-top button, clear button, empty state, filter tabs, results list
            // and search input.
            default:
                Fragment albumFragmentHost30 = (Fragment) obj;
                albumFragmentHost30.getClass();
                View requireView30 = albumFragmentHost30.requireView();
                int i176 = R.id.appBarLayout;
                AppBarLayout appBarLayout8 = (AppBarLayout) ia.x_2.f(requireView30, R.id.appBarLayout);
                if (appBarLayout8 != null) {
                    int i177 = R.id.backButton;
                    AppCompatImageView appCompatImageView19 = (AppCompatImageView) ia.x_2.f(requireView30, R.id.backButton);
                    if (appCompatImageView19 != null) {
                        int i178 = R.id.btnScrollToTop;
                        AppCompatImageButton appCompatImageButton7 = (AppCompatImageButton) ia.x_2.f(requireView30, R.id.btnScrollToTop);
                        if (appCompatImageButton7 != null) {
                            int i179 = R.id.clearButton;
                            AppCompatImageView appCompatImageView20 = (AppCompatImageView) ia.x_2.f(requireView30, R.id.clearButton);
                            if (appCompatImageView20 != null) {
                                int i180 = R.id.emptyView;
                                View find10 = ia.x_2.f(requireView30, R.id.emptyView);
                                if (find10 != null) {
                                    EmptyStateBinding emptyStateBinding8 = new EmptyStateBinding((AppCompatTextView) find10);
                                    int i181 = R.id.filterTabs;
                                    TabLayout tabLayout2 = (TabLayout) ia.x_2.f(requireView30, R.id.filterTabs);
                                    if (tabLayout2 != null) {
                                        int i182 = R.id.recyclerView;
                                        RecyclerView recyclerView11 = (RecyclerView) ia.x_2.f(requireView30, R.id.recyclerView);
                                        if (recyclerView11 != null) {
                                            int i183 = R.id.searchInput;
                                            // searchInput is cast to AppCompatEditText, unlike the
                                            // EditText casts in the form cases. A plain EditText
                                            // with this ID would therefore throw
                                            // ClassCastException here.
                                            AppCompatEditText appCompatEditText = (AppCompatEditText) ia.x_2.f(requireView30, R.id.searchInput);
                                            if (appCompatEditText != null) {
                                                // root view type check
                                                CoordinatorLayout root30 = (CoordinatorLayout) requireView30;
                                                // The root cast to CoordinatorLayout happens just
                                                // above, after every ID check has passed. A root of
                                                // another type throws ClassCastException instead of
                                                // producing the missing-view report.
                                                return new FragmentMusicSearchBinding(appBarLayout8, appCompatImageView19, appCompatImageButton7, appCompatImageView20, emptyStateBinding8, tabLayout2, recyclerView11, appCompatEditText);
                                            }
                                            // Worked example: if filterTabs is null, i176 takes
                                            // i181. If only searchInput is null, i176 takes i183.
                                            // In each case the report names the first missing ID
                                            // in check order.
                                            i176 = i183;
                                        } else {
                                            i176 = i182;
                                        }
                                    } else {
                                        i176 = i181;
                                    }
                                } else {
                                    i176 = i180;
                                }
                            } else {
                                i176 = i179;
                            }
                        } else {
                            i176 = i178;
                        }
                    } else {
                        i176 = i177;
                    }
                }
                // The report for the default branch is built the same way as in the numbered
                // cases. The only difference is that the ID comes from the search layout's chain.
                BindingErrors.missingView("Missing required view with ID: ".concat(requireView30.getResources().getResourceName(i176)));
                return null;
        }
    }
}
