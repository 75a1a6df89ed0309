/*
 * Sends conversions through a broker that holds two entries: an LnsVarAccessTreeTransform followed
 * by the same-named generic converter. Both constructors register them in that order. Both
 * conversion methods forward to the broker.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.LnsVarAccessTreeTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_LNS_VAR_ACCESS_TREE implements XML2Binary {
    /**
     * sizeLimit is 1 here, where the other converters in this package use 4. All four values go
     * unchanged to the generic converter.
     */
    private static final int versionCode = 1;
    private static final int sizeLimit = 1;
    private static final int levelCount = 2;
    private static final String fsMarker = "fs";
    
    private IXMLTransform transform;
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_LNS_VAR_ACCESS_TREE() {
        transform = new LnsVarAccessTreeTransform();
        genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(versionCode,sizeLimit,levelCount,fsMarker);
        // The transform is added before the converter, and both constructors keep this order.
        broker.add(transform);
        broker.add(genericConverter);
    }

    public XML2BIN_LNS_VAR_ACCESS_TREE( boolean withSafetyloop ) {
        // withSafetyloop reaches both the transform and the converter, so the two parts always get
        // the same flag.
        transform = new LnsVarAccessTreeTransform(withSafetyloop);
        genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        broker.add(transform);
        broker.add(genericConverter);
    }

    /**
     * Both methods return whatever the two-part broker chain yields.
     */
    @Override
    public byte[] convertFile(String  xmlFileName) {
        return broker.convertFile(xmlFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType xmlContentType, String fileName) throws XML2BIN_execption {
        return broker.convertContent(xmlContentType,fileName);
    }

}
