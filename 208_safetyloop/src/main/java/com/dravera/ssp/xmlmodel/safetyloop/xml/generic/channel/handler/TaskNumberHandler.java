/*
 * Reads u16TaskNumber of the current instance row and stores it as the row's priority, which
 * ChannelTableParser writes back as an INT16U record.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.channel.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry.SspBlockGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TaskNumberHandler extends DefaultHandler {

    private static final String TASK_NUMBER_PATH = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/" +
            "SSPTBLOCKINSTANCETABLE/SSPTBLOCKINSTANCETABLEROW/u16TaskNumber";

    private SspBlockGroup container;


    public TaskNumberHandler(SspBlockGroup container) {
        this.container = container;
    }

    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String fullPath) throws XMLStreamException {
        if (fullPath.equals(TASK_NUMBER_PATH)) {
            // Integer.parseInt accepts values beyond 16 bits such as "70000", and text that is not
            // an integer throws NumberFormatException.
            int number = Integer.parseInt(reader.getElementText());
            container.getBlocks().getLast().getItems().getLast().setPriority(number);
        }
        return TraversalAction.Continue;
    }
}
