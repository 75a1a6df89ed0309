package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.OffsetCalculator;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * This class will parse a whole DataFlow section into a structured object.
 * <p>The processing starts with the ConsumptionList section/branch and continues with the ProductionList section.<br>
 * Both contain several elements structured by identically XML tag names.</p>
 * <p>ConsumptionList
 * 		<br>Consumption<br>
 * 			ListOfElements<br>
 * 				member elements<br>
 * 		<br>Consumption<br>
 * 			ListOfElements<br>
 * 				member elements<br>
 * 		<br>and so on ...<br>
 * <br>ProductionList
 * 		<br>Production<br>
 * 			ListOfElements<br>
 * 				member elements<br>
 * 		<br>Production<br>
 * 			ListOfElements<br>
 * 				member elements<br>
 * 		<br>and so on ...</p>
 * 
 * <p>Initially the structure is built of the data flow objects themselves accoding to the <i>DataInterface</i> class which holds a list of consumptions and a list of productions.<br>
 * Then the algorithm continues to visit all elements that are linked to the data flow object and adds any information which comes from the XML.<br>
 * Consumptions and productions with the fsst attribute <i>st</i> are skipped.<br>
 * <br>For elements without an explicit Offset or BitOffset this algorithm must calculate the location of an element according to it's size for every element in sequence.<br>
 * <br>To perform the calculation for the correct location of any given structured member, the alignment level must be known.</p>
 *
 * @see {@link OffsetDataFlowParser}
 */
public class DataFlowParser implements DataFlowVisitor {
	
	 //\cond (Exclude implementation default values)

	/**
	 * the common root object from the input XML
	 */
	private Element root;

	/**
	 * the pointer to the current processed ConsumptionBlock or ProductionBlock object from the XML
	 */
	private Element current;
	
	/**
	 * the channel identification used for endianess detection 
	 */
	private String channelId;
	
	/**
	 * the alignment level algorithm applied for elements address calculation
	 */
	private String version;

	/**
	 * classes default values used for elements address calculation
	 */
	private OffsetCalculator defaults;
	
	//\endcond //(Excluded implementation default values)

	
	/**
	 * constructor with storing the chid number for later usage
	 * @param chid is the chid number from the input SSPCHID
	 */
	public DataFlowParser(int chid, int ignored) {
		// Only chid is kept, as text, and later stored as the DataInterface endianness; the second
		// argument is not used.
		this.channelId = Integer.toString(chid);
		// Alignment level "1" selects the OffsetCalculator rules for every consumption and
		// production.
		this.version = "1";
		this.current = null;
		this.root = null;
		this.defaults = null;
	}
	
	/**
	 * this method parses the preassigned root structure, which is a DataFlow
	 * @param root section containing the root for the section from which this class will create the expected object value
	 */
	public DataInterface parse(Element root) throws SafetyloopException {
		 // root must be the DataFlow element; accept calls visit(DataInterface), which builds the
		 // whole tree.
		 this.root = root;
		 DataInterface dataFlow = new DataInterface();
		 dataFlow.accept(this);

		 return dataFlow;
	}

	/**
	 * implements the type specific parse action for the consumptions described by the ConsumptionList section.
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement)
	 */
	@Override
	public void visit(ConsumptionElement consumption) throws SafetyloopException {
		ConsumptionElement parsed = consumption;
		// Index, Type and Name children and the fsst attribute are expected on every member.
		parsed.setIndex(this.current.getChild("Index").getTextTrim());
		parsed.setType(this.current.getChild("Type").getTextTrim());
		parsed.setName(this.current.getChild("Name").getTextTrim());
		parsed.setFsst(this.current.getAttributeValue("fsst").trim());

		// Long.MIN_VALUE marks an Offset or BitOffset absent from the XML, so that only those take
		// the layout results.
		Element offset = this.current.getChild("Offset");
		if (offset != null)
			parsed.setOffset(offset.getTextTrim());
		else
			parsed.setOffset(Long.toString(Long.MIN_VALUE));

		Element bitOffset = this.current.getChild("BitOffset");
		if (bitOffset != null)
			parsed.setBitOffset(bitOffset.getTextTrim());
		else
			parsed.setBitOffset(Long.toString(Long.MIN_VALUE));

		// Without Size, the size comes from the DataType named by Type; an unsupported type throws
		// IllegalArgumentException rather than SafetyloopException.
		Element size = this.current.getChild("Size");
		if (size != null)
			parsed.setSize(size.getTextTrim());
		else {
			String type = this.current.getChild("Type").getTextTrim();
			DataType dataType = DataType.valueOf(type);
			if (dataType.isSupported())
				parsed.setSize(Integer.toString(dataType.getSize()));
			else
				throw new IllegalArgumentException(type + " is not supported in Safetyloop");
		}

		// A missing InvalidityReaction defaults to "0" and a missing DefaultValue to an empty
		// string.
		String InvalidityReaction = "0";
		Element IR = this.current.getChild("InvalidityReaction");
		if (IR != null)
			InvalidityReaction = IR.getTextTrim();
		parsed.setInvalidityReaction(InvalidityReaction);
		
		String DefaultValue = "";
		Element DV = this.current.getChild("DefaultValue");
		if (DV != null)
			DefaultValue = DV.getTextTrim();
		parsed.setDefaultValue(DefaultValue);

		// Resolve position if unset
		this.defaults.layout(parsed);
		// layout runs for every member, explicit Offset or not; only fields still holding the
		// Long.MIN_VALUE marker take the calculator's values.
		if (Long.valueOf(parsed.getOffset()).longValue() == Long.MIN_VALUE)
			parsed.setOffset(this.defaults.getOffsetText());

		if (Long.valueOf(parsed.getBitOffset()).longValue() == Long.MIN_VALUE)
			parsed.setBitOffset(this.defaults.getBitOffsetText());

	}

	
	/**
	 * implements the type specific parse action for the productions described by the ProductionList section.
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement)
	 */
	@Override
	public void visit(ProductionElement production) throws SafetyloopException {
		ProductionElement parsed = production;
		parsed.setIndex(this.current.getChild("Index").getTextTrim());
		parsed.setType(this.current.getChild("Type").getTextTrim());
		parsed.setName(this.current.getChild("Name").getTextTrim());
		parsed.setFsst(this.current.getAttributeValue("fsst").trim());

		// A missing ValidBit stores 4294967295, which is 2^32 - 1, the largest unsigned 32-bit
		// value.
		Element validBit = this.current.getChild("ValidBit");
		if (validBit != null)
			parsed.setValidBit(validBit.getTextTrim());
		else
			parsed.setValidBit("4294967295");

		// Same placeholder rule for Offset and BitOffset as for consumptions; productions carry no
		// InvalidityReaction or DefaultValue.
		Element offset = this.current.getChild("Offset");
		if (offset != null)
			parsed.setOffset(offset.getTextTrim());
		else
			parsed.setOffset(Long.toString(Long.MIN_VALUE));

		Element bitOffset = this.current.getChild("BitOffset");
		if (bitOffset != null)
			parsed.setBitOffset(bitOffset.getTextTrim());
		else
			parsed.setBitOffset(Long.toString(Long.MIN_VALUE));

		Element size = this.current.getChild("Size");
		if (size != null)
			parsed.setSize(size.getTextTrim());
		else {
			String type = this.current.getChild("Type").getTextTrim();
			DataType dataType = DataType.valueOf(type);
			if (dataType.isSupported())
				parsed.setSize(Integer.toString(dataType.getSize()));
			else
				throw new IllegalArgumentException(type + " is not supported in Safetyloop");
		}

		// Resolve position if unset
		this.defaults.layout(parsed);
		if (Long.valueOf(parsed.getOffset()).longValue() == Long.MIN_VALUE)
			parsed.setOffset(this.defaults.getOffsetText());

		if (Long.valueOf(parsed.getBitOffset()).longValue() == Long.MIN_VALUE)
			parsed.setBitOffset(this.defaults.getBitOffsetText());

	}

	/**
	 * implements the type specific parse action for any of the single consumptions for which the member list is described by the ConsumptionList section.
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem)
	 */
	@Override
	public void visit(ConsumptionItem consumption) throws SafetyloopException {
		// A fresh OffsetCalculator for each consumption makes member positions start again for
		// every consumption.
		this.defaults = new OffsetCalculator(Integer.parseInt(this.version));

		// Name, algorithm and ID come from the SSPIDName, SSPIDAlgorithm and SSPIDMD5 children of
		// tConsumption_ID.
		consumption.setName(this.current.getChild("tConsumption_ID").getChild("SSPIDName").getTextTrim());
		consumption.setAlgorithm(this.current.getChild("tConsumption_ID").getChild("SSPIDAlgorithm").getTextTrim());
		consumption.setID(this.current.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim());
		
		consumption.setFsst(this.current.getAttributeValue("fsst").trim());

		// GraceTime is required for every consumption that is not skipped by its fsst value.
		Element graceTime = this.current.getChild("GraceTime");
		if (graceTime != null)
			consumption.setGraceTime(graceTime.getTextTrim());
		else
			throw new SafetyloopException("GraceTime was not set for consumption:\n" + consumption.getName());
		List children = this.current.getChild("ListOfElements").getChildren();
		// current is pointed at each member for the element visit and then restored to the
		// consumption entry.
		Element currentEntry = this.current;
		for (Iterator ite = children.iterator(); ite.hasNext(); ) {
			this.current = (Element)ite.next();
			ConsumptionElement element = new ConsumptionElement();
			element.accept(this);
			consumption.getElements().add(element);
		}

		this.current = currentEntry;
		
		// The calculator's position after the last member becomes the total size.
		consumption.setTotalSize(this.defaults.getPositionText());
	}
	
	/**
	 * implements the type specific parse action for any of the single productions for which the member list is described by the ProductionList section.
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem)
	 */
	@Override
	public void visit(ProductionItem production) throws SafetyloopException {
		// Positions restart for each production, as for consumptions.
		this.defaults = new OffsetCalculator(Integer.parseInt(this.version));

		production.setName(this.current.getChild("tProduction_ID").getChild("SSPIDName").getTextTrim());
		production.setAlgorithm(this.current.getChild("tProduction_ID").getChild("SSPIDAlgorithm").getTextTrim());
		production.setID(this.current.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim());
		
		production.setFsst(this.current.getAttributeValue("fsst").trim());

		// DefaultValidTime is required for every production that is not skipped.
		Element defaultValidTime = this.current.getChild("DefaultValidTime");
		if (defaultValidTime != null)
			production.setDefaultValidTime(defaultValidTime.getTextTrim());
		else
			throw new SafetyloopException("DefaultValidTime was not set for productions:\n" + production.getName());
		List children = this.current.getChild("ListOfElements").getChildren();
		Element currentEntry = this.current;
		for (Iterator ite = children.iterator(); ite.hasNext(); ) {
			this.current = (Element)ite.next();
			ProductionElement element = new ProductionElement();
			element.accept(this);
			production.getItems().add(element);
		}
		
		this.current = currentEntry;
		
		production.setTotalSize(this.defaults.getPositionText());
	}

	/**
	 * implements the global creation and assignment of all top levels of the md5 comparer
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface)
	 */
	@Override
	public void visit(DataInterface dataFlow) throws SafetyloopException {
		dataFlow.setAlignment(this.version);
		dataFlow.setEndianess(this.channelId);
		// A missing ConsumptionList or ProductionList just leaves that list empty; no exception is
		// thrown.
		Element consumptions = this.root.getChild("ConsumptionList");
		Element productions = this.root.getChild("ProductionList");
		
		if (consumptions != null) {
			List cons = dataFlow.getConsumptions();
			List children = consumptions.getChildren();
			
			for (Iterator item = children.iterator(); item.hasNext(); ) {
				Element entry = (Element)item.next();
				// Entries whose fsst attribute is "st", in any letter case, are left out of the
				// model entirely.
				if ("st".compareTo(entry.getAttributeValue("fsst").toLowerCase()) == 0)
					continue;
				this.current = entry;
				ConsumptionItem consumption = new ConsumptionItem();
				consumption.accept(this);
				cons.add(consumption);
			}
		}

		if (productions != null) {
			List prods = dataFlow.getProductions();
			List children = productions.getChildren();
			
			for (Iterator item = children.iterator(); item.hasNext(); ) {
				Element entry = (Element)item.next();
				if ("st".compareTo(entry.getAttributeValue("fsst").toLowerCase()) == 0)
					continue;
				this.current = entry;
				ProductionItem production = new ProductionItem();
				production.accept(this);
				prods.add(production);
			}
		}
	}

}
