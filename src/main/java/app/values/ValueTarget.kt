package app.values

/** The object whose float property an animated-property helper reads and writes. */
typealias ValueTarget = Any
