/*
 * Replaces a kasa's old code with the new code from a data service, once per kasa, and records
 * that in a per-kasa parameter. Callers call setSifra first; it stores the old code and loads the
 * kasa, and updateNeeded and the processor step depend on that state. The step looks up the new
 * code, saves it on the kasa, marks the parameter 'Y', then runs the caller's local updater. The
 * data service is chosen from the JDBC driver when the Spring context is set.
 */
package hr.taltalix.idupdate;

import hr.taltalix.common.data.ServiceException;
import hr.taltalix.common.jdbc.Database;
import hr.taltalix.common.jdbc.DbUtil;
import hr.taltalix.common.processor.AbstractProcessor;
import hr.taltalix.common.processor.ProcessorException;
import hr.taltalix.common.utilities.UtilitiesText;
import hr.taltalix.pos.data.Kasa;
import hr.taltalix.pos.data.KasaService;
import hr.taltalix.pos.data.ParametarService;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class IdUpdateProcessorImpl extends AbstractProcessor implements IdUpdateProcessor, ApplicationContextAware {
 
    private static final String ID_UPDATE_PARAM = "id-update";
    
    private KasaService kasaService;
    private ParametarService parametarService;
    private IdUpdateDataService idUpdateDataService;
    
    /**
     * Loaded by setSifra and reloaded after an update; null when no kasa carries the old code.
     */
    private Kasa kasa;
    private String oldSifra;
    
    private Runnable localUpdater;
    
    /**
     * True when a kasa carries the old code and is not yet marked as updated.
     */
    public boolean updateNeeded() {
        // kasaExists queries again by the old code instead of using the cached kasa, so a kasa
        // already renamed no longer counts.
        return kasaExists() && !alreadyUpdated();
    }
    
    private boolean kasaExists() {
        return kasaService.findBySifra(oldSifra) != null;
    }
    
    public void setSifra(String sifra) {
        this.oldSifra = sifra;
        this.kasa = kasaService.findBySifra(oldSifra);
    }

    public String getSifra() {
        // Requires setSifra to have found a kasa; after an update it returns the new code, because
        // kasa is reloaded.
        return kasa.getSifra();
    }
    
    public void setLocalUpdater(Runnable localUpdater) {
        this.localUpdater = localUpdater;
    }
    
    protected void doProcessorStuff() throws ProcessorException {
        //ako je vec nekad bio risan
        if (alreadyUpdated()) {
            return;
        }

        try {
            //uzmi novu sifru, ako nije nasao necega na GAS, ostaje stara sifra
            String novaSifra = getNovaSifra(oldSifra);
            if (null == novaSifra) {
                return;
            }
            //update lokalne kase sa sifrom
            updateKasa(novaSifra);
            //markiraj da je vec jednom doticen
            markUpdated();
            //lokalno update, specifican od klase do klase
            localUpdater.run();

        } catch (Exception e) {
            // Failures from getNovaSifra and updateKasa arrive here as IllegalStateException and
            // are wrapped.
            throw new ProcessorException(e);
        }
    }
    
    private boolean alreadyUpdated() {
        // Without a kasa no parameter key can be built, so it counts as not updated.
        if (null == kasa) {
            return false;
        }
        String value = parametarService.getString(getIdUpdateParam());
        // Only 'Y', in any letter case, counts as updated; a missing, empty or other value does
        // not.
        return !UtilitiesText.isNullOrEmpty(value) && "Y".equalsIgnoreCase(value);
    }
    
    private String getIdUpdateParam() {
        // Keyed by kasa id rather than by code, e.g. id 42 gives 'id-update_42', so the key stays
        // the same after the code changes.
        return ID_UPDATE_PARAM + "_" + kasa.getId();
    }
    
    private void markUpdated() {
        parametarService.saveOrUpdate(getIdUpdateParam(), "Y");
    }
    
    private String getNovaSifra(String oldSifra) {
        try {
            String newSifra = idUpdateDataService.findNewSifraByOldSifra(oldSifra);
            // Without a match the old code is returned, so updateKasa writes the same code back
            // and the kasa is still marked.
            return null != newSifra ? newSifra : oldSifra;
        } catch (ServiceException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
    
    private void updateKasa(String gasSifra) {
        // Tries the old code first, then the new one in case the kasa already carries the new
        // code.
        kasa = kasaService.findBySifra(oldSifra);
        if (null == kasa) {
            kasa = kasaService.findBySifra(gasSifra);
        }
        if (null == kasa) {
            throw new IllegalStateException("Ne postoji kasa '" + oldSifra + "', ni '" + gasSifra + "'!");
        }
        kasa.setSifra(gasSifra);
        kasaService.save(kasa);
        // Reloaded under the new code so that getSifra and the parameter key use the saved kasa.
        kasa = kasaService.findBySifra(gasSifra);
    }

    public void setKasaService(KasaService kasaService) {
        this.kasaService = kasaService;
    }

    public void setParametarService(ParametarService parametarService) {
        this.parametarService = parametarService;
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Only the Oracle driver selects the database lookup; any other driver uses the file
        // lookup.
        if (DbUtil.getDriver().equals(Database.ORACLE.getDriver())) {
            idUpdateDataService = (IdUpdateDataService) applicationContext.getBean("idUpdateServiceOracle");
        } else {
            idUpdateDataService = (IdUpdateDataService) applicationContext.getBean("idUpdateServiceFile");
        }
    }
}
