package hr.taltalix.pos.data;

public interface ParametarService {

    /**
     * Returns null when the parameter is not set.
     */
    String getString(String name);

    void saveOrUpdate(String name, String value);
}
