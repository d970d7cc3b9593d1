package app.lang;

/**
 * A one-argument callback as the collection detail's merged callbacks implement it (the scroll
 * button's click action, the playlist sort choice): the app's function type.
 */
public interface Task extends app.functions.Task {
}
