/*
 * Contract for a processor that replaces a kasa's old code with its new one.
 */
package hr.taltalix.idupdate;

import hr.taltalix.common.processor.Processor;

public interface IdUpdateProcessor extends Processor {
    
    boolean updateNeeded();
    
    void setSifra(String sifra);

    String getSifra();

    void setLocalUpdater(Runnable localUpdateRunnable);
}
