/*
 * Converts content by delegating to an XML2BIN_Broker that holds two converters, one from
 * renretra.xml2bin_generic and one from renretra.v1.xml2bin_generic. Both are built from the same
 * START, SIZE, COUNT and PREFIX values and, in the flagged constructor, the same changedOffset.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_VIS_CONFIG implements XML2Binary {

    private static final int START=0;
    private static final int SIZE=4;
    private static final int COUNT=1;
    private static final String PREFIX="st";

    private XML2Binary genericConverter;
    private XML2Binary v1Converter;

/**
 * Created at declaration so it exists before either constructor adds the two converters to it.
 */
private XML2BIN_Broker broker      = new XML2BIN_Broker();
   
/**
 * Constructor without offset recalculation
 */
public XML2BIN_VIS_CONFIG() {

    genericConverter      = new renretra.xml2bin_generic.XML2BIN_VIS_CONFIG(START, SIZE, COUNT, PREFIX);
    broker.add(genericConverter);
    // Registered after the generic converter; both constructors keep this order.
    v1Converter      = new renretra.v1.xml2bin_generic.XML2BIN_VIS_CONFIG(START, SIZE, COUNT, PREFIX);
    broker.add(v1Converter);

}

/**
 * Constructor with offset recalculation
 */
public XML2BIN_VIS_CONFIG(boolean changedOffset) {

    genericConverter      = new renretra.xml2bin_generic.XML2BIN_VIS_CONFIG(START, SIZE, COUNT, PREFIX, changedOffset);
    broker.add(genericConverter);
    v1Converter      = new renretra.v1.xml2bin_generic.XML2BIN_VIS_CONFIG(START, SIZE, COUNT, PREFIX, changedOffset);
    broker.add(v1Converter);

}
   

@Override
public byte[] convertFile(String xml_string) {

    return broker.convertFile(xml_string);

}

@Override
public byte[] convertContent(SSPDocumentType sspDocument,String errors) throws XML2BIN_execption {
    // Any XML2BIN_execption from the broker propagates to the caller unchanged.
    return broker.convertContent(sspDocument,errors);
}

}
