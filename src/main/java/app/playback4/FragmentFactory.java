package app.playback4;

/**
 * The companion object NorveRioFragment keeps in its static fragmentFactory field; readers touch
 * it only so the fragment class is set up first. variant tells whose companion it is.
 */
public final class FragmentFactory implements PickerFactory, PickerFragmentFactory {
    public final int variant;

    public FragmentFactory(int variant) {
        this.variant = variant;
    }
}
