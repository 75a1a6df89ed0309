package renretra.v1.transform;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DataFlowMapping;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Production;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import renretra.types.DataType;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converts a v1 RIO generic configuration into the current model for one channel. The id maps and
 * the JAXB objects are per-document state kept in fields, so one instance handles one document at
 * a time, with reset() called in between.
 */
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType=TransformerInfo.TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion="0", minorVersion="4", revisionNr="$Revision: 114248 $", revisionAuthor="$Author: devuser $", revisionDate="$Date: 2016-08-04 14:52:03 +0200 (Do, 04 Aug 2016) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_base/XML2BIN_RIO_GENERIC_TRANSFORM.java $")
@SupportedVersionInfo(majorSupVersion="1", lowerVersionBoundary="3",
		  upperVersionBoundary="3")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.generic.config.v1")
public class RioGenericTransform extends AbstractXmlTransform {
	
	private static final Package v1Package = ObjectFactory.class.getPackage();
	private static final Package modelPackage = com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory.class.getPackage();
	private static final String schemaPath = "../../../renretra/xsd_ssp/v1/xsd_ssp_Documents/RIO_GENERIC_CONF.xsd";
	
	private final int channel; // currently transformed channel
	
	private Map consumptionIds = null;
	private Map productionIds = null;
	
	private JAXBContext jaxbContext = null;
	private Marshaller marshaller = null;
	
	private final String basicTypesPackage = "com.dravera.ssp.xmlmodel.core.basictypes";
	private com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory factory = null;
	
	public RioGenericTransform(int majVers, int minVers, int channel, String lineName,
							   boolean strictMode) {
		super(v1Package, modelPackage, schemaPath, strictMode);
		factory = new com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory();
		this.channel = channel;
	}
	
	public RioGenericTransform(int majVers, int minVers, int channel, String lineName) {
		super(v1Package, modelPackage, schemaPath);
		factory = new com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory();
		this.channel = channel;
	}
	
	private void init() {
		try {
			jaxbContext = JAXBContext.newInstance(basicTypesPackage);
			marshaller = jaxbContext.createMarshaller();
			// In fragment mode the marshaller writes no XML declaration. The parsed DOM below does
			// not need one.
			marshaller.setProperty("jaxb.fragment", true);
		} catch(JAXBException ex) {
			throw new XML2BIN_execption("Catched JAXBException: " + ex);
		}
	}
	
	@Override
	public void transformContent(SSPDocumentType xmlDoc,
											  SSPDocumentContentType xmlContent) {
		// call init for preparing work
		init();
	
		// The document content is expected to be a v1 RioGenericConfiguration; any other type
		// fails with a ClassCastException here.
		RioGenericConfiguration ver0Doc = (RioGenericConfiguration) xmlDoc.getDocumentContent()
																   		   .getDocumentContentAny()
																   		   .getAny();

		com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration currDoc = factory.createRioGenericConfiguration();
		
		// convert all required sub types
		convertDocumentTranslations(ver0Doc, currDoc);
		// The order matters: DataFlow and DataFlowMapping must be converted before
		// resolveChannelDataFlow runs, because that step overwrites fields inside the converted
		// DataFlow and reads the id maps that convertDataFlowMapping fills.
		convertDataFlow(ver0Doc, currDoc);
		convertDataFlowMapping(ver0Doc, currDoc);
		convertCycleTimes(ver0Doc, currDoc);
		convertVwSettings(ver0Doc, currDoc);
		
		// resolve dataflow for channel
		resolveChannelDataFlow(ver0Doc, currDoc);
		
		// copy fsst of the source doc
		currDoc.setFsst(ver0Doc.getFsst());
		
		// append translated doc to documentContentType
		SSPDocumentContentAnyType dctAny = factory.createSSPDocumentContentAnyType();
		dctAny.setAny(currDoc);
		xmlContent.setDocumentContentAny(dctAny);
	}
	
	private void convertDocumentTranslations(RioGenericConfiguration sourceConfig,
											 com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetConfig) {
		com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration.DocumentTranslationList dtList = factory.createRioGenericConfigurationDocumentTranslationList();
		
		// loop through the translation list and create entries
		com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration.DocumentTranslationList documentTranslationList = sourceConfig.getDocumentTranslationList();
		List dtlEntries = documentTranslationList.getDocumentTranslation();
		List currEntries = dtList.getDocumentTranslation();
		
		for(DocumentTranslationEntry entry : (List<DocumentTranslationEntry>) dtlEntries) {
			com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry targetEntry = factory.createDocumentTranslationEntry();
			
			targetEntry.setInternalId(convertIdType(entry.getInternalId(), "InternalId"));
			targetEntry.setExternalId(convertDocRef(entry.getExternalId(), "ExternalId"));
			targetEntry.setChid(entry.getChid());
			targetEntry.setFsst(entry.getFsst());
			
			currEntries.add(targetEntry);
		}
		
		dtList.setFsst(documentTranslationList.getFsst());
		targetConfig.setDocumentTranslationList(dtList);
	}
	
	/**
	 * id only names the temporary wrapper element used for the round trip.
	 */
	private SSPIDTypeDC convertIdType(SSPIDTypeDC currId, String id) {
		return (SSPIDTypeDC) marshalRoundTrip(id, SSPIDTypeDC.class, currId);
	}
	
	private SSPDocRefDC convertDocRef(SSPDocRefDC currLink, String link) {
		return (SSPDocRefDC) marshalRoundTrip(link, SSPDocRefDC.class, currLink);
	}
	
	private void convertDataFlow(RioGenericConfiguration sourceConfig,
								 com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetConfig) {
		// get dataflow from source doc and copy it by roundtrip
		SSPDataflowBlockDC oldDataFlow = sourceConfig.getDataFlow();
		
		SSPDataflowBlockDC newDataFlow = (SSPDataflowBlockDC) marshalRoundTrip("DataFlow", SSPDataflowBlockDC.class, oldDataFlow);
		
		targetConfig.setDataFlow(newDataFlow);
	}
	
	private void convertDataFlowMapping(RioGenericConfiguration sourceConfig,
										com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetConfig) {
		// get mappings from source config
		DataFlowMapping oldMapping = sourceConfig.getDataFlowMapping();
		com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping newMapping = factory.createDataFlowMapping();

		// first do conversion of consumptions and befill list
		convertConsumptions(oldMapping, newMapping);
		
		// now do convert of productions
		convertProductions(oldMapping, newMapping);
		
		// copy fsst of the old mapping
		newMapping.setFsst(oldMapping.getFsst());
		
		targetConfig.setDataFlowMapping(newMapping);
	}
	
	private void convertConsumptions(DataFlowMapping oldMapping,
			com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping newMapping) {
		// try to retrieve consumptions from old mapping
		ConsumptionList oldList = oldMapping.getConsumptionList();
		// A missing consumption list is rejected, while an empty list is accepted and leaves
		// consumptionIds unset.
		if(oldList == null)
			throw new XML2BIN_execption("Empty element " + ConsumptionList.class.getName() + "!");
		
		List oldConsumptions = oldList.getConsumption();
		
		com.dravera.ssp.xmlmodel.rio.generic.ConsumptionList newList = factory.createConsumptionList();
		
		// consumptionIds is only replaced when the source list is non-empty. If the list is empty,
		// the field keeps its earlier value, and only reset() sets it back to null.
		if(!oldConsumptions.isEmpty()) {
			// init consumptionIds HashMap
			consumptionIds = new HashMap();
			
			List newConsumptions = newList.getConsumption();
			for(Consumption oldCons : (List<Consumption>) oldConsumptions) {
				com.dravera.ssp.xmlmodel.rio.generic.Consumption newCons = factory.createConsumption();
				
				// first make copy of external id
				SSPIDTypeDC extId = oldCons.getExternal();
				SSPIDTypeDC newExtId = (SSPIDTypeDC) marshalRoundTrip("External", SSPIDTypeDC.class, extId);
				newCons.setExternal(newExtId);
				
				// next is internal id
				SSPIDTypeDC intId = oldCons.getInternal();
				SSPIDTypeDC newIntId = (SSPIDTypeDC) marshalRoundTrip("Internal", SSPIDTypeDC.class, intId);
				newCons.setInternal(newIntId);
				
				// create length and copy values to it
				INT32UDC newLength = factory.createINT32UDC();
				newLength.setFsst(oldCons.getLength().getFsst());
				newLength.setValue(oldCons.getLength().getValue());
				
				newCons.setLength(newLength);
				newCons.setFsst(oldCons.getFsst());
				
				// add consumption entry to new list
				newConsumptions.add(newCons);
				
				// prepare map for consumption list copy task
				consumptionIds.put(intId, extId);
			}
		}
		
		newList.setFsst(oldList.getFsst());
		newMapping.setConsumptionList(newList);
	}
	
	private void convertProductions(DataFlowMapping oldMapping,
			com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping newMapping) {
		// try to retrieve productions from old mapping
		ProductionList oldList = oldMapping.getProductionList();
		if(oldList == null)
			throw new XML2BIN_execption("Empty element " + ProductionList.class.getName() + "!");
		
		List oldProductions = oldList.getProduction();
		
		com.dravera.ssp.xmlmodel.rio.generic.ProductionList newList = factory.createProductionList();
		
		if(!oldProductions.isEmpty()) {
			// init productionIds HashMap
			productionIds = new HashMap();
			
			List newProductions = newList.getProduction();
			for(Production oldProd : (List<Production>) oldProductions) {
				com.dravera.ssp.xmlmodel.rio.generic.Production newProd = factory.createProduction();
				
				// first make copy of external id
				SSPIDTypeDC extId = oldProd.getExternal();
				SSPIDTypeDC newExtId = (SSPIDTypeDC) marshalRoundTrip("External", SSPIDTypeDC.class, extId);
				newProd.setExternal(newExtId);
				
				// next is internal id
				SSPIDTypeDC intId = oldProd.getInternal();
				SSPIDTypeDC newIntId = (SSPIDTypeDC) marshalRoundTrip("Internal", SSPIDTypeDC.class, intId);
				newProd.setInternal(newIntId);
				
				// create length and copy values to it
				INT32UDC newLength = factory.createINT32UDC();
				newLength.setFsst(oldProd.getLength().getFsst());
				newLength.setValue(oldProd.getLength().getValue());
				
				newProd.setLength(newLength);
				newProd.setFsst(oldProd.getFsst());
				
				// add production entry to new list
				newProductions.add(newProd);
				
				// prepare map for production list copy task
				productionIds.put(intId, extId);
			}
		}
		
		newList.setFsst(oldList.getFsst());
		newMapping.setProductionList(newList);
	}
	
	private void convertCycleTimes(RioGenericConfiguration sourceConfig,
			   					   com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetConfig) {
		com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory factory = new com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory();
		 
		// retrieve old and new cycletime lists
		CycleTimeList tmpList = sourceConfig.getCycleTimeList();
 		com.dravera.ssp.xmlmodel.rio.generic.CycleTimeList list = factory.createCycleTimeList();
 		
 		List entries = tmpList.getCycleTimeTicker();
 		List getEntries = list.getCycleTimeTicker();
 		for(CycleTimeEntry centry : (List<CycleTimeEntry>) entries) {
 			com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry merg = factory.createCycleTimeEntry();
 			
 			// roundtrip with marshalling
 			merg.setInternalId(convertIdType(centry.getInternalId(), "InternalId"));
 			
 			// value & fsst are available
 			merg.setValue(centry.getValue());
 			merg.setFsst(centry.getFsst());

 			// done with current, collect it
 			getEntries.add(merg);
 		}
 		
 		// The fsst value is read from the source cycle time list a second time. It is the same
 		// list that tmpList refers to.
 		list.setFsst(sourceConfig.getCycleTimeList().getFsst());

 		targetConfig.setCycleTimeList(list);
	}
	
	/**
	 * Deep-copies a JAXB value by marshalling it to bytes and unmarshalling it as refClass. The
	 * result shares no objects with oldIdType, so later changes to the copy leave the source
	 * document untouched. init() must have run first, because marshaller and jaxbContext are used
	 * here.
	 */
	private Object marshalRoundTrip(String id, Class refClass, Object oldIdType) {
		Object idType = null;
		
		try {
			// The value is wrapped in a JAXBElement with an empty-namespace name so that types
			// without a root element can still be marshalled. The name only labels the wrapper;
			// unmarshalling below selects the type by refClass, not by this name.
			JAXBElement jaxbElement = new JAXBElement(new QName("", id), refClass, oldIdType);
			
			// marshall instance to buffer and create input stream for unmarshalling
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			marshaller.marshal(jaxbElement, baos);
			byte[] inputArray = baos.toByteArray();
			baos.flush();
			baos.close();
			
			ByteArrayInputStream bais = new ByteArrayInputStream(inputArray);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			
			Document document = dbf.newDocumentBuilder().parse(bais);
			
			// unmarshall into same class
			JAXBElement toUnmarshalElem = unmarshaller.unmarshal(document.getDocumentElement(), refClass);
			idType = JAXBIntrospector.getValue(toUnmarshalElem);
			
			bais.close();
		} catch(IOException ioEx) {
			throw new XML2BIN_execption("Catched IOException: " + ioEx);
		} catch(JAXBException jaxbEx) {
			throw new XML2BIN_execption("Catched JAXBException: " + jaxbEx);
		} catch(ParserConfigurationException pcEx) {
			throw new XML2BIN_execption("Catched ParserConfigurationException: " + pcEx);
		} catch(SAXException saxEx) {
			throw new XML2BIN_execption("Catched SAXException: " + saxEx);
		}
		
		// On any caught exception an XML2BIN_execption is thrown, so the conversion stops.
		return idType;
	}
	
	private void resolveChannelDataFlow(RioGenericConfiguration sourceConfig, com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration dest) {
		List chids = sourceConfig.getENTITYDATABLOCKS().getSSPCHID();
		
		// iterate through chids and look for current used chid (channel & type must match!)
		boolean success = false;
		for(int z = 0; z < chids.size(); ++z) {
			SSPDocRefContentDC.SSPCHID chid = (SSPDocRefContentDC.SSPCHID) chids.get(z);
			
			// do some type and channel checks
			if(channel == chid.getChid()) {
				// The first chid that matches both the channel and DB_CONFIG wins. A chid on the
				// same channel with any other content type is skipped.
				if(chid.getSSPContentType().getValue() == ContentType.DB_CONFIG) {
					Object obj = chid.getAnyContent().getAny();
					if(obj != null) {
						// The any-content must be a JAXBElement that wraps an SSPDataflowBlockDC.
						// Any other element type fails at this cast before the instanceof check
						// runs.
						JAXBElement curConsElem = (JAXBElement) obj;
						
						// into the rabbit hole
						Object docContent = curConsElem.getValue();
						if(!(docContent instanceof SSPDataflowBlockDC)) {
							throw new XML2BIN_execption("No instance of dataflowblock found!");
						}
						
						// we have now SSPDataflowBlockDC -> convert it
						SSPDataflowBlockDC configData = (SSPDataflowBlockDC) docContent;
						copyDataFlowBlock(configData, dest.getDataFlow());
					} else {
						throw new XML2BIN_execption("Empty dataflow block found for channel: " + channel);
					}
					
					// set success indicator to true and break the loop
					success = true;
					break;
				}
			}
		}
		
		// did we succeed?
		if(!success) {
			throw new XML2BIN_execption("Resolving of chids during rio generic transforming doesn't match!");
		}
	}
	
	private void copyDataFlowBlock(SSPDataflowBlockDC src, SSPDataflowBlockDC dest) {
		// Alignment, endianness and fsst are written before the list presence checks below. If
		// those checks throw, dest has already been partly changed.
		dest.setAlignment(src.getAlignment());
		dest.setEndianes(src.getEndianes());
		dest.setFsst(src.getFsst());

		// copy over consumptions & productions
		if((src.getConsumptionList() != null && dest.getConsumptionList() != null))
			copyConsumptionList(src.getConsumptionList(), dest.getConsumptionList());
		if((src.getProductionList() != null && dest.getProductionList() != null))
			copyProductionList(src.getProductionList(), dest.getProductionList());
		
		// check for consumption differences
		if((src.getConsumptionList() != null && dest.getConsumptionList() == null) ||
		   (src.getConsumptionList() == null && dest.getConsumptionList() != null)) {
			throw new XML2BIN_execption("One of consumption lists is missing for resolving");
		}
		
		// check for production differences
		if((src.getProductionList() != null && dest.getProductionList() == null) ||
		   (src.getProductionList() == null && dest.getProductionList() != null)) {
			throw new XML2BIN_execption("One of production lists is missing for resolving");
		}
	}
	
	private void copyConsumptionList(SSPConsumptionListDC src, SSPConsumptionListDC dest) {
		// check for valid lists
		if(src.getConsumption().isEmpty() || dest.getConsumption().isEmpty()) {
			// is it both empty? then return without work, else throw exception
			if(src.getConsumption().isEmpty() && dest.getConsumption().isEmpty())
				return;
			else
				throw new XML2BIN_execption("One of consumption lists is empty!");
		}

		// check for available id mapping of consumptions
		if(consumptionIds == null || consumptionIds.isEmpty()) {
			// Reached only when both lists are non-empty, so an empty map here means the mapping
			// had no consumptions while the channel block has some.
			throw new XML2BIN_execption("No id mapping for consumption found!");
		}
		
		// check for same list size in both
		List srcList = src.getConsumption();
		List destList = dest.getConsumption();
		if(srcList.size() != destList.size())
			throw new XML2BIN_execption("Consumption list sizes are unequal!");
		
		Set keys = consumptionIds.keySet();
		// The map holds one key per distinct internal id object. Its size must equal the src list
		// size, so every src consumption is reached exactly once by the key loop below.
		if(srcList.size() != keys.size())
			throw new XML2BIN_execption("Consumption list size is unequal to id keyset size!");

		// resolve given consumption order for src / dest
		int z = 0, i = 0;
		boolean srcSuccess = false, destSuccess = false;
		// Each map entry pairs an internal id with an external id. The internal name selects the
		// consumption in src (the channel's block), and the external name selects the consumption
		// in dest (the converted DataFlow). Names are compared after trim(). Every key must find
		// both sides, or an exception is thrown.
		for(SSPIDTypeDC id : (Set<SSPIDTypeDC>) keys) {
			String _id = id.getSSPIDName().getValue().trim();
			String mid = ((SSPIDTypeDC) consumptionIds.get(id)).getSSPIDName().getValue().trim();

			// look for matching consumptions from src list
			srcSuccess = false;
			for(SSPConsumptionDC cons : (List<SSPConsumptionDC>) srcList) {
				if(cons.getTConsumptionID().getSSPIDName().getValue().trim().compareTo(_id) == 0) {
					destSuccess = false;
					// found, now find according consumption in dest list
					for(SSPConsumptionDC destCons : (List<SSPConsumptionDC>) destList) {
						if(destCons.getTConsumptionID().getSSPIDName().getValue().trim().compareTo(mid) == 0) {
							copyConsumption(cons, destCons);
							destSuccess = true;
							break;
						}
					}

					// check destSuccess for poss. exception
					if(!destSuccess) {
						throw new XML2BIN_execption("No consumption found with external name: " + mid);
					}
					
					// check success and break from iter
					srcSuccess = true;
					break;
				}
			}
			if(!srcSuccess) {
				throw new XML2BIN_execption("No consumption found with internal name: " + _id);
			}
		}
	}
	
	private void copyConsumption(SSPConsumptionDC src, SSPConsumptionDC dest) {
		// copy over dataflowblock information
		INT32UDC length = createInt32Udc(src.getLength().getFsst(), src.getLength().getValue());
		dest.setLength(length);
		
		SSPConsumptionDC.ListOfElements srcListOfElems = src.getListOfElements();
		SSPConsumptionDC.ListOfElements destListOfElems = dest.getListOfElements();
		
		List srcElems = srcListOfElems.getElement();
		List destElems = destListOfElems.getElement();
		
		// check some crucial ids and unset them
		if(destListOfElems.getId() != null)
			destListOfElems.setId(null);
		
		// The dest list id and the algorithm idref are cleared whenever they are set, before any
		// element is copied.
		if(dest.getTConsumptionID().getSSPIDAlgorithm().getIdref() != null)
			dest.getTConsumptionID().getSSPIDAlgorithm().setIdref(null);
		
		// check for same list size in both
		if(srcElems.size() != destElems.size())
			throw new XML2BIN_execption("Src list and Dest list sizes are unequal!");

		// create map out of source list for mapping them int. order again
		Map orderMap = new HashMap();
		// Source elements are keyed by index text followed by the type name. For example, index 3
		// with type name ABC gives key "3ABC". Two src elements with the same index and type share
		// a key, so the size check after this loop fails when src holds such duplicates.
		for(SSPConsumptionDC.ListOfElements.Element elem : (List<SSPConsumptionDC.ListOfElements.Element>) srcElems) {
			String elemIndex = Long.toString(elem.getIndex().getValue());
			String elemType = elem.getType().getValue().name();
			
			orderMap.put(elemIndex + elemType, elem);
		}

		// check map for same map size
		if(orderMap.size() != destElems.size())
			throw new XML2BIN_execption("Mapping for consumption src list failed!");
		
		// finally copy values
		for(SSPConsumptionDC.ListOfElements.Element elem : (List<SSPConsumptionDC.ListOfElements.Element>) destElems) {
			// elemIndex + elemType concatenates the long as decimal text, so the lookup key has
			// the same form as Long.toString used for the src keys.
			long elemIndex = elem.getIndex().getValue();
			String elemType = elem.getType().getValue().name();
			// look up the matching source element
			
			SSPConsumptionDC.ListOfElements.Element orElem = (SSPConsumptionDC.ListOfElements.Element) orderMap.get(elemIndex + elemType);
			// Every dest element needs a src element with the same index and type. The earlier
			// size checks do not guarantee this.
			if(orElem == null)
				throw new XML2BIN_execption("Could not find consumption element at index: " + elemIndex + 
											" wiht type: " + elemType);
			
			// copy over bit offset and offset fields
			elem.setBitOffset(createInt32Udc(orElem.getBitOffset().getFsst(), orElem.getBitOffset().getValue()));
			elem.setOffset(createInt32Udc(orElem.getOffset().getFsst(), orElem.getOffset().getValue()));
			
			// fine now for size, which can be null if no size is given
			INT32UDC size = null;
			// With no size in the source element, the size comes from the DataType whose name
			// equals the element's type name. The fsst value is taken from the dest element.
			if(orElem.getSize() == null) {
				size = factory.createINT32UDC();
				size.setFsst(elem.getFsst());
				// if no size is given, take given dataType to get correct size
				size.setValue(DataType.valueOf(orElem.getType().getValue().name()).getSize());
			} else {
				size = createInt32Udc(orElem.getSize().getFsst(), orElem.getSize().getValue());
			}
			elem.setSize(size);
			
			// finally, if a number of elements is given, copy it to dest if it is greater 1
			if(orElem.getNumberOfElements() != null && orElem.getNumberOfElements().getValue() > 1)
				elem.setNumberOfElements(orElem.getNumberOfElements());
		}
	}
	
	/**
	 * Mirrors copyConsumptionList, using productionIds and the production lists. Two empty lists
	 * are accepted, but exactly one empty list throws.
	 */
	private void copyProductionList(SSPProductionListDC src, SSPProductionListDC dest) {
		// check for valid lists
		if(src.getProduction().isEmpty() || dest.getProduction().isEmpty()) {
			// is it both empty? then return without work, else throw exception
			if(src.getProduction().isEmpty() && dest.getProduction().isEmpty())
				return;
			else
				throw new XML2BIN_execption("One of production lists is empty!");
		}

		// check for available id mapping of productions
		if(productionIds == null || productionIds.isEmpty()) {
			throw new XML2BIN_execption("No id mapping for production found!");
		}
		
		// check for same list size in both
		List srcList = src.getProduction();
		List destList = dest.getProduction();
		if(srcList.size() != destList.size())
			throw new XML2BIN_execption("Production list sizes are unequal!");
		
		Set keys = productionIds.keySet();
		if(srcList.size() != keys.size())
			throw new XML2BIN_execption("Production list size is unequal to id keyset size!");

		// resolve given production order for src / dest
		int z = 0, i = 0;
		boolean srcSuccess = false, destSuccess = false;
		for(SSPIDTypeDC id : (Set<SSPIDTypeDC>) keys) {
			String _id = id.getSSPIDName().getValue().trim();
			String mid = ((SSPIDTypeDC) productionIds.get(id)).getSSPIDName().getValue().trim();

			// look for matching productions from src list
			srcSuccess = false;
			for(SSPProductionDC prod : (List<SSPProductionDC>) srcList) {
				if(prod.getTProductionID().getSSPIDName().getValue().trim().compareTo(_id) == 0) {
					destSuccess = false;
					// found, now find according production in dest list
					for(SSPProductionDC destProd : (List<SSPProductionDC>) destList) {
						if(destProd.getTProductionID().getSSPIDName().getValue().trim().compareTo(mid) == 0) {
							copyProduction(prod, destProd);
							destSuccess = true;
							break;
						}
					}

					// check destSuccess for poss. exception
					if(!destSuccess) {
						throw new XML2BIN_execption("No production found with external name: " + mid);
					}
					
					// check success and break from iter
					srcSuccess = true;
					break;
				}
			}
			if(!srcSuccess) {
				throw new XML2BIN_execption("No production found with internal name: " + _id);
			}
		}
	}
	
	/**
	 * Mirrors copyConsumption: length, offsets, size and element count come from src, matched by
	 * index and type.
	 */
	private void copyProduction(SSPProductionDC src, SSPProductionDC dest) {
		// copy over dataflowblock information
		INT32UDC length = createInt32Udc(src.getLength().getFsst(), src.getLength().getValue());
		dest.setLength(length);
		
		SSPProductionDC.ListOfElements srcListOfElems = src.getListOfElements();
		SSPProductionDC.ListOfElements destListOfElems = dest.getListOfElements();
		
		List srcElems = srcListOfElems.getElement();
		List destElems = destListOfElems.getElement();
		
		// check some crucial ids and unset them
		if(destListOfElems.getId() != null)
			destListOfElems.setId(null);
		
		if(dest.getTProductionID().getSSPIDAlgorithm().getIdref() != null)
			dest.getTProductionID().getSSPIDAlgorithm().setIdref(null);
		
		// check for same list size in both
		if(srcElems.size() != destElems.size())
			throw new XML2BIN_execption("Src list and Dest list sizes are unequal!");

		// create map out of source list for mapping them int. order again
		Map orderMap = new HashMap();
		for(SSPProductionDC.ListOfElements.Element elem : (List<SSPProductionDC.ListOfElements.Element>) srcElems) {
			String elemIndex = Long.toString(elem.getIndex().getValue());
			String elemType = elem.getType().getValue().name();
			
			orderMap.put(elemIndex + elemType, elem);
		}

		// check map for same map size
		if(orderMap.size() != destElems.size())
			throw new XML2BIN_execption("Mapping for production src list failed!");
		
		// finally copy values
		for(SSPProductionDC.ListOfElements.Element elem : (List<SSPProductionDC.ListOfElements.Element>) destElems) {
			long elemIndex = elem.getIndex().getValue();
			String elemType = elem.getType().getValue().name();
			// look up the matching source element
			
			SSPProductionDC.ListOfElements.Element orElem = (SSPProductionDC.ListOfElements.Element) orderMap.get(elemIndex + elemType);
			if(orElem == null)
				throw new XML2BIN_execption("Could not find production element at index: " + elemIndex + 
					" wiht type: " + elemType);
				
				// copy over bit offset and offset fields
				elem.setBitOffset(createInt32Udc(orElem.getBitOffset().getFsst(), orElem.getBitOffset().getValue()));
				elem.setOffset(createInt32Udc(orElem.getOffset().getFsst(), orElem.getOffset().getValue()));
				
				// fine now for size, which can be null if no size is given
				INT32UDC size = null;
				if(orElem.getSize() == null) {
					size = factory.createINT32UDC();
					size.setFsst(elem.getFsst());
					// if no size is given, take given dataType to get correct size
					size.setValue(DataType.valueOf(orElem.getType().getValue().name()).getSize());
				} else {
					size = createInt32Udc(orElem.getSize().getFsst(), orElem.getSize().getValue());
				}
				elem.setSize(size);
				
				// finally, if a number of elements is given, copy it to dest if it is greater 1
				if(orElem.getNumberOfElements() != null && orElem.getNumberOfElements().getValue() > 1)
					elem.setNumberOfElements(orElem.getNumberOfElements());
		}
	}
	
	/**
	 * secName is stored as the fsst value of the new INT32UDC.
	 */
	private INT32UDC createInt32Udc(String secName, long value) {
		INT32UDC nInt = factory.createINT32UDC();
		nInt.setFsst(secName);
		nInt.setValue(value);
		
		return nInt;
	}
	
	/**
	 * VWenable is copied field by field, while the document link is deep-copied by round trip.
	 */
	private void convertVwSettings(RioGenericConfiguration sourceConfig,
								   com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetConfig) {
		// put some vw settings together
		INT32UST vwEnable = factory.createINT32UST();
		vwEnable.setFsst(sourceConfig.getVWenable().getFsst());
		vwEnable.setValue(sourceConfig.getVWenable().getValue());
		targetConfig.setVWenable(vwEnable);

		// do some simple roundtrip copy
		SSPDocRefDC newVwLink = (SSPDocRefDC) marshalRoundTrip("VWDocLink", SSPDocRefDC.class, sourceConfig.getVWDocLink());
		targetConfig.setVWDocLink(newVwLink);
	}

	@Override
	public IXMLTransform findTransform() {
		return this;
	}
	
	@Override
	public void reset() {
		// Setting both maps to null makes the next document's copy step fail unless its own
		// mapping fills them again.
		if(consumptionIds != null)
			consumptionIds.clear();
		consumptionIds = null;
		
		if(productionIds != null)
			productionIds.clear();
		productionIds = null;
	}
}
