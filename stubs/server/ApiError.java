package server;

/** Part of the backend stand-in: an answer the app reads as an error, tag 1 with this code and message. */
public class ApiError extends RuntimeException {

    final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
