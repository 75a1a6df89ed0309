/*
 * Converts an event broker configuration XML document, given as a path or a string, into a binary
 * by delegating to a broker. The broker holds four registered objects: a base transform, a base
 * converter, a v1 transform and a v1 converter. Unlike the DB and DM wrappers, no SafetyLoop check
 * follows, so the broker's bytes and exceptions reach the caller unchanged.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.EventBrokerConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

public class XML2BIN_COM_CONFIG_EB implements XML2Binary {
    private final static int VERSION_MAJOR = 1;
    private final static int VERSION_MINOR = 4;
    private final static int VERSION_PATCH = 1;
    private final static String FORMAT_TAG = "fs";
    
    /**
     * Both transforms are built without version arguments; only the two converters receive 1.4.1
     * and "fs".
     */
    private IXMLTransform legacyTransform;
    private IXMLTransform v1Transform;
    
    private XML2Binary    ebConfigConverter;
    private XML2Binary    v1EbConfigConverter;
    
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_COM_CONFIG_EB() {
        this.legacyTransform     = new EventBrokerConfigTransform();
        this.ebConfigConverter   = new XML2BIN_EB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.v1Transform         = new renretra.v1.transform.EventBrokerConfigTransform();
        this.v1EbConfigConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        // Both constructors register in the same order: base transform, base converter, v1
        // transform, v1 converter.
        this.broker.add(this.legacyTransform);
        this.broker.add(this.ebConfigConverter);
        this.broker.add(this.v1Transform);
        this.broker.add(this.v1EbConfigConverter);
    }
    
    /**
     * allowPreRelease reaches only the v1 transform; the other three objects are built exactly as
     * in the no-argument constructor.
     */
    public XML2BIN_COM_CONFIG_EB(boolean allowPreRelease) {
        this.legacyTransform     = new EventBrokerConfigTransform();
        this.ebConfigConverter   = new XML2BIN_EB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.v1Transform         = new renretra.v1.transform.EventBrokerConfigTransform(allowPreRelease);
        this.v1EbConfigConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, FORMAT_TAG);
        this.broker.add(this.legacyTransform);
        this.broker.add(this.ebConfigConverter);
        this.broker.add(this.v1Transform);
        this.broker.add(this.v1EbConfigConverter);
    }
    
    @Override
    public byte [] convertFile(String path) {
        return this.broker.convertFile(path);
    }
   
	@Override
	public byte[] convertContent(SSPDocumentType docType, String content) throws XML2BIN_execption {
        return this.broker.convertContent(docType, content);
	}
}
