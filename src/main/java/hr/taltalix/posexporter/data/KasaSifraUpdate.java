package hr.taltalix.posexporter.data;

/**
 * One entry of the master file: a kasa's old code and its new one.
 */
public class KasaSifraUpdate {

    private String oldSifra;
    private String newSifra;

    public String getOldSifra() {
        return oldSifra;
    }

    public void setOldSifra(String oldSifra) {
        this.oldSifra = oldSifra;
    }

    public String getNewSifra() {
        return newSifra;
    }

    public void setNewSifra(String newSifra) {
        this.newSifra = newSifra;
    }
}
