/*
 * Converts a DM firmware image XML document, given as a path or a string, into a binary. A broker
 * does the work using one generic converter built for version 0.4.1 and tag "fs", and its result
 * is returned unchanged.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_FW_IMAGE implements XML2Binary {
	
    /**
     * Major version 0 matches the firmware header wrapper; these values are passed to the
     * converter as they are.
     */
    private final static int VERSION_MAJOR = 0;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    private XML2Binary    converter;
    
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    /**
     * This is the only constructor, so no allowPreRelease value can reach the converter.
     */
    public XML2BIN_DM_FW_IMAGE() {
        this.converter = new renretra.xml2bin_generic.XML2BIN_DM_FW_IMAGE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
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
