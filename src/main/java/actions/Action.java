package actions;

/** A piece of work run once under a guard (the app's copy of a transport-runtime critical section). */
public interface Action {
    Object execute();
}
