/*
 * Builds one named dataflow block from a data interface document. It takes the block container,
 * picks the block whose chid equals the configured channel id, and makes link blocks from that
 * block's task config table and element lists from its data part. It then joins them by list id.
 * getDataFile reads the document from a file, while getDataContent takes an already parsed one;
 * both run the annotation check first and wrap the result as a DATAFLOWBLOCK element. The
 * container, the fsst flag and the result live in fields, so each call replaces the previous
 * call's state. Every failure goes through fail, which logs the message and throws.
 */
package renretra.dataflow2;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.rpl.di.ObjectFactory;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

import renretra.IXML2BIN_DATAFLOW;
import renretra.dataflow.DataflowFactory;
import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.ConsumptionBlock;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.ElementList;
import renretra.dataflow.api.ProductionBlock;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0",minorVersion="1",revisionNr="$Revision: 89219 $",revisionAuthor="$Author: mmuster $",revisionDate="$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $",revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RPL_DATAINTERFACE.java $")
@SupportedVersionInfo(majorSupVersion="0",lowerVersionBoundary="1",upperVersionBoundary="1")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rpl.di.61131.v1")
public class RplDataInterfaceDataflow implements IXML2BIN_DATAFLOW
{
    private static final Logger logger = Logger.getLogger(RplDataInterfaceDataflow.class);
    /**
     * Passed with blockIndex and fsstFlag to newNamedBlock when the result block is created.
     */
    private final int dataflowIndex;
    private final int blockIndex;
    /**
     * Matched against each block's chid to choose which block is converted.
     */
    private final int channelId;
    /**
     * Compared case-insensitively with "fs". Any other value, "st" included, means ST mode: the fs
     * checks are skipped and errors get the ST prefix. A null mode throws NullPointerException at
     * the first comparison.
     */
    private final String fsstMode;
    /**
     * Stays null until loadMatchingBlock finds a matching block, then holds that block's fsst
     * value.
     */
    private String fsstFlag;
    private SSPTBLOCKCONTAINER blockContainer;
    /**
     * Reset to null at the start of each loadMatchingBlock; linkBlocks fills its production and
     * consumption lists.
     */
    private DataBlock dataflowResult;
    /**
     * The package name is used both to build the JAXB context and for the ModelInfo checks.
     */
    private static final Package configPackage = ObjectFactory.class.getPackage();
    
    private final String stFlag = "st";
    private final String fsFlag = "fs";
    
    
    public RplDataInterfaceDataflow(final int dataflowIndex, final int blockIndex, final int chid, final String fsstMode)
    {    	
    	this.dataflowIndex = dataflowIndex;
        this.blockIndex = blockIndex;
        this.channelId = chid;
        this.fsstMode = fsstMode;
        this.fsstFlag = null;       
    }

    
    @SuppressWarnings("unchecked")
    @Override
    public Object getDataFile(final String filename, final String aKeyword)
    {
    	SSPDocumentType doc;
    	
    	// Runs before any reading, so a class without the required annotations fails before the
    	// file is touched.
    	check();
    	doc = unmarshalDocument(filename);
    	// unmarshalDocument returns null after a JAXBException, and this turns that null into a
    	// thrown XML2BIN_execption.
    	if(doc == null)
    		fail("Document " + filename + " could not be read!");
    	blockContainer = (SSPTBLOCKCONTAINER)doc.getDocumentContent().getDocumentContentAny().getAny();
    	loadMatchingBlock();
        // Wraps the block built by loadMatchingBlock after DataflowFactory converts it to the
        // model's dataflow block type.
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(
        		DataflowFactory.toDataflowBlock(dataflowResult));
    }

    
    @Override
    public Object getDataContent(final SSPDocumentType doc, final String aString, final String aKeyword) throws XML2BIN_execption
    {
    	
    	check();
    	
    	// Same path as getDataFile but without unmarshalling; the content must be an
    	// SSPTBLOCKCONTAINER, or the cast throws ClassCastException.
    	blockContainer = (SSPTBLOCKCONTAINER)doc.getDocumentContent().getDocumentContentAny().getAny();
    
    	loadMatchingBlock();
    	
    	return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(DataflowFactory.toDataflowBlock(dataflowResult));
    	
    }
    

    private void loadMatchingBlock()
    {
    	// The first block in container order whose chid matches wins; later blocks with the same
    	// chid are ignored.
    	int blockSize = blockContainer.getSSPTBLOCK().size();
    	dataflowResult = null;
        SSPTBLOCK block = null;
        
        for(int i = 0; i < blockSize; ++i)
        {
            block = blockContainer.getSSPTBLOCK().get(i);
            if(block == null)
                fail("No datainterface block found!");

            if(block.getChid() == this.channelId)
            {
                this.fsstFlag = block.getFsst();
                buildDataflowFor(block);
                break;
            }
        }
        // An empty container skips the loop, and this check gives a specific message before the
        // generic not-found check below.
        if(blockSize == 0)
            fail("Number of datainterface blocks is 0!");
        // Still null here means no block carried the configured chid.
        if(dataflowResult == null)
            fail("No datainterface block with chid " + this.channelId + " found!");
    }


	private void buildDataflowFor(SSPTBLOCK block)
    {
    	// Keys the link blocks by element list id; the stacks below hold the element lists to be
    	// attached to them.
    	Map<String, Block> consumptionMap = 
    		buildConsumptionMap(block.getSSPDATAINTERFACETCT().getSSPTBLOCKTASKCONFIGTABLECONSUMPTION());
    	Map<String, Block> productionMap = 
    		buildProductionMap(block.getSSPDATAINTERFACETCT().getSSPTBLOCKTASKCONFIGTABLEPRODUCTION());
        Stack<ElementList> consumptionElements = collectConsumptions(block.getSSPDATAINTERFACEDB().getConsumptionList());
        Stack<ElementList> productionElements = collectProductions(block.getSSPDATAINTERFACEDB().getProductionList());
        // Missing productions or consumptions are only logged at debug level, so a block may end
        // up with empty lists.
        if(consumptionMap.isEmpty() || consumptionElements.isEmpty())
            logger.debug("No consumptionlist found!");
        if(productionMap.isEmpty() || productionElements.isEmpty())
            logger.debug("No productionlist found!");
        // Must be created before linkBlocks, which adds the matched blocks to this result's lists;
        // productions are linked before consumptions.
        dataflowResult = DataflowFactory.newNamedBlock(dataflowIndex, blockIndex, fsstFlag);
        linkBlocks(productionMap, productionElements);
        linkBlocks(consumptionMap, consumptionElements);
    }


	private Map<String, Block> buildConsumptionMap(
			List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionTable){
		Map<String, Block> result = new HashMap<String, Block>();
		for(SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumptionvar : consumptionTable)
        {
            SSPConsumptionDC consumption = consumptionvar.getTDataItemID();
            // In fs mode, both the data item and its table row must not be marked "st";
            // checkConsumptionFs then checks the item and every part of its id.
            if(this.fsstMode.equalsIgnoreCase(fsFlag)){
            	if(consumption.getFsst().equalsIgnoreCase(stFlag)){
            		fail("No fs flag found for " + consumption.getClass().getName());
            	}
            	if(consumptionvar.getFsst().equalsIgnoreCase(stFlag)){
            		fail("No fs flag found for " + consumptionvar.getClass().getName());
            	}
            }
            checkConsumptionFs(consumption);
            
            SSPIDTypeDC consumptionId = consumption.getTConsumptionID();
            BlockId tempId = DataflowFactory.newBlockId(consumptionId.getFsst(), 
            		consumptionId.getSSPIDMD5().getValue(), consumptionId.getSSPIDName().getValue());
            // A second row with the same list id fails, so each id maps to exactly one block.
            if(result.containsKey(consumption.getListOfElements().getId()))
            {
            	fail("id in consumption map " + consumption.getListOfElements().getId() + "already exists!");
                continue;
            }
            // A grace time is required; its value and the row's IO area length build the
            // connection block.
            if(consumption.getGraceTime() == null){
            	fail("Grace Time not set!");
            }
            long graceTime = consumption.getGraceTime().getValue();
            result.put(consumption.getListOfElements().getId(), DataflowFactory.newConnection(tempId, 
            		graceTime, consumptionvar.getU32LengthOfDataInIOArea().getValue()));
        }
        return result;
    }
	

	private Map<String, Block> buildProductionMap(List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionTable){
		Map<String, Block> result = new HashMap<String, Block>();
		for(SSPTBLOCKTASKCONFIGTABLEPRODUCTION productionvar : productionTable)
        {
            SSPProductionDC production = productionvar.getTDataItemID();
            
            // Same fs rules as for consumptions: the item and the table row must not be marked
            // "st".
            if(this.fsstMode.equalsIgnoreCase(fsFlag)){
            	if(production.getFsst().equalsIgnoreCase(stFlag)){
            		fail("No fs flag found for " + production.getClass().getName());
            	}
            	if(productionvar.getFsst().equalsIgnoreCase(stFlag)){
            		fail("No fs flag found for " + productionvar.getClass().getName());
            	}
            }
            checkProductionFs(production);
            
            SSPIDTypeDC productionId = production.getTProductionID();
            BlockId tempId = DataflowFactory.newBlockId(productionId.getFsst(), 
            		productionId.getSSPIDMD5().getValue(), productionId.getSSPIDName().getValue());
            if(result.containsKey(production.getListOfElements().getId()))
            {
                fail("id in production map " + production.getListOfElements().getId() + "already exists!");
                continue;
            }
            // A valid time must be present and nonzero. For example, a defaultValidTime of 0 fails
            // with the production's name in the message.
            if(production.getDefaultValidTime() == null)
                fail("Default Validtime of Production "+ productionId.getSSPIDName().getValue() + " is empty!");
            
            long validTime = production.getDefaultValidTime().getValue();
            if(validTime == 0)
                fail("Default Validtime of Production "+ productionId.getSSPIDName().getValue() + " was set to 0!");
            result.put(production.getListOfElements().getId(), DataflowFactory.newProductionLink(tempId, 
            		validTime, productionvar.getU32LengthOfDataInIOArea().getValue()));
        }
        return result;
	}

	
	private Stack<ElementList> collectConsumptions(SSPConsumptionListDC elementList){
		// fsFound can only become true in fs mode, so the list-level check below runs only when fs
		// mode saw at least one element. An empty list skips it.
		Boolean fsFound = false;
		Stack<ElementList> result = new Stack<ElementList>();

        for(SSPConsumptionDC consumptionElement : (List<SSPConsumptionDC>) (List) elementList.getConsumption())
        {
        	if(this.fsstMode.equalsIgnoreCase(fsFlag)){
        		checkConsumptionFs(consumptionElement);
        		fsFound = true;
        	}
        	// Each list is keyed by the id of the element list that the consumption id's algorithm
        	// refers to; linkBlocks matches this key against the map keys.
        	ElementList tempResult = DataflowFactory.newConsumptionList(
        			((SSPConsumptionDC.ListOfElements) consumptionElement.getTConsumptionID().getSSPIDAlgorithm().getIdref()).getId());
            addConsumptionElements(tempResult, consumptionElement.getListOfElements());
            result.push(tempResult);
        }
        if(fsFound && this.fsstMode.equalsIgnoreCase(fsFlag) && 
        		elementList.getFsst().equalsIgnoreCase(stFlag))
        {
            fail("No fs flag found for " + elementList.getClass().getName() + "!");
        }
        return result;
    }

	
	private void addConsumptionElements(ElementList targetList, SSPConsumptionDC.ListOfElements elementList){
		for(SSPConsumptionDC.ListOfElements.Element consumptionElement : (List<SSPConsumptionDC.ListOfElements.Element>) (List) elementList.getElement())
        {
			// An absent invalidity reaction defaults to 0, while the other element fields are read
			// with getValue unconditionally.
			long invalidityReaction = 0;
			if(consumptionElement.getInvalidityReaction()!=null){
				invalidityReaction=consumptionElement.getInvalidityReaction().getValue();
			}
            targetList.add(DataflowFactory.newConsumptionElement(consumptionElement.getBitOffset().getValue(), 
            		consumptionElement.getFsst(), consumptionElement.getIndex().getValue(), consumptionElement.getName().getValue(), 
            		consumptionElement.getOffset().getValue(), consumptionElement.getType().getValue().name(), invalidityReaction, 
            		consumptionElement.getDefaultValue().getValue()));
               
        }
	}
	
	
	private Stack<ElementList> collectProductions(SSPProductionListDC elementList){
		Boolean fsFound = false;
		Stack<ElementList> result = new Stack<ElementList>();
		
		for(SSPProductionDC productionElement : (List<SSPProductionDC>) (List) elementList.getProduction())
        {
        	if(this.fsstMode.equalsIgnoreCase(fsFlag)){
        		checkProductionFs(productionElement);
        		fsFound = true;
        	}
            ElementList tempResult = DataflowFactory.newProductionList(
            		((SSPProductionDC.ListOfElements) productionElement.getTProductionID().getSSPIDAlgorithm().getIdref()).getId());
            addProductionElements(tempResult, productionElement.getListOfElements());
            result.push(tempResult);
        }
		// The list's own fsst is checked after its elements, so an "st" list fails only when it
		// contained at least one element.
		if(fsFound && this.fsstMode.equalsIgnoreCase(fsFlag) && 
        		elementList.getFsst().equalsIgnoreCase(stFlag))
		{
			fail("No fs flag found for " + elementList.getClass().getName() + "!");
		}
        return result;
	}


	private void addProductionElements(ElementList targetList, SSPProductionDC.ListOfElements elementList){
		for(SSPProductionDC.ListOfElements.Element productionElement : (List<SSPProductionDC.ListOfElements.Element>) (List) elementList.getElement())
        {
            targetList.add(DataflowFactory.newProductionElement(productionElement.getBitOffset().getValue(), 
            		productionElement.getFsst(), productionElement.getIndex().getValue(), productionElement.getName().getValue(), 
            		productionElement.getOffset().getValue(), productionElement.getType().getValue().name(), 
            		productionElement.getValidBit().getValue()));
        }
	}


	/**
	 * Attaches each element list to the block with the same id and adds that
	 * block to the production or consumption list of the dataflow result.
	 */
	private void linkBlocks(Map<String, ? extends Block> blocks, Stack<ElementList> elementLists)
    {
        // The list on top of the stack is linked first, so pushed lists A then B are linked as B,
        // then A, and the result's lists come out in reverse document order.
        String blockId;
        boolean ok;
        while(!elementLists.isEmpty())
        {
            ok = false;
            blockId = elementLists.peek().getID();
            for(String key : blocks.keySet())
            {
                // Keys must equal the list id exactly; there is no case folding.
                if(!blockId.equals(key))
                    continue;
                blocks.get(blockId).setElementList(elementLists.peek());
                ok = true;
                // The block's runtime type decides whether it goes to the production or the
                // consumption list of the result.
                if(blocks.get(blockId) instanceof ProductionBlock)
                    dataflowResult.getProductionList().add(blocks.get(blockId));
                else if(blocks.get(blockId) instanceof ConsumptionBlock)
                    dataflowResult.getConsumptionList().add(blocks.get(blockId));
                else                	
                    fail("unexpected data flow block found");
                break;
            }
            // An element list with no block of its id fails. A block with no element list is never
            // added to the result.
            if(!ok)
            	fail("id doesn't match");
            // The pop happens only after a successful match, because every failure throws first.
            elementLists.pop();
        }
    }


	private SSPDocumentType unmarshalDocument(final String filename)
    {
        SSPDocumentType doc = null;
        JAXBContext jaxbContext = null;
        try
        {
            // A new JAXB context is created for each call from the configuration package name.
            jaxbContext = JAXBContext.newInstance(configPackage.getName());
            // The root must come back as a JAXBElement, or this cast throws ClassCastException
            // instead of returning null.
            JAXBElement<SSPDocumentType> je = (JAXBElement<SSPDocumentType>)jaxbContext.createUnmarshaller().unmarshal(new java.io.File(filename));
            doc = je.getValue();
        }
        catch(JAXBException e)
        {
            // The stack trace is printed and null is returned, leaving the caller to report the
            // failure.
            e.printStackTrace();
        }
        return doc;
    }

	
	private void check(){
        // All three annotations must be on the runtime class; each missing one fails with its name
        // in the message.
        if(!this.getClass().isAnnotationPresent(OwnVersionInfo.class))
            fail("Annotation \" OwnVersionInfo\" is not present!");
        if(!this.getClass().isAnnotationPresent(SupportedVersionInfo.class))
            fail("Annotation \" SupportedVersionInfo\" is not present!");
        if(!this.getClass().isAnnotationPresent(DocumentTypeInfo.class))
            fail("Annotation \" DocumentTypeInfo\" is not present!");
        // Hands the package name and this class to ModelInfo's document type and version checks.
        ModelInfo.checkPackageDocType(configPackage.getName(), this.getClass());
        ModelInfo.checkPackageVersions(configPackage.getName(), this.getClass());
    }


	private void checkConsumptionFs(SSPConsumptionDC consumptionElement){
		// Does nothing outside fs mode; in fs mode, the item and every part of its id must not be
		// "st".
		if(this.fsstMode.equalsIgnoreCase(fsFlag)){
    		if(consumptionElement.getFsst().equalsIgnoreCase(stFlag)){
    			fail("No fs Consumption found for " + consumptionElement.getTConsumptionID().getSSPIDName().getValue() + "!");
    		}
    		checkIdFs(consumptionElement.getTConsumptionID());
    	}
	}
	
	
	private void checkProductionFs(SSPProductionDC productionElement){
		if(this.fsstMode.equalsIgnoreCase(fsFlag)){
    		if(productionElement.getFsst().equalsIgnoreCase(stFlag)){
    			fail("No fs Production found for " + productionElement.getTProductionID().getSSPIDName().getValue() + "!");
    		}
    		checkIdFs(productionElement.getTProductionID());
    	}
	}
	
	
	private void checkIdFs(SSPIDTypeDC id){
		// Checks the id, then its algorithm, name and MD5 parts, in that order. Any value other
		// than "st" in any case passes, e.g. "fs" or "FS"; a null fsst throws
		// NullPointerException.
		if(id.getFsst().equalsIgnoreCase(stFlag)){
			fail("No fs ID found for " + id.getSSPIDName().getValue() + "!");
		}
		if(id.getSSPIDAlgorithm().getFsst().equalsIgnoreCase(stFlag)){
			fail("No fs ID.SSPIDAlgorithm found for " + id.getSSPIDName().getValue() + "!");
		}
		if(id.getSSPIDName().getFsst().equalsIgnoreCase(stFlag)){
			fail("No fs ID.SSPIDName found for " + id.getSSPIDName().getValue() + "!");
		}
		if(id.getSSPIDMD5().getFsst().equalsIgnoreCase(stFlag)){
			fail("No fs ID.SSPIDMD5 found for " + id.getSSPIDName().getValue() + "!");
		}			            
	}
	
	
	/**
     * logs the message and throws exception
     * @param message to log
     */
    private void fail(String message)
    {
    	String nameExtension = "";
    	// The prefix shows the mode. For example, fail("x") in ST mode throws "ST PLC: x", and in
    	// fs mode "FS PLC: x".
    	if(this.fsstMode.equalsIgnoreCase(fsFlag)){
    		nameExtension = "FS PLC: ";
    	}
    	else{
    		nameExtension = "ST PLC: ";
    	}
        XML2BIN_execption bsException = new XML2BIN_execption(nameExtension + message);
        logger.error(bsException.getMessage());
        // Every fail call ends the current conversion with this exception after logging it at
        // error level.
        throw bsException;
    }




}
