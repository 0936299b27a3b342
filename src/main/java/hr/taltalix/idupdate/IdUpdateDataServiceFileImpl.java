/*
 * Resolves a new kasa code from an old one by reading a UTF-8 file at the path given by
 * MISHSupport, once per call, and returning the new code of the first pair whose old code matches.
 * The reverse lookup is not supported and always throws.
 */
package hr.taltalix.idupdate;

import hr.taltalix.common.data.ServiceException;
import hr.taltalix.persistence.MISHSupport;
import hr.taltalix.posexporter.data.KasaSifraUpdate;
import hr.taltalix.posexporter.data.ListaKasa;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class IdUpdateDataServiceFileImpl implements IdUpdateDataService {

    public String findNewSifraByOldSifra(String oldSifra) throws ServiceException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(getFile()), "UTF-8")) {
            ListaKasa listaKasa = (ListaKasa) ListaKasa.unmarshal(reader);
            for (KasaSifraUpdate kasaSifraUpdate : listaKasa.getKasaSifraUpdate()) {
                if (kasaSifraUpdate.getOldSifra().equals(oldSifra)) {
                    return kasaSifraUpdate.getNewSifra();
                }
            }
            // No matching pair yields null, which the processor treats as keeping the old code.
            return null;

        } catch (Exception e) {
            // Any failure, such as a missing file or content that cannot be read, reaches callers
            // only as a ServiceException.
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public String findOldSifraByNewSifra(String newSifra) throws ServiceException {
        throw new ServiceException("Nema primijenjive upotrebe!");
    }
    
    private File getFile() {
        return new File(MISHSupport.getMaticniFilename());
    }
}
