package app.library2;

/** The tabs' lazy suppliers' name for pb.a_2 (kotlin's Function0 with c() as invoke()). */
public interface a_2 extends pb.a_2 {
}
