/*
 * Castor binding for the master file, holding its list of code updates and building itself from
 * XML.
 */
package hr.taltalix.posexporter.data;

import java.io.Reader;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The master file: {@code <lista-kasa><kasa-sifra-update old-sifra=".." new-sifra=".."/></lista-kasa>}.
 */
public class ListaKasa {

    /**
     * Starts as an empty array, so an instance with no entries gives a zero-length array rather
     * than null.
     */
    private KasaSifraUpdate[] kasaSifraUpdate = new KasaSifraUpdate[0];

    public KasaSifraUpdate[] getKasaSifraUpdate() {
        return kasaSifraUpdate;
    }

    public void setKasaSifraUpdate(KasaSifraUpdate[] kasaSifraUpdate) {
        this.kasaSifraUpdate = kasaSifraUpdate;
    }

    /**
     * The result is typed Object and must be cast to ListaKasa; unparseable input raises
     * MarshalException, and invalid content raises ValidationException.
     */
    public static Object unmarshal(Reader reader) throws MarshalException, ValidationException {
        return Unmarshaller.unmarshal(ListaKasa.class, reader);
    }
}
