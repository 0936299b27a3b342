package hr.taltalix.persistence;

public class MISHSupport {

    /**
     * The master ("maticni") file's path, from the setting maticni.file.
     */
    public static String getMaticniFilename() {
        return System.getProperty("maticni.file", "maticni.xml");
    }
}
