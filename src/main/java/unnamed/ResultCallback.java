/*
 * A callback that takes a Result and a flag and returns a boolean.
 */
package unnamed;

public interface ResultCallback {
    boolean invoke(Result result, boolean flag);
}
