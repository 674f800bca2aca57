package unnamed;

/**
 * Methods to perform in a response to the up-fetch events.
 */
public interface UpFetchListener {

  /**
   * No event data is passed, so the listener itself must hold any state it needs.
   */
  void onUpFetch();
}
