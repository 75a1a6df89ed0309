package com.dravera.pas.modbus.runtime.xmlDocumentBuilder;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class ModbusTCPGenericXMLDocumentBuilder {

	/**
	 * Bits per byte, used to convert the summed element widths into bytes.
	 */
	private static final int BYTE_SIZE_8 = 8;
	private ObjectFactory _factory = null;
	private ObjectFactory genericObjectFactory = new ObjectFactory();
	private final static String DOCUMENT_TYPE = XmlDocumentBuilderMessages.RIOGenericDocumentType;
	/**
	 * Written into the header of every generated document.
	 */
	public final static String DOCUMENT_VERSION = "0.4";
	private ModbusTCPSystemEntity modbusTCPSystemEntity;

	/**
	 * Get logger for the Modbus TCP interface
	 *
	 * @return logger
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusTCPGenericXMLDocumentBuilder.class);
	}

	public ModbusTCPGenericXMLDocumentBuilder() {
		setObjectFactory(new ObjectFactory());
	}

	public SSPDocumentType createModbusTCPGeneric(
			ModbusTCPSystemEntity modbusTCPSystemEntity) {
		// Every helper reads the entity from this field. A call replaces it, so one builder
		// instance builds one document at a time.
		this.modbusTCPSystemEntity = modbusTCPSystemEntity;

		// The document name is lowercased, like all consumption, production and translation names,
		// so the MD5 IDs built from them do not depend on case.
		SSPDocumentType modbusGeneric = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				DOCUMENT_TYPE, ModbusSSPIDDocumentUtils
						.getGenericDocName(this.modbusTCPSystemEntity)
						.toLowerCase(), DOCUMENT_VERSION,
				"ssp.platform.sw_domain::pst.document.content.v1");
		getDocumentContent(modbusGeneric.getDocumentContent()
				.getDocumentContentAny());
		return modbusGeneric;
	}

	/**
	 * Method called, when the document content should be created
	 *
	 * @param xmlContent
	 *            Content of the xml file
	 */
	private void getDocumentContent(SSPDocumentContentAnyType xmlContent) {
		RioGenericConfiguration rioGenericConfiguration = this._factory
				.createRioGenericConfiguration();
		rioGenericConfiguration.setFsst(DocumentUtils.ST);
		xmlContent.setAny(rioGenericConfiguration);
		setDocumentTranslationList(
				rioGenericConfiguration,
				this.getModbusTCPSystemEntity()
						.getRioGenericConfiguration()
						.getDocumentTranslationList());
		setDataFlow(rioGenericConfiguration);
		// Must run after setDataFlow, because the mapping reads the consumption and production
		// lists from rioGenericConfig.getDataFlow(). With the order swapped, those lists would not
		// exist yet.
		setDataFlowMapping(rioGenericConfiguration);
		// Only the first task is used, and the entity must have at least one task, or get(0)
		// throws. A cycle time of 0 means the task has none, and the configured ticker value is
		// written instead. Both branches build the same single default ticker entry and differ
		// only in its value.
		if (this.getModbusTCPSystemEntity().getTasks().get(0).getCycleTime() == 0) {

			CycleTimeEntry entry = this._factory.createCycleTimeEntry();
			entry.setFsst(DocumentUtils.ST);
			// The ticker's internal ID is formed by name from the fixed default ticker ID, with
			// the MD5 of that same string.
			entry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, "ssp.platform.sw_domain::rio.tickerid:default", DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.ST, DocumentUtils.getMD5(
					"ssp.platform.sw_domain::rio.tickerid:default"), DocumentUtils.ST));

			entry.getInternalId().setFsst(DocumentUtils.ST);

			// Without a task cycle time the configured cycle time ticker is used
			entry.setValue(XMLDocumentBuilderUtils.getINT32UDC((int) this.getModbusTCPSystemEntity().getRioGenericConfiguration().getCycleTimeTicker(),
					DocumentUtils.ST));
			CycleTimeList cycleTimeList = this._factory.createCycleTimeList();
			cycleTimeList.setFsst(DocumentUtils.ST);
			rioGenericConfiguration.setCycleTimeList(cycleTimeList);

			// The list always holds exactly one ticker entry, the default one.
			rioGenericConfiguration.getCycleTimeList().getCycleTimeTicker()
			.add(entry);
		} else {
			CycleTimeEntry entry = this._factory.createCycleTimeEntry();
			entry.setFsst(DocumentUtils.ST);
			entry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					"ssp.platform.sw_domain::rio.tickerid:default",
					DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.ST,
					DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:default"),
					DocumentUtils.ST));

			entry.getInternalId().setFsst(DocumentUtils.ST);

			entry.setValue(XMLDocumentBuilderUtils.getINT32UDC(this.getModbusTCPSystemEntity().getTasks().get(0).getCycleTime(),	DocumentUtils.ST));
			CycleTimeList cycleTimeList = this._factory.createCycleTimeList();
			cycleTimeList.setFsst(DocumentUtils.ST);
			rioGenericConfiguration.setCycleTimeList(cycleTimeList);

			rioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().add(entry);
		}
	}

	/**
	 * Method called, when the Document Translation List should be added into
	 * the XMLDocument.
	 *
	 * @param xmlConfig
	 *            Object of the rio generated configuration.
	 * @param documentTranslationList
	 *            list of documents that should be saved in xml
	 */
	private void setDocumentTranslationList(
			RioGenericConfiguration xmlConfig,
			EList<DocumentTranslationEntry> documentTranslationList) {
		RioGenericConfiguration.DocumentTranslationList _documentTranslationList = this._factory
				.createRioGenericConfigurationDocumentTranslationList();
		_documentTranslationList.setFsst(DocumentUtils.ST);
		xmlConfig.setDocumentTranslationList(_documentTranslationList);
		// VW is written as disabled (value 0). Its document link points to the invalid ID from
		// SSPIDutil, so both VW fields are always present.
		INT32UST vwEnable = this._factory.createINT32UST();
		vwEnable.setFsst(Fsst.ST.getName());
		vwEnable.setValue(0L);
		xmlConfig.setVWenable(vwEnable);
		List<SSPDocRefDC.SSPCHID> _docRefSsp1 = new ArrayList<>();
		_docRefSsp1.add(DocumentUtils.createSSPCHID(1L,
				SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId()),
				Fsst.ST.getName()));
		SSPDocRefDC _docRef = DocumentUtils.createSSPDocRefDC(
				SSPIDutil.getInvalidId(), DocumentUtils.ST, _docRefSsp1);
		xmlConfig.setVWDocLink(_docRef);
		// The translation list element is added even when there are no entries. Each entry maps an
		// internal ID (by name, from the lowercased internal ID) to an external document reference
		// (by content, from the lowercased external ID).
		for (DocumentTranslationEntry data : documentTranslationList) {
			com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry documentTranslationEntry = this._factory
					.createDocumentTranslationEntry();
			documentTranslationEntry.setFsst(DocumentUtils.ST);
			SSPIDTypeDC _internalId = DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, data.getInternalID().toLowerCase(), DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST,
					null, DocumentUtils.getMD5(data.getInternalID().toLowerCase()), DocumentUtils.ST);

			// Each external reference carries exactly one SSPCHID, numbered 1.
			SSPDocRefDC.SSPCHID sspchid = XMLDocumentBuilderUtils.getDocRefSSPCHID(1L,
					DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
			sspchid.setFsst(DocumentUtils.ST);
			List<SSPDocRefDC.SSPCHID> _docRefSsp = new ArrayList<SSPDocRefDC.SSPCHID>();
			_docRefSsp.add(sspchid);
			SSPDocRefDC _docRef1 = DocumentUtils.createSSPDocRefDC(
					data.getExternalID().toLowerCase(), DocumentUtils.ST,
					_docRefSsp);
			documentTranslationEntry.setInternalId(_internalId);
			documentTranslationEntry.setExternalId(_docRef1);
			_documentTranslationList.getDocumentTranslation().add(
					documentTranslationEntry);
		}
	}

	/**
	 * Method called, when the Dataflow needs to be created
	 *
	 * @param rioGenericConfig
	 *            Object of the generated configuration.
	 */

	private void setDataFlow(RioGenericConfiguration rioGenericConfig) {
		// The consumption list is filled before the production list, and the block is attached to
		// the configuration only when both are complete.
		SSPDataflowBlockDC sspDataFlowBlockDC = this._factory
				.createSSPDataflowBlockDC();
		sspDataFlowBlockDC.setFsst(DocumentUtils.ST);
		this.setConsumptionList(sspDataFlowBlockDC);
		this.setProductionList(sspDataFlowBlockDC);
		rioGenericConfig.setDataFlow(sspDataFlowBlockDC);
	}

	/**
	 * Method called when the ConsumptionList should be added into the
	 * xml-document
	 *
	 * @param sspDataFlowBlockDC
	 *            dataflow block receiving the consumption list
	 */
	private void setConsumptionList(SSPDataflowBlockDC sspDataFlowBlockDC) {
		// List containers come from genericObjectFactory, while the other XML nodes come from
		// _factory. Both are instances of the same ObjectFactory type.
		SSPConsumptionListDC sspConsumptionListDC = this.genericObjectFactory
				.createSSPConsumptionListDC();
		sspConsumptionListDC.setFsst(DocumentUtils.ST);
		this.setDataflowConsumptions(sspConsumptionListDC);
		sspDataFlowBlockDC.setConsumptionList(sspConsumptionListDC);
	}

	/**
	 * Method called when the ProductionList should be added into the
	 * xml-document
	 *
	 * @param sspDataFlowBlockDC
	 *            dataflow block receiving the production list
	 */
	private void setProductionList(SSPDataflowBlockDC sspDataFlowBlockDC) {
		SSPProductionListDC sspProductionListDC = this.genericObjectFactory
				.createSSPProductionListDC();
		sspProductionListDC.setFsst(DocumentUtils.ST);
		this.setDataflowProductions(sspProductionListDC);
		sspDataFlowBlockDC.setProductionList(sspProductionListDC);
	}

	/**
	 * Puts all internally managed consumptions into the SSPConsumptionListDC
	 * part of the xml document
	 *
	 * @param sspConsumptionListDC
	 */
	private void setDataflowConsumptions(SSPConsumptionListDC sspConsumptionListDC) {
		SSPConsumptionDC sspConsumptionDC;
		INT32UST INT32UST;

		for (Consumption consumption : this.getModbusTCPSystemEntity().getTasks().get(0).getConsumptions()) {
			// indexOf returns the first equal entry, so each position, and thus each element list
			// id, is unique only while the consumptions are distinct.
			int position = this.getModbusTCPSystemEntity().getTasks().get(0).getConsumptions().indexOf(consumption);

			// Ids are "modbusc0", "modbusc1" and so on, by list position. The "modbusc" prefix
			// keeps them apart from the production ids ("modbusp"), which share the same document.
			String paramName = "modbusc"+position;

			sspConsumptionDC = new SSPConsumptionDC();
			sspConsumptionDC.setFsst(DocumentUtils.ST);

			// The lowercased name is used both as the readable ID name and as MD5 input, so the
			// same name always hashes to the same ID whatever its case.
			String consumptionName = consumption.getConsumptionName().toLowerCase();

			SSPTSSPIDDC sspTsspidDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(consumptionName.toLowerCase()));

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(consumptionName, DocumentUtils.ST);

			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			SSPIDTypeDC sspidTypeDC = XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspidDC, stringDC, sspidAlgorithmTypeDC);

			sspConsumptionDC.setTConsumptionID(sspidTypeDC);
			sspConsumptionListDC.getConsumption().add(sspConsumptionDC);

			// The grace time is narrowed to int before it is wrapped. Values beyond the int range
			// do not survive the cast.
			INT32UST = XMLDocumentBuilderUtils.getINT32UST((int) consumption.getGraceTime(), DocumentUtils.ST);
			sspConsumptionDC.setGraceTime(INT32UST);

			SSPConsumptionDC.ListOfElements consumptionListOfElements = new SSPConsumptionDC.ListOfElements();
			consumptionListOfElements.setFsst(DocumentUtils.ST);
			consumptionListOfElements.setId(paramName);
			sspConsumptionDC.setListOfElements(consumptionListOfElements);

			this.populateConsumptionElements(consumptionListOfElements, consumption.getElements());

			// Points the ID algorithm at the element list just attached. It must come after
			// setListOfElements, or the reference would not be set.
			sspConsumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(sspConsumptionDC.getListOfElements());
		}
	}

	/**
	 * Puts all internally managed productions into the SSPProductionDC part of
	 * the xml document
	 *
	 * @param sspProductionListDC
	 *            containing all productions
	 */
	private void setDataflowProductions(SSPProductionListDC sspProductionListDC) {
		SSPProductionDC sspProductionDC;
		for (Production production : this.getModbusTCPSystemEntity().getTasks().get(0).getProductions()) {
			// indexOf returns the first equal entry, so positions and "modbusp" ids are unique
			// only while the productions are distinct.
			int position = this.getModbusTCPSystemEntity().getTasks().get(0).getProductions().indexOf(production);

			String paramName = "modbusp"+position;

			sspProductionDC = new SSPProductionDC();
			sspProductionDC.setFsst(DocumentUtils.ST);

			// The lowercased name feeds both the ID name and its MD5, so IDs match regardless of
			// the case of the source name.
			String productionName = production.getProductionName().toLowerCase();

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(productionName, DocumentUtils.ST);

			SSPTSSPIDDC sspTsspidDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(productionName.toLowerCase()));

			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			SSPIDTypeDC sspidTypeDC = XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspidDC, stringDC, sspidAlgorithmTypeDC);

			sspProductionDC.setTProductionID(sspidTypeDC);
			sspProductionListDC.getProduction().add(sspProductionDC);

			INT32UDC INT32UDC = XMLDocumentBuilderUtils.getINT32UDC(production.getValidTime(), DocumentUtils.ST);
			sspProductionDC.setDefaultValidTime(INT32UDC);

			SSPProductionDC.ListOfElements productionListOfElements = new SSPProductionDC.ListOfElements();
			productionListOfElements.setFsst(DocumentUtils.ST);
			productionListOfElements.setId(paramName);
			sspProductionDC.setListOfElements(productionListOfElements);

			this.populateProductionElements(sspProductionDC.getListOfElements(), production.getElements());

			// Links the production ID to its element list. The mapping later points its external
			// ID at the same list object.
			sspProductionDC.getTProductionID().getSSPIDAlgorithm().setIdref(sspProductionDC.getListOfElements());
		}
	}

	/**
	 * Adds elements to the list of elements
	 * 
	 * @param consumptionListOfElements
	 *            List of elements for consumptions
	 * 
	 * @param elements2
	 *            List of inception system elements
	 * 
	 */
	private void populateConsumptionElements(SSPConsumptionDC.ListOfElements consumptionListOfElements,
			EList<Element> elements2) {

		for (Element element : elements2) {
			// Each element is copied in list order. Offset and bit offset are passed on, but
			// written only when the element defines its offset.
			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(element.getElementName(), DocumentUtils.ST);
			StringDC stringDC1 = XMLDocumentBuilderUtils.getStringDC(element.getType(), DocumentUtils.ST);
			INT32UDC index = XMLDocumentBuilderUtils.getINT32UDC(element.getIndex(), DocumentUtils.ST);
			INT32UDC offset = XMLDocumentBuilderUtils.getINT32UDC(element.getOffset(), DocumentUtils.ST);
			INT32UDC bitOffset = XMLDocumentBuilderUtils.getINT32UDC(element.getBitoffset(), DocumentUtils.ST);
			// Every element must carry an invalidity reaction; its numeric value is written for
			// each consumption element.
			INT32UDC invalid = XMLDocumentBuilderUtils.getINT32UDC(element.getInvalidityReaction().getValue(), DocumentUtils.ST);

			consumptionListOfElements.getElement().add(
					this.createConsumptionElement(stringDC, DocumentUtils.ST, stringDC1, index, offset, bitOffset, invalid, element.isDefinesOffset()));
		}
	}

	/**
	 * Adds elements to the list of elements
	 *
	 * @param productionListOfElements
	 *            List of elements for productions
	 *
	 * @param elements2
	 *            List of inception system elements
	 *
	 */
	private void populateProductionElements(
			SSPProductionDC.ListOfElements productionListOfElements, EList<Element> elements2) {

		// Production elements carry a valid-bit reference instead of an invalidity reaction, and
		// keep the order of the source list.
		for (Element element : elements2) {
			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(element.getElementName(), DocumentUtils.ST);

			StringDC stringDC1 = XMLDocumentBuilderUtils.getStringDC(element.getType(), DocumentUtils.ST);
			INT32UDC index = XMLDocumentBuilderUtils.getINT32UDC(element.getIndex(), DocumentUtils.ST);
			INT32UDC offset = XMLDocumentBuilderUtils.getINT32UDC(element.getOffset(), DocumentUtils.ST);
			INT32UDC bitOffset = XMLDocumentBuilderUtils.getINT32UDC(element.getBitoffset(), DocumentUtils.ST);

			productionListOfElements.getElement().add(
					this.createProductionElement(stringDC, DocumentUtils.ST, stringDC1, index, offset, bitOffset, element.getValidBit(), element.isDefinesOffset()));
		}
	}

	/**
	 * Method called, when the DataFlowMapping needs to be created
	 *
	 * @param rioGenericConfig
	 *            Object of the generated configuration.
	 */
	private void setDataFlowMapping(RioGenericConfiguration rioGenericConfig) {
		DataFlowMapping dataFlowMapping = this._factory.createDataFlowMapping();
		dataFlowMapping.setFsst(DocumentUtils.ST);
		rioGenericConfig.setDataFlowMapping(dataFlowMapping);
		this.setConsumptionList(dataFlowMapping, rioGenericConfig.getDataFlow()
				.getConsumptionList());
		this.setProductionList(dataFlowMapping, rioGenericConfig.getDataFlow()
				.getProductionList());
	}

	/**
	 * Method called when the ConsumptionList of DataFlowMapping should be added
	 * into the xml-document
	 *
	 * @param dataFlowMapping
	 *            data flow mapping receiving the consumption list
	 * @param sspConsumptionListDC
	 *            containing all data of consumption list
	 */
	private void setConsumptionList(DataFlowMapping dataFlowMapping,
			SSPConsumptionListDC sspConsumptionListDC) {
		ConsumptionList consumptionList = this._factory.createConsumptionList();
		consumptionList.setFsst(DocumentUtils.ST);
		dataFlowMapping.setConsumptionList(consumptionList);
		this.populateDataFlowMappingConsumptionListElements(dataFlowMapping,
				consumptionList, sspConsumptionListDC);

	}

	/**
	 * Adds elements to the list of elements
	 *
	 * @param dataFlowMapping
	 *            data flow mapping
	 *
	 * @param dataFlowMappingConsumptionList
	 *            List of elements for dataFlowMappingConsumption
	 *
	 * @param sspConsumptionListDC
	 *            dataflow consumptions to be mapped
	 *
	 */
	private void populateDataFlowMappingConsumptionListElements(
			DataFlowMapping dataFlowMapping, ConsumptionList dataFlowMappingConsumptionList,
			SSPConsumptionListDC sspConsumptionListDC) {

		for (SSPConsumptionDC sspConsumptionDC : sspConsumptionListDC
				.getConsumption()) {
			com.dravera.ssp.xmlmodel.rio.generic.Consumption dataFlowMappingConsumption = new com.dravera.ssp.xmlmodel.rio.generic.Consumption();
			dataFlowMappingConsumption.setFsst(DocumentUtils.ST);

			// The name comes back from the dataflow entry, where it was already lowercased.
			// External and internal IDs both hash that name and differ only in the algorithm,
			// BY_SIGNATURE or BY_NAME.
			String consumptionName = sspConsumptionDC.getTConsumptionID().getSSPIDName().getValue();

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(consumptionName, DocumentUtils.ST);
			SSPTSSPIDDC sspTsspidDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(consumptionName.toLowerCase()));
			// External length in bytes, derived from the element types of this consumption.
			INT32UDC length = XMLDocumentBuilderUtils.getINT32UDC(this.calculateExternalLength(sspConsumptionDC
					.getListOfElements().getElement()), DocumentUtils.ST);
			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			SSPTSSPIDDC sspTsspidDC1 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(consumptionName.toLowerCase()));
			SSPIDTypeDC sspidTypeDC = XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspidDC1, stringDC, sspidAlgorithmTypeDC);

			dataFlowMappingConsumption.setExternal(sspidTypeDC);
			dataFlowMappingConsumption.setLength(length);
			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC1 = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
			SSPTSSPIDDC sspTsspidDC2 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(consumptionName.toLowerCase()));

			SSPIDTypeDC sspidTypeDC1 = XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspidDC2, stringDC, sspidAlgorithmTypeDC1);

			dataFlowMappingConsumption.setInternal(sspidTypeDC1);
			INT32UDC length1 = this.calculateConsumptionInternalLength(sspConsumptionDC);
			dataFlowMappingConsumption.setLength(length1);

			dataFlowMappingConsumptionList.getConsumption().add(
					dataFlowMappingConsumption);

			// The external ID references the element list owned by the dataflow consumption, so
			// the mapping and the dataflow share one list and do not copy it.
			dataFlowMappingConsumption.getExternal().getSSPIDAlgorithm().setIdref(sspConsumptionDC.getListOfElements());

		}
	}

	/**
	 * Calculates the length in bytes of the given consumption elements.
	 *
	 * @param list
	 *            consumption elements
	 * @return length in bytes
	 */
	private int calculateExternalLength(List<SSPConsumptionDC.ListOfElements.Element>  list) {
		// Sums the bit width of each element and rounds up to whole bytes. BOOL counts 1 bit, BYTE
		// 8 and WORD 16. Any other type adds nothing and is only traced, so it does not enlarge
		// the telegram. Example: 3 BOOL, 1 BYTE and 1 WORD give 3 + 8 + 16 = 27 bits, 27 / 8 = 3
		// and remainder 3, so 4 bytes. An empty list gives 0.
		int lengthInBits = 0;
		int lengthOfTelegram = 0;

		for (SSPConsumptionDC.ListOfElements.Element element : list) {
			if (element.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE)) {
				lengthInBits += 1;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE)) {
				lengthInBits += BYTE_SIZE_8;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE)) {
				lengthInBits += 2 * BYTE_SIZE_8;
			}else {
				getLogger().trace("Unsupported data type for modbus");
			}
		}

		// Convert the length from bits to bytes
		lengthOfTelegram = lengthInBits / BYTE_SIZE_8;

		// If the bits left are > 0 then add +1 for the length calculation
		if(lengthInBits%8>0){
			lengthOfTelegram += 1;
		}

		return lengthOfTelegram;
	}

	/**
	 * Calculates the length in bytes of the given production elements.
	 *
	 * @param list
	 *            production elements
	 * @return length in bytes
	 */
	private int calculateProductionExternalLength(
			List<SSPProductionDC.ListOfElements.Element> list) {
		// Same bit-to-byte rule as calculateExternalLength, applied to production elements.
		// Example: 9 BOOL give 9 bits, so 1 full byte plus 1 for the remaining bit, which is 2
		// bytes.
		int lengthInBits = 0;

		int lengthOfTelegram = 0;
		for (SSPProductionDC.ListOfElements.Element element : list) {
			if (element.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE)) {
				lengthInBits += 1;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE)) {
				lengthInBits += BYTE_SIZE_8;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE)) {
				lengthInBits += 2 * BYTE_SIZE_8;
			}else {
				getLogger().trace("Unsupported data type for modbus");
			}
		}

		// Convert the length from bits to bytes
		lengthOfTelegram = lengthInBits / BYTE_SIZE_8;

		// If the bits left are > 0 then add +1 for the length calculation
		if(lengthInBits%8>0){
			lengthOfTelegram += 1;
		}

		return lengthOfTelegram;
	}

	/**
	 * Method called when the ProductionList of DataFlowMapping should be added
	 * into the xml-document
	 *
	 * @param dataFlowMapping
	 *            data flow mapping receiving the production list
	 * @param sspProductionListDC
	 *            containing all data of production list
	 */
	private void setProductionList(DataFlowMapping dataFlowMapping,
			SSPProductionListDC sspProductionListDC) {
		ProductionList productionList = this._factory.createProductionList();
		productionList.setFsst(DocumentUtils.ST);
		dataFlowMapping.setProductionList(productionList);
		this.populateDataFlowMappingProductionListElements(dataFlowMapping,
				productionList, sspProductionListDC);

	}

	/**
	 * Adds elements to the list of elements
	 *
	 * @param dataFlowMapping
	 *            data flow mapping
	 *
	 * @param dataFlowMappingProductionList
	 *            List of elements for dataFlowMappingProduction
	 *
	 * @param sspProductionListDC
	 *            dataflow productions to be mapped
	 *
	 */
	private void populateDataFlowMappingProductionListElements(
			DataFlowMapping dataFlowMapping, ProductionList dataFlowMappingProductionList,
			SSPProductionListDC sspProductionListDC) {
		for (SSPProductionDC sspProductionDC : sspProductionListDC
				.getProduction()) {
			com.dravera.ssp.xmlmodel.rio.generic.Production dataFlowMappingProduction = new com.dravera.ssp.xmlmodel.rio.generic.Production();
			dataFlowMappingProduction.setFsst(DocumentUtils.ST);
			// The name is taken from the dataflow production. External and internal IDs hash the
			// same name and differ only in the algorithm, BY_SIGNATURE or BY_NAME.
			String productionName = sspProductionDC.getTProductionID().getSSPIDName().getValue();

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(productionName, DocumentUtils.ST);
			// External length in bytes, derived from the element types of this production.
			INT32UDC length = XMLDocumentBuilderUtils.getINT32UDC(this.calculateProductionExternalLength(sspProductionDC.getListOfElements().getElement()), DocumentUtils.ST);

			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			SSPTSSPIDDC sspTsspidDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(productionName.toLowerCase()));
			SSPIDTypeDC sspidTypeDC = XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspidDC, stringDC, sspidAlgorithmTypeDC);

			dataFlowMappingProduction.setExternal(sspidTypeDC);
			dataFlowMappingProduction.setLength(length);

			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC1 = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
			SSPTSSPIDDC sspTsspidDC1 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(productionName.toLowerCase()));
			SSPIDTypeDC sspidTypeDC1 = XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspidDC1, stringDC, sspidAlgorithmTypeDC1);

			dataFlowMappingProduction.setInternal(sspidTypeDC1);
			INT32UDC length1 = this.calculateProductionInternalLength(sspProductionDC);
			dataFlowMappingProduction.setLength(length1);
			dataFlowMappingProductionList.getProduction().add(
					dataFlowMappingProduction);

			// The external ID references the element list owned by the dataflow production, so the
			// mapping and the dataflow share one list.
			dataFlowMappingProduction.getExternal().getSSPIDAlgorithm()
			.setIdref(sspProductionDC.getListOfElements());

		}
	}

	/**
	 * Calculates the length in bytes of the elements of a production.
	 *
	 * @param sspProductionDC
	 *            production
	 * @return length in bytes
	 */
	private INT32UDC calculateProductionInternalLength(
			SSPProductionDC sspProductionDC) {
		// Internal length of a production, using the same width table and rounding as the external
		// length, so both sizes agree for the same element list.
		int lengthInBits = 0;
		int length = 0;
		for (SSPProductionDC.ListOfElements.Element element : sspProductionDC.getListOfElements()
				.getElement()) {
			if (element.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE)) {
				lengthInBits += 1;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE)) {
				lengthInBits += BYTE_SIZE_8;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE)) {
				lengthInBits += 2 * BYTE_SIZE_8;
			}else {
				getLogger().trace("Unsupported data type for modbus");
			}
		}
		// Convert the length from bits to bytes
		length = lengthInBits / BYTE_SIZE_8;

		// If the bits left are > 0 then add +1 for the length calculation
		if(lengthInBits%8>0){
			length += 1;
		}

		INT32UDC lengthINT32UDC = XMLDocumentBuilderUtils.getINT32UDC(length, DocumentUtils.ST);
		return lengthINT32UDC;
	}

	/**
	 * Internal length of a consumption, using the same width table and rounding as
	 * calculateExternalLength. Example: 1 WORD and 1 BOOL give 17 bits, which is 3 bytes.
	 */
	private INT32UDC calculateConsumptionInternalLength(
			SSPConsumptionDC sspConsumptionDC) {
		int lengthInBits = 0;
		int length = 0;
		for (SSPConsumptionDC.ListOfElements.Element element : sspConsumptionDC.getListOfElements()
				.getElement()) {
			if (element.getType().getValue().name().equals(DatatypeUtilities.BOOL_INTERFACE)) {
				lengthInBits += 1;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.BYTE_INTERFACE)) {
				lengthInBits += BYTE_SIZE_8;
			} else if (element.getType().getValue().name().equals(DatatypeUtilities.WORD_INTERFACE)) {
				lengthInBits += 2 * BYTE_SIZE_8;
			}else {
				getLogger().trace("Unsupported data type for modbus");
			}
		}

		// Convert the length from bits to bytes
		length = lengthInBits / BYTE_SIZE_8;

		// If the bits left are > 0 then add +1 for the length calculation
		if(lengthInBits%8>0){
			length += 1;
		}

		INT32UDC lengthINT32UDC = XMLDocumentBuilderUtils.getINT32UDC(length, DocumentUtils.ST);
		return lengthINT32UDC;
	}

	/**
	 * Method called, to check if the rio generic configuration already
	 * contains the consumptionID
	 *
	 * @param id
	 *            name of the consumption that needs to be checked.
	 *
	 * @param rioGenericConfiguration
	 *            rio generic configuration
	 *
	 *
	 * @return the matching consumption, if the configuration already contains
	 *         it, otherwise null
	 *
	 */
	public SSPConsumptionDC containsConsumption(final String id,
			RioGenericConfiguration rioGenericConfiguration) {
		// Case-insensitive match on the ID name, returning the first match or null. The data flow
		// of the configuration must already be built.
		Iterator<SSPConsumptionDC> itr = rioGenericConfiguration.getDataFlow()
				.getConsumptionList().getConsumption().iterator();
		SSPConsumptionDC element;
		while (itr.hasNext()) {
			element = itr.next();
			if (element.getTConsumptionID().getSSPIDName().getValue()
					.equalsIgnoreCase(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Method called, to check if the rio generic configuration already
	 * contains the productionID
	 *
	 * @param id
	 *            name of production
	 *
	 * @param rioGenericConfiguration
	 *            rio generic configuration
	 *
	 *
	 * @return the matching production, if the configuration already contains
	 *         it, otherwise null
	 *
	 */
	public SSPProductionDC containsProduction(final String id,
			RioGenericConfiguration rioGenericConfiguration) {
		// Case-insensitive match on the production ID name, returning the first match or null.
		// Requires the data flow with its production list to be present.
		Iterator<SSPProductionDC> itr = rioGenericConfiguration.getDataFlow()
				.getProductionList().getProduction().iterator();
		SSPProductionDC element;
		while (itr.hasNext()) {
			element = itr.next();
			if (element.getTProductionID().getSSPIDName().getValue()
					.equalsIgnoreCase(id)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Method called to create consumption elements on specified parameter
	 *
	 * @param name
	 *            name of the elements
	 *
	 * @param fsst
	 *            fsst of the elements
	 *
	 * @param type
	 *            type of the elements
	 *
	 * @param index
	 *            index of the elements
	 *
	 * @param offset
	 *            offset of the elements
	 *
	 * @param bitOffset
	 *            bitoffset of the elements
	 *
	 * @param invalid
	 *            invalidity reaction of the elements
	 *
	 * @param defineOffset
	 *            boolean to check if the current consumption defines the offset
	 *
	 * @return newly created consumption element
	 */
	private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(
			StringDC name, String fsst, StringDC type,
			INT32UDC index, INT32UDC offset, INT32UDC bitOffset,
			INT32UDC invalid, boolean defineOffset) {
		SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
		consumptionElement.setName(name);
		consumptionElement.setFsst(DocumentUtils.ST);
		SSPTypesIEC61131DC types = new SSPTypesIEC61131DC();
		types.setFsst(DocumentUtils.ST);
		// The type string is turned into the IEC 61131 SSP data type. The length calculations
		// later compare that enum's name with the DatatypeUtilities constants.
		types.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		consumptionElement.setType(types);
		consumptionElement.setIndex(index);

		// Offsets appear in the document only when the element defines them. Otherwise both fields
		// are left unset.
		if (defineOffset){
			consumptionElement.setOffset(offset);
			consumptionElement.setBitOffset(bitOffset);
		}

		consumptionElement.setInvalidityReaction(invalid);
		return consumptionElement;

	}

	/**
	 * Method called to create production elements on specified parameter
	 *
	 * @param name
	 *            name of the elements
	 *
	 * @param fsst
	 *            fsst of the elements
	 *
	 * @param type
	 *            type of the elements
	 *
	 * @param index
	 *            index of the elements
	 *
	 * @param offset
	 *            offset of the elements
	 *
	 * @param bitOffset
	 *            bitoffset of the elements
	 *
	 * @param validBit
	 *            element whose index is used as valid bit, or null if there
	 *            is none
	 *
	 * @param defineOffset
	 *            boolean to check if the current production defines the offset
	 *
	 * @return newly created production element
	 */

	private SSPProductionDC.ListOfElements.Element createProductionElement(
			StringDC name, String fsst, StringDC type,
			INT32UDC index, INT32UDC offset, INT32UDC bitOffset,
			Element validBit, boolean defineOffset){
		SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
		productionElement.setName(name);
		productionElement.setFsst(DocumentUtils.ST);
		SSPTypesIEC61131DC types = new SSPTypesIEC61131DC();
		types.setFsst(DocumentUtils.ST);
		types.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		productionElement.setType(types);
		productionElement.setIndex(index);

		// Offsets appear only when the production element defines them. Otherwise both fields stay
		// unset.
		if (defineOffset){
			productionElement.setOffset(offset);
			productionElement.setBitOffset(bitOffset);
		}

		// The valid bit holds the index of the referenced element, not the index of this element.
		if (validBit != null){
			productionElement
					.setValidBit(XMLDocumentBuilderUtils.getINT32UDC(
							validBit.getIndex(), fsst));
		} else {
			// When the production element has no valid-bit element, 4294967295 (2^32 - 1, the
			// largest unsigned 32-bit value) is written instead of an element index, so the field
			// is always present.
			productionElement.setValidBit(XMLDocumentBuilderUtils.getINT32UDC(
					4294967295l, fsst));
		}
		return productionElement;

	}

	private void setObjectFactory(ObjectFactory objectFactory) {
		this._factory = objectFactory;
	}

	public ModbusTCPSystemEntity getModbusTCPSystemEntity() {
		return modbusTCPSystemEntity;
	}

}
