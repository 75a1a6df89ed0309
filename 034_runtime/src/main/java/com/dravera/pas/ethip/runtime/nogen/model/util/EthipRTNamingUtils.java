/*
 * Builds the lower-case resource names that link an EtherNet/IP configuration to the runtime:
 * document names, I/O point addresses, and data flow production and consumption names, plus
 * mixed-case display names. Document and entity names use the active project's name. Address and
 * data flow names use the name of the project that owns the given model object, so the two kinds
 * can differ when those projects differ. I/O addresses are built by walking up from an I/O point
 * to its module and assembly. They combine list positions with a data type letter taken from the
 * static module configuration.
 */
package com.dravera.pas.ethip.runtime.nogen.model.util;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.apache.log4j.Logger;

public class EthipRTNamingUtils
{
  public static final int defaultInstanceNbr = 1;
  public static final String pssDeviceModel = "PSS 4000";
  
  /**
   * Substituted by getActiveProjectName when reading the active project throws.
   */
  public static String noActiveProjectName = "noactiveproject";
  
  private EthipRTNamingUtils()
  {
  
  }
  
  public static Logger getLogger()
  {
    return PlatformCorePlugin.getLogger(EthipRTNamingUtils.class);
  }
  
  /**
   * Resolves the project that owns the object rather than the active one; the name is not
   * lowercased here, because callers lowercase the whole formatted string.
   */
  public static String getProjectName(PObject object)
  {
    String projectName = PlatformLogicPlugin.getProjectManager()
        .getPasProject(object).getModel().getName();
    return projectName;
  }
  
  /**
   * Only an exception triggers the fallback name; an empty or null name is returned unchanged.
   */
  private static String getActiveProjectName()
  {
    String activeProjectName = noActiveProjectName;
    try
    {
      activeProjectName = PlatformLogicPlugin.getProjectManager()
          .getActiveProject().getName();
      
      if ("".equals(activeProjectName) || activeProjectName == null)
      {
        return activeProjectName;
      }
    }
    catch (Exception e)
    {
      ExceptionLogger.handledException("", e);
      activeProjectName = noActiveProjectName;
    }
    return activeProjectName;
  }
  
  /**
   * Example: active project "Plant", device "PSSu1" and instance "MyEthip" give
   * "prj::plant.entity:pssu1.myethip". The whole result is lowercased, so names that differ only
   * in case map to the same id.
   */
  public static String getEthipLogicalId(ISystemEntity entity)
  {
    final String activeProjectName = getActiveProjectName();
    final String deviceName = entity.getParentDevice().getDeviceName();
    final String instanceName = entity.getInstanceName();
    final String ethipLogicalId = String.format("prj::%s.entity:%s.%s",
        activeProjectName, deviceName, instanceName).toLowerCase();
    getLogger().trace(ethipLogicalId);
    return ethipLogicalId;
  }
  
  /**
   * Depends only on the active project and the parent device name; the entity's instance name is
   * not used, so all entities of one device share this document name.
   */
  public static String getDeviceApplicationDocName(ISystemEntity entity)
  {
    final String doc_name = String
        .format("prj::%s.config_doc_rts:%s.myethip.deviceapplication",
            getActiveProjectName(), entity.getParentDevice().getDeviceName())
        .toLowerCase();
    getLogger().trace(doc_name);
    return doc_name;
  }
  
  /**
   * Takes the same inputs as getDeviceApplicationDocName but ends in myethip.config. getDocRefName
   * builds the identical string, so a change to one pattern must be mirrored in the other.
   */
  public static String getEthipConfigDocumentName(ISystemEntity entity)
  {
    final String doc_name = String.format("prj::%s.config_doc_rts:%s.myethip.config",
        getActiveProjectName(), entity.getParentDevice().getDeviceName())
        .toLowerCase();
    getLogger().trace(doc_name);
    return doc_name;
  }
  
  /**
   * Follows the getEthipLogicalId pattern but under config_doc_rts instead of entity, giving one
   * document name per entity instance.
   */
  public static String getGenericDocName(IEntity sspSystemEntity)
  {
    final String activeProjectName = getActiveProjectName();
    final String deviceName = sspSystemEntity.getParentDevice().getDeviceName();
    final String instanceName = sspSystemEntity.getInstanceName();
    final String doc_name = String.format("prj::%s.config_doc_rts:%s.%s",
        activeProjectName, deviceName, instanceName).toLowerCase();
    getLogger().trace(doc_name);
    return doc_name;
  }
  
  /**
   * Returns exactly what getEthipConfigDocumentName returns for the same device, but accepts any
   * IEntity.
   */
  public static String getDocRefName(IEntity sspSystemEntity)
  {
    final String activeProjectName = getActiveProjectName();
    final String deviceName = sspSystemEntity.getParentDevice().getDeviceName();
    // reference to ethip config doc
    final String doc_rn = String.format(
        "prj::%s.config_doc_rts:%s.myethip.config", activeProjectName,
        deviceName).toLowerCase();
    getLogger().trace(doc_rn);
    return doc_rn;
  }
  
  ///////////////////////////////////////////////////////////////////////
  // targets for data flow mapping
  ///////////////////////////////////////////////////////////////////////
  
  public static String getRIOElementNameArrayConsumptionOutput(
      EthipIOPoint ethipIOPoint)
  {
    // Array form: the point's parent is the array point, whose parent is the module, whose parent
    // is the output assembly. A tree of any other shape fails on these casts with
    // ClassCastException.
    final EthipModule ethipModule = (EthipModule)ethipIOPoint.getParent()
        .getParent();
    final StOutputAssembly stOutputAssembly = (StOutputAssembly)ethipModule
        .getParent();
    final String deviceName = EthipModelUtils.getDeviceName(ethipIOPoint);
    final String projectName = getProjectName(ethipIOPoint);
    // Looks up the module's datatype by module name; getDataTypeLetter throws for any datatype it
    // does not map.
    final String datatype = StaticEthipConfigProvider.getInstance()
        .getConfig(ethipModule.getModuleName()).getDatatype();
    final EthipIOPoint ethipArrayIO = (EthipIOPoint)ethipIOPoint.getParent();
    // Position inside the array point's list; indexOf returns -1 if the point is not in that list,
    // and that number then appears in the name.
    final int ioPointNbr = ethipArrayIO.getIoPoints().indexOf(ethipIOPoint);
    final int moduleNbr = stOutputAssembly.getOutputModuleList()
        .indexOf(ethipModule);
    final int instanceNbr = stOutputAssembly.getInstanceNbr();
    // Example: project "Plant", device "PSSu1", instance 2, a module at index 0 named "DO16", a
    // BYTE_INTERFACE datatype and point index 3 give
    // "prj::plant.address:pssu1.myethip.aobj2.module:0:do16.output:b:3".
    final String rioElementName = String.format(
        "prj::%s.address:%s.myethip.aobj%s.module:%s:%s.output:%s:%s",
        projectName, deviceName, instanceNbr, moduleNbr,
        ethipModule.getModuleName(), getDataTypeLetter(datatype), ioPointNbr)
        .toLowerCase();
    return rioElementName;
  }
  
  public static String getRIOElementNameConsumptionOutput(
      EthipIOPoint ethipIOPoint)
  {
    // TODO COULDDO ResourceBundle for all resource names
    final EthipModule ethipModule = (EthipModule)(ethipIOPoint.getParent());
    // A simple point's direct parent is the module, so the assembly sits one level closer than in
    // the array form.
    final StOutputAssembly stOutputAssembly = (StOutputAssembly)ethipModule
        .getParent();
    final String deviceName = EthipModelUtils.getDeviceName(ethipIOPoint);
    final String projectName = getProjectName(ethipIOPoint);
    final String datatype = StaticEthipConfigProvider.getInstance()
        .getConfig(ethipModule.getModuleName()).getDatatype();

    // a simple I/O point always uses index 0
    final int ioPointNbr = 0;
    final int moduleNbr = stOutputAssembly.getOutputModuleList()
        .indexOf(ethipModule);
    final int instanceNbr = stOutputAssembly.getInstanceNbr();
    final String rioElementName = String.format(
        "prj::%s.address:%s.myethip.aobj%s.module:%s:%s.output:%s:%s",
        projectName, deviceName, instanceNbr, moduleNbr,
        ethipModule.getModuleName(), getDataTypeLetter(datatype), ioPointNbr)
        .toLowerCase();
    return rioElementName;
  }
  
  public static String getRIOElementNameArrayProductionInput(
      EthipIOPoint ethipIOPoint)
  {
    // Mirrors the array output form but walks up to a StInputAssembly, uses its input module list
    // and ends in input instead of output.
    final EthipModule ethipModule = (EthipModule)ethipIOPoint.getParent()
        .getParent();
    final StInputAssembly stInputAssembly = (StInputAssembly)ethipModule
        .getParent();
    final String deviceName = EthipModelUtils.getDeviceName(ethipIOPoint);
    final String projectName = getProjectName(ethipIOPoint);
    
    final String datatype = StaticEthipConfigProvider.getInstance()
        .getConfig(ethipModule.getModuleName()).getDatatype();
    final EthipIOPoint ethipArrayIO = (EthipIOPoint)ethipIOPoint.getParent();
    
    final int ioPointNbr = ethipArrayIO.getIoPoints().indexOf(ethipIOPoint);
    final int moduleNbr = stInputAssembly.getInputModuleList().indexOf(
        ethipModule);
    final int instanceNbr = stInputAssembly.getInstanceNbr();
    
    final String rioElementName = String.format(
        "prj::%s.address:%s.myethip.aobj%s.module:%s:%s.input:%s:%s",
        projectName, deviceName, instanceNbr, moduleNbr,
        ethipModule.getModuleName(), getDataTypeLetter(datatype), ioPointNbr)
        .toLowerCase();
    return rioElementName;
  }
  
  public static String getRIOElementNameProductionInput(
      EthipIOPoint ethipIOPoint)
  {
    // TODO COULDDO ResourceBundle for all resource names
    final EthipModule ethipModule = (EthipModule)(ethipIOPoint.getParent());
    // Works like getRIOElementNameConsumptionOutput, but for input assemblies and their input
    // module list.
    final StInputAssembly stInputAssembly = (StInputAssembly)ethipModule
        .getParent();
    final String deviceName = EthipModelUtils.getDeviceName(ethipIOPoint);
    final String projectName = getProjectName(ethipIOPoint);
    final String datatype = StaticEthipConfigProvider.getInstance()
        .getConfig(ethipModule.getModuleName()).getDatatype();

    // a simple I/O point always uses index 0
    final int ioPointNbr = 0;
    final int moduleNbr = stInputAssembly.getInputModuleList().indexOf(
        ethipModule);
    final int instanceNbr = stInputAssembly.getInstanceNbr();
    final String rioElementName = String.format(
        "prj::%s.address:%s.myethip.aobj%s.module:%s:%s.input:%s:%s",
        projectName, deviceName, instanceNbr, moduleNbr,
        ethipModule.getModuleName(), getDataTypeLetter(datatype), ioPointNbr)
        .toLowerCase();
    return rioElementName;
  }
  
  public static String getValidBitName(StInputAssembly stInputAssembly)
  {
    final String deviceName = EthipModelUtils.getDeviceName(stInputAssembly)
        .toLowerCase();
    final String projectName = getProjectName(stInputAssembly).toLowerCase();
    final int instanceNbr = stInputAssembly.getInstanceNbr();
    // target name
    final String targetName = String.format(
        "prj::%s.address:%s.myethip.aobj%s.input.valid:x:0", projectName,
        deviceName, instanceNbr).toLowerCase();
    return targetName;
  }
  
  ///////////////////////////////////////////////////////////////////////
  // source for data flow mapping
  ///////////////////////////////////////////////////////////////////////
  public static String getDataFlowMappingExternalProductionName(
      StInputAssembly stInputAssembly)
  {
    final String deviceName = EthipModelUtils.getDeviceName(stInputAssembly);
    
    final String projectName = getProjectName(stInputAssembly);
    final int instanceNbr = stInputAssembly.getInstanceNbr();
    // Example: project "Plant", device "PSSu1" and instance 2 give
    // "prj::plant.entity:pssu1.myethip.production:aobj2".
    final String productionName = String.format(
        "prj::%s.entity:%s.myethip.production:aobj%s", projectName, deviceName,
        instanceNbr).toLowerCase();
    return productionName;
  }
  
  public static String getDataFlowMappingInternalProductionName(
      StInputAssembly stInputAssembly)
  {
    // Depends only on the instance number and gives the same string as
    // getDataFlowMappingInternalConsumptionName for that number.
    final int instanceNbr = stInputAssembly.getInstanceNbr();
    // only relative names
    final String productionName = String.format(
        "ssp.platform.sw_domain::rio.ethernetip.aobj%s", instanceNbr)
        .toLowerCase();
    return productionName;
  }
  
  public static String getDataFlowMappingExternalConsumptionName(
      StOutputAssembly stOutputAssembly)
  {
    final String deviceName = EthipModelUtils.getDeviceName(stOutputAssembly);
    
    final String projectName = getProjectName(stOutputAssembly);
    final int instanceNbr = stOutputAssembly.getInstanceNbr();
    // Has the same shape as the external production name, with consumption in place of production.
    final String consumptionName = String.format(
        "prj::%s.entity:%s.myethip.consumption:aobj%s", projectName,
        deviceName, instanceNbr).toLowerCase();
    return consumptionName;
  }
  
  public static String getDataFlowMappingInternalConsumptionName(
      StOutputAssembly stOutputAssembly)
  {
    // Identical to the internal production name for the same instance number, because direction is
    // not part of the relative name.
    final int instanceNbr = stOutputAssembly.getInstanceNbr();
    // only relative names
    final String consumptionName = String.format(
        "ssp.platform.sw_domain::rio.ethernetip.aobj%s", instanceNbr)
        .toLowerCase();
    return consumptionName;
  }
  
  ///////////////////////////////////////////////////////////////////////
  // Utils
  ///////////////////////////////////////////////////////////////////////
  public static String getDataTypeLetter(String datatype)
  {
    // The comparison ignores case. A null datatype throws NullPointerException here, and any
    // unmatched value throws RuntimeException, so every module datatype passed in must be one of
    // these five.
    if (datatype.equalsIgnoreCase(DatatypeUtilities.BYTE_INTERFACE))
    {
      return "b";
    }
    else if (datatype.equalsIgnoreCase(DatatypeUtilities.WORD_INTERFACE))
    {
      return "w";
    }
    else if (datatype.equalsIgnoreCase(DatatypeUtilities.DWORD_INTERFACE))
    {
      return "d";
    }
    else if (datatype.equalsIgnoreCase(DatatypeUtilities.BOOL_INTERFACE))
    {
      return "x";
    }
    else if (datatype.equalsIgnoreCase(DatatypeUtilities.LWORD_INTERFACE))
    {
      return "l";
    }
    else
    {
      throw new RuntimeException("EthipUtils: invalid datatype letter: "
          + datatype);
    }
  }
  
  ///////////////////////////////////////////////////////////////////////
  // display name for data flow mapping
  ///////////////////////////////////////////////////////////////////////
  
  public static String getProductionListOfElementId(
      StInputAssembly stInputAssembly)
  {
    final String deviceName = EthipModelUtils.getDeviceName(stInputAssembly);
    // Display names are not lowercased, so the device name keeps its case; for example, device
    // "PSSu1" and instance 2 give "PSSu1_myEthip_prod_2".
    final String displayName = String.format("%s_myEthip_prod_%s", deviceName,
        stInputAssembly.getInstanceNbr());
    return displayName;
  }
  
  public static String getConsumptionListOfElementId(
      StOutputAssembly stOutputAssembly)
  {
    final String deviceName = EthipModelUtils.getDeviceName(stOutputAssembly);
    // Counterpart for output assemblies; the same inputs give "PSSu1_myEthip_cons_2".
    final String displayName = String.format("%s_myEthip_cons_%s", deviceName,
        stOutputAssembly.getInstanceNbr());
    return displayName;
  }
}
