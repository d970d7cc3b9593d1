package app.widget2;

/**
 * The two home-screen widget kinds; each has its provider and layouts in WidgetLayouts.
 */
public enum WidgetType {
    WIDE_4X1,
    COMPACT_2X1
}
