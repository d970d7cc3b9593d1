package app.playback4;

/** The song picker's companion as the picker list's set-up reads it (see FragmentFactory). */
public interface PickerFactory {
}
