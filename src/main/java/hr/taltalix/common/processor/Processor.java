/*
 * Contract for a unit of work that is run by one process call.
 */
package hr.taltalix.common.processor;

public interface Processor {

    void process() throws ProcessorException;
}
