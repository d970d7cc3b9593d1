package app.playback4;

/** The song picker's companion as its selection toggle reads it (see FragmentFactory). */
public interface PickerFragmentFactory {
}
