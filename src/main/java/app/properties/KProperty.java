package app.properties;

/** A property reference as the view-binding delegates take it: kotlin's KProperty. */
public interface KProperty extends kotlin.reflect.KProperty {
}
