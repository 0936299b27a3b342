package hr.taltalix.pos.data;

public interface KasaService {

    /**
     * Returns null when no kasa carries the code.
     */
    Kasa findBySifra(String sifra);

    void save(Kasa kasa);
}
