/*
 * Fills a DataInterface model from a JDOM tree by acting as the visitor for its nodes. parse
 * stores the root and the task config table, and the interface's accept then calls back into
 * visit(DataInterface), which walks the consumption and production lists. Each item's accept lands
 * in the matching item visit, which in turn creates and visits that item's elements. The field
 * currentElement is a shared cursor: every visit reads from whatever node it points to, so each
 * caller sets it just before calling accept, and the item visits restore it after their element
 * loops. Because this state lives in fields, one reader handles one parse at a time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Reads a dataflow description for a ssp-object.
 */
public class SspDataInterfaceReader implements DataFlowVisitor
{
	/**
	 * Document root handed to parse; visit(DataInterface) reads SSPDATAINTERFACEDB beneath it.
	 */
	private Element			root;
	/**
	 * XML node the next visit will read; the caller sets it immediately before each accept.
	 */
	private Element			currentElement;
	/**
	 * Held as decimal text, e.g. a constructor argument of 4 becomes "4", and copied as is onto
	 * the DataInterface.
	 */
	private String			endianess;
	private String			alignment;
	/**
	 * SSPDATAINTERFACETCT child of the root, searched for an item's time when the item has no time
	 * child of its own.
	 */
	private Element			taskConfigTable;

	public SspDataInterfaceReader(int endianess, int alignment)
	{
		this.endianess = Integer.toString(endianess);
		this.alignment = Integer.toString(alignment);
		currentElement = null;
		root = null;
		taskConfigTable = null;
	}

	/**
	 * Must be called before any visit, since the visits read root, taskConfigTable and
	 * currentElement. Each call returns a fresh DataInterface, and calling parse again on the same
	 * reader replaces the stored root and table.
	 */
	public DataInterface parse(Element root) throws SafetyloopException
	{
		this.root = root;
		// Null when the root has no SSPDATAINTERFACETCT child; any item visit then fails, because
		// it searches this table before it looks at its own time child.
		taskConfigTable = this.root.getChild("SSPDATAINTERFACETCT");
		DataInterface result = new DataInterface();
		result.accept(this);
		return result;
	}

	@Override
	public void visit(ConsumptionElement element) throws SafetyloopException
	{
		Element e = null;
		// Index, Type, Name and the fsst attribute are dereferenced without a check, so a missing
		// one ends in a NullPointerException, whereas a missing Offset, BitOffset or Size below
		// raises SafetyloopException naming the element.
		element.setIndex(currentElement.getChild("Index").getTextTrim());
		element.setType(currentElement.getChild("Type").getTextTrim());
		element.setName(currentElement.getChild("Name").getTextTrim());
		element.setFsst(currentElement.getAttributeValue("fsst").trim());

		e = currentElement.getChild("Offset");
		if (e != null)
		{
			element.setOffset(e.getTextTrim());
		}
		else
		{
			throw new SafetyloopException("Missing Offset for element:\n" + element.getName());
		}

		e = currentElement.getChild("BitOffset");
		if (e != null)
		{
			element.setBitOffset(e.getTextTrim());
		}
		else
		{
			throw new SafetyloopException("Missing BitOffset for element:\n" + element.getName());
		}

		e = currentElement.getChild("Size");
		if (e != null)
		{
			element.setSize(e.getTextTrim());
		}
		else
		{
			throw new SafetyloopException("Missing Size for element:\n" + element.getName());
		}

		// Optional children get defaults, "0" for the reaction and an empty string for the default
		// value, so both fields are non-null for the text comparison in
		// ConsumptionElement.compareWith.
		String aRes = "0";
		e = currentElement.getChild("InvalidityReaction");
		if (e != null)
		{
			aRes = e.getTextTrim();
		}
		element.setInvalidityReaction(aRes);

		aRes = "";
		e = currentElement.getChild("DefaultValue");
		if (e != null)
		{
			aRes = e.getTextTrim();
		}
		element.setDefaultValue(aRes);
	}

	@Override
	public void visit(ProductionElement element) throws SafetyloopException
	{
		Element e = null;
		element.setIndex(currentElement.getChild("Index").getTextTrim());
		element.setType(currentElement.getChild("Type").getTextTrim());
		element.setName(currentElement.getChild("Name").getTextTrim());
		element.setFsst(currentElement.getAttributeValue("fsst").trim());
		// Unlike consumption elements, production elements require a ValidBit child and carry no
		// reaction or default value.
		element.setValidBit(currentElement.getChild("ValidBit").getTextTrim());

		e = currentElement.getChild("Offset");
		if (e != null)
		{
			element.setOffset(e.getTextTrim());
		}
		else
		{
			throw new SafetyloopException("Missing Offset for element:\n" + element.getName());
		}

		e = currentElement.getChild("BitOffset");
		if (e != null)
		{
			element.setBitOffset(e.getTextTrim());
		}
		else
		{
			throw new SafetyloopException("Missing BitOffset for element:\n" + element.getName());
		}

		e = currentElement.getChild("Size");
		if (e != null)
		{
			element.setSize(e.getTextTrim());
		}
		else
		{
			throw new SafetyloopException("Missing Size for element:\n" + element.getName());
		}

	}

	@Override
	public void visit(ConsumptionItem consumption) throws SafetyloopException
	{
		// Name, algorithm and SSPIDMD5 text all come from the tConsumption_ID child; the SSPIDMD5
		// text is also the key for the task config table lookup.
		consumption.setIdName(currentElement.getChild("tConsumption_ID").getChild("SSPIDName").getTextTrim());
		consumption.setIdAlgorithm(currentElement.getChild("tConsumption_ID").getChild("SSPIDAlgorithm").getTextTrim());
		String aID = currentElement.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim();
		consumption.setID(aID);

		consumption.setLength(currentElement.getChild("Length").getTextTrim());
		consumption.setFsst(currentElement.getAttributeValue("fsst").trim());

		String aRes;
		Element graceTimeElement = currentElement.getChild("GraceTime");

		// The table lookup runs first and the item's own GraceTime child, when present, replaces
		// its result; with neither, the time is the empty string returned by findGraceTime.
		aRes = findGraceTime(aID);
		if (graceTimeElement != null)
		{
			aRes = graceTimeElement.getTextTrim();
		}
		consumption.setTime(aRes);

		// Each child of ListOfElements becomes a ConsumptionElement in document order; the cursor
		// is moved onto each child for its visit and put back to the item afterwards, so the
		// caller's cursor stays valid.
		List sspElements = currentElement.getChild("ListOfElements").getChildren();
		Element parent = currentElement;
		Iterator it = sspElements.iterator();
		while (it.hasNext())
		{
			currentElement = (Element) it.next();
			ConsumptionElement element = new ConsumptionElement();
			element.accept(this);
			consumption.getElements().add(element);
		}
		currentElement = parent;
	}

	@Override
	public void visit(ProductionItem production) throws SafetyloopException
	{
		production.setIdName(currentElement.getChild("tProduction_ID").getChild("SSPIDName").getTextTrim());
		production.setIdAlgorithm(currentElement.getChild("tProduction_ID").getChild("SSPIDAlgorithm").getTextTrim());
		String aID = currentElement.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim();
		production.setID(aID);
		production.setLength(currentElement.getChild("Length").getTextTrim());
		production.setFsst(currentElement.getAttributeValue("fsst").trim());

		String aRes;
		Element defaultValidTimeElement = currentElement.getChild("DefaultValidTime");

		// Same precedence as for grace time: the item's own DefaultValidTime child beats the table
		// entry.
		aRes = findDefaultValidTime(aID);
		if (defaultValidTimeElement != null)
		{
			aRes = defaultValidTimeElement.getTextTrim();
		}
		// A valid time of exactly "0", from either source, aborts the whole parse with the item's
		// SSPIDMD5 text in the message.
		if ("0".equals(aRes))
		{
			throw new SafetyloopException("Default valid time was set to:\n" + aRes + "\nin production\n" + aID);
		}
		production.setTime(aRes);

		List sspElements = currentElement.getChild("ListOfElements").getChildren();
		Element parent = currentElement;
		Iterator it = sspElements.iterator();
		while (it.hasNext())
		{
			currentElement = (Element) it.next();
			ProductionElement element = new ProductionElement();
			element.accept(this);
			production.getItems().add(element);
		}
		currentElement = parent;
	}

	@Override
	public void visit(DataInterface dataInterface) throws SafetyloopException
	{
		dataInterface.setAlignment(alignment);
		dataInterface.setEndianess(endianess);
		Element sspElementList;

		// SSPDATAINTERFACEDB must exist, since getChild is called on it directly; either list may
		// be absent and then contributes no items.
		sspElementList = root.getChild("SSPDATAINTERFACEDB").getChild("ConsumptionList");
		Element productionList = root.getChild("SSPDATAINTERFACEDB").getChild("ProductionList");

		if (sspElementList != null)
		{
			List consumptions = dataInterface.getConsumptions();
			Iterator consumptionIt = sspElementList.getChildren().iterator();
			while (consumptionIt.hasNext())
			{
				Element anObject = (Element) consumptionIt.next();
				// Items whose fsst attribute is "st" in any letter case are skipped, e.g.
				// fsst="ST" lowercases to "st" and is left out, while any other value is read.
				// Every list child needs the attribute, or toLowerCase fails on null.
				if ("st".compareTo(anObject.getAttributeValue("fsst").toLowerCase()) != 0)
				{
					// The cursor must be set before accept, because visit(ConsumptionItem) reads
					// the item from currentElement.
					currentElement = anObject;
					ConsumptionItem consumption = new ConsumptionItem();
					consumption.accept(this);
					consumptions.add(consumption);
				}
			}
		}

		if (productionList != null)
		{
			List productions = dataInterface.getProductions();
			Iterator it = productionList.getChildren().iterator();
			while (it.hasNext())
			{
				Element anObject = (Element) it.next();
				if ("st".compareTo(anObject.getAttributeValue("fsst").toLowerCase()) != 0)
				{
					currentElement = anObject;
					ProductionItem production = new ProductionItem();
					production.accept(this);
					productions.add(production);
				}
			}
		}
	}

	/**
	 * Scans every SSPTBLOCKTASKCONFIGTABLECONSUMPTION entry and returns the GraceTime of the first
	 * one whose consumption SSPIDMD5 matches aID ignoring case, or an empty string when none
	 * matches. Each entry needs tDataItem_ID with a tConsumption_ID child.
	 */
	private String findGraceTime(String aID)
	{
		List taskConfigList = taskConfigTable.getChildren("SSPTBLOCKTASKCONFIGTABLECONSUMPTION");
		Iterator it = taskConfigList.iterator();
		while (it.hasNext())
		{
			Element anObject = (Element) it.next();
			Element dataItemID = anObject.getChild("tDataItem_ID");
			String timeString = dataItemID.getChildTextTrim("GraceTime");
			String id = dataItemID.getChild("tConsumption_ID").getChildTextTrim("SSPIDMD5");
			if (aID.toLowerCase().compareTo(id.toLowerCase()) == 0)
			{
				return timeString;
			}
		}
		return "";
	}

	/**
	 * Production counterpart of findGraceTime: the same first-match, case-insensitive search over
	 * SSPTBLOCKTASKCONFIGTABLEPRODUCTION entries, returning DefaultValidTime or an empty string.
	 */
	private String findDefaultValidTime(String aID)
	{
		List taskConfigList = taskConfigTable.getChildren("SSPTBLOCKTASKCONFIGTABLEPRODUCTION");
		Iterator it = taskConfigList.iterator();
		while (it.hasNext())
		{
			Element anObject = (Element) it.next();
			Element dataItemID = anObject.getChild("tDataItem_ID");
			String timeString = dataItemID.getChildTextTrim("DefaultValidTime");
			String id = dataItemID.getChild("tProduction_ID").getChildTextTrim("SSPIDMD5");
			if (aID.toLowerCase().compareTo(id.toLowerCase()) == 0)
			{
				return timeString;
			}
		}
		return "";
	}
}
