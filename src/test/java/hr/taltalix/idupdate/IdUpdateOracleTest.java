/*
 * Runs the id-update processor against in-memory H2 in Oracle mode, with jdbc.driver set to the
 * driver name that Database.ORACLE carries. It checks that the new code comes from the gas tables,
 * that the reverse lookup works, and that a failing lookup surfaces as ProcessorException.
 */
package hr.taltalix.idupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import hr.taltalix.common.processor.ProcessorException;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class IdUpdateOracleTest {

    @Test
    public void findsNewSifraInGasTables() throws Exception {
        System.setProperty("jdbc.driver", "oracle.jdbc.OracleDriver");
        // INIT runs schema.sql and then stubs/gas.sql; the doubled backslash yields \; in the URL,
        // which H2 reads as a separator inside INIT.
        System.setProperty("jdbc.url", "jdbc:h2:mem:gas;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;RUNSCRIPT FROM 'stubs/gas.sql'");
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        // Cleared only after the context is built, so the test relies on the context having taken
        // both values during startup.
        System.clearProperty("jdbc.driver");
        System.clearProperty("jdbc.url");
        JdbcTemplate jdbc = new JdbcTemplate(context.getBean("dataSource", javax.sql.DataSource.class));
        // X611_M_KASE links 0001 to MGMP_KASE id 10, whose code is N-0001, so kasa 0001 should
        // become N-0001.
        jdbc.execute("insert into KASA values (1, '0001'), (2, '0002');"
                + "insert into MGMP_KASE values (10, 'N-0001'); insert into X611_M_KASE values ('0001', 10)");
        IdUpdateProcessor processor = (IdUpdateProcessor) context.getBean("idUpdateProcessor");
        processor.setSifra("0001");
        processor.setLocalUpdater(() -> { });
        processor.process();
        assertEquals("N-0001", processor.getSifra());

        IdUpdateDataService service = (IdUpdateDataService) context.getBean("idUpdateServiceOracle");
        assertEquals("0001", service.findOldSifraByNewSifra("N-0001"));
        assertNull(service.findOldSifraByNewSifra("N-9999"));
        // Dropping the link table makes the lookup for 0002 fail, and process must report that
        // failure as ProcessorException.
        jdbc.execute("drop table X611_M_KASE");
        processor.setSifra("0002");
        try {
            processor.process();
            fail();
        } catch (ProcessorException expected) {
        }
        context.close();
    }
}
