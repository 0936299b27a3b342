/*
 * Base for services that draw JDBC connections from an injected data source.
 */
package hr.taltalix.common.model.data.persistence;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public abstract class AbstractOracleService {

    private DataSource dataSource;

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * setDataSource must be called first; while the field is null, this call throws
     * NullPointerException.
     */
    protected Connection getConnection() throws SQLException {
        return dataSource.getConnection();
    }
}
