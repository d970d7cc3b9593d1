/*
 * Two-valued enum naming the media player and Ijk player choices.
 */
package app.player;

public enum PlayerType {
    MEDIA_PLAYER,
    IJK_PLAYER

}
