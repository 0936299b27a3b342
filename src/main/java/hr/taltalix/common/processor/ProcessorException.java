/*
 * Checked exception that wraps the cause of a failure during processing.
 */
package hr.taltalix.common.processor;

public class ProcessorException extends Exception {

    public ProcessorException(Throwable cause) {
        super(cause);
    }
}
