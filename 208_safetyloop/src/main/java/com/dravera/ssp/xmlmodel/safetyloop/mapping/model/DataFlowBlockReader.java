package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Reads a DATAFLOWBLOCK element, already parsed with JDOM, into a DataInterface. The element is
 * written out as text and read by RplDataInterfaceParser, so both inputs give the same model.
 */
public class DataFlowBlockReader
{
	public DataInterface read(Element dataFlowBlock) throws SafetyloopException
	{
		return new RplDataInterfaceParser().parse(new XMLOutputter().outputString(dataFlowBlock));
	}
}
