package hr.taltalix.idupdate;

import hr.taltalix.common.data.ServiceException;

/**
 * Usluga pronalazenja nove sifre kase temeljem stare (GAS) sifre i obrnuto.
 * 
 * @see hr.taltalix.pos.data.Kasa#getSifra()
 * 
**/
public interface IdUpdateDataService {

    /**
     * Returns null when no new code is mapped to the old one.
     */
    public String findNewSifraByOldSifra(String oldSifra) throws ServiceException;

    public String findOldSifraByNewSifra(String newSifra) throws ServiceException;
}
