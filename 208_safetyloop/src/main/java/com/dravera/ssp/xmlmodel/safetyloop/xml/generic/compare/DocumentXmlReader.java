/*
 * Builds an in-memory model of a configuration document from a stream of XML events. Each public
 * handler takes the stream and the slash-separated path of the current element, acts only when
 * that path equals one specific element path, and returns TraversalAction.Continue. Start handlers
 * create the current Block, Section, Attribute, Segment, Comment or Catalog; read handlers fill it
 * from element text or attributes; end handlers finish it and add it to a result list or id map.
 * The handlers therefore share the current-object fields and depend on document order: a read
 * handler that reaches a child element before its start handler ran dereferences a null field and
 * throws NullPointerException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Attribute;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.BlockInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Block;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Catalog;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Comment;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Header;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Section;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.model.Segment;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentXmlReader {
	
	/**
	 * Header and root-info objects exist from construction, so the read handlers can set their ids
	 * and versions without any start handler.
	 */
	private BlockInfo documentRootInfo = new BlockInfo();
	private Header documentHeader = new Header();
	private BlockInfo documentContentRootInfo = new BlockInfo();
	/**
	 * The four result lists are created once and only appended to. Neither resetMaps nor
	 * clearCurrentElements empties them, so reading a second document with the same instance adds
	 * to the first document's results.
	 */
	private List productions = new ArrayList();
	private List consumptions = new ArrayList();
	private List productionDependencies = new ArrayList();
	private List consumptionMappings = new ArrayList();
	/**
	 * Both id maps are null until resetMaps runs. The mapping branch of readBlockIds and
	 * endProductionElement put into them, and would throw NullPointerException before that.
	 */
	private HashMap mappingElementsById;
	private HashMap productionElementsById;
	
	public BlockInfo getDocumentRootInfo() {
		return documentRootInfo;
	}
	public void setDocumentRootInfo(BlockInfo documentRootInfo) {
		this.documentRootInfo = documentRootInfo;
	}
	public Header getDocumentHeader() {
		return documentHeader;
	}
	public void setDocumentHeader(Header documentHeader) {
		this.documentHeader = documentHeader;
	}
	public BlockInfo getDocumentContentRootInfo() {
		return documentContentRootInfo;
	}
	public void setDocumentContentRootInfo(BlockInfo documentContentRootInfo) {
		this.documentContentRootInfo = documentContentRootInfo;
	}
	public List getProductions() {
		return productions;
	}
	public void setProductions(List productions) {
		this.productions = productions;
	}
	public List getConsumptions() {
		return consumptions;
	}
	public void setConsumptions(List consumptions) {
		this.consumptions = consumptions;
	}
	public List getProductionDependencies() {
		return productionDependencies;
	}
	public void setProductionDependencies(List productionDependencies) {
		this.productionDependencies = productionDependencies;
	}
	public List getConsumptionMappings() {
		return consumptionMappings;
	}
	public void setConsumptionMappings(List consumptionMappings) {
		this.consumptionMappings = consumptionMappings;
	}
	public HashMap getMappingElementsById() {
		return mappingElementsById;
	}
	public void setMappingElementsById(HashMap mappingElementsById) {
		this.mappingElementsById = mappingElementsById;
	}
	public HashMap getProductionElementsById() {
		return productionElementsById;
	}
	public void setProductionElementsById(HashMap productionElementsById) {
		this.productionElementsById = productionElementsById;
	}
	/**
	 * Gives both id maps fresh, empty instances and drops any entries from an earlier read. The
	 * stream and path are ignored, so it acts whenever it is called.
	 */
	public TraversalAction resetMaps(XMLStreamReader stream, String path) {
		this.mappingElementsById = new HashMap();
		this.productionElementsById = new HashMap();
		return TraversalAction.Continue;
	}
	
	/**
	 * These fields hold the objects currently being filled. Each is set by a start handler and
	 * read by the handlers for its child elements.
	 */
	private Block production;
	private Segment currentProductionDataElement;
	private Section consumption;
	private Attribute currentConsumptionDataElement;
	private Comment currentProductionDependency;
	private Comment currentConsumptionMapping;
	private Catalog currentMappingElement;
	private Catalog currentProductionElement;
	/**
	 * Created at the start of ENTITYDATABLOCKS and counted up once per SSPCHID. It is set as the
	 * owner of each production and consumption, and nulled at the end of the list.
	 */
	private Counter chidList;
	

	
	/**
	 * Drops the references to objects in progress but leaves chidList, chid, the result lists and
	 * the maps as they are. A read handler reached after this and before its start handler throws
	 * NullPointerException.
	 */
	public TraversalAction clearCurrentElements(XMLStreamReader stream, String path) {
		this.consumption = null;
		this.currentConsumptionDataElement = null;
		this.currentMappingElement = null;
		this.currentConsumptionMapping = null;
		this.currentProductionDependency = null;
		this.production = null;
		this.currentProductionDataElement = null;
		this.currentProductionElement = null;
		return TraversalAction.Continue;
	}
	
	/**
	 * Holds the chid attribute of the most recent SSPCHID. It is not reset, so every production
	 * and consumption inside that block takes it as its index.
	 */
	private int chid;

	
	/**
	 * Routes the text of each SSPIDMD5 element to the object its path belongs to. getElementText
	 * consumes the element up to its end tag, so only one branch may read it, which the else-if
	 * chain ensures.
	 */
	public TraversalAction readBlockIds(XMLStreamReader stream, String path) throws XMLStreamException {
		if (path.equals("/Document/DocumentRootInfo/BlockID/SSPIDMD5")) 
		{ documentRootInfo.setId(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentHeader/DocumentType/SSPIDMD5")) 
		{ documentHeader.setValue(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5")) 
		{ documentHeader.getContent().setId(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5")) 
		{ documentContentRootInfo.setId(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/tProduction_ID/SSPIDMD5")) 
		{ production.setId(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/tConsumption_ID/SSPIDMD5")) 
		{ consumption.setId(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONPRODUCTIONDEPENENCYLIST/ConsumptionProductionDependancy/tConsumption_ID/SSPIDMD5")) 
		{ currentProductionDependency.setText(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONPRODUCTIONDEPENENCYLIST/ConsumptionProductionDependancy/ListOfProductions/tProduction_ID/SSPIDMD5")) 
		{ currentProductionDependency.getChildren().add(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/tConsumption_ID/SSPIDMD5")) {
			// Mapping Element 
			String elementText = stream.getElementText();
			// The consumption id is stored three times: as the mapping text, as the id of its
			// Catalog and as that Catalog's key in mappingElementsById. A repeated id replaces the
			// earlier Catalog in the map, while both mappings stay in consumptionMappings.
			currentConsumptionMapping.setText(elementText);
			currentMappingElement.setId(elementText);
			mappingElementsById.put(elementText, currentMappingElement);
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/ListOfConsumptionElements/ConsumptionElement/ProductionElement/tProduction_ID/SSPIDMD5")) {
			// Production Element
			String elementText = stream.getElementText();
			// The production id is listed among the mapping's children and becomes the key that
			// endProductionElement later uses to merge this production element.
			currentConsumptionMapping.getChildren().add(elementText);
			currentProductionElement.setId(elementText);
		} // if - else
		return TraversalAction.Continue;
	}

	
	/**
	 * Reads version text only for the three root-level info blocks.
	 */
	public TraversalAction readBlockVersions(XMLStreamReader stream, String path) throws XMLStreamException {
		if (path.equals("/Document/DocumentRootInfo/BlockVersion"))
		{ documentRootInfo.setVersion(stream.getElementText()); } 
		else if (path.equals("/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockVersion")) 
		{ documentHeader.getContent().setVersion(stream.getElementText()); } else if (path.equals("/Document/DocumentContent/DocumentContentRootInfo/BlockVersion")) 
		{ documentContentRootInfo.setVersion(stream.getElementText()); } 
		return TraversalAction.Continue;
	}
	
	public TraversalAction readDocumentName(XMLStreamReader stream, String path) throws XMLStreamException {
		// The stored name gets "_trans" appended, so a document named Loop1 is stored as
		// Loop1_trans.
		if (path.equals("/Document/DocumentHeader/DocumentName")) 
		{ documentHeader.setName(stream.getElementText() + "_trans"); } 
		return TraversalAction.Continue;
	}
	
	public TraversalAction startChidList(XMLStreamReader stream, String path) {
		// Starting a new ENTITYDATABLOCKS replaces any earlier counter with a new one.
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS")) 
		{ chidList = new Counter(); } 
		return TraversalAction.Continue;
	}
	
	public TraversalAction endChidList(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS")) 
		{ chidList = null; } 
		return TraversalAction.Continue;
	}
	
	public TraversalAction startChid(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID")) { 
			// chidList must already exist, so an SSPCHID is only handled inside ENTITYDATABLOCKS;
			// otherwise this line throws NullPointerException. The count grows by one per SSPCHID
			// block.
			chidList.setCount(chidList.getCount() + 1);
			// Integer.parseInt throws NumberFormatException when the chid attribute is absent or
			// not a decimal int. For example, "12" gives 12, but "0x0C" fails.
			chid = Integer.parseInt(stream.getAttributeValue(null, "chid"));
		} // if
		return TraversalAction.Continue;
	}

	
	public TraversalAction startProduction(XMLStreamReader stream, String path) {
		// Each Production starts a new Block. The Block is tagged with the current counter and
		// chid and labelled by its fsst attribute.
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production")) { 
			production = new Block();
			production.setOwner(this.chidList);
			production.setIndex(chid);
			production.setLabel(stream.getAttributeValue(null, "fsst"));
		} // if
		return TraversalAction.Continue;
	}
	
	public TraversalAction endProduction(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production")) { 
			// link each element to the element at its stored index; 0xFFFFFFFF means none
			for (Iterator iter = production.getElements().iterator(); iter.hasNext(); ) {
				Segment segment = (Segment)iter.next();
				// padding holds the ValidBit value read for the element and is used here as the
				// position of another element in this production's list, in document order. For
				// example, ValidBit 2 links the element to the third Element.
				long padding = segment.getPadding();
				// Any value other than the sentinel must be a valid list position; otherwise
				// List.get throws IndexOutOfBoundsException.
				if (padding != 4294967295L)
					segment.setParent((Segment)production.getElements().get((int)padding)); 
			} // for
			// Linking runs after all elements of the production are read, so an element may point
			// to one that follows it.
			productions.add(production);
		} // if
		return TraversalAction.Continue;
	}
	
	public TraversalAction startConsumption(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption")) { 
			// A consumption is built like a production: the counter as owner, chid as index and
			// fsst as label.
			consumption = new Section();
			consumption.setOwner(this.chidList);
			consumption.setIndex(chid);
			consumption.setLabel(stream.getAttributeValue(null, "fsst"));
		} // if
		return TraversalAction.Continue;
	}

	
	public TraversalAction endConsumption(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption")) { 
			// Consumptions are added without the element linking that productions get.
			consumptions.add(consumption);
		} // if
		return TraversalAction.Continue;
	}


	public TraversalAction readProductionValidTime(XMLStreamReader stream, String path) throws XMLStreamException {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/DefaultValidTime")) {
			// DefaultValidTime is parsed as a decimal long and stored as the block's duration.
			// Non-numeric text throws NumberFormatException.
			long defaultValidTime = Long.parseLong(stream.getElementText());
			production.setDuration(defaultValidTime);
		} // ValidTime
		return TraversalAction.Continue;
	}
	

	/**
	 * The same Length element name feeds either the production or the consumption, depending on
	 * which list it sits in.
	 */
	public TraversalAction readLengths(XMLStreamReader stream, String path) throws XMLStreamException {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/Length")) {
			long length = Long.parseLong(stream.getElementText());
			production.setLength(length);
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/Length")) {
			long length = Long.parseLong(stream.getElementText());
			consumption.setLength(length);
		} // if	
		return TraversalAction.Continue;
	}

	
	public TraversalAction readConsumptionGraceTime(XMLStreamReader stream, String path) throws XMLStreamException {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/GraceTime")) { 
			long graceTime = Long.parseLong(stream.getElementText());
			// GraceTime is stored as the section's start value.
			consumption.setStart(graceTime);
		} // if
		return TraversalAction.Continue;
	}

	
	public TraversalAction startProductionDependency(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONPRODUCTIONDEPENENCYLIST/ConsumptionProductionDependancy")) {
			// The dependency is added to the list at once, so later tConsumption_ID and
			// tProduction_ID reads fill the object already held in productionDependencies.
			currentProductionDependency = new Comment();
			productionDependencies.add(currentProductionDependency);
		} // ProductionDependancy
		return TraversalAction.Continue;
	}

	
	public TraversalAction startConsumptionMapping(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping")) {
			// Each mapping gets a Comment for the result list and a separate Catalog. The Catalog
			// collects the mapping's Index values and is keyed by consumption id in readBlockIds.
			currentConsumptionMapping = new Comment();
			currentMappingElement = new Catalog();
			consumptionMappings.add(currentConsumptionMapping);
		} // ConsumptionMapping
		return TraversalAction.Continue;
	}

	
	public TraversalAction startElement(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element")) {
			// Both branches append the new element to the current consumption or production at
			// once, so the element's position in getElements is its document order.
			currentConsumptionDataElement = new Attribute();
			currentConsumptionDataElement.setLabel(stream.getAttributeValue(null, "fsst"));
			consumption.getElements().add(currentConsumptionDataElement);
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element")) {
			currentProductionDataElement = new Segment();
			currentProductionDataElement.setLabel(stream.getAttributeValue(null, "fsst"));
			production.getElements().add(currentProductionDataElement);
		}
		return TraversalAction.Continue;
	}

	
	public TraversalAction endConsumptionElement(XMLStreamReader stream, String path) throws SafetyloopException {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element")) {
			// This runs after all child elements were read, so DefaultValue and Type are final.
			// unit must be set: for an element without Type, unit.equalsIgnoreCase throws
			// NullPointerException.
			String defaultValue = currentConsumptionDataElement.getDefaultValue();	//DefaultValue
			String unit = currentConsumptionDataElement.getUnit();	//Unit
			// An empty default first becomes "0". For REAL or LREAL it is then overwritten by the
			// raw bits of 0.0, which are also 0, so every empty default ends up as "0".
			if (defaultValue == null || defaultValue.isEmpty()) {			//e.g. <DefaultValue/>
				currentConsumptionDataElement.setDefaultValue("0");			
				if (unit.equalsIgnoreCase("REAL") || unit.equalsIgnoreCase("LREAL")) {
					BigDecimal value = new BigDecimal("0.0");
					double dd = value.doubleValue();
					long bits = Double.doubleToLongBits(dd);
					currentConsumptionDataElement.setDefaultValue(Long.toString(bits));
				} // if
			} // if
			else {
				// A REAL default is replaced by the decimal form of its 32-bit IEEE 754 bit
				// pattern. For example, "1.5" becomes 1.5f with bits 0x3FC00000, stored as
				// "1069547520". Text that BigDecimal cannot parse throws NumberFormatException.
				if (unit.equalsIgnoreCase("REAL")) {
					BigDecimal value = new BigDecimal(currentConsumptionDataElement.getDefaultValue());
					float val = value.floatValue();
					int bits = Float.floatToIntBits(val);
					currentConsumptionDataElement.setDefaultValue(Integer.toString(bits));
				} else if (unit.equalsIgnoreCase("LREAL")) {
					BigDecimal value = new BigDecimal(currentConsumptionDataElement.getDefaultValue());
					double dd = value.doubleValue();
					long bits = Double.doubleToLongBits(dd);
					currentConsumptionDataElement.setDefaultValue(Long.toString(bits));
				}
			} 
		} // if
		
		return TraversalAction.Continue;
	}

	
	public TraversalAction startProductionElement(XMLStreamReader stream, String path) {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/ListOfConsumptionElements/ConsumptionElement/ProductionElement")) {
			// A new Catalog per ProductionElement collects that element's Index values until
			// endProductionElement files it by id.
			currentProductionElement = new Catalog();
		} // ProductionElement
		return TraversalAction.Continue;
	}

	
	public TraversalAction endProductionElement(XMLStreamReader stream, String path)  {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/ListOfConsumptionElements/ConsumptionElement/ProductionElement")) {
			// The key is the id set in readBlockIds. If no tProduction_ID appeared, the key is
			// null, which HashMap accepts.
			String key = currentProductionElement.getId();
			// Entries are merged by id. The first element with a key is stored as is, and each
			// later one with the same key adds its items to the stored Catalog. For example, Index
			// values 1 and 2, then 3, under one id give one Catalog holding 1, 2 and 3.
			Catalog mapped = (Catalog)productionElementsById.remove(key);
			if (mapped == null)
				productionElementsById.put(key, currentProductionElement);
			else {
				mapped.getItems().addAll(currentProductionElement.getItems());
				productionElementsById.put(key, mapped);
			} // else
			// Cleared after filing. Until the next startProductionElement, the ProductionElement
			// Index branch of readElementAttributes would throw NullPointerException.
			currentProductionElement = null;
		} // ProductionElement
		return TraversalAction.Continue;
	}
	
	
	public TraversalAction readElementType(XMLStreamReader stream, String path)  throws XMLStreamException {
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Type")) {
			// The Type text is kept as the unit that endConsumptionElement uses to choose REAL
			// conversion, LREAL conversion or none.
			currentConsumptionDataElement.setUnit(stream.getElementText());
		} // ConsumptionElement
		return TraversalAction.Continue;
	}

	
	public TraversalAction readElementAttributes(XMLStreamReader stream, String path)  throws XMLStreamException {
		// Index paths are told apart by their parent. A ConsumptionElement Index goes to the
		// mapping's Catalog, an Element Index to the data element's base, and a ProductionElement
		// Index to the production element's Catalog.
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/ListOfConsumptionElements/ConsumptionElement/Index")) {
			currentMappingElement.getItems().add(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Index")) {
			currentConsumptionDataElement.setBase(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Offset")) {
			currentConsumptionDataElement.setOffset(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/Size")) {
			currentConsumptionDataElement.setSize(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/BitOffset")) {
			// BitOffset is stored as extent, and InvalidityReaction as alignment.
			currentConsumptionDataElement.setExtent(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/InvalidityReaction")) {
			currentConsumptionDataElement.setAlignment(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/CONSUMPTIONMAPPINGLIST/ConsumptionMapping/ListOfConsumptionElements/ConsumptionElement/ProductionElement/Index")) {
			currentProductionElement.getItems().add(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Index")) {
			String content = stream.getElementText();
			currentProductionDataElement.setBase(Long.parseLong(content));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/ValidBit")) {
			// ValidBit is stored as padding and later resolved to a parent element in
			// endProduction.
			currentProductionDataElement.setPadding(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Offset")) {
			currentProductionDataElement.setOffset(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/Size")) {
			currentProductionDataElement.setSize(Long.parseLong(stream.getElementText()));
		} else if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ProductionList/Production/ListOfElements/Element/BitOffset")) {
			currentProductionDataElement.setExtent(Long.parseLong(stream.getElementText()));
		} 
		
		return TraversalAction.Continue;
	}

	
	public TraversalAction readDefaultValue(XMLStreamReader stream, String path) throws XMLStreamException  {
		// The raw text is stored here and converted in endConsumptionElement. An empty
		// DefaultValue element yields an empty string.
		if (path.equals("/Document/DocumentContent/DocumentContentAny/SSPCMDBCONFIG/ENTITYDATABLOCKS/SSPCHID/AnyContent/DATAFLOWBLOCK/ConsumptionList/Consumption/ListOfElements/Element/DefaultValue")) 
		{ currentConsumptionDataElement.setDefaultValue(stream.getElementText()); } 
		return TraversalAction.Continue;
	}
	
}
