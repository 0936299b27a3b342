/*
 * Template base for processors, in which process hands all of its work to the subclass hook
 * doProcessorStuff.
 */
package hr.taltalix.common.processor;

public abstract class AbstractProcessor implements Processor {

    public void process() throws ProcessorException {
        doProcessorStuff();
    }

    protected abstract void doProcessorStuff() throws ProcessorException;
}
