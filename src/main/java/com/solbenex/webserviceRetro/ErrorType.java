/*
 * Maps an HTTP status or a thrown error to one of four kinds, each carrying a fixed message for
 * the user; RetroService shows that message in a toast when no error listener is set.
 */
package com.solbenex.webserviceRetro;

import java.io.IOException;

/**
 * Why a call failed, with the message shown to the user.
 */
public enum ErrorType {
    NetworkError("Please check your internet connection and try again."),
    BadRequestError("The request could not be accepted."),
    UnauthorizedError("Session expired. Please login again."),
    ServerError("Something went wrong. Please try again later.");

    private final String message;

    ErrorType(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    static ErrorType of(int code) {
        // 401 is checked first because it also lies in the 4xx range; for example, 404 gives
        // BadRequestError and 503 gives ServerError.
        if (code == 401) return UnauthorizedError;
        return code >= 400 && code < 500 ? BadRequestError : ServerError;
    }

    static ErrorType of(Throwable t) {
        // Only IOExceptions, such as a failed connection or a timeout, count as network errors;
        // any other throwable is treated as a server error.
        return t instanceof IOException ? NetworkError : ServerError;
    }
}
