package functions;

/** The same one-argument callback (app.functions.Task) under the package the row holders import. */
public interface Task extends app.functions.Task {
}
