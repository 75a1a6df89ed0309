/*
 * Registers three converters with one broker: the same-named class from the generic, v1 and v2
 * packages. All three are built from the same four settings. The conversion methods delegate to
 * the broker, so any choice among the three is left to the broker.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_DDL implements XML2Binary {
    /**
     * All three converters receive these four values unchanged, in this order.
     */
    private static final int versionCode = 1;
    private static final int sizeLimit = 4;
    private static final int levelCount = 2;
    private static final String fsMarker = "fs";
    private XML2Binary genericConverter;

    private XML2Binary v1Converter;

    private XML2Binary v2Converter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_PS_DDL() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(versionCode,sizeLimit,levelCount,fsMarker);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(versionCode,sizeLimit,levelCount,fsMarker);
        v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(versionCode,sizeLimit,levelCount,fsMarker);
        // Registration order is generic, then v1, then v2, and both constructors keep it. Adding
        // another version means constructing it with the same settings and adding it here and in
        // the other constructor.
        broker.add(genericConverter);
        broker.add(v1Converter);
        broker.add(v2Converter);
    }

    public XML2BIN_PS_DDL( boolean withSafetyloop ) {
        // withSafetyloop is forwarded to all three converters, so they always share the same flag.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        broker.add(genericConverter);
        broker.add(v1Converter);
        broker.add(v2Converter);
    }

    /**
     * Both methods return whatever the three-converter broker yields.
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
