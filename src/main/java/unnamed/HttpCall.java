package unnamed;

/**
 * The name HttpCallback gives the call it reports on.
 */
public interface HttpCall<T> extends Call<T> {
}
