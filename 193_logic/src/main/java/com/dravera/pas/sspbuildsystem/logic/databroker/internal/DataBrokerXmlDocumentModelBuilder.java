/*
 * Converts a DataBroker model into an SSPDocumentType whose content is an SSPCMDBCONFIG holding
 * entity data blocks, productions, consumptions, consumption–production dependencies and
 * consumption mappings, and then registers the document's per-channel converter names.
 * getDBXmlModel resets the builder state and calls the section builders in a fixed order.
 * Productions and consumptions must be built first, because the dependency and mapping steps look
 * up their document objects in the two maps that addProduction and addConsumption fill. Each
 * builder returns whether it wrote any FS data, and these flags are OR-ed upward so that each
 * list, entry and the document root is marked with the Fsst name FS or ST. Per-build state lives
 * in instance fields that are reset at the start of each call, so calls on one instance must not
 * overlap.
 */
package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Builds the document through one ObjectFactory per build; the results of sub-builders are joined
 * by OR so that a single FS item marks every enclosing node as FS.
 */
public class DataBrokerXmlDocumentModelBuilder {

	/**
	 * Model being converted; set at the start of getDBXmlModel and read by every section builder.
	 */
	private DataBroker _dbModel;
	/**
	 * Running counter for production list ids, giving "p0", "p1", … in the order of
	 * _dbModel.getProductions(); it is reset to 0 on each build so ids restart per document.
	 */
	private int _productionIdPostfix = 0;
	private int _consumptionIdPostfix = 0;
	/**
	 * Links each model Production to the SSPProductionDC created for it; dependency and mapping
	 * steps need a production to have been added here first, otherwise get returns no entry to
	 * read the ID from.
	 */
	private HashMap<Production, SSPProductionDC> _modelProductionDocumentProductionMap;
	/**
	 * Same role as the production map, but for consumptions; filled by addConsumption and read
	 * when dependencies and mappings are built.
	 */
	private HashMap<Consumption, SSPConsumptionDC> _modelConsumptionDocumentConsumptionMap;
	/**
	 * Document envelope created in setUpDocumentRoot and returned by getDBXmlModel;
	 * addDataBrokerConverterInformation also reads its document type.
	 */
	private SSPDocumentType _doc;
	private ObjectFactory _factory;
	private static final String PRODUCTION_ID_PREFIX = "p"; //$NON-NLS-1$
	private static final String CONSUMPTION_ID_PREFIX = "c"; //$NON-NLS-1$
	/**
	 * Equals 2^32 − 1, the largest unsigned 32-bit value; setValidBitElement writes it when an
	 * element has no valid bit element.
	 */
	private static final long VALID_BIT_VALID_BIT_INDEX = 4294967295l;

	/**
	 * Generates the data broker xml document
	 * 
	 * @param dbModel
	 * @return
	 */
	public SSPDocumentType getDBXmlModel(DataBroker dbModel) {
		// All per-build state is reset here, so a reused builder starts ids at p0/c0 and does not
		// see mappings from an earlier model.
		this._dbModel = dbModel;
		this._factory = new ObjectFactory();
		_consumptionIdPostfix = 0;
		_productionIdPostfix = 0;
		_modelProductionDocumentProductionMap = new HashMap<>();
		_modelConsumptionDocumentConsumptionMap = new HashMap<>();

		// Must run before the section builders because it creates _doc and the SSPCMDBCONFIG that
		// they all fill.
		SSPCMDBCONFIG docContent = setUpDocumentRoot();

		/*
		 * Only if there is at least one FS node in the configuration the
		 * document gets FS
		 */
		boolean containsFS = false;

		// The non-short-circuit |= calls every builder even after FS has been found, so every
		// section is always written; the order also puts productions and consumptions ahead of the
		// two steps that look them up.
		containsFS |= addDataflowDocumentReferencesToDcoument(docContent);
		containsFS |= addProductionsToDcoument(docContent);
		containsFS |= addConsumptionsToDcoument(docContent);
		containsFS |= addConsumptionProductionDependenciesToDcoument(docContent);
		containsFS |= addConsumptionMappingsToDcoument(docContent);

		// The result goes both into the document root and back onto the model through
		// setContainsFailSafeData.
		if (containsFS) {
			docContent.setFsst(Fsst.FS.getName());
			dbModel.setContainsFailSafeData(true);
		} else {
			docContent.setFsst(Fsst.ST.getName());
			dbModel.setContainsFailSafeData(false);
		}

		// Runs last because it needs the finished _doc to find the document type for the converter
		// names.
		addDataBrokerConverterInformation();

		return _doc;
	}

	/**
	 * Builds one ConverterInformation per channel and stores the list under the configuration
	 * document name; every entry shares one Fsst, chosen from the channel count.
	 */
	private void addDataBrokerConverterInformation() {
		List<ConverterInformation> converterData = new ArrayList<>();
		/*
		 * An entity running on two or more channels needs an FS converter,
		 * otherwise an ST converter is used
		 */
		Fsst converterFsst = Fsst.ST;
		// The channel count from RuntimeUtils decides FS versus ST, for example 2 channels gives
		// FS and 1 gives ST, while the loop below counts with the model's own
		// getNumberOfChannelsEntityRunsOn.
		if (RuntimeUtils.getNumberOfChannelsOnEntity(_dbModel) >= 2) {
			converterFsst = Fsst.FS;
		}
		// Channels are numbered from 1; with 2 channels this adds entries for channels 1 and 2,
		// and with 0 an empty list is still registered.
		for (int channelNo = 1; channelNo <= _dbModel.getNumberOfChannelsEntityRunsOn(); channelNo++) {
			String converterName = RuntimeUtils.getDocumentConverterName(_dbModel.getParentDevice(), _dbModel,
					DocumentUtils.getDocumentType(_doc), channelNo);
			converterData.add(new ConverterInformation(channelNo, converterFsst, converterName));
		}
		DocumentConverterMapUtil.addDcoumentConverterMap(_dbModel.getConfigurationDocumentName(), converterData);

	}

	/**
	 * Has a side effect beyond its return value: it assigns _doc, which getDBXmlModel later
	 * returns.
	 */
	private SSPCMDBCONFIG setUpDocumentRoot() {

		/* create the document envelope */
		_doc = DocumentUtils.createNewDocument(DataBrokerProperties.DOCUMENT_ROOT_INFO_NAME.trim(),
				DataBrokerProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(), DataBrokerProperties.DOCUMENT_TYPE.trim(),
				_dbModel.getConfigurationDocumentName(), DataBrokerProperties.DOCUMENT_VERSION.trim(),
				DataBrokerProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		/*
		 * create the document body, "_doc" is the document model, we need to
		 * get the actual content "doc_body" to fill it
		 */
		SSPDocumentContentAnyType doc_body = _doc.getDocumentContent().getDocumentContentAny();

		/* fill the created document content with actual elements */
		SSPCMDBCONFIG docContent = _factory.createSSPCMDBCONFIG();
		// The content object is attached before it is filled; the builders then change this same
		// object through docContent.
		doc_body.setAny(docContent);
		return docContent;
	}

	/**
	 * Add all Datablocks which are needed to provide configuration information
	 * by this {@link DataBroker} document
	 * 
	 * @param docContent
	 */
	private boolean addDataflowDocumentReferencesToDcoument(SSPCMDBCONFIG docContent) {
		// Collects data flow documents from every configuration element registered under the
		// IBuild extension id, each wrapped in a BuildModel and asked for the parent device's data
		// blocks.
		boolean containsFS = false;
		IConfigurationElement[] buildModelExtensions = RuntimeUtils
				.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
		for (int i = 0; i < buildModelExtensions.length; i++) {
			List<SSPDocRefContentDC> dataFlowDocs = new ArrayList<SSPDocRefContentDC>();
			BuildModel buildModel = new BuildModel(buildModelExtensions[i]);
			dataFlowDocs = buildModel.getDataFlowDocuments(_dbModel.getParentDevice());
			// A build model may return null, meaning it has nothing to add; that model is skipped.
			if (dataFlowDocs != null) {
				for (SSPDocRefContentDC datablock : dataFlowDocs) {
					docContent.getENTITYDATABLOCKS().add(datablock);
					// A single data block whose Fsst string equals the FS name is enough to make
					// this section report FS.
					containsFS = containsFS || datablock.getFsst().equals(Fsst.FS.getName());
				}
			}
		}
		return containsFS;
	}

	/**
	 * Add all objects which define the depencency between a consumption and its
	 * productions
	 * 
	 * @param docContent
	 */
	private boolean addConsumptionProductionDependenciesToDcoument(SSPCMDBCONFIG docContent) {
		// Creates the dependency list and attaches it to the content even when the model has no
		// dependencies; in that case it is empty and marked ST.
		boolean containsFS = false;
		CONSUMPTIONPRODUCTIONDEPENENCYLIST cpdlist = _factory.createCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		docContent.setCONSUMPTIONPRODUCTIONDEPENENCYLIST(cpdlist);
		for (ConsumptionProductionDependency cpd : _dbModel.getConsumptionProductionDependencies()) {
			containsFS |= addConsumptionproductionDependency(cpd, cpdlist);
		}
		if (containsFS) {
			cpdlist.setFsst(Fsst.FS.getName());
		} else {
			cpdlist.setFsst(Fsst.ST.getName());
		}
		return containsFS;
	}

	/**
	 * Add an instance of CONSUMPTIONPRODUCTIONDEPENENCY to the document
	 * 
	 * @param cpd
	 * @param cpdlist
	 * @return
	 */
	private boolean addConsumptionproductionDependency(ConsumptionProductionDependency cpd,
			CONSUMPTIONPRODUCTIONDEPENENCYLIST cpdlist) {
		// Writes one dependency entry: the consumption's ID and a copy of each production's ID,
		// each copy marked FS or ST separately.
		boolean containsFS = false;
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy cXML = _factory
				.createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancy();

		// Needs addConsumptionsToDcoument to have run already, so that the consumption has its
		// document object in the map.
		SSPConsumptionDC cDC = _modelConsumptionDocumentConsumptionMap.get(cpd.getConsumption());
		cXML.setTConsumptionID(cDC.getTConsumptionID());
		if (cpd.getConsumption().getFsst() == Fsst.FS) {
			containsFS = true;
		}
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions listOfProductions = _factory
				.createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancyListOfProductions();
		cXML.setListOfProductions(listOfProductions);
		// The production list takes its Fsst from the consumption ID, which addConsumption set
		// from the consumption's elements.
		listOfProductions.setFsst(cXML.getTConsumptionID().getFsst());

		for (Production p : cpd.getProductions()) {
			SSPProductionDC pDC = _modelProductionDocumentProductionMap.get(p);
			// The ID is cloned so that the Fsst set below on this reference does not change the ID
			// stored on the production itself.
			SSPIDTypeDC copyOfSSPIDTypeDC = DocumentUtils.cloneSSPIDTypeDC(pDC.getTProductionID());
			cXML.getListOfProductions().getTProductionID().add(copyOfSSPIDTypeDC);
			String fsst;
			// A reference is FS only when the production is FS and the consumption ID is FS; for
			// example, an FS production used by an ST consumption is written as ST and does not
			// set containsFS.
			if (p.getFsst() == Fsst.FS && cXML.getTConsumptionID().getFsst().equals(Fsst.FS.getName())) {
				fsst = Fsst.FS.getName();
				containsFS = true;
			} else {
				fsst = Fsst.ST.getName();
			}
			// The ID and its name, algorithm and MD5 parts all get the same Fsst so that the
			// copied ID is marked the same throughout.
			copyOfSSPIDTypeDC.setFsst(fsst);
			copyOfSSPIDTypeDC.getSSPIDName().setFsst(fsst);
			copyOfSSPIDTypeDC.getSSPIDAlgorithm().setFsst(fsst);
			copyOfSSPIDTypeDC.getSSPIDMD5().setFsst(fsst);
		}

		cpdlist.getConsumptionProductionDependancy().add(cXML);

		// The entry is FS if the consumption is FS or any production reference was FS.
		String fsst;
		if (containsFS) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}
		cXML.setFsst(fsst);
		return containsFS;
	}

	/**
	 * Add all objects which define the mapping between a consumption and its
	 * productions
	 * 
	 * @param docContent
	 */
	private boolean addConsumptionMappingsToDcoument(SSPCMDBCONFIG docContent) {
		// Works like the dependency list: it is always attached, and it is marked FS as soon as
		// any mapping holds FS data.
		boolean containsFS = false;
		CONSUMPTIONMAPPINGLIST cml = _factory.createCONSUMPTIONMAPPINGLIST();
		docContent.setCONSUMPTIONMAPPINGLIST(cml);
		for (ConsumptionMapping cm : _dbModel.getConsumptionMappings()) {
			containsFS |= addConsumptionMapping(cm, cml);
		}
		if (containsFS) {
			cml.setFsst(Fsst.FS.getName());
		} else {
			cml.setFsst(Fsst.ST.getName());
		}
		return containsFS;
	}

	/**
	 * Add a single instance of CONSUMPTIONMAPPING to the document
	 * 
	 * @param cm
	 * @param cml
	 * @return whether this consumption mapping contains FS data
	 */
	private boolean addConsumptionMapping(ConsumptionMapping cm, CONSUMPTIONMAPPINGLIST cml) {
		// Writes one mapping: the consumption ID plus one element per mapped consumption element,
		// each listing the production elements it is fed from.
		boolean containsFS = false;
		boolean containsFSElements = false;

		CONSUMPTIONMAPPINGLIST.ConsumptionMapping cmXML = _factory.createCONSUMPTIONMAPPINGLISTConsumptionMapping();
		SSPConsumptionDC consumptionDC = _modelConsumptionDocumentConsumptionMap.get(cm.getConsumption());
		// Unlike production references, the consumption ID here is not passed through
		// cloneSSPIDTypeDC.
		cmXML.setTConsumptionID(consumptionDC.getTConsumptionID());
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements listOfConsumptionElementsXml = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElements();
		cmXML.setListOfConsumptionElements(listOfConsumptionElementsXml);
		cml.getConsumptionMapping().add(cmXML);
		for (ConsumptionMappingElement cme : cm.getConsumptionMappingElements()) {
			containsFSElements |= addConsumptionMappingElement(cme, cmXML, cm.getConsumption());
		}
		String fsstMapping;
		// The element list's Fsst depends only on the mapped elements, not on the consumption
		// itself.
		if (containsFSElements) {
			fsstMapping = Fsst.FS.getName();
		} else {
			fsstMapping = Fsst.ST.getName();
		}

		listOfConsumptionElementsXml.setFsst(fsstMapping);
		// The mapping entry is FS if the consumption ID is FS or any element is FS; for example,
		// an FS consumption ID with only ST elements gives an ST element list inside an FS
		// mapping.
		containsFS = consumptionDC.getTConsumptionID().getFsst().equals(Fsst.FS.getName()) || containsFSElements;
		if (containsFS) {
			fsstMapping = Fsst.FS.getName();
		} else {
			fsstMapping = Fsst.ST.getName();
		}
		cmXML.setFsst(fsstMapping);
		return containsFS;
	}

	/**
	 * Add a single instance of CONSUMPTIONMAPPINGELEMENT to the document
	 * 
	 * @param cme
	 * @param cmXML
	 * @return true if this consumption mapping element contains FS data, false
	 *         otherwise
	 */
	private boolean addConsumptionMappingElement(ConsumptionMappingElement cme,
			CONSUMPTIONMAPPINGLIST.ConsumptionMapping cmXML, Consumption modelConsumption) {
		// Looks up the consumption element by the mapping's index in the model consumption's
		// element list; an index outside that list throws IndexOutOfBoundsException.
		boolean containsFs = false;
		if (modelConsumption.getElements().get(cme.getConsumptionElementIndex()).getFsst() == Fsst.FS) {
			containsFs = true;
		}
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement cmeXML = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElement();
		Element modelConsumptionElement = modelConsumption.getElements().get(cme.getConsumptionElementIndex());
		// The mapping element and its index copy the Fsst of the model consumption element, not of
		// the mapping.
		cmeXML.setFsst(modelConsumptionElement.getFsst().getName());
		cmXML.getListOfConsumptionElements().getConsumptionElement().add(cmeXML);
		INT32UDC index = _factory.createINT32UDC();
		index.setValue(cme.getConsumptionElementIndex());
		cmeXML.setFsst(cmeXML.getFsst());
		cmeXML.setIndex(index);
		cmeXML.getIndex().setFsst(cmeXML.getFsst());

		// The result is FS if the consumption element is FS or any of its production elements
		// returns FS.
		for (ConsumptionMappingElementProductionElement cmpe : cme.getProductionElements()) {
			containsFs |= addProductionElementToConsumptionMappingElement(cmpe, cme, cmeXML,
					modelConsumptionElement);
		}
		return containsFs;
	}

	/**
	 * Add a single instance of CONSUMPTIONMAPPINGPRODUCTIONELEMENT to the
	 * document
	 * 
	 * @param cmpe
	 * @param cme
	 * @param cmeXML
	 * @param modelConsumptionElement
	 * @return true if this production mapping element contains FS data, false
	 *         otherwise
	 */
	private boolean addProductionElementToConsumptionMappingElement(
			ConsumptionMappingElementProductionElement cmpe, ConsumptionMappingElement cme,
			CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement cmeXML, Element modelConsumptionElement) {
		// Writes one production element reference inside a consumption mapping element: its index,
		// its Fsst and a cloned production ID.
		boolean containsFS = false;

		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement cmpeXML = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElementProductionElement();
		int productionsElementIndex = cmpe.getProductionElementIndex();
		Production modelProduction = cmpe.getProduction();

		Fsst productionElementFsst = modelProduction.getElements().get(productionsElementIndex).getFsst();
		Fsst consumptionElementFsst = modelConsumptionElement.getFsst();
		// Both sides must be FS; for example, an FS production element mapped onto an ST
		// consumption element is written as ST.
		if (productionElementFsst == Fsst.FS && consumptionElementFsst == Fsst.FS) {
			cmpeXML.setFsst(Fsst.FS.getName());
			containsFS = true;
		} else {
			cmpeXML.setFsst(Fsst.ST.getName());
		}
		INT32UDC index = _factory.createINT32UDC();
		index.setValue(productionsElementIndex);
		index.setFsst(cmpeXML.getFsst());
		cmpeXML.setIndex(index);
		// The production must already be in the map, meaning addProductionsToDcoument must have
		// run and the production must be one of the model's productions.
		SSPProductionDC modelProductionDocumentProduction = _modelProductionDocumentProductionMap.get(modelProduction);
		String fsst = cmpeXML.getFsst();
		// The clone carries this reference's own Fsst, so the shared production ID keeps its
		// original marking.
		SSPIDTypeDC copyOfSSPIDTypeDC = DocumentUtils
				.cloneSSPIDTypeDC(modelProductionDocumentProduction.getTProductionID());
		copyOfSSPIDTypeDC.setFsst(fsst);
		copyOfSSPIDTypeDC.getSSPIDName().setFsst(fsst);
		copyOfSSPIDTypeDC.getSSPIDAlgorithm().setFsst(fsst);
		copyOfSSPIDTypeDC.getSSPIDMD5().setFsst(fsst);
		cmpeXML.setTProductionID(copyOfSSPIDTypeDC);

		cmeXML.getProductionElement().add(cmpeXML);

		return containsFS;
	}

	/**
	 * Add all objects which define the productions
	 * 
	 * @param docContent
	 * @return true if this document contains FS data, false otherwise
	 */
	private boolean addProductionsToDcoument(SSPCMDBCONFIG docContent) {

		// The productions are written in model order, which fixes their ids p0, p1, … used as
		// ListOfElements ids.
		boolean containsFs = false;

		SSPProductionListDC pl = _factory.createSSPProductionListDC();

		for (Production p : _dbModel.getProductions()) {
			containsFs |= addProduction(p, pl);
		}

		// The list is attached after it is filled; only its Fsst is set afterwards.
		docContent.setProductionList(pl);

		if (containsFs) {
			pl.setFsst(Fsst.FS.getName());
		} else {
			pl.setFsst(Fsst.ST.getName());
		}

		return containsFs;
	}

	/**
	 * Adds a production to the document
	 * 
	 * @param p
	 * @param pl
	 * @return true if this production contains FS data, false otherwise
	 */
	private boolean addProduction(Production p, SSPProductionListDC pl) {

		// Adds one production: the element list with an id, the production ID, the default valid
		// time, and a map entry for later lookups.
		boolean containsFs = false;

		SSPProductionDC tProd = _factory.createSSPProductionDC();
		pl.getProduction().add(tProd);
		// The post-increment uses the current value, then advances it: the first production gets
		// "p0" and the second "p1".
		String hashIid = PRODUCTION_ID_PREFIX + (_productionIdPostfix++);
		tProd.setListOfElements(_factory.createSSPProductionDCListOfElements());
		tProd.getListOfElements().setId(hashIid);

		tProd.getListOfElements().getElement();
		for (Element e : p.getElements()) {
			containsFs |= addProductionElement(e, tProd.getListOfElements(), p);
		}

		// This Fsst reflects only the elements and is used for both the element list and the
		// production ID below.
		String fsst;
		if (containsFs) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}

		tProd.getListOfElements().setFsst(fsst);

		// The production's own Fsst comes from the model, so an FS production also returns true
		// even when every element is ST.
		tProd.setFsst(p.getFsst().getName());
		if (p.getFsst() == Fsst.FS) {
			containsFs = true;
		}
		// The ID is derived from the production name: its MD5 plus the filled element list,
		// combined by createSSPIDTypeDC in BY_SIGNATURE mode.
		byte[] calculatedMd5 = DocumentUtils.getMD5(p.getProductionName());
		SSPIDTypeDC pid = DocumentUtils.createSSPIDTypeDC(p.getProductionName(), SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,
				tProd.getListOfElements(), calculatedMd5, fsst);
		tProd.setTProductionID(pid);

		// The default valid time is marked with the production's own Fsst, not the Fsst of its
		// elements.
		INT32UDC validTime = _factory.createINT32UDC();
		validTime.setFsst(p.getFsst().getName());
		validTime.setValue(p.getValidTime());
		tProd.setDefaultValidTime(validTime);

		// Registered after the object is complete; later lookups go by the Production's equals and
		// hashCode.
		_modelProductionDocumentProductionMap.put(p, tProd);

		return containsFs;
	}

	/**
	 * Add a single instance of Production Element to the document
	 * 
	 * @param e
	 * @param listOfElements
	 * @param production
	 * @return true if this production element contains FS data, false otherwise
	 */
	private boolean addProductionElement(Element e, SSPProductionDC.ListOfElements listOfElements, Production production) {

		// Writes one production element with index, IEC 61131 type, name, optional offsets and
		// valid bit, all marked with the element's Fsst.
		boolean containsFs = false;

		String fsst = e.getFsst().getName();
		if (e.getFsst() == Fsst.FS) {
			containsFs = true;
		}

		SSPProductionDC.ListOfElements.Element elementXML = _factory.createSSPProductionDCListOfElementsElement();
		INT32UDC elementIndex = _factory.createINT32UDC();
		// The index is the list size before this element is added, because the add comes at the
		// end; the first element gets 0 and the third gets 2.
		elementIndex.setValue(listOfElements.getElement().size());
		elementIndex.setFsst(fsst);
		elementXML.setIndex(elementIndex);
		SSPTypesIEC61131DC type = _factory.createSSPTypesIEC61131DC();
		type.setFsst(e.getFsst().getName());
		String elementType = e.getType();
		// The model type string is upper-cased before it is mapped to the TYPESIEC61131 value.
		TYPESIEC61131 sspType = DatatypeUtilities.getSSPDataType(elementType.toUpperCase());
		type.setValue(sspType);
		elementXML.setType(type);
		StringDC elementName = _factory.createStringDC();
		elementName.setValue(e.getElementName());
		elementXML.setName(elementName);
		elementName.setFsst(fsst);

		// Offset and bit offset are written only when the model element defines them; otherwise
		// both are left unset.
		if (e.isDefinesOffset()) {
			INT32UDC offset = _factory.createINT32UDC();
			offset.setFsst(fsst);
			offset.setValue(e.getOffset());
			elementXML.setOffset(offset);
			INT32UDC bitoffset = _factory.createINT32UDC();
			bitoffset.setFsst(fsst);
			bitoffset.setValue(e.getBitoffset());
			elementXML.setBitOffset(bitoffset);
		}

		setValidBitElement(elementXML, e, production);

		elementXML.setFsst(fsst);
		listOfElements.getElement().add(elementXML);

		return containsFs;
	}

	/**
	 * set all attributes needed for ValidBit
	 * 
	 * @param elementXML
	 * @param modelElement
	 * @param modelProduction
	 */
	private void setValidBitElement(com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element elementXML,
			Element modelElement, Production modelProduction) {
		// The valid bit holds the position of the valid bit element in the same production's
		// element list; for example, if that element is third the value is 2, and with no valid
		// bit element it is 4294967295.
		long valueValidBit = VALID_BIT_VALID_BIT_INDEX;
		if (modelElement.getValidBit() != null) {
			valueValidBit = modelProduction.getElements().indexOf(modelElement.getValidBit());
		}
		INT32UDC validbit = _factory.createINT32UDC();
		validbit.setValue(valueValidBit);
		// Marked with the Fsst of the element that owns the valid bit, not of the valid bit
		// element.
		validbit.setFsst(modelElement.getFsst().getName());
		elementXML.setValidBit(validbit);
	}

	/**
	 * Add all objects which define the consumptions
	 * 
	 * @param docContent
	 */
	private boolean addConsumptionsToDcoument(SSPCMDBCONFIG docContent) {

		// Works like addProductionsToDcoument, giving ids c0, c1, … in the order of
		// _dbModel.getConsumptions().
		boolean containsFs = false;

		SSPConsumptionListDC pl = _factory.createSSPConsumptionListDC();

		for (Consumption c : _dbModel.getConsumptions()) {
			containsFs |= addConsumption(c, pl);
		}

		docContent.setConsumptionList(pl);

		if (containsFs) {
			pl.setFsst(Fsst.FS.getName());
		} else {
			pl.setFsst(Fsst.ST.getName());
		}

		return containsFs;
	}

	/**
	 * Adds one consumption the same way addProduction does, but with a grace time instead of a
	 * valid time and with invalidity reactions on its elements.
	 */
	private boolean addConsumption(Consumption c, SSPConsumptionListDC cl) {

		boolean containsFs = false;

		SSPConsumptionDC cons = _factory.createSSPConsumptionDC();
		String hashIid = CONSUMPTION_ID_PREFIX + (_consumptionIdPostfix++);
		cons.setListOfElements(_factory.createSSPConsumptionDCListOfElements());
		cons.getListOfElements().setId(hashIid);

		cons.getListOfElements().getElement();
		// The consumption is added to the list before its elements are filled; it is the same
		// object, so the later changes still show in the list.
		cl.getConsumption().add(cons);
		for (Element e : c.getElements()) {
			containsFs |= addConsumptionElement(e, cons.getListOfElements());
		}

		// As with productions, this Fsst comes only from the elements and marks both the element
		// list and the consumption ID; the dependency and mapping steps later read it back from
		// the ID.
		String fsst;
		if (containsFs) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}

		cons.getListOfElements().setFsst(fsst);

		cons.setFsst(c.getFsst().getName());
		if (c.getFsst() == Fsst.FS) {
			containsFs = true;
		}
		byte[] calculatedMd5 = DocumentUtils.getMD5(c.getConsumptionName());
		SSPIDTypeDC pid = DocumentUtils.createSSPIDTypeDC(c.getConsumptionName(), SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,
				cons.getListOfElements(), calculatedMd5, fsst);
		cons.setTConsumptionID(pid);

		// The grace time is always marked ST, whatever the Fsst of the consumption.
		INT32UST grace = _factory.createINT32UST();
		grace.setFsst(Fsst.ST.getName());
		grace.setValue(c.getGraceTime());
		cons.setGraceTime(grace);

		// Registered for the dependency and mapping builders, which look consumptions up by the
		// model object.
		_modelConsumptionDocumentConsumptionMap.put(c, cons);

		return containsFs;
	}

	/**
	 * Add a consumption element to the document
	 * 
	 * @param e
	 * @param listOfElements
	 * @return true if this consumption element contains FS data, false
	 *         otherwise
	 */
	private boolean addConsumptionElement(Element e, SSPConsumptionDC.ListOfElements listOfElements) {

		// Writes one consumption element; unlike a production element it has an invalidity
		// reaction and no valid bit.
		String fsst = e.getFsst().getName();

		boolean containsFs = false;

		if (e.getFsst() == Fsst.FS) {
			containsFs = true;
		}

		SSPConsumptionDC.ListOfElements.Element elementXML = _factory.createSSPConsumptionDCListOfElementsElement();
		elementXML.setFsst(fsst);
		INT32UDC elementIndex = _factory.createINT32UDC();
		// Same indexing rule as for production elements: the list size before the add at the end,
		// so indices run 0, 1, 2 in model order.
		elementIndex.setValue(listOfElements.getElement().size());
		elementIndex.setFsst(fsst);
		elementXML.setIndex(elementIndex);
		SSPTypesIEC61131DC type = _factory.createSSPTypesIEC61131DC();
		type.setFsst(e.getFsst().getName());
		String elementType = e.getType();
		TYPESIEC61131 sspType = DatatypeUtilities.getSSPDataType(elementType.toUpperCase());
		type.setValue(sspType);
		elementXML.setType(type);

		INT32UDC reaction = _factory.createINT32UDC();
		// The reaction is stored as the numeric value returned by the model's invalidity reaction.
		reaction.setValue(e.getInvalidityReaction().getValue());
		reaction.setFsst(fsst);
		elementXML.setInvalidityReaction(reaction);

		StringDC elementName = _factory.createStringDC();
		elementName.setValue(e.getElementName());
		elementName.setFsst(fsst);
		elementXML.setName(elementName);

		// Offsets are optional here as well and are written only when the element defines them.
		if (e.isDefinesOffset()) {
			INT32UDC offset = _factory.createINT32UDC();
			offset.setFsst(fsst);
			offset.setValue(e.getOffset());
			elementXML.setOffset(offset);
			INT32UDC bitoffset = _factory.createINT32UDC();
			bitoffset.setFsst(fsst);
			bitoffset.setValue(e.getBitoffset());
			elementXML.setBitOffset(bitoffset);
		}
		listOfElements.getElement().add(elementXML);

		return containsFs;

	}

}
