/*
 * Pairs an LnsVarAccessTreeTransform with the generic LNS_VAR_ACCESS_TREE converter in a single
 * broker. Each constructor creates both objects, passing includePrefix to each in the boolean
 * form, and adds the transform before the converter. Conversion requests are forwarded to the
 * broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.LnsVarAccessTreeTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_LNS_VAR_ACCESS_TREE implements XML2Binary {
    private static final int ENDIANNESS = 1;
    /**
     * ALIGNMENT is 1 here, while every other wrapper in this package passes 4.
     */
    private static final int ALIGNMENT = 1;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private IXMLTransform transform;
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_LNS_VAR_ACCESS_TREE() {
       
        this.transform = new LnsVarAccessTreeTransform();
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);

        // The transform is added ahead of the converter, so the broker holds them in that order;
        // the boolean constructor keeps the same order.
        broker.add(this.transform);
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_LNS_VAR_ACCESS_TREE(boolean includePrefix) {

        // includePrefix goes to the transform as well as to the converter, so the two always agree
        // on it.
        this.transform = new LnsVarAccessTreeTransform(includePrefix);
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);

        broker.add(this.transform);
        broker.add(this.genericConverter);
    }
 
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
