/*
 * Tests the processor against in-memory H2 seeded with kasas 0001 to 0003 and the test master
 * file. All tests share one context and database, and each test works on a different kasa. Each
 * test fetches the processor and replaces its local updater with a counter.
 */
package hr.taltalix.idupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hr.taltalix.common.processor.ProcessorException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class IdUpdateProcessorImplTest {

    private static ClassPathXmlApplicationContext context;
    private static JdbcTemplate jdbc;
    private IdUpdateProcessor processor;
    /**
     * JUnit creates a fresh instance for every test, so this count starts at zero in each one.
     */
    private int updaterRuns;

    @BeforeClass
    public static void setUpContext() {
        // Unlike the Oracle test, jdbc.driver stays unset and the URL has no Oracle mode.
        System.setProperty("jdbc.url", "jdbc:h2:mem:pos;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        System.setProperty("maticni.file", "src/test/resources/maticni.xml");
        context = new ClassPathXmlApplicationContext("applicationContext.xml");
        jdbc = new JdbcTemplate(context.getBean("dataSource", javax.sql.DataSource.class));
        jdbc.update("insert into KASA values (1, '0001'), (2, '0002'), (3, '0003')");
    }

    @AfterClass
    public static void tearDownContext() {
        context.close();
        System.clearProperty("jdbc.url");
        System.clearProperty("maticni.file");
    }

    @Before
    public void setUp() {
        processor = (IdUpdateProcessor) context.getBean("idUpdateProcessor");
        processor.setLocalUpdater(() -> updaterRuns++);
    }

    @Test
    public void renamesKasaWithMappedSifra() throws Exception {
        processor.setSifra("0001");
        assertTrue(processor.updateNeeded());
        processor.process();
        assertEquals("1001", processor.getSifra());
        assertEquals(1, updaterRuns);
        assertEquals("1001", jdbc.queryForObject("select SIFRA from KASA where ID = 1", String.class));
        // The marker key is id-update_ followed by the kasa id, here 1, and its value Y marks the
        // kasa as done.
        assertEquals("Y", jdbc.queryForObject("select VRIJEDNOST from PARAMETAR where NAZIV = 'id-update_1'", String.class));
        processor.setSifra("1001");
        // The renamed kasa carries its marker, so its new code needs no further update.
        assertFalse(processor.updateNeeded());
    }

    @Test
    public void keepsUnmappedSifraAndMarksItOnce() throws Exception {
        processor.setSifra("0002");
        processor.process();
        // The second call finds the marker, so the updater count stays at 1 and the code stays
        // 0002, which the master file does not map.
        processor.process();
        assertEquals("0002", processor.getSifra());
        assertEquals(1, updaterRuns);
        assertFalse(processor.updateNeeded());
        // A master file that cannot be read fails, and the kasa is left unmarked.
        System.setProperty("maticni.file", "missing.xml");
        processor.setSifra("0003");
        try {
            processor.process();
            fail();
        } catch (ProcessorException expected) {
            // No marker was written for kasa 3, so its update is still pending.
            assertTrue(processor.updateNeeded());
        }
        System.setProperty("maticni.file", "src/test/resources/maticni.xml");
    }

    @Test(expected = ProcessorException.class)
    public void failsForSifraNoKasaCarries() throws Exception {
        processor.setSifra("9999");
        // No KASA row has code 9999, so no update is reported, yet process still fails.
        assertFalse(processor.updateNeeded());
        processor.process();
    }
}
