/*
 * Looks up kasas by code and updates their code through a JdbcTemplate built from the injected
 * data source.
 */
package hr.taltalix.pos.model;

import hr.taltalix.pos.data.Kasa;
import hr.taltalix.pos.data.KasaService;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class KasaServiceImpl implements KasaService {

    private JdbcTemplate jdbcTemplate;

    public Kasa findBySifra(String sifra) {
        // BeanPropertyRowMapper copies ID and SIFRA into id and sifra; if several rows share a
        // code, only the first is kept, and no match gives null.
        List<Kasa> kase = jdbcTemplate.query("select ID, SIFRA from KASA where SIFRA = ?", new BeanPropertyRowMapper<Kasa>(Kasa.class), sifra);
        return kase.isEmpty() ? null : kase.get(0);
    }

    public void save(Kasa kasa) {
        // Only the code changes, matched by id; an id with no row updates nothing and raises no
        // error.
        jdbcTemplate.update("update KASA set SIFRA = ? where ID = ?", kasa.getSifra(), kasa.getId());
    }

    /**
     * Must run before either method, because the template is created here.
     */
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }
}
