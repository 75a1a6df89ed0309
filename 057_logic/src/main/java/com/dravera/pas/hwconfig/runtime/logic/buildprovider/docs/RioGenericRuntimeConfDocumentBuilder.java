/*
 * Builds an SSP document that holds a generic RIO runtime configuration for one IO system entity.
 * createSSPDocumentType creates the document shell through DocumentUtils. It then fills a
 * RioGenericConfiguration with document translations, two cycle time tickers, a VW enable value
 * and a VW document link. Next it derives fs/st markers for the data flow and mirrors each
 * production and consumption grouping twice: once as an SSP dataflow entry carrying its element
 * list, and once as a mapping entry whose external ID is signed over that same element list.
 * Because of this, each SSP entry is built before its mapping entry. Every helper makes its own
 * ObjectFactory, and the class keeps no fields, so calls share no state.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import static com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil.getINT32UDC;
import static com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil.getSSPTypesIEC61131DC;
import static com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil.getStringDC;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.generic.Production;
import com.dravera.ssp.xmlmodel.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Document type for RIO-Generic runtime config documents
 * 
 */
public class RioGenericRuntimeConfDocumentBuilder implements IHwconfigSSPDocumentTypeBuilder
{
    /**
     * Keeps no state, so one builder can serve any number of calls, and each call to
     * createSSPDocumentType produces a fresh document.
     */
    public RioGenericRuntimeConfDocumentBuilder()
    {
        
    }
    
    /**
     * Builds the configuration in a fixed order: header data first, then the fs/st markers, then
     * the dataflow and mapping sections, then one entry per grouping. The finished configuration
     * is attached to the document content last.
     */
    @Override
    public SSPDocumentType createSSPDocumentType(String appId, IOSystemEntity ioSystemEntity,
                                                 String appName, String timeStamp) 
    {
        // This factory is passed to addProduction and addConsumption, while the other helpers each
        // create their own factory.
        ObjectFactory objectFactory = new ObjectFactory();
        
        RioGenericConfiguration rioGenericConfiguration;
        
        // Document type, header and content use fixed identifiers. Only the application ID, the
        // timestamp and the document name differ between calls, and the name is derived from the
        // application name and the IO system entity.
        SSPDocumentType xmlDoc = DocumentUtils.createNewDocument(
                                       "ssp.platform.sw_domain::pst.document.v1", 
                                       "ssp.platform.sw_domain::pst.document.header.v1",
                                       appId, 
                                       HwconfigRuntimeNamingUtil.getRioGenericConfigDocNameID(appName, ioSystemEntity), 
                                       timeStamp, 
                                       "ssp.platform.sw_domain::pst.document.content.v1");
        
        // The holder is fetched now but stays empty until the configuration is set on it near the
        // end of this method.
        SSPDocumentContentAnyType docContent = xmlDoc.getDocumentContent().getDocumentContentAny();
        rioGenericConfiguration = objectFactory.createRioGenericConfiguration(); 
        // The top-level configuration is always marked FS, whatever markers its groupings carry.
        rioGenericConfiguration.setFsst(Fsst.FS.getName());
        
        // Create the remaining
        rioGenericConfiguration.setDocumentTranslationList(createDocumentTranslationList(ioSystemEntity));
        // The cycle time list always holds exactly two tickers, FS first and ST second, and both
        // read their cycle times from the entity's tasks.
        rioGenericConfiguration.setCycleTimeList(createCycleTimeList(ioSystemEntity));
        rioGenericConfiguration.setVWenable(createVWenable());
        rioGenericConfiguration.setVWDocLink(createVWDocLink());
        
        // Create data flow information
        // Determine the fsst to be used for
        // 1 data flow block
        // 2 production
        // 3 consumption

        Fsst fsstDataFlowBlock = Fsst.ST;
        // Each list starts as ST and is raised to FS by the loops below, never lowered back.
        Fsst fsstProduction = Fsst.ST;
        Fsst fsstConsumption = Fsst.ST;
        
        // determine consumption fsst
        for (ConsumptionGrouping consumptionGrouping : ioSystemEntity.getRioGenericConfiguration().getDataFlowBlock().getConsumptionList().getConsumptionGroupingList()) 
        {
            // A single FS grouping is enough to mark the whole list FS. For example, groupings ST,
            // FS, ST give FS, while an empty grouping list leaves ST.
            if (consumptionGrouping.getFsst() == Fsst.FS)
            {
                fsstConsumption = Fsst.FS;
            }
        }
        
        // determine production fsst
        for (ProductionGrouping productionGrouping : ioSystemEntity.getRioGenericConfiguration().getDataFlowBlock().getProductionList().getProductionGroupingList()) 
        {
            // Same rule as for consumptions: any FS production grouping marks the production list
            // FS.
            if (productionGrouping.getFsst() == Fsst.FS)
            {
                fsstProduction = Fsst.FS;
            }
        }
        
        // determine fsst for data flow block based on them
        if ((fsstConsumption == Fsst.FS) || (fsstProduction == Fsst.FS))
        {
            // The block is FS when either list is FS. For example, consumption FS with production
            // ST gives an FS block, and only ST on both sides keeps the block ST.
            fsstDataFlowBlock = Fsst.FS;
        }
               
        //now we can create the data flow section
        SSPDataflowBlockDC dataFlow = objectFactory.createSSPDataflowBlockDC();
        // The SSP-level lists attached here start empty. createProductionWithValidTime and
        // createConsumptionWithGrace add their entries later, inside the grouping loops.
        dataFlow.setFsst(fsstDataFlowBlock.getName());
        
        // The consumption list takes the consumption marker, not the block marker, so an ST list
        // can sit inside an FS block.
        SSPConsumptionListDC sspConsumptionList = objectFactory.createSSPConsumptionListDC();
        sspConsumptionList.setFsst(fsstConsumption.getName());
        dataFlow.setConsumptionList(sspConsumptionList);
        
        SSPProductionListDC sspProductionList = objectFactory.createSSPProductionListDC();
        sspProductionList.setFsst(fsstProduction.getName());
        dataFlow.setProductionList(sspProductionList);
              
        rioGenericConfiguration.setDataFlow(dataFlow);
        
        // The mapping section repeats the markers of the dataflow section, so for each side both
        // sections carry the same fs/st value.
        DataFlowMapping dataFlowMapping = objectFactory.createDataFlowMapping();
        // align fsst
        dataFlowMapping.setFsst(fsstDataFlowBlock.getName());
        
        ProductionList productionList = objectFactory.createProductionList();
        // align fsst
        productionList.setFsst(fsstProduction.getName());
        dataFlowMapping.setProductionList(productionList);
        
        ConsumptionList consumptionList = objectFactory.createConsumptionList();
        // align fsst
        consumptionList.setFsst(fsstConsumption.getName());
        dataFlowMapping.setConsumptionList(consumptionList);
        
        rioGenericConfiguration.setDataFlowMapping(dataFlowMapping);    
        // The counter becomes the suffix of the element list ID, so productions get p0, p1, … in
        // the order of the grouping list. Reordering the groupings changes which ID each element
        // list gets.
        int pGroupNumber = 0;
        for (ProductionGrouping productionGrouping : ioSystemEntity.getRioGenericConfiguration().getDataFlowBlock().getProductionList().getProductionGroupingList()) 
        {
            // Must run before addProduction, because the mapping entry's external ID is signed
            // over this production's element list.
            SSPProductionDC production = createProductionWithValidTime(ioSystemEntity, sspProductionList, productionGrouping, pGroupNumber);
            
            // The shared factory is passed in, and the entry is appended to the mapping production
            // list in the same order as the SSP list.
            addProduction(objectFactory, production, productionList, productionGrouping);
            pGroupNumber++;
        }

        // A counter separate from the production one, so consumption list IDs start again at c0,
        // whatever the number of productions.
        int cGroupNumber = 0;
        for (ConsumptionGrouping consumptionGrouping : ioSystemEntity.getRioGenericConfiguration().getDataFlowBlock().getConsumptionList().getConsumptionGroupingList()) 
        {
            // Also appends the SSP consumption to sspConsumptionList before returning it for the
            // mapping entry.
            SSPConsumptionDC consumption = createConsumptionWithGrace(ioSystemEntity, sspConsumptionList, consumptionGrouping, cGroupNumber);
         
            addConsumption(objectFactory, consumptionList, consumptionGrouping, consumption);
            cGroupNumber++;
        }
        
        // The configuration is attached only once it is complete. Everything above only fills in
        // objects that hang off it.
        docContent.setAny(rioGenericConfiguration);
        
        // The returned document holds the header values from createNewDocument and the
        // configuration as its content.
        return xmlDoc;
    }
    


    /**
     * Builds the mapping entry for one production grouping and appends it to productionList. The
     * external ID signs production's element list, so production must have been built from the
     * same grouping, as the caller does.
     */
    private void addProduction(ObjectFactory objectFactory, SSPProductionDC production,
            ProductionList productionList, ProductionGrouping productionGrouping) {
        
        String externalName = productionGrouping.getInternalName();
        
        String internalName = productionGrouping.getExternalName();
                
        // first step: create everything for the production
        Production rioProduction = objectFactory.createProduction();
      
        // second step: align fsst
        String fsstString = productionGrouping.getFsst().getName();
        // The entry, both of its IDs and the length all use the grouping's own marker, which may
        // be ST inside an FS list.
        rioProduction.setFsst(fsstString);
             
        // third step: fill data structures
        rioProduction.setExternal(DocumentUtils.createSSPIDTypeDC(fsstString, externalName, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"),fsstString, production.getListOfElements(), DocumentUtils.getMD5(externalName), fsstString));
        // The external ID uses the BY_SIGNATURE algorithm with the element list and an MD5 of the
        // name. Its marker is set again on the object returned by the getter, as for every ID
        // built in this class.
        rioProduction.getExternal().setFsst(fsstString);
        
        // The internal ID uses BY_NAME and carries only the MD5 of the name, without an element
        // list.
        rioProduction.setInternal(DocumentUtils.createSSPIDTypeDC(fsstString, internalName, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), fsstString,DocumentUtils.getMD5(internalName), fsstString));
        rioProduction.getInternal().setFsst(fsstString);
        
        // The grouping length is stored as an unsigned 32-bit value with the grouping's marker.
        rioProduction.setLength(getINT32UDC(productionGrouping.getLength(), fsstString));
        
        
        // Entries are appended in the order the caller walks the groupings.
        productionList.getProduction().add(rioProduction);
                
        
    }



    /**
     * Builds the mapping entry for one consumption grouping and appends it to consumptionList. Its
     * external ID is signed over the element list of consumption, which the caller builds from the
     * same grouping beforehand.
     */
    private void addConsumption(ObjectFactory objectFactory, ConsumptionList consumptionList,
            ConsumptionGrouping consumptionGrouping, SSPConsumptionDC consumption) {
        
        // first step: get information from consumption grouping
        String externalName = consumptionGrouping.getExternalName();
        String internalName = consumptionGrouping.getInternalName();
        
        // second step: create everything for the consumptions
        Consumption rioConsumption = objectFactory.createConsumption();
        
        //third step: align fsst
        String fsstString = consumptionGrouping.getFsst().getName();
        // As with productions, the marker comes from the grouping and not from the list or the
        // block.
        rioConsumption.setFsst(fsstString);
      
        //fourth step: fill the data structures
        rioConsumption.setExternal(DocumentUtils.createSSPIDTypeDC(fsstString, externalName, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), fsstString, consumption.getListOfElements(), DocumentUtils.getMD5(externalName), fsstString));
        // The external ID is signed over the consumption's element list together with the MD5 of
        // the external name.
        rioConsumption.getExternal().setFsst(fsstString);
        
        // The internal ID is identified by name only, so changing the elements does not change it.
        rioConsumption.setInternal(DocumentUtils.createSSPIDTypeDC(fsstString, internalName, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), fsstString, DocumentUtils.getMD5(internalName), fsstString));
        rioConsumption.getInternal().setFsst(fsstString);
        
        // The length is taken from the grouping unchanged and wrapped with the grouping's marker.
        rioConsumption.setLength(getINT32UDC(consumptionGrouping.getLength(), fsstString));
        
        // Entries are appended in grouping order, matching the order of the SSP consumption list.
        consumptionList.getConsumption().add(rioConsumption);
        
    }



    /**
     * Builds the SSP consumption for one grouping, adds the grace time the entity reports for that
     * grouping's external name, and appends the result to sspConsumptionList. It returns the same
     * object so the caller can sign its element list.
     */
    private SSPConsumptionDC createConsumptionWithGrace(IOSystemEntity ioSystemEntity, SSPConsumptionListDC sspConsumptionList,
            ConsumptionGrouping consumptionGrouping, int groupNumber) {
        /*
         * steps:
         * 1 create basic information
         * 2 calculate graceTime
         * 3 add consumption to list
         */
        ObjectFactory objectFactory = new ObjectFactory();
        
        // step 1: create basic information using other function
        SSPConsumptionDC sspConsumptionDC = buildConsumptionDC(objectFactory, consumptionGrouping, groupNumber);
        
        // step 2: calculate and add graceTime
        
        
        long graceTime = HwconfigRuntimeGeneralUtil.retrieveGraceTime(ioSystemEntity, consumptionGrouping.getExternalName());
        
        // The grace time is always stored with the ST marker, even for an FS consumption. The
        // valid time of a production, by contrast, takes the production's own marker.
        sspConsumptionDC.setGraceTime(HwconfigRuntimeBasicTypesUtil.getINT32UST(graceTime, Fsst.ST.getName()));
        
        // step 3: add to list
        sspConsumptionList.getConsumption().add(sspConsumptionDC);
        
        // The returned object is already in sspConsumptionList, so the caller must not add it
        // there again.
        return sspConsumptionDC;
    }
    
    /**
     * Builds the SSP consumption and its element list for one grouping. The consumption ID is
     * signed over the element list when that list has elements, and over the name alone when it is
     * empty.
     */
    private SSPConsumptionDC buildConsumptionDC(ObjectFactory objectFactory, ConsumptionGrouping consumptionGrouping, long groupNumber) {
        String fsstString = consumptionGrouping.getFsst().getName();
        
        SSPConsumptionDC consumption = objectFactory.createSSPConsumptionDC();
        // The consumption and its element list use the grouping's marker, while each element takes
        // its own marker from the element.
        consumption.setFsst(fsstString);
        
        // Step 1: prepare list of elements
        String listOfElementsID = "c" + groupNumber;
        // The signature is based on the external name, whereas productions use the internal name.
        String grouping_ID_ForSignature = consumptionGrouping.getExternalName();     
        
        // Step 2: create list of elements
        SSPConsumptionDC.ListOfElements listOfElements = objectFactory.createSSPConsumptionDCListOfElements();
        listOfElements.setFsst(fsstString);
        // The list is attached to the consumption before the elements are filled in below.
        consumption.setListOfElements(listOfElements);

        // One SSP element is made per grouping element, in list order. Index, type, invalidity
        // reaction and offsets use the element's own marker.
        for (Element element : consumptionGrouping.getElementList()) 
        {
            SSPConsumptionDC.ListOfElements.Element sspElement = objectFactory.createSSPConsumptionDCListOfElementsElement();

            sspElement.setFsst(element.getFsst().getName());
            
            // The index and the type come from the element. The type string must match a
            // TYPESIEC61131 value for the lookup to succeed.
            sspElement.setIndex(getINT32UDC(element.getIndex(), element.getFsst().getName()));
            sspElement.setType(getSSPTypesIEC61131DC(TYPESIEC61131.fromValue(element.getType()), element.getFsst().getName()));
            // Element names are always marked ST, whatever the element's own marker.
            sspElement.setName(getStringDC(element.getElementName(), Fsst.ST.getName()));
            // Every consumption element gets an invalidity reaction of 0. Productions set a valid
            // bit instead.
            sspElement.setInvalidityReaction(getINT32UDC(0L, element.getFsst().getName()));
            // Bit offset and offset are written only when the element defines them, and left unset
            // otherwise.
            if (element.isDefinesOffset())
            {
                sspElement.setBitOffset(getINT32UDC(element.getBitoffset(), element.getFsst().getName()));
                sspElement.setOffset(getINT32UDC(element.getOffset(), element.getFsst().getName()));
            }
            listOfElements.getElement().add(sspElement);
        }
                    
        // Decides how the ID is signed. With zero elements the list keeps no ID, and the
        // consumption ID covers only the external name.
        if (consumptionGrouping.getElementList().size() > 0) 
        {
            // If the ListOfElements is not empty,
            // then set its ID and include it in the signature of the consumption
            
           listOfElements.setId(listOfElementsID);
            
           consumption.setTConsumptionID(DocumentUtils.createSSPIDTypeDC(fsstString, grouping_ID_ForSignature, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), fsstString, listOfElements, DocumentUtils.getMD5(grouping_ID_ForSignature), fsstString));
           consumption.getTConsumptionID().setFsst(fsstString);  
        }
        else 
        {
            /* If the ListOfElements is empty,
             * then the signature of the consumption is built without it
             */
            consumption.setTConsumptionID(DocumentUtils.createSSPIDTypeDC(fsstString, grouping_ID_ForSignature, fsstString,SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), fsstString, DocumentUtils.getMD5(grouping_ID_ForSignature), fsstString));
            consumption.getTConsumptionID().setFsst(fsstString);
        }  
        
        return consumption;    
    }
    
    /**
     * Builds the SSP production for one grouping, adds the default valid time the entity reports
     * for the grouping's internal name, and appends it to sspProductionList. The same object is
     * returned so the caller can sign its element list.
     */
    private SSPProductionDC createProductionWithValidTime(IOSystemEntity ioSystemEntity, SSPProductionListDC sspProductionList,
            ProductionGrouping productionGrouping, int groupNumber) {
        
        ObjectFactory objectFactory = new ObjectFactory();
        
        // step 1: create basic structure using other function
        SSPProductionDC production = buildProductionDC(objectFactory, productionGrouping, groupNumber);
        // step 2: calculate valid time        
        long defaultValidTime = HwconfigRuntimeGeneralUtil.retrieveValidTime(ioSystemEntity, productionGrouping.getInternalName());
                
        // set default valid time
        String fsstString = production.getFsst();          
        // The valid time takes the production's marker, read back from the object just built, so
        // it matches the grouping's fs/st.
        production.setDefaultValidTime(getINT32UDC(defaultValidTime, fsstString));
        
        // step 3: add to list
        sspProductionList.getProduction().add(production);

        // The production is already appended to sspProductionList at this point.
        return production;
        
    }

    /**
     * Builds the SSP production and its element list for one grouping. Like buildConsumptionDC,
     * the ID is signed over the list when it has elements and over the name alone otherwise.
     */
    private SSPProductionDC buildProductionDC(ObjectFactory objectFactory, ProductionGrouping productionGrouping, int groupNumber) {
        String fsstString = productionGrouping.getFsst().getName();
        
        SSPProductionDC production = objectFactory.createSSPProductionDC();
        // The grouping's marker applies to the production, its list and its ID, while each element
        // uses its own marker.
        production.setFsst(fsstString);
        
        // Step 1: prepare list of elements
        String listOfElementsID = "p" + groupNumber;
        // Production signatures use the internal name, while consumptions use the external name.
        String grouping_ID_ForSignature = productionGrouping.getInternalName();     
        
        // Step 2: create list of elements
        SSPProductionDC.ListOfElements listOfElements = objectFactory.createSSPProductionDCListOfElements();
        listOfElements.setFsst(fsstString);
        production.setListOfElements(listOfElements);

        // Walks the grouping elements in order, and each one becomes one SSP element appended to
        // the list.
        for (Element element : productionGrouping.getElementList()) 
        {
            SSPProductionDC.ListOfElements.Element sspElement = objectFactory.createSSPProductionDCListOfElementsElement();
            
            sspElement.setFsst(element.getFsst().getName());
            sspElement.setIndex(getINT32UDC(element.getIndex(),element.getFsst().getName()));
            
            // When a valid bit is defined, the index of the valid bit element is stored.
            if (element.getValidBit() != null)
            {
                sspElement.setValidBit(getINT32UDC(element.getValidBit().getIndex(),element.getFsst().getName()));
            }
            else
            {
                // no valid bit: maximum unsigned 32 bit value
                sspElement.setValidBit(getINT32UDC(4294967295L, element.getFsst().getName()));
            }
            
            // The type string must be a valid TYPESIEC61131 value for the lookup to succeed.
            sspElement.setType(getSSPTypesIEC61131DC(TYPESIEC61131.fromValue(element.getType()), element.getFsst().getName()));
            // Names are always marked ST, as in consumption elements.
            sspElement.setName(getStringDC(element.getElementName(), Fsst.ST.getName()));
            // Offsets are written only for elements that define them.
            if (element.isDefinesOffset())
            {
                sspElement.setBitOffset(getINT32UDC(element.getBitoffset(), element.getFsst().getName()));
                sspElement.setOffset(getINT32UDC(element.getOffset(), element.getFsst().getName()));
            }
            listOfElements.getElement().add(sspElement);
        }
        
        // With at least one element, the list gets the ID p plus the group number and becomes part
        // of the signature. With none, only the name is signed.
        if (productionGrouping.getElementList().size() > 0) 
        {
            // If the ListOfElements is not empty,
            // then set its ID and include it in the signature of the production
            
           listOfElements.setId(listOfElementsID);
            
           production.setTProductionID(DocumentUtils.createSSPIDTypeDC(fsstString, grouping_ID_ForSignature, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), fsstString, listOfElements, DocumentUtils.getMD5(grouping_ID_ForSignature), fsstString));
           production.getTProductionID().setFsst(fsstString);  
        }
        else 
        {
            /* If the ListOfElements is empty,
             * then the signature of the production is built without it
             */
        
            production.setTProductionID(DocumentUtils.createSSPIDTypeDC(fsstString, grouping_ID_ForSignature, fsstString, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), fsstString, DocumentUtils.getMD5(grouping_ID_ForSignature), fsstString));
            production.getTProductionID().setFsst(fsstString);
        }   
        
        return production;
    
    }
    
    /**
     * Converts each document translation entry of the entity into an ST-marked translation. The
     * translation has a by-name internal ID and an external document reference with one channel,
     * or with two channels when the entry reports exactly two.
     */
    private RioGenericConfiguration.DocumentTranslationList createDocumentTranslationList(IOSystemEntity ioSystemEntity) 
    {
        ObjectFactory objectFactory = new ObjectFactory();
        RioGenericConfiguration.DocumentTranslationList documentTranslationList = objectFactory.createRioGenericConfigurationDocumentTranslationList();
        // The translation list and everything inside it are always marked ST.
        documentTranslationList.setFsst(Fsst.ST.getName());
        
        for (DocumentTranslationEntry docTranslationEntry : ioSystemEntity.getRioGenericConfiguration().getDocumentTranslationList()) 
        {
            com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry documentTranslation = objectFactory.createDocumentTranslationEntry();

            String externalID = docTranslationEntry.getExternalID();
            String internalID = docTranslationEntry.getInternalID();
            String fsstString = Fsst.ST.getName();
            
            documentTranslation.setFsst(fsstString);
            
            
            // The internal ID is identified by name and carries the MD5 of the internal ID string.
            documentTranslation.setInternalId(DocumentUtils.createSSPIDTypeDC(internalID, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.getMD5(internalID), fsstString));
            documentTranslation.getInternalId().setFsst(Fsst.ST.getName());
            
            // Starts empty. The channel entries are added afterwards through getSSPCHID on the
            // document reference.
            List<SSPCHID> chidServerDocumentList = new ArrayList<SSPCHID>();
            
            // Every reference gets channel 1, using the BY_CONTENT algorithm.
            SSPDocRefDC.SSPCHID sspchidServerDoc = objectFactory.createSSPDocRefDCSSPCHID();
            sspchidServerDoc.setFsst(fsstString);
            SSPIDAlgorithmTypeDC sspidAlgorithmServerDoc = objectFactory.createSSPIDAlgorithmTypeDC();
            sspidAlgorithmServerDoc.setFsst(fsstString);
            sspidAlgorithmServerDoc.setValue(SSPIDAlgorithmTypeEnumDC.fromValue("BY_CONTENT"));
            sspchidServerDoc.setChid(1L);
            sspchidServerDoc.setSSPIDAlgorithm(sspidAlgorithmServerDoc);
            sspchidServerDoc.getSSPIDAlgorithm().setFsst(fsstString);
            
            SSPTSSPIDDC tsspidServerDoc;
            byte[] digestSum = new byte[8]; 
    
            tsspidServerDoc = objectFactory.createSSPTSSPIDDC();
            tsspidServerDoc.setFsst(fsstString);
            tsspidServerDoc.setValue(digestSum);

            sspchidServerDoc.setSSPIDMD5(tsspidServerDoc);
            sspchidServerDoc.getSSPIDMD5().setFsst(fsstString);
            
            // The reference is named by the external ID and built from the still empty channel
            // list.
            SSPDocRefDC docRefDC = DocumentUtils.createSSPDocRefDC(externalID, fsstString, chidServerDocumentList);
            // Channel 1 is added for every entry, whatever the channel count.
            docRefDC.getSSPCHID().add(sspchidServerDoc);
            
            /*
             * 1/2 channel structure
             */
            
            if (docTranslationEntry.getNoOfChannels() == 2) 
            {
                // Reached only for exactly two channels. Any other count, for example 1 or 3,
                // leaves channel 1 as the only channel.
                SSPIDAlgorithmTypeDC sspidAlgorithmServerDocChannel2 = objectFactory.createSSPIDAlgorithmTypeDC();
                sspidAlgorithmServerDocChannel2.setFsst(fsstString);
                sspidAlgorithmServerDocChannel2.setValue(SSPIDAlgorithmTypeEnumDC.fromValue("BY_CONTENT"));
                
                byte[] digestsum2 = new byte[8]; 
                
                SSPTSSPIDDC tsspidServerDocChannel2 = objectFactory.createSSPTSSPIDDC();
                tsspidServerDocChannel2.setFsst(fsstString);
                tsspidServerDocChannel2.setValue(digestsum2);

                SSPDocRefDC.SSPCHID sspchidServerDocChannel2 = objectFactory.createSSPDocRefDCSSPCHID();
                sspchidServerDocChannel2.setFsst(fsstString);
                // The second channel has the same structure as the first, but with chid 2.
                sspchidServerDocChannel2.setChid(2L);
                sspchidServerDocChannel2.setSSPIDAlgorithm(sspidAlgorithmServerDocChannel2);
                sspchidServerDocChannel2.getSSPIDAlgorithm().setFsst(fsstString);
                sspchidServerDocChannel2.setSSPIDMD5(tsspidServerDocChannel2);
                sspchidServerDocChannel2.getSSPIDMD5().setFsst(fsstString);
                
                docRefDC.getSSPCHID().add(sspchidServerDocChannel2);
            }

            documentTranslation.setExternalId(docRefDC);
            documentTranslation.getExternalId().setFsst(fsstString);
            
            // The translation itself always uses chid 1, even when its reference has two channels.
            documentTranslation.setChid(1L);
          
            // Translations keep the order of the entity's entry list.
            documentTranslationList.getDocumentTranslation().add(documentTranslation);
        }
        
        return documentTranslationList;
    }

    
    /**
     * Builds the cycle time list with one FS ticker and one ST ticker. Each ticker is identified
     * by a fixed ticker name hashed by name, and its value is the cycle time of the entity's task
     * of the same kind.
     */
    private CycleTimeList createCycleTimeList(IOSystemEntity ioSystemEntity) 
    {
        ObjectFactory objectFactory = new ObjectFactory();
        
        CycleTimeList cycleTimeList = objectFactory.createCycleTimeList();
        // This list uses the DocumentUtils FS constant rather than Fsst.FS.getName().
        cycleTimeList.setFsst(DocumentUtils.FS);
        
        CycleTimeEntry cycleTimeFS = objectFactory.createCycleTimeEntry();
        cycleTimeFS.setFsst(DocumentUtils.FS);
       
        cycleTimeFS.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.FS, "ssp.platform.sw_domain::rio.tickerid:mbus.fs", DocumentUtils.FS, 
                                                                    SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
                                                                    DocumentUtils.FS, 
                                                                    DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:mbus.fs"), 
                                                                    DocumentUtils.FS));
        cycleTimeFS.getInternalId().setFsst(DocumentUtils.FS);
        
        // The FS ticker takes the cycle time of the FS task returned for this entity.
        long cycleTimeExternalFS = HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.FS).getCycleTime();
        cycleTimeFS.setValue(getINT32UDC(cycleTimeExternalFS, DocumentUtils.FS));
       
        CycleTimeEntry cycleTimeST = objectFactory.createCycleTimeEntry();
        cycleTimeST.setFsst(DocumentUtils.ST);
       
        cycleTimeST.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, "ssp.platform.sw_domain::rio.tickerid:mbus.st", DocumentUtils.ST, 
                                                                    SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
                                                                    DocumentUtils.ST, 
                                                                    DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:mbus.st"), 
                                                                    DocumentUtils.ST));
        cycleTimeST.getInternalId().setFsst(DocumentUtils.ST);
        
        // The ST ticker takes the cycle time of the ST task in the same way.
        long cycleTimeExternalST = HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.ST).getCycleTime();
        cycleTimeST.setValue(getINT32UDC(cycleTimeExternalST, DocumentUtils.ST));
                
        // The tickers are added FS first, then ST.
        cycleTimeList.getCycleTimeTicker().add(cycleTimeFS);
        cycleTimeList.getCycleTimeTicker().add(cycleTimeST);
        
        return cycleTimeList;
    }
    
    /**
     * Always returns the value 0 marked ST. The ObjectFactory here is a fresh one, separate from
     * the main method's.
     */
    private INT32UST createVWenable()
    {
        ObjectFactory objectFactory = new ObjectFactory();
        INT32UST vwEnableST = objectFactory.createINT32UST();
        vwEnableST.setFsst(Fsst.ST.getName());
        vwEnableST.setValue(0L);
        return vwEnableST;
    }
    
    /**
     * Builds an ST document reference with a single by-name channel 1. Both its name and the
     * channel's MD5 come from SSPIDutil.getInvalidId().
     */
    private SSPDocRefDC createVWDocLink()
    {     
        String fsst = Fsst.ST.getName();
        List<SSPCHID> list = new ArrayList<SSPCHID>();
        // The channel's MD5 is taken over the same string that names the reference below.
        list.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(SSPIDutil.getInvalidId()), fsst));
        return DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, list);
    }
}
