package app.theme4;

/** How a theme option's swatch is drawn: one colour, a gradient, or a drawable. */
public sealed interface ThemeVisual permits SolidVisual, GradientVisual, DrawableVisual {
}
