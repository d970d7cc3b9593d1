package app.songdelete2;

import android.os.Bundle;

import app.library2.SongUtils;

import java.util.List;

/**
 * kind 0 reads the previously deleted targets, kind 1 the SAF targets, and any other value the
 * "saf_had_failure" flag. A missing bundle yields cb.t_2.p, never null.
 */
public final class SafBundleSupplier implements pb.a_2 {
	   public final int kind;
	   public final DeleteSongsDialogFragment fragment;

	   public SafBundleSupplier(DeleteSongsDialogFragment fragment, int kind) {
	      this.kind = kind;
	      this.fragment = fragment;
	   }

	   @Override
	   public final Object c() {
	      switch(kind) {
	      case 0: {
	         Bundle previousBundle = this.fragment.T().getBundle("saf_previous_deleted_targets");
	         List list;
	         if(previousBundle != null) {
	            list = SongUtils.getSongs(previousBundle);
	         } else {
	            list = null;
	         }
	         return list == null ? cb.t_2.p : list;
	      }
	      case 1: {
	         Bundle safBundle = this.fragment.T().getBundle("saf_targets");
	         List list;
	         if(safBundle != null) {
	            list = SongUtils.getSongs(safBundle);
	         } else {
	            list = null;
	         }
	         return list == null ? cb.t_2.p : list;
	      }
	      default:
	         return Boolean.valueOf(this.fragment.T().getBoolean("saf_had_failure"));
	      }
	   }
	}
