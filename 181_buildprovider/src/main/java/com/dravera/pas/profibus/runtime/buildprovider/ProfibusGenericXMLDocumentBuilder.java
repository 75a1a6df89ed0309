package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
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
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the rio generic configuration document for one ProfibusRuntimeConfiguration. Each call to
 * createProfibusGeneric stores its argument in a field that the build methods read, so concurrent
 * calls on one instance would mix their configurations.
 */
public class ProfibusGenericXMLDocumentBuilder {

	/**
	 * Besides the bit-to-byte rounding, this also sets the length of the checksum arrays built in
	 * buildDocumentTranslations. Changing it changes those array lengths as
	 * well.
	 */
	private static final int BITS_PER_BYTE = 8;
	private ObjectFactory objectFactory;

	/**
	 * The logger of this class.
	 */
	private static Logger logger = null;

	/**
	 * Contains the logger object of this class.
	 *
	 * @return The logger object.
	 */
	public static Logger getLogger() {
		// Return the logger instance.
		if (logger == null) {
			// The logger is created on first use and reused afterwards.
			logger = PlatformCorePlugin.getLogger(ProfibusGenericXMLDocumentBuilder.class);
		}
		return logger;
	}

	/**
	 * The default instance of the object factory.
	 */
	private ObjectFactory defaultObjectFactory = new ObjectFactory();

	/**
	 * The document domain for the rio generic configuration.
	 */
	private static final String RIO_GENERIC_CONFIG_ID = "ssp.platform.sw_domain::rio.generic.config.v1";

	/**
	 * The document version
	 */
	public static final String DOCUMENT_VERSION = "1.3";
	/**
	 * The reference to the current runtime configuration for which the gateway
	 * configuration XML is to be created.
	 */
	private ProfibusRuntimeConfiguration runtimeConfiguration;

	public ProfibusGenericXMLDocumentBuilder() {
		setObjectFactory(new ObjectFactory());
	}

	/**
	 * Constructs the complete generic document and returns it as result.
	 *
	 * @param runtimeConfiguration
	 *            The runtime configuration the document is built from.
	 * @return The complete XML document.
	 */
	public SSPDocumentType createProfibusGeneric(ProfibusRuntimeConfiguration runtimeConfiguration) {

		// Every build step reads this field, so it must be set before buildConfiguration runs.
		// Only the first task is ever read, and getTasks() must hold at least one task.
		this.runtimeConfiguration = runtimeConfiguration;

		// Create the generic XML document structure.
		SSPDocumentType genericXMLDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", RIO_GENERIC_CONFIG_ID,
				ProfibusDomainLogic.getGenericDocName(runtimeConfiguration).toLowerCase(), DOCUMENT_VERSION,
				"ssp.platform.sw_domain::pst.document.content.v1");
		// Everything the builder produces hangs below this content node of the new document.
		buildConfiguration(genericXMLDocument.getDocumentContent().getDocumentContentAny());

		return genericXMLDocument;
	}

	/**
	 * Builds up the RioGenericConfiguration object inside the XML document.
	 */
	private void buildConfiguration(SSPDocumentContentAnyType content) {
		RioGenericConfiguration rioConfig = objectFactory.createRioGenericConfiguration();
		rioConfig.setFsst(DocumentUtils.ST);
		content.setAny(rioConfig);
		// This step also sets VWenable and VWDocLink. The same fields are set again further down
		// in this method, and those later values are the ones that end up in the document.
		buildDocumentTranslations(rioConfig, runtimeConfiguration.getRioGenericConfiguration().getDocumentTranslationList());
		buildDataFlow(rioConfig);
		// buildDataFlowMapping reads rioConfig.getDataFlow(), so it must run after buildDataFlow.
		// Swapping the two calls would leave the data flow unset when the mapping is built.
		buildDataFlowMapping(rioConfig);
		// create a cycletime ticker with the id rio.tickerid:default (database)
		if (runtimeConfiguration.getTasks().get(0).getCycleTime() == 0) {
			// A task cycle time of 0 means the rio generic configuration's own cycle time ticker
			// is used. Apart from that value, both branches build the same ticker entry under the
			// fixed default ticker id.
			CycleTimeEntry cycleTimeEntry = objectFactory.createCycleTimeEntry();
			cycleTimeEntry.setFsst(DocumentUtils.ST);
			cycleTimeEntry
					.setInternalId(
							DocumentUtils.createSSPIDTypeDC(
									DocumentUtils.ST, "ssp.platform.sw_domain::rio.tickerid:default",
									DocumentUtils.ST,
									SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"),
									DocumentUtils.ST, DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:default"),
									DocumentUtils.ST));
			cycleTimeEntry.getInternalId().setFsst(DocumentUtils.ST);
			cycleTimeEntry.setValue(
					getINT32UDC((int) runtimeConfiguration.getRioGenericConfiguration().getCycleTimeTicker()));
			CycleTimeList cycleTimeList = objectFactory.createCycleTimeList();
			cycleTimeList.setFsst(DocumentUtils.ST);
			rioConfig.setCycleTimeList(cycleTimeList);
			rioConfig.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);
		} else {
			// Here the first task's cycle time is used directly as the ticker value.
			CycleTimeEntry cycleTimeEntry = objectFactory.createCycleTimeEntry();
			cycleTimeEntry.setFsst(DocumentUtils.ST);
			cycleTimeEntry
					.setInternalId(
							DocumentUtils.createSSPIDTypeDC(
									DocumentUtils.ST, "ssp.platform.sw_domain::rio.tickerid:default",
									DocumentUtils.ST,
									SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"),
									DocumentUtils.ST, DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:default"),
									DocumentUtils.ST));
			cycleTimeEntry.getInternalId().setFsst(DocumentUtils.ST);
			cycleTimeEntry.setValue(getINT32UDC(runtimeConfiguration.getTasks().get(0).getCycleTime()));
			CycleTimeList cycleTimeList = objectFactory.createCycleTimeList();
			cycleTimeList.setFsst(DocumentUtils.ST);
			rioConfig.setCycleTimeList(cycleTimeList);
			rioConfig.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);
		}
		// This replaces the VWenable written in buildDocumentTranslations.
		rioConfig.setVWenable(getINT32UST(1L));
		rioConfig.getVWenable().setFsst(DocumentUtils.ST);
		byte[] md5;
		// The checksum is the hash of the linked document name.
		md5 = DocumentUtils.getMD5("ssp.platform.sw_domain::common.invalid");
		SSPDocRefDC.SSPCHID sspchid13 = DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, md5,
				DocumentUtils.ST);
		sspchid13.setFsst(DocumentUtils.ST);
		List<SSPDocRefDC.SSPCHID> sspchid13List = new ArrayList<>();
		sspchid13List.add(sspchid13);
		// This replaces the VWDocLink written in buildDocumentTranslations and points it at the
		// common invalid document.
		rioConfig.setVWDocLink(DocumentUtils.createSSPDocRefDC("ssp.platform.sw_domain::common.invalid",
				DocumentUtils.ST, sspchid13List));
		// The entity data blocks reference this configuration's document by name, with chid 1 and
		// content type DB_CONFIG.
		SSPDocRefContentDC docrefcontentdc = defaultObjectFactory.createSSPDocRefContentDC();
		docrefcontentdc.setFsst(DocumentUtils.ST);
		StringDC docrefcontentdcStringDC = getStringDC(ProfibusDomainLogic.getDocumentName(runtimeConfiguration));
		docrefcontentdcStringDC.setFsst(DocumentUtils.ST);
		docrefcontentdc.setSSPIDName(docrefcontentdcStringDC);
		SSPDocRefContentDC.SSPCHID sspcHID = objectFactory.createSSPDocRefContentDCSSPCHID();
		sspcHID.setAnyContent(objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent());
		sspcHID.getAnyContent().setFsst(DocumentUtils.ST);
		sspcHID.setChid(1L);
		sspcHID.setFsst(DocumentUtils.ST);
		SSPDocRefContentDC.SSPCHID.SSPContentType docrefcontentSSPContentType = objectFactory
				.createSSPDocRefContentDCSSPCHIDSSPContentType();
		docrefcontentSSPContentType.setValue(ContentType.DB_CONFIG);
		sspcHID.setSSPContentType(docrefcontentSSPContentType);
		sspcHID.getSSPContentType().setFsst(DocumentUtils.ST);
		docrefcontentdc.getSSPCHID().add(sspcHID);
		rioConfig.setENTITYDATABLOCKS(docrefcontentdc);
	}

	/**
	 * Creates the data flow XML branch.
	 *
	 *
	 * @param rioConfig
	 *            The rio config to be filled.
	 */
	private void buildDataFlow(RioGenericConfiguration rioConfig) {
		SSPDataflowBlockDC dataflow = objectFactory.createSSPDataflowBlockDC();
		dataflow.setFsst(DocumentUtils.ST);
		// Consumptions are added before productions. Both lists are filled from the first task of
		// the runtime configuration.
		buildConsumptionList(dataflow);
		buildProductionList(dataflow);
		rioConfig.setDataFlow(dataflow);
	}

	/**
	 * Maps all consumptions
	 *
	 * @param mapping
	 *            The data flow mapping to be filled.
	 * @param list
	 *            The list which contains the consumptions to be mapped
	 */
	private void mapConsumptions(DataFlowMapping mapping, SSPConsumptionListDC list) {
		// The mapping's consumption list is attached to the mapping before it is filled. Entries
		// appended later still show up in the mapping.
		ConsumptionList documentConsumptionList = objectFactory.createConsumptionList();
		documentConsumptionList.setFsst(DocumentUtils.ST);
		mapping.setConsumptionList(documentConsumptionList);
		mapConsumptions(mapping, documentConsumptionList, list);
	}

	/**
	 * Maps all consumptions
	 *
	 * @param mapping
	 *            The data flow mapping to be filled.
	 * @param consumptionlist
	 *            The documentlist consumptionlist List which were being filled.
	 * @param list
	 *            The list which contains the consumptions to be mapped
	 */
	private void mapConsumptions(DataFlowMapping mapping, ConsumptionList consumptionlist,
			SSPConsumptionListDC list) {
		// Runs once per data flow consumption, so the mapping entries keep the order of the data
		// flow list. An empty list yields an empty mapping list.
		for (Iterator<SSPConsumptionDC> iterator = list.getConsumption().iterator(); iterator.hasNext();) {
			SSPConsumptionDC consumption = iterator.next();
			Consumption element = new Consumption();
			element.setFsst(DocumentUtils.ST);
			String externalID = consumption.getTConsumptionID().getSSPIDName().getValue();
			StringDC stringDC = getStringDC(externalID, DocumentUtils.ST);
			// The MD5 is taken over the lower-cased external name, while the name itself is stored
			// as it is.
			SSPTSSPIDDC sspTSSPIDDC = createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(externalID.toLowerCase()));
			INT32UDC bytes = getINT32UDC(
					calculateConsumptionBytes(consumption.getListOfElements().getElement()), DocumentUtils.ST);
			SSPIDAlgorithmTypeDC idAlgorithm = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
			element.setExternal(createSSPIDTypeDC(DocumentUtils.ST, sspTSSPIDDC, stringDC, idAlgorithm));
			// This length is overwritten a few lines below by calculateConsumptionLength. Both
			// sums use the same rules, so the two values agree.
			element.setLength(bytes);
			SSPIDAlgorithmTypeDC idAlgorithmName = createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
			// The internal name is derived from the consumption's fsst, not from its name. The
			// name's fsst is stored lower-cased, while the MD5 keeps the fsst as given.
			String internalID = ProfibusDomainLogic.getConsumptionInternalName(consumption.getFsst());
			StringDC internalNameStringDC = getStringDC(internalID, consumption.getFsst().toLowerCase());
			SSPTSSPIDDC internalSspTSSPIDDC = createSSPTSSPIDDC(consumption.getFsst(),
					DocumentUtils.getMD5(internalID.toLowerCase()));
			element.setInternal(
					createSSPIDTypeDC(DocumentUtils.ST, internalSspTSSPIDDC, internalNameStringDC, idAlgorithmName));
			INT32UDC calculatedLength = calculateConsumptionLength(consumption);
			element.setLength(calculatedLength);
			consumptionlist.getConsumption().add(element);
			// The idref points back at the data flow consumption's element list, whose id is the
			// "profibusc" plus index value set in addConsumptions.
			element.getExternal().getSSPIDAlgorithm().setIdref(consumption.getListOfElements());
		}
	}

	/**
	 * Calculates the length of the combined consumption value in bytes
	 *
	 * @param element
	 *            The consumption
	 * @return the length of the consumption
	 */
	private INT32UDC calculateConsumptionLength(SSPConsumptionDC element) {

		// Element sizes are added up in bits: BOOL 1, BYTE 8, WORD 16, DWORD 32. Any other type is
		// logged and counts as 0, so it shrinks the reported length instead of stopping the build.
		int calculatedLength = 0;

		for (SSPConsumptionDC.ListOfElements.Element workerelement : element.getListOfElements().getElement()) {
			if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE))
				calculatedLength += 1;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE))
				calculatedLength += 8;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE))
				calculatedLength += 16;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.DWORD_INTERFACE))
				calculatedLength += 32;
			else
				ProfibusGenericXMLDocumentBuilder.getLogger().error("Unsupported data type for profibus");
		}
		// The total is rounded up to whole bytes. For example, 3 BOOL and 1 WORD give 19 bits,
		// which is 2 bytes with 3 bits left over, so the result is 3. An empty list gives 0.
		int bytes = calculatedLength / BITS_PER_BYTE;
		if (calculatedLength % BITS_PER_BYTE > 0)
			return getINT32UDC(bytes + 1, DocumentUtils.ST);
		else
			return getINT32UDC(bytes, DocumentUtils.ST);
	}

	/**
	 * Calculates the length of the combined consumption value in bytes
	 *
	 * @param consumptionElements
	 *            The elements of the consumption
	 * @return the length of the consumption
	 */
	private int calculateConsumptionBytes(List<SSPConsumptionDC.ListOfElements.Element> consumptionElements) {

		// This uses the same bit sizes and rounding as calculateConsumptionLength but returns a
		// plain int. Keep the two in step, because both lengths are written to the same field.
		int calculatedLength = 0;

		for (SSPConsumptionDC.ListOfElements.Element workerelement : consumptionElements) {
			if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE))
				calculatedLength += 1;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE))
				calculatedLength += 8;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE))
				calculatedLength += 16;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.DWORD_INTERFACE))
				calculatedLength += 32;
			else
				ProfibusGenericXMLDocumentBuilder.getLogger().error("Unsupported data type for profibus");
		}
		int bytes = calculatedLength / BITS_PER_BYTE;
		if (calculatedLength % BITS_PER_BYTE > 0)
			return bytes + 1;
		else
			return bytes;
	}

	/**
	 * Creates the data flow mapping XML branch.
	 *
	 *
	 * @param rioGenericConfiguration
	 *            The rio config to be filled.
	 */
	private void buildDataFlowMapping(RioGenericConfiguration rioGenericConfiguration) {
		// The mapping is built from the lists already stored in the data flow, not from the
		// runtime configuration directly.
		DataFlowMapping mapping = objectFactory.createDataFlowMapping();
		mapping.setFsst(DocumentUtils.ST);
		rioGenericConfiguration.setDataFlowMapping(mapping);
		mapConsumptions(mapping, rioGenericConfiguration.getDataFlow().getConsumptionList());
		mapProductions(mapping, rioGenericConfiguration.getDataFlow().getProductionList());
	}

	/**
	 * Maps all productions
	 *
	 * @param mapping
	 *            The data flow mapping to be filled.
	 * @param list
	 *            The list which contains the productions to be mapped
	 */
	private void mapProductions(DataFlowMapping mapping, SSPProductionListDC list) {
		ProductionList documentProductionList = objectFactory.createProductionList();
		documentProductionList.setFsst(DocumentUtils.ST);
		mapping.setProductionList(documentProductionList);
		mapProductions(mapping, documentProductionList, list);
	}

	/**
	 * Maps all productions
	 *
	 * @param mapping
	 *            The data flow mapping to be filled.
	 * @param productionlist
	 *            The documentlist productionlist List which were being filled.
	 * @param list
	 *            The list which contains the productions to be mapped
	 */
	private void mapProductions(DataFlowMapping mapping, ProductionList productionlist,
			SSPProductionListDC list) {
		// Runs once per data flow production, so the mapping entries keep the order of the data
		// flow list.
		for (Iterator<SSPProductionDC> iterator = list.getProduction().iterator(); iterator.hasNext();) {
			SSPProductionDC production = iterator.next();
			Production element = new Production();
			element.setFsst(DocumentUtils.ST);
			String externalID = production.getTProductionID().getSSPIDName().getValue();
			StringDC stringDC = getStringDC(externalID, DocumentUtils.ST);
			SSPTSSPIDDC sspTSSPIDDC = createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(externalID.toLowerCase()));
			INT32UDC bytes = getINT32UDC(
					calculateProductionBytes(production.getListOfElements().getElement()), DocumentUtils.ST);
			SSPIDAlgorithmTypeDC idAlgorithm = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
			element.setExternal(createSSPIDTypeDC(DocumentUtils.ST, sspTSSPIDDC, stringDC, idAlgorithm));
			// This length is overwritten below by calculateProductionLength. Both sums use the
			// same rules.
			element.setLength(bytes);
			SSPIDAlgorithmTypeDC idAlgorithmName = createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
			// As with consumptions, the internal name comes from the production's fsst.
			String internalID = ProfibusDomainLogic.getProductionInternalName(production.getFsst());
			StringDC internalNameStringDC = getStringDC(internalID, production.getFsst().toLowerCase());
			SSPTSSPIDDC internalSspTSSPIDDC = createSSPTSSPIDDC(production.getFsst(),
					DocumentUtils.getMD5(internalID.toLowerCase()));
			element.setInternal(
					createSSPIDTypeDC(DocumentUtils.ST, internalSspTSSPIDDC, internalNameStringDC, idAlgorithmName));
			INT32UDC calculatedLength = calculateProductionLength(production);
			element.setLength(calculatedLength);
			productionlist.getProduction().add(element);
			// The idref links back to the data flow production's element list, whose id is
			// "profibusp" plus the production's index.
			element.getExternal().getSSPIDAlgorithm().setIdref(production.getListOfElements());
		}
	}

	/**
	 * Calculates the length of the combined production value in bytes
	 *
	 * @param element
	 *            The production
	 * @return the length of the production
	 */
	private INT32UDC calculateProductionLength(SSPProductionDC element) {

		// Bit sizes and rounding follow calculateConsumptionLength. Unsupported types are logged
		// and count as 0 bits.
		int calculatedLength = 0;

		for (SSPProductionDC.ListOfElements.Element workerelement : element.getListOfElements().getElement()) {
			if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE))
				calculatedLength += 1;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE))
				calculatedLength += 8;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE))
				calculatedLength += 16;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.DWORD_INTERFACE))
				calculatedLength += 32;
			else
				ProfibusGenericXMLDocumentBuilder.getLogger().error("Unsupported data type for profibus");
		}
		int bytes = calculatedLength / BITS_PER_BYTE;
		if (calculatedLength % BITS_PER_BYTE > 0)
			return getINT32UDC(bytes + 1, DocumentUtils.ST);
		else
			return getINT32UDC(bytes, DocumentUtils.ST);
	}

	/**
	 * Calculates the length of the combined production value in bytes
	 *
	 * @param productionElements
	 *            The elements of the production
	 * @return the length of the production
	 */
	private int calculateProductionBytes(List<SSPProductionDC.ListOfElements.Element> productionElements) {

		// This must stay in step with calculateProductionLength, because both results are written
		// to the same length field.
		int calculatedLength = 0;

		for (SSPProductionDC.ListOfElements.Element workerelement : productionElements) {
			if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE))
				calculatedLength += 1;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE))
				calculatedLength += 8;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE))
				calculatedLength += 16;
			else if (workerelement.getType().getValue().name().equals(DatatypeUtilities.DWORD_INTERFACE))
				calculatedLength += 32;
			else
				ProfibusGenericXMLDocumentBuilder.getLogger().error("Unsupported data type for profibus");
		}
		int bytes = calculatedLength / BITS_PER_BYTE;
		if (calculatedLength % BITS_PER_BYTE > 0)
			return bytes + 1;
		else
			return bytes;
	}

	/**
	 * Builds up the consumption list object (both internal and external ones)
	 * inside the data flow.
	 */
	private void buildConsumptionList(SSPDataflowBlockDC rioGenericConfiguration) {
		// Build up the complete consumption list inside the config object.
		SSPConsumptionListDC consumptionList = defaultObjectFactory.createSSPConsumptionListDC();
		consumptionList.setFsst(DocumentUtils.ST);
		// Add the network consumptions.
		addConsumptions(consumptionList);
		// Set the whole list to the data flow.
		rioGenericConfiguration.setConsumptionList(consumptionList);
	}

	/**
	 * Builds up the production list object (both internal and external ones)
	 * inside the data flow.
	 */
	private void buildProductionList(SSPDataflowBlockDC rioGenericConfiguration) {
		// Build up the complete production list inside the config object.
		SSPProductionListDC productionlist = defaultObjectFactory.createSSPProductionListDC();
		productionlist.setFsst(DocumentUtils.ST);
		// Add the network productions.
		addProductions(productionlist);
		// Set the whole list to the data flow.
		rioGenericConfiguration.setProductionList(productionlist);
	}

	/**
	 * Creates and adds all productions to the current XML document.
	 *
	 * @param productionList
	 *            The production list to be filled.
	 */
	private void addProductions(SSPProductionListDC productionList) {
		// Iterate through all nodes.
		Iterator<com.dravera.pas.sspbuildsystem.model.Production> iteratorProductions = runtimeConfiguration.getTasks().get(0)
				.getProductions().iterator();
		while (iteratorProductions.hasNext()) {
			// The list id is "profibusp" followed by the production's position in the first task,
			// for example "profibusp0" for the first entry. indexOf returns the first equal entry,
			// so equal duplicates would get the same id.
			String localProductionID = "";
			com.dravera.pas.sspbuildsystem.model.Production currentProduction = iteratorProductions.next();
			// Get the related node number.
			int prodNumber = runtimeConfiguration.getTasks().get(0).getProductions().indexOf(currentProduction);
			// Set the adress.
			localProductionID = (new StringBuilder
					("profibusp")).append(prodNumber).toString();
			SSPProductionDC node = new SSPProductionDC();
			node.setFsst(DocumentUtils.ST);
			// Create and fill the sspid name.
			String lowername = currentProduction.getProductionName().toLowerCase();
			// The name is stored lower-cased, and its MD5 is taken over that same lower-cased
			// text.
			StringDC productionSSPIDNameStringDC = createStringDC(lowername, DocumentUtils.ST);
			// Create and fill the sspid md5.
			SSPTSSPIDDC productionID = objectFactory.createSSPTSSPIDDC();
			productionID.setValue(DocumentUtils.getMD5(lowername.toLowerCase()));
			productionID.setFsst(DocumentUtils.ST);
			// Create the sspid system object.
			SSPIDAlgorithmTypeDC productionSSPIDAlgorithm = createSSPIDAlgorithmTypeDC("BY_SIGNATURE",
					DocumentUtils.ST);
			SSPIDTypeDC productionTProductionID = createSSPIDTypeDC(DocumentUtils.ST,
					productionID, productionSSPIDNameStringDC, productionSSPIDAlgorithm);
			node.setTProductionID(productionTProductionID);
			// The node is added to the list before it is filled. Later changes still reach the
			// list because the same object is held there.
			productionList.getProduction().add(node);
			INT32UDC validtime = getINT32UDC(currentProduction.getValidTime(), DocumentUtils.ST);
			node.setDefaultValidTime(validtime);
			// Create the list of elements list and set the idref as ID.
			SSPProductionDC.ListOfElements elements = new SSPProductionDC.ListOfElements();
			elements.setFsst(DocumentUtils.ST);
			elements.setId(localProductionID);
			node.setListOfElements(elements);
			// Add all production elements.
			addProductionElements(node.getListOfElements(), currentProduction.getElements());
			// The idref must be set after the element list exists on the node, because it refers
			// to that list.
			node.getTProductionID().getSSPIDAlgorithm().setIdref(node.getListOfElements());
		}
	}

	/**
	 * Add all production for the whole network
	 */
	private void addProductionElements(SSPProductionDC.ListOfElements externalProductionElement,
			EList<Element> internalProductionElements) {
		Iterator<Element> iterator = internalProductionElements.iterator();
		while (iterator.hasNext()) {
			Element product = iterator.next();
			// Now map all variables to the newly created production.
			StringDC mappedvarProductionStringDC = getStringDC(product.getElementName(), DocumentUtils.ST);
			// Do all the steps of datatype retrieving.
			StringDC mappedvarProductionStringDCType = getStringDC(product.getType(), DocumentUtils.ST);
			INT32UDC mappedIndex = getINT32UDC(product.getIndex(), DocumentUtils.ST);
			boolean definesOffset = false;
			definesOffset = product.isDefinesOffset();
			// Create the production elements and add them to the correct
			// network production.
			SSPProductionDC.ListOfElements.Element productionElement = createProductionElement(
					mappedvarProductionStringDC, DocumentUtils.ST, mappedvarProductionStringDCType, mappedIndex, null,
					null,
					product.getValidBit(), definesOffset);
			externalProductionElement.getElement().add(productionElement);
		}
	}

	/**
	 * Creates a single production element with the given content
	 *
	 * @param nameStringDC
	 * @param nameStringFsstDC
	 * @param type
	 * @param index
	 * @param layer
	 * @param invalidity
	 * @param validBit
	 * @param definesOffset
	 * @return The created production element.
	 */
	private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC nameStringDC,
			String nameStringFsstDC, StringDC type, INT32UDC index, INT32UDC layer, INT32UDC invalidity,
			com.dravera.pas.sspbuildsystem.model.Element validBit, boolean definesOffset) {
		SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
		element.setName(nameStringDC);
		element.setFsst(DocumentUtils.ST);
		SSPTypesIEC61131DC iec = new SSPTypesIEC61131DC();
		iec.setFsst(DocumentUtils.ST);
		// The IEC 61131 type is looked up from the element's type name. The length calculations
		// later compare that type's name, so the lookup decides how many bits the element counts
		// for.
		iec.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		element.setType(iec);
		element.setIndex(index);
		// If we have a valid bit value set it, otherwise
		// set the maximum value meaning no valid bit.
		if (validBit != null) {
			// The valid bit is written as the index of the referenced element.
			element.setValidBit(getINT32UDC(validBit.getIndex(), nameStringFsstDC));
		} else {
			// This is a long literal because it does not fit in an int, which selects the long
			// overload of getINT32UDC.
			element.setValidBit(getINT32UDC(4294967295L, nameStringFsstDC));
		}
		return element;
	}

	public static StringDC getStringDC(String value, String fsst) {
		StringDC newstringDC = getStringDC(value);
		newstringDC.setFsst(fsst);
		return newstringDC;
	}

	/**
	 * Each static helper creates its own ObjectFactory instead of using the instance field, so it
	 * can be called without a builder.
	 */
	public static StringDC getStringDC(String value) {
		ObjectFactory objectFactory = new ObjectFactory();
		StringDC newstringDC = objectFactory.createStringDC();
		newstringDC.setValue(value);
		return newstringDC;
	}

	public static INT32UDC getINT32UDC(long value, String fsst) {
		INT32UDC newIntegerDC = getINT32UDC(value);
		newIntegerDC.setFsst(fsst);
		return newIntegerDC;
	}

	public static INT32UDC getINT32UDC(long value) {
		ObjectFactory objectFactory = new ObjectFactory();
		INT32UDC newIntegerDC = objectFactory.createINT32UDC();
		newIntegerDC.setValue(value);
		return newIntegerDC;
	}

	public static INT32UST getINT32UST(long value) {
		ObjectFactory objectFactory = new ObjectFactory();
		INT32UST newIntegerDC = objectFactory.createINT32UST();
		newIntegerDC.setValue(value);
		return newIntegerDC;
	}

	/**
	 * getINT32UDC(value) has no int overload, so the int is widened and handled by
	 * getINT32UDC(long).
	 */
	public static INT32UDC getINT32UDC(int value, String fsst) {
		INT32UDC newIntegerDC = getINT32UDC(value);
		newIntegerDC.setFsst(fsst);
		return newIntegerDC;
	}

	/**
	 * The int is widened here and passed on to getINT32UST(long).
	 */
	public static INT32UST getINT32UST(int value, String fsst) {
		INT32UST newIntegerST = getINT32UST(value);
		newIntegerST.setFsst(fsst);
		return newIntegerST;
	}

	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, SSPTSSPIDDC sspTSSPIDDC,
			StringDC sspidNameStringDC, SSPIDAlgorithmTypeDC idAlgorithm) {
		ObjectFactory objectFactory = new ObjectFactory();
		SSPIDTypeDC SSPIDTypeDC = objectFactory.createSSPIDTypeDC();
		SSPIDTypeDC.setFsst(fsst);
		SSPIDTypeDC.setSSPIDMD5(sspTSSPIDDC);
		SSPIDTypeDC.setSSPIDName(sspidNameStringDC);
		SSPIDTypeDC.setSSPIDAlgorithm(idAlgorithm);
		return SSPIDTypeDC;
	}

	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String enumName, String fsstValue) {
		ObjectFactory objectFactory = new ObjectFactory();
		SSPIDAlgorithmTypeDC algType = objectFactory.createSSPIDAlgorithmTypeDC();
		algType.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(enumName));
		algType.setFsst(fsstValue);
		return algType;
	}

	/**
	 * Unlike the static helpers, this one uses the instance's objectFactory.
	 */
	private StringDC createStringDC(String typeName, String fsst) {
		StringDC newstringDC = objectFactory.createStringDC();
		newstringDC.setValue(typeName);
		newstringDC.setFsst(fsst);
		return newstringDC;
	}

	/**
	 * Creates and adds all consumptions to the current XML document.
	 *
	 * @param consumptionList
	 *            The consumption list to be filled.
	 */
	private void addConsumptions(SSPConsumptionListDC consumptionList) {
		// Iterate through all nodes.
		Iterator<com.dravera.pas.sspbuildsystem.model.Consumption> iteratorConsumptions = runtimeConfiguration.getTasks().get(0)
				.getConsumptions().iterator();
		while (iteratorConsumptions.hasNext()) {
			String localconsumptionID = "";
			com.dravera.pas.sspbuildsystem.model.Consumption currentConsumption = iteratorConsumptions.next();
			// Get the related node number.
			int consNumber = runtimeConfiguration.getTasks().get(0).getConsumptions().indexOf(currentConsumption);
			// Set the adress.
			localconsumptionID = (new StringBuilder("profibusc")).append(consNumber)
					.toString();
			SSPConsumptionDC node = new SSPConsumptionDC();
			node.setFsst(DocumentUtils.ST);
			// Create and fill the sspid md5.
			String lowername = currentConsumption.getConsumptionName().toLowerCase();
			SSPTSSPIDDC consumptionID = createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(lowername.toLowerCase()));
			// Create and fill the sspid name.
			StringDC consumptionSSPIDNameStringDC = getStringDC(lowername, DocumentUtils.ST);
			// Create the sspid system object.
			SSPIDAlgorithmTypeDC consumptionSSPIDAlgorithm = createSSPIDAlgorithmTypeDC("BY_SIGNATURE",
					DocumentUtils.ST);
			node.setTConsumptionID(
					createSSPIDTypeDC(DocumentUtils.ST, consumptionID, consumptionSSPIDNameStringDC, consumptionSSPIDAlgorithm));
			consumptionList.getConsumption().add(node);
			// The grace time passes through Long.intValue(), so only its low 32 bits reach the
			// document.
			INT32UST graceTime = getINT32UST(new Long(currentConsumption.getGraceTime()).intValue(), DocumentUtils.ST);
			node.setGraceTime(graceTime);
			// Create the list of elements list and set the idref as ID.
			SSPConsumptionDC.ListOfElements elements = new SSPConsumptionDC.ListOfElements();
			elements.setFsst(DocumentUtils.ST);
			elements.setId(localconsumptionID);
			node.setListOfElements(elements);
			// Add all consumption elements.
			addConsumptionElements(node.getListOfElements(), currentConsumption.getElements());
			// The idref must be set after the element list has been attached to the node.
			node.getTConsumptionID().getSSPIDAlgorithm().setIdref(node.getListOfElements());
		}
	}

	/**
	 * Add all consumptions for the whole network
	 */
	private void addConsumptionElements(SSPConsumptionDC.ListOfElements externalConsumptionElement,
			EList<Element> internalConsumptionElements) {
		Iterator<Element> iterator = internalConsumptionElements.iterator();
		while (iterator.hasNext()) {
			Element consumption = iterator.next();
			// Now map all variables to the newly created consumption.
			StringDC mappedvarConsumptionStringDC = getStringDC(consumption.getElementName(), DocumentUtils.ST);
			// Do all the steps of datatype retrieving.
			StringDC mappedvarConsumptionStringDCType = getStringDC(consumption.getType(), DocumentUtils.ST);
			INT32UDC mappedIndex = getINT32UDC(consumption.getIndex(), DocumentUtils.ST);
			// The reaction value is passed in the invalidityReaction argument position. That is
			// the one optional value createConsumptionElement writes to the element.
			INT32UDC invalidity = getINT32UDC(consumption.getInvalidityReaction().getValue(), DocumentUtils.ST);
			boolean definesOffset = false;
			definesOffset = consumption.isDefinesOffset();
			// Create the consumption elements and add them to the correct
			// network consumption.
			SSPConsumptionDC.ListOfElements.Element consumptionElement = createConsumptionElement(
					mappedvarConsumptionStringDC, DocumentUtils.ST, mappedvarConsumptionStringDCType, mappedIndex, null,
					null,
					invalidity,
					definesOffset);
			externalConsumptionElement.getElement().add(consumptionElement);
		}
	}

	/**
	 * Creates a single consumption element with the given content
	 *
	 * @param nameStringDC
	 * @param nameStringFsstDC
	 * @param type
	 * @param index
	 * @param layer
	 * @param invalidity
	 * @param invalidityReaction
	 * @param definesOffset
	 * @return The created consumption element.
	 */
	private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(StringDC nameStringDC,
			String nameStringFsstDC, StringDC type, INT32UDC index, INT32UDC layer, INT32UDC invalidity,
			INT32UDC invalidityReaction, boolean definesOffset) {
		SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
		element.setName(nameStringDC);
		element.setFsst(DocumentUtils.ST);
		SSPTypesIEC61131DC iec = new SSPTypesIEC61131DC();
		iec.setFsst(DocumentUtils.ST);
		iec.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		element.setType(iec);
		element.setIndex(index);
		// Layer and invalidity are not written to the element. Only invalidityReaction is.
		element.setInvalidityReaction(invalidityReaction);
		return element;
	}

	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] value) {
		ObjectFactory objectFactory = new ObjectFactory();
		SSPTSSPIDDC SSPTSSPIDDC = objectFactory.createSSPTSSPIDDC();
		SSPTSSPIDDC.setFsst(fsst);
		SSPTSSPIDDC.setValue(value);
		return SSPTSSPIDDC;
	}

	/**
	 * Creates the DocumentTranslation XML branch.
	 *
	 *
	 * @param rioGenConfig
	 *            The rio gen config to be filled with the document
	 *            translations.
	 * @param list
	 *            The translation entries of the runtime configuration.
	 */
	private void buildDocumentTranslations(RioGenericConfiguration rioGenConfig, EList<ProfibusDocumentTranslationEntry> list) {
		// Create the document translation list.
		RioGenericConfiguration.DocumentTranslationList translationList = objectFactory.createRioGenericConfigurationDocumentTranslationList();
		translationList.setFsst(DocumentUtils.ST);
		rioGenConfig.setDocumentTranslationList(translationList);
		// set VW_EN to 1
		INT32UST vwenable = objectFactory.createINT32UST();
		vwenable.setFsst(Fsst.ST.getName());
		vwenable.setValue(1L);
		rioGenConfig.setVWenable(vwenable);
		// set VW_DOCUMENT to invalid
		List<SSPDocRefDC.SSPCHID> invalidVW_Document = new ArrayList<SSPDocRefDC.SSPCHID>();
		// The doc link here points at the invalid id, with the MD5 of that id. buildConfiguration
		// sets VWenable and VWDocLink again after this method returns.
		invalidVW_Document.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(SSPIDutil.getInvalidId()),Fsst.ST.getName()));
		rioGenConfig.setVWDocLink(DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, invalidVW_Document));
		// create all translation entries
		for (ProfibusDocumentTranslationEntry translationEntry : list) {
			DocumentTranslationEntry translationDCEntry = objectFactory.createDocumentTranslationEntry();
			translationDCEntry.setFsst(DocumentUtils.ST);
			// The internal id is lower-cased both for the stored name and for its MD5.
			translationDCEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					translationEntry.getInternalID().toLowerCase(), DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.ST, null, DocumentUtils.getMD5(translationEntry.getInternalID().toLowerCase()),DocumentUtils.ST));
			// Each entry gets its own checksum array with BITS_PER_BYTE entries, tagged BY_CONTENT
			// with chid 1.
			byte[] md5 = new byte[BITS_PER_BYTE];
			SSPDocRefDC.SSPCHID sspchid13 = DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, md5,DocumentUtils.ST);
			sspchid13.setFsst(DocumentUtils.ST);
			List<SSPDocRefDC.SSPCHID> sspchid13List = new ArrayList<>();
			sspchid13List.add(sspchid13);
			// The external document name is lower-cased before it is stored.
			translationDCEntry.setExternalId(DocumentUtils.createSSPDocRefDC(translationEntry.getExternalID().toLowerCase(), DocumentUtils.ST,sspchid13List));
			translationList.getDocumentTranslation().add(translationDCEntry);
		}
	}

	private void setObjectFactory(ObjectFactory objectFactory2) {
		this.objectFactory = objectFactory2;
	}

}
