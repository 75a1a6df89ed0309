/*
 * Builds an SSP document that holds a generic remote-I/O configuration, taking its data from a
 * ProfisafeRuntimeConfiguration and its parent device. createProfibusGeneric is the entry point:
 * it checks the converter version, creates the document shell and fills the content. Filling runs
 * in a fixed order: translations, then the data flow (consumptions and productions of the first
 * task), then the data flow mapping built from that data flow, then cycle time, validity settings
 * and entity data blocks. The instance shares its factory and the stored runtimeConfiguration
 * across all private methods. The public static helpers wrap single values into the SSP
 * data-carrier types.
 */
package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profisafe.runtime.buildprovider.util.DeviceInfoAccessor;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeDDFUtils;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeRuntimeGeneralUtil;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID.SSPContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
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
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration.DocumentTranslationList;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ProfisafeGenericXMLDocumentBuilder {

	/**
	 * Shared JAXB-style factory for the instance methods; the static helpers below create their
	 * own ObjectFactory on each call instead.
	 */
	private final ObjectFactory factory = new ObjectFactory();
	
	/**
	 * Overwritten on every createProfibusGeneric call and read by every private fill method, so
	 * those methods only work after that assignment.
	 */
	private ProfisafeRuntimeConfiguration runtimeConfiguration;

	/**
	 * Used twice: as the lookup key for the converter version and as the document type written
	 * into the header.
	 */
	private final static String genericConfigDocName = "ssp.platform.sw_domain::rio.generic.config.v1";
	/**
	 * Fixed fsst value given to every element name, whatever the element's own fsst is.
	 */
	private final static String ST = "st";
	private final static int BYTE_BITS = 8;

	/**
	 * Returns a new document on each call; the runtime configuration must have a parent device and
	 * at least one task, since the first task supplies data flow and cycle time.
	 */
	public SSPDocumentType createProfibusGeneric(IPasProject currentProject,ProfisafeRuntimeConfiguration runtimeConfiguration) {
		// Must come first: fillDocumentContent and everything it calls read this field rather than
		// a parameter.
		this.runtimeConfiguration = runtimeConfiguration;
		PilzDevice parentDevice = this.runtimeConfiguration.getParentDevice();
		DeviceInfoAccessor deviceAccessor = new DeviceInfoAccessor(parentDevice);
		String versionString = ProfisafeDDFUtils.getDocumentConverterVersion(deviceAccessor.getOrderNo(),deviceAccessor.getReleaseCycleNumber(),runtimeConfiguration.getEntityName(),genericConfigDocName);
		// Only converter version "1.3" is accepted (compareTo of 0 means the strings are equal);
		// any other version is reported through assertStrict before any document is built.
		ProfisafeRuntimeGeneralUtil.assertStrict(versionString.compareTo("1.3") == 0, "Expected version of 1.3");
		// The document name is lowercased, so the same project always yields the same name
		// regardless of case.
		String  psstDocName = ProfibusDomainLogic.getGenericDocName(currentProject, runtimeConfiguration).toLowerCase();
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",	"ssp.platform.sw_domain::pst.document.header.v1", genericConfigDocName, psstDocName, versionString, "ssp.platform.sw_domain::pst.document.content.v1");
		// The content node of the freshly created document is filled in place; nothing is returned
		// from the fill step.
		fillDocumentContent(currentProject,doc.getDocumentContent().getDocumentContentAny());

		return doc;
	}

	/**
	 * Steps depend on each other: the data flow must exist and its fsst values must be aggregated
	 * before buildDataFlowMapping runs, since the mapping copies both lists and the root fsst.
	 */
	private void fillDocumentContent(IPasProject project,SSPDocumentContentAnyType content) {
		final String fsst = DocumentUtils.ST;
		// 1. create RioGenericConfiguration

		RioGenericConfiguration rioGenericConfig = factory.createRioGenericConfiguration();
		// The config is attached to the content before it is filled, so later setters change the
		// object the document already holds.
		content.setAny(rioGenericConfig);

		// 1.1 Set parameters: 						DocumentTranslationList
		fillDocumentTranslations(rioGenericConfig, runtimeConfiguration.getRioGenericConfiguration().getDocumentTranslationList());


		// 1.2 Set parameters: 						DataFlow

		buildDataFlow(rioGenericConfig);
		// The list starts at DocumentUtils.ST and switches to DocumentUtils.FS as soon as one
		// entry carries FS; the loop stops at the first hit.
		rioGenericConfig.getDataFlow().getConsumptionList().setFsst(DocumentUtils.ST);
        for (SSPConsumptionDC consumption : rioGenericConfig.getDataFlow().getConsumptionList().getConsumption()) {
        	// equalsIgnoreCase is needed because entries store their fsst lowercased in
        	// fillConsumptionList.
        	if(consumption.getFsst().equalsIgnoreCase(DocumentUtils.FS)) {
        		rioGenericConfig.getDataFlow().getConsumptionList().setFsst(DocumentUtils.FS);
        		break;
        	}
		}
        
        // Same aggregation as for consumptions. Example: consumptions ST, ST and one production FS
        // give consumption list ST, production list FS.
        rioGenericConfig.getDataFlow().getProductionList().setFsst(DocumentUtils.ST);
        for (SSPProductionDC productions : rioGenericConfig.getDataFlow().getProductionList().getProduction()) {
        	if(productions.getFsst().equalsIgnoreCase(DocumentUtils.FS)) {
        		rioGenericConfig.getDataFlow().getProductionList().setFsst(DocumentUtils.FS);
        		break;
        	}
		}
        

        // The data flow is FS if either list is FS; with the example above it becomes FS, and so
        // does the root via the next step.
        if(rioGenericConfig.getDataFlow().getConsumptionList().getFsst().equalsIgnoreCase(DocumentUtils.FS) || rioGenericConfig.getDataFlow().getProductionList().getFsst().equalsIgnoreCase(DocumentUtils.FS)) {
        	rioGenericConfig.getDataFlow().setFsst(DocumentUtils.FS);
        }else {
        	rioGenericConfig.getDataFlow().setFsst(DocumentUtils.ST);
        }
        
        // The root copies the data flow fsst; buildDataFlowMapping reads it afterwards, so this
        // line must stay before that call.
        rioGenericConfig.setFsst(rioGenericConfig.getDataFlow().getFsst());

		// 1.3 Set parameters: 						DataFlowMapping
		buildDataFlowMapping(rioGenericConfig);

		// 1.4 Set parameters: 						CycleTimeList
		// Only one ticker entry with the name default, taking the cycle time of the first task
		CycleTimeEntry cycleTimeEntry = factory.createCycleTimeEntry();
		// A single ticker entry is written; its id is built by name from a fixed ticker name and
		// that name's digest.
		cycleTimeEntry.setFsst(fsst);
		cycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(fsst, "ssp.platform.sw_domain::rio.tickerid:default", fsst, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), fsst, DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:default"), fsst));
		cycleTimeEntry.getInternalId().setFsst(fsst);

		// The value comes from the first task only; an empty task list makes get(0) throw
		// IndexOutOfBoundsException.
		cycleTimeEntry.setValue(getINT32UDC(runtimeConfiguration.getTasks().get(0).getCycleTime()));
		CycleTimeList cycleTimeList = factory.createCycleTimeList();
		cycleTimeList.setFsst(fsst);
		rioGenericConfig.setCycleTimeList(cycleTimeList);
		rioGenericConfig.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);

		// 2. Set parameters: 						VWenable

		rioGenericConfig.setVWenable(getINT32UST(1));
		// This VWenable replaces the one fillDocumentTranslations already stored; the value set
		// here is the one kept.
		rioGenericConfig.getVWenable().setFsst(fsst);

		// 3. Set parameters: 						VWDocLink
		byte[] id = DocumentUtils.getMD5("ssp.platform.sw_domain::common.invalid");
		// Channel 1 of the link, identified by name through the digest of the fixed document name;
		// this too replaces the link set in fillDocumentTranslations.
		SSPCHID invalidityReactionDocumentLink = DocumentUtils.createSSPCHID(1, SSPIDAlgorithmTypeEnumDC.BY_NAME, id, DocumentUtils.ST);
		invalidityReactionDocumentLink.setFsst(fsst);
		List<SSPCHID> list = new ArrayList<SSPCHID>();
		list.add(invalidityReactionDocumentLink);
		rioGenericConfig.setVWDocLink(DocumentUtils.createSSPDocRefDC("ssp.platform.sw_domain::common.invalid", fsst, list));

		// 4. Set parameters: 						ENTITYDATABLOCKS
		SSPDocRefContentDC entityDataBlocks = factory.createSSPDocRefContentDC();
		entityDataBlocks.setFsst(fsst);
		// The referenced document name comes from ProfibusDomainLogic for this project and
		// configuration.
		entityDataBlocks.setSSPIDName(getStringDC(ProfibusDomainLogic.getPsafeDocumentName(project,runtimeConfiguration), DocumentUtils.ST));

		// Exactly two channel entries, with ids 1 and 2, each typed DB_CONFIG and carrying an
		// empty content node.
		for (int i = 1; i <= 2; i++) {
			SSPDocRefContentDC.SSPCHID sspchid = factory.createSSPDocRefContentDCSSPCHID();
			sspchid.setAnyContent(factory.createSSPDocRefContentDCSSPCHIDAnyContent());
			sspchid.getAnyContent().setFsst(fsst);
			sspchid.getAnyContent().setAny(null);
			sspchid.setChid(i);
			sspchid.setFsst(fsst);
			SSPContentType SSPcontentType = factory.createSSPDocRefContentDCSSPCHIDSSPContentType();
			SSPcontentType.setValue(ContentType.DB_CONFIG);
			sspchid.setSSPContentType(SSPcontentType);
			sspchid.getSSPContentType().setFsst(fsst);
			entityDataBlocks.getSSPCHID().add(sspchid);
		}
		rioGenericConfig.setENTITYDATABLOCKS(entityDataBlocks);
	}

	/**
	 * Creates the data flow block; the consumption list is built before the production list, and
	 * both read the first task of runtimeConfiguration.
	 */
	private void buildDataFlow(RioGenericConfiguration rioGenericConfig) {

		SSPDataflowBlockDC value = factory.createSSPDataflowBlockDC();
		buildConsumptionListBlock(value);
		buildProductionListBlock(value);
		rioGenericConfig.setDataFlow(value);
	}

	/**
	 * The mapping list copies the fsst of the data-flow list it mirrors, so it must be built after
	 * the aggregation in fillDocumentContent.
	 */
	private void buildConsumptionList(DataFlowMapping value, SSPConsumptionListDC consumptionList) {
		ConsumptionList _consumptionList = factory.createConsumptionList();
		_consumptionList.setFsst(consumptionList.getFsst());
		value.setConsumptionList(_consumptionList);
		fillConsumptions(value,_consumptionList,consumptionList);
	}

	/**
	 * Turns each data-flow consumption into a mapping entry with an external id (by signature) and
	 * an internal id (by name). Entries keep the order of the source list.
	 */
	private void fillConsumptions(DataFlowMapping value, ConsumptionList _consumptionList,SSPConsumptionListDC consumptionList) {
		for (SSPConsumptionDC consumentionDc : consumptionList.getConsumption()) {

			Consumption consumption = new Consumption();

			// Lowercasing keeps the mapping entry consistent with the lowercased values written in
			// fillConsumptionList.
			consumption.setFsst(consumentionDc.getFsst().toLowerCase());

			String consumptionID = consumentionDc.getTConsumptionID().getSSPIDName().getValue();
			StringDC stringDC = getStringDC(consumptionID, consumentionDc.getFsst().toLowerCase());
			// The external id digest is taken over the lowercased consumption name, matching how
			// fillConsumptionList built the data-flow id.
			SSPTSSPIDDC ssptsspiddc = createSSPTSSPIDDC(consumentionDc.getFsst(), DocumentUtils.getMD5(consumptionID.toLowerCase()));


			//calculation from consumptions
			INT32UDC DeterminedLength = getINT32UDC(getConsumptionElementsByteLength(consumentionDc.getListOfElements().getElement()), consumentionDc.getFsst());


			SSPIDAlgorithmTypeDC SSPIDAlgorithmTypeDCNew11 = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", consumentionDc.getFsst().toLowerCase());

			SSPIDTypeDC TConsumptionID = createSSPIDTypeDC(consumentionDc.getFsst().toLowerCase(),ssptsspiddc,stringDC,SSPIDAlgorithmTypeDCNew11);
			consumption.setExternal(TConsumptionID);
			consumption.setLength(DeterminedLength);

				SSPIDAlgorithmTypeDC SSPIDAlgorithmTypeDCNew22 = createSSPIDAlgorithmTypeDC("BY_NAME", consumentionDc.getFsst());
				// The internal name depends only on the consumption's fsst, so entries with the
				// same fsst share the same internal id.
				String internalName = ProfibusDomainLogic.getConsumptionInternalName(consumentionDc.getFsst());
				StringDC stringDC1 = getStringDC(internalName, consumentionDc.getFsst().toLowerCase());
				SSPTSSPIDDC ssptsspiddc1 = createSSPTSSPIDDC(consumentionDc.getFsst(), DocumentUtils.getMD5(internalName.toLowerCase()));
				SSPIDTypeDC TConsumptionID1 = createSSPIDTypeDC(consumentionDc.getFsst(),ssptsspiddc1,stringDC1,SSPIDAlgorithmTypeDCNew22);

			consumption.setInternal(TConsumptionID1);
			// This second setLength replaces the earlier value; the stored length is the one from
			// getConsumptionLength with a lowercased fsst.
			consumption.setLength(getConsumptionLength(consumentionDc));

			_consumptionList.getConsumption().add(consumption);

			// The external id now references the same element list object as the data-flow
			// consumption, so both parts of the document point at one list.
			consumption.getExternal().getSSPIDAlgorithm().setIdref(consumentionDc.getListOfElements());
		}
	}

	//TODO: refactor the below methods to reduce double code and unnecessary combined length
	private INT32UDC getConsumptionLength(SSPConsumptionDC consumentionDc) {
		// Sums bit widths of all elements, then rounds up to whole bytes. Example: three BOOL and
		// one WORD give 3 + 16 = 19 bits, 19 / 8 = 2 with remainder 3, so 3 bytes.
		int length = 0;
		for (SSPConsumptionDC.ListOfElements.Element element : consumentionDc.getListOfElements().getElement()) {
			// The type is compared by its enum constant name; INT and WORD both count 16 bits.
			if (element.getType().getValue().name().equals("BOOL")) {

				length += 1;
			} else if (element.getType().getValue().name().equals("BYTE")) {

				length += 8;
			} else if (element.getType().getValue().name().equals("WORD")){

				length += 16;
			} else if (element.getType().getValue().name().equals("DWORD")){

				length += 32;
			} else if (element.getType().getValue().name().equals("INT")){

				length += 16;
			} else if (element.getType().getValue().name().equals("LWORD")){

				// Only this method also accepts LWORD, counted as 64 bits.
				length += 64;
			} else {
				// Any other type, such as REAL, goes to assertStrict and adds nothing to the
				// length.
				ProfisafeRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for profibus");			}
		}
		// Integer division plus a one-byte bump on any remainder gives the ceiling; an empty
		// element list gives 0.
		int byteLength = length / BYTE_BITS;
		if(length%BYTE_BITS> 0 )
			byteLength++;

		return getINT32UDC(byteLength, consumentionDc.getFsst().toLowerCase());
	}


	/**
	 * Same bit sum and rounding as getConsumptionLength, but returns a plain int and has no LWORD
	 * case. Example: one DWORD and one BYTE give 40 bits, exactly 5 bytes.
	 */
	private int getConsumptionElementsByteLength(List<SSPConsumptionDC.ListOfElements.Element> elements) {
		int length = 0;
		for (SSPConsumptionDC.ListOfElements.Element element : elements) {
			if (element.getType().getValue().name().equals("BOOL")) {

				length += 1;
			} else if (element.getType().getValue().name().equals("BYTE")) {

				length += 8;
			} else if (element.getType().getValue().name().equals("WORD")){

				length += 16;
			} else if (element.getType().getValue().name().equals("DWORD")){

				length += 32;
			} else if (element.getType().getValue().name().equals("INT")){

				length += 16;
			} else {
				ProfisafeRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for profibus");
			}
		}
		int byteLength = length / BYTE_BITS;
		if(length%8> 0 )
			byteLength++;
		return  byteLength;
	}

	/**
	 * Builds the mapping from the already built data flow: consumptions first, then productions,
	 * both appended to the mapping that is attached to the root first.
	 */
	private void buildDataFlowMapping(RioGenericConfiguration value) {
		DataFlowMapping dataFlowMapping = factory.createDataFlowMapping();
		dataFlowMapping.setFsst(value.getFsst());
		value.setDataFlowMapping(dataFlowMapping);
		buildConsumptionList(dataFlowMapping,value.getDataFlow().getConsumptionList());
		buildProductionList(dataFlowMapping,value.getDataFlow().getProductionList());
	}

	/**
	 * Mirrors buildConsumptionList for the production side; the new list copies the fsst of the
	 * data-flow production list.
	 */
	private void buildProductionList(DataFlowMapping value, SSPProductionListDC consumptionList) {
		ProductionList _productionList = factory.createProductionList();
		_productionList.setFsst(consumptionList.getFsst());
		value.setProductionList(_productionList);
		fillProductions(value,_productionList,consumptionList);
	}

	/**
	 * Turns each data-flow production into a mapping entry; same scheme as fillConsumptions, with
	 * fsst values taken as stored, which fillProductionList already lowercased.
	 */
	private void fillProductions(DataFlowMapping value, ProductionList _productionList, SSPProductionListDC productionList) {
		for (SSPProductionDC productionDc : productionList.getProduction()) {
			Production production  = new Production();

			production.setFsst(productionDc.getFsst());

			String productionName = productionDc.getTProductionID().getSSPIDName().getValue();
			StringDC stringDC = getStringDC(productionName, productionDc.getFsst());
			// The external digest covers the lowercased production name, the same text hashed in
			// fillProductionList.
			SSPTSSPIDDC ssptsspiddc = createSSPTSSPIDDC(productionDc.getFsst(), DocumentUtils.getMD5(productionName.toLowerCase()));

			//calculation from productions
			INT32UDC DeterminedLength = getINT32UDC(getProductionElementsByteLength(productionDc.getListOfElements().getElement()), productionDc.getFsst());

			SSPIDAlgorithmTypeDC SSPIDAlgorithmTypeDCNew11 = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", productionDc.getFsst());
			SSPIDTypeDC TConsumptionID = createSSPIDTypeDC(productionDc.getFsst(),ssptsspiddc,stringDC,SSPIDAlgorithmTypeDCNew11);

			production.setExternal(TConsumptionID);
			// Preliminary length; getProductionLength below replaces it with an equal byte count.
			production.setLength(DeterminedLength);

			SSPIDAlgorithmTypeDC SSPIDAlgorithmTypeDCNew22 = createSSPIDAlgorithmTypeDC("BY_NAME", productionDc.getFsst());
			// Internal id derived only from the production's fsst via ProfibusDomainLogic.
			String internalName = ProfibusDomainLogic.getProductionInternalName(productionDc.getFsst());
			StringDC stringDC1 = getStringDC(internalName, productionDc.getFsst());
			SSPTSSPIDDC ssptsspiddc1 = createSSPTSSPIDDC(productionDc.getFsst(), DocumentUtils.getMD5(internalName.toLowerCase()));
			SSPIDTypeDC TConsumptionID1 = createSSPIDTypeDC(productionDc.getFsst(),ssptsspiddc1,stringDC1,SSPIDAlgorithmTypeDCNew22);

			production.setInternal(TConsumptionID1);
			production.setLength(getProductionLength(productionDc));



			_productionList.getProduction().add(production);


			// Links the external id to the same element list object as the data-flow production.
			production.getExternal().getSSPIDAlgorithm().setIdref(productionDc.getListOfElements());
		}
	}

	/**
	 * Same bit sum as getProductionElementsByteLength, wrapped into an INT32UDC with lowercased
	 * fsst. Example: BOOL plus INT gives 17 bits, 2 rem 1, so 3 bytes.
	 */
	private INT32UDC getProductionLength(SSPProductionDC productionDc) {
		int length = 0;
		for (SSPProductionDC.ListOfElements.Element element : productionDc.getListOfElements().getElement()) {
			if (element.getType().getValue().name().equals("BOOL")) {

				length += 1;
			} else if (element.getType().getValue().name().equals("BYTE")) {

				length += 8;
			} else if (element.getType().getValue().name().equals("WORD")){

				length += 16;
			} else if (element.getType().getValue().name().equals("DWORD")){

				length += 32;
			} else if (element.getType().getValue().name().equals("INT")){

				length += 16;
			} else {

				ProfisafeRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for profibus");
			}
		}

		// Ceiling division: any leftover bits take one more byte.
		int byteLength = length / BYTE_BITS;
		if(length%BYTE_BITS> 0 )
			byteLength++;
		return  getINT32UDC(byteLength, productionDc.getFsst().toLowerCase());
	}


	/**
	 * Counts BOOL 1, BYTE 8, WORD and INT 16, DWORD 32 bits, then rounds up to bytes; other types
	 * go to assertStrict.
	 */
	private int getProductionElementsByteLength(List<SSPProductionDC.ListOfElements.Element> listOfElements) {
		int length = 0;
		for (SSPProductionDC.ListOfElements.Element element : listOfElements) {
			if (element.getType().getValue().name().equals("BOOL")) {

				length+=1;
			} else if (element.getType().getValue().name().equals("BYTE")) {

				length+=8;
			} else if (element.getType().getValue().name().equals("WORD")) {

				length+=16;
			} else if (element.getType().getValue().name().equals("DWORD")) {

				length+=32;
			} else if (element.getType().getValue().name().equals("INT")) {

				length+=16;
			} else {

				ProfisafeRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for profibus");
			}
		}
		int byteLength = length / BYTE_BITS;
		if(length%BYTE_BITS> 0 )
			byteLength++;
		return  byteLength;
	}

	/**
	 * The list is filled before it is attached to the block.
	 */
	private void buildConsumptionListBlock(SSPDataflowBlockDC value) {
		SSPConsumptionListDC sspConsumptionList = factory.createSSPConsumptionListDC();
		fillConsumptionList(sspConsumptionList);
		value.setConsumptionList(sspConsumptionList);
	}



	private void buildProductionListBlock(SSPDataflowBlockDC value) {
		SSPProductionListDC sspProductionList = factory.createSSPProductionListDC();
		fillProductionList(sspProductionList);
		value.setProductionList(sspProductionList);
	}


	private void fillProductionList(SSPProductionListDC productionList) {
		// Reads the productions of the first task only; other tasks are not written into the
		// document.
		for ( com.dravera.pas.sspbuildsystem.model.Production entryProduction : runtimeConfiguration.getTasks().get(0).getProductions()) {

			final String fsst = entryProduction.getFsst().toString().toLowerCase();
			// indexOf returns the first equal entry's position, so the index equals the loop
			// position unless an earlier entry is equal to this one.
			final int proId = runtimeConfiguration.getTasks().get(0).getProductions().indexOf(entryProduction);

			// The element list id is the prefix plus that index, e.g. the third production gets
			// "profibusp2".
			final String productionElementsId = "profibusp"+proId;

			SSPProductionDC productionDC = new SSPProductionDC();
			productionDC.setFsst(fsst.toLowerCase());

			// The name is lowercased once here, and both the string id and the digest use this
			// lowercased form.
			final String productionNamePlain = entryProduction.getProductionName().toLowerCase();
			StringDC stringDC = createTypedStringDC(productionNamePlain, fsst);

			SSPTSSPIDDC SSPIDMD5 = factory.createSSPTSSPIDDC();
			SSPIDMD5.setValue(DocumentUtils.getMD5(productionNamePlain.toLowerCase()));
			SSPIDMD5.setFsst(fsst);


			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", fsst);
			SSPIDTypeDC TProductionID  = createSSPIDTypeDC(fsst, SSPIDMD5, stringDC, sspidAlgorithmTypeDC);
			productionDC.setTProductionID(TProductionID);
			// Added to the list before its valid time and elements are set; the same object is
			// filled in further below.
			productionList.getProduction().add(productionDC);

			INT32UDC defaultvalidtime = getINT32UDC(entryProduction.getValidTime(), fsst);
			productionDC.setDefaultValidTime(defaultvalidtime);

			// Create elements
			SSPProductionDC.ListOfElements elements = new SSPProductionDC.ListOfElements();
			elements.setFsst(fsst);
			elements.setId(productionElementsId);
			productionDC.setListOfElements(elements);

			// Important: Now I can set the id ref correctly
			fillProductionElements(productionDC.getListOfElements(),entryProduction.getElements());
			// The idref is the element list object itself, so it must be set after the list has
			// its id and elements.
			productionDC.getTProductionID().getSSPIDAlgorithm().setIdref(productionDC.getListOfElements());
		}
	}

	/**
	 * Converts each model element into an SSP production element, keeping the order of the source
	 * list.
	 */
	private void fillProductionElements(SSPProductionDC.ListOfElements listOfElements,EList<Element> elements) {
		for (Element element : elements) {
			String fsst = element.getFsst().toString().toLowerCase();
			StringDC name = getStringDC(element.getElementName(),ST);
			StringDC type = getStringDC(element.getType(),fsst);
			// Holds the element's index, not a length; it becomes the element's Index field.
			INT32UDC length = getINT32UDC(element.getIndex(),fsst);
			INT32UDC inverse = null;
			// The element chosen as valid bit, if any, decides the ValidBit value in
			// createProductionElement.
			Element definesValidBit = element.getValidBit();
			boolean isUplink=element.isDefinesOffset();
			SSPProductionDC.ListOfElements.Element _production_element = createProductionElement(name,element.getFsst().toString(),type,length,null,inverse,definesValidBit,isUplink);
			listOfElements.getElement().add(_production_element);
		}
	}

	/**
	 * Only name, fsst, type, index and the valid-bit element are used to build the result.
	 */
	private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC name, String fsst, StringDC type,
			INT32UDC length, INT32UDC validityBit, INT32UDC validityBitInverse, Element element,
			boolean definesOFfSet) {

		SSPProductionDC.ListOfElements.Element  element1 = new SSPProductionDC.ListOfElements.Element();
		final String fsstLower = fsst.toLowerCase();
		element1.setName(name);
		element1.setFsst(fsstLower);
		// The type text is mapped to an SSP data type through DatatypeUtilities before being
		// wrapped.
		SSPTypesIEC61131DC sspTypesIEC61131DC = BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(fsstLower, DatatypeUtilities.getSSPDataType(type.getValue()));
		element1.setType(sspTypesIEC61131DC);

		element1.setIndex(length);

		// With a valid-bit element the ValidBit is that element's index; without one it is
		// 0xFFFFFFFF, the largest unsigned 32-bit value, 4294967295.
		if(element!=null){
			element1.setValidBit(getINT32UDC(element.getIndex(), fsstLower));
		}else {
			element1.setValidBit(getINT32UDC(0xFFFFFFFFL, fsstLower));
		}


		return element1;
	}

	public static StringDC getStringDC(String name,String fsst) {
		return BasicTypeFactory.getInstance().createStringDC(fsst, name);

	}

	/**
	 * A long value with fsst; the int overload below resolves to getINT32UDC(long) for its value,
	 * since there is no single-argument int version.
	 */
	public static INT32UDC getINT32UDC(long value,String fsst) {
		INT32UDC result = getINT32UDC(value);
		result.setFsst(fsst);
		return result;
	}

	public static INT32UDC getINT32UDC(long value) {
		INT32UDC result = new ObjectFactory().createINT32UDC();
		result.setValue(value);
		return result;
	}

	public static INT32UST getINT32UST(long value) {
		INT32UST INT32USTC = new ObjectFactory().createINT32UST();
		INT32USTC.setValue(value);
		return INT32USTC;
	}

	/**
	 * The int value is widened to long, so negative ints are stored as negative longs.
	 */
	public static INT32UDC getINT32UDC(int value,String fsst) {
		INT32UDC result = getINT32UDC(value);
		result.setFsst(fsst);
		return result;
	}

	/**
	 * Same pattern for INT32UST: the int is widened to long and the fsst is set afterwards.
	 */
	public static INT32UST getINT32UST(int value,String fsst) {
		INT32UST result = getINT32UST(value);
		result.setFsst(fsst);
		return result;
	}





	/**
	 * Puts together an id from digest, logical name and algorithm, all sharing the given fsst on
	 * the outer node.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, SSPTSSPIDDC SSPIDMD5, StringDC logicalName, SSPIDAlgorithmTypeDC SSPIDAlgorithmTypeDC){

		SSPIDTypeDC SSPIDTypeDC = new ObjectFactory().createSSPIDTypeDC();
		SSPIDTypeDC.setFsst(fsst);
		SSPIDTypeDC.setSSPIDMD5(SSPIDMD5);
		SSPIDTypeDC.setSSPIDName(logicalName);
		SSPIDTypeDC.setSSPIDAlgorithm(SSPIDAlgorithmTypeDC);

		return SSPIDTypeDC;
	}

	/**
	 * fromValue maps the text to the enum, so only valid algorithm names such as "BY_NAME" or
	 * "BY_SIGNATURE" are accepted.
	 */
	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String value,String fsst){
		SSPIDAlgorithmTypeDC SSPIDAlgorithmTypeDC = new ObjectFactory().createSSPIDAlgorithmTypeDC();

		SSPIDAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(value));
		SSPIDAlgorithmTypeDC.setFsst(fsst);
		return SSPIDAlgorithmTypeDC;
	}
	private StringDC createTypedStringDC(String liName,String fsst) {
		return BasicTypeFactory.getInstance().createStringDC(fsst, liName);
	}

	/**
	 * Builds one data-flow consumption for each consumption of the first task, each with an id, a
	 * grace time and its element list.
	 */
	private void fillConsumptionList(SSPConsumptionListDC list) {
		for (com.dravera.pas.sspbuildsystem.model.Consumption entryConsumption : runtimeConfiguration.getTasks().get(0).getConsumptions()) {

			final String fsst = entryConsumption.getFsst().toString().toLowerCase();
			// As with productions, indexOf yields the first equal entry's position; e.g. the first
			// consumption gets "profibusc0".
			final int consId = runtimeConfiguration.getTasks().get(0).getConsumptions().indexOf(entryConsumption);

			final String consumptionElementsId = "profibusc"+consId;

			SSPConsumptionDC consumptionDC = new SSPConsumptionDC();

			consumptionDC.setFsst(entryConsumption.getFsst().toString().toLowerCase());

			final String consumptionIdPlain = entryConsumption.getConsumptionName().toLowerCase();
			// The digest is over the lowercased consumption name, the same text fillConsumptions
			// later hashes for the external id.
			SSPTSSPIDDC SSPIDMD5 = createSSPTSSPIDDC(fsst,DocumentUtils.getMD5(consumptionIdPlain.toLowerCase()));
			StringDC stringDC = getStringDC(consumptionIdPlain, fsst);


			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", fsst);
			SSPIDTypeDC TConsumptionID  = createSSPIDTypeDC(fsst, SSPIDMD5, stringDC, sspidAlgorithmTypeDC);
			consumptionDC.setTConsumptionID(TConsumptionID);
			list.getConsumption().add(consumptionDC);

			// The grace time is boxed into a Long and narrowed with intValue, which keeps only its
			// low 32 bits; it is always written with DocumentUtils.ST.
			consumptionDC.setGraceTime(getINT32UST(new Long(entryConsumption.getGraceTime()).intValue(),DocumentUtils.ST));

			// Create elements
			SSPConsumptionDC.ListOfElements elements = new SSPConsumptionDC.ListOfElements();
			elements.setFsst(fsst);
			elements.setId(consumptionElementsId);
			consumptionDC.setListOfElements(elements);

			// Important: Now I can set the id ref correctly
			fillConsumptionElements(elements,entryConsumption.getElements());

			// Links the consumption id to its element list object after the list has its id and
			// elements.
			consumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(consumptionDC.getListOfElements());



		}
	}

	/**
	 * Converts each model element into a consumption element, carrying its invalidity reaction
	 * value.
	 */
	private void fillConsumptionElements(SSPConsumptionDC.ListOfElements elements,EList<Element> elementList) {
		for (Element element : elementList) {
			String fsst = element.getFsst().toString().toLowerCase();
			StringDC name = getStringDC(element.getElementName(),ST);
			StringDC type = getStringDC(element.getType(),fsst);
			INT32UDC length = getINT32UDC(element.getIndex(),fsst);
			// The invalidity reaction value is passed on as the last INT32UDC argument, which
			// becomes the element's InvalidityReaction.
			INT32UDC validityBit = getINT32UDC(element.getInvalidityReaction().getValue(),fsst);
			INT32UDC inverse = null;
			boolean isUplink=element.isDefinesOffset();
			SSPConsumptionDC.ListOfElements.Element _consumption_element = createConsumptionElement(name,fsst,type,length,null,inverse,validityBit,isUplink);
			elements.getElement().add(_consumption_element);
		}
	}

	/**
	 * Of the INT32UDC arguments, only length and the one named element are written: as Index and
	 * InvalidityReaction.
	 */
	private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(StringDC name,String fsst, StringDC type,
			INT32UDC length, INT32UDC validityBit, INT32UDC validityBitInverse, INT32UDC element,
			boolean definesOFfSet) {

		SSPConsumptionDC.ListOfElements.Element  element1 = new SSPConsumptionDC.ListOfElements.Element();
		final String fsstLower = fsst.toLowerCase();
		element1.setName(name);
		element1.setFsst(fsstLower);
		// The factory-made type node gets its fsst and value set again, both from the same
		// lowercased fsst and mapped type.
		SSPTypesIEC61131DC sspTypesIEC61131DC = BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(fsstLower, DatatypeUtilities.getSSPDataType(type.getValue()));
		sspTypesIEC61131DC.setFsst(fsstLower);
		sspTypesIEC61131DC.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		element1.setType(sspTypesIEC61131DC);

		element1.setIndex(length);
		element1.setInvalidityReaction(element);

		return element1;
	}

	/**
	 * Wraps the given digest bytes with an fsst; the byte array is stored as passed.
	 */
	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst,byte[] bytes){

		SSPTSSPIDDC sspTSSPIDMD5 = new ObjectFactory().createSSPTSSPIDDC();

		sspTSSPIDMD5.setFsst(fsst);
		sspTSSPIDMD5.setValue(bytes);
		return sspTSSPIDMD5;
	}


	/**
	 * Writes the translation list into the config, then sets VWenable to 1 and a one-channel link
	 * to the invalid-id document, and finally adds one entry for each source entry, in source
	 * order.
	 */
	private void fillDocumentTranslations(RioGenericConfiguration putThisIn,EList<ProfisafeDocumentTranslationEntry> sourceEntries) {
		final String fsst = DocumentUtils.ST;

		DocumentTranslationList envelopeEntries = factory.createRioGenericConfigurationDocumentTranslationList();
		envelopeEntries.setFsst(fsst);
		putThisIn.setDocumentTranslationList(envelopeEntries);

		// VWenable
		INT32UST vwEnable = factory.createINT32UST();
		vwEnable.setFsst(fsst);
		vwEnable.setValue(1);
		putThisIn.setVWenable(vwEnable);

		// VWDocLink
		List<SSPCHID> list = new ArrayList<SSPCHID>();
		list.add(DocumentUtils.createSSPCHID(1, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(SSPIDutil.getInvalidId()), fsst));
		putThisIn.setVWDocLink(DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), fsst, list));

		for(ProfisafeDocumentTranslationEntry sourceEntry : sourceEntries) {
			DocumentTranslationEntry addThisEntry = factory.createDocumentTranslationEntry();
			addThisEntry.setFsst(fsst);
			// The internal id is built by name from the lowercased internal ID, with the digest of
			// that lowercased text.
			addThisEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(fsst, sourceEntry.getInternalID().toLowerCase(), fsst, SSPIDAlgorithmTypeEnumDC.BY_NAME, fsst, null, DocumentUtils.getMD5(sourceEntry.getInternalID().toLowerCase()),fsst));

			// One 8-byte array is shared by both channel ids of this entry.
			byte[] id = new byte[8];

			List<SSPCHID> chids = new ArrayList<SSPCHID>();
			// Each entry gets exactly two channel ids, 1 and 2, identified by content.
			for (int i = 1; i <= 2; i++) {
				SSPCHID sspchid = DocumentUtils.createSSPCHID(i, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, id, fsst);
				sspchid.setFsst(fsst);
				chids.add(sspchid);
			}
			// The external reference uses the lowercased external ID as the document name.
			addThisEntry.setExternalId(DocumentUtils.createSSPDocRefDC(sourceEntry.getExternalID().toLowerCase(), fsst, chids));

			envelopeEntries.getDocumentTranslation().add(addThisEntry);
		}
	}

}
