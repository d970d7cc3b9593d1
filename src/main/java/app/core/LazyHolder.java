package app.core;

/** A lazily computed value: kotlin's Lazy. */
public interface LazyHolder extends kotlin.Lazy {
}
