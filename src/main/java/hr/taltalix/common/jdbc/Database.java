/*
 * Pairs each supported database kind with its JDBC driver class name; only Oracle is listed.
 */
package hr.taltalix.common.jdbc;

public enum Database {

    ORACLE("oracle.jdbc.OracleDriver");

    private final String driver;

    Database(String driver) {
        this.driver = driver;
    }

    public String getDriver() {
        return driver;
    }
}
