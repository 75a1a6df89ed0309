package renretra.jaxb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

/**
 * Specifies an object who exposes a DataflowBlock built as a JAXB class.
 */
public interface DataflowBlockProvider {
    SSPDataflowBlockDC readXmlFile();

}
