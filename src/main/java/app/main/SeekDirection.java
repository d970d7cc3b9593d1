package app.main;

/** Seek direction; {@code step} is its sign. */
public enum SeekDirection {
  /**
   * The values are -1 and 1, so step is never zero.
   */
  REWIND(-1),
  FORWARD(1);

  public final int step;

  SeekDirection(int step) {
    this.step = step;
  }
}
