package com.elrotra.model.entities;

/**
 * Contains the custom error message
 */

public class ApiError {
   /**
    * Both constructors overwrite this starting 0.
    */
   int statusCode = 0;
   String message;
   // Code identifying the api url
   int apiUrlCode;

    /**
     * Constructs a new {@code ApiError} with the specified status code, api url code and message.
     * @param statusCode status code of the error
     * @param urlCode api url code
     * @param message  the detailed message for the error.
     */
   public ApiError(int statusCode, int urlCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
        this.apiUrlCode = urlCode;
    }

    /**
     * Constructs a new {@code ApiError} with the specified status code and message.
     * @param statusCode status code of the error
     * @param message  the detailed message for the error.
     */
    public ApiError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;

    }

    /**
     * Get api url code
     * @return
     * A Integer with api url code
     */
    public int getApiUrlCode() {
        return apiUrlCode;
    }

    /**
     *  Get api error message
     * @return
     * A String with api error message
     */
    public String getMessage() {
        // Prefixes the status code. For example, 404 and "Not Found" give "404 - Not Found", and a
        // null message gives "404 - null".
        return statusCode + " - " + message;
    }

    /**
     * Get error message
     * @return
     * A string with error message
     */
    public String getOnlyMessage(){
        // Returns the message without the status prefix; may be null.
        return message;
    }

    /**
     * Get status code value
     * @return
     * A Integer with status code
     */
    public int getStatusCode() {
        return statusCode;
    }
}
