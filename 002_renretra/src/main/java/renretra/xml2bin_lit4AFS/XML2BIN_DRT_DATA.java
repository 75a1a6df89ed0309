/*
 * Converts a DRT data XML document, given as a path or a string, into a binary. It passes each
 * call to a broker whose only registered object is a generic converter with version 1.4.1 and tag
 * "fs".
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DRT_DATA implements XML2Binary {
	
    private final static int VERSION_MAJOR = 1;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    private XML2Binary     converter;
    
    private XML2BIN_Broker broker         = new XML2BIN_Broker();
    
    public XML2BIN_DRT_DATA() {
        this.converter = new renretra.xml2bin_generic.XML2BIN_DRT_DATA(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.broker.add(this.converter);
    }
    
    /**
     * The flag is forwarded to the generic converter; this class keeps no copy of it.
     */
    public XML2BIN_DRT_DATA(boolean allowPreRelease) {
        this.converter = new renretra.xml2bin_generic.XML2BIN_DRT_DATA(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG, allowPreRelease);
        this.broker.add(this.converter);
    }
	
	@Override
	public byte [] convertFile(String path) {
	    // The bytes and any exception come directly from the broker; no SafetyLoop comparison is
	    // made.
	    return this.broker.convertFile(path);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType docType, String content) throws XML2BIN_execption {
        return this.broker.convertContent(docType, content);
	}
}
