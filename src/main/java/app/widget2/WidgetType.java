package app.widget2;

/**
 * The two home-screen widget kinds; each has its own provider and layouts.
 */
public enum WidgetType {
    WIDE_4X1,
    COMPACT_2X1
}
