// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader (the ijkplayer library is not
// served by the registry).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String name) throws UnsatisfiedLinkError, SecurityException;
}
