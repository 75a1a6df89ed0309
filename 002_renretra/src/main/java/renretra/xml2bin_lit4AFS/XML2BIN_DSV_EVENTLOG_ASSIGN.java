package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Wraps the generic DSV event log assignment converter in a broker. Both calls return the broker
 * result without any SafetyLoop comparison.
 */
public class XML2BIN_DSV_EVENTLOG_ASSIGN implements XML2Binary {
	
    /**
     * Version 1.4.1 and tag "fs" are shared by both constructors, so the flag is the only
     * difference between them.
     */
    private final static int VERSION_MAJOR = 1;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    private XML2Binary    converter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    /**
     * Creates the generic converter and registers it with the broker
     */
    public XML2BIN_DSV_EVENTLOG_ASSIGN() {
        this.converter = new renretra.xml2bin_generic.XML2BIN_DSV_EVENTLOG_ASSIGN(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.broker.add(this.converter);
    }
	
	/**
     * Creates the generic converter with the given flag and registers it with the broker
     */
	public XML2BIN_DSV_EVENTLOG_ASSIGN(boolean allowPreRelease) {
        this.converter = new renretra.xml2bin_generic.XML2BIN_DSV_EVENTLOG_ASSIGN(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.broker.add(this.converter);
	}
	
	/**
	 * Converts the XML file defined by a path and returns the binary
	 */
	@Override
	public byte [] convertFile(String path) {
	    // Errors from the broker propagate unchanged; nothing is caught here.
	    return this.broker.convertFile(path);
	}
	
	/**
	 * Converts the XML given by a string and returns the binary
	 * @param docType Document type identifier
	 * @param content XML file contents
	 * @return Binary model representation of the XML document
	 */
	@Override
	public byte[] convertContent(SSPDocumentType docType, String content) throws XML2BIN_execption {
        return this.broker.convertContent(docType, content);
	}
}
