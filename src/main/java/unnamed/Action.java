/*
 * A task with no arguments and no result, run through call().
 */
package unnamed;

public interface Action {
    void call();
}
