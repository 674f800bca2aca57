package unnamed;

/**
 * Stands in for the result type of an unidentified bundled library piece (ResultCallback takes
 * one); nothing in the app makes or reads one.
 */
public class Result {
}
