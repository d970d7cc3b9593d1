package app.audio;

/**
 * What IntentMediaResolver makes of an incoming intent: a Failure, an ExternalCandidate (audio
 * outside the library) or a LibraryCandidate2 (a file the library knows).
 */
public interface Candidate {
}
