/*
 * Binds a theme preview card built from the view_theme_preview_card layout: a background view,
 * seven cover images, an image background preview with its overlay, a mini player cover and five
 * tab labels. inflate inflates the card and requires 46 children by id, checked in alphabetical
 * order of their names. It stops at the first missing child and reports that child's resource
 * name. When every lookup succeeds, 16 of the found children plus the card itself go to the
 * constructor, which stores them in final fields; getRoot returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.background.AppBackgroundView;

import androidx.viewbinding.ViewBinding;
import i2.d_2;
import androidx.viewbinding.ViewBindings;

public final class ThemePreviewBinding implements ViewBinding {
	/**
	 * This is the inflated root itself, not a child found by id; inflate casts the layout root to
	 * MaterialCardView, and getRoot returns this field.
	 */
	@NonNull
	public final MaterialCardView cardView;

	/**
	 * The cast in inflate requires the layout to declare AppBackgroundView for id appBackground;
	 * any other class there throws ClassCastException.
	 */
	@NonNull
	public final AppBackgroundView appBackground;

	/**
	 * The seven covers are named One to Seven but are declared, passed and looked up in
	 * alphabetical order of those words: Five, Four, One, Seven, Six, Three, Two. Direct
	 * constructor calls must follow that order, since all seven share one type and a swap still
	 * compiles.
	 */
	@NonNull
	public final AppCompatImageView coverFive;

	@NonNull
	public final AppCompatImageView coverFour;

	@NonNull
	public final AppCompatImageView coverOne;

	@NonNull
	public final AppCompatImageView coverSeven;

	@NonNull
	public final AppCompatImageView coverSix;

	@NonNull
	public final AppCompatImageView coverThree;

	@NonNull
	public final AppCompatImageView coverTwo;

	/**
	 * The only stored child typed plain View; inflate applies no cast here, so any view class
	 * under this id is accepted.
	 */
	@NonNull
	public final View imageBackgroundOverlay;

	@NonNull
	public final AppCompatImageView imageBackgroundPreview;

	@NonNull
	public final AppCompatImageView miniCover;

	/**
	 * The five tabs are AppCompatTextView and inflate casts each lookup to that class, so the
	 * layout must yield that type for every tab id.
	 */
	@NonNull
	public final AppCompatTextView tabAlbums;

	@NonNull
	public final AppCompatTextView tabArtists;

	@NonNull
	public final AppCompatTextView tabFolders;

	@NonNull
	public final AppCompatTextView tabPlaylists;

	@NonNull
	public final AppCompatTextView tabSongs;

	public ThemePreviewBinding(
		@NonNull MaterialCardView cardView,
		@NonNull AppBackgroundView appBackground,
		@NonNull AppCompatImageView coverFive,
		@NonNull AppCompatImageView coverFour,
		@NonNull AppCompatImageView coverOne,
		@NonNull AppCompatImageView coverSeven,
		@NonNull AppCompatImageView coverSix,
		@NonNull AppCompatImageView coverThree,
		@NonNull AppCompatImageView coverTwo,
		@NonNull View imageBackgroundOverlay,
		@NonNull AppCompatImageView imageBackgroundPreview,
		@NonNull AppCompatImageView miniCover,
		@NonNull AppCompatTextView tabAlbums,
		@NonNull AppCompatTextView tabArtists,
		@NonNull AppCompatTextView tabFolders,
		@NonNull AppCompatTextView tabPlaylists,
		@NonNull AppCompatTextView tabSongs) {
		this.cardView = cardView;
		this.appBackground = appBackground;
		this.coverFive = coverFive;
		this.coverFour = coverFour;
		this.coverOne = coverOne;
		this.coverSeven = coverSeven;
		this.coverSix = coverSix;
		this.coverThree = coverThree;
		this.coverTwo = coverTwo;
		this.imageBackgroundOverlay = imageBackgroundOverlay;
		this.imageBackgroundPreview = imageBackgroundPreview;
		this.miniCover = miniCover;
		this.tabAlbums = tabAlbums;
		this.tabArtists = tabArtists;
		this.tabFolders = tabFolders;
		this.tabPlaylists = tabPlaylists;
		this.tabSongs = tabSongs;
	}

	/**
	 * Returns a binding only when all 46 lookups succeed; otherwise control falls through the nest
	 * to the failure report. The result is not attached to parent.
	 */
	public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable FrameLayout parent) {
		// attachToRoot is false, so parent only lends layout parameters to the card; the caller
		// must add the returned root to a view group itself.
		View root = inflater.inflate(R.layout.view_theme_preview_card, parent, false);
		// id is set before each lookup and left unchanged on failure, so the report names the
		// first missing child. actionRow must exist even though it is not passed to the
		// constructor, so removing it from the layout makes every inflate fail.
		int id = R.id.actionRow;
		LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
		if (actionRow != null) {
			id = R.id.appBackground;
			AppBackgroundView appBackground = (AppBackgroundView) ViewBindings.findChildViewById(root, id);
			if (appBackground != null) {
				// Example: with coverSix missing, the checks for actionRow, appBackground,
				// coverFive, coverFour, coverOne and coverSeven pass, id is left at R.id.coverSix,
				// and the report names that id.
				id = R.id.coverFive;
				AppCompatImageView coverFive = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
				if (coverFive != null) {
					id = R.id.coverFour;
					AppCompatImageView coverFour = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
					if (coverFour != null) {
						id = R.id.coverOne;
						AppCompatImageView coverOne = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
						if (coverOne != null) {
							id = R.id.coverSeven;
							AppCompatImageView coverSeven = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
							if (coverSeven != null) {
								id = R.id.coverSix;
								AppCompatImageView coverSix = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
								if (coverSix != null) {
									id = R.id.coverThree;
									AppCompatImageView coverThree = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
									if (coverThree != null) {
										id = R.id.coverTwo;
										AppCompatImageView coverTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
										if (coverTwo != null) {
											// No cast, matching the View type of the field.
											id = R.id.imageBackgroundOverlay;
											View imageBackgroundOverlay = ViewBindings.findChildViewById(root, id);
											if (imageBackgroundOverlay != null) {
												id = R.id.imageBackgroundPreview;
												AppCompatImageView imageBackgroundPreview = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
												if (imageBackgroundPreview != null) {
													id = R.id.miniCover;
													AppCompatImageView miniCover = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
													if (miniCover != null) {
														// miniPlayer and miniTitle must exist and match
														// their casts, yet neither reaches the constructor;
														// miniCover is the only mini player view that is
														// stored.
														id = R.id.miniPlayer;
														ConstraintLayout miniPlayer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
														if (miniPlayer != null) {
															id = R.id.miniTitle;
															TextView miniTitle = (TextView) ViewBindings.findChildViewById(root, id);
															if (miniTitle != null) {
																// The seven more icons follow the same Five-to-Two
																// order as the covers; each must be present and be
																// an AppCompatImageView.
																id = R.id.moreFive;
																AppCompatImageView moreFive = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																if (moreFive != null) {
																	id = R.id.moreFour;
																	AppCompatImageView moreFour = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																	if (moreFour != null) {
																		id = R.id.moreOne;
																		AppCompatImageView moreOne = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																		if (moreOne != null) {
																			id = R.id.moreSeven;
																			AppCompatImageView moreSeven = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																			if (moreSeven != null) {
																				id = R.id.moreSix;
																				AppCompatImageView moreSix = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																				if (moreSix != null) {
																					id = R.id.moreThree;
																					AppCompatImageView moreThree = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																					if (moreThree != null) {
																						id = R.id.moreTwo;
																						AppCompatImageView moreTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																						if (moreTwo != null) {
																							// playPauseIcon, queueIcon, searchIcon, selectIcon,
																							// settingsIcon, shuffleIcon and sortIcon must each
																							// exist as an AppCompatImageView, though none of
																							// them is stored.
																							id = R.id.playPauseIcon;
																							AppCompatImageView playPauseIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																							if (playPauseIcon != null) {
																								// progressFill and progressTrack are looked up
																								// without a cast, so only their presence is
																								// required.
																								id = R.id.progressFill;
																								View progressFill = ViewBindings.findChildViewById(root, id);
																								if (progressFill != null) {
																									id = R.id.progressTrack;
																									View progressTrack = ViewBindings.findChildViewById(root, id);
																									if (progressTrack != null) {
																										id = R.id.queueIcon;
																										AppCompatImageView queueIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																										if (queueIcon != null) {
																											id = R.id.searchIcon;
																											AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																											if (searchIcon != null) {
																												id = R.id.selectIcon;
																												AppCompatImageView selectIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																												if (selectIcon != null) {
																													id = R.id.settingsIcon;
																													AppCompatImageView settingsIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																													if (settingsIcon != null) {
																														id = R.id.shuffleIcon;
																														AppCompatImageView shuffleIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																														if (shuffleIcon != null) {
																															// songList must be a LinearLayout; a different class
																															// under this id throws ClassCastException instead of
																															// reaching the failure report.
																															id = R.id.songList;
																															LinearLayout songList = (LinearLayout) ViewBindings.findChildViewById(root, id);
																															if (songList != null) {
																																id = R.id.sortIcon;
																																AppCompatImageView sortIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																																if (sortIcon != null) {
																																	id = R.id.sortLabel;
																																	TextView sortLabel = (TextView) ViewBindings.findChildViewById(root, id);
																																	if (sortLabel != null) {
																																		// Tabs are checked alphabetically, which puts tabRow
																																		// between tabPlaylists and tabSongs, so a missing
																																		// tabRow is reported before tabSongs is looked up.
																																		id = R.id.tabAlbums;
																																		AppCompatTextView tabAlbums = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
																																		if (tabAlbums != null) {
																																			id = R.id.tabArtists;
																																			AppCompatTextView tabArtists = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
																																			if (tabArtists != null) {
																																				id = R.id.tabFolders;
																																				AppCompatTextView tabFolders = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
																																				if (tabFolders != null) {
																																					id = R.id.tabPlaylists;
																																					AppCompatTextView tabPlaylists = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
																																					if (tabPlaylists != null) {
																																						id = R.id.tabRow;
																																						LinearLayout tabRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
																																						if (tabRow != null) {
																																							id = R.id.tabSongs;
																																							AppCompatTextView tabSongs = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
																																							if (tabSongs != null) {
																																								// The seven titles are cast to TextView, a wider
																																								// type than the AppCompatTextView used for the tabs.
																																								id = R.id.titleFive;
																																								TextView titleFive = (TextView) ViewBindings.findChildViewById(root, id);
																																								if (titleFive != null) {
																																									id = R.id.titleFour;
																																									TextView titleFour = (TextView) ViewBindings.findChildViewById(root, id);
																																									if (titleFour != null) {
																																										id = R.id.titleOne;
																																										TextView titleOne = (TextView) ViewBindings.findChildViewById(root, id);
																																										if (titleOne != null) {
																																											id = R.id.titleSeven;
																																											TextView titleSeven = (TextView) ViewBindings.findChildViewById(root, id);
																																											if (titleSeven != null) {
																																												id = R.id.titleSix;
																																												TextView titleSix = (TextView) ViewBindings.findChildViewById(root, id);
																																												if (titleSix != null) {
																																													id = R.id.titleThree;
																																													TextView titleThree = (TextView) ViewBindings.findChildViewById(root, id);
																																													if (titleThree != null) {
																																														id = R.id.titleTwo;
																																														TextView titleTwo = (TextView) ViewBindings.findChildViewById(root, id);
																																														if (titleTwo != null) {
																																															// toolbarTitle is the last of the 46 checks; control
																																															// reaches the constructor call only when it is
																																															// found.
																																															id = R.id.toolbarTitle;
																																															AppCompatImageView toolbarTitle = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
																																															if (toolbarTitle != null) {
																																																// The cast requires the layout root to be a
																																																// MaterialCardView; the remaining arguments follow
																																																// the constructor's alphabetical order after the
																																																// card.
																																																return new ThemePreviewBinding((MaterialCardView) root,
																																																		appBackground, coverFive, coverFour, coverOne, coverSeven,
																																																		coverSix, coverThree, coverTwo, imageBackgroundOverlay,
																																																		imageBackgroundPreview, miniCover, tabAlbums, tabArtists,
																																																		tabFolders, tabPlaylists, tabSongs);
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
		}
		// Reached when any lookup returns null; the message ends with the full resource name of
		// id, which holds the first missing child.
		d_2.j("Missing required view with ID: "
			.concat(root.getResources().getResourceName(id)));
		// If d_2.j returns, inflate yields null even though its signature carries no @Nullable
		// mark, so a caller that continues must check the result.
		return null;
	}

	/**
	 * Returns the same object that inflate received as the inflated root.
	 */
	@Override
	public MaterialCardView getRoot() {
		return cardView;
	}
}
