package app.library2;

/**
 * The list adapters' diff callbacks under the name most of them read them by (see ItemDiffCallback
 * for the kinds): 3 artists, 4 folders, and the albums and album-song lists below.
 */
public final class MotionHelper extends ItemDiffCallback {
    public static final MotionHelper albumDiffCallback = new MotionHelper(1);
    public static final MotionHelper SONG_DIFF = new MotionHelper(2);

    public MotionHelper(int kind) {
        super(kind);
    }
}
