/*
 * Checked exception for service failures, carrying a message and optionally the underlying cause.
 */
package hr.taltalix.common.data;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
