package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowBlockReader;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * This class will build the data flow block structure for a concordant set of
 * data being entries of <i>ENTITYDATABLOCKS</i> and <i>DataFlow</i> plus <i>DataFlowMapping</i> sections.
 * <p>The input XML must come with the according set of the above two sections.
 * <br>Then building the data interface structure follows the steps outlined here:
 * <ol><li>Buildup of the tree of elements and lists of elements found in the <i>DATAFLOWBLOCK</i></li>
 * 	<li>Processing the <i>DataFlowMapping</i> block to identify which production and consumption must be mapped:
 * 		<ul>	<li>the mapping as detected here is cached as a set of two HashMaps, one for Consumptions and one for Productions</li>
 * 				<li>to be successfully found to exist in the maps the key value being the external identification must exist</li>
 * 		</ul>	</li>
 * 	<li>Reading the external <i>DataFlow</i> block as a raw input</li>
 * 	<li>Read the list of the external consumptions and productions and apply the items corresponding to the mapping and assign the appropriate sttings</li>
 * </ol>
 */
public class MappedDataFlowBuilder implements DataFlowVisitor {

	/**
	 * root of the input comparison data flow
	 */
	private Element dataFlowRoot;

	/**
	 * pointer to the current processed child within the input comparison data flow
	 */
	private Element currentElement;

	/**
	 * used for the endianess identification calculation
	 */
	private String channelId;

	/**
	 * stores the alignment version used for the structure building algorithm which is 1
	 */
	private String version;

	/**
	 * stores the channel number to search for the according SSPCHID in the ENTITYDATABLOCKS section
	 */
	private int channel;

	/**
	 * target of data flow structure building algorithm
	 */
	private DataInterface dataFlowBlock;

	/**
	 * storage for the mapping information of consumptions and productions
	 */
	private Map mappings;

	/**
	 * sort order definition for the respective member elements belonging to a consumption or production
	 */
	private Comparator sortComparator;

	/**
	 * constructor and initially stores all relevant parameters as pointers and uses the given parameters in the expected way
	 */
	public MappedDataFlowBuilder(int channel, int chid, int endianness) {
		// The channel argument, as text, is later stored as the endianness of the built
		// DataInterface.
		this.channelId = Integer.toString(channel);
		this.version = "1";
		// The endianness argument is the value buildDataFlow compares with each SSPCHID chid
		// attribute; chid itself is not stored.
		this.channel = endianness;
		this.currentElement = null;
		this.dataFlowRoot = null;
		this.dataFlowBlock = null;
		this.mappings = null;

		// Orders consumption and production members by numeric Index before they are matched
		// against DataFlow entries.
		this.sortComparator = new ElementIndexComparator(this);
	}

	/**
	 * This method executes the building algorithm as described for the whole class.
	 * @param root root of the section structure which must comprise the two mentioned XML tags
	 * @return a respective data structure for an according twin ssp file parsing algorithm
	 * @throws SafetyloopException
	 */
	public DataInterface buildDataFlow(Element root) throws SafetyloopException {

		// Only the first SSPCHID whose chid attribute equals the stored channel value is used; a
		// non-numeric chid throws NumberFormatException.
		Element dataFlowBlockRoot = null;
		Element entityDataBlocksRoot = root.getChild("ENTITYDATABLOCKS");
		List children = entityDataBlocksRoot.getChildren("SSPCHID");

		for (Iterator block = children.iterator(); block.hasNext(); ) {
			Element channelBlock = (Element)block.next();
			String chidValue = channelBlock.getAttributeValue("chid");

			if (this.channel == Integer.valueOf(chidValue).intValue()) {
				dataFlowBlockRoot = channelBlock.getChild("AnyContent").getChild("DATAFLOWBLOCK");
				
				break;
			}
		}
		
		// No matching SSPCHID, or a match whose AnyContent holds no DATAFLOWBLOCK, ends the build
		// here.
		if (dataFlowBlockRoot == null)
			throw new SafetyloopException("No source DATAFLOWBLOCK found for channel: " + this.channel);

		DataFlowBlockReader reader = new DataFlowBlockReader();
		// The model read from DATAFLOWBLOCK is the object that the visit callbacks rename and that
		// is finally returned.
		this.dataFlowBlock = reader.read(dataFlowBlockRoot);

		// Mappings and the DataFlow root must both be set before accept, because
		// visit(DataInterface) reads both.
		this.mappings = buildMappings(root.getChild("DataFlowMapping"));
		this.dataFlowRoot = root.getChild("DataFlow");
		if (dataFlowRoot == null)
			throw new SafetyloopException("Empty DataFlow block found!");
			
		// accept calls visit(DataInterface), which updates the model in place; the same instance
		// is returned.
		this.dataFlowBlock.accept(this);
		return this.dataFlowBlock;
	}
	
	
	/****
	 * callback methods from Visitor
	 ****/
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement)
	 */
	@Override
	public void visit(ConsumptionElement element) throws SafetyloopException {
		// currentElement points at the DataFlow member matched by Index and Type in
		// visit(ConsumptionItem); only its Name is copied.
		element.setName(this.currentElement.getChild("Name").getTextTrim());
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement)
	 */
	@Override
	public void visit(ProductionElement element) throws SafetyloopException {
		// As for consumptions, only the Name of the matched DataFlow member is taken.
		element.setName(this.currentElement.getChild("Name").getTextTrim());
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem)
	 */
	@Override
	public void visit(ConsumptionItem consumption) throws SafetyloopException {
		// currentElement is the Consumption entry from DataFlow/ConsumptionList; its members must
		// match the model's members one for one.
		List children = this.currentElement.getChild("ListOfElements").getChildren();

		List elements = consumption.getElements();
		if (children.size() != elements.size())
			throw new SafetyloopException("List sizes for consumption data flows are unequal!");

		// Sort the elements according to the sort order defined for this class.
		Collections.sort(elements, this.sortComparator);

		// Keys join Index and Type text, e.g. Index "3" and Type "BOOL" give "3BOOL"; a repeated
		// key among the model's members is rejected.
		Map indexMap = new HashMap();
		for (Iterator element = elements.iterator(); element.hasNext(); ) {
			ConsumptionElement currentVar = (ConsumptionElement)element.next();
			// containsKey yields a boxed Boolean here, so in is never null and only its value
			// decides.
			Object in = indexMap.containsKey(currentVar.getIndex() + currentVar.getType());
			if ((in != null) && ((Boolean)in).booleanValue())
				throw new SafetyloopException("Found to equal consumption elements in dataflow");
			else
				indexMap.put(currentVar.getIndex() + currentVar.getType(), currentVar);
		}

		// Every DataFlow member must find a model member with the same key; currentElement moves
		// to each member so the element visit reads its Name.
		for (Iterator item = children.iterator(); item.hasNext(); ) {
			this.currentElement = (Element)item.next();
			String currentIndex = this.currentElement.getChildText("Index");
			String currentType = this.currentElement.getChildText("Type");

			Object key = currentIndex + currentType;
			Object in = indexMap.containsKey(key);
			if ((in == null) || ! ((Boolean)in).booleanValue())
				throw new SafetyloopException("missing consumption element" + " with index: " + currentIndex +
						" and type: " + currentType);
			ConsumptionElement currentVar = (ConsumptionElement)indexMap.get(key);
			currentVar.accept(this);

		}

	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem)
	 */
	@Override
	public void visit(ProductionItem production) throws SafetyloopException {
		// Same rules as for consumptions: equal counts, unique Index plus Type keys, and every
		// DataFlow member must match a model member.
		List children = this.currentElement.getChild("ListOfElements").getChildren();
		
		List items = production.getItems();
		if (children.size() != items.size())
			throw new SafetyloopException("List sizes for production data flows are unequal!");

		// Sort the elements according to the sort order defined for this class.
		Collections.sort(items, this.sortComparator);
		
		Map indexMap = new HashMap();
		for (Iterator item = items.iterator(); item.hasNext(); ) {
			ProductionElement currentVar = (ProductionElement)item.next();
			Object in = indexMap.containsKey(currentVar.getIndex() + currentVar.getType());
			if ((in != null) && ((Boolean)in).booleanValue())
				throw new SafetyloopException("Found to equal production elements in dataflow");
			else
				indexMap.put(currentVar.getIndex() + currentVar.getType(), currentVar);
		}
		
		for (Iterator item = children.iterator(); item.hasNext(); ) {
			this.currentElement = (Element)item.next();
			String currentIndex = this.currentElement.getChildText("Index");
			String currentType = this.currentElement.getChildText("Type");
			
			Object key = currentIndex + currentType;
			Object in = indexMap.containsKey(key);
			if ((in == null) || ! ((Boolean)in).booleanValue())
				throw new SafetyloopException("missing production element" + " with index: " + currentIndex +
						" and type: " + currentType);
			ProductionElement currentVar = (ProductionElement)indexMap.get(key);
			currentVar.accept(this);

		}

	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowVisitor#visit(com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface)
	 */
	@Override
	public void visit(DataInterface dataFlow) throws SafetyloopException {
		
		// Alignment is always "1"; endianness is the channel text from the constructor.
		dataFlow.setAlignment(this.version);
		dataFlow.setEndianess(this.channelId);
		Element companionConsumptions = this.dataFlowRoot.getChild("ConsumptionList");
		Element companionProductions = this.dataFlowRoot.getChild("ProductionList");
		
		// ConsumptionList must exist; ProductionList is checked only after the consumptions have
		// been processed.
		if (companionConsumptions != null) {
			List consumptions = dataFlow.getConsumptions();
			List children = companionConsumptions.getChildren();
			for (Iterator item = children.iterator(); item.hasNext(); ) {
				this.currentElement = (Element)item.next();
				// The external SSPIDName from DataFlow is the key; the mapping then gives the
				// internal name to look for in the model.
				String key = this.currentElement.getChild("tConsumption_ID").getChildText("SSPIDName");
				IdMapping mapping = (IdMapping)((Map)this.mappings.get(MappingKind.cons)).get(key);
				if (mapping == null)
					throw new SafetyloopException("No DataFlowMapping found for consumption: " + key);
				String consumptionName = mapping.internal.name;
				
				for (Iterator consItem = consumptions.iterator(); consItem.hasNext(); ) {
					ConsumptionItem consumption = (ConsumptionItem)consItem.next();
					// Only the first model consumption with the internal name is updated; DataFlow
					// entries whose internal name matches none are passed over.
					if (consumption.getName().compareTo(consumptionName) == 0) {
						consumption.setID(mapping.external.md5);
						consumption.setName(mapping.external.name);
						// GraceTime is read before accept, because accept moves currentElement
						// onto the member entries.
						Element graceTime = this.currentElement.getChild("GraceTime");
						
						if (graceTime != null)
							consumption.setGraceTime(graceTime.getTextTrim());
						else
							throw new SafetyloopException("GraceTime was not set for consumption:\n" + consumptionName);
						
						// Copies member names from this DataFlow entry's ListOfElements into the
						// renamed consumption.
						consumption.accept(this);
						
						break;
					}
				}
			}
			
			if (companionProductions != null) {
				List productions = dataFlow.getProductions();
				children = companionProductions.getChildren();
				for (Iterator item = children.iterator(); item.hasNext(); ) {
					this.currentElement = (Element)item.next();
					String key = this.currentElement.getChild("tProduction_ID").getChildText("SSPIDName");
					// Production mappings are looked up by external SSPIDName, as for
					// consumptions.
					IdMapping mapping = (IdMapping)((Map)this.mappings.get(MappingKind.prod)).get(key);
					if (mapping == null)
						throw new SafetyloopException("No DataFlowMapping found for production: " + key);
					String productionName = mapping.internal.name;
					
					for (Iterator prodItem = productions.iterator(); prodItem.hasNext(); ) {
						ProductionItem production = (ProductionItem)prodItem.next();
						if (production.getName().compareTo(productionName) == 0) {
							production.setID(mapping.external.md5);
							production.setName(mapping.external.name);
							// DefaultValidTime is required and is read before accept moves
							// currentElement.
							Element defaultValidTime = this.currentElement.getChild("DefaultValidTime");
							
							if (defaultValidTime != null)
								production.setDefaultValidTime(defaultValidTime.getTextTrim());
							else
								throw new SafetyloopException("GraceTime was not set for consumption:\n" + productionName);
							
							production.accept(this);
							
							break;
						}
					}
				}
			}
			else
				throw new SafetyloopException("Empty DataFlow/ProductionList block found!");
		}
		else
			throw new SafetyloopException("Empty DataFlow/ConsumptionList block found!");
	}

	
	/*****
	 * helper methods starting here
	 *****/
	
	/**
	 * separate chapter of processing to prepaire the stored mapping information
	 * about the consumption and production data flow elements
	 * @param mappingList root of the mapping structure
	 */
	private Map buildMappings(Element mappingList) throws SafetyloopException {
		// A missing DataFlowMapping section is an error; both of its lists are then required as
		// well.
		if (mappingList == null)
			throw new SafetyloopException("Empty DataFlowMapping");
		
		Map idMap = new HashMap();

		idMap.put(MappingKind.cons, buildMappingMap(mappingList.getChild("ConsumptionList"), "Consumption"));
		idMap.put(MappingKind.prod, buildMappingMap(mappingList.getChild("ProductionList"), "Production"));
		
		return idMap;
	}

	/**
	 * implements the list processing part of the previous method being a separate chapter
	 * @param root is the parent element of which the child list will be processed
	 * @param setName defines the name of the child elements to be processed
	 */
	private Map buildMappingMap(Element root, String setName) throws SafetyloopException {
		// Each child named setName needs Internal and External; the map is keyed by external
		// SSPIDName and a repeated external name is rejected.
		if (root == null)
			throw new SafetyloopException("Empty DataFlowMappingList for " + setName);
		
		List children = root.getChildren(setName);
		if (children == null)
			return null;
		
		Map mappings = new HashMap();
		for (Iterator item = children.iterator(); item.hasNext(); ) {
			Element currentItem = (Element)item.next();
			Element internal = currentItem.getChild("Internal");
			Element external = currentItem.getChild("External");
			
			if ((internal != null) && (external != null)) {
				IdMapping mapping = new IdMapping(this, external, internal);
				if (mappings.containsKey(mapping.external.name))
					throw new SafetyloopException("Found same key in id map: " + mapping.external.name);
				else
					mappings.put(mapping.external.name, mapping);
			}
			else
				throw new SafetyloopException("ID Internal to External mapping is faulty for " + setName);
		}
		
		return mappings;
	}

}
