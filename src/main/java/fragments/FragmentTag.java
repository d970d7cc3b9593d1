package fragments;

/**
 * The companion object of a fragment class; kind tells which fragment's it is (11 the equalizer
 * sheet, 21 the lyrics search screen). It holds nothing else.
 */
public final class FragmentTag {
    public final int kind;

    public FragmentTag(int kind) {
        this.kind = kind;
    }
}
