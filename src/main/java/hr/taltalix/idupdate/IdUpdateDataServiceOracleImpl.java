/*
 * Looks up kasa codes in Oracle in either direction by joining the local kasa table with the table
 * of old codes on the kasa id. Each method prepares a statement on the connection from the base
 * service and binds the single code as VARCHAR. It then reads at most one row and releases the
 * statement and result set in finally. The connection itself is not closed by these methods.
 */
package hr.taltalix.idupdate;

import hr.taltalix.common.data.ServiceException;
import hr.taltalix.common.jdbc.DbUtil;
import hr.taltalix.common.model.data.persistence.AbstractOracleService;
import hr.taltalix.pos.model.OracleUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IdUpdateDataServiceOracleImpl extends AbstractOracleService implements IdUpdateDataService {

    private static final Log LOG = LogFactory.getLog(IdUpdateDataServiceOracleImpl.class);
    /**
     * Filters on the old code GK.SIFRA and returns the local code K.SIFRA; e.g. old code 'A1'
     * linked to kasa id 5 whose code is 'B7' yields 'B7'.
     */
    private static final String SQL_GET_NEWSIFRA_BY_OLDSIFRA = "select K.SIFRA "
            + "  from MGMP_KASE K, X611_M_KASE GK "
            + " where K.ID = GK.GMPKASE_ID "
            + "   and GK.SIFRA = ? ";

    /**
     * Mirror of the query above: it filters on the local code and returns the linked old code.
     */
    private static final String SQL_GET_OLDSIFRA_BY_NEWSIFRA = "select GK.SIFRA "
        + "  from MGMP_KASE K, X611_M_KASE GK "
        + " where K.ID = GK.GMPKASE_ID "
        + "   and K.SIFRA = ? ";
    
    public String findNewSifraByOldSifra(String oldSifra) throws ServiceException {
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            Connection connection = getConnection();
            ps = connection.prepareStatement(SQL_GET_NEWSIFRA_BY_OLDSIFRA);
            OracleUtils.setObjectToPreparedStatement(ps, 1, oldSifra, Types.VARCHAR);
            
            rs = ps.executeQuery();
            // Only the first row is read, so with several matches the result follows the
            // database's row order; no row gives null.
            return rs.next() ? rs.getString(1) : null;
            
        } catch (Exception e) {
            // Errors are logged and thrown, so an error is not taken for a missing new code.
            LOG.fatal(e.getMessage(), e);
            throw new ServiceException(e.getMessage(), e);
            
        } finally {
            // Runs on both success and failure, so the statement is released even when the query
            // throws.
            DbUtil.closeSafely(ps, rs);
        }
    }
    
    public String findOldSifraByNewSifra(String newSifra) throws ServiceException{
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            Connection connection = getConnection();
            ps = connection.prepareStatement(SQL_GET_OLDSIFRA_BY_NEWSIFRA);
            OracleUtils.setObjectToPreparedStatement(ps, 1, newSifra, Types.VARCHAR);
            
            rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
            
        } catch (Exception e) {
            // As in the other lookup, a failure is logged and rethrown rather than returned as
            // null.
            LOG.fatal(e.getMessage(), e);
            throw new ServiceException(e.getMessage(), e);
            
        } finally {
            DbUtil.closeSafely(ps, rs);
        }
    }
}
