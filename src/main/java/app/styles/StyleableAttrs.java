package app.styles;

/**
 * Styleable attribute sets the app reads under its own names.
 */
public final class StyleableAttrs {
  /** MotionLayout's OnSwipe attributes, in the library's index order (touchAnchorId is 16, dragDirection 1, ...). */
  public static final int[] MOTION_KEY_POSITION = androidx.constraintlayout.widget.R.styleable.OnSwipe;

  private StyleableAttrs() {
  }
}
