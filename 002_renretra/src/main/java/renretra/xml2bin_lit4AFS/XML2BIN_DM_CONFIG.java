/*
 * Converts a DM configuration XML document, given as a path or a string, into a binary and checks
 * it with a SafetyLoop before returning it. Each constructor registers a generic converter and
 * then a v1 converter with one broker, both built for version 1.4.1 and tag "fs". After the broker
 * produces bytes, a new SafetyLoop with the same version and tag compares them against the input.
 * A failed comparison surfaces as an XML2BIN_execption.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_CONFIG implements XML2Binary {
	
    private final static int VERSION_MAJOR = 1;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    private XML2Binary    genericConverter;
    private XML2Binary    v1Converter;
    
    /**
     * Filled only by the constructors, generic converter first and v1 converter second.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DM_CONFIG() {
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.broker.add(this.genericConverter);
        this.broker.add(this.v1Converter);
    }
    
    /**
     * allowPreRelease goes to both converters but not to the SafetyLoop, which each convert method
     * always builds from the four constants alone.
     */
    public XML2BIN_DM_CONFIG(boolean allowPreRelease) {
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.broker.add(this.genericConverter);
        this.broker.add(this.v1Converter);
    }
	
	/**
	 * Output is returned only when compare raises no SafetyloopException. That exception is
	 * rethrown as XML2BIN_execption carrying the original class name and message.
	 */
	@Override
	public byte [] convertFile(String path) {
        // An exception from the broker propagates before any SafetyLoop is created.
        byte [] ret = this.broker.convertFile(path);
        SafetyLoop sl = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        try {
            sl.compare(path, ret);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        return ret;
	}
	
	/**
	 * docType goes only to the broker; compare works from the content string and the
	 * produced bytes.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType docType, String content) throws XML2BIN_execption {
        byte[] ret = this.broker.convertContent(docType, content);
        SafetyLoop sl = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        try {
            // convertFile passes the path to compare, while this method passes the content text;
            // new StringBuffer(null) throws NullPointerException if content is null.
            sl.compare(new StringBuffer(content), ret);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        return ret;
	}
}
