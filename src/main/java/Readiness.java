/**
 * Contract for reporting whether some piece of work has finished.
 */
public interface Readiness {
    boolean isDone();
}
