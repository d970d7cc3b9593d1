package app.qualedor;

/** The text the lyrics editor opens with: LyricsSeed, or EditSeedUnavailable. */
public interface LyricsSeedable {
}
