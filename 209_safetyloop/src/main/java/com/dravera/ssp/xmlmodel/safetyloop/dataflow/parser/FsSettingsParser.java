/*
 * A StAX handler that checks the root DATAFLOWBLOCK element and, when its fsst attribute is "fs"
 * in any case, copies its alignment and endianness attributes into the model. In that case it
 * returns Continue. Otherwise it returns Stop and logs a debug message.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopLogger;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.ElementPath;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.PathContext;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.handler.XmlElementHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Reads the alignment and endianness of the fs dataflow block.
 */
public class FsSettingsParser extends XmlElementHandler {
    /**
     * The logger is obtained under the SafetyloopLogger class, so its output follows that logger's
     * configuration rather than one named after this class.
     */
    private static Logger LOG = Logger.getLogger(SafetyloopLogger.class);
    private static final ElementPath dataflowTag = new ElementPath(new String[]{"DATAFLOWBLOCK"});    
    private DataFlowBlock model;


    public FsSettingsParser(DataFlowBlock model) {
        this.model = model;
    }

    @Override
    public ParseResult parse(XMLStreamReader reader, PathContext pathContext) throws XMLStreamException {
        // Starts from Stop, so any event other than a matching fs DATAFLOWBLOCK ends the parse.
        ParseResult parseResult = ParseResult.Stop;
        if (pathContext.matches(dataflowTag)) {
            String fsst = reader.getAttributeValue(null, "fsst");
            // The null check allows a missing fsst attribute, which then counts as not fs. "FS"
            // and "Fs" are both accepted.
            if (fsst != null && fsst.toLowerCase().compareTo("fs")==0) {
                String alignment = reader.getAttributeValue(null, "alignment");
                // The attribute is read under the name "endianes" exactly as written. Either value
                // may be null if its attribute is absent, and it is passed on to the model
                // unchanged.
                String endianes = reader.getAttributeValue(null, "endianes");
                model.setAlignment(alignment);
                model.setEndianness(endianes);
                parseResult = ParseResult.Continue;
            }
        }

        // Logged for every Stop result, including events that never matched the DATAFLOWBLOCK
        // path.
        if (parseResult == ParseResult.Stop) {
            LOG.debug("No fs dataflow object found in destination DATAFLOWBLOCK!");
        }

        return parseResult;
    }
}
