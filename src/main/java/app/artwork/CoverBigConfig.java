package app.artwork;

import com.pelnotra.arcmusic.R;

// Shared request options for large song covers.
public abstract class CoverBigConfig {
   public static final e4.f_2 options;

   static {
      // The 1024 here matches j(1024, 1024) below, so change both together.
      h4.d_2 signature = new h4.d_2("SongCoverBig@v1@1024");
      e4.a_2 base = (e4.f_2)((e4.f_2)(new e4.f_2()).e(o3.k_2.c)).b();
      e4.a_2 flagged = (e4.f_2)base.o(z3.f_2.b, Boolean.TRUE);
      // Called for its effect on flagged; it has no counterpart in the small-cover options.
      flagged.n();
      e4.a_2 sized = ((e4.f_2)((e4.f_2)((e4.f_2)flagged.j(1024, 1024)).k(R.drawable.dr_music_large)).f(R.drawable.dr_music_large)).p(signature);
      options = (e4.f_2)sized;
   }
}
