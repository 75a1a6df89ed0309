/*
 * Builds a typed document from an EtherNet/IP runtime configuration, covering its data flow, flow
 * mapping, cycle time, translation list and data-block references. The only public entry point,
 * createEthipGeneric, stores the configuration in a field, creates the document shell through
 * DocumentUtils and has fillContent fill in a RioGenericConfiguration. Consumptions and
 * productions come from the first task only. Each one is then paired by position with the
 * configuration's data-flow-mapping entries. The remaining static helpers wrap strings, integers,
 * MD5 hashes and ID algorithms into the XML basic types, each with its own fsst marker.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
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
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class EthipGenericXMLDocumentBuilder 
{
public static Logger getLogger()
{
    return PlatformCorePlugin.getLogger(EthipGenericXMLDocumentBuilder.class);
}


private ObjectFactory objectFactory;


public EthipGenericXMLDocumentBuilder()
{
    this.objectFactory = new ObjectFactory();
}

/**
 * A second factory of the same type as objectFactory. The two are used interchangeably: this one
 * builds the data-block reference and the consumption and production list containers.
 */
private ObjectFactory factory = new ObjectFactory();

/**
 * Used twice in createEthipGeneric: as the content type of the new document and as an input to the
 * version lookup, so both always agree.
 */
private static final String CONFIG_DOC_TYPE = "ssp.platform.sw_domain::rio.generic.config.v1";

/**
 * Configuration being converted. createEthipGeneric replaces it on each call, and every private
 * builder reads it, so these builders only give correct output when run from inside that call.
 */
private EthipRuntimeConfiguration runtimeConfiguration;


/**
 * Returns a new document on each call. The header name is the generic document name in lower case,
 * and the version is looked up from the parent device's order number, its firmware release cycle
 * number and the entity name.
 */
public SSPDocumentType createEthipGeneric(
        final EthipRuntimeConfiguration runtimeConfiguration)
{
    this.runtimeConfiguration = runtimeConfiguration;
    // The order number is turned into a string by concatenating it with an empty literal. The
    // release cycle number is narrowed to int before the version lookup.
    SSPDocumentType tSSPDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
            "ssp.platform.sw_domain::pst.document.header.v1", CONFIG_DOC_TYPE,
            EthipRTNamingUtils.getGenericDocName(runtimeConfiguration)
                    .toLowerCase(), EthipDDFUtils.getEthipDocumentVersion(
                    "" + runtimeConfiguration.getParentDevice()
                            .getDeviceOrderNumber(),
                        (int) runtimeConfiguration.getParentDevice()
                            .getFirmwareInformation()
                            .getReleaseCycleNumber(),
                    runtimeConfiguration.getEntityName(), CONFIG_DOC_TYPE),
                    "ssp.platform.sw_domain::pst.document.content.v1");

    // The content element already exists in the fresh document, so fillContent only attaches the
    // configuration object to its any slot.
    final SSPDocumentContentAnyType content = tSSPDocument.getDocumentContent()
            .getDocumentContentAny();

    fillContent(content);

    return tSSPDocument;
}


/**
 * Order matters here. setDataFlow must run before setDataFlowMapping, which reads back the data
 * flow block and links to its element lists. setVirtualWorld runs after
 * setDocumentTranslationList, so its VWenable and VWDocLink values are the ones left in the
 * result.
 */
private void fillContent(final SSPDocumentContentAnyType content)
{
    RioGenericConfiguration rioGenericConfiguration = objectFactory.createRioGenericConfiguration();
    // The root configuration is marked FS, while most child blocks below are marked ST.
    rioGenericConfiguration.setFsst(DocumentUtils.FS);
    content.setAny(rioGenericConfiguration);

    this.setDocumentTranslationList(rioGenericConfiguration,
            this.runtimeConfiguration.getRioGenericConfiguration()
                    .getDocumentTranslationList());
    this.setDataFlow(rioGenericConfiguration);
    // Reads getDataFlow() from the configuration, so calling this before setDataFlow would
    // dereference a null block.
    this.setDataFlowMapping(rioGenericConfiguration);

    if (this.runtimeConfiguration.getTasks()
            .get(0)
            .getCycleTime() == 0)
    {
        // fall back to the configured ticker value when the task has no cycle time

        this.addCycleTime(rioGenericConfiguration,
                (int) this.runtimeConfiguration.getRioGenericConfiguration()
                        .getCycleTimeTicker());

        Assert.isTrue(false,
                "We should always expect scheduling to run... what scenario causes this! exception");
    }
    else
    {
        // The first task's cycle time is narrowed to int to match addCycleTime, so only task 0
        // defines the ticker value.
        this.addCycleTime(rioGenericConfiguration,
                (int) this.runtimeConfiguration.getTasks()
                        .get(0)
                        .getCycleTime());
    }
    this.setVirtualWorld(rioGenericConfiguration);
    this.setEntityDataBlocks(rioGenericConfiguration);


}


/**
 * Sets VWenable to 1 and links VWDocLink to a reference with one BY_NAME channel (CHID 1) hashed
 * from the common invalid-document name. This replaces the values that setDocumentTranslationList
 * wrote earlier.
 */
private void setVirtualWorld(RioGenericConfiguration rioGenericConfiguration)
{
	rioGenericConfiguration.setVWenable(getINT32UST(1L));
    rioGenericConfiguration.getVWenable().setFsst(DocumentUtils.ST);
    // The same literal string is both hashed here and used as the reference name below, so the
    // name and its hash stay consistent.
    byte[] md5 = DocumentUtils.getMD5("ssp.platform.sw_domain::common.invalid");//$NON-NLS-1$
    SSPDocRefDC.SSPCHID sspchid = DocumentUtils.createSSPCHID(1l,
            SSPIDAlgorithmTypeEnumDC.BY_NAME, md5, DocumentUtils.ST);

    List<com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID> sspchidList = new ArrayList<>();
    sspchidList.add(sspchid);
    rioGenericConfiguration
            .setVWDocLink(
                    DocumentUtils.createSSPDocRefDC(
                            "ssp.platform.sw_domain::common.invalid",
                            DocumentUtils.ST, sspchidList));//$NON-NLS-1$
}


/**
 * Builds a content reference named after the configuration's doc-ref name with exactly two channel
 * entries, CHID 1 and 2. Both are DB_CONFIG with an empty any-content body and are marked ST.
 */
private void setEntityDataBlocks(
        RioGenericConfiguration rioGenericConfiguration)
{
    SSPDocRefContentDC entityDataBlocks = this.factory.createSSPDocRefContentDC();
    entityDataBlocks.setFsst(DocumentUtils.ST);
    StringDC id = getStringDC(
            EthipRTNamingUtils.getDocRefName(this.runtimeConfiguration));
    id.setFsst(DocumentUtils.ST);
    entityDataBlocks.setSSPIDName(id);

    // Each channel needs its own any-content object with its own fsst. A missing body would leave
    // the channel without content.
    SSPDocRefContentDC.SSPCHID sspchid = this.objectFactory.createSSPDocRefContentDCSSPCHID();
    sspchid.setAnyContent(this.objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent());
    sspchid.getAnyContent()
            .setFsst(DocumentUtils.ST);
    sspchid.setChid(1l);
    sspchid.setFsst(DocumentUtils.ST);

    SSPDocRefContentDC.SSPCHID.SSPContentType ssPCHID_SSPContentType = this.objectFactory.createSSPDocRefContentDCSSPCHIDSSPContentType();
    ssPCHID_SSPContentType.setValue(ContentType.DB_CONFIG);
    sspchid.setSSPContentType(ssPCHID_SSPContentType);

    entityDataBlocks.getSSPCHID()
            .add(sspchid);

    // The second channel mirrors the first except for its CHID, so the reference carries two
    // data-block configuration channels.
    SSPDocRefContentDC.SSPCHID sspchid2 = this.objectFactory.createSSPDocRefContentDCSSPCHID();
    sspchid2.setAnyContent(this.objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent());
    sspchid2.getAnyContent()
            .setFsst(DocumentUtils.ST);
    sspchid2.setChid(2l);
    sspchid2.setFsst(DocumentUtils.ST);
    SSPDocRefContentDC.SSPCHID.SSPContentType ssPCHID_SSPContentType2 = this.objectFactory.createSSPDocRefContentDCSSPCHIDSSPContentType();

    ssPCHID_SSPContentType2.setValue(ContentType.DB_CONFIG);
    sspchid2.setSSPContentType(ssPCHID_SSPContentType2);

    entityDataBlocks.getSSPCHID()
            .add(sspchid2);
    rioGenericConfiguration.setENTITYDATABLOCKS(entityDataBlocks);

}


/**
 * Stores one ticker entry whose internal ID is the fixed EtherNet/IP ticker name plus its MD5,
 * with BY_NAME as the algorithm. The entry's value is the given cycle time, and every part is
 * marked FS.
 */
private void addCycleTime(RioGenericConfiguration rioGenericConfiguration,
        final int cycleTime)
{
    CycleTimeEntry cycleTimeEntry = this.objectFactory.createCycleTimeEntry();
    cycleTimeEntry.setFsst(DocumentUtils.FS);
    // This string is both the ID name and the hash input, so changing it changes both together.
    String tickerIDString = "ssp.platform.sw_domain::rio.tickerid:ethernetip.fs";
    cycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(
            DocumentUtils.FS, tickerIDString, DocumentUtils.FS,
            SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.FS,
            DocumentUtils.getMD5(tickerIDString), DocumentUtils.FS));
    cycleTimeEntry.getInternalId()
            .setFsst(DocumentUtils.FS);
    cycleTimeEntry.setValue(getINT32UDC(cycleTime,DocumentUtils.FS));

    // A new list is created and set on every call, so calling addCycleTime twice would leave only
    // the last entry, not two.
    CycleTimeList sspVariable = this.objectFactory.createCycleTimeList();
    sspVariable.setFsst(DocumentUtils.FS);
    rioGenericConfiguration.setCycleTimeList(sspVariable);
    rioGenericConfiguration.getCycleTimeList()
            .getCycleTimeTicker()
            .add(cycleTimeEntry);
}


/**
 * Fills the consumption list first and the production list second, then attaches both to one
 * block. setDataFlowMapping later walks both lists in that same order.
 */
private void setDataFlow(RioGenericConfiguration rioGenericConfiguration)
{
    SSPDataflowBlockDC dataFlow = this.objectFactory.createSSPDataflowBlockDC();
    dataFlow.setFsst(DocumentUtils.ST);

    this.addConsumptionList(dataFlow);
    this.addProductionList(dataFlow);

    rioGenericConfiguration.setDataFlow(dataFlow);
}


/**
 * Creates an empty mapping consumption list, attaches it to the mapping, and then fills it entry
 * by entry from the data flow consumptions.
 */
private void mapConsumptions(final DataFlowMapping dataFlowMapping,
        final SSPConsumptionListDC consumptionListDC)
{
    final ConsumptionList consumptionList = this.objectFactory.createConsumptionList();
    consumptionList.setFsst(DocumentUtils.ST);
    dataFlowMapping.setConsumptionList(consumptionList);

    this.mapConsumptionList(dataFlowMapping, consumptionList,
            consumptionListDC);

}


/**
 * Pairs the n-th data flow consumption with the n-th entry of the configuration's mapping
 * consumptions by position. The mapping list must therefore be at least as long as task 0's
 * consumptions, or get(i) throws IndexOutOfBoundsException.
 */
private void mapConsumptionList(final DataFlowMapping dataFlowMapping,
        final ConsumptionList consumptionList,
        SSPConsumptionListDC consumptionListDC)
{
    int i = 0;
    // The counter i advances once per data flow entry and is the only link between the two lists.
    // Reordering either list changes which flow describes which consumption.
    for (SSPConsumptionDC sspConsumptionDC : consumptionListDC.getConsumption())
    {
        // run over all consumption entries
        EthipFlow ethipFlow = this.runtimeConfiguration.getRioGenericConfiguration()
                .getDataFlowMapping()
                .getConsumptions()
                .get(i);

        // The fsst of each mapped entry follows its EthipFlow rather than a fixed ST, and every
        // child below reuses that string.
        String fsString = toFsstString(ethipFlow.getFsst());

        final Consumption consumption = new Consumption();
        consumption.setFsst(fsString);

        consumption.setLength(getINT32UDC(ethipFlow.getLength(), fsString));

        // external identifiers
        final SSPIDAlgorithmTypeDC signatureAlgorithm = createSSPIDAlgorithmTypeDC(
                "BY_SIGNATURE", fsString);

        String externalName = ethipFlow.getExternalName();
        final StringDC externalIdName = getStringDC(externalName,fsString);
        // The hash is taken from the lower-cased name while the stored name keeps its case. For
        // example, "Flow_A" is stored as "Flow_A" but hashed as "flow_a".
        final SSPTSSPIDDC externalSSPTSSPIDDC = createSSPTSSPIDDC(
        fsString, DocumentUtils.getMD5(externalName.toLowerCase()));
       
        // External IDs use the BY_SIGNATURE algorithm and internal IDs use BY_NAME, matching the
        // data flow entries, which are also BY_SIGNATURE.
        final SSPIDTypeDC sspIDTypeDCExternal = createSSPIDTypeDC(
        fsString, externalSSPTSSPIDDC, externalIdName,
        signatureAlgorithm);
        consumption.setExternal(sspIDTypeDCExternal);

        
        
        // internal identifiers
        final SSPIDAlgorithmTypeDC nameAlgorithm = createSSPIDAlgorithmTypeDC(
                "BY_NAME", fsString);
        
        String internalName = ethipFlow.getInternalName();
        final StringDC internalIdName = getStringDC(internalName,fsString);
        final SSPTSSPIDDC internalSSPTSSPIDDC = createSSPTSSPIDDC(
        fsString, DocumentUtils.getMD5(internalName.toLowerCase()));
       
        final SSPIDTypeDC sspIDTypeDCInteral = createSSPIDTypeDC(
        fsString, internalSSPTSSPIDDC, internalIdName,
        nameAlgorithm);
        consumption.setInternal(sspIDTypeDCInteral);

        consumptionList.getConsumption()
                .add(consumption);

        // Points the external ID's algorithm at the same ListOfElements object built in
        // addConsumptions. This is why the data flow has to exist before the mapping is built.
        consumption.getExternal()
                .getSSPIDAlgorithm()
                .setIdref(sspConsumptionDC.getListOfElements());
        i++;
    }

}

/**
 * The mapping is attached to the configuration before it is filled. It reads the consumption and
 * production lists back from the data flow block already set on the same configuration.
 */
private void setDataFlowMapping(
        final RioGenericConfiguration rioGenericConfiguration)
{

    DataFlowMapping dataFlowMapping = this.objectFactory.createDataFlowMapping();
    dataFlowMapping.setFsst(DocumentUtils.ST);

    rioGenericConfiguration.setDataFlowMapping(dataFlowMapping);

    this.mapConsumptions(dataFlowMapping,
            rioGenericConfiguration.getDataFlow()
                    .getConsumptionList());
    this.mapProductions(dataFlowMapping,
            rioGenericConfiguration.getDataFlow()
                    .getProductionList());
}


/**
 * Creates the mapping production list, attaches it and fills it. It works the same way as
 * mapConsumptions but over the data flow productions.
 */
private void mapProductions(DataFlowMapping dataFlowMapping,
        SSPProductionListDC productionListDC)
{
    // same as mapping but for productions

    final ProductionList productionList = this.objectFactory.createProductionList();
    productionList.setFsst(DocumentUtils.ST);
    dataFlowMapping.setProductionList(productionList);

    this.mapProductionList(dataFlowMapping, productionList,
            productionListDC);

}


/**
 * Pairs the n-th data flow production with the n-th configured mapping production by position. The
 * configuration's mapping productions must therefore have at least as many entries as task 0's
 * productions.
 */
private void mapProductionList(final DataFlowMapping dataFlowMapping,
        final ProductionList productionList,
        SSPProductionListDC productionListDC)
{
    int i = 0;
    for (SSPProductionDC sspProductionDC : productionListDC.getProduction())
    {
        // run over all Production entries
        EthipFlow ethipFlow = this.runtimeConfiguration.getRioGenericConfiguration()
                .getDataFlowMapping()
                .getProductions()
                .get(i);

        // As with consumptions, the fsst comes from the paired EthipFlow, not from the data flow
        // production, which is always ST.
        String fsString = toFsstString(ethipFlow.getFsst());

        final Production production = new Production();
        production.setFsst(fsString);

        production.setLength(getINT32UDC(ethipFlow.getLength(), fsString));

        // external identifiers
        final SSPIDAlgorithmTypeDC signatureAlgorithm = createSSPIDAlgorithmTypeDC(
                "BY_SIGNATURE", fsString);

        String externalName = ethipFlow.getExternalName();
        final StringDC externalIdName = getStringDC(externalName,fsString);
        final SSPTSSPIDDC externalSSPTSSPIDDC = createSSPTSSPIDDC(
        fsString, DocumentUtils.getMD5(externalName.toLowerCase()));
       
        final SSPIDTypeDC sspIDTypeDCExternal = createSSPIDTypeDC(
        fsString, externalSSPTSSPIDDC, externalIdName,
        signatureAlgorithm);
        production.setExternal(sspIDTypeDCExternal);

        
        
        // internal identifiers
        final SSPIDAlgorithmTypeDC nameAlgorithm = createSSPIDAlgorithmTypeDC(
                "BY_NAME", fsString);
        
        String internalName = ethipFlow.getInternalName();
        final StringDC internalIdName = getStringDC(internalName,fsString);
        final SSPTSSPIDDC internalSSPTSSPIDDC = createSSPTSSPIDDC(
        fsString, DocumentUtils.getMD5(internalName.toLowerCase()));
       
        final SSPIDTypeDC sspIDTypeDCInteral = createSSPIDTypeDC(
        fsString, internalSSPTSSPIDDC, internalIdName,
        nameAlgorithm);
        production.setInternal(sspIDTypeDCInteral);

        productionList.getProduction()
                .add(production);

        // Links the mapping entry's external ID algorithm to the element list of the matching data
        // flow production, built earlier in addProductions.
        production.getExternal()
                .getSSPIDAlgorithm()
                .setIdref(sspProductionDC.getListOfElements());
        i++;
    }

}


/**
 * Maps the enum onto the string constants used throughout the document. Only ST and FS are
 * accepted, and a null value fails in the switch with a NullPointerException.
 */
private String toFsstString(Fsst fsst)
{
    String fsString = null;
    switch (fsst)
    {
    case ST:
        fsString = DocumentUtils.ST;
        break;
    case FS:
        fsString = DocumentUtils.FS;
        break;
    default:
        // Any other literal stops the build with an unchecked exception that has an empty message.
        throw new RuntimeException("");
    }
    return fsString;
}

/**
 * Builds the ST consumption container, fills it from task 0 and only then attaches it to the data
 * flow block.
 */
private void addConsumptionList(final SSPDataflowBlockDC dataFlow)
{
    final SSPConsumptionListDC consumptionList = this.factory.createSSPConsumptionListDC();
    consumptionList.setFsst(DocumentUtils.ST);

    this.addConsumptions(consumptionList);

    dataFlow.setConsumptionList(consumptionList);
}


/**
 * Same pattern as addConsumptionList for productions; the list is filled before being attached.
 */
private void addProductionList(final SSPDataflowBlockDC dataFlow)
{
    final SSPProductionListDC productionList = this.factory.createSSPProductionListDC();
    productionList.setFsst(DocumentUtils.ST);

    this.addProductions(productionList);

    dataFlow.setProductionList(productionList);
}


/**
 * Converts each production of the first task into a data flow entry. For productions the fsst is
 * always ST, whatever the source says.
 */
private void addProductions(SSPProductionListDC productionListDC)
{
    // Only task 0 is read. An empty task list makes get(0) throw.
    for (final com.dravera.pas.sspbuildsystem.model.Production buildsystemProduction : this.runtimeConfiguration.getTasks()
            .get(0)
            .getProductions())
    {

        // a production entry
        final SSPProductionDC productionDC = new SSPProductionDC();
        productionDC.setFsst(DocumentUtils.ST);

        // The name is lower-cased once here and again before hashing, so the stored name and the
        // MD5 input are both lower case.
        String id = buildsystemProduction.getProductionName()
        .toLowerCase();

        final StringDC idName = this.createStringDC(id,
        DocumentUtils.ST);
        final SSPTSSPIDDC sspTSSPIDDC = this.objectFactory.createSSPTSSPIDDC();
        sspTSSPIDDC.setValue(DocumentUtils.getMD5(id.toLowerCase()));
        sspTSSPIDDC.setFsst(DocumentUtils.ST);

        final SSPIDAlgorithmTypeDC signatureAlgorithm = createSSPIDAlgorithmTypeDC(
        "BY_SIGNATURE",
        DocumentUtils.ST);
        final SSPIDTypeDC sspIDTypeDC = createSSPIDTypeDC(
            DocumentUtils.ST, sspTSSPIDDC, idName, signatureAlgorithm);

        productionDC.setTProductionID(sspIDTypeDC);

        productionListDC.getProduction()
                .add(productionDC);

        // The valid time is set after the entry has been added to the list; the list holds the
        // same object, so it still sees the value.
        productionDC.setDefaultValidTime(getINT32UDC(buildsystemProduction.getValidTime(),DocumentUtils.ST));
        
        
        // link the production id to its list of elements
        SSPProductionDC.ListOfElements listOfElements = new SSPProductionDC.ListOfElements();
        listOfElements.setFsst(DocumentUtils.ST);
        // The cast requires every production in the task to be an EthipProduction. Any other
        // subtype throws ClassCastException.
        listOfElements.setId(((EthipProduction)buildsystemProduction).getListOfElementsId());
        productionDC.setListOfElements(listOfElements);
        
        this.addProductionElements(
                productionDC.getListOfElements(), buildsystemProduction.getElements());
        
        // Makes the production ID's algorithm reference its own element list. The mapping entries
        // later reference the same list object.
        productionDC.getTProductionID()
                .getSSPIDAlgorithm()
                .setIdref(productionDC.getListOfElements());
    }

}


/**
 * Adds one element per source element, in source order, all marked ST. The element's valid-bit
 * source element is passed on so its index can be used.
 */
private void addProductionElements(
        final SSPProductionDC.ListOfElements listOfElements,
        final EList<Element> elementList)
{
    for (Element entity : elementList)
    {
        final StringDC sspStringDC = getStringDC(entity.getElementName(),DocumentUtils.ST);
        
        final StringDC entityType = getStringDC(entity.getType(),DocumentUtils.ST);
        final INT32UDC index = getINT32UDC(entity.getIndex(),DocumentUtils.ST);
        
        // Null is passed for both offsets, and the element's own valid-bit element decides the
        // valid-bit value in createProductionElement.
        listOfElements.getElement()
                .add(createProductionElement(sspStringDC, DocumentUtils.ST,
                        entityType, index, null,null
                        , entity.getValidBit(), entity.isDefinesOffset()));
    }
}


/**
 * The element's own fsst is always ST, while the valid bit takes the fsst argument. The type name
 * string is converted to an IEC 61131 data type through DatatypeUtilities.
 */
private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC name, String fsst, StringDC type, INT32UDC index,
        INT32UDC valueOffset, INT32UDC validOffset,  Element validBitSource,boolean defineOffsetAccess)
{
    final SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
    element.setName(name);
    element.setFsst(DocumentUtils.ST);

    final SSPTypesIEC61131DC ssptypesIEC61131DC = new SSPTypesIEC61131DC();
    ssptypesIEC61131DC.setFsst(DocumentUtils.ST);
    ssptypesIEC61131DC.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
    element.setType(ssptypesIEC61131DC);

    element.setIndex(index);

    // When a valid-bit element is given, its index becomes the valid bit. For example, a valid-bit
    // element at index 5 gives a valid bit of 5.
    if(validBitSource != null)
    {
    	element.setValidBit(getINT32UDC(validBitSource.getIndex(),fsst));
    }
    else
    {
    	// Without a valid-bit element, the fixed constant is used in its place.
    	element.setValidBit(getINT32UDC(0x0FFFFFFFFL,fsst));
    }
    
   

    return element;
}


/**
 * Same as the one-argument overload, but also sets the fsst of the wrapped string.
 */
public static StringDC getStringDC(String inputString, String fsstForSubElement)
{
    StringDC tSPEString = getStringDC(inputString);
    tSPEString.setFsst(fsstForSubElement);
    return tSPEString;
}


/**
 * Creates a new factory on each call. The value is stored as given, including null.
 */
public static StringDC getStringDC(String inputString)
{
    StringDC tSPEString = new ObjectFactory().createStringDC();
    tSPEString.setValue(inputString);
    return tSPEString;
}


/**
 * Long overload; the value goes into the INT32UDC unchanged, and then the fsst is set.
 */
public static com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC getINT32UDC(
        long inputString, String fsstForSubElement)
{
    INT32UDC tSPENumberDC = getINT32UDC(inputString);
    tSPENumberDC.setFsst(fsstForSubElement);
    return tSPENumberDC;
}


/**
 * Other builders and overloads in this file route through this long version.
 */
public static INT32UDC getINT32UDC(long inputString)
{
    ObjectFactory objectFactory = new ObjectFactory();
    INT32UDC tSPENumberDC = objectFactory.createINT32UDC();
    tSPENumberDC.setValue(inputString);
    return tSPENumberDC;
}


public static INT32UST getINT32UST(long inputString)
{
    ObjectFactory objectFactory = new ObjectFactory();
    INT32UST tSPENumberDC = objectFactory.createINT32UST();
    tSPENumberDC.setValue(inputString);
    return tSPENumberDC;
}


/**
 * The int value widens to long and goes through the long overload, so both give the same wrapped
 * number.
 */
public static com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC getINT32UDC(
        int inputString, String fsstForSubElement)
{
    com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC tSPENumberDC = getINT32UDC(inputString);
    tSPENumberDC.setFsst(fsstForSubElement);
    return tSPENumberDC;
}


/**
 * Widens the int to long and delegates to getINT32UST(long). Grace times pass through here after
 * being narrowed to int.
 */
public static com.dravera.ssp.xmlmodel.core.basictypes.INT32UST getINT32UST(
        int inputString, String fsstForSubElement)
{
    com.dravera.ssp.xmlmodel.core.basictypes.INT32UST tSPENumberDC = getINT32UST(inputString);
    tSPENumberDC.setFsst(fsstForSubElement);
    return tSPENumberDC;
}


/**
 * Assembles an identifier from its MD5 holder, name and algorithm under one fsst. The parts keep
 * whatever fsst they were created with.
 */
public static SSPIDTypeDC createSSPIDTypeDC(String fsst,

SSPTSSPIDDC mdhashlist, StringDC name, SSPIDAlgorithmTypeDC algorithm)
{
    SSPIDTypeDC tSSPIDTypeDC = new ObjectFactory().createSSPIDTypeDC();
    tSSPIDTypeDC.setFsst(fsst);
    tSSPIDTypeDC.setSSPIDMD5(mdhashlist);
    tSSPIDTypeDC.setSSPIDName(name);
    tSSPIDTypeDC.setSSPIDAlgorithm(algorithm);
    return tSSPIDTypeDC;
}


/**
 * The algorithm is chosen from its literal name, such as "BY_NAME" or "BY_SIGNATURE", through the
 * generated enum's fromValue.
 */
public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String typeIn,
        String fsst)
{
    final SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC = new ObjectFactory().createSSPIDAlgorithmTypeDC();
    sspIDAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(typeIn));
    sspIDAlgorithmTypeDC.setFsst(fsst);
    return sspIDAlgorithmTypeDC;
}


/**
 * Instance version of getStringDC with an fsst that uses the shared objectFactory instead of a new
 * one.
 */
private StringDC createStringDC(String sspTypeName, String fsst)
{
    final StringDC sspTypeNameDC = this.objectFactory.createStringDC();
    sspTypeNameDC.setValue(sspTypeName);
    sspTypeNameDC.setFsst(fsst);
    return sspTypeNameDC;
}


/**
 * Converts each consumption of the first task into a data flow entry. Unlike productions, each
 * entry takes its fsst from the source consumption, and its ID, list and element list inherit it.
 */
private void addConsumptions(SSPConsumptionListDC consumptionListDC)
{
    for (final com.dravera.pas.sspbuildsystem.model.Consumption buildsystemConsumption : this.runtimeConfiguration.getTasks()
            .get(0)
            .getConsumptions())
    {

        // a consumption entry
        final SSPConsumptionDC consumptionDC = new SSPConsumptionDC();

        String fsst = toFsstString(buildsystemConsumption.getFsst());
        
        consumptionDC.setFsst(fsst);

        // The name is lower-cased before it is stored and hashed, so IDs that differ only in case
        // map to the same MD5.
        final String consumptionName2 = buildsystemConsumption.getConsumptionName()
                .toLowerCase();
        final SSPTSSPIDDC tsspIDDC2 = createSSPTSSPIDDC(fsst,
                DocumentUtils.getMD5(consumptionName2.toLowerCase()));
        final SSPIDTypeDC sspidTypeDC2 = createSSPIDTypeDC(fsst,
                tsspIDDC2, getStringDC(consumptionName2,fsst),
                createSSPIDAlgorithmTypeDC("BY_SIGNATURE", fsst));

        consumptionDC.setTConsumptionID(sspidTypeDC2);

        consumptionListDC.getConsumption()
                .add(consumptionDC);
        
        // The grace time is narrowed to int through Long.intValue before being wrapped, so values
        // outside the int range wrap around.
        consumptionDC.setGraceTime(getINT32UST(new Long(buildsystemConsumption.getGraceTime()).intValue(),fsst));
        
        SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
        listOfElements.setFsst(fsst);
        // The cast requires every consumption in the task to be an EthipConsumption. Its list id
        // is the target of the IDREF set below.
        listOfElements.setId(((EthipConsumption)buildsystemConsumption).getListOfElementsId());
        consumptionDC.setListOfElements(listOfElements);
        
        this.addConsumptionElements(
                listOfElements, buildsystemConsumption.getElements());
        
        // Links the consumption ID's algorithm to its own element list. mapConsumptionList later
        // points the mapping entries at the same object.
        consumptionDC.getTConsumptionID()
                .getSSPIDAlgorithm()
                .setIdref(consumptionDC.getListOfElements());
    }
}


/**
 * Adds one element per source element, in order, each fixed to ST whatever the parent
 * consumption's fsst is.
 */
private void addConsumptionElements(
        final SSPConsumptionDC.ListOfElements listOfElements,
        final EList<Element> elementList)
{
    for (Element element : elementList)
    {
        final StringDC sspStringDC = getStringDC(element.getElementName(),DocumentUtils.ST);

        final StringDC sspElementType = getStringDC(element.getType(),DocumentUtils.ST);;
        final INT32UDC index = getINT32UDC(element.getIndex(),DocumentUtils.ST);
        // Every element must have an invalidity reaction, since its value is read without a null
        // check.
        final INT32UDC reactionTime = getINT32UDC(element.getInvalidityReaction().getValue(),DocumentUtils.ST);

        listOfElements.getElement()
                .add(createConsumptionElement(sspStringDC,
                        DocumentUtils.ST, sspElementType, index, null, null,
                        reactionTime, element.isDefinesOffset() ));
    }
}


/**
 * The element's fsst is fixed to ST, and its type name is converted to an IEC 61131 type through
 * DatatypeUtilities. The invalidity reaction is stored as given.
 */
private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(
        StringDC name, String fsst, StringDC type, INT32UDC index,
        INT32UDC valueOffset, INT32UDC validOffset, INT32UDC invalidityReaction,
        boolean defineOffsetAccess)
{
    final SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
    element.setName(name);
    element.setFsst(DocumentUtils.ST);

    final SSPTypesIEC61131DC ssptypesIEC61131DC = new SSPTypesIEC61131DC();
    ssptypesIEC61131DC.setFsst(DocumentUtils.ST);
    ssptypesIEC61131DC.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
    element.setType(ssptypesIEC61131DC);

    element.setIndex(index);
    // Unlike production elements, consumption elements carry an invalidity reaction and no valid
    // bit.
    element.setInvalidityReaction(invalidityReaction);

    return element;
}


/**
 * Wraps the given hash bytes with an fsst. The array reference is passed directly to the setter.
 */
public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] mdhashlist)
{
    final SSPTSSPIDDC tSSPEChecksumDC = new ObjectFactory().createSSPTSSPIDDC();
    tSSPEChecksumDC.setFsst(fsst);
    tSSPEChecksumDC.setValue(mdhashlist);
    return tSSPEChecksumDC;
}


/**
 * Creates the ST translation list and also writes VWenable and VWDocLink. It then adds one entry
 * per configured translation, in configuration order.
 */
private void setDocumentTranslationList(
        final RioGenericConfiguration rioGenericConfiguration,
        final EList<EthipDocumentTranslationEntry> documentTranslationList)
{
    final RioGenericConfiguration.DocumentTranslationList documentTranslationListDC = this.objectFactory.createRioGenericConfigurationDocumentTranslationList();
    documentTranslationListDC.setFsst(DocumentUtils.ST);

    rioGenericConfiguration.setDocumentTranslationList(documentTranslationListDC);

    // enable our enable variable
    INT32UST vwEnable = this.objectFactory.createINT32UST();
    vwEnable.setFsst(Fsst.ST.getName());
    vwEnable.setValue(1l);

    rioGenericConfiguration.setVWenable(vwEnable);

    List<SSPDocRefDC.SSPCHID> sspchidList = new ArrayList<>();
    // The doc link has a single BY_NAME channel, CHID 1, whose hash and reference name both come
    // from SSPIDutil.getInvalidId.
    sspchidList.add(DocumentUtils.createSSPCHID(1L,
            SSPIDAlgorithmTypeEnumDC.BY_NAME,
            DocumentUtils.getMD5(SSPIDutil.getInvalidId()),
            Fsst.ST.getName()));

    rioGenericConfiguration.setVWDocLink(DocumentUtils.createSSPDocRefDC(
            SSPIDutil.getInvalidId(), DocumentUtils.ST, sspchidList));


    // An empty translation list leaves an empty but present list element.
    for (final EthipDocumentTranslationEntry documentTranslationEntry : documentTranslationList)
    {
        // create new entry for this translation list (one list with all...)
        final DocumentTranslationEntry tempDocumentTranslationEntry = this.objectFactory.createDocumentTranslationEntry();
        tempDocumentTranslationEntry.setFsst(DocumentUtils.ST);

        // internal ID
        tempDocumentTranslationEntry.setInternalId(
            DocumentUtils.createSSPIDTypeDC(
        	DocumentUtils.ST, 
        	documentTranslationEntry.getInternalID().toLowerCase(),
        	DocumentUtils.ST,
             SSPIDAlgorithmTypeEnumDC.BY_NAME,
             DocumentUtils.ST,
             null,
             DocumentUtils.getMD5(documentTranslationEntry.getInternalID()
                .toLowerCase()),
             DocumentUtils.ST));


        // Eclipse Assert throws when a translation entry does not declare exactly two channels,
        // matching the two channel IDs built below.
        Assert.isTrue(documentTranslationEntry.getNumChannels() == 2);
      

        // One array serves both channel entries below.
        byte[] md5 = new byte[8];
        SSPDocRefDC.SSPCHID sspchid1 = DocumentUtils.createSSPCHID(1L,
                SSPIDAlgorithmTypeEnumDC.BY_CONTENT, md5, DocumentUtils.ST);
        SSPDocRefDC.SSPCHID sspchid2 = DocumentUtils.createSSPCHID(2L,
                SSPIDAlgorithmTypeEnumDC.BY_CONTENT, md5, DocumentUtils.ST);
        List<SSPDocRefDC.SSPCHID> sspchidList2 = new ArrayList<>();
        sspchidList2.add(sspchid1);
        sspchidList2.add(sspchid2);
        // The external reference is the lower-cased external ID with two BY_CONTENT channels, CHID
        // 1 and 2.
        tempDocumentTranslationEntry.setExternalId(
            DocumentUtils.createSSPDocRefDC(
        	documentTranslationEntry.getExternalID().toLowerCase(),
        	DocumentUtils.ST,
        	sspchidList2));


        // Entries are appended in configuration order, so the output order follows the input list.
        documentTranslationListDC.getDocumentTranslation()
                .add(tempDocumentTranslationEntry);

    }

}

}
