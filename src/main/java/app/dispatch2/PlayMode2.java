/*
 * Three bare play-mode constants: preserve current, play all, shuffle all.
 */
package app.dispatch2;

public enum PlayMode2 {

    PRESERVE_CURRENT,

    PLAY_ALL,

    SHUFFLE_ALL,;

}
