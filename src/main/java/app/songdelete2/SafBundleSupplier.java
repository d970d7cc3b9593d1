/*
 * Lazily reads the three arguments of DeleteSongsDialogFragment that
 * AbstractSafDeleteFragment.startDelete wrote, so that each value is parsed only when it is first
 * needed.
 */
package app.songdelete2;

import android.os.Bundle;

import app.library2.SongUtils;

import java.util.List;

/**
 * kind 0 reads the previously deleted targets, kind 1 the SAF targets, and any other value the
 * "saf_had_failure" flag. A missing bundle yields the empty list, never null.
 */
public final class SafBundleSupplier implements kotlin.jvm.functions.Function0 {
	   public final int kind;
	   public final DeleteSongsDialogFragment fragment;

	   public SafBundleSupplier(DeleteSongsDialogFragment fragment, int kind) {
	      this.kind = kind;
	      this.fragment = fragment;
	   }

	   @Override
	   public final Object invoke() {
	      switch(kind) {
	      case 0: {
	         // requireArguments throws when the fragment has no arguments at all; only the nested
	         // bundle may be missing.
	         Bundle previousBundle = this.fragment.requireArguments().getBundle("saf_previous_deleted_targets");
	         List list;
	         if(previousBundle != null) {
	            list = SongUtils.getSongs(previousBundle);
	         } else {
	            list = null;
	         }
	         // A null from a missing bundle or from getSongs ends up as the empty list.
	         return list == null ? kotlin.collections.EmptyList.INSTANCE : list;
	      }
	      case 1: {
	         Bundle safBundle = this.fragment.requireArguments().getBundle("saf_targets");
	         List list;
	         if(safBundle != null) {
	            list = SongUtils.getSongs(safBundle);
	         } else {
	            list = null;
	         }
	         return list == null ? kotlin.collections.EmptyList.INSTANCE : list;
	      }
	      default:
	         // getBoolean returns false when the key is absent.
	         return Boolean.valueOf(this.fragment.requireArguments().getBoolean("saf_had_failure"));
	      }
	   }
	}
