/*
 * Static JDBC helpers that read the configured driver name and close a statement together with its
 * result set.
 */
package hr.taltalix.common.jdbc;

import java.sql.ResultSet;
import java.sql.Statement;

public class DbUtil {

    /**
     * The application's JDBC driver, from the setting jdbc.driver.
     */
    public static String getDriver() {
        // The property is read on every call, and the H2 driver is the default when jdbc.driver is
        // unset.
        return System.getProperty("jdbc.driver", "org.h2.Driver");
    }

    /**
     * The result set is closed before its statement, and nulls are skipped; an exception from
     * either close is discarded, so a failing first close still lets the second run.
     */
    public static void closeSafely(Statement statement, ResultSet resultSet) {
        try {
            if (null != resultSet) {
                resultSet.close();
            }
        } catch (Exception e) {
        }
        try {
            if (null != statement) {
                statement.close();
            }
        } catch (Exception e) {
        }
    }
}
