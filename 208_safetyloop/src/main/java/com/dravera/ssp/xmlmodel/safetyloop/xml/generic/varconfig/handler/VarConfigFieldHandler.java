/*
 * Reads the numeric text of leaf fields under instance data and stores each value in the object
 * that the entry handlers appended last for it. The instance number goes to the period of the
 * current ConfigRoot. RAM variable, NV variable, function reference and global reference fields go
 * to the last TaskEvent, TaskHeader, WatchdogConfig or TaskInterval of the matching list. Each
 * field is matched by its full path, so its parent object must already have been appended, which
 * document order provides when VarConfigEntryHandler receives the same events. Reading the text
 * consumes the element up to its end tag.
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

public class VarConfigFieldHandler extends DefaultHandler
{
    /**
     * The two u32InstanceNumber paths differ only in the function-reference segment, so the
     * instance's own number and a function reference's number never match the same branch.
     */
    private static final String instanceNumberPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/u32InstanceNumber";
    private static final String ramOffsetInInstancePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGRAMVARIABLE/u32OffsetInInstance";
    private static final String ramVarSizePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGRAMVARIABLE/u32VarSize";
    private static final String nvOffsetInRamInstancePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGNVVARIABLE/u32OffsetInRAMInstance";
    private static final String nvVariableSizePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGNVVARIABLE/u32VariableSize";
    private static final String functionOffsetInInstancePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE/u32OffsetInInstance";
    private static final String functionInstanceNumberPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE/u32InstanceNumber";
    private static final String functionCodeIndexPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE/u32CodeIndex";
    private static final String functionInitDataOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE/u32InitDataOffset";
    private static final String functionInitDataSizePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGFUNCTIONREFERENCE/u32InitDataSize";
    private static final String globalSourceOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGGLOBALREFERENCE/u32OffsetOfSourceInLocalInstance";
    private static final String globalDestinationOffsetPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKVARCONFIG/SSPTBLOCKVARCONFIGINSTANCEDATA/SSPTBLOCKVARCONFIGGLOBALREFERENCE/u32OffsetOfDestinationInGlobalInstance";
    
    /**
     * Shared with the other var-config handlers; this class only reads the lists and writes into
     * objects that already exist.
     */
    private TaskList container;
    
    public VarConfigFieldHandler(TaskList container)
    {
        this.container = container;
    }
    
    @Override
    public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException
    {
        if (path.equals(instanceNumberPath))
        {
            // The period is set on the ConfigRoot itself rather than on a list element, so this
            // works even before any variables or references have been added.
            currentInstance().setPeriod(readLong(reader));
        }
        else if (path.equals(ramOffsetInInstancePath))
        {
            // For example, <u32OffsetInInstance>8</u32OffsetInInstance> under a RAM variable gives
            // taskNumber 8 on the last TaskEvent, while u32VarSize sets that TaskEvent's priority.
            currentRamVariable().setTaskNumber(readLong(reader));
        }
        else if (path.equals(ramVarSizePath))
        {
            currentRamVariable().setPriority(readLong(reader));
        }
        else if (path.equals(nvOffsetInRamInstancePath))
        {
            // The NV offset and size go to the offset and interval of the last TaskHeader.
            currentNvVariable().setOffset(readLong(reader));
        }
        else if (path.equals(nvVariableSizePath))
        {
            currentNvVariable().setInterval(readLong(reader));
        }
        else if (path.equals(functionOffsetInInstancePath))
        {
            // A function reference has five fields. They become timeout, counter, limit,
            // threshold and watchdog period of the last WatchdogConfig, in that order.
            currentFunctionReference().setTimeout(readLong(reader));
        }
        else if (path.equals(functionInstanceNumberPath))
        {
            currentFunctionReference().setCounter(readLong(reader));
        }
        else if (path.equals(functionCodeIndexPath))
        {
            currentFunctionReference().setLimit(readLong(reader));
        }
        else if (path.equals(functionInitDataOffsetPath))
        {
            currentFunctionReference().setThreshold(readLong(reader));
        }
        else if (path.equals(functionInitDataSizePath))
        {
            currentFunctionReference().setWatchdogPeriod(readLong(reader));
        }
        else if (path.equals(globalSourceOffsetPath))
        {
            // The source and destination offsets become the intervalTime and watchdogTime of the
            // last TaskInterval.
            currentGlobalReference().setIntervalTime(readLong(reader));
        }
        else if (path.equals(globalDestinationOffsetPath))
        {
            currentGlobalReference().setWatchdogTime(readLong(reader));
        }
        
        // Continue is returned even after getElementText has moved the reader onto the end tag of
        // a matched field.
        return TraversalAction.Continue;
    }
    
    // Reads the text content of the current element as a number
    private long readLong(XMLStreamReader reader) throws NumberFormatException, XMLStreamException
    {
        // getElementText requires text-only content and throws XMLStreamException on a child
        // element. Empty or non-numeric text, or a value beyond the long range, throws
        // NumberFormatException, which propagates out of onStartElement. For example, the text
        // 4294967295 parses to 4294967295L.
        return Long.parseLong(reader.getElementText());
    }
    
    // Instance data of the block that is currently being read
    private ConfigRoot currentInstance()
    {
        return container.getItems().getLast().getEntries().getLast();
    }
    
    /**
     * Returns the newest TaskEvent, which belongs to the RAM variable element enclosing the field
     * being read.
     */
    private TaskEvent currentRamVariable()
    {
        return currentInstance().getTasks().getLast();
    }
    
    /**
     * Returns the newest TaskHeader, which matches the enclosing NV variable.
     */
    private TaskHeader currentNvVariable()
    {
        return currentInstance().getProducers().getLast();
    }
    
    /**
     * Returns the newest WatchdogConfig, which matches the enclosing function reference.
     */
    private WatchdogConfig currentFunctionReference()
    {
        return currentInstance().getConsumers().getLast();
    }
    
    /**
     * Returns the newest TaskInterval, which matches the enclosing global reference.
     */
    private TaskInterval currentGlobalReference()
    {
        return currentInstance().getOutputs().getLast();
    }
}
