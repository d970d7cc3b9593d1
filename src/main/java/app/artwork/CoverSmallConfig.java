package app.artwork;

import com.pelnotra.arcmusic.R;

// Shared request options for small song covers.
public abstract class CoverSmallConfig {
   public static final e4.f_2 options;

   static {
      // The 256 here matches j(256, 256) below, so change both together.
      h4.d_2 signature = new h4.d_2("SongCoverSmall@v1@256");
      e4.a_2 base = (e4.f_2)((e4.f_2)(new e4.f_2()).e(o3.k_2.d)).b();
      e4.a_2 sized = ((e4.f_2)((e4.f_2)((e4.f_2)((e4.f_2)base.o(z3.f_2.b, Boolean.TRUE)).j(256, 256)).k(R.drawable.dr_music_normal)).f(R.drawable.dr_music_normal)).p(signature);
      options = (e4.f_2)sized;
   }
}
