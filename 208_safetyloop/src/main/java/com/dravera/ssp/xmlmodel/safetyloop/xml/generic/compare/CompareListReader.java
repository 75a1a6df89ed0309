package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigEntry;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * This class parses a kx2 xml file and creates a compare list
 * containing values that have to match in all xml files in one
 * document.
 */
public class CompareListReader implements IXmlReader {
    
    private static Logger logger = Logger.getLogger(CompareListReader.class);

	/**
	 * Value 1 selects channel block 1. Any other value selects block 2, or block 1 when it is the
	 * only block.
	 */
	private int channel; 
	/**
	 * Number of SSPCHID blocks in the ENTITYDATABLOCKS element being read. It must be set before
	 * isSelectedChannel reads it.
	 */
	private int channelBlockCount;
	/**
	 * These fields hold the state of a single parse and are reassigned on every call, so one
	 * instance must not parse two documents at the same time.
	 */
	private List<ValueEntry> compareList;
	
	private List<ValueEntry> productionItems;
	private List<ValueEntry> consumptionItems;
	/**
	 * Keyed by consumption id and production id. Each list gathers one NamedValue per mapped
	 * element and is moved into compareList only in flushMappings.
	 */
	private HashMap<String, List<NamedValue>> consumptionMappings;
	private HashMap<String, List<NamedValue>> productionMappings;
	
	/**
	 * These are filled from the selected channel block only. The mapping lookups read them, so
	 * they must be populated before any mapping is handled.
	 */
	private HashMap<String, Element> consumptionElements;
	private HashMap<String, Element> productionElements;
	
	/**
	 * Instantiates a new compare list reader.
	 * 
	 * @param channel the channel to load compare elements from
	 */
	public CompareListReader(int channel){
		this.channel = channel;
	}

	/**
	 * Creates a builder that does not resolve external entities.
	 * 
	 * @return the builder
	 */
	private static SAXBuilder createBuilder() {
		SAXBuilder builder = new SAXBuilder();
		// External general and parameter entities are not fetched while building the document.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return builder;
	}

	@Override
	public List<ValueEntry> parseBuffer(StringBuffer buffer) throws SafetyloopException{
		compareList = new ArrayList<ValueEntry>();
	    StringReader stringReader = null;
		try {
	    	stringReader = new StringReader(buffer.toString());
	    	SAXBuilder builder = createBuilder();
	        Document document = builder.build(stringReader);
	        stringReader.close();
	        stringReader = null;
	        builder = null;
	    	List<ValueEntry> list = buildCompareList(document);
	        document = null;
	    	return list;
		} catch (Exception e) {
			// Read the document name from the buffer for the log message
			String msg = "Exception during  getXMLCompareList with StringBuffer.";	
			String name = "";
				try{
					// The buffer is parsed a second time only to read DocumentName for the log
					// message. The original exception is rethrown wrapped in every case.
					stringReader = new StringReader(buffer.toString());
					SAXBuilder doc = createBuilder();
					Document xml = doc.build(stringReader);
					Element root = xml.getRootElement();
					name = root.getChild("DocumentHeader").getChild("DocumentName").getTextTrim();
					logger.error(msg + "\nDocname is: \"" + name + "\"" + e.getMessage() + "\nIn class: "
							+ getClass().getName() , e);
					stringReader.close();
				}catch(JDOMException e1){
					logger.error(msg + "\nCan't parse xml to get xml name", e1);
				}catch(IOException e2){
					logger.error(msg + "\nCan't parse xml to get xml name", e2);
				}catch(RuntimeException e3){
					logger.error(msg + "\nCan't parse xml to get xml name", e3);
				}finally{
					stringReader = null;
				}
			throw new SafetyloopException(e);
		}
	}
	
	@Override
	public List<ValueEntry> parse(File file)throws SafetyloopException{
        try {
        	SAXBuilder builder = createBuilder();
            Document document = builder.build(file);
            builder = null;
        	List<ValueEntry> list = buildCompareList(document);
        	document = null;
        	return list;
        } catch (Exception e) {
        	logger.error("Exception during  getXMLCompareList with File:\n" + file.getName() + "\nIn class: "
					+ getClass().getName() , e);
        	throw new SafetyloopException(e);
        }
	}
	
	/**
	 * Builds the compare list.
	 * 
	 * @param document the document to be read
	 * @return the list< value entry>
	 * @throws JDOMException the jDOM exception
	 */
	private List<ValueEntry> buildCompareList(Document document) throws JDOMException {		
		// All working collections are recreated per document, so no entries carry over from an
		// earlier parse.
		this.compareList = new ArrayList<ValueEntry>();	
		consumptionItems = new ArrayList<ValueEntry>();
		productionItems = new ArrayList<ValueEntry>();
		consumptionElements = new HashMap<String, Element>();
        productionElements = new HashMap<String, Element>();
        consumptionMappings = new HashMap<String, List<NamedValue>>();
    	productionMappings = new HashMap<String, List<NamedValue>>();
    	
    	Element rootElement = document.getRootElement();
    	// These calls fix the order of compareList: root info first, then headers, then contents.
    	// Reordering them changes the order of every produced list.
    	collectRootInfo(rootElement);
    	collectHeaders(rootElement);
    	collectContents(rootElement);
    	
    	// Drop the working state. compareList is the only result kept.
    	consumptionItems.clear();
        productionItems.clear();
        consumptionElements.clear();
        productionElements.clear();
        consumptionItems = null;
        productionItems = null;
        consumptionElements = null;
        productionElements = null;
        consumptionMappings = null;
        productionMappings = null;
    	return compareList;
	}

	/**
	 * Collects the document root data.
	 * 
	 * @param rootElement the root element
	 */
	private void collectRootInfo(Element rootElement) {
		for (Element blockInfo : (List<Element>)rootElement.getChildren("DocumentRootInfo")) {
    		collectBlockInfo(blockInfo, "DocumentRootInfo");
    	}
	}

	/**
	 * Collect headers data.
	 * 
	 * @param rootElement the root element
	 */
	private void collectHeaders(Element rootElement) {
		for (Element header : (List<Element>)rootElement.getChildren("DocumentHeader")) {
        	String idPath = "DocumentHeaderBlockInfo";
        	
        	collectHeaderBlockInfo(header, idPath);
        	collectDocumentType(header, "DocumentType");
        	addDocumentName(header, "DocumentName");
        }
	}

	/**
	 * Collects the content data..
	 * 
	 * @param rootElement the root element
	 */
	private void collectContents(Element rootElement) {
		for (Element content : (List<Element>)rootElement.getChildren("DocumentContent")) {
        	collectContentRootInfo(content);
    		collectDocumentContent(content);
        }
	}

	/**
	 * Collect all content data.
	 * 
	 * @param content the content node
	 */
	private void collectDocumentContent(Element content) {
		for (Element content1 : (List<Element>)content.getChildren("DocumentContentAny")) {
    		collectMappingContent(content1);
        }
		// Flushing happens only after every DocumentContentAny has been read, so each key's list
		// is complete before it is sorted.
		flushMappings(this.consumptionMappings);
		consumptionMappings.clear();
		consumptionMappings = new HashMap<String, List<NamedValue>>();
		flushMappings(this.productionMappings);
		productionMappings.clear();
		productionMappings = new HashMap<String, List<NamedValue>>();
	}

	/**
	 * Flush temporary mapping list to final compare list.
	 * 
	 * @param mappings the mappings to be flushed
	 */
	private void flushMappings(HashMap<String, List<NamedValue>> mappings) {
		List<String> keys = new ArrayList<String>(mappings.keySet());
		// Keys are sorted so the output order does not depend on HashMap iteration order.
		Collections.sort(keys);
        ValueComparator comparator = new ValueComparator(this);
		for (String key : keys) {
			List<NamedValue> mappingList = mappings.get(key);
			// Sorts the stored list in place with ValueComparator before its items are appended.
			Collections.sort(mappingList, comparator);
			for (NamedValue namedValue : mappingList) {
				compareList.addAll(namedValue.getItems());				
			}
		}
	}

	/**
	 * Collect mapping content.
	 * 
	 * @param content the content node
	 */
	private void collectMappingContent(Element content) {
		for (Element config : (List<Element>)content.getChildren("SSPCMDBCONFIG")) {
    		// Data blocks must be collected first. The mapping steps look up consumption and
    		// production elements in the maps filled there.
    		collectDataBlocks(config);
    		collectDependencies(config);
    		collectConsumptionMappings(config);
        }
	
	}

	/**
	 * Collect consumption mappings.
	 * 
	 * @param config the config node
	 */
	private void collectConsumptionMappings(Element config) {
		// This copies the children before sorting, because JDOM's getChildren returns a live list
		// and sorting it directly would reorder the document.
		List<Element> mappingList = new ArrayList<Element>(config.getChild("CONSUMPTIONMAPPINGLIST").getChildren("ConsumptionMapping"));
		Collections.sort(mappingList, new ConsumptionIdComparator(this));
		for (Element mapping : mappingList) {
			addConsumptionId(mapping);
		}
	}

	/**
	 * Adds the consumption id to compare list.
	 * 
	 * @param mapping the mapping node
	 */
	private void addConsumptionId(Element mapping) {
		String idPath = "mappinglist.sspid.cons.%s[Id]";
		ValueEntry item;
		String id = mapping.getChild("tConsumption_ID").getChildText("SSPIDMD5");
		// For example, id "c1" gives "mappinglist.sspid.cons.c1[Id]".
		String path = String.format(idPath,id);
		item = new ConfigEntry("SSP_ID",id, path);
		compareList.add(item);
		
		List<Element> mappingList = mapping.getChild("ListOfConsumptionElements").getChildren("ConsumptionElement");
		for (Element sPMapping : mappingList) {
			addConsumptionElements(sPMapping, id);
		}
	}

	/**
	 * Adds the consumption elements to compare list.
	 * 
	 * @param sPMapping the mapping node
	 * @param consId the id of the element
	 */
	private void addConsumptionElements(Element sPMapping, String consId) {
		// The consumption mapping is recorded before the production elements that belong to it.
		addConsumptionMapping(sPMapping, consId);		
		List<Element> sPMappingList = sPMapping.getChildren("ProductionElement");
		for (Element sPMapping1 : sPMappingList) {
			addProductionElement(sPMapping1, consId);
		}
	}

	/**
	 * Adds the production element to compare list.
	 * 
	 * @param sPMapping the mapping node
	 * @param consId the consumption id
	 */
	private void addProductionElement(Element sPMapping, String consId) {
		ValueEntry item;
		addProductionMapping(sPMapping, consId);
		String idPath = "mappinglist.sspid.cons.%s.prod.%s[id]";
		String id = sPMapping.getChild("tProduction_ID").getChildText("SSPIDMD5");
		String path = String.format(idPath ,consId, id);
		item = new ConfigEntry("SSP_ID",id, path);
		compareList.add(item);
	}

	/**
	 * Adds the production mapping to list with temporary compare values. Later this values will
	 * be added to the final compare list. The ordering as property of the namedValueList is
	 * used for ordering mapping list.
	 * 
	 * @param sPMapping the mapping node
	 * @param consId the consumption id
	 */
	private void addProductionMapping(Element sPMapping, String consId) {
		// For example, consId "c1", prodId "p1" and field "Offset" give
		// "mappinglist.prods.cons[c1].prod.p1[Offset]".
		String pathPattern = "mappinglist.prods.cons[%s].prod.%s[%s]";
		ValueEntry item;
		
		String prodId = sPMapping.getChild("tProduction_ID").getChildText("SSPIDMD5");
		// Grouped by production id, so one list collects this production's entries across all
		// consumptions.
		List<NamedValue> namedValues = productionMappings.get(prodId);
		if (namedValues == null){
			namedValues = new ArrayList<NamedValue>();
			productionMappings.put(prodId, namedValues);
		}
		// Index must equal the Index of an element in that production's ListOfElements, because
		// the lookup returns null otherwise.
		Element prodElement = findProductionElementAt(prodId, Long.parseLong(sPMapping.getChildText("Index")));
		String offset = prodElement.getChildText("Offset");
		String bitOffset = prodElement.getChildText("BitOffset");
		NamedValue namedValue = new NamedValue(this, offset, bitOffset);
		String path = String.format(pathPattern ,consId, prodId, "Id");
		item = new ConfigEntry("STRING",prodId, path);
		namedValue.getItems().add(item);
		
		item = createItem(prodElement, "INT32U", "Offset", String.format(pathPattern ,consId, prodId, "Offset"));
		namedValue.getItems().add(item);
		item = createItem(prodElement, "INT32U", "Size", String.format(pathPattern ,consId, prodId, "Size"));
		namedValue.getItems().add(item);
		item = createItem(prodElement, "INT32U", "BitOffset", String.format(pathPattern ,consId, prodId, "BitOffset"));
		namedValue.getItems().add(item);
		
		// Parsed as long because the marker 4294967295 does not fit in an int.
		long validBitOffset = Long.parseLong(prodElement.getChildText("ValidBit"));
		// 0xFFFFFFFF: no valid bit element
		if (validBitOffset == 4294967295L){
			// Without a valid bit element, fsst comes from the production's tProduction_ID, Offset
			// keeps the marker value and BitOffset is fixed at 0.
			String fsst = findProductionFsst(prodId);
			path = String.format(pathPattern ,consId, prodId, "ValidBit.Fsst");
			item = new ConfigEntry("STRING",fsst, path);
			namedValue.getItems().add(item);			
			
			path = String.format(pathPattern ,consId, prodId, "ValidBit.Offset");
			item = new ConfigEntry("INT32U",""+validBitOffset, path);
			namedValue.getItems().add(item);			
			
			path = String.format(pathPattern ,consId, prodId, "ValidBit.BitOffset");
			item = new ConfigEntry("INT32U","0", path);
			namedValue.getItems().add(item);		
		} else{
			// Otherwise ValidBit holds the Index of another element of the same production. That
			// element's fsst, Offset and BitOffset are used.
			Element validBitProdElement = findProductionElement(prodId, validBitOffset);
			path = String.format(pathPattern ,consId, prodId, "ValidBit.Fsst");
			item = new ConfigEntry("STRING",validBitProdElement.getAttributeValue("fsst"), path);
			namedValue.getItems().add(item);			
			
			item = createItem(validBitProdElement, "INT32U","Offset", String.format(pathPattern ,consId, prodId, "ValidBit.Offset"));
			namedValue.getItems().add(item);
			item = createItem(validBitProdElement, "INT32U","BitOffset", String.format(pathPattern ,consId, prodId, "ValidBit.BitOffset"));
			namedValue.getItems().add(item);
		}
		namedValues.add(namedValue);		
	}

	/**
	 * Adds a consumption mapping to the list with temporary compare values. Later this values will
	 * be added to the final compare list. The ordering as property of the namedValueList is
	 * used for ordering mapping list.
	 * 
	 * @param sPMapping the mapping node
	 * @param consId the consumption id
	 */
	private void addConsumptionMapping(Element sPMapping, String consId) {
		// The path has no element index. Entries for all elements of one consumption share paths
		// such as "mappinglist.cons.cons.c1[Offset]" and are distinguished only by their order.
		String pathPattern = "mappinglist.cons.cons.%s[%s]";
		ValueEntry item;
		List<NamedValue> namedValues = consumptionMappings.get(consId);
		if (namedValues == null){
			namedValues = new ArrayList<NamedValue>();			
			consumptionMappings.put(consId, namedValues);
		}

		Element element = this.findConsumptionElement(consId, Long.parseLong(sPMapping.getChildText("Index")));
		String offset = element.getChildText("Offset");
		String bitOffset = element.getChildText("BitOffset");
		NamedValue namedValue = new NamedValue(this, offset, bitOffset);
		item = createItem(element, "INT32U","Offset", String.format(pathPattern, consId, "Offset"));
		namedValue.getItems().add(item);
		item = createItem(element, "INT32U","Size", String.format(pathPattern ,consId, "Size"));
		namedValue.getItems().add(item);
		item = createItem(element, "INT32U","BitOffset", String.format(pathPattern ,consId,"BitOffset"));
		namedValue.getItems().add(item);
		item = createItem(element, "INT32U","InvalidityReaction", String.format(pathPattern ,consId, "InvalidityReaction"));
		namedValue.getItems().add(item);
		String path = String.format(pathPattern ,consId, "DefaultValue");
		String str = element.getChildText("DefaultValue");
		// Empty text is recorded as "0". The DefaultValue child itself must be present, since a
		// null text would throw here.
		if (str.equals("")) {
			str = "0";
		}
		item = new ConfigEntry("INT32U", str, path);
		namedValue.getItems().add(item);
		
		path = String.format(pathPattern ,consId, "fsst");
		item = new ConfigEntry("STRING",element.getAttributeValue("fsst"), path);
		namedValue.getItems().add(item);		
		namedValues.add(namedValue);
	}

	/**
	 * Returns the first element whose Index equals the given index, or null when none does. The
	 * production must come from the selected channel.
	 */
	private Element findProductionElement(String prodId, long index) {
		Element prodElement = productionElements.get(prodId);
		List<Element> elements = prodElement.getChild("ListOfElements").getChildren("Element");
		for (Element element : elements) {
			long elemIndex = Long.parseLong(element.getChildText("Index"));
			if ( elemIndex == index){
				return element;
			}
		}
		return null;
	}

	private String findProductionFsst(String prodId) {
		Element prodElement = productionElements.get(prodId);
		Element commonData = prodElement.getChild("tProduction_ID");
		String fsst = commonData.getAttributeValue("fsst");
		return fsst;
	}

	/**
	 * This performs the same search as findProductionElement.
	 */
	private Element findProductionElementAt(String prodId, long index) {
		Element prodElement = productionElements.get(prodId);
		List<Element> elements = prodElement.getChild("ListOfElements").getChildren("Element");
		for (Element element : elements) {
			long elemIndex = Long.parseLong(element.getChildText("Index"));
			if ( index == elemIndex){
				return element;
			}
		}
		return null;
	}

	/**
	 * Returns null when no element matches. The consumption must have been collected from the
	 * selected channel.
	 */
	private Element findConsumptionElement(String consId, long index) {
		Element consElement = consumptionElements.get(consId);
		List<Element> elements = consElement.getChild("ListOfElements").getChildren("Element");
		for (Element element : elements) {
			long elemIndex = Long.parseLong(element.getChildText("Index"));
			if ( elemIndex == index){
				return element;
			}
		}
		return null;
	}
	
	/**
	 * Collect dependencies.
	 * 
	 * @param config the config node
	 */
	private void collectDependencies(Element config) {
		
		// This copies the children before sorting so the document's own order is left unchanged.
		List<Element> dependecyList = new ArrayList<Element>(config.getChild("CONSUMPTIONPRODUCTIONDEPENENCYLIST").getChildren("ConsumptionProductionDependancy"));
		Collections.sort(dependecyList, new ConsumptionIdComparator(this));
		
		String consIdPath = "dependencylist.cons.%s[Id]";
		String prodIdPath = "dependencylist.cons.%s.prod.%s[Id]";
		ValueEntry item;
        for (Element sspcmdbconfig : dependecyList) {
            Element consumption = sspcmdbconfig.getChild("tConsumption_ID");
            String id = consumption.getChildText("SSPIDMD5");
            // For example, consumption "c1" with production "p1" gives
            // "dependencylist.cons.c1[Id]" followed by "dependencylist.cons.c1.prod.p1[Id]".
            String path = String.format(consIdPath,id);
            item = new ConfigEntry("SSP_ID",id, path);
            compareList.add(item);
            List<Element> productionList = new ArrayList<Element>(sspcmdbconfig.getChild("ListOfProductions").getChildren("tProduction_ID")); 
            // Productions are sorted by id so the entries follow a fixed order regardless of
            // document order.
            Collections.sort(productionList, new ProductionIdComparator(this));
            for (Element production : productionList) {
                String id2 = production.getChildText("SSPIDMD5");
    			path = String.format(prodIdPath,id,id2);
                item = new ConfigEntry("SSP_ID",id2, path);
                compareList.add(item);
            }
		}
	}

	/**
	 * Collect the data blocks data.
	 * 
	 * @param config the config node
	 */
	private void collectDataBlocks(Element config) {
		for (Element dataBlock : (List<Element>)config.getChildren("ENTITYDATABLOCKS")) {
        	collectChannelBlocks(dataBlock);
        }
		// Production entries always precede consumption entries.
		compareList.addAll(productionItems);
		compareList.addAll(consumptionItems);
		productionItems.clear();
		consumptionItems.clear();
	}

	/**
	 * Collect the channel block
	 * 
	 * @param dataBlock the datablock node
	 */
	private void collectChannelBlocks(Element dataBlock) {
	    List<Element> channelBlocks = dataBlock.getChildren("SSPCHID");

	    // Set before the loop because isSelectedChannel depends on the total number of blocks.
	    channelBlockCount = channelBlocks.size();
	    
	    for (Element channelBlock : channelBlocks) {
	        
            if (isSelectedChannel(channelBlock)) {
        	    collectProductions(channelBlock);
        		collectConsumptions(channelBlock);
        	}
        }		
	}

	/**
	 * Checks if selected configuration corresponds with current selected channel.
	 * <p>
	 * There can be two different sl configurations for two channel (redundant)
	 * controllers or one configuration applicable to both channels. This results
	 * in following different cases.
	 * <p/>
	 * <ul>
	 *   <li><b>Two channel controllers, two configurations</b> In this case channels 
	 *          with identifier 1 and 2 are selected</li>
	 *   <li><b>One channel controller, one configuration</b> In this case channel
	 *         with identifier 1 is selected.</li>
	 *   <li><b>Two channel controller, one configuration</b> In this case channel
	 *         with identifier 1 is selected.</li>
	 *  </ul>  
	 * @param channelBlock
	 * @return true if selected configuration corresponds with current selected 
	 * channel, otherwise false
	 */
	private boolean isSelectedChannel(Element channelBlock) {
	    // chid must be an integer. Otherwise NumberFormatException reaches the parse methods and
	    // is wrapped in SafetyloopException.
	    int currentChannelIdentifier = Integer.parseInt(channelBlock.getAttributeValue("chid"));

	    if (channel == 1) {
	        // in this case channel with identifier 1 is selected
	        if (currentChannelIdentifier == 1) {
	            return true;
	        }
	    } else {
	        // Every channel value other than 1 is handled by this branch.
	        if (currentChannelIdentifier == 2) {
	            // in this case two channels exists (two channel controller, 
	            // two configuration) so we have to use channel with id 2
	            return true;
	        }
	        if (currentChannelIdentifier == 1 && channelBlockCount == 1) {
                // only one configuration exists (channelblock with id 1), but
                // channel 2 is selected. In this case we have to use channel 1
                // because the one channel configuration corresponds to both
                // physical channels.
                return true;
            }
	    }
	    
	    return false;
	}
	
	/**
	 * Collect the production data.
	 * 
	 * @param channelBlock the channel block node
	 */
	private void collectProductions(Element channelBlock) {
		// Each element on this path must exist, or getChild returns null and the call chain fails.
		List<Element> productionList = channelBlock.getChild("AnyContent").getChild("DATAFLOWBLOCK").getChild("ProductionList").getChildren("Production");
		String idPath = "df.prod.%s[%s]";
		ValueEntry item;

		for (Element production : productionList) {
			String id = production.getChild("tProduction_ID").getChildText("SSPIDMD5");
			String path = String.format(idPath,id, "Id");
			item = new ConfigEntry("SSP_ID",id, path);
			productionItems.add(item);
			// Keyed by id. With a duplicate id, the later element replaces the earlier one in the
			// map, while the items of both are kept.
			productionElements.put(item.getValue(), production);
			item = createItem(production, "INT32U","DefaultValidTime",  String.format(idPath,id, "DefaultValitTime"));
			productionItems.add(item);
			item = createItem(production, "INT32U","Length",  String.format(idPath,id, "Length"));
			productionItems.add(item);
		}
	}
	
	
	/**
	 * Collect all consumption data.
	 * 
	 * @param channelBlock the channel block
	 */
	private void collectConsumptions(Element channelBlock) {
		List<Element> consumptionList = channelBlock.getChild("AnyContent").getChild("DATAFLOWBLOCK").getChild("ConsumptionList").getChildren("Consumption");
		String idPath = "df.cons.%s[%s]";
		ValueEntry item;
		
		for (Element consumption : consumptionList) {
			String id = consumption.getChild("tConsumption_ID").getChildText("SSPIDMD5");
			// With a duplicate id, the later consumption replaces the earlier one in the map,
			// while the items of both are kept.
			consumptionElements.put(id, consumption);
			String path = String.format(idPath,id, "Id");
			item = new ConfigEntry("SSP_ID",id, path);
			consumptionItems.add(item);
			item = createItem(consumption, "INT32U","Length", String.format(idPath,id, "Length"));
			consumptionItems.add(item);
			item = createItem(consumption, "INT32U","GraceTime", String.format(idPath,id, "GraceTime"));
			consumptionItems.add(item);			
			String str = consumption.getAttributeValue("fsst");
			path = String.format(idPath,id, "fsst");
			item = new ConfigEntry("STRING",str, path);
			consumptionItems.add(item);		
		}
	}		

	/**
	 * Collect content root data.
	 * 
	 * @param content the content node
	 */
	private void collectContentRootInfo(Element content) {
		for (Element blockInfo : (List<Element>)content.getChildren("DocumentContentRootInfo")) {
    		collectBlockInfo(blockInfo, "DocumentContentRootInfo");
    	}
	}

	/**
	 * Collect header block information.
	 * 
	 * @param header the header node
	 * @param idPath the id path
	 */
	private void collectHeaderBlockInfo(Element header, String idPath) {
		for (Element blockInfo : (List<Element>)header.getChildren("DocumentHeaderBlockInfo")) {
			collectBlockInfo(blockInfo, idPath);
    	}
	}

	/**
	 * Collect document type.
	 * 
	 * @param header the header node
	 * @param idPath the id path
	 */
	private void collectDocumentType(Element header, String idPath) {
		for (Element blockInfo : (List<Element>)header.getChildren("DocumentType")) {
			addBlockId(blockInfo, idPath);
    	}
	}
	
	/**
	 * Adds the document name.
	 * 
	 * @param header the header node
	 * @param path the given path node
	 */
	private void addDocumentName(Element header, String path) {
		// The "_trans" suffix is always appended. A missing DocumentName yields "null_trans"
		// through string concatenation.
		String documentName = header.getChildText("DocumentName") + "_trans";
		ValueEntry item = new ConfigEntry("STRING",documentName, path);
		compareList.add(item);		
	}

	/**
	 * Collect block information.
	 * 
	 * @param rootInfo the root info node
	 * @param idPath the path
	 */
	private void collectBlockInfo(Element rootInfo, String idPath) {
		// All BlockIDs are added first and BlockVersion last, all under the same path.
		for (Element blockID : (List<Element>)rootInfo.getChildren("BlockID")) {
            addBlockId(blockID, idPath);
        }
		ValueEntry item = createItem(rootInfo, "INT32U","BlockVersion", idPath); 
		compareList.add(item);
	}
	
	/**
	 * Adds the block id.
	 * 
	 * @param blockID the block id node
	 * @param idPath the path
	 */
	private void addBlockId(Element blockID, String idPath) {
		ValueEntry item;
        item = createItem(blockID, "SSP_ID", "SSPIDMD5", idPath);
        compareList.add(item);
	}

    /**
     * Creates the item.
     * 
     * @param rootInfo the root info node
     * @param type the type
     * @param tag the tag name
     * @param path the path
     * @return the value entry
     */
    private ValueEntry createItem(Element rootInfo, String type, String tag, String path) {
	    // value is null when the tag is absent, and the entry is created with it as is.
	    String value = rootInfo.getChildText(tag);	
	    
	    return new ConfigEntry(type, value, path);
    }	
}
