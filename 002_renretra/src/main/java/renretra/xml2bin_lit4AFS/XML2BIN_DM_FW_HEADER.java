/*
 * Converts a DM firmware header XML document, given as a path or a string, into a binary. It
 * delegates to a broker that holds one generic converter built for version 0.4.1 and tag "fs",
 * with no SafetyLoop check.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_FW_HEADER implements XML2Binary {
	
    /**
     * The major version is 0 here, not 1 as in most sibling wrappers, and no allowPreRelease
     * constructor exists.
     */
    private final static int VERSION_MAJOR = 0;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    private XML2Binary    converter;
    
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DM_FW_HEADER() {
        this.converter = new renretra.xml2bin_generic.XML2BIN_DM_FW_HEADER(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.broker.add(this.converter);
    }
    
	@Override
	public byte[] convertFile(String path) {
		return this.broker.convertFile(path);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType docType, String content) throws XML2BIN_execption {
		return this.broker.convertContent(docType, content);
	}
}
