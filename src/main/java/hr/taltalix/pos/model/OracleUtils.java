/*
 * Binds one prepared-statement parameter, using setNull with the given SQL type for a null value
 * and setObject with that type otherwise.
 */
package hr.taltalix.pos.model;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class OracleUtils {

    public static void setObjectToPreparedStatement(PreparedStatement ps, int index, Object value, int sqlType) throws SQLException {
        if (null == value) {
            ps.setNull(index, sqlType);
        } else {
            ps.setObject(index, value, sqlType);
        }
    }
}
