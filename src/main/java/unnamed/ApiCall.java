package unnamed;

/**
 * The name the IM server API gives the call it returns.
 */
public interface ApiCall<T> extends HttpCall<T> {
}
