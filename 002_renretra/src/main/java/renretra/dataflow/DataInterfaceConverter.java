/*
 * Turns a data interface configuration document into a dataflow block for one task and channel.
 * Each entry method checks this class's version annotations against the model package, gets the
 * block container (from a file it parses, or from a document already parsed), then processBlocks
 * picks the block for channelId and buildFlows fills the dataFlow field. buildFlows collects
 * production and consumption blocks from the task config table into maps keyed by list id, and
 * element lists from the data interface db into stacks. linkBlocks then pairs each element list
 * with its block by that id. When plcType is "fs" (any case), items are also checked for "st"
 * safety flags, and every error goes through fail, which logs and throws.
 */
package renretra.dataflow;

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

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

import renretra.IXML2BIN_DATAFLOW;
import renretra.jaxb.ModelFactory;
import renretra.api.ConsumptionBlock;
import renretra.api.DataBlock;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;
import renretra.api.IdType;
import renretra.api.ProductionBlock;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter of data interface configuration models to binary format models<br/>
 * <br/>
 * <b>Comparable model:</b> ssp.platform.sw_domain::rpl.di.61131.v1
 *
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "2", revisionNr = "$Revision: 114248 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2016-08-04 14:52:03 +0200 (Do, 04 Aug 2016) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RPL_DATAINTERFACE.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rpl.di.61131.v1")
public class DataInterfaceConverter implements IXML2BIN_DATAFLOW {
    private static final Logger     logger       = Logger.getLogger(DataInterfaceConverter.class);
    // input variables
    private final int               taskId;
    /**
     * Passed with taskId into the dataflow that buildFlows creates.
     */
    private final int               blockNumber;
    /**
     * Picks which block of the container is converted, compared with each block's chid.
     */
    private final int               channelId;
    /**
     * Must not be null, since it is the receiver of every equalsIgnoreCase call; "fs" in any case
     * turns on the safety checks, and any other value counts as an ST PLC in fail's message
     * prefix.
     */
    private final String            plcType;
    private String                  safetyFlag;
    // input and output variables
    private SSPTBLOCKCONTAINER      blockContainer;
    // output variables
    private DataflowBlock           dataFlow;
    /**
     * Package of the generated model, used both to build the JAXB context in loadDocument and for
     * the version checks in checkVersions.
     */
    private final static Package    modelPackage = ObjectFactory.class.getPackage();
    /**
     * Safety flag value that is rejected on an FS PLC, compared ignoring case.
     */
    private final String            stFlag       = "st";
    private final String            fsFlag       = "fs";

    /**
     * safetyFlag starts null and is set only once processBlocks finds the block for channelId.
     */
    public DataInterfaceConverter(final int taskId, final int blockNumber, final int channelId, final String plcType) {
        super();
        this.taskId = taskId;
        this.blockNumber = blockNumber;
        this.channelId = channelId;
        this.plcType = plcType;
        this.safetyFlag = null;
    }

    /**
     * The uri is opened as a local file path by loadDocument. The order matters: versions are
     * checked before any reading, and processBlocks must fill dataFlow before it is handed to
     * ModelFactory.
     */
    @Override
    public Object getDataFile(final String uri, final String uriScheme) {
        checkVersions();
        blockContainer =
            (SSPTBLOCKCONTAINER) loadDocument(uri).getDocumentContent().getDocumentContentAny().getAny();
        // Fills dataFlow; a block whose content is not an SSPTBLOCKCONTAINER has already thrown a
        // ClassCastException on the cast above.
        processBlocks();
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(ModelFactory.buildSspDataflowBlock(dataFlow));
    }

    /**
     * Same steps as getDataFile, but the document is already parsed, so loadDocument is skipped.
     */
    @Override
    public Object getDataContent(final SSPDocumentType documentType, final String camlID,
        final String contextElement) throws XML2BIN_execption {
        checkVersions();
        blockContainer =
            (SSPTBLOCKCONTAINER) documentType.getDocumentContent().getDocumentContentAny().getAny();
        processBlocks();
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(ModelFactory.buildSspDataflowBlock(dataFlow));
    }

    /**
     * Takes the first block whose channel ID equals channelId and stops there. If no block
     * matches, the run fails. A null entry
     * ahead of the match fails the run.
     */
    private void processBlocks() {
        SSPTBLOCK block = null;
        boolean found = false;
        // The size is read once; a container with no blocks skips the loop and is caught by the
        // count check below.
        int blocklistSize = blockContainer.getSSPTBLOCK().size();
        for (int i = 0; i < blocklistSize; i++) {
            block = blockContainer.getSSPTBLOCK().get(i);

            if (block == null) {
                fail("No datainterface block found!");
            }
            
            // search for right data interface block
            if (block.getChid() == channelId) { 
                // Stored before buildFlows because createDataflow reads safetyFlag from the field.
                safetyFlag = block.getFsst();
                buildFlows(block);
                found = true;
                // Later blocks with the same channel ID are ignored.
                break;
            }
        }
        // Runs before the found check, so an empty container reports the count message instead of
        // the channel message.
        if (blocklistSize == 0) {
            fail("Number of datainterface blocks is 0!");
        }
        if (!found) {
            fail("No datainterface block found for channel " + channelId + "!");
        }
    }

    private void buildFlows(final SSPTBLOCK block) {
        // Both maps are built, with all their checks, before any element list is read, so a config
        // table error fails first.
        Map<String, ConsumptionBlock> consumptionBlMap = consumptionMap(block.getSSPDATAINTERFACETCT().getSSPTBLOCKTASKCONFIGTABLECONSUMPTION());
        Map<String, ProductionBlock> productionBlMap = productionMap(block.getSSPDATAINTERFACETCT().getSSPTBLOCKTASKCONFIGTABLEPRODUCTION());
        Stack<ElementList> consumptionElList = consumptionStack(block.getSSPDATAINTERFACEDB().getConsumptionList());
        Stack<ElementList> productionElList = productionStack(block.getSSPDATAINTERFACEDB().getProductionList());
        // Missing lists are only logged; the conversion goes on and yields a dataflow with empty
        // lists.
        if (consumptionBlMap.isEmpty() || consumptionElList.isEmpty()) {
            logger.debug("No consumptionlist found!");
        }
        if (productionBlMap.isEmpty() || productionElList.isEmpty()) {
            logger.debug("No productionlist found!");
        }

        // Must exist before linkBlocks, which appends the linked blocks to this object's lists.
        dataFlow = ModelFactory.createDataflow(taskId, blockNumber, safetyFlag);
        // Production blocks are linked first; each call empties the stack it is given.
        linkBlocks(productionBlMap, productionElList);
        linkBlocks(consumptionBlMap, consumptionElList);
    }

    private Map<String, ProductionBlock> productionMap(final List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionMap) {
        String productionId;
        ProductionBlock block;
        IdType idType;

        Map<String, ProductionBlock> outputMap = new HashMap<String, ProductionBlock>();
        for (SSPTBLOCKTASKCONFIGTABLEPRODUCTION configProductionElement : productionMap) {
            // check if all production fs flags are set correctly
            SSPProductionDC dcProduction = configProductionElement.getTDataItemID();
            // On an FS PLC both the data item and its config entry must carry a flag other than
            // "st".
            if (plcType.equalsIgnoreCase(fsFlag)) {
                if (dcProduction.getFsst().equalsIgnoreCase(stFlag)) {
                    fail("No fs flag found for " + dcProduction.getClass().getName());
                }
                if (configProductionElement.getFsst().equalsIgnoreCase(stFlag)) {
                    fail("No fs flag found for " + configProductionElement.getClass().getName());
                }
            }
            // On an FS PLC this checks the item's flag once more and adds the four ID checks; on
            // an ST PLC it does nothing.
            checkProduction(dcProduction);
            SSPIDTypeDC productionIDTypeDC = dcProduction.getTProductionID();
            // The ID's MD5 and name elements are required here, since their values are read
            // without a null check.
            idType = ModelFactory.createIdType(productionIDTypeDC.getFsst(), productionIDTypeDC.getSSPIDMD5().getValue(), productionIDTypeDC.getSSPIDName().getValue());

            // create new production block with default validtime
            if (outputMap.containsKey(dcProduction.getListOfElements().getId())) {
                // Keys are the ListOfElements ids, and linkBlocks matches element lists against
                // them, so a repeated id is rejected instead of being overwritten.
                fail("id in production map " + dcProduction.getListOfElements().getId() + "already exists!");
            } else {
                // check if default validtime is set
                if (dcProduction.getDefaultValidTime() == null) {
                    fail("Default Validtime of Production " + productionIDTypeDC.getSSPIDName().getValue() + " is empty!");
                }
                // A missing valid time was rejected just above, so getValue is only reached with
                // an element present.
                long validtime = dcProduction.getDefaultValidTime().getValue();
                // check if default validtime is 0
                if (validtime == 0) {
                    // Zero is rejected, so every production block is built with a nonzero default
                    // valid time.
                    fail("Default Validtime of Production " + productionIDTypeDC.getSSPIDName().getValue() + " was set to 0!");
                }
                // The IO area length comes from the config entry, not from the data item.
                block = ModelFactory.createProductionBlock(idType, validtime, configProductionElement.getU32LengthOfDataInIOArea().getValue());
                productionId = dcProduction.getListOfElements().getId();
                outputMap.put(productionId, block);
            }
        }
        return outputMap;
    }

    /**
     * Same steps as productionMap for consumption entries, with a grace time in place of the valid
     * time.
     */
    private Map<String, ConsumptionBlock> consumptionMap(final List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionMap) {
        ConsumptionBlock block;
        IdType idType;

        String consumptionId;
        Map<String, ConsumptionBlock> outputMap = new HashMap<String, ConsumptionBlock>();
        for (SSPTBLOCKTASKCONFIGTABLECONSUMPTION configConsumptionElement : consumptionMap) {
            // check if all consumption fs flags are set correctly
            SSPConsumptionDC dcConsumption = configConsumptionElement.getTDataItemID();
            if (plcType.equalsIgnoreCase(fsFlag)) {
                if (dcConsumption.getFsst().equalsIgnoreCase(stFlag)) {
                    fail("No fs flag found for " + dcConsumption.getClass().getName());
                }
                if (configConsumptionElement.getFsst().equalsIgnoreCase(stFlag)) {
                    fail("No fs flag found for " + configConsumptionElement.getClass().getName());
                }
            }
            checkConsumption(dcConsumption);
            SSPIDTypeDC consumptionIDTypeDC = dcConsumption.getTConsumptionID();
            idType = ModelFactory.createIdType(consumptionIDTypeDC.getFsst(), consumptionIDTypeDC.getSSPIDMD5().getValue(), consumptionIDTypeDC.getSSPIDName().getValue());


            // create new consumption block with grace time
            if (outputMap.containsKey(dcConsumption.getListOfElements().getId())) {
                // A repeated ListOfElements id fails, for the same reason as in productionMap.
                fail("id in consumption map " + dcConsumption.getListOfElements().getId() + "already exists!");
            } else {
                if (dcConsumption.getGraceTime() == null) {
                    // Unlike the production valid time, a grace time of 0 is accepted.
                    fail("Grace Time not set!");
                }
                long graceTime = dcConsumption.getGraceTime().getValue();
                // set new consumption block
                block = ModelFactory.createConsumptionBlock(idType, graceTime, configConsumptionElement.getU32LengthOfDataInIOArea().getValue());

                consumptionId = dcConsumption.getListOfElements().getId();
                // add new blocks to map
                outputMap.put(consumptionId, block);
            }
        }
        return outputMap;
    }

    /**
     * Builds one element list per consumption item, in document order on a stack.
     */
    private Stack<ElementList> consumptionStack(final SSPConsumptionListDC consumptionlist) {
        boolean fsPLC = false;
        ElementList elList;
        String consumptionId;
        Stack<ElementList> outputList = new Stack<ElementList>();

        for (SSPConsumptionDC dataitem : consumptionlist.getConsumption()) {
            if (plcType.equalsIgnoreCase(fsFlag)) {
                // Item-level FS checks run here as well, because these items come from the db
                // list, not from the config table checked in consumptionMap.
                checkConsumption(dataitem);
                fsPLC = true;
            }
            // The ID algorithm's idref must resolve to a ListOfElements, otherwise the cast
            // throws; its id is the key linkBlocks looks up among the map keys, which come from
            // getListOfElements().getId().
            consumptionId = ((SSPConsumptionDC.ListOfElements) dataitem.getTConsumptionID().getSSPIDAlgorithm().getIdref()).getId();
            elList = ModelFactory.createConsumptionList(consumptionId);
            // add new Elements to ElementList
            addConsumptionElements(elList, dataitem.getListOfElements());
            // Pushed in document order, so linkBlocks later pops and links them in reverse order.
            outputList.push(elList);
        }
        // fsPLC is true only on an FS PLC with at least one item, so the list-level flag is
        // checked only then; for example, an FS PLC with an empty consumption list passes even if
        // the list is flagged "st".
        if (fsPLC) {
            if (plcType.equalsIgnoreCase(fsFlag)) {
                if (consumptionlist.getFsst().equalsIgnoreCase(stFlag)) {
                    fail("No fs flag found for " + consumptionlist.getClass().getName() + "!");
                }
            }
        }
        return outputList;
    }

    /**
     * Appends one consumption element per source element, keeping the source order.
     */
    private void addConsumptionElements(final ElementList list, final SSPConsumptionDC.ListOfElements elements) {

        for (SSPConsumptionDC.ListOfElements.Element element : elements.getElement()) {
            long invalidValue = 0;
            long numberOfBytes = 0;

            // Invalidity reaction is optional and falls back to 0.
            if (element.getInvalidityReaction() != null) {
                invalidValue = element.getInvalidityReaction().getValue();
            }
            // Element count is optional and falls back to 0.
            if (element.getNumberOfElements() != null) {
                numberOfBytes = element.getNumberOfElements().getValue();
            }

            // Bit offset, index, name, offset, type and default value are read without null
            // checks, so they are required; the type is passed as its enum constant name.
            list.add(ModelFactory.createConsumptionElement(element.getBitOffset().getValue(), element.getFsst(), element.getIndex().getValue(), 
                element.getName().getValue(), element.getOffset().getValue(),
                element.getType().getValue().name(), invalidValue, element.getDefaultValue().getValue(), numberOfBytes));
        }
    }

    /**
     * Same as consumptionStack for production items, with the same rule that the list-level flag
     * is checked only for a non-empty list on an FS PLC.
     */
    private Stack<ElementList> productionStack(final SSPProductionListDC productionlist) {
        ElementList elList;
        boolean fsPLC = false;
        Stack<ElementList> outputList = new Stack<ElementList>();
        String productionId;

        for (SSPProductionDC dataitem : productionlist.getProduction()) {
            if (plcType.equalsIgnoreCase(fsFlag)) {
                checkProduction(dataitem);
                fsPLC = true;
            }
            // This id must match a key that productionMap built from getListOfElements().getId(),
            // or linkBlocks fails.
            productionId = ((SSPProductionDC.ListOfElements) dataitem.getTProductionID().getSSPIDAlgorithm().getIdref()).getId();
            elList = ModelFactory.createProductionList(productionId);
            // add new Elements to ElementList
            addProductionElements(elList, dataitem.getListOfElements());
            outputList.push(elList);
        }

        if (fsPLC) {
            if (plcType.equalsIgnoreCase(fsFlag)) {
                if (productionlist.getFsst().equalsIgnoreCase(stFlag)) {
                    fail("No fs flag found for " + productionlist.getClass().getName() + "!");
                }
            }
        }
        return outputList;
    }

    /**
     * Appends one production element per source element; only the element count is optional and
     * falls back to 0.
     */
    private void addProductionElements(final ElementList list, final SSPProductionDC.ListOfElements elements) {
        for (SSPProductionDC.ListOfElements.Element element : elements.getElement()) {
            long numberOfBytes = 0;

            if (element.getNumberOfElements() != null) {
                numberOfBytes = element.getNumberOfElements().getValue();
            }
            // create new element and add it to elementlist
            list.add(ModelFactory.createProductionElement(element.getBitOffset().getValue(), element.getFsst(), element.getIndex().getValue(), element.getName().getValue(),
                    element.getOffset().getValue(), element.getType().getValue().name(), element.getValidBit().getValue(), numberOfBytes));
        }
    }

    /**
     * Drains the stack: each element list must find a block with the same id, gets set as that
     * block's element list, and the block is appended to the matching dataFlow list. For example,
     * production lists pushed as A, B, C are popped as C, B, A, so the production list receives
     * the blocks in that order. A block with no matching element list is never added. If two
     * element lists share an id, the block is appended twice and keeps the list linked last.
     */
    private void linkBlocks(final Map<String, ? extends DataBlock> blockMap, final Stack<ElementList> elementList) {
        DataBlock currentBlock = null;
        ElementList currentElement = null;
        String id;
        boolean idSet = false;
        while (!elementList.isEmpty()) {
            idSet = false;
            // Peeked, not popped, so the element stays on the stack until it is linked.
            id = elementList.peek().getID();
            // check if dataflow element list and consumption / production list have same id
            for (String mapId : blockMap.keySet()) {
                if (id.equals(mapId)) {
                    currentBlock = blockMap.get(id);
                    currentElement = elementList.peek();
                    currentBlock.setElementList(currentElement);
                    idSet = true;
                    // The block type decides the target list, so a single method serves both maps.
                    if (currentBlock instanceof ProductionBlock) {
                        dataFlow.getProductionList().add((ProductionBlock) currentBlock);
                    } else if (currentBlock instanceof ConsumptionBlock) {
                        dataFlow.getConsumptionList().add((ConsumptionBlock) currentBlock);
                    } else {
                        fail("unexpected data flow block found");
                    }
                    break;
                }
            }
            // An element list whose id has no block ends the conversion.
            if (!idSet) {
                fail("id doesn't match");
            }
            // Popped only after linking, so the caller's stacks are empty afterwards.
            elementList.pop();
        }
    }

    /**
     * Reads the file with DTD support and external entities switched off, so the parser neither
     * fetches nor expands outside content. On a read or parse error, the stack trace is printed
     * and the conversion fails.
     */
    private SSPDocumentType loadDocument(final String URI) {
        JAXBElement<SSPDocumentType> documentType = null;
        SSPDocumentType completeDocument = null;
        try (InputStream in = new FileInputStream(URI)) {
            // The context is built from the model package name, so only types of that package can
            // be unmarshalled.
            JAXBContext jaxb = JAXBContext.newInstance(modelPackage.getName());
            Unmarshaller um = jaxb.createUnmarshaller();
            // parse without DTDs and external entities
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader reader = xif.createXMLStreamReader(in);
            // The root is taken as a JAXBElement wrapping an SSPDocumentType; another root type
            // would throw a ClassCastException here.
            documentType = (JAXBElement<SSPDocumentType>) um.unmarshal(reader);
            completeDocument = documentType.getValue();
        } catch (JAXBException | XMLStreamException | IOException e) {
            e.printStackTrace();
            // fail always throws, so a null document is never returned; the stream is closed by
            // try-with-resources either way.
            fail("Could not read document " + URI + ": " + e.getMessage());
        }
        return completeDocument;
    }

    /* **************************************************************************************************
     * methods for doctype and version check
     * **************************************************************************************************/

    private void checkVersions() {
        // check class annotations
        if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
            // Both entry methods call checkVersions first, so a missing annotation stops the
            // conversion before any document is read.
            fail("Annotation \" OwnVersionInfo\" is not present!");
        }
        if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
            fail("Annotation \" SupportedVersionInfo\" is not present!");
        }
        if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
            fail("Annotation \" DocumentTypeInfo\" is not present!");
        }
        // check class and model annotations need to be in mutual agreement
        ModelInfo.checkPackageDocType(modelPackage.getName(), this.getClass());
        // Runs after the document type check, so a document type mismatch is reported first.
        ModelInfo.checkPackageVersions(modelPackage.getName(), this.getClass());
    }

    /**
     * Does nothing on an ST PLC; on an FS PLC the item flag and then all four ID flags must differ
     * from "st".
     */
    private void checkConsumption(final SSPConsumptionDC consumptionElement) {
        if (plcType.equalsIgnoreCase(fsFlag)) {
            if (consumptionElement.getFsst().equalsIgnoreCase(stFlag)) {
                fail("No fs Consumption found for " + consumptionElement.getTConsumptionID().getSSPIDName().getValue() + "!");
            }
            checkIdType(consumptionElement.getTConsumptionID());
        }

    }

    /**
     * Same checks as checkConsumption, applied to a production item and its production ID.
     */
    private void checkProduction(final SSPProductionDC productionElement) {
        if (plcType.equalsIgnoreCase(fsFlag)) {
            if (productionElement.getFsst().equalsIgnoreCase(stFlag)) {
                fail("No fs Production found for " + productionElement.getTProductionID().getSSPIDName().getValue() + "!");
            }
            checkIdType(productionElement.getTProductionID());
        }
    }

    /**
     * Reached only on an FS PLC; checks the ID and then its algorithm, name and MD5 parts,
     * stopping at the first "st" flag, and each message names the ID by its name value.
     */
    private void checkIdType(final SSPIDTypeDC idType) {
        if (idType.getFsst().equalsIgnoreCase(stFlag)) {
            fail("No fs ID found for " + idType.getSSPIDName().getValue() + "!");
        }
        if (idType.getSSPIDAlgorithm().getFsst().equalsIgnoreCase(stFlag)) {
            fail("No fs ID.SSPIDAlgorithm found for " + idType.getSSPIDName().getValue() + "!");
        }
        if (idType.getSSPIDName().getFsst().equalsIgnoreCase(stFlag)) {
            fail("No fs ID.SSPIDName found for " + idType.getSSPIDName().getValue() + "!");
        }
        if (idType.getSSPIDMD5().getFsst().equalsIgnoreCase(stFlag)) {
            fail("No fs ID.SSPIDMD5 found for " + idType.getSSPIDName().getValue() + "!");
        }
    }

    /**
     * The message prefix shows the PLC type, so every error reads as either "FS PLC: ..." or "ST
     * PLC: ...".
     */
    private void fail(final String msg) {
        String fail = "";
        if (plcType.equalsIgnoreCase(fsFlag)) {
            fail = "FS PLC: ";
        } else {
            fail = "ST PLC: ";
        }
        XML2BIN_execption e = new XML2BIN_execption(fail + msg);
        logger.error(e.getMessage());
        // Thrown without a throws clause, so XML2BIN_execption is unchecked, and every call to
        // fail ends the calling method at that point.
        throw e;
    }

}
