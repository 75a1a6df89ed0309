package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.IInterruptRecord;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEINTERRUPT;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds the runtime TCT xml document (SSP 0.3).
 */
public class XmlTaskConf extends XmlUtils
{

	/**
	 * This attribute is used for the version of the doc.
	 */
	private static final String DOCUMENT_VERSION = "0.3";

	/**
	 * The {@link CompilerBackend} from where the data for the creation of the
	 * document can be fetched.
	 */
	private CompilerBackend _backend = null;

	/**
	 * The name of the device, for which the TCT doc should be generated.
	 */
	private String _deviceName = null;

	/**
	 * The {@link HalRuntimeEntity} for which the doc is created.
	 */
	private HalRuntimeEntity _runtimeEntity;

	/**
	 * Shall docs for fs or st entity be created.
	 */
	private Fsst _entityType;

	/**
	 * Constructor.
	 * 
	 * @param backend
	 *            The {@link CompilerBackend}, from where data for the doc
	 *            should be fetched.
	 * @param deviceName
	 *            The name of the device for which the document should be
	 *            created.
	 * @param entityType
	 *            ST or FS document
	 * @param runtimeEntity
	 *            The instance to get the doc for.
	 */
	public XmlTaskConf(CompilerBackend backend, String deviceName,
			Fsst entityType, HalRuntimeEntity runtimeEntity)
	{
		// Only references are stored here; nothing is validated, so a null backend or runtime
		// entity fails later, inside createDoc.
		this._backend = backend;
		this._deviceName = deviceName;
		this._runtimeEntity = runtimeEntity;
		this._entityType = entityType;
	}

	/*---------------------------------------------------------------------------------------------------------------
	 * private methods
	 *---------------------------------------------------------------------------------------------------------------*/

	/**
	 * This method will create an {@link SSPTBLOCKTASKCONFIGTABLEINTERRUPT}
	 * 
	 * @param entityType
	 *            ST or FS
	 * @param interruptData
	 *            The {@link IInterruptRecord} containing the calculated values
	 *            for the interrupt.
	 * @return The created {@link SSPTBLOCKTASKCONFIGTABLEINTERRUPT}.
	 */
	private SSPTBLOCKTASKCONFIGTABLEINTERRUPT createSSPTBLOCKTASKCONFIGTABLEINTERRUPT(
			Fsst entityType, IInterruptRecord interruptData)
	{
		// The interrupt data passed in is not read here. Every value is written as zero, tagged
		// with the given entity type.
		SSPTBLOCKTASKCONFIGTABLEINTERRUPT ret = new SSPTBLOCKTASKCONFIGTABLEINTERRUPT();
		// TODO: fill with the correct value
		ret.setU32OffsetBit(createINT32UDC(entityType, 0L));
		ret.setU32OffsetByte(createINT32UDC(entityType, 0L));
		ret.setU16ESingleType(createINT16UDC(entityType, 0));
		ret.setU16ESingleEdgeType(createINT16UDC(entityType, 0));
		ret.setFsst(entityType.getName());
		return ret;
	}

	/**
	 * This method is used to create a {@link SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK}
	 * .
	 * 
	 * @param entityType
	 *            ST or FS
	 * @param outputMask
	 *            The outputmask to set.
	 * @return The created {@link SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK}.
	 */
	private SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(
			Fsst entityType, byte[] outputMask)
	{
		SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK ret = new SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();
		ret.setFsst(entityType.getName());
		ret.setTDATAPROXYOUTPUTMASK(createHexBinaryDC(entityType, outputMask));

		return ret;
	}

	/**
	 * This method is used to create and add a
	 * {@link SSPTBLOCKTASKCONFIGTABLEPRODUCTION} to a given list.
	 * 
	 * @param listToAddTo
	 *            The list to add the created
	 *            {@link SSPTBLOCKTASKCONFIGTABLEPRODUCTION} to.
	 * @param taskName
	 *            The task name for which the production should be created.
	 * @param productionName
	 *            The name of the production to look up.
	 * @param productionTemplatesToIterate
	 *            The backend templates of the productions.
	 * @param channelId
	 *            The {@link EChannelIDs} which should be used for creation.
	 * @param projectModel
	 *            The {@link ISystemEntity} which should be used to get the data
	 *            from.
	 * @return <code>true</code> if the production is used for the FS part of
	 *         the runtime, else <code>false</code>.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(
			List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> listToAddTo,
			String taskName,
			String productionName,
			IBackendInstanceTemplateList<?> productionTemplatesToIterate,
			EChannelIDs channelId,
			ISystemEntity projectModel)
	{
		boolean ret = false;
		SSPTBLOCKTASKCONFIGTABLEPRODUCTION currentProduction = new SSPTBLOCKTASKCONFIGTABLEPRODUCTION();
		Production soughtProduction = null;
		IBackendInstanceTemplate soughtPacket = null;
		int packetSize = 0;

		// The first task whose name matches, ignoring case, and its first matching production win.
		// The loop condition stops both searches as soon as one is found, so later duplicates are
		// ignored.
		for (Iterator<Task> currTaskIterator = _runtimeEntity.getTasks()
				.iterator(); soughtProduction == null
				&& currTaskIterator.hasNext();)
		{
			Task currTask = currTaskIterator.next();

			if (taskName.equalsIgnoreCase(currTask.getTaskName()))
			{

				for (Iterator<Production> currProdIterator = currTask
						.getProductions().iterator(); soughtProduction == null
						&& currProdIterator.hasNext();)
				{
					Production currProd = currProdIterator.next();

					if (currProd.getProductionName()
							.equalsIgnoreCase(productionName))
					{
						soughtProduction = currProd;
						// get the return code registers
						soughtPacket = this.getProductionBackEndData(
								productionName, productionTemplatesToIterate);
					}
				}
			}
		}

		// Defaults to ST. It becomes FS only when createSSPProductionDC reports an FS part, and
		// that type also tags the length and offset values.
		Fsst entityType = Fsst.ST;

		if (soughtProduction != null)
		{
			if (createSSPProductionDC(currentProduction,
					soughtProduction.getElements(),
					soughtProduction.getProductionName(), channelId,
					packetSize, soughtPacket, projectModel))
			{
				entityType = Fsst.FS;
				ret = true;
			}

			currentProduction.setFsst(entityType.getName());
			// With no backend packet, the length and offset of the data in the IO area are both
			// written as 0 rather than left unset.
			if (soughtPacket != null)
			{
				currentProduction.setU32LengthOfDataInIOArea(createINT32UDC(
						entityType, soughtPacket.getSize()));
				currentProduction.setU32OffsetOfDataPointerInIOArea(createINT32UDC(
						entityType, soughtPacket.getOffset()));
			} else
			{
				currentProduction.setU32LengthOfDataInIOArea(createINT32UDC(
						entityType, 0L));
				currentProduction
						.setU32OffsetOfDataPointerInIOArea(createINT32UDC(
								entityType, 0L));
			}
			listToAddTo.add(currentProduction);
		} else
		{
			// An unknown production is only logged to stdout. No entry is added, no exception is
			// thrown, and false is returned.
			System.out.println("Production not found: " + productionName);
		}

		return ret;
	}

	private IBackendInstanceTemplate getProductionBackEndData(
			String productionName,
			IBackendInstanceTemplateList<?> productionTemplatesToIterate)
	{
		// get the name of the packet for the backend
		String packetName = XmlDocUtils.getIdentifierComponent(productionName);
		// The lookup uses only the identifier component of the production name, so full names with
		// the same component resolve to the same template.
		return (IBackendInstanceTemplate) productionTemplatesToIterate
				.getInstanceTemplateByName(packetName);
	}

	/**
	 * This method is used to create and add a {@link SSPTBLOCKTASKCONFIGTABLECONSUMPTION} to
	 * a given list.
	 * 
	 * @param listToAddTo
	 *            The list to add the created {@link SSPTBLOCKTASKCONFIGTABLECONSUMPTION} to.
	 * @param taskName
	 *            The task name for which the consumption should be created.
	 * @param consumptionName
	 *            The name of the consumption to look up.
	 * @param consumptionTemplatesToIterate
	 *            The backend templates of the consumptions.
	 * @param channelId
	 *            The {@link EChannelIDs} which should be used for creation.
	 * @param projectModel
	 *            The {@link ISystemEntity} which should be used to get the data
	 *            from.
	 * @return <code>true</code> if the consumption is used for the FS part of
	 *         the runtime, else <code>false</code>.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(
			List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> listToAddTo,
			String taskName,
			String consumptionName,
			IBackendInstanceTemplateList<?> consumptionTemplatesToIterate,
			EChannelIDs channelId,
			ISystemEntity projectModel)
	{
		boolean ret = false;
		SSPTBLOCKTASKCONFIGTABLECONSUMPTION currentConsumption = new SSPTBLOCKTASKCONFIGTABLECONSUMPTION();
		Consumption soughtConsumption = null;
		IBackendInstanceTemplate soughtPacket = null;
		int packetSize = 0;

		for (Iterator<Task> currTaskIterator = _runtimeEntity.getTasks()
				.iterator(); soughtConsumption == null
				&& currTaskIterator.hasNext();)
		{
			Task currTask = currTaskIterator.next();

			// The task name is tested inside the inner loop, so consumptions of non-matching tasks
			// are walked but never match. As with productions, the first match by task and
			// consumption name, ignoring case, wins.
			for (Iterator<Consumption> currConsIterator = currTask
					.getConsumptions().iterator(); soughtConsumption == null
					&& currConsIterator.hasNext();)
			{
				Consumption currCons = currConsIterator.next();

				if (taskName.equalsIgnoreCase(currTask.getTaskName())
						&& currCons.getConsumptionName().equalsIgnoreCase(
								consumptionName))
				{
					soughtConsumption = currCons;
					// get the return code registers
					soughtPacket = this.getConsumptionBackEndData(
							consumptionName, consumptionTemplatesToIterate);
				}
			}
		}

		Fsst entityType = Fsst.ST;

		if (soughtConsumption != null)
		{
			// FS only when createSSPConsumptionDC reports an FS part. Otherwise the entry and its
			// length and offset are tagged ST.
			if (createSSPConsumptionDC(currentConsumption,
					soughtConsumption.getElements(),
					soughtConsumption.getConsumptionName(), channelId,
					packetSize, projectModel))
			{
				entityType = Fsst.FS;
				ret = true;
			}

			currentConsumption.setFsst(entityType.getName());
			if (soughtPacket != null)
			{
				currentConsumption.setU32LengthOfDataInIOArea(createINT32UDC(
						entityType, soughtPacket.getSize()));
				currentConsumption.setU32OffsetOfDataPointerInIOArea(createINT32UDC(
						entityType, soughtPacket.getOffset()));
			} else
			{
				currentConsumption.setU32LengthOfDataInIOArea(createINT32UDC(
						entityType, 0L));
				currentConsumption.setU32OffsetOfDataPointerInIOArea(createINT32UDC(
						entityType, 0L));
			}
			listToAddTo.add(currentConsumption);
		} else
		{
			// An unknown consumption is only logged to stdout. No entry is added and false is
			// returned.
			System.out.println("Consumption not found: " + consumptionName);
		}

		return ret;
	}

	private IBackendInstanceTemplate getConsumptionBackEndData(
			String consumptionName,
			IBackendInstanceTemplateList<?> consumptionTemplatesToIterate)
	{
		// get the name of the packet for the backend
		String packetName = XmlDocUtils.getIdentifierComponent(consumptionName);
		// Every name starting with "global_consumption" maps onto the single shared
		// "global_consumption" template. For example, "global_consumption_2" resolves to
		// "global_consumption".
		if (packetName.startsWith("global_consumption"))
		{
			packetName = "global_consumption";
		}
		return (IBackendInstanceTemplate) consumptionTemplatesToIterate
				.getInstanceTemplateByName(packetName);
	}

	/**
	 * This method is used to create the {@link SSPTBLOCKTASKCONFIGTABLEROW} with the given
	 * data and add it to the given list.
	 * 
	 * @param project
	 *            The project the data belongs to.
	 * @param conf
	 *            The list to add the created row to.
	 * @param taskConf
	 *            The {@link ITaskConfiguration} where the data can be fetched
	 *            from.
	 * @return <code>true</code> if the row has an FS part, else
	 *         <code>false</code>.
	 * 
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLEROW(
			IPasProject project,
			List<SSPTBLOCKTASKCONFIGTABLEROW> conf,
			ITaskConfiguration taskConf,
			IBackendInstanceTemplateList<?> consumptionTemplatesToIterate,
			IBackendInstanceTemplateList<?> productionTemplatesToIterate,
			EChannelIDs channelId,
			ISystemEntity projectModel)
	{
		SSPTBLOCKTASKCONFIGTABLEROW rowToFill = new SSPTBLOCKTASKCONFIGTABLEROW();
		boolean ret = false;

		String taskName = taskConf.getTaskName();

		// PRODUCTIONS
		List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionList = rowToFill
				.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION();
		ArrayList<String> productionsToAdd = taskConf.getAccessedProductions();
		for (String currProduction : productionsToAdd)
		{
			// The non-short-circuit |= always runs the call, so every production entry is built
			// even after an FS part was found. Rewriting this with || would silently drop entries.
			ret |= this.createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(
					productionList,
					taskName,
					XmlDocUtils.getProductionName(project, currProduction,
							_deviceName, _entityType),
					productionTemplatesToIterate, channelId, projectModel);
		}

		// CONSUMPTIONS
		List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionList = rowToFill
				.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION();
		ArrayList<String> consumptionsToAdd = taskConf
				.getAccessedConsumptions();
		for (String currConsumption : consumptionsToAdd)
		{
			// Same as for productions: |= keeps every consumption entry being created. The task
			// number is passed so the consumption name can be resolved per task.
			ret |= this.createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(
					consumptionList,
					taskName,
					XmlDocUtils.getConsumptionName(project, currConsumption,
							_deviceName, _entityType, taskConf.getTaskNumber()),
					consumptionTemplatesToIterate, channelId, projectModel);
		}

		Fsst entityType = _entityType;
		// A document built for FS reports an FS part for every row, whatever its productions and
		// consumptions returned.
		ret |= entityType == Fsst.FS;

		// Specific information
		if (taskConf instanceof IBackendTaskConfiguration)
		{
			IBackendTaskConfiguration backendInformation = (IBackendTaskConfiguration) taskConf;

			rowToFill.setU32CodeIndex(createINT32UDC(entityType,
					backendInformation.getCodeIndex()));
			rowToFill.setU32ProgramInstanceNumber(createINT32UDC(entityType,
					backendInformation.getProgrammInstanceNumber()));
			rowToFill.setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(this
					.createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(entityType,
							backendInformation.getOutputMask()));
		}

		// General information
		rowToFill
				.setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(this
						.createSSPTBLOCKTASKCONFIGTABLEINTERRUPT(entityType,
								taskConf.getInterruptInformation()));
		rowToFill.setFsst(entityType.getName());
		rowToFill.setU16TaskNumber(createINT16UDC(entityType,
				taskConf.getTaskNumber()));
		rowToFill.setU16TaskPriority(createINT16UDC(entityType,
				taskConf.getPriority()));
		rowToFill.setTIntervalTime(createINT64SDC(entityType,
				taskConf.getIntervalTime()));
		rowToFill.setTWatchdogTime(createINT64SDC(entityType,
				taskConf.getWatchDogTime()));
		// The watchdog counter is narrowed to short for the unsigned 8-bit field.
		rowToFill.setU8WatchdogCounter(createINT8UDC(entityType,
				(short) taskConf.getWatchdogCounter()));

		// The row is added only after all of its fields are set.
		conf.add(rowToFill);

		return ret;
	}

	/**
	 * This method can be used to create an {@link SSPTBLOCKTASKCONFIGTABLE}. It will fill
	 * the needed data into it and set it to the given block.
	 * 
	 * @param project
	 *            The project the data belongs to.
	 * @param g
	 *            The {@link SSPTBLOCK} to set the created table to.
	 * @param taskConfTable
	 *            The {@link ITaskConfigurationTable} where the data can be
	 *            fetched from.
	 * @param projectName
	 *            The name of the project for which the data is created.
	 * @return <code>true</code> if the table has an FS part, else
	 *         <code>false</code>.
	 */
	private boolean createSSPTBLOCKTASKCONFIGTABLE(
			IPasProject project,
			SSPTBLOCK g,
			ITaskConfigurationTable taskConfTable,
			String projectName,
			IBackendInstanceTemplateList<?> consumptionTemplatesToIterate,
			IBackendInstanceTemplateList<?> productionTemplatesToIterate,
			EChannelIDs channelId,
			ISystemEntity projectModel)
	{
		SSPTBLOCKTASKCONFIGTABLE tbc = new SSPTBLOCKTASKCONFIGTABLE();
		boolean ret = false;

		List<SSPTBLOCKTASKCONFIGTABLEROW> confList = tbc.getSSPTBLOCKTASKCONFIGTABLEROW();
		ArrayList<ITaskConfiguration> configurationToExamine = taskConfTable
				.getTaskConfigurations();

		for (ITaskConfiguration currConf : configurationToExamine)
		{
			// |= lets every configuration become a row, even after one has already reported an FS
			// part.
			ret |= this.createSSPTBLOCKTASKCONFIGTABLEROW(
					project,
					confList,
					currConf,
					consumptionTemplatesToIterate,
					productionTemplatesToIterate,
					channelId,
					projectModel);
		}

		Fsst entityType = _entityType;
		// As with rows, an FS document always makes the table report an FS part.
		ret |= entityType == Fsst.FS;

		tbc.setFsst(entityType.getName());
		tbc.setU16StartEventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForStartEvent()));
		tbc.setU16StopEventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForStopEvent()));
		tbc.setU16Div0EventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForDivByZeroEvent()));
		tbc.setU16OutOfBoundsEventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForOutOfBoundsEvent()));
		tbc.setU16BeforeResetEventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForBeforeResetEvent()));
		tbc.setU16AfterResetEventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForAfterResetEvent()));
		tbc.setU16ShutDownResetEventTask(createINT16UDC(entityType,
				taskConfTable.getTaskNumberForShutdownEvent()));

		// The project ID is always tagged ST, independent of the document type. A project named
		// "Demo" yields the name "prj.Demo".
		tbc.setTProjectID(createSSPIDTypeDC(Fsst.ST, "prj." + projectName,
				SSPIDAlgorithmTypeEnumDC.BY_NAME));

		g.setSSPTBLOCKTASKCONFIGTABLE(tbc);

		return ret;
	}

	/*---------------------------------------------------------------------------------------------------------------
	 * public methods
	 *---------------------------------------------------------------------------------------------------------------*/

	/**
	 * This method generates the TCT doc and adds it to the given list.
	 * 
	 * @param project
	 *            The project for which the doc is generated.
	 * @param docList
	 *            The list to add the generated doc to.
	 * @param xmlRuntimeConfig
	 *            The {@link XmlRuntimeConfig} the doc is registered at for
	 *            every channel.
	 * @param concreteModel
	 *            The {@link ISystemEntity} which should be used to get the data
	 *            from.
	 */
	public void createDoc(IPasProject project, ArrayList<SSPDocumentType> docList,
			XmlRuntimeConfig xmlRuntimeConfig, ISystemEntity concreteModel)
	{
		/*
		 * name of the final document
		 */
		String docNameToUse = XmlDocUtils.getRuntimeTctName(project,
				_deviceName, _entityType);

		/*
		 * The var keeping the content of the xml doc.
		 */
		SSPDocumentType ret = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				XmlDocUtils.getRuntimeTctDocumentContent(),
				docNameToUse,
				DOCUMENT_VERSION,
				XmlDocUtils.getDocContentRootInfo());

		// One container holds one SSPTBLOCK per channel, in the iteration order of the backend's
		// task configuration map.
		SSPTBLOCKCONTAINER tbc = new SSPTBLOCKCONTAINER();
		String projectName = project.getModel().getName();
		// Set once any channel block reports an FS part. This decides the type of the container
		// after the loop.
		boolean taskConfHasFs = false;

		/*
		 * Create the doc for every channel.
		 */
		for (Map.Entry<EChannelIDs, IMscTaskConfiguration> currChannelConfigurations : _backend
				.getTaskConfiguration().entrySet())
		{
			boolean currBlockHasFsPart = false;
			SSPTBLOCK g = new SSPTBLOCK();

			// Fill the chid
			g.setChid(currChannelConfigurations.getKey().getChannelNumber());

			// Create the configuration for the used devices.
			currBlockHasFsPart = this.createSSPTBLOCKTASKCONFIGTABLE(
					project,
					g,
					currChannelConfigurations.getValue()
							.getTaskConfigurationTable(),
					projectName,
					currChannelConfigurations.getValue().getConsumptions(),
					currChannelConfigurations.getValue().getProductions(),
					currChannelConfigurations.getKey(),
					concreteModel);

			taskConfHasFs |= currBlockHasFsPart;
			Fsst entityType = Fsst.ST;
			// A block is FS only when its table reported an FS part, which is always the case for
			// an FS document.
			if (currBlockHasFsPart == true)
			{
				entityType = Fsst.FS;
			}

			g.setFsst(entityType.getName());

			// The access ID is always tagged ST and is derived by name from the interface name of
			// the runtime entity's resource.
			g.setTAccessID(createSSPIDTypeDC(Fsst.ST,
					_runtimeEntity.getResource().getInterfaceName(),
					SSPIDAlgorithmTypeEnumDC.BY_NAME));

			// create the runtime
			xmlRuntimeConfig.addDoc(ret, currChannelConfigurations.getKey(), _entityType,
					concreteModel);
			
			tbc.getSSPTBLOCK().add(g);
		}

		// The container is FS if any channel block is FS, otherwise ST.
		Fsst entityType = Fsst.ST;

		if (taskConfHasFs)
		{
			entityType = Fsst.FS;
		}
		tbc.setFsst(entityType.getName());

		// The container becomes the document content only once all channel blocks have been added.
		ret.getDocumentContent().getDocumentContentAny()
				.setAny(tbc);

		// With no channel configurations the document is still added, holding an empty ST
		// container.
		docList.add(ret);

	}
}
