package app.qualedor;

/** A lyrics file read from disk within its size limit (ReadSuccess) or not (ReadTooLarge). */
public interface ReadOutcome {
}
