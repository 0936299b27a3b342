/*
 * Bean for one KASA row, holding its numeric id and its code; query rows fill it by matching
 * column names to properties.
 */
package hr.taltalix.pos.data;

public class Kasa {

    private Long id;
    private String sifra;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSifra() {
        return sifra;
    }

    public void setSifra(String sifra) {
        this.sifra = sifra;
    }
}
