/*
 * Appends a fresh ConfigRoot to the entries of the last item in the shared TaskList each time the
 * traversal enters an instance-data element, so that later handlers have an object to fill for
 * that instance.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.ConfigRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class InstanceDataHandler extends DefaultHandler
{
    private static final String instanceDataPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA";
    
    private TaskList container;
    
    public InstanceDataHandler(TaskList container)
    {
        this.container = container;
    }
    
    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException
    {
        // The whole path is compared, so the element counts only at exactly this nesting depth
        // under a block.
        if (path.equals(instanceDataPath))
        {
            // Starts a new instance data entry in the block read last
            container.getItems().getLast().getEntries().add(new ConfigRoot());
        }
        
        // The traversal is never stopped here, whatever the path.
        return TraversalAction.Continue;
    }
}
