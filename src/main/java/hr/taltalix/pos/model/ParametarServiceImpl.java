/*
 * Reads and writes named string parameters in table PARAMETAR through a JdbcTemplate built from
 * the injected data source.
 */
package hr.taltalix.pos.model;

import hr.taltalix.pos.data.ParametarService;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class ParametarServiceImpl implements ParametarService {

    private JdbcTemplate jdbcTemplate;

    public String getString(String name) {
        // With duplicate names only the first row counts; a missing name and a stored null value
        // both yield null.
        List<String> values = jdbcTemplate.queryForList("select VRIJEDNOST from PARAMETAR where NAZIV = ?", String.class, name);
        return values.isEmpty() ? null : values.get(0);
    }

    public void saveOrUpdate(String name, String value) {
        // The update runs first and the insert only when no row matched, so the first call for
        // id-update_1 inserts and a later call overwrites the value.
        if (0 == jdbcTemplate.update("update PARAMETAR set VRIJEDNOST = ? where NAZIV = ?", value, name)) {
            jdbcTemplate.update("insert into PARAMETAR (NAZIV, VRIJEDNOST) values (?, ?)", name, value);
        }
    }

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }
}
