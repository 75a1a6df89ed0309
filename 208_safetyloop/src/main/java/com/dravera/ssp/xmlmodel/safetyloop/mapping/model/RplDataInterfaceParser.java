package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser.ConsumptionProductionParser;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser.DataFlowHeaderParser;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser.ElementParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.MapLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a DATAFLOWBLOCK text into a DataInterface: the root's alignment and endianness, then its
 * consumptions and productions with their elements. The handlers match full paths, so the root
 * must be DATAFLOWBLOCK.
 */
public class RplDataInterfaceParser extends MapLoader
{
	private DataInterface model;

	public DataInterface parse(String dataFlowBlock) throws SafetyloopException
	{
		parseString(new StringBuffer(dataFlowBlock));
		return model;
	}

	@Override
	protected Map createHandlers()
	{
		// A new model for every parse; all three handlers write into it.
		model = new DataInterface();
		HashMap map = new HashMap();
		map.put("DATAFLOWBLOCK", new DataFlowHeaderParser(model));
		ConsumptionProductionParser itemParser = new ConsumptionProductionParser(model);
		map.put("Consumption", itemParser);
		map.put("Production", itemParser);
		map.put("SSPIDName", itemParser);
		map.put("SSPIDAlgorithm", itemParser);
		map.put("SSPIDMD5", itemParser);
		map.put("Length", itemParser);
		map.put("GraceTime", itemParser);
		map.put("DefaultValidTime", itemParser);
		ElementParser elementParser = new ElementParser(model);
		map.put("Element", elementParser);
		map.put("Index", elementParser);
		map.put("Type", elementParser);
		map.put("Name", elementParser);
		map.put("Offset", elementParser);
		map.put("BitOffset", elementParser);
		map.put("Size", elementParser);
		map.put("InvalidityReaction", elementParser);
		map.put("DefaultValue", elementParser);
		map.put("ValidBit", elementParser);
		return map;
	}
}
