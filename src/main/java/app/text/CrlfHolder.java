/*
 * Holder type with a static INSTANCE field; loading the class builds a CR-LF string.
 */
package app.text;

import base.BaseHolder;

public final class CrlfHolder extends BaseHolder {
    public static CrlfHolder INSTANCE;

    static {
        new String(new byte[]{'\r', '\n'});
    }
}
