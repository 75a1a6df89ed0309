/*
 * Reads integer-valued children of a task configuration table and of its rows, and stores them on
 * the most recent block's table or row in the shared model. Seven table-level event elements map,
 * in order, onto table id, version, flags, size, offset, length and priority. Four row-level
 * elements go to row number, row flags, and the row interrupt's bit width and byte width. Every
 * value goes through readInt, so one malformed number ends the handler with an exception.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigRow;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigTable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class TaskEventParser extends DefaultHandler {

	private static final String startEventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16StartEventTask";
	private static final String stopEventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16StopEventTask";
	private static final String div0EventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16Div0EventTask";
	private static final String outOfBoundsEventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16OutOfBoundsEventTask";
	private static final String beforeResetEventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16BeforeResetEventTask";
	private static final String afterResetEventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16AfterResetEventTask";
	private static final String shutDownResetEventPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/u16ShutDownResetEventTask";

	/**
	 * Row-level paths sit one level below SSPTBLOCKTASKCONFIGTABLEROW, and the interrupt widths
	 * one level further down, so exact matching keeps them apart from the table-level event paths.
	 */
	private static final String taskNumberPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/u16TaskNumber";
	private static final String taskPriorityPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/u16TaskPriority";
	private static final String singleTypePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEINTERRUPT/u16eSingleType";
	private static final String singleEdgeTypePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/SSPTBLOCKTASKCONFIGTABLEINTERRUPT/u16eSingleEdgeType";

	private SafetyBlockContainer model;

	public TaskEventParser(SafetyBlockContainer model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader r, String path) throws XMLStreamException {
		// The target setter is chosen by the path, not by the element's name. For example, the
		// stop-event value becomes the table version and the task-priority value becomes the row
		// flags.
		if (path.equals(startEventPath))
			currentTaskTable().setTableId(readInt(r));
		else if (path.equals(stopEventPath))
			currentTaskTable().setVersion(readInt(r));
		else if (path.equals(div0EventPath))
			currentTaskTable().setFlags(readInt(r));
		else if (path.equals(outOfBoundsEventPath))
			currentTaskTable().setSize(readInt(r));
		else if (path.equals(beforeResetEventPath))
			currentTaskTable().setOffset(readInt(r));
		else if (path.equals(afterResetEventPath))
			currentTaskTable().setLength(readInt(r));
		else if (path.equals(shutDownResetEventPath))
			currentTaskTable().setPriority(readInt(r));

		else if (path.equals(taskNumberPath))
			currentTaskRow().setRowNumber(readInt(r));
		else if (path.equals(taskPriorityPath))
			currentTaskRow().setRowFlags(readInt(r));
		else if (path.equals(singleTypePath))
			currentTaskRow().getInterrupt().setBitWidth(readInt(r));
		else if (path.equals(singleEdgeTypePath))
			currentTaskRow().getInterrupt().setByteWidth(readInt(r));

		return TraversalAction.Continue;
	}

	/**
	 * Integer.parseInt accepts an optional sign but no surrounding whitespace. So 42 yields 42 and
	 * +7 yields 7, while " 42" or an empty element throws NumberFormatException, which is
	 * unchecked and passes out of onStartElement. Values above 2147483647 also throw rather than
	 * wrap.
	 */
	private int readInt(XMLStreamReader r) throws NumberFormatException, XMLStreamException {
		return Integer.parseInt(r.getElementText());
	}

	private TaskConfigTable currentTaskTable() {
		return model.getBlocks().getLast().getTaskTable();
	}

	/**
	 * Assumes the current table already has at least one row. The interrupt setters further need
	 * getInterrupt to return an object, or the call fails with a NullPointerException.
	 */
	private TaskConfigRow currentTaskRow() {
		return currentTaskTable().getRows().getLast();
	}
}
