/*
 * Declares the lookup contract for per-product device data: nearly every query takes an order
 * number and a release cycle number and answers with a limit, a default, a flag or a name for that
 * product at that release. Cycle-time queries come as minimum and maximum variants, often with a
 * default, per entity or protocol. Capability, protocol, online-action and variation-point queries
 * use the nested enums as keys. Order numbers can be found from a product identifier, a product
 * type, a product class, a device class or a performance class, and the class constants are values
 * for those lookups. The one default method builds product-family results by merging the
 * device-class and performance-class lookups, so implementers supply only those two.
 */
package com.dravera.pas.services.core.logic.interfaces;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface IDDFService {
   /**
    * Factor between the two units: 4 ms times 1000 gives 4000 microseconds, and 4000 microseconds
    * divided by 1000 gives back 4 ms.
    */
   public static final int MICRO_SECONDS_WITHIN_A_MILLI_SECOND = 1000;
   public static final String UNKNONW_DEVICE = "unknownDevice";
   /**
    * The same text "PC" serves as both a device class and a performance class, so
    * getOrderNumbersFromProductFamily("PC") can find a number through both lookups and relies on
    * its duplicate check to list it once.
    */
   public static final String PC_DEVICE_CLASS = "PC";
   public static final String PC_PERFORMANCE_CLASS = "PC";
   public static final String PMI_DEVICE_CLASS = "PMI";
   /**
    * The three PSSu performance classes are whole, distinct values that only share a prefix with
    * PSSu_DEVICE_CLASS: "PSSu" names a device class, while "PSSu PLC", "PSSu multi" and "PSSu IO"
    * name performance classes.
    */
   public static final String PSSu_PLC_PERFORMANCE_CLASS = "PSSu PLC";
   public static final String PSSu_MULTI_PERFORMANCE_CLASS = "PSSu multi";
   public static final String PSSu_IO_PERFORMANCE_CLASS = "PSSu IO";
   public static final String PSS67_DEVICE_CLASS = "PSS67";
   public static final String PSSu_DEVICE_CLASS = "PSSu";

   /**
    * Like most queries here, this one is keyed by order number plus release cycle number, so one
    * product can give different answers for different releases.
    */
   List<Integer> getSupportedModules(String orderNumber, int releaseCycleNumber);

   List<String> getFixedConfiguration(String orderNumber, int releaseCycleNumber);

   int getNumberChannelsOnDevice(String orderNumber, int releaseCycleNumber);

   /**
    * Entity-scoped counterpart of getNumberChannelsOnDevice; the extra entityName narrows the
    * count to one named entity of the device.
    */
   int getNumberChannelsOnEntity(String orderNumber, int releaseCycleNumber, String entityName);

   String[] getChannelNamessOnEntity(String orderNumber, int releaseCycleNumber, String entityName);

   /**
    * Protocols come back as SupportedExternalProtocols constants, so callers can read the charge
    * and stackable flags straight from each returned element.
    */
   List<IDDFService.SupportedExternalProtocols> getExternalProtocols(String orderNumber, int releaseCycleNumber);

   boolean isExternalProtocolSupported(String orderNumber, int releaseCycleNumber, IDDFService.SupportedExternalProtocols protocol);

   boolean isCapabilitySupported(String orderNumber, int releaseCycleNumber, IDDFService.SupportedCapabilities capability);

   boolean isAnyCapabilitySupported(String orderNumber, int releaseCycleNumber, Collection<IDDFService.SupportedCapabilities> capabilities);

   /**
    * Combines a capability with a VariationPoint, the same enum that isVarPSupportedByEntity and
    * isVarPSupportedByFSNetworkManager take.
    */
   boolean isCapabilitySupportedVarPt(String orderNumber, int releaseCycleNumber, IDDFService.SupportedCapabilities capability, IDDFService.VariationPoint variationPoint);

   /**
    * Membership is a boolean here, while getBootUpGroupOrder returns an int position for the same
    * entity name; the COM group queries below follow the same pairing.
    */
   boolean isEntityInBootUpGroup(String orderNumber, int releaseCycleNumber, String entityName);

   boolean isEntityInCOMGroup(String orderNumber, int releaseCycleNumber, String entityName);

   int getBootUpGroupOrder(String orderNumber, int releaseCycleNumber, String entityName);

   int getCOMGroupOrder(String orderNumber, int releaseCycleNumber, String entityName);

   /**
    * The Modbus connection cycle time comes as a default, a minimum and a maximum, while the
    * Modbus entity cycle time has only a default.
    */
   int getMaxNumberOfModbusConnections(String orderNumber, int releaseCycleNumber);

   int getDefaultModbusEntityCycleTime(String orderNumber, int releaseCycleNumber);

   int getDefaultModbusConnectionCycleTime(String orderNumber, int releaseCycleNumber);

   int getMinimumModbusConnectionCycleTime(String orderNumber, int releaseCycleNumber);

   int getMaximumModbusConnectionCycleTime(String orderNumber, int releaseCycleNumber);

   /**
    * Unlike getDocumentConverterVersion, this lookup also takes a documentVersion; a converter
    * name and a converter version together are the key for getConverterPackage and
    * getDocumentSchema.
    */
   String getDocumentConverterName(String orderNumber, int releaseCycleNumber, String entityName, String documentName, String documentVersion);

   String getDocumentConverterVersion(String orderNumber, int releaseCycleNumber, String entityName, String documentName);

   /**
    * Takes an order number only and no release cycle number, so no release can be passed in for
    * the conversion.
    */
   String convertToOrderNumberR4(String orderNumber);

   int getMaxCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber);

   int getDefaultCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber);

   /**
    * ST and FS runtime cycle limits also take a task priority, so each priority level can have its
    * own default, minimum and maximum.
    */
   int getDefaultCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority);

   int getMinCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority);

   int getMaxCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority);

   int getDefaultCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority);

   int getMinCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority);

   int getMaxCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority);

   /**
    * Module bus cycle limits exist separately for ST and FS entities, each with a minimum, a
    * maximum and a default.
    */
   int getMinCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getDefaultCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getDefaultCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForModbusOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForModbusOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getDefaultCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   /**
    * Besides cycle times, Profibus and Profisafe entities also expose a minimum and a maximum
    * cycle multiplier.
    */
   int getMinCycleMultiplerForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleMultiplierForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getDefaultCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleMultiplerForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleMultiplierForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   int getDefaultEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   /**
    * Returns long, unlike the int Ethip cycle times around it, as does
    * getMinSupportedRPIForEthipOnDevice; casting either to int wraps for values above
    * Integer.MAX_VALUE.
    */
   long getMinTaskCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxNumInputAssembliesForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxNumOutputAssembliesForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinEthipCycleMultipler(String orderNumber, int releaseCycleNumber);

   int getMaxEthipCycleMultipler(String orderNumber, int releaseCycleNumber);

   int getMinEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber);

   int getDefaultEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber);

   int getNumChannelsforProfinetOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinProfinetCycleMultipler(String orderNumber, int releaseCycleNumber);

   int getMaxProfinetCycleMultipler(String orderNumber, int releaseCycleNumber);

   /**
    * The device manager entity has the same default, minimum and maximum cycle-time triple as the
    * other entities, plus the two support flags below.
    */
   int getDefaultCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber);

   boolean isBindToPoolSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber);

   boolean isFwUpdateSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber);

   int getMaxNumberOfTxPDOs(String orderNumber, int releaseCycleNumber);

   int getMaxNumberOfTxSPDOs(String orderNumber, int releaseCycleNumber);

   int getMaxNoOfRxPDOs(String orderNumber, int releaseCycleNumber);

   int getMaxNoOfRxSPDOs(String orderNumber, int releaseCycleNumber);

   int getMaxNoOfProducedShbs(String orderNumber, int releaseCycleNumber);

   int getMaxNoOfConsumedShbs(String orderNumber, int releaseCycleNumber);

   int getMaxNoOfFsReceivePackages(String orderNumber, int releaseCycleNumber);

   int getMaxNoOfStaticEventRoutes(String orderNumber, int releaseCycleNumber);

   String getProductClassNumber(String orderNumber, int releaseCycleNumber);

   String getFirmwareVersion(String orderNumber, int releaseCycleNumber);

   int getVendorId(String orderNumber, int releaseCycleNumber);

   /**
    * Compared with getFirmwareVersion, this string also carries the bug-fix number, which
    * getBugFixNumber returns as an int on its own.
    */
   String getFirmwareVersionIncludingBugfixNumber(String orderNumber, int releaseCycleNumber);

   int getBuildNumber(String orderNumber, int releaseCycleNumber);

   int getServiceVersionSnapshotNumber(String orderNumber, int releaseCycleNumber);

   int getBugFixNumber(String orderNumber, int releaseCycleNumber);

   String getIntegrationSlice(String orderNumber, int releaseCycleNumber);

   int getReleaseCycleNumber(String orderNumber, int releaseCycleNumber);

   /**
    * Release-cycle discovery takes only the order number; the values it returns are candidates for
    * the releaseCycleNumber parameter of the other queries.
    */
   List<Integer> getAvailableReleaseCycleNumbers(String orderNumber);

   String getVariant(String orderNumber, int releaseCycleNumber);

   int getLatestReleaseCycleNumber(String orderNumber);

   boolean isReleaseNumberSupported(String orderNumber, int releaseCycleNumber);

   String getOrderNumber(String productIdentifier);

   List<String> getAllOrderNumbers();

   String getProductType(String orderNumber);

   /**
    * Task limits are asked per capability, so the ST and FS runtime capabilities can report
    * different counts for each priority level.
    */
   int getMaxHighPriorityTasks(String orderNumber, int releaseCycleNumber, IDDFService.SupportedCapabilities capability);

   int getMaxMediumPriorityTasks(String orderNumber, int releaseCycleNumber, IDDFService.SupportedCapabilities capability);

   int getMaxLowPriorityTasks(String orderNumber, int releaseCycleNumber, IDDFService.SupportedCapabilities capability);

   /**
    * Maximum number of FS (resp. ST) tasks of a device, keyed by product class and release cycle.
    */
   int getMaxNumberOfFSTasks(String productClass, int releaseCycleNumber);

   int getMaxNumberOfSTTasks(String productClass, int releaseCycleNumber);

   String getProductClass(String orderNumber);

   String getOrderNumberFromProductType(String productType);

   /**
    * Called by getOrderNumbersFromProductFamily together with getOrderNumbersFromPerformanceClass;
    * both must return non-null lists for that method to work.
    */
   List<String> getOrderNumbersFromDeviceClass(String deviceClass);

   List<String> getOrderNumbersFromPerformanceClass(String performanceClass);

   /**
    * Order numbers of a product family, named by its device class (e.g. "PSSu") or its
    * performance class (e.g. "PSSu PLC"); each number once.
    */
   default List<String> getOrderNumbersFromProductFamily(String productFamily) {
      // Copies the device-class result into a new list so the additions below never change the
      // list that lookup returned; a null result from either lookup throws NullPointerException
      // here or in the loop.
      List<String> orderNumbers = new java.util.ArrayList<String>(getOrderNumbersFromDeviceClass(productFamily));
      // Performance-class matches are appended after the device-class ones, keeping each lookup's
      // order: device class [A, B] and performance class [B, C] give [A, B, C].
      for (String orderNumber : getOrderNumbersFromPerformanceClass(productFamily)) {
         // Linear contains check per candidate, so the cost grows with the product of both list
         // sizes; it also drops repeats within the performance-class list, since each added number
         // is found on later passes.
         if (!orderNumbers.contains(orderNumber)) {
            orderNumbers.add(orderNumber);
         }
      }
      return orderNumbers;
   }

   /**
    * Takes the product class as an int, whereas getDeviceClassFromProductClass and
    * getPerformanceClassFromProductClass take it as a String.
    */
   List<String> getOrderNumbersFromProductClass(int productClass);

   String getDeviceClassFromProductClass(String productClass);

   String getPerformanceClassFromProductClass(String productClass);

   /**
    * Boolean per OnlineAction key; get for an action absent from the map returns null, and
    * unboxing that null into a boolean throws NullPointerException.
    */
   Map<IDDFService.OnlineAction, Boolean> getOnlineActionCapabilitesForDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForStConnectionOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForStConnectionOnDevice(String orderNumber, int releaseCycleNumber);

   int getMinCycleTimeForFsConnectionOnDevice(String orderNumber, int releaseCycleNumber);

   int getMaxCycleTimeForFsConnectionOnDevice(String orderNumber, int releaseCycleNumber);

   /**
    * Multiplier limits for Tx PDOs and Tx SPDOs come in separate minimum and maximum pairs, like
    * the Profibus, Profisafe, Ethip and Profinet multipliers above.
    */
   int getMinTxPdoCycleMultiplier(String orderNumber, int releaseCycleNumber);

   int getMaxTxPdoCycleMultiplier(String orderNumber, int releaseCycleNumber);

   int getMinTxSpdoCycleMultiplier(String orderNumber, int releaseCycleNumber);

   int getMaxTxSpdoCycleMultiplier(String orderNumber, int releaseCycleNumber);

   long getMinSupportedRPIForEthipOnDevice(String orderNumber, int releaseCycleNumber);

   boolean isParameterPlacementSupported(String orderNumber, int releaseCycleNumber);

   /**
    * These classification checks take an order number only and no release cycle number.
    */
   boolean isPLCDevice(String orderNumber);

   boolean isPMIDevice(String orderNumber);

   boolean isUnknownDevice(String orderNumber);

   boolean isPC(String orderNumber);

   boolean isMulti(String orderNumber);

   boolean isIODevice(String orderNumber);

   boolean isIP67Device(String orderNumber);

   /**
    * Maps a capability to an entity name without any order number, so no device or release can be
    * passed in for the mapping.
    */
   String getEntityName(IDDFService.SupportedCapabilities capability);

   List<String> getAllConverterPackages();

   String getConverterPackage(String converterName, String converterVersion);

   String getDocumentSchema(String converterName, String converterVersion);

   /**
    * Overloaded: this form takes no release cycle number, while the next one checks a given
    * release.
    */
   boolean isProfisafeDevice(String orderNumber);

   boolean isProfisafeDevice(String orderNumber, int releaseCycleNumber);

   boolean isProfinetDevice(String orderNumber, int releaseCycleNumber);

   /**
    * Returns a boxed Integer rather than int, so a null result is allowed by the type and unboxing
    * it into an int throws NullPointerException; the variation point is named by a String here,
    * not by the enum.
    */
   Integer getVariationPointAsInteger(String orderNumber, int releaseCycleNumber, String entityName, String variationPointName, String attributeName);

   boolean isVarPSupportedByFSNetworkManager(String orderNumber, int releaseCycleNumber, IDDFService.VariationPoint variationPoint);

   boolean isVarPSupportedByEntity(String orderNumber, int releaseCycleNumber, IDDFService.VariationPoint variationPoint, String entityName);

   List<IDDFService.SupportedCapabilities> getCapabilityMutExList(String orderNumber, int releaseCycleNumber, IDDFService.SupportedCapabilities capability);

   boolean isProfibusDevice(String orderNumber, int releaseCycleNumber);

   boolean isEthernetIPSupported(String orderNumber, int releaseCycleNumber);

   boolean isEthernetIPDevice(String orderNumber, int releaseCycleNumber);

   boolean isBindToSDCardSupportedByProjectServerEntity(String orderNumber, int releaseCycleNumber);

   boolean isDownloadUploadProjectSourceSupportedByProjectServerEntity(String orderNumber, int releaseCycleNumber);

   boolean isApplicationParametersSupported(String orderNumber, int releaseCycleNumber);

   boolean isOPCUASupported(String orderNumber, int releaseCycleNumber);

   boolean isOPCUAConfigurableArrayAccessTypeSupported(String orderNumber, int releaseCycleNumber);

   boolean isOPCClassicSupported(String orderNumber, int releaseCycleNumber);

   /**
    * Returns a list because one device class can span several performance classes;
    * getProductTypeFromDeviceClassAndPerformanceClass then narrows by both classes.
    */
   List<String> getPerformanceClassFromDeviceClass(String deviceClass);

   List<String> getProductTypeFromDeviceClassAndPerformanceClass(String deviceClass, String performanceClass);

   String getPerformanceClassFromOrderNumber(String orderNumber);

   String getCompilerTarget(String orderNumber, int releaseCycleNumber);

   boolean isDownloadWithBackupCopySupported(String orderNumber, int releaseCycleNumber);

   boolean isPermanentSyslogSupported(String orderNumber, int releaseCycleNumber);

   /**
    * The only query here that chooses between FS and ST resources through a boolean parameter
    * instead of separate FS and ST methods.
    */
   boolean isPLCMemoryLoadSupported(String orderNumber, int releaseCycleNumber, boolean isFsResource);

   /**
    * Each constant carries its own text apart from its name: STREAL.name() is "STREAL" but
    * STREAL.getXmlName() is "FL874_IEC_61131_Datatype_ST_REAL", so code matching stored text has
    * to compare against getXmlName, not name() or toString().
    */
   public static enum VariationPoint {
      STREAL("FL874_IEC_61131_Datatype_ST_REAL"),
      FL1385TTL("FL1385_Routable_UDP_Multicast_telegrams"),
      FL860RAWTCP("FL860_Communication_Via_Raw_TCP"),
      FL1390FSCONFIGREC("FL1390_SafetyNETp_FS_Configurable_Reconnect_delay"),
      FL869ExternalSNpCommunication("FL869_ExternalSNpCommunication"),
      FL676NPOC("FL676_Non_persistent_online_change_in_ST_for_61131_POUs_excluding_function_calls"),
      FL677NPOC("FL677_Non_persistent_online_change_in_FS_for_61131_POUs_excluding_function_calls"),
      FL1414FCUPS("FL1414_FCU_Pulse_Stretch"),
      FL805APARAMS("FL805_Application_Parameters"),
      FL1403UDPBLOCKS("FL1403_UDP_Using_Blocks"),
      FL1439OPCUACAR("FL1439_Configurable_Array_Representation"),
      COMPILERTARGET("CompilerTarget"),
      FL1087LONG("FL1087_IEC_61131_Long_Datatypes"),
      FL1462RAWTCPSHORT("FL1462_Raw_TCP_configuration_parameter_accept_shorter_data_length"),
      PQC32776MEM("PQC32776_Show_memory_load_of_PLC_resources");

      /**
       * Set once by the constructor and final, so each constant's text is fixed.
       */
      private final String xmlName;

      private VariationPoint(String xmlName) {
         this.xmlName = xmlName;
      }

      public String getXmlName() {
         return this.xmlName;
      }
   }

   /**
    * The first four constants are charged by mapping and are not stackable, while
    * PROFINET_PROTOCOL and ETHERNET_ST_PROTOCOL are charged by configuration and are stackable.
    */
   public static enum SupportedExternalProtocols {
      MODBUS_PROTOCOL(true, false, false),
      PROFIBUS_PROTOCOL(true, false, false),
      PROFISAFE_PROTOCOL(true, false, false),
      DEVICENET_PROTOCOL(true, false, false),
      PROFINET_PROTOCOL(false, true, true),
      ETHERNET_ST_PROTOCOL(false, true, true);

      /**
       * Private and assigned only by the constructor, so each constant's flags stay as declared.
       */
      private boolean isChargedByMappingOfConfiguration;
      private boolean isChargedByConfiguration;
      private boolean isStackable;

      private SupportedExternalProtocols(boolean isChargedByMappingOfConfiguration, boolean isChargedByConfiguration, boolean isStackable) {
         // Rejects both charge flags set to true; enum constants are built during class
         // initialization, so such a constant would make the first use of the enum fail with
         // ExceptionInInitializerError. Both flags false is accepted.
         if(isChargedByMappingOfConfiguration && isChargedByConfiguration) {
            throw new RuntimeException("These are mutually exclusive, either you charge for configuration or charge for mapping!");
         } else {
            this.isChargedByMappingOfConfiguration = isChargedByMappingOfConfiguration;
            this.isChargedByConfiguration = isChargedByConfiguration;
            this.isStackable = isStackable;
         }
      }

      public boolean isChargedByMappingOfConfiguration() {
         return this.isChargedByMappingOfConfiguration;
      }

      public boolean isChargedByConfiguration() {
         return this.isChargedByConfiguration;
      }

      public boolean isStackable() {
         return this.isStackable;
      }
   }

   /**
    * Keys for the capability checks, the per-priority task limits, getEntityName and
    * getCapabilityMutExList; none of the 14 constants carries data.
    */
   public static enum SupportedCapabilities {
      ST_RUNTIME_CAPABILITY,
      FS_RUNTIME_CAPABILITY,
      MODULEBUS_CAPABILITY,
      SIMULATED_MODULEBUS_CAPABILITY,
      MODBUS_CAPABILITY,
      PROFINET_CAPABILITY,
      DEVICENET_CAPABILITY,
      VISU_CAPABILITY,
      PROFIBUS_CAPABILITY,
      PROFISAFE_CAPABILITY,
      OPCSERVER_CAPABILITY,
      DIAGNOSTICSERVER_CAPABILITY,
      ETHERNETIP_CAPABILITY,
      OPCUASERVER_CAPABILITY;
   }

   /**
    * Keys of the map returned by getOnlineActionCapabilitesForDevice: four actions work on the
    * whole device and eight on a resource, with four ST and four FS variants.
    */
   public static enum OnlineAction {
      DEVICE_ORIGINAL_RESET,
      DEVICE_WARM_RESET,
      DEVICE_COLD_RESET,
      DEVICE_BOOT_RESET,
      RESOURCE_HOT_START_ST,
      RESOURCE_HOT_START_FS,
      RESOURCE_COLD_RESTART_FS,
      RESOURCE_WARM_RESTART_FS,
      RESOURCE_COLD_RESTART_ST,
      RESOURCE_WARM_RESTART_ST,
      RESOURCE_STOP_FS,
      RESOURCE_STOP_ST;
   }
}
