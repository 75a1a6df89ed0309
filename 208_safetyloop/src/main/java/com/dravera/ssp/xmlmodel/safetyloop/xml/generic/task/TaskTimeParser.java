/*
 * Reads a task row's interval and watchdog times as arbitrary-precision integers. It stores them
 * as the lower and upper limits of the last row of the last block's task table in the shared
 * model.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.task;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.SafetyBlockContainer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model.TaskConfigRow;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

public class TaskTimeParser extends DefaultHandler {

	private static final String intervalTimePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/tIntervalTime";
	private static final String watchdogTimePath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPTBLOCKTASKCONFIGTABLE/SSPTBLOCKTASKCONFIGTABLEROW/tWatchdogTime";

	private SafetyBlockContainer model;

	public TaskTimeParser(SafetyBlockContainer model) {
		this.model = model;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader r, String path) throws XMLStreamException {
		// Interval time maps to the lower limit and watchdog time to the upper limit. Nothing here
		// compares the two values.
		if (path.equals(intervalTimePath))
			currentTaskRow().setLowerLimit(readBigInteger(r));
		else if (path.equals(watchdogTimePath))
			currentTaskRow().setUpperLimit(readBigInteger(r));
		return TraversalAction.Continue;
	}

	/**
	 * BigInteger accepts any number of decimal digits with an optional sign, so values wider than
	 * a long are kept exactly. Text such as 1.5, 10ms or an empty element throws
	 * NumberFormatException.
	 */
	private BigInteger readBigInteger(XMLStreamReader r) throws XMLStreamException {
		return new BigInteger(r.getElementText());
	}

	private TaskConfigRow currentTaskRow() {
		return model.getBlocks().getLast().getTaskTable().getRows().getLast();
	}

}
