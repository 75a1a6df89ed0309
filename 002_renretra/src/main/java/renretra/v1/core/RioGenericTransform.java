/*
 * Converts a v1 RIO generic configuration document into the target RioGenericConfiguration model
 * and attaches the result as the content of an output document. transformContent runs the steps in
 * a fixed order: copy the document translations, the data flow, the data flow mapping, the cycle
 * times and the VW settings, then merge the selected channel's data flow block into the copied
 * data flow. Structured values from the basic types package are copied by marshalling them to an
 * XML fragment and unmarshalling that fragment again. convertConsumptions and convertProductions
 * record internal-to-external id pairs in instance maps, which the later merge step uses to pair
 * entries. reset() drops those maps between documents.
 */
package renretra.v1.core;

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
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DataFlowMapping;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Production;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import renretra.dataflow3.IecDataType;
import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations mark the class as an entry-point transformer of type TRANS2CONV for the
 * rio.generic.config.v1 document type and declare its own version values and its supported version
 * values.
 */
@UsageInfo( usage = Use.ENTRYPOINT  )
@TransformerInfo(
   TransformerClassType = TransformerType.TRANS2CONV
)
@OwnVersionInfo ( 
	majorVersion = "0", 
	minorVersion = "4", 
	revisionNr = "$Revision: 89219 $", 
	revisionAuthor = "$Author: jdoe $", 
	revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", 
	revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_base/XML2BIN_RIO_GENERIC_TRANSFORM.java $"
)
@SupportedVersionInfo ( 
	majorSupVersion = "1",
	lowerVersionBoundary = "3", 
	upperVersionBoundary = "3" 
)
@DocumentTypeInfo (
      documentType = "ssp.platform.sw_domain::rio.generic.config.v1"
)
public class RioGenericTransform extends AbstractXmlTransform {

    // These are the packages of the v1 source ObjectFactory and the target ObjectFactory, handed
    // to the superclass constructor in that order.
    private final static  Package v1Package   = com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory.class.getPackage();
    private final static  Package rioPackage  = com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory.class.getPackage();
    
    
    // Relative path to the RIO generic configuration XSD, passed to the superclass constructor
    // together with the two packages.
    private final static  String  schemaPath = 
            "../../../renretra/xsd_ssp/v1/xsd_ssp_Documents/RIO_GENERIC_CONF.xsd";
    
    // Channel number fixed at construction. resolveDataFlowBlock merges only the ENTITYDATABLOCKS
    // entry whose chid equals this value and whose content type is DB_CONFIG.
    private final int channel; 
    
    // Maps each consumption's internal id to its external id. convertConsumptions fills it and
    // mergeConsumptionList reads it. A new map is created only for a non-empty source list, so
    // after an empty list it stays null or keeps earlier contents until reset() nulls it.
    private Map                  consumptionIds = null;
    // The same pairing for productions, filled by convertProductions and read by
    // mergeProductionList, with the same null and reset behaviour.
    private Map                  productionIds  = null;
    // Context and marshaller for the basic types package, rebuilt by init() at the start of every
    // transformContent call. roundTrip uses both, so no copy can run before init().
    private JAXBContext        jaxbContext = null;
    private Marshaller         marshaller  = null;
    // JAXB context path for init(). SSPIDTypeDC, SSPDocRefDC and SSPDataflowBlockDC, the classes
    // that roundTrip copies, all come from this package.
    private final String       basicTypesPackage  = "com.dravera.ssp.xmlmodel.core.basictypes";
    private Comparator         comparator  = null;     
    // Factory for the target model objects, created once per instance and shared by every
    // conversion and merge step.
    private com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory factory = new com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory();
    
    
    // Of the arguments, only channel is kept in this class. The log flag goes to the superclass
    // together with the packages and the schema path.
    public RioGenericTransform( int major, int minor, int channel, String outArgs, boolean log ) {
        super(v1Package, rioPackage, schemaPath, log);
        this.channel = channel; 
    }

    // Same as the other constructor, without the log flag.
    public RioGenericTransform( int major, int minor, int channel, String outArgs ) {
        super(v1Package, rioPackage,  schemaPath );
        this.channel = channel; 
    }
    
    // Creates a fresh JAXB context and marshaller on each call. JAXB_FRAGMENT makes the marshaller
    // leave out document-level output such as the XML declaration. A JAXBException is rethrown as
    // XML2BIN_execption, which ends the transformation. The comparator is created here as well.
    private void init () {
    	try {
            jaxbContext = JAXBContext.newInstance( basicTypesPackage );
            marshaller  = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		} catch (JAXBException e) {
			throw new XML2BIN_execption("Catched JAXBException: " + e);
		}
    	comparator = new ElementIndexComparator(this);
    }
    
	// Builds the target configuration from the source content and stores it as the any-content of
	// class_specific_content. init() must run first because every converter relies on roundTrip.
	// An exception from any step is thrown before the content is attached, so
	// class_specific_content is left as it was.
	@Override
	public void transformContent(SSPDocumentType class_specific_doc,SSPDocumentContentType class_specific_content) {
		init();
		
        // The source any-content must already hold an unmarshalled v1 RioGenericConfiguration. Any
        // other type fails this cast with ClassCastException.
        RioGenericConfiguration inputDoc = (RioGenericConfiguration)
            class_specific_doc.getDocumentContent().getDocumentContentAny().getAny();

        com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf = factory
                .createRioGenericConfiguration();
        
        convertDocumentTranslations(inputDoc, targetRioGenConf);
        convertDataFlow(inputDoc, targetRioGenConf);
        convertDataFlowMapping(inputDoc, targetRioGenConf);
        convertCycleTimes(inputDoc, targetRioGenConf);
        convertVWSettings(inputDoc, targetRioGenConf);
        // This step runs after the converters because it overwrites fields of the data flow copied
        // by convertDataFlow. It also needs the id maps that convertDataFlowMapping has just
        // rebuilt.
        resolveDataFlowBlock(inputDoc,targetRioGenConf);
        targetRioGenConf.setFsst(inputDoc.getFsst());
        // The finished configuration is wrapped in an any-content holder, the same form in which
        // the source content was read.
        SSPDocumentContentAnyType docAnyType = factory.createSSPDocumentContentAnyType();
        docAnyType.setAny(targetRioGenConf);
        class_specific_content.setDocumentContentAny(docAnyType);
	}
	
	// Copies every document translation entry in source order. Internal and external ids are
	// deep-copied through roundTrip under the element names InternalId and ExternalId. Chid and
	// fsst are set straight from the source getters. An empty source list yields an empty target
	// list that still carries the source fsst.
	private void convertDocumentTranslations(RioGenericConfiguration inputDoc, 
			com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf) {
        
        com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration.DocumentTranslationList targetDocTranslations = factory
            .createRioGenericConfigurationDocumentTranslationList();
        RioGenericConfiguration.DocumentTranslationList sourceDocTranslations = inputDoc.getDocumentTranslationList();
	    
        List srcInternalIds = sourceDocTranslations.getDocumentTranslation();
        // Entries are added to the list returned by the target's getter and no setter is called,
        // so the target relies on that list being its own.
        List tgtInternalIds = targetDocTranslations.getDocumentTranslation();
        Iterator iter = srcInternalIds.iterator();
        DocumentTranslationEntry srcDocTranslationEntry = null;
        com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry tgtDocTranslationEntry = null;
        while (iter.hasNext()){
            srcDocTranslationEntry = (DocumentTranslationEntry)iter.next();
        
            tgtDocTranslationEntry = factory.createDocumentTranslationEntry();
            tgtDocTranslationEntry.setInternalId(
        		copyIdType(srcDocTranslationEntry.getInternalId(), 
        				"InternalId")
            );
            
            tgtDocTranslationEntry.setExternalId(
            		copyDocRef(srcDocTranslationEntry.getExternalId(), 
                    				"ExternalId")); 
            
            tgtDocTranslationEntry.setChid(srcDocTranslationEntry.getChid());
            tgtDocTranslationEntry.setFsst(srcDocTranslationEntry.getFsst());
        
            tgtInternalIds.add(tgtDocTranslationEntry);
        }
        
        // Set after the loop, so the target holder is attached even when no entries were copied.
        targetDocTranslations.setFsst(sourceDocTranslations.getFsst());
        targetRioGenConf.setDocumentTranslationList(targetDocTranslations);
        
        
	}

	
    // Returns a separate copy of an SSPIDTypeDC by marshalling it under elementName and
    // unmarshalling it back. The element name only labels the temporary XML and is not kept in the
    // result.
    private SSPIDTypeDC copyIdType (SSPIDTypeDC inputIdType, String elementName){
	
        SSPIDTypeDC        result;
        result = (SSPIDTypeDC)roundTrip(elementName, SSPIDTypeDC.class, inputIdType);
        return result;
        
    }
    

	// The same deep copy, for a document reference.
	private SSPDocRefDC copyDocRef ( SSPDocRefDC inputDocRef, String elementName ){
	
		SSPDocRefDC result;
		result = (SSPDocRefDC) roundTrip(elementName, SSPDocRefDC.class, inputDocRef);
		return result;
		
	}


	// Deep-copies the whole data flow block. mergeDataFlowBlock later updates this copy, not the
	// source, so the input document keeps its original values.
	private void convertDataFlow(RioGenericConfiguration inputDoc,
			com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf) {
		
	
	    SSPDataflowBlockDC sourceDataFlow  = inputDoc.getDataFlow(); 
	    SSPDataflowBlockDC targetDataFlow = (SSPDataflowBlockDC)roundTrip( 
	        "DataFlow",
	        SSPDataflowBlockDC.class,
	        sourceDataFlow);
	    targetRioGenConf.setDataFlow(targetDataFlow);
	    
		
	}

	// Builds the target mapping from the consumption and production lists and the source fsst.
	// Both lists must be present, or the called converters throw. As a side effect, the converters
	// rebuild the id maps that the merge step reads later.
	private void convertDataFlowMapping(RioGenericConfiguration inputDoc, 
			com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf) {
        
        DataFlowMapping sourceDataFlowMapping = inputDoc.getDataFlowMapping();
        com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping targetDataFlowMapping =
        	factory.createDataFlowMapping();
        
        convertConsumptions(sourceDataFlowMapping, targetDataFlowMapping);
        convertProductions(sourceDataFlowMapping, targetDataFlowMapping);
        targetDataFlowMapping.setFsst(sourceDataFlowMapping.getFsst());
		targetRioGenConf.setDataFlowMapping(targetDataFlowMapping);
		
	} 
		
	
	
	// Copies every consumption. External and internal ids are deep-copied, length is rebuilt as a
	// new INT32UDC from its fsst and value, and fsst is set directly. A missing list throws. An
	// empty list gives an empty target list and leaves consumptionIds untouched.
	private void convertConsumptions(DataFlowMapping sourceDataFlowMapping, 
			com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping targetDataFlowMapping) {
        
        
        ConsumptionList sourceConsumptionList = 
        	sourceDataFlowMapping.getConsumptionList();
        
        if ( sourceConsumptionList != null ) {
            List consumptions = sourceConsumptionList.getConsumption();
            com.dravera.ssp.xmlmodel.rio.generic.ConsumptionList 
                targetConsumptionList = factory.createConsumptionList();
    
            if ( !consumptions.isEmpty() ){
            	// A new map for each document that has consumptions, so pairs from a previous
            	// document are not carried over.
            	consumptionIds  = new HashMap();
                List targetConsumptionIds = targetConsumptionList.getConsumption();
                ListIterator iter = consumptions.listIterator();
                Consumption consumption;
                com.dravera.ssp.xmlmodel.rio.generic.Consumption 
                targetConsumption;
                SSPIDTypeDC externalId, internalId;
                INT32UDC length;
                
                // If two consumptions have internal ids that the map treats as equal, the later
                // external id replaces the earlier one and the key set shrinks.
                // mergeConsumptionList then rejects this through its size check.
                while ( iter.hasNext() ){
                	consumption = (Consumption) iter.next();
                    targetConsumption = factory.createConsumption();
                    externalId = consumption.getExternal();
                    targetConsumption.setExternal( (SSPIDTypeDC) roundTrip("External", SSPIDTypeDC.class,
                    		externalId));
                    // The map keeps the source id objects as keys, not the copies set on the
                    // target. mergeConsumptionList only reads their SSPIDName values.
                    internalId  = consumption.getInternal();
                    targetConsumption.setInternal( (SSPIDTypeDC) roundTrip("Internal", SSPIDTypeDC.class,
                    		internalId) );
                    length = factory.createINT32UDC();
                    length.setFsst(consumption.getLength().getFsst());
                    length.setValue(consumption.getLength().getValue());
                    targetConsumption.setLength(length);
                    targetConsumption.setFsst(consumption.getFsst());
                    targetConsumptionIds.add(targetConsumption);
                    
                    //mapping with internal ids as keys and external ids as values,
                    //used when merging internal and external consumption lists
                    consumptionIds.put(internalId, externalId);
                }
            }
            
            targetConsumptionList.setFsst(sourceConsumptionList.getFsst());
            targetDataFlowMapping.setConsumptionList(targetConsumptionList);
        }
        else {
        	throw new XML2BIN_execption("Empty element " + 
        		ConsumptionList.class.getName() + "!");
        }
	}	
	
	
	// Mirror of convertConsumptions for productions: the same copying, the same exception on a
	// missing list, and productionIds filled the same way.
	private void convertProductions(DataFlowMapping sourceDataFlowMapping, 
								com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping targetDataFlowMapping) {
        
        ProductionList sourceProductionList = 
            sourceDataFlowMapping.getProductionList();
            
        if ( sourceProductionList != null ) {   
            List productions = sourceProductionList.getProduction();
            com.dravera.ssp.xmlmodel.rio.generic.ProductionList 
                targetProductionList = factory.createProductionList();
    
            if ( !productions.isEmpty() ){
            	// Replaced with a new map only when this document has productions.
            	productionIds  = new HashMap();
                List targetProductionIds = targetProductionList.getProduction();
                ListIterator iter = productions.listIterator();
                Production production;
                com.dravera.ssp.xmlmodel.rio.generic.Production 
                targetProduction;
                SSPIDTypeDC externalId, internalId;
                INT32UDC length;
                
                while ( iter.hasNext() ){
                    production = (Production) iter.next();
                    targetProduction = factory.createProduction();
                    externalId = production.getExternal();
                    targetProduction.setExternal( (SSPIDTypeDC) roundTrip("External", SSPIDTypeDC.class,
                    		externalId));
                    internalId  = production.getInternal();
                    targetProduction.setInternal( (SSPIDTypeDC) roundTrip("Internal", SSPIDTypeDC.class,
                    		internalId) );
                    length = factory.createINT32UDC();
                    length.setFsst(production.getLength().getFsst());
                    length.setValue(production.getLength().getValue());
                    targetProduction.setLength(length);
                    targetProduction.setFsst(production.getFsst());
                    targetProductionIds.add(targetProduction);
                    
                    //mapping with internal ids as keys and external ids as values,
                    //used when merging internal and external production lists
                    productionIds.put(internalId, externalId);
                }
            }
            
            targetProductionList.setFsst(sourceProductionList.getFsst());
            targetDataFlowMapping.setProductionList(targetProductionList);
        }
        else {
            throw new XML2BIN_execption("Empty element " + 
            		ProductionList.class.getName() + "!");
        }
	}	
	
		
	
	// Copies each cycle time ticker entry: the internal id by deep copy, value and fsst directly.
	// A separate ObjectFactory of the same class as the factory field builds the target objects.
	// The source cycle time list must be present, because it is dereferenced without a check.
	private void convertCycleTimes(RioGenericConfiguration inputDoc,com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf) {
        
    	    com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory genericFactory =
    	        new com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory();
	        CycleTimeList sourceCycleTimeList = inputDoc.getCycleTimeList();
	        com.dravera.ssp.xmlmodel.rio.generic.CycleTimeList 
	            targetCycleTimeList = genericFactory.createCycleTimeList();
	
	        List srcCycleTimeEntries = sourceCycleTimeList.getCycleTimeTicker();
	        List dstCycleTimeList    = targetCycleTimeList.getCycleTimeTicker();
	        Iterator iter = srcCycleTimeEntries.iterator();
	        CycleTimeEntry                           srcEntry = null;
	        com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry tgtEntry = null;
	        while (iter.hasNext()){
	            srcEntry = (CycleTimeEntry)iter.next();
	        
	            tgtEntry = genericFactory.createCycleTimeEntry();
	            tgtEntry.setInternalId(
	        		copyIdType(srcEntry.getInternalId(), 
	        				"InternalId")
	            );
	            
	            tgtEntry.setValue(srcEntry.getValue());
	            tgtEntry.setFsst (srcEntry.getFsst());
	        
	            dstCycleTimeList.add(tgtEntry);
	        }
	        
	        targetCycleTimeList.setFsst(inputDoc.getCycleTimeList().getFsst());
	        targetRioGenConf.setCycleTimeList(targetCycleTimeList);
	}
	
	
	//copies a JAXB object by marshalling it as a fragment and unmarshalling it again
	private Object roundTrip(String elementName, Class clazz, Object obj ) { 
		
		// If marshalling, parsing or unmarshalling fails, the exception is rethrown as
		// XML2BIN_execption.
		Object jaxBObject = null;
	  try {
		ByteArrayOutputStream osSrcElement    = new ByteArrayOutputStream();
		// Wrapping the value in a JAXBElement gives it an element name in no namespace, so it can
		// be marshalled as a standalone element with clazz as the declared type.
		marshaller.marshal( new JAXBElement( new QName("" ,elementName), clazz,obj),osSrcElement);
		// The bytes are taken before flush and close. For a ByteArrayOutputStream both of those
		// calls do nothing, so their order has no effect.
		byte[] fragmentBytes  =  osSrcElement.toByteArray();
        osSrcElement.flush();
        osSrcElement.close();
	
        ByteArrayInputStream bis = new ByteArrayInputStream(fragmentBytes);  
      
        // A new unmarshaller and a namespace-aware DOM parser are created on every call. Namespace
        // awareness keeps the parsed element's namespace information intact for the JAXB binding.
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
       
        Document           doc   = db.parse(bis);
        Element element = doc.getDocumentElement();
         // unmarshal(Node, Class) binds the root element to clazz whatever its name and returns a
         // JAXBElement. JAXBIntrospector.getValue unwraps it to the bound object, a new instance
         // built from the XML rather than from obj.
         jaxBObject = JAXBIntrospector.getValue(unmarshaller.unmarshal(element
        	      , clazz));
        bis.close();
        
    } catch (IOException e) {
        throw new XML2BIN_execption("Catched IOException: " + e);
    } catch (JAXBException e) {
        throw new XML2BIN_execption("Catched JAXBException: " + e);
    } catch (ParserConfigurationException e) {
       throw new XML2BIN_execption("Catched ParserConfigurationException: " + e);
    } catch (SAXException e) {
        throw new XML2BIN_execption("Catched SAXException: " + e);
    }
		
		return  jaxBObject;
	
	}
	
	
    // Searches ENTITYDATABLOCKS for the first entry whose chid equals channel and whose content
    // type is DB_CONFIG, then merges its data flow block into the target data flow. It throws when
    // no such entry exists, when the entry's content is empty, or when that content is not an
    // SSPDataflowBlockDC. Example: with channel 2 and entries (chid 2, another type) followed by
    // (chid 2, DB_CONFIG), the first entry is skipped, the second is merged and the loop stops.
    private void resolveDataFlowBlock(RioGenericConfiguration inputDoc,
	      com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf) {
		
		  List chids =  inputDoc.getENTITYDATABLOCKS().getSSPCHID();
	      int i = 0, size = chids.size();
	      SSPDocRefContentDC.SSPCHID chid;
	      boolean chidFound = false;
	      for ( i = 0; i < size; i++){
	       chid = (SSPDocRefContentDC.SSPCHID)chids.get(i);
	         if (channel == chid.getChid() ){
	        	if ( chid.getSSPContentType().getValue() == ContentType.DB_CONFIG ){
	        		chidFound = true;
	        		
	        		// The any-content is expected to be a JAXBElement that wraps the block. Any
	        		// other object fails this cast with ClassCastException.
	        		JAXBElement dfBlockContent  = (JAXBElement)chid.getAnyContent().getAny();
	        		if ( dfBlockContent == null){
	        			throw new XML2BIN_execption("Empty dataflow block found for channel: " + channel);
	        		}
	        		else{	
		        		JAXBElement dfbElement = dfBlockContent;
		        		if ( dfbElement == null ){
	        				throw new XML2BIN_execption("Empty jaxb dataflow block found for channel: " + channel);
		        		}
		        		Object dfbJaxbObject = dfbElement.getValue(); 
						if ( dfbJaxbObject instanceof SSPDataflowBlockDC){
		    				// Merges into the data flow copied by convertDataFlow, so that step
		    				// must already have run. The break ends the search after the first
		    				// match.
		    				mergeDataFlowBlock ((SSPDataflowBlockDC)dfbJaxbObject, targetRioGenConf.getDataFlow());
	    					break;
						} 
						else{
	    					throw new XML2BIN_execption("No instance of dataflowblock found!");
						}   
	        		}
				}
	         } 
	      }
		
	      // chidFound is set as soon as a matching DB_CONFIG entry is reached. So this exception
	      // only covers the case where no entry matched both the channel and the content type.
	      if ( !chidFound  ){
	    	  throw new XML2BIN_execption("Resolving of chids during rio generic transforming doesn't match!");
	      }
    }
	
	
    // Copies alignment, endianness and fsst from the channel's block onto the target data flow. It
    // then merges the consumption lists and the production lists, each only when both sides have
    // that list. The presence checks run after the merges. If exactly one side lacks a list, the
    // exception is thrown after the other list may already have been merged into the target.
    private void mergeDataFlowBlock( SSPDataflowBlockDC internalDFB, SSPDataflowBlockDC externalDFB ){
      
	    externalDFB.setAlignment(internalDFB.getAlignment());
        
        externalDFB.setEndianes(internalDFB.getEndianes());

	    externalDFB.setFsst(internalDFB.getFsst());
	    
	    // Both lists missing is accepted. Exactly one missing is rejected by the checks that
	    // follow.
	    if ( (internalDFB.getConsumptionList() != null)
	    	  && (externalDFB.getConsumptionList() != null)    ){
		      mergeConsumptionList (internalDFB.getConsumptionList(), externalDFB.getConsumptionList());
	      }

	      if ( (internalDFB.getProductionList() != null)    
	    	  && (externalDFB.getProductionList() != null) ){
		      mergeProductionList (internalDFB.getProductionList(), externalDFB.getProductionList());
	      }
	      
	      if ( ( (internalDFB.getConsumptionList() != null) 
	    		  && (externalDFB.getConsumptionList() == null) )
	    		  || ( (internalDFB.getConsumptionList() == null) 
	    				  && (externalDFB.getConsumptionList() != null) )   ){
	    	          throw new XML2BIN_execption("One of consumption lists is missing for resolving");
		  }
		  if ( ( (internalDFB.getProductionList() != null)  
				  && (externalDFB.getProductionList() == null) )
				  || ( (internalDFB.getProductionList() == null)  
						  && (externalDFB.getProductionList() != null) )  ){
			  throw new XML2BIN_execption("One of production lists is missing for resolving");
		  }

    }
    
    // Pairs each internal consumption with its external counterpart through consumptionIds and
    // merges the two. For each map entry it finds the source consumption whose trimmed
    // TConsumptionID name equals the internal id name, then the destination consumption whose name
    // equals the external id name, and calls mergeConsumption. Both lists empty is accepted. It
    // throws if only one list is empty, if the map is missing or empty, or if the two lists and
    // the map's key set differ in size.
    private void mergeConsumptionList( SSPConsumptionListDC sourceConsList, SSPConsumptionListDC destConsList ){
        
        Iterator srcConsumpListIter;
        Iterator destConsumpListIter;
        List sourceConsumpList;
        List destConsumpList;
        Set consumptionIdsKeySet;
        
    if ( (sourceConsList.getConsumption().isEmpty()) && (destConsList.getConsumption().isEmpty()) ) 
          return;                                //here are both empty lists
      if ( (!sourceConsList.getConsumption().isEmpty()) 
    	  && (destConsList.getConsumption().isEmpty()) ) 
          throw new XML2BIN_execption( "One of consumption lists is empty!" );
      if ( (sourceConsList.getConsumption().isEmpty()) 
    	     && (!destConsList.getConsumption().isEmpty()) ) 
              throw new XML2BIN_execption( "One of consumption lists is empty!" );
        
      if ( consumptionIds == null || consumptionIds.isEmpty() )
          throw new XML2BIN_execption("No id mapping for consumption found!");
      
      sourceConsumpList = sourceConsList.getConsumption();
      destConsumpList   = destConsList.getConsumption();
      // Example: three internal consumptions, three external consumptions and a map with three
      // keys pass both checks. If the map holds only two keys because an internal id repeated, the
      // key set check below throws.
      if ( sourceConsumpList.size() != destConsumpList.size() ){
          throw new XML2BIN_execption("Consumption list sizes are unequal!");
      }
      
      consumptionIdsKeySet = consumptionIds.keySet();	
      if ( sourceConsumpList.size() != consumptionIdsKeySet.size() )
		      throw new XML2BIN_execption("Consumption list size is "+
		    		    "unequal to id keyset size!");
      
      int loop = 0;
      loop = 1;
      Iterator iter = consumptionIdsKeySet.iterator();
      // Each pair is found by linear search over both lists, so the work grows with the square of
      // the list length. Names are compared after trimming, so surrounding spaces in either name
      // do not prevent a match.
      while ( iter.hasNext() ){
    	SSPIDTypeDC intId = (SSPIDTypeDC)iter.next();
    	SSPIDTypeDC extId = (SSPIDTypeDC)consumptionIds.get(intId);
    	String intIdStr   = intId.getSSPIDName().getValue().trim();
    	String extIdStr   = extId.getSSPIDName().getValue().trim();
    	
    	boolean intFound = false;
      	//outer loop: iterates over internal consumption list 
	    	for ( srcConsumpListIter =  sourceConsumpList.iterator();
	      		  srcConsumpListIter.hasNext();  ){
	      		SSPConsumptionDC srcConsump = 
	      			(SSPConsumptionDC)srcConsumpListIter.next();
	      		String srcConsumpIdStr = 
	      			srcConsump.getTConsumptionID().getSSPIDName().getValue().trim();
	      		if (srcConsumpIdStr.compareTo(intIdStr) == 0){
	      			boolean extFound = false;
		      		//inner loop: iterates over external consumption list
		          	for ( destConsumpListIter = destConsumpList.iterator(); 
		       			  destConsumpListIter.hasNext(); ){
		        			SSPConsumptionDC destConsump = 
		      	 				(SSPConsumptionDC)destConsumpListIter.next();
		      	    		String destConsumpIdStr = 
		        				destConsump.getTConsumptionID().getSSPIDName().getValue().trim();
		      	    		if ( destConsumpIdStr.compareTo(extIdStr) == 0){
		      	    			//here we got the two consumption elements
		      	    			//which are related by id in the internal and
		      	    			//external consumption lists
		      	    			mergeConsumption (srcConsump, destConsump);	    
		      	    			extFound = true;
		      	    			break;
		      	    		}
		           	}
		          	if ( !extFound ){
		          		throw new XML2BIN_execption("No consumption found with external name: " + extIdStr);
		          	}
		          	intFound = true;
		          	// Only the first source consumption with the internal name is used. Later ones
		          	// with the same name are never visited.
		          	break;
	             }
	       	}
	    if ( !intFound ){
	    	throw new XML2BIN_execption("No consumption found with internal name: " + intIdStr);
	    }
		}
    }
    
    
    // Overwrites the destination consumption's length, and each element's bit offset, offset and
    // size, with values from the source. Elements are matched by index and type, not by position.
    // It also clears the destination element list id and the idref of its id algorithm when they
    // are set. Example: a source element with index 4 and type name T gets the key "4T", and the
    // destination element with index 4 and type T takes its values from it.
    private void mergeConsumption ( SSPConsumptionDC sourceConsump, SSPConsumptionDC destConsump ){
    	
		destConsump.setLength(
    		createUdc (sourceConsump.getLength().getFsst(),
    				sourceConsump.getLength().getValue())
    	);
		
		SSPConsumptionDC.ListOfElements  srcElemList       = sourceConsump.getListOfElements();
		SSPConsumptionDC.ListOfElements  destElemList      = destConsump.getListOfElements();
		List                             srcElementsList   = srcElemList.getElement();
		List                             destElementsList  = destElemList.getElement();
    	    
		if ( destElemList.getId() != null )
		   destElemList.setId(null); 
		  
		if (destConsump.getTConsumptionID().getSSPIDAlgorithm().getIdref() 
				!= null) 
			destConsump.getTConsumptionID().getSSPIDAlgorithm().setIdref(null);
		
		// The count check and the key uniqueness check below throw before any element is changed.
		// A destination element with no match throws only after earlier elements may already have
		// been updated.
		if ( srcElementsList.size() != destElementsList.size() ){ 
    	  
    	  throw new XML2BIN_execption("Src list and Dest list sizes are unequal!");
		}
    	  
		//source elements keyed by index and type name
		Map srcElemMap = new HashMap();
		for (Iterator iter = srcElementsList.iterator(); iter.hasNext();){
			SSPConsumptionDC.ListOfElements.Element srcElemInst = 
			(SSPConsumptionDC.ListOfElements.Element)iter.next();
			String indexStr = 
				Long.toString(srcElemInst.getIndex().getValue());
			String typeStr = srcElemInst.getType().getValue().name();
			String key = indexStr + typeStr;
			srcElemMap.put(key, srcElemInst);
		}

		// A map smaller than the list means two source elements produced the same key, for example
		// two elements at index 0 with the same type. The later one would have hidden the earlier,
		// so this case is rejected.
		if ( srcElemMap.size() != destElementsList.size() ){
			throw new XML2BIN_execption("Mapping for consumption src list failed!");
		}
      
		for (Iterator iter = destElementsList.iterator(); iter.hasNext();){
			SSPConsumptionDC.ListOfElements.Element
			destElemInst = 
			(SSPConsumptionDC.ListOfElements.Element) iter.next();
			long index = destElemInst.getIndex().getValue();
			String type = destElemInst.getType().getValue().name();
			// index + type concatenates the long with the string, which gives the same key form as
			// Long.toString plus the type name used above.
			SSPConsumptionDC.ListOfElements.Element  srcElemInst = 
			(SSPConsumptionDC.ListOfElements.Element)srcElemMap.get(index + type);
			  
			if ( srcElemInst == null ){
				throw new XML2BIN_execption(
			      "Could not find consumption element at index: " + 
			      index + " wiht type: " + type);
			}
		destElemInst.setBitOffset( 
			createUdc(
				srcElemInst.getBitOffset().getFsst(),
				srcElemInst.getBitOffset().getValue())
		);
		destElemInst.setOffset(    
			createUdc(
				srcElemInst.getOffset().getFsst(),
				srcElemInst.getOffset().getValue())
		);

		INT32UDC udc = null;
		 
		// Without an explicit size, the size comes from IecDataType for the element's type name.
		// The fsst is taken from the destination element, since the source has no size fsst to
		// copy.
		if (srcElemInst.getSize() == null){ //using the standard type size, if no size is specified
			udc = factory.createINT32UDC();
			udc.setFsst(destElemInst.getFsst());
			udc.setValue(
				IecDataType.valueOf(srcElemInst.getType().getValue().name()).getSize());
		}
		else{ //use the size of the source element
			udc = createUdc( 
				srcElemInst.getSize().getFsst(),
				srcElemInst.getSize().getValue() 
			);
		}
		destElemInst.setSize( udc );
	}
}


     // Same pairing and checks as mergeConsumptionList, applied to productions through
     // productionIds and TProductionID names, with mergeProduction doing the work for each pair.
     private void mergeProductionList( SSPProductionListDC sourceProdList, SSPProductionListDC destProdList ){
        
        Iterator srcProdListIter;
        Iterator destProdListIter;
        List sourceProdList_iternal;
        List destProdList_external;
        Set productionIdsKeySet;
        
    if ( (sourceProdList.getProduction().isEmpty()) && (destProdList.getProduction().isEmpty()) ) 
        return;                                //here are both empty lists
        if ( (!sourceProdList.getProduction().isEmpty()) && (destProdList.getProduction().isEmpty()) ) 
              throw new XML2BIN_execption( "One of production lists is empty!" );
        if ( (sourceProdList.getProduction().isEmpty()) && (!destProdList.getProduction().isEmpty()) ) 
                throw new XML2BIN_execption( "One of production lists is empty!" );
        
        if ( productionIds == null || productionIds.isEmpty() )
              throw new XML2BIN_execption("No id mapping for production found!");
          
        sourceProdList_iternal = sourceProdList.getProduction();
        destProdList_external   = destProdList.getProduction();
        if ( sourceProdList_iternal.size() != destProdList_external.size() ){
              throw new XML2BIN_execption("Production list sizes are unequal!");
          }
          
        productionIdsKeySet = productionIds.keySet();   
        if ( sourceProdList_iternal.size() != productionIdsKeySet.size() )
		          throw new XML2BIN_execption("Production list size is "+
		        		    "unequal to id keyset size!");
          
        int loop = 0;
        loop = 1;
        Iterator iter = productionIdsKeySet.iterator();
        while ( iter.hasNext() ){
        	SSPIDTypeDC intId = (SSPIDTypeDC)iter.next();
        	SSPIDTypeDC extId = (SSPIDTypeDC)productionIds.get(intId);
        	String intIdStr   = intId.getSSPIDName().getValue().trim();
        	String extIdStr   = extId.getSSPIDName().getValue().trim();

        	boolean intFound = false;
          	//outer loop: iterates over internal production list 
    	    	for ( srcProdListIter =  sourceProdList_iternal.iterator();
          srcProdListIter.hasNext();  ){
                SSPProductionDC srcProd = 
                    (SSPProductionDC)srcProdListIter.next();
                String srcProdIdStr = 
                    srcProd.getTProductionID().getSSPIDName().getValue().trim();
          if (srcProdIdStr.compareTo(intIdStr) == 0){
                boolean extFound = false;
         // inner loop: iterates over external production list
                for ( destProdListIter = destProdList_external.iterator(); 
                      destProdListIter.hasNext(); ){
                SSPProductionDC destProd = 
                    (SSPProductionDC)destProdListIter.next();
                String destProdIdStr = 
                    destProd.getTProductionID().getSSPIDName().getValue().trim();
                if ( destProdIdStr.compareTo(extIdStr) == 0){
                    //here we got the two production elements
                    //which are related by id in the internal and
                    //external production lists
                    mergeProduction (srcProd, destProd);    
                    extFound = true;
                    break;
                }
                }
                if ( !extFound ){
                    throw new XML2BIN_execption("No production found with external name: " + extIdStr);
                }
                intFound = true;
                // Stops at the first source production with the internal name.
                break;
          }
          }
          if ( !intFound ){
              throw new XML2BIN_execption("No production found with internal name: " + intIdStr);
          }
        }
    }
    
    
    // Same as mergeConsumption, for a production. The length, the element list id and the id
    // algorithm idref are updated first. Then each destination element gets its bit offset, offset
    // and size from the source element with the same index and type.
    private void mergeProduction ( SSPProductionDC sourceProd, SSPProductionDC destProd ){
    
                destProd.setLength(
            createUdc (sourceProd.getLength().getFsst(),
                    sourceProd.getLength().getValue())
        );
            
        SSPProductionDC.ListOfElements  srcElemList       = sourceProd.getListOfElements();
        SSPProductionDC.ListOfElements  destElemList      = destProd.getListOfElements();
        List                             srcElementsList   = srcElemList.getElement();
        List                             destElementsList  = destElemList.getElement();
            
        if ( destElemList.getId() != null )
           destElemList.setId(null); 
          
        if (destProd.getTProductionID().getSSPIDAlgorithm().getIdref() 
                != null) 
            destProd.getTProductionID().getSSPIDAlgorithm().setIdref(null);
        
        if ( srcElementsList.size() != destElementsList.size() ){ 
              
              throw new XML2BIN_execption("Src list and Dest list sizes are unequal!");
        }
          
        //source elements keyed by index and type name
        Map srcElemMap = new HashMap();
        for (Iterator iter = srcElementsList.iterator(); iter.hasNext();){
            SSPProductionDC.ListOfElements.Element srcElemInst = 
            (SSPProductionDC.ListOfElements.Element)iter.next();
            String indexStr = 
                Long.toString(srcElemInst.getIndex().getValue());
            String typeStr = srcElemInst.getType().getValue().name();
            String key = indexStr + typeStr;
            srcElemMap.put(key, srcElemInst);
        }

        // A map smaller than the list means duplicate index and type keys among the source
        // elements.
        if ( srcElemMap.size() != destElementsList.size() ){
            throw new XML2BIN_execption("Mapping for production src list failed!");
        }
      
        for (Iterator iter = destElementsList.iterator(); iter.hasNext();){
            SSPProductionDC.ListOfElements.Element
            destElemInst = 
            (SSPProductionDC.ListOfElements.Element) iter.next();
            long index = destElemInst.getIndex().getValue();
            String type = destElemInst.getType().getValue().name();
            SSPProductionDC.ListOfElements.Element  srcElemInst = 
            (SSPProductionDC.ListOfElements.Element)srcElemMap.get(index + type);
              
            if ( srcElemInst == null ){
                throw new XML2BIN_execption(
              "Could not find production element at index: " + 
              index + " wiht type: " + type);
            }
        destElemInst.setBitOffset( 
            createUdc(
                srcElemInst.getBitOffset().getFsst(),
                srcElemInst.getBitOffset().getValue())
        );
        destElemInst.setOffset(    
            createUdc(
                srcElemInst.getOffset().getFsst(),
                srcElemInst.getOffset().getValue())
        );

        INT32UDC udc = null;
         
        // Default size from IecDataType, with the destination element's fsst.
        if (srcElemInst.getSize() == null){ //using the standard type size, if no size is specified
            udc = factory.createINT32UDC();
            udc.setFsst(destElemInst.getFsst());
            udc.setValue(
                IecDataType.valueOf(srcElemInst.getType().getValue().name()).getSize());
        }
        else{ //use the size of the source element
            udc = createUdc( 
                srcElemInst.getSize().getFsst(),
                srcElemInst.getSize().getValue() 
            );
        }
        destElemInst.setSize( udc );
        }
        
     }

    // Builds a new INT32UDC, so merged lengths, offsets and sizes do not share INT32UDC objects
    // with the source.
    private INT32UDC createUdc( String fsst, long value ){
    	
    	INT32UDC udc = 
    		factory.createINT32UDC();
    	udc.setFsst(fsst);
    	udc.setValue(value);
		return udc;   	
    }
    
    // Copies the VW enable flag into a new INT32UST and deep-copies the VW document link through
    // roundTrip. The enable flag must be present in the source, because its getters are called
    // without a check.
    private void convertVWSettings(RioGenericConfiguration inputDoc,com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration targetRioGenConf) {
        
            INT32UST vwEnable = factory.createINT32UST();
            
            vwEnable.setFsst(inputDoc.getVWenable().getFsst());
            vwEnable.setValue(inputDoc.getVWenable().getValue());
            targetRioGenConf.setVWenable(vwEnable);
            targetRioGenConf.setVWDocLink((SSPDocRefDC) roundTrip("VWDocLink", SSPDocRefDC.class,
            		inputDoc.getVWDocLink()));

    
}	

	// Returns this instance, which acts as its own transform.
	@Override
	public IXMLTransform findTransform() {
	    return this;
	}
	
	// Clears and drops both id maps so the next document starts without this document's pairs.
	// This matters because convertConsumptions and convertProductions leave a map unchanged when
	// their list is empty. The JAXB objects are not touched here, since init() rebuilds them on
	// the next transformContent call.
	@Override
	public void reset() {
	    if ( consumptionIds != null){
	    	consumptionIds.clear();
	    }
	    consumptionIds = null;
	    
	    if (productionIds != null){
	    	productionIds.clear();
	    }
	    productionIds = null;
	    
	}
}
