package com.common.architecture.http.exception;

/**
 * A request that failed: no reply, or a reply that is not a 2xx with a body.
 */
public class HttpError extends Exception {
    public HttpError(String message) {
        super(message);
    }

    @Override
    public String toString() {
        // The text is the message alone inside HttpError{...}, without the exception class name.
        return "HttpError{" + getMessage() + '}';
    }
}
