package q2;

/** The statement under the name the q2 query code uses for it. */
public interface SqlStatement extends c_2 {
}
