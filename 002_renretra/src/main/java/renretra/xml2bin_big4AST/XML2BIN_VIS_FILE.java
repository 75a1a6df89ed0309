/*
 * Turns XML strings or SSP documents into bytes by handing them to an XML2BIN_Broker that holds a
 * renretra.xml2bin_generic and a renretra.v1.xml2bin_generic XML2BIN_VIS_FILE, both registered by
 * whichever constructor runs.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_VIS_FILE implements XML2Binary {

    /**
     * These four values are passed unchanged to both wrapped converters and equal those in
     * XML2BIN_VIS_CONFIG.
     */
    private static final int START=0;
    private static final int SIZE=4;
    private static final int COUNT=1;
    private static final String PREFIX="st";

    private XML2Binary genericConverter;
    private XML2Binary v1Converter;

private XML2BIN_Broker broker      = new XML2BIN_Broker();
   
/**
 * Constructor without offset calculation
 */
public XML2BIN_VIS_FILE() {

    genericConverter      = new renretra.xml2bin_generic.XML2BIN_VIS_FILE(START, SIZE, COUNT, PREFIX);
    broker.add(genericConverter);
    v1Converter      = new renretra.v1.xml2bin_generic.XML2BIN_VIS_FILE(START, SIZE, COUNT, PREFIX);
    broker.add(v1Converter);

}

/**
 * Constructor with offset calculation
 */
public XML2BIN_VIS_FILE(boolean changedOffset) {

    // The flag is forwarded to both wrapped converters, so they never differ in changedOffset.
    genericConverter      = new renretra.xml2bin_generic.XML2BIN_VIS_FILE(START, SIZE, COUNT, PREFIX, changedOffset);
    broker.add(genericConverter);
    v1Converter      = new renretra.v1.xml2bin_generic.XML2BIN_VIS_FILE(START, SIZE, COUNT, PREFIX, changedOffset);
    broker.add(v1Converter);

}
   


@Override
public byte[] convertFile(String xml_string) {

    // The result is whatever the broker returns; this class adds no processing of its own.
    return broker.convertFile(xml_string);

}


@Override
public byte[] convertContent(SSPDocumentType sspDocument,String errors) throws XML2BIN_execption {
    return broker.convertContent(sspDocument,errors);
}

}
