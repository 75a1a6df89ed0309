/*
 * Adds one empty model object to the current instance's lists each time the traversal enters one
 * of four child elements of instance data. RAM variables go to tasks as TaskEvent, NV variables to
 * producers as TaskHeader, function references to consumers as WatchdogConfig, and global
 * references to outputs as TaskInterval. The current instance is the last ConfigRoot of the last
 * item, which InstanceDataHandler appends when the enclosing instance-data element starts.
 * VarConfigFieldHandler later writes field values into the last element of each list, so these
 * objects have to exist before their child fields are read.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.varconfig.handler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.ConfigRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskEvent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskInterval;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.TaskList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.WatchdogConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class VarConfigEntryHandler extends DefaultHandler
{
    private static final String ramVariablePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGRAMVARIABLE";
    private static final String nvVariablePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGNVVARIABLE";
    private static final String functionReferencePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE";
    private static final String globalReferencePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGGLOBALREFERENCE";
    
    private TaskList container;
    
    public VarConfigEntryHandler(TaskList container)
    {
        this.container = container;
    }
    
    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException
    {
        // The four paths are distinct, so at most one branch runs per element, and any other path
        // falls through untouched.
        if (path.equals(ramVariablePath))
        {
            currentInstance().getTasks().add(new TaskEvent());
        }
        else if (path.equals(nvVariablePath))
        {
            currentInstance().getProducers().add(new TaskHeader());
        }
        else if (path.equals(functionReferencePath))
        {
            currentInstance().getConsumers().add(new WatchdogConfig());
        }
        else if (path.equals(globalReferencePath))
        {
            currentInstance().getOutputs().add(new TaskInterval());
        }
        
        return TraversalAction.Continue;
    }
    
    // Instance data of the block that is currently being read
    private ConfigRoot currentInstance()
    {
        // This needs a non-empty item list and a non-empty entry list. A child element's start
        // always follows its parent's start in document order, so the entry exists once
        // InstanceDataHandler has seen the enclosing instance-data element.
        return container.getItems().getLast().getEntries().getLast();
    }
}
