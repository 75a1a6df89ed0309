/*
 * Builds a PST document whose content is a generic RIO configuration tree, filled from an IO
 * system entity's production and consumption groupings, document translation entries, valid and
 * grace times and FS and ST task cycle times. createSSPDocumentType is the entry point. It first
 * scans both grouping lists to choose the FS or ST marking of the lists and the dataflow block. It
 * then walks each list, building a dataflow channel through addXDC and createXDC and a matching
 * mapping entry through addXEntry. The fsstName field is rewritten on every call and read later in
 * the same call, so one instance must not build two documents at once.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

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
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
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
import com.dravera.ssp.xmlmodel.rio.generic.BitMapping;
import com.dravera.ssp.xmlmodel.rio.generic.BitMappingList;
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

public class OldRioGenericRuntimeConfDocumentBuilder implements
		IHwconfigSSPDocumentTypeBuilder {

	/**
	 * FS or ST name of the whole dataflow block for the call in progress: FS when any production
	 * or consumption grouping is FS, else ST.
	 */
	private String fsstName;

	/**
	 * Returns a new document whose content holds the filled configuration. The entity's RIO
	 * configuration, its dataflow block and both grouping lists must be non-null, because they are
	 * dereferenced directly.
	 */
	@Override
	public SSPDocumentType createSSPDocumentType(final String docTypeName,
			final IOSystemEntity entity, final String docKey,
			final String docVersion) {
		// One factory creates every model object in this call and is passed to each helper.
		final ObjectFactory factory = new ObjectFactory();

		// Each side starts as ST and becomes FS once any grouping in its list is FS. For example,
		// groupings ST, FS, ST give FS, and an empty list stays ST.
		Fsst consuptionFsst = Fsst.ST;
		Fsst productionFsst = Fsst.ST;

		for (ConsumptionGrouping grouping : entity
				.getRioGenericConfiguration().getDataFlowBlock()
				.getConsumptionList().getConsumptionGroupingList()) {
			if (grouping.getFsst() == Fsst.FS)
				consuptionFsst = Fsst.FS;
		}

		for (ProductionGrouping grouping : entity.getRioGenericConfiguration()
				.getDataFlowBlock().getProductionList()
				.getProductionGroupingList()) {
			if (grouping.getFsst() == Fsst.FS)
				productionFsst = Fsst.FS;
		}

		Fsst fsst = null;

		// The combined marking is FS if either side is FS. For example, consumption ST with
		// production FS gives FS.
		if (consuptionFsst == Fsst.FS || productionFsst == Fsst.FS)
			fsst = Fsst.FS;
		else
			fsst = Fsst.ST;

		fsstName = fsst.getName();

		// Only the document name id depends on docKey and the entity; the document, header and
		// content type identifiers are fixed strings.
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", docTypeName,
				HwconfigRuntimeNamingUtil.getRioGenericConfigDocNameID(docKey, entity), docVersion,
				"ssp.platform.sw_domain::pst.document.content.v1");
		SSPDocumentContentAnyType documentContentAny = doc
				.getDocumentContent().getDocumentContentAny();

		RioGenericConfiguration rioGenericConfig = factory
				.createRioGenericConfiguration();
		// The root configuration is marked FS whatever the groupings are, while the translation
		// list and the VW parts below are marked ST.
		rioGenericConfig.setFsst(Fsst.FS.getName());

		BitMapping tBitMapping = factory.createBitMapping();
		// productionBitMappings and consumptionBitMappings are handed to addProductionDC and
		// addConsumptionDC for each grouping.
		BitMappingList productionBitMappings = factory
				.createBitMappingList();
		tBitMapping.setProductions(productionBitMappings);

		BitMappingList consumptionBitMappings = factory
				.createBitMappingList();
		tBitMapping.setConsumptions(consumptionBitMappings);

		RioGenericConfiguration.DocumentTranslationList docTranslationList = factory
				.createRioGenericConfigurationDocumentTranslationList();

		docTranslationList.setFsst(Fsst.ST.getName());

		rioGenericConfig.setDocumentTranslationList(docTranslationList);

		// VW enable is written as 0 with an ST marking.
		INT32UST vwEnableST = factory.createINT32UST();
		vwEnableST.setFsst(Fsst.ST.getName());
		vwEnableST.setValue(0L);
		rioGenericConfig.setVWenable(vwEnableST);

		List<SSPDocRefDC.SSPCHID> virtualWireSSCHIDList = new ArrayList<SSPDocRefDC.SSPCHID>();

		// The VW document link names the id returned by SSPIDutil.getInvalidId. It has a single
		// channel 1 using BY_NAME whose hash is the MD5 of that same id.
		virtualWireSSCHIDList.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, 
				DocumentUtils.getMD5(SSPIDutil.getInvalidId()), Fsst.ST.getName()));

		SSPDocRefDC virtualWireDocLink = DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST,
				virtualWireSSCHIDList);

		rioGenericConfig.setVWDocLink(virtualWireDocLink);

		// Each translation entry becomes one ST entry. Its internal id is named by the entry's
		// internal id and hashed with MD5. Its external id is a document reference named by the
		// entry's external id and carrying one or two channel records.
		for (DocumentTranslationEntry translationEntry : entity
				.getRioGenericConfiguration().getDocumentTranslationList()) {

			com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry documentEntry = factory
					.createDocumentTranslationEntry();

			String externalName = translationEntry.getExternalID();
			String externalNameMD5 = translationEntry.getInternalID();

			final String fsstCurrent = Fsst.ST.getName();

			documentEntry.setFsst(fsstCurrent);

			documentEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(externalNameMD5, 
					SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
					DocumentUtils.getMD5(externalNameMD5), fsstCurrent));
			
			documentEntry.getInternalId().setFsst(Fsst.ST.getName());

			// The list starts empty; channel 1, and channel 2 when needed, are appended through
			// docRef.getSSPCHID() after the reference exists.
			List<SSPDocRefDC.SSPCHID> sspchid = new ArrayList<SSPDocRefDC.SSPCHID>();

			// Channel 1 uses the BY_CONTENT algorithm and a freshly allocated 8-byte array as its
			// hash value.
			SSPCHID sspchidDC = factory.createSSPDocRefDCSSPCHID();
			sspchidDC.setFsst(fsstCurrent);

			SSPIDAlgorithmTypeDC rioIdTypeAlgorithm = factory
					.createSSPIDAlgorithmTypeDC();
			rioIdTypeAlgorithm.setFsst(fsstCurrent);
			rioIdTypeAlgorithm.setValue(SSPIDAlgorithmTypeEnumDC
					.fromValue("BY_CONTENT"));
			
			sspchidDC.setChid(1L);
			sspchidDC.setSSPIDAlgorithm(rioIdTypeAlgorithm);
			sspchidDC.getSSPIDAlgorithm().setFsst(fsstCurrent);
			SSPTSSPIDDC md5DC = factory
					.createSSPTSSPIDDC();
			byte[] cbClearCert = new byte[8];
			
			md5DC.setFsst(fsstCurrent);	
			md5DC.setValue(cbClearCert);
			sspchidDC.setSSPIDMD5(md5DC);
			sspchidDC.getSSPIDMD5().setFsst(fsstCurrent);

			SSPDocRefDC docRef = DocumentUtils.createSSPDocRefDC(externalName, fsstCurrent, sspchid);
			docRef.getSSPCHID().add(sspchidDC);

			// A second channel record with chid 2, built the same way, is added only when the
			// entry reports exactly 2 channels. Any other count, including 0 or 3, yields channel
			// 1 alone.
			if (translationEntry.getNoOfChannels() == 2) {
				SSPIDAlgorithmTypeDC rioIdTypeAlgorithm2 = factory
						.createSSPIDAlgorithmTypeDC();
				rioIdTypeAlgorithm2.setFsst(fsstCurrent);
				rioIdTypeAlgorithm2.setValue(SSPIDAlgorithmTypeEnumDC
						.fromValue("BY_CONTENT"));

				byte[] cbClearCert2 = new byte[8];
				SSPTSSPIDDC md5DC2 = factory
						.createSSPTSSPIDDC();
				md5DC2.setFsst(fsstCurrent);
				md5DC2.setValue(cbClearCert2);

				SSPCHID sspchidDC2 = factory.createSSPDocRefDCSSPCHID();
				
				sspchidDC2.setFsst(fsstCurrent);	
				sspchidDC2.setChid(2L);
				sspchidDC2.setSSPIDAlgorithm(rioIdTypeAlgorithm2);
				sspchidDC2.getSSPIDAlgorithm().setFsst(fsstCurrent);
				sspchidDC2.setSSPIDMD5(md5DC2);
				sspchidDC2.getSSPIDMD5().setFsst(fsstCurrent);
				
				docRef.getSSPCHID().add(sspchidDC2);
			}

			documentEntry.setExternalId(docRef);
			documentEntry.getExternalId().setFsst(fsstCurrent);
			// The entry's own chid is 1 whatever the number of channel records.
			documentEntry.setChid(1L);

			docTranslationList.getDocumentTranslation()
					.add(documentEntry);
		}

		// The counters give channel ids "p" plus index and "c" plus index. Each rises by one per
		// grouping, so the third production grouping gets "p2".
		int productionChannelsIndex = 0;
		int consumptionChannelsIndex = 0;
		// The block is marked with fsstName, while each list inside it takes its own side's
		// marking. For example, an FS production side with an ST consumption side gives an FS
		// block, an FS production list and an ST consumption list.
		SSPDataflowBlockDC dcdDataflowBlock = factory
				.createSSPDataflowBlockDC();
		dcdDataflowBlock.setFsst(fsstName);

		SSPConsumptionListDC consumptionList = factory
				.createSSPConsumptionListDC();
		consumptionList.setFsst(consuptionFsst.getName());
		dcdDataflowBlock.setConsumptionList(consumptionList);	
		dcdDataflowBlock.getConsumptionList().setFsst(consuptionFsst.getName());

		SSPProductionListDC productionList = factory
				.createSSPProductionListDC();
		productionList.setFsst(productionFsst.getName());
		dcdDataflowBlock.setProductionList(productionList);
		dcdDataflowBlock.getProductionList().setFsst(productionFsst.getName());

		rioGenericConfig.setDataFlow(dcdDataflowBlock);	
		rioGenericConfig.getDataFlow().setFsst(this.fsstName);

	    
		// The mapping mirrors the dataflow block. The production mapping's marking set here is
		// provisional and is replaced after the production loop.
		DataFlowMapping dataFlowMapping = factory.createDataFlowMapping();
		dataFlowMapping.setFsst(this.fsstName);
		
		ProductionList productionMapping = factory.createProductionList();
		dataFlowMapping.setProductionList(productionMapping);
		dataFlowMapping.getProductionList().setFsst(productionFsst.getName());
		
		rioGenericConfig.setDataFlowMapping(dataFlowMapping);
		rioGenericConfig.getDataFlowMapping().setFsst(this.fsstName);
	
		// isFS records whether any built production channel came out FS. A channel's marking comes
		// from its elements, not from the grouping, so this can differ from productionFsst, for
		// example when an FS grouping has only ST elements.
		boolean isFS = false;
		for (final ProductionGrouping grouping : entity
				.getRioGenericConfiguration().getDataFlowBlock()
				.getProductionList().getProductionGroupingList()) {
			SSPProductionDC productionChannel = addProductionDC(factory,
					productionList, productionBitMappings, grouping,
					productionChannelsIndex);
			
			if(productionChannel.getFsst().equalsIgnoreCase(Fsst.FS.getName()))
				isFS = true;

			// The default valid time is looked up by the grouping's internal name and carries the
			// channel's own marking.
			productionChannel.setDefaultValidTime(HwconfigRuntimeBasicTypesUtil
					.getINT32UDC(HwconfigRuntimeGeneralUtil.retrieveValidTime(
							entity, grouping.getInternalName()), productionChannel.getFsst())); 
			
			// The channel must exist before its mapping entry, because the entry's external id
			// signs over the channel's element list.
			addProductionEntry(factory, productionChannel, productionMapping, grouping);
			
			productionChannelsIndex++;
		}
		
		// This replaces the provisional marking. With no production groupings it ends as ST.
		if (isFS)
			productionMapping.setFsst(Fsst.FS.getName());
		else
			productionMapping.setFsst(Fsst.ST.getName());
		
		// The consumption mapping gets no marking until the loop below has decided it.
		ConsumptionList consumptionMapping = factory.createConsumptionList();
		dataFlowMapping.setConsumptionList(consumptionMapping);
		
		// Reset so the consumption pass judges only consumption channels.
		isFS = false;
		for (final ConsumptionGrouping grouping : entity
				.getRioGenericConfiguration().getDataFlowBlock()
				.getConsumptionList().getConsumptionGroupingList()) {

			SSPConsumptionDC consumptionChannel = addConsumptionDC(factory,
					consumptionList, consumptionBitMappings, grouping,
					consumptionChannelsIndex);
			
			if(consumptionChannel.getFsst().equalsIgnoreCase(Fsst.FS.getName()))
				isFS = true;
			
			// The grace time is looked up by external name, whereas production valid time uses the
			// internal name. It is always marked ST, even on an FS channel.
			consumptionChannel.setGraceTime(HwconfigRuntimeBasicTypesUtil.getINT32UST(
					HwconfigRuntimeGeneralUtil.retrieveGraceTime(entity,
							grouping.getExternalName()), Fsst.ST.getName()));	
			
			addConsumptionEntry(factory, consumptionMapping, grouping, consumptionChannel);			

			consumptionChannelsIndex++;
		}

		if (isFS)
			consumptionMapping.setFsst(Fsst.FS.getName());
		else
			consumptionMapping.setFsst(Fsst.ST.getName());
		
		// Two tickers are added in a fixed order: FS first, then ST. Each internal id is BY_NAME
		// over a fixed ticker name with its MD5, and each value is the cycle time of the entity's
		// task for that marking.
		CycleTimeEntry prodCycleTimeEntry = factory
				.createCycleTimeEntry();
		prodCycleTimeEntry.setFsst(DocumentUtils.FS);

		prodCycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(
				DocumentUtils.FS,
				"ssp.platform.sw_domain::rio.tickerid:mbus.fs",
				DocumentUtils.FS, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
				DocumentUtils.FS, DocumentUtils
						.getMD5("ssp.platform.sw_domain::rio.tickerid:mbus.fs"), DocumentUtils.FS));
		
		prodCycleTimeEntry.getInternalId().setFsst(DocumentUtils.FS);
		
		prodCycleTimeEntry.setValue(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
				HwconfigRuntimeGeneralUtil.getTask(entity, Fsst.FS)
						.getCycleTime(), DocumentUtils.FS));

		CycleTimeList ticker = factory.createCycleTimeList();
		ticker.setFsst(DocumentUtils.FS);
		rioGenericConfig.setCycleTimeList(ticker);
		rioGenericConfig.getCycleTimeList().getCycleTimeTicker().add(prodCycleTimeEntry);

		// The ST ticker mirrors the FS one and is appended second.
		CycleTimeEntry consCycleTimeEntry = factory
				.createCycleTimeEntry();
		consCycleTimeEntry.setFsst(DocumentUtils.ST);

		consCycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(
				DocumentUtils.ST,
				"ssp.platform.sw_domain::rio.tickerid:mbus.st",
				DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
				DocumentUtils.ST, DocumentUtils
						.getMD5("ssp.platform.sw_domain::rio.tickerid:mbus.st"), DocumentUtils.ST));
		
		consCycleTimeEntry.getInternalId().setFsst(DocumentUtils.ST);
		
		consCycleTimeEntry.setValue(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
				HwconfigRuntimeGeneralUtil.getTask(entity, Fsst.ST)
						.getCycleTime(), DocumentUtils.ST));
		rioGenericConfig.getCycleTimeList().getCycleTimeTicker().add(consCycleTimeEntry);

		// The configuration is attached as the content only after every part has been filled.
		documentContentAny.setAny(rioGenericConfig);

		return doc;
	}

	/**
	 * Adds the mapping entry for one production channel. The external id is named by the
	 * grouping's internal name and uses BY_SIGNATURE over the channel's element list. The internal
	 * id is named by the grouping's external name and uses BY_NAME. Everything is marked with the
	 * grouping's FS or ST, not the channel's.
	 */
	private void addProductionEntry(ObjectFactory factory,
			SSPProductionDC productionChannel, ProductionList productionMapping,
			ProductionGrouping grouping) {
		String realName = grouping.getInternalName();
		String plcName = grouping.getExternalName();
		
		Production production = factory.createProduction();
		String fsst = grouping.getFsst().getName();

		production.setFsst(fsst);
		production.setExternal(DocumentUtils.createSSPIDTypeDC(fsst, realName, 
				fsst, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), 
				fsst, productionChannel.getListOfElements(), 
				DocumentUtils.getMD5(realName), fsst));
		
		production.getExternal().setFsst(fsst);

		production.setInternal(DocumentUtils.createSSPIDTypeDC(fsst, plcName, fsst, 
				SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
				fsst, DocumentUtils.getMD5(plcName), fsst));
		
		production.getInternal().setFsst(fsst);

		// The length comes from the grouping and not from the element list.
		production.setLength(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
				grouping.getLength(), fsst));
		
		productionMapping.getProduction().add(production);
	}

	/**
	 * Adds the mapping entry for one consumption channel. The names are the reverse of production:
	 * the external id uses the grouping's external name, signed over the channel's element list,
	 * and the internal id uses its internal name. The marking is the grouping's.
	 */
	private void addConsumptionEntry(ObjectFactory factory,
			ConsumptionList consumptionMapping,
			ConsumptionGrouping consumptionGrouping,
			SSPConsumptionDC consumptionChannel) {
		String plcName = consumptionGrouping.getExternalName();
		String realName = consumptionGrouping.getInternalName();

		Consumption consumption = factory.createConsumption();
		String fsst = consumptionGrouping.getFsst().getName();
		consumption.setFsst(fsst);
		consumption.setExternal(DocumentUtils.createSSPIDTypeDC(fsst, plcName, fsst, 
				SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), fsst, 
				consumptionChannel.getListOfElements(), 
				DocumentUtils.getMD5(plcName), fsst));
		
		consumption.getExternal().setFsst(fsst);

		consumption.setInternal(DocumentUtils.createSSPIDTypeDC(fsst, realName, fsst, 
				SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), 
				fsst, DocumentUtils.getMD5(realName), fsst));
		
		consumption.getInternal().setFsst(fsst);

		consumption.setLength(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
				consumptionGrouping.getLength(), fsst));
		
		consumptionMapping.getConsumption().add(consumption);
	}

	/**
	 * Builds one consumption channel, sets an invalidity reaction of 0 on every element and
	 * appends the channel to consumptionList. It returns the channel so the caller can add grace
	 * time and the mapping entry.
	 */
	private SSPConsumptionDC addConsumptionDC(final ObjectFactory factory,
			final SSPConsumptionListDC consumptionList,
			final BitMappingList tBitmapping,
			final ConsumptionGrouping consumptionGrouping,
			int consumptionChannelsIndex) {
		final SSPConsumptionDC consumptionChannel = createConsumptionDC(factory,
				consumptionGrouping, consumptionChannelsIndex);
		
		if (consumptionGrouping.getBitMapping() != null
				&& consumptionGrouping.getElementList().size() != 0)
			applyConsumptionBitMapping(factory, consumptionList, tBitmapping,
					consumptionGrouping, consumptionChannel);
		
		// Each element's reaction takes that element's own marking. Production elements get no
		// invalidity reaction.
		for (int i = 0; i < consumptionChannel.getListOfElements()
				.getElement().size(); i++) {
			INT32UDC inv = HwconfigRuntimeBasicTypesUtil.getINT32UDC(0L, consumptionChannel
					.getListOfElements().getElement().get(i).getFsst());
			consumptionChannel
					.getListOfElements().getElement().get(i)
					.setInvalidityReaction(inv);
		}	
		
		consumptionList.getConsumption().add(consumptionChannel);

		return consumptionChannel;
	}

	private void applyProductionBitMapping(final ObjectFactory factory,
			final SSPProductionListDC producitionList,
			final BitMappingList tBitmapping,
			final ProductionGrouping productionGrouping,
			final SSPProductionDC productionChannel) {

	}

	private void applyConsumptionBitMapping(final ObjectFactory factory,
			final SSPConsumptionListDC consumptionList,
			final BitMappingList tBitmapping,
			final ConsumptionGrouping consumptionGrouping,
			final SSPConsumptionDC consumptionChannel) {
	}

	/**
	 * Builds one production channel and appends it to productionList in call order, so list
	 * position matches the "p" index. It returns the channel for the caller to finish.
	 */
	private SSPProductionDC addProductionDC(final ObjectFactory factory,
			final SSPProductionListDC productionList,
			final BitMappingList tBitmapping,
			final ProductionGrouping productionGrouping,
			int productionChannelsIndex) {
		final SSPProductionDC productionChannel = createProductionDC(factory,
				productionList, productionGrouping, productionChannelsIndex);

		if (productionGrouping.getBitMapping() != null
				&& productionGrouping.getElementList().size() != 0)
			applyProductionBitMapping(factory, productionList, tBitmapping,
					productionGrouping, productionChannel);
		
		productionList.getProduction().add(productionChannel);

		return productionChannel;
	}

	/**
	 * Turns a consumption grouping's elements into a channel with id "c" plus index, for example
	 * "c3" for index 3. The channel is FS if any element is FS, otherwise ST, which includes an
	 * empty grouping.
	 */
	private SSPConsumptionDC createConsumptionDC(final ObjectFactory factory,
			final ConsumptionGrouping consumptionGrouping,
			final long consumptionChannelsIndex) {
		final SSPConsumptionDC consumptionChannel = factory
				.createSSPConsumptionDC();

		final String id = "c" + consumptionChannelsIndex;
		final String plcName = consumptionGrouping.getExternalName();

		SSPConsumptionDC.ListOfElements listOfElements = factory
				.createSSPConsumptionDCListOfElements();
		String fsst = Fsst.ST.getName();
		
		boolean isFS = false;
		for (final Element element : consumptionGrouping.getElementList()) {
			final SSPConsumptionDC.ListOfElements.Element dcdDataflowEntry = factory
					.createSSPConsumptionDCListOfElementsElement();

			// isFS accumulates across all elements, while fsst holds only the current element's
			// marking until it is replaced after the loop.
			isFS |= (element.getFsst() == Fsst.FS);
			fsst = element.getFsst().getName();

			dcdDataflowEntry.setFsst(fsst);
			dcdDataflowEntry.setIndex(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
					element.getIndex(), fsst));

			dcdDataflowEntry.setType(HwconfigRuntimeBasicTypesUtil
					.getSSPTypesIEC61131DC(TYPESIEC61131.fromValue(element
							.getType()), fsst));
			// Element names are always marked ST, whatever the element's own marking.
			dcdDataflowEntry.setName(HwconfigRuntimeBasicTypesUtil
					.getStringDC(element.getElementName(), Fsst.ST.getName()));
			// Offsets are written only for elements that define them; for the others both fields
			// stay unset.
			if (element.isDefinesOffset() == true) {
				dcdDataflowEntry.setBitOffset(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
						element.getBitoffset(), fsst));
				dcdDataflowEntry.setOffset(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
						element.getOffset(), fsst));
			}

			listOfElements.getElement().add(dcdDataflowEntry);
		}
		
		if(isFS == true)
			fsst = Fsst.FS.getName();
		else
			fsst = Fsst.ST.getName();
		
		consumptionChannel.setListOfElements(listOfElements);
		consumptionChannel.getListOfElements().setFsst(fsst);

		// With elements, the list gets the id and the channel id is a BY_SIGNATURE id over the
		// list. With an empty grouping, the id omits the list and the list stays without an id.
		if (consumptionGrouping.getElementList().size() > 0) {
			listOfElements.setId(id);
			consumptionChannel.setTConsumptionID(DocumentUtils.createSSPIDTypeDC(fsst,
					plcName, fsst, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), 
					fsst, 
					listOfElements, 
					DocumentUtils.getMD5(plcName), fsst));
			
			consumptionChannel.getTConsumptionID().setFsst(fsst);	
		} else {
			consumptionChannel.setTConsumptionID(DocumentUtils.createSSPIDTypeDC(fsst,
					plcName, fsst, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), 
					fsst, 
					DocumentUtils.getMD5(plcName), fsst));
			
			consumptionChannel.getTConsumptionID().setFsst(fsst);
		}
		
		listOfElements.setFsst(fsst);
		consumptionChannel.setFsst(fsst);
		
		return consumptionChannel;
	}

	/**
	 * Builds a production channel the same way as createConsumptionDC, but names its id by the
	 * grouping's internal name, uses "p" plus index, and gives each element a valid bit. The
	 * initial FS value of fsst is always replaced, so an empty grouping ends as ST.
	 */
	private SSPProductionDC createProductionDC(final ObjectFactory factory,
			final SSPProductionListDC object,
			final ProductionGrouping productionGrouping, int productionChannelsIndex) {
		SSPProductionDC productionChannel = factory.createSSPProductionDC();

		final String id = "p" + productionChannelsIndex;
		final String realName = productionGrouping.getInternalName();

		SSPProductionDC.ListOfElements  listOfElements = factory.createSSPProductionDCListOfElements();
		String fsst = Fsst.FS.getName();
		
		boolean isFS = false;
		for (final Element element : productionGrouping.getElementList()) {
			final SSPProductionDC.ListOfElements.Element dcdDataflowEntry = factory
					.createSSPProductionDCListOfElementsElement();

			isFS |= (element.getFsst() == Fsst.FS);
			fsst = element.getFsst().getName();
			
			dcdDataflowEntry.setFsst(fsst);
			dcdDataflowEntry.setIndex(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
					element.getIndex(), fsst));
			
			dcdDataflowEntry.getIndex().setFsst(fsst);
			
			// without a valid bit the all-ones value is written
			if (element.getValidBit() != null)
				dcdDataflowEntry.setValidBit(HwconfigRuntimeBasicTypesUtil.getINT32UDC(element
						.getValidBit().getIndex(), fsst));
			else
				dcdDataflowEntry.setValidBit(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
						0xFFFFFFFFL, fsst));
			
			dcdDataflowEntry.setType(HwconfigRuntimeBasicTypesUtil
					.getSSPTypesIEC61131DC(TYPESIEC61131.fromValue(element
							.getType()), fsst));
			
			dcdDataflowEntry.setName(HwconfigRuntimeBasicTypesUtil
					.getStringDC(element.getElementName(), Fsst.ST.getName()));
			if (element.isDefinesOffset() == true) {
				dcdDataflowEntry.setBitOffset(HwconfigRuntimeBasicTypesUtil.getINT32UDC(
						element.getBitoffset(), fsst));
				dcdDataflowEntry
						.setOffset(HwconfigRuntimeBasicTypesUtil.getINT32UDC(element.getOffset(), fsst));
			}

			listOfElements.getElement().add(dcdDataflowEntry);
		}

		// The channel marking is FS if any element was FS. For example, elements ST, FS, ST give
		// FS even though the last element was ST.
		if (isFS == true)
			fsst = Fsst.FS.getName();
		else
			fsst = Fsst.ST.getName();
		
		productionChannel.setFsst(fsst);
		productionChannel.setListOfElements(listOfElements);

		productionChannel.getListOfElements().setFsst(fsst);

		// As for consumption, only a non-empty grouping gets a list id and a signature id over its
		// elements.
		if (productionGrouping.getElementList().size() > 0) {
			productionChannel.setListOfElements(listOfElements);
			productionChannel.getListOfElements().setFsst(fsst);
			listOfElements.setId(id);
			productionChannel.setTProductionID(DocumentUtils.createSSPIDTypeDC(fsst,
					realName, fsst, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), 
					fsst, 
					listOfElements, 
					DocumentUtils.getMD5(realName), fsst));
			
			productionChannel.getTProductionID().setFsst(fsst);
		} else {
			productionChannel.setTProductionID(DocumentUtils.createSSPIDTypeDC(fsst,
					realName, fsst, SSPIDAlgorithmTypeEnumDC.fromValue("BY_SIGNATURE"), 
					fsst, 
					DocumentUtils.getMD5(realName), fsst));
			
			productionChannel.getTProductionID().setFsst(fsst);
		}
		
		return productionChannel;
	}

	
}
