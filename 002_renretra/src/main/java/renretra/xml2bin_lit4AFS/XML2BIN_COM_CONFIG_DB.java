/*
 * Converts a DB configuration XML document, given as a file path or as a string, into a binary and
 * checks the result with a SafetyLoop before returning it. Each constructor builds four objects
 * with version 1.4.1 and tag "fs" and registers them with one broker: a transform and a converter
 * from the base packages, then a transform and a converter from the v1 packages. Both convert
 * methods take their bytes from the broker and then run compare with the same version and tag. A
 * failed check surfaces as an XML2BIN_execption, and no bytes are returned.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.dbconfig.DbConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;

public class XML2BIN_COM_CONFIG_DB implements XML2Binary {
	
    /**
     * The same major, minor, patch and tag go to every registered object and to each SafetyLoop,
     * so changing one value here changes both what is produced and what it is checked against.
     */
    private final static int VERSION_MAJOR = 1;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    private IXMLTransform legacyTransform;
    private XML2Binary    dbConfigConverter;
    
    private IXMLTransform v1LegacyTransform;
    private XML2Binary    v1DbConfigConverter;
    
    /**
     * Created with the instance and filled only by the constructors; both convert methods depend
     * on its four registrations.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_COM_CONFIG_DB() {
        this.legacyTransform     = new DbConfigTransform(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.dbConfigConverter   = new XML2BIN_DB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.v1LegacyTransform   = new renretra.v1.dbconfig.DbConfigTransform(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.v1DbConfigConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        // Registration order is base transform, base converter, v1 transform, v1 converter, and
        // the second constructor keeps the same order.
        this.broker.add(this.legacyTransform);
        this.broker.add(this.dbConfigConverter);
        this.broker.add(this.v1LegacyTransform);
        this.broker.add(this.v1DbConfigConverter);
    }
    
    /**
     * allowPreRelease reaches all four registered objects, but the SafetyLoop in the convert
     * methods is built without it.
     */
    public XML2BIN_COM_CONFIG_DB(boolean allowPreRelease) {
        this.legacyTransform     = new DbConfigTransform(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.dbConfigConverter   = new XML2BIN_DB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.v1LegacyTransform   = new renretra.v1.dbconfig.DbConfigTransform(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.v1DbConfigConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.broker.add(this.legacyTransform);
        this.broker.add(this.dbConfigConverter);
        this.broker.add(this.v1LegacyTransform);
        this.broker.add(this.v1DbConfigConverter);
    }
    
    /**
     * The binary is returned only if compare raises no SafetyloopException. XML2BIN_execption
     * is thrown here without a throws clause, so it is unchecked.
     */
    @Override
    public byte [] convertFile(String path) {
        // If the broker throws, no SafetyLoop is created and compare is never reached.
        byte [] ret = this.broker.convertFile(path);
        // A new SafetyLoop is made for each call, so no checker state carries over between
        // conversions.
        SafetyLoop sl = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        try {
            sl.compare(path, ret);
        } catch (SafetyloopException e) {
            // Only the class name and message of e go into the new exception's text; a message m
            // yields "Catched Exception from <class> - Message: m".
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        return ret;
    }
   
	/**
	 * docType is used only for the broker call. compare checks the produced bytes against
	 * the raw content string.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType docType, String content) throws XML2BIN_execption {
        byte [] ret = this.broker.convertContent(docType, content);
        SafetyLoop sl = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        try {
            // compare gets the content itself rather than a path; new StringBuffer(null) throws
            // NullPointerException, so a null content fails here if the broker call returned.
            sl.compare(new StringBuffer(content), ret);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        return ret;
	}
}
