/*
 * Builds one runtime task configuration document for a device and entity type from the backend's
 * per-channel task configurations. createDoc makes one block per channel, and each block's table
 * gets one row per task configuration. Each row lists the task's accessed productions and
 * consumptions, matched by name against the runtime entity's tasks and given the size and offset
 * of their backend instance templates. Boolean results travel upward: an FS data item, or an FS
 * entity type, marks the row, table, block and then the container as FS instead of ST. The
 * constructor fields are shared read-only state, and createDoc is the only public entry point.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.IInterruptRecord;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEINTERRUPT;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.v1.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class OC_XmlTaskConf extends XmlUtils {

	/**
	 * Passed to DocumentUtils.createNewDocument as the version of every document this class
	 * creates.
	 */
	private final static String DOCUMENT_VERSION = "1.1";

	private CompilerBackend _backend = null;
	
	private String _deviceName = null;
	
	private HalRuntimeEntity _runtimeEntity;

	private Fsst _entityType;
	
	/**
	 * Written into each table as its online-change flag through createTBOOLDC.
	 */
	private short _allowOnlineChange;
	
	public OC_XmlTaskConf (CompilerBackend backend, String deviceName, Fsst entityType, HalRuntimeEntity runtimeEntity, short allowOnlineChange ) {
		_backend = backend;
		_deviceName = deviceName;
		_runtimeEntity = runtimeEntity;
		_entityType = entityType;
		_allowOnlineChange = allowOnlineChange;
	}

	/**
	 * Sets both offsets and both type fields to zero, encoded under the given fsst, and tags the
	 * entry with the fsst name.
	 */
	private SSPTBLOCKTASKCONFIGTABLEINTERRUPT createSSPTBLOCKTASKCONFIGTABLEINTERRUPT (
			Fsst fsst,
			IInterruptRecord interruptInformation) {
		
		SSPTBLOCKTASKCONFIGTABLEINTERRUPT entry = new SSPTBLOCKTASKCONFIGTABLEINTERRUPT();

		// Long offsets
		entry.setU32OffsetBit(createINT32UDC(fsst, 0));
		entry.setU32OffsetByte(createINT32UDC(fsst, 0));

		// Not yet known
		entry.setU16ESingleType(createINT16UDC(fsst, 0));
		entry.setU16ESingleEdgeType(createINT16UDC(fsst, 0));

		entry.setFsst(fsst.getName());

		return entry;
	}
	
	/**
	 * Wraps the raw mask bytes as a hex binary value tagged with the same fsst as the row.
	 */
	private SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK (
			Fsst fsst,
			byte []outputMask) {
		
		SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK entry = new SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();
		entry.setFsst(fsst.getName());
		entry.setTDATAPROXYOUTPUTMASK(createHexBinaryDC(fsst, outputMask));

		return entry;
	}
	
	/**
	 * Finds the production whose task name and production name both match, ignoring case, and
	 * appends one entry for it. Returns true when its data item is FS. If nothing matches, it
	 * prints a message, appends nothing and returns false, so a row simply loses that production.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productions, String taskName,
			String productionName,
			IBackendInstanceTemplateList<?> productionsTemplates,
			EChannelIDs chid, ISystemEntity cachedXS) {

		// For ST and FS production
		{
		   SSPTBLOCKTASKCONFIGTABLEPRODUCTION entry = new SSPTBLOCKTASKCONFIGTABLEPRODUCTION();

		   Production xsProduction = null;
		   IBackendInstanceTemplate productionBackEndData = null;
		   int index = 0;
		   Iterator it1 = _runtimeEntity.getTasks().iterator();
		   // Both loops test xsProduction == null, so the search stops at the first match and any
		   // later task or production with the same name is ignored.
		   while(xsProduction == null && it1.hasNext()) {
			  Task task = (Task) it1.next();
			  if( taskName.equalsIgnoreCase(task.getTaskName() )) {
			     Iterator it2 = task.getProductions().iterator();
			     while(xsProduction == null && it2.hasNext()) {
			    	 Production prod = (Production) it2.next();
			    	 if( prod.getProductionName().equalsIgnoreCase(productionName)) {
			    		 xsProduction = prod;
			    		 // The template is looked up only for the matching production and may be
			    		 // null when no template has the name's identifier component.
			    		 productionBackEndData = getProductionBackEndData(productionName, productionsTemplates);
			    	 }
			     }
			  }
		   }
		   if( xsProduction != null ) {
			   
			   Fsst fsst = Fsst.ST;
		
			   // The flag returned by the data item builder decides the fsst of every field
			   // written below, and it is also the method's return value.
			   boolean isFs = createSSPProductionDC(entry, xsProduction.getElements(), xsProduction.getProductionName(), chid, index, productionBackEndData, cachedXS);
			   if( isFs ) {
				   fsst = Fsst.FS;
			   }
		
			   entry.setFsst(fsst.getName());
		
			   // With a template of size 16 and offset 32, the entry gets length 16 and offset 32.
			   // Without a template, both are written as zero instead of failing.
			   if( productionBackEndData != null ) {
				   entry.setU32LengthOfDataInIOArea(createINT32UDC(fsst, productionBackEndData.getSize()));
				   entry.setU32OffsetOfDataPointerInIOArea(createINT32UDC(fsst, productionBackEndData.getOffset()));
			   }
			   else {
				   entry.setU32LengthOfDataInIOArea(createINT32UDC(fsst, 0));
				   entry.setU32OffsetOfDataPointerInIOArea(createINT32UDC(fsst, 0));
			   }
			   productions.add(entry);
		       return isFs;
		   }
		   else {
			   System.out.println("Production not found: " +  productionName);
			   return false;
		   }
		}
	}

	/**
	 * Fills the entry's data item ID, then returns the flag that the XmlUtils overload leaves in
	 * the BooleanRef.
	 */
	private boolean createSSPProductionDC(SSPTBLOCKTASKCONFIGTABLEPRODUCTION entry, EList<Element> list, String productionName, EChannelIDs chid, int index, IInstanceTemplate instanceTemplate, 
			ISystemEntity cachedXS) {
		
		BooleanRef isFs = new BooleanRef(this);
		entry.setTDataItemID(createSSPProductionDC(isFs, list, productionName, chid, index, instanceTemplate, 
				cachedXS));

		return isFs.bool;
	}

	/**
	 * Reduces the full name to its identifier component through XmlDocUtils and looks up the
	 * template under that name. The cast assumes the list holds IBackendInstanceTemplate objects.
	 */
	private IBackendInstanceTemplate getProductionBackEndData(String productionName,
			IBackendInstanceTemplateList<?> productionsTemplates) {
		
		String name = XmlDocUtils.getIdentifierComponent(productionName);

		return (IBackendInstanceTemplate) productionsTemplates.getInstanceTemplateByName(name);
	}
	
	/**
	 * Does for consumptions what the production method does for productions. Here the task-name
	 * test sits inside the inner loop, so the consumptions of tasks with other names are scanned
	 * too. The backend template is not passed to the data item builder. A miss prints a message
	 * and falls through to return false.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptions, String taskName,
			String consumptionName,
			IBackendInstanceTemplateList<?> consumptionTemplates,
			EChannelIDs chid, ISystemEntity cachedXS) {
		{
		   SSPTBLOCKTASKCONFIGTABLECONSUMPTION entry = new SSPTBLOCKTASKCONFIGTABLECONSUMPTION();
		
		   Consumption xsConsumption = null;
		   IBackendInstanceTemplate consumptionBackEndData = null;
		   int index = 0;
		   Iterator it1 = _runtimeEntity.getTasks().iterator();
		   while(xsConsumption == null && it1.hasNext()) {
			  Task task = (Task) it1.next();
			  Iterator it2 = task.getConsumptions().iterator();
			  while(xsConsumption == null && it2.hasNext()) {
			     Consumption prod = (Consumption) it2.next();
			     
			     if( taskName.equalsIgnoreCase(task.getTaskName() ) &&  prod.getConsumptionName().equalsIgnoreCase(consumptionName)) {
		    		 xsConsumption = prod;
		    		 consumptionBackEndData = getConsumptionBackEndData(consumptionName, consumptionTemplates);
		    	 }
			  }
		   }
		   if( xsConsumption != null ) {
			   Fsst fsst = Fsst.ST;
		
			   boolean isFs = createSSPConsumptionDC(entry, xsConsumption.getElements(), xsConsumption.getConsumptionName(), chid, index, cachedXS);
			   if( isFs ) {
				   fsst = Fsst.FS;
			   }
		
			   entry.setFsst(fsst.getName());
		
			   if( consumptionBackEndData != null ) {				   
				   entry.setU32LengthOfDataInIOArea(createINT32UDC(fsst, consumptionBackEndData.getSize()));
				   entry.setU32OffsetOfDataPointerInIOArea(createINT32UDC(fsst, consumptionBackEndData.getOffset()));
			   }
			   else {
				   entry.setU32LengthOfDataInIOArea(createINT32UDC(fsst, 0));
				   entry.setU32OffsetOfDataPointerInIOArea(createINT32UDC(fsst, 0));
			   }
			   consumptions.add(entry);
			   return isFs;
		   }
		   else {
				   System.out.println("Consumption not found: " +  consumptionName);
		   }
		}
	   return false;
	}
	
	private boolean createSSPConsumptionDC(SSPTBLOCKTASKCONFIGTABLECONSUMPTION entry, EList<Element> list, String productionName, EChannelIDs chid, int index, ISystemEntity cachedXS) {
		BooleanRef isFs = new BooleanRef(this);

		entry.setTDataItemID(createSSPConsumptionDC(isFs, list, productionName, chid, index, cachedXS));
	
		return isFs.bool;
	}
	
	private IBackendInstanceTemplate getConsumptionBackEndData(String consumptionName,
			IBackendInstanceTemplateList<?> consumptionBackEndDataList) {
		
		String name = XmlDocUtils.getIdentifierComponent(consumptionName);

		// All global consumptions share one backend template
		if( name.startsWith("global_consumption") ) {
			name = "global_consumption";
		}
		
		return (IBackendInstanceTemplate) consumptionBackEndDataList.getInstanceTemplateByName(name);
	}
	
	/**
	 * Builds one row and appends it to rows: productions first, then consumptions, then the task
	 * fields. Returns true when any item is FS or the entity type is FS. Item names are resolved
	 * through XmlDocUtils, and consumption names also depend on the task number.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLEROW(IPasProject project, List<SSPTBLOCKTASKCONFIGTABLEROW> rows, ITaskConfiguration taskConfiguration, IBackendInstanceTemplateList<?> consumptionBackEndData, IBackendInstanceTemplateList<?> productionBackEndData, EChannelIDs channelID, ISystemEntity cachedXS) {
		SSPTBLOCKTASKCONFIGTABLEROW entry = new SSPTBLOCKTASKCONFIGTABLEROW();

		boolean hasControlledDataItem = false;
		String taskName = taskConfiguration.getTaskName();
		
		// Create values for consumption and production list
		List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> xsProductions = entry.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION();
		ArrayList<String> accessedProductions = taskConfiguration.getAccessedProductions();
		Iterator<String> it = accessedProductions.iterator();
		while(it.hasNext()) {
			
			String productionName = it.next();
			
			// The non-short-circuit |= runs the builder for every production, so all entries are
			// appended even after one has returned true.
			hasControlledDataItem |= createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(xsProductions, taskName, XmlDocUtils.getProductionName(project, productionName, _deviceName, _entityType), productionBackEndData, channelID, cachedXS);
		}
		List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> xsConsumptions = entry.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION();
		ArrayList<String> accessedConsumptions = taskConfiguration.getAccessedConsumptions();
		it = accessedConsumptions.iterator();
		while(it.hasNext()) {
			String consumptionName = it.next();
			// Same accumulation for consumptions; a name that is not found adds no entry and
			// leaves the flag unchanged.
			hasControlledDataItem |= createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(xsConsumptions, taskName, XmlDocUtils.getConsumptionName(project, consumptionName, _deviceName, _entityType, taskConfiguration.getTaskNumber()), consumptionBackEndData, channelID, cachedXS);
		}

		// Row fields are encoded with the entity type, not with the per-item flags gathered above.
		Fsst fsst = _entityType;
		hasControlledDataItem |= (fsst == Fsst.FS);
		
		
		// Code index, program instance number and output mask exist only on backend
		// configurations; for other configurations these row fields stay unset.
		if(taskConfiguration instanceof IBackendTaskConfiguration) {
			IBackendTaskConfiguration backendTaskConf = (IBackendTaskConfiguration) taskConfiguration;

			entry.setU32CodeIndex(createINT32UDC(fsst, backendTaskConf.getCodeIndex())); 
			entry.setU32ProgramInstanceNumber(createINT32UDC(fsst, backendTaskConf.getProgrammInstanceNumber()));
			entry.setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK (fsst, backendTaskConf.getOutputMask()));
		}
		entry.setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(createSSPTBLOCKTASKCONFIGTABLEINTERRUPT(fsst, taskConfiguration.getInterruptInformation()));
		
		entry.setFsst(fsst.getName());
		entry.setU16TaskNumber(createINT16UDC(fsst, taskConfiguration.getTaskNumber()));
		entry.setU16TaskPriority(createINT16UDC(fsst, taskConfiguration.getPriority()));
		entry.setTIntervalTime(createINT64SDC(fsst, taskConfiguration.getIntervalTime()));
		entry.setTWatchdogTime(createINT64SDC(fsst, taskConfiguration.getWatchDogTime()));
		// The counter is narrowed to short because createINT8UDC takes a short.
		entry.setU8WatchdogCounter(createINT8UDC(fsst, (short) taskConfiguration.getWatchdogCounter()));
		
		if(taskConfiguration instanceof IBackendTaskConfiguration) {
			// Maximum stack usage, like the fields above, is written only for backend
			// configurations.
			entry.setU32MaximumStackUsage(createINT32UDC(fsst, ((IBackendTaskConfiguration)taskConfiguration).getMaximumStackUsage()));
		}
		
		rows.add(entry);
		
		return hasControlledDataItem;
	}
	
	/**
	 * Fills one block's table: one row per task configuration in list order, then the event task
	 * numbers, the online-change flag and the project ID. Returns true if any row reports FS or
	 * the entity type is FS.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLE (IPasProject project, SSPTBLOCK entry, ITaskConfigurationTable taskConfigurationTable, IBackendInstanceTemplateList<?> consumptionBackEndData, IBackendInstanceTemplateList<?> productionBackEndData, EChannelIDs channelID, ISystemEntity cachedXS) {
		SSPTBLOCKTASKCONFIGTABLE taskConfTable = new SSPTBLOCKTASKCONFIGTABLE();
		boolean hasFsst = false;
		List<SSPTBLOCKTASKCONFIGTABLEROW> rows = taskConfTable.getSSPTBLOCKTASKCONFIGTABLEROW();

		ArrayList<ITaskConfiguration> taskConfigurations = taskConfigurationTable.getTaskConfigurations();
		Iterator<ITaskConfiguration> it = taskConfigurations.iterator();
		while(it.hasNext()) {
			// |= keeps building every row even after one has reported FS.
			hasFsst |= createSSPTBLOCKTASKCONFIGTABLEROW(project, rows, it.next(), consumptionBackEndData, productionBackEndData, channelID, cachedXS);
		}

	    // Global entity type (ST/FS)
		Fsst fsst = _entityType;
		// Same entity-type override as in each row, so an FS entity always makes the table report
		// FS, even with no task configurations.
		hasFsst |= (fsst == Fsst.FS);
		
		taskConfTable.setFsst(fsst.getName());
		taskConfTable.setU16StartEventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForStartEvent()));
		taskConfTable.setU16StopEventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForStopEvent()));
		taskConfTable.setU16Div0EventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForDivByZeroEvent()));
		taskConfTable.setU16OutOfBoundsEventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForOutOfBoundsEvent()));
		taskConfTable.setU16BeforeResetEventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForBeforeResetEvent()));
		taskConfTable.setU16AfterResetEventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForAfterResetEvent()));
		taskConfTable.setU16ShutDownResetEventTask(createINT16UDC(fsst, taskConfigurationTable.getTaskNumberForShutdownEvent()));
		
		taskConfTable.setBOnlineChangeAllowed(createTBOOLDC(fsst, _allowOnlineChange));

		// The project ID is always tagged ST, whatever the entity type, and is formed by name from
		// "prj." plus the model name, so a model named Line1 gives "prj.Line1".
		taskConfTable.setTProjectID(createSSPIDTypeDC(Fsst.ST, "prj." + project.getModel().getName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
		
		entry.setSSPTBLOCKTASKCONFIGTABLE(taskConfTable);
		
		return hasFsst;
	}
	
	/**
	 * Creates the document with fixed document and header type IDs, adds one block per entry of
	 * the backend map in the map's iteration order, attaches the container and appends the
	 * document to documents.
	 */
	public void createDoc(IPasProject project, ArrayList<SSPDocumentType> documents, XmlRuntimeConfig config, ISystemEntity cachedXS) {
		String plainDocumentName = XmlDocUtils.getRuntimeTctName(project, _deviceName, _entityType);

		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", 
				XmlDocUtils.getRuntimeTctDocumentContent(),
				plainDocumentName, DOCUMENT_VERSION,
				XmlDocUtils.getDocContentRootInfo());

		SSPTBLOCKCONTAINER tblockContainer = new SSPTBLOCKCONTAINER();

		
		Map<EChannelIDs, IMscTaskConfiguration> taskConfigurationMap = _backend.getTaskConfiguration();

		Iterator<Map.Entry<EChannelIDs, IMscTaskConfiguration>> entries = taskConfigurationMap.entrySet().iterator();

		boolean hasFsst = false;
		while(entries.hasNext()) {
			Map.Entry<EChannelIDs, IMscTaskConfiguration> entry = entries.next();
			
			SSPTBLOCK tblock = new SSPTBLOCK();
			tblock.setChid(entry.getKey().getChannelNumber());
			// Each block starts as ST and becomes FS only when its table reports FS.
			Fsst fsst = Fsst.ST;
			boolean hasControlledTaskConfiguration = createSSPTBLOCKTASKCONFIGTABLE(project, tblock, entry.getValue().getTaskConfigurationTable(), entry.getValue().getConsumptions(), entry.getValue().getProductions(), entry.getKey(), cachedXS);
			if( hasControlledTaskConfiguration ) {
				hasFsst = true;
				fsst = Fsst.FS;
			}
			tblock.setFsst(fsst.getName());

			// The access ID comes from the runtime entity's resource interface name, built by name
			// and always tagged ST.
			tblock.setTAccessID(createSSPIDTypeDC(Fsst.ST, _runtimeEntity.getResource().getInterfaceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));

			// The same document object is registered with config once for each channel key,
			// together with the entity type.
			config.addDoc(doc, entry.getKey(), _entityType, cachedXS);
			
			tblockContainer.getSSPTBLOCK().add(tblock);
		}
		// The container is FS if any block is FS. With an empty map it holds no blocks, is tagged
		// ST, and the document is still added.
		tblockContainer.setFsst(hasFsst ? Fsst.FS.getName() : Fsst.ST.getName());
		// The container is attached only after the loop, so it holds the blocks of every channel.
		doc.getDocumentContent().getDocumentContentAny().setAny(tblockContainer);
		documents.add(doc);
	}

}
