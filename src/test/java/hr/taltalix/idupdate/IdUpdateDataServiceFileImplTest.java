/*
 * Tests the master-file lookup. The file named by maticni.file maps old codes to new ones, and a
 * code it does not list gives null. A file that is not master XML makes the lookup throw
 * ServiceException, and so does a reverse lookup.
 */
package hr.taltalix.idupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import hr.taltalix.common.data.ServiceException;

import org.junit.After;
import org.junit.Test;

public class IdUpdateDataServiceFileImplTest {

    private final IdUpdateDataServiceFileImpl service = new IdUpdateDataServiceFileImpl();

    @After
    public void tearDown() {
        // Cleared after each test so that the default path applies to whatever runs next.
        System.clearProperty("maticni.file");
    }

    @Test
    public void findsNewSifraInMasterFile() throws Exception {
        // Set after the service was constructed, so the service picks up the path at lookup time:
        // 0001 maps to 1001, and 0002 is not listed.
        System.setProperty("maticni.file", "src/test/resources/maticni.xml");
        assertEquals("1001", service.findNewSifraByOldSifra("0001"));
        assertNull(service.findNewSifraByOldSifra("0002"));
    }

    @Test(expected = ServiceException.class)
    public void refusesFileThatIsNotMasterXml() throws Exception {
        System.setProperty("maticni.file", "src/main/resources/schema.sql");
        service.findNewSifraByOldSifra("0001");
    }

    @Test(expected = ServiceException.class)
    public void refusesReverseLookup() throws Exception {
        service.findOldSifraByNewSifra("1001");
    }
}
