/*
 * Builds one task-configuration XML document for a device from the compiler backend's per-channel
 * task configurations. createDoc makes one block per channel, createSSPTBLOCKTASKCONFIGTABLE adds
 * one row per task, and each row collects productions and consumptions found by name among the
 * runtime entity's tasks. A boolean forced-safety flag comes up from the element builders through
 * the row, table, block and container levels. Productions, consumptions, channel blocks and the
 * container are marked FS instead of ST when that flag is set, while rows and tables always use
 * the constructor's entity type. Rows that refer to UDP-type backend templates also get a
 * signature-based identifier pointing at the element list.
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
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEINTERRUPT;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.v2.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Each instance holds the state for one device and entity type, and createDoc is its only public
 * entry point; every other builder is private and is reached from it.
 */
public class UDP_XmlTaskConf extends XmlUtils
{
  /**
   * Version string handed to DocumentUtils.createNewDocument for each document this class creates.
   */
  private static final String DOCUMENT_VERSION = "2.0";

  private CompilerBackend _backend = null;
  private String _deviceName = null;
  private HalRuntimeEntity _runtimeEntity;
  private Fsst _entityType;
  /**
   * Kept as a short and passed unchanged to createTBOOLDC when the table's online-change flag is
   * written.
   */
  private short _allowOnlineChange;

  public UDP_XmlTaskConf(CompilerBackend backend, String deviceName, Fsst entityType, HalRuntimeEntity runtimeEntity, short allowOnlineChange)
  {
    _backend              = backend;
    _deviceName          = deviceName;
    _runtimeEntity        = runtimeEntity;
    _entityType           = entityType;
    _allowOnlineChange   = allowOnlineChange;
  }

  /**
   * Sets the bit offset, byte offset and both type fields to zero, each tagged with the given
   * entity type.
   */
  private SSPTBLOCKTASKCONFIGTABLEINTERRUPT createSSPTBLOCKTASKCONFIGTABLEINTERRUPT(Fsst entityType, IInterruptRecord interruptInformation)
  {
    SSPTBLOCKTASKCONFIGTABLEINTERRUPT element = new SSPTBLOCKTASKCONFIGTABLEINTERRUPT();

    element.setU32OffsetBit(createINT32UDC(entityType, 0));
    element.setU32OffsetByte(createINT32UDC(entityType, 0));
    element.setU16ESingleType(createINT16UDC(entityType, 0));
    element.setU16ESingleEdgeType(createINT16UDC(entityType, 0));
    element.setFsst(entityType.getName());

    return element;
  }

  /**
   * Wraps the raw output-mask bytes in a hex-binary data item that carries the same entity type as
   * the element.
   */
  private SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(Fsst entityType, byte[] outputMask)
  {
    SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK element = new SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK();

    element.setFsst(entityType.getName());
    element.setTDATAPROXYOUTPUTMASK(createHexBinaryDC(entityType, outputMask));

    return element;
  }

  /**
   * Finds the named production in the task whose name matches case-insensitively, builds its XML
   * element and appends it to productionList. If nothing matches, it only prints a message,
   * appends nothing and returns false. Otherwise it returns true when the element conversion
   * reported forced safety signals.
   */
  private boolean createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionList, String taskName, String productionName, IBackendInstanceTemplateList<?> backendProductions, EChannelIDs channelID, ISystemEntity systemEntities, SSPTBLOCKTASKCONFIGTABLEROW parent)
  {
    SSPTBLOCKTASKCONFIGTABLEPRODUCTION production = new SSPTBLOCKTASKCONFIGTABLEPRODUCTION();

    Production productionRef = null;
    IBackendInstanceTemplate productionData = null;

    // The productionRef == null test stops the outer loop after the first match, because the inner
    // break only leaves the inner loop. Production names are compared case-sensitively, unlike
    // task names.
    for (Iterator<Task> iter1 = _runtimeEntity.getTasks().iterator(); productionRef == null && iter1.hasNext();)
    {
      Task t = iter1.next();
      if(!taskName.equalsIgnoreCase(t.getTaskName()))
      {
        // not the correct task
        continue;
      }

      for (Iterator<Production> iter2 = t.getProductions().iterator(); iter2.hasNext();)
      {
        Production ct = iter2.next();
        if (ct.getProductionName().equals(productionName))
        {
          productionRef = ct;
          // This can be null when the backend holds no template with that identifier, and the
          // length and offset below are then written as 0.
          productionData = getProductionBackEndData(productionName, backendProductions);
          break;
        }
      }
    }

    boolean changed = false;

    if (productionRef != null)
    {
      // Starts as ST and becomes FS only when the element conversion reports a forced safety
      // production. Length, offset and the element itself all share this type.
      Fsst entityType = Fsst.ST;

      changed = createSSPProductionDC(production, productionRef.getElements(), productionRef.getProductionName(), channelID, 0, productionData, systemEntities, backendProductions, parent);
      if (changed)
      {
        entityType = Fsst.FS;
      }

      production.setFsst(entityType.getName());
      if (productionData != null)
      {
        production.setU32LengthOfDataInIOArea(createINT32UDC(entityType, productionData.getSize()));
        production.setU32OffsetOfDataPointerInIOArea(createINT32UDC(entityType, productionData.getOffset()));
      }
      else
      {
        production.setU32LengthOfDataInIOArea(createINT32UDC(entityType, 0));
        production.setU32OffsetOfDataPointerInIOArea(createINT32UDC(entityType, 0));
      }

      productionList.add(production);
    }
    else
    {
      System.out.println("Production not found: " + productionName);
    }

    return changed;

  }

  /**
   * Calls the inherited builder to convert the elements and stores the result as the production's
   * data item. For UDP_PRODUCTION templates it also sets the row's UDPPRODUCTION. Each such call
   * replaces that field, so when a row has several UDP productions the last one processed remains.
   */
  private boolean createSSPProductionDC(SSPTBLOCKTASKCONFIGTABLEPRODUCTION parent, EList<Element> productions, String productionName, EChannelIDs channelID, int typeOfProduction, IInstanceTemplate productionData, ISystemEntity systemEntities, IBackendInstanceTemplateList<?> backendProductions, SSPTBLOCKTASKCONFIGTABLEROW udpParent)
  {
    // The inherited builder reports forced safety elements through this holder, and its bool field
    // is read as the return value.
    BooleanRef hasForcedSafetyProductions = new BooleanRef(this);
    SSPProductionDC productionDC = createSSPProductionDC(hasForcedSafetyProductions, productions, productionName, channelID, typeOfProduction, productionData, systemEntities);
    parent.setTDataItemID(productionDC);

    if((productionData != null) && (productionData.getInstanceTemplateType() == EInstanceTemplateType.UDP_PRODUCTION))
    {
      udpParent.setUDPPRODUCTION(createSSPIDTypeDC(_entityType, productionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE));
      // The signature ID refers to the same element list that was just stored in the production's
      // data item.
      udpParent.getUDPPRODUCTION().getSSPIDAlgorithm().setIdref(productionDC.getListOfElements());
    }

    return hasForcedSafetyProductions.bool;
  }

  /**
   * Looks up the template by the identifier component of the full production name, as extracted by
   * XmlDocUtils. The result is cast to the backend template type.
   */
  private IBackendInstanceTemplate getProductionBackEndData(String productionName, IBackendInstanceTemplateList<?> backendProductions)
  {
    IBackendInstanceTemplate productionData = (IBackendInstanceTemplate) backendProductions.getInstanceTemplateByName(XmlDocUtils.getIdentifierComponent(productionName));
    return productionData;
  }

  /**
   * Works like the production builder but for consumptions. It appends to consumptionList, prints
   * a message and returns false when not found, and returns true when forced safety consumptions
   * were reported.
   */
  private boolean createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionList, String taskName, String consumptionName, IBackendInstanceTemplateList<?> backendConsumptions, EChannelIDs channelID, ISystemEntity systemEntities, SSPTBLOCKTASKCONFIGTABLEROW parent)
  {
    SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption = new SSPTBLOCKTASKCONFIGTABLECONSUMPTION();

    Consumption consumptionRef = null;
    IBackendInstanceTemplate consumptionData = null;

    for (Iterator<Task> iter1 = _runtimeEntity.getTasks().iterator(); consumptionRef == null && iter1.hasNext();)
    {
      Task t = iter1.next();
      for (Iterator<Consumption> iter2 = t.getConsumptions().iterator(); iter2.hasNext();)
      {
        Consumption ct = iter2.next();
        // Because this check sits inside the inner loop, a task with another name has each of its
        // consumptions skipped one by one. The effect is the same as skipping the task.
        if(!taskName.equalsIgnoreCase(t.getTaskName()))
        {
          // not the correct task
          continue;
        }
        if (ct.getConsumptionName().equals(consumptionName))
        {
          consumptionRef = ct;
          consumptionData = getConsumptionBackEndData(consumptionName, backendConsumptions);
          break;
        }
      }
    }

    boolean changed = false;

    if (consumptionRef != null)
    {
      Fsst entityType = Fsst.ST;

      // The argument order here differs from the production path: systemEntities comes before
      // consumptionData.
      changed = createSSPConsumptionDC(consumption, consumptionRef.getElements(), consumptionRef.getConsumptionName(), channelID, 0, systemEntities, consumptionData, parent);
      if (changed)
      {
        entityType = Fsst.FS;
      }

      consumption.setFsst(entityType.getName());

      if (consumptionData != null)
      {
        consumption.setU32LengthOfDataInIOArea(createINT32UDC(entityType, consumptionData.getSize()));
        consumption.setU32OffsetOfDataPointerInIOArea(createINT32UDC(entityType, consumptionData.getOffset()));
      }
      else
      {
        consumption.setU32LengthOfDataInIOArea(createINT32UDC(entityType, 0));
        consumption.setU32OffsetOfDataPointerInIOArea(createINT32UDC(entityType, 0));
      }

      consumptionList.add(consumption);

    }
    else
    {
      System.out.println("Consumption not found: " + consumptionName);
    }

    return changed;
  }

  private boolean createSSPConsumptionDC(SSPTBLOCKTASKCONFIGTABLECONSUMPTION parent, EList<Element> consumptions, String consumptionName, EChannelIDs channelID, int typeOfConsumption, ISystemEntity systemEntities, IInstanceTemplate consumptionData, SSPTBLOCKTASKCONFIGTABLEROW udpParent)
  {
    BooleanRef hasForcedSafetyConsumptions = new BooleanRef(this);
    SSPConsumptionDC consumptionDC = createSSPConsumptionDC(hasForcedSafetyConsumptions, consumptions, consumptionName, channelID, typeOfConsumption, systemEntities);
    parent.setTDataItemID(consumptionDC);

    // Only UDP_CONSUMPTION templates give the row a UDPCONSUMPTION identifier, which refers to the
    // consumption's element list by signature.
    if((consumptionData != null) && (consumptionData.getInstanceTemplateType() == EInstanceTemplateType.UDP_CONSUMPTION))
    {
      udpParent.setUDPCONSUMPTION(createSSPIDTypeDC(_entityType, consumptionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE));
      udpParent.getUDPCONSUMPTION().getSSPIDAlgorithm().setIdref(consumptionDC.getListOfElements());
    }

    return hasForcedSafetyConsumptions.bool;
  }

  private IBackendInstanceTemplate getConsumptionBackEndData(String consumptionName, IBackendInstanceTemplateList<?> backendConsumptions)
  {
    String identifierName = XmlDocUtils.getIdentifierComponent(consumptionName);
    // Every identifier that begins with this prefix resolves to one shared template. For example,
    // "global_consumption7" is looked up as "global_consumption".
    if (identifierName.startsWith("global_consumption"))
    {
      identifierName = "global_consumption";
    }
    IBackendInstanceTemplate consumptionData = (IBackendInstanceTemplate) backendConsumptions.getInstanceTemplateByName(identifierName);
    return consumptionData;
  }

  /**
   * Builds one row for a task. Productions are handled first, then consumptions, and their names
   * come from XmlDocUtils using the device, entity type and, for consumptions, the task number.
   * The row is appended to the given list, and the method returns the combined forced-safety flag.
   */
  private boolean createSSPTBLOCKTASKCONFIGTABLEROW(IPasProject pasProject, List<SSPTBLOCKTASKCONFIGTABLEROW> row, ITaskConfiguration taskConfiguration, IBackendInstanceTemplateList<?> backendConsumptions, IBackendInstanceTemplateList<?> backendProductions, EChannelIDs channelID, ISystemEntity systemEntities)
  {
    boolean hasForcedSafetySignals = false;
    SSPTBLOCKTASKCONFIGTABLEROW element = new SSPTBLOCKTASKCONFIGTABLEROW();
    String taskName = taskConfiguration.getTaskName();

    List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productionList = element.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION();
    List<String> accessedProductions = taskConfiguration.getAccessedProductions();
    for(String accessedProduction : accessedProductions)
    {
      // The non-short-circuit |= makes sure every accessed production is still built after the
      // flag becomes true.
      hasForcedSafetySignals |= createSSPTBLOCKTASKCONFIGTABLEPRODUCTION
      (
        productionList,
        taskName,
        XmlDocUtils.getProductionName(pasProject, accessedProduction, _deviceName, _entityType),
        backendProductions,
        channelID,
        systemEntities,
        element
      );
    }

    List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptionList = element.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION();
    List<String> accessedConsumptions = taskConfiguration.getAccessedConsumptions();
    for(String accessedConsumption : accessedConsumptions)
    {
      hasForcedSafetySignals |= createSSPTBLOCKTASKCONFIGTABLECONSUMPTION
      (
        consumptionList,
        taskName,
        XmlDocUtils.getConsumptionName(pasProject, accessedConsumption, _deviceName, _entityType, taskConfiguration.getTaskNumber()),
        backendConsumptions,
        channelID,
        systemEntities,
        element
      );
    }

    Fsst entityType = _entityType;
    // An FS entity type makes the row report forced safety even when no element did.
    hasForcedSafetySignals |= ((_entityType == Fsst.FS) ? true : false);

    // Code index, program instance number and output mask exist only on backend configurations.
    // For other implementations these fields are left unset.
    if (taskConfiguration instanceof IBackendTaskConfiguration)
    {
      IBackendTaskConfiguration mvbTaskConfiguration = (IBackendTaskConfiguration)taskConfiguration;
      element.setU32CodeIndex(createINT32UDC(entityType, mvbTaskConfiguration.getCodeIndex()));
      element.setU32ProgramInstanceNumber(createINT32UDC(entityType, mvbTaskConfiguration.getProgrammInstanceNumber()));
      element.setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(createSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(entityType, mvbTaskConfiguration.getOutputMask()));
    }
    // The interrupt, task number, priority, interval and watchdog fields all take the
    // constructor's entity type, not the per-element flag.
    element.setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(createSSPTBLOCKTASKCONFIGTABLEINTERRUPT(entityType, taskConfiguration.getInterruptInformation()));
    element.setFsst(entityType.getName());
    element.setU16TaskNumber(createINT16UDC(entityType, taskConfiguration.getTaskNumber()));
    element.setU16TaskPriority(createINT16UDC(entityType, taskConfiguration.getPriority()));
    element.setTIntervalTime(createINT64SDC(entityType, taskConfiguration.getIntervalTime()));
    element.setTWatchdogTime(createINT64SDC(entityType, taskConfiguration.getWatchDogTime()));
    // The cast to short matches the 8-bit unsigned field builder's parameter type.
    element.setU8WatchdogCounter(createINT8UDC(entityType, (short) taskConfiguration.getWatchdogCounter()));
    if (taskConfiguration instanceof IBackendTaskConfiguration)
    {
      // Maximum stack usage is likewise written only for backend configurations.
      element.setU32MaximumStackUsage(createINT32UDC(entityType, ((IBackendTaskConfiguration)taskConfiguration).getMaximumStackUsage()));
    }

    row.add(element);

    return hasForcedSafetySignals;
  }

  /**
   * Builds the table for one channel with one row per task configuration, in table order. It then
   * fills in event-task numbers, the online-change flag and the project ID, attaches the table to
   * the block and returns whether any row reported forced safety.
   */
  private boolean createSSPTBLOCKTASKCONFIGTABLE(IPasProject pasProject, SSPTBLOCK block, ITaskConfigurationTable taskConfigurationTable, IBackendInstanceTemplateList<?> backendConsumptions, IBackendInstanceTemplateList<?> backendProductions,
                                                          EChannelIDs channelID, ISystemEntity systemEntities)
  {
    boolean hasForcedSafetySignals = false;
    SSPTBLOCKTASKCONFIGTABLE element = new SSPTBLOCKTASKCONFIGTABLE();

    List<SSPTBLOCKTASKCONFIGTABLEROW> row = element.getSSPTBLOCKTASKCONFIGTABLEROW();
    List<ITaskConfiguration> taskConfigurations = taskConfigurationTable.getTaskConfigurations();
    for(ITaskConfiguration taskConfiguration : taskConfigurations)
    {
      // |= keeps building every row after the flag is set, so that no task is dropped from the
      // table.
      hasForcedSafetySignals |= createSSPTBLOCKTASKCONFIGTABLEROW(pasProject, row, taskConfiguration, backendConsumptions, backendProductions, channelID, systemEntities);
    }

    Fsst entityType = _entityType;

    hasForcedSafetySignals |= ((_entityType == Fsst.FS) ? true : false);

    element.setFsst(entityType.getName());
    element.setU16StartEventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForStartEvent()));
    element.setU16StopEventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForStopEvent()));
    element.setU16Div0EventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForDivByZeroEvent()));
    element.setU16OutOfBoundsEventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForOutOfBoundsEvent()));
    element.setU16BeforeResetEventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForBeforeResetEvent()));
    element.setU16AfterResetEventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForAfterResetEvent()));
    element.setU16ShutDownResetEventTask(createINT16UDC(entityType, taskConfigurationTable.getTaskNumberForShutdownEvent()));
    element.setBOnlineChangeAllowed(createTBOOLDC(entityType, _allowOnlineChange));
    // The project ID is always typed ST and is identified by name as "prj." followed by the
    // project model name. For example, a model named "Alpha" gives "prj.Alpha".
    element.setTProjectID(createSSPIDTypeDC(Fsst.ST, "prj." + pasProject.getModel().getName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));

    block.setSSPTBLOCKTASKCONFIGTABLE(element);

    return hasForcedSafetySignals;
  }

  /**
   * Creates one document for this device and entity type, with one block per channel the backend
   * reports. The document is appended to taskDocs, and config.addDoc registers it for each
   * channel.
   */
  public void createDoc(IPasProject pasProject, ArrayList<SSPDocumentType> taskDocs, XmlRuntimeConfig config, ISystemEntity systemEntities)
  {
    String docName = XmlDocUtils.getRuntimeTctName(pasProject, _deviceName, _entityType);

    SSPDocumentType doc = DocumentUtils.createNewDocument(
        "ssp.platform.sw_domain::pst.document.v1",
        "ssp.platform.sw_domain::pst.document.header.v1",
        XmlDocUtils.getRuntimeTctDocumentContent(),
        docName,
        DOCUMENT_VERSION,
        XmlDocUtils.getDocContentRootInfo());

    SSPTBLOCKCONTAINER element = new SSPTBLOCKCONTAINER();

    boolean hasForcedSafetySignals = false;

    // Blocks appear in the iteration order of the backend's channel-to-configuration map, and each
    // block's chid is that channel's number.
    Iterator<Map.Entry<EChannelIDs,IMscTaskConfiguration>> iterator = _backend.getTaskConfiguration().entrySet().iterator();
    while(iterator.hasNext())
    {
      Map.Entry<EChannelIDs,IMscTaskConfiguration> next = iterator.next();
      SSPTBLOCK block = new SSPTBLOCK();
      block.setChid(next.getKey().getChannelNumber());

      // The block starts as ST and becomes FS only if its channel's table reported forced safety.
      // This is separate from the table's and rows' own type.
      Fsst entityType = Fsst.ST;

      boolean hasForcedSafetySignalsOnChannel = createSSPTBLOCKTASKCONFIGTABLE(
        pasProject,
        block,
        next.getValue().getTaskConfigurationTable(),
        next.getValue().getConsumptions(),
        next.getValue().getProductions(),
        next.getKey(),
        systemEntities
      );
      if(hasForcedSafetySignalsOnChannel)
      {
        hasForcedSafetySignals = true;
        entityType = Fsst.FS;
      }
      block.setFsst(entityType.getName());
      // The access ID always uses ST and the runtime entity resource's interface name, so every
      // block in the document gets the same value.
      block.setTAccessID(createSSPIDTypeDC(Fsst.ST, _runtimeEntity.getResource().getInterfaceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
      // The same document object is passed once for every channel. Its content is attached only
      // after the loop ends.
      config.addDoc(doc, next.getKey(), _entityType, systemEntities);

      element.getSSPTBLOCK().add(block);
    }

    // The container is FS when at least one channel block was FS, and ST otherwise, including when
    // there are no channels at all.
    element.setFsst((hasForcedSafetySignals == true) ? Fsst.FS.getName() : Fsst.ST.getName());
    // The container is set as the document's any-content only after all blocks have been added to
    // it.
    doc.getDocumentContent().getDocumentContentAny().setAny(element);

    taskDocs.add(doc);
  }

}
