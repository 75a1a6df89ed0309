/*
 * Converts between list-form instance paths (NETWORK, device, resource, an optional task, then the
 * variable's own elements) and fully qualified variable-name strings of the form
 * prj::<project>.exec:<resource>.var_global:<path> or .task:<path>. It also derives gateway entity
 * ids from a device and a resource. The forward direction drops the first three list elements and
 * converts the array notation of the rest with ArrayNameToSSPIDTranslator. The reverse direction
 * finds the resource, task and variable segments by searching for marker substrings, then converts
 * the array notation back. Overloads without a project name use the active project from the
 * platform project manager, and the class keeps no state beyond one constant.
 */
package com.dravera.pas.hal.debug.core.gns;

import com.dravera.pas.hal.builder.runtimemodel.logic.ArrayNameToSSPIDTranslator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.debug.core.InstancePathUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

public class GlobalNameService
{
  /**
   * Marker element of an instance path: the element right after it is the device, and
   * getInstancePath always puts it first.
   */
  final public static String NETWORK_ASPECT_ID = "NETWORK";

  
  
  /**
   * Returns the element that follows the first NETWORK entry, or null when no entry equals
   * NETWORK; for example, [NETWORK, dev1, StResource, ...] gives "dev1".
   */
  public static String getDeviceId(List<String> instancePath)
  {
    String elem = "";
    for (int i = 0; i < instancePath.size(); i++)
    {
      elem = instancePath.get(i);
      if (elem.equals(NETWORK_ASPECT_ID))
        return instancePath.get(i+1);
    }
    return null;
  }

  public static String getFullyQualifiedVariableName(List<String> instancePath)
  {
    // Uses the active project's name, which getActiveProjectName returns as null when no project
    // is active.
    return getFullyQualifiedVariableName(getActiveProjectName(), instancePath);
  }

  /**
   * Index 2 is taken as the resource, and everything from index 3 onward becomes the variable
   * path. Example: for project P and [NETWORK, dev1, StResource, T, RTP_PROG, V], the second
   * trimmed element starts with "RTP", so the result is "prj::P.exec:StResource.task:" followed by
   * the converted string for [T, RTP_PROG, V].
   */
  public static String getFullyQualifiedVariableName(String projectName, List<String> instancePath)
  {
    List<String> trimmedInstancePath = new ArrayList<String>();
    
    // Skips NETWORK, device and resource; a path of three or fewer elements leaves this list
    // empty.
    for (int i = 3; i < instancePath.size(); i++)
    {
      trimmedInstancePath.add(instancePath.get(i));
    }
    
    String iec1131InstancePathString = InstancePathUtilities.getInstancePathString(trimmedInstancePath);    
    String resource = instancePath.get(2);    
    String rtsInstancePathString = convert1131InstancePathToRTSInstancePath(iec1131InstancePathString);
    
    /* Global Services Paths
    ------------------------
     EXEC.VAR_GLOBAL-Paths:
     ----------------------
    prj::0.exec:ProjectResource.var_global:ARRAYACCESS_0[0]
    prj::0.exec:ProjectResource.var_global:NESTEDSTRUCT_0.b
    prj::0.exec:ProjectResource.var_global:NESTEDSTRUCT_0.a[1]
    prj::0.exec:ProjectResource.var_global:NESTEDSTRUCT_0.STRUCT_TYPE.c
    prj::0.exec:ProjectResource.var_global:@Z4G_64
    prj::0.exec:ProjectResource.var_global:@p_simpleSubStruct.STRUCT_TYPE.sp2
    prj::0.exec:ProjectResource.var_global:@T6s16[s16]

     EXEC.TASK-Paths:
     ----------------
    prj::0.exec:ProjectResource.task:RTP_PROGRAM_0.RTP_VAR2
    prj::0.exec:ProjectResource.task:RTP_PROGRAM_0.STD_PROGRAM_0.iec::s16_variable_0
    prj::0.exec:ProjectResource.task:RTP_PROGRAM_0.STD_PROGRAM_0.bool_const_value[0]

    */
    
    if(trimmedInstancePath.size() > 1 && trimmedInstancePath.get(1).startsWith("RTP"))
    {
      return "prj::" + projectName + "."+"exec" + ":" + resource + "."+"task" + ":" + rtsInstancePathString; 
    }

    // Every path whose second trimmed element does not start with "RTP" is placed under the
    // global-variable segment, including paths with fewer than two trimmed elements.
    return "prj::" + projectName + "."+"exec" + ":" + resource + "."+"var_global" + ":" + rtsInstancePathString;
  }

  private static String convert1131InstancePathToRTSInstancePath(String iec1131InstancePathString)
  {
    return ArrayNameToSSPIDTranslator.convertPASToSSPIDArrayName(iec1131InstancePathString);
  }

 /**
  * Reverse of getFullyQualifiedVariableName. It builds [NETWORK, deviceName, resource, task if
  * present, variable elements], where the device comes from the argument rather than from the
  * string. Example: "prj::P.exec:StResource.task:T.RTP_PROG.V" with "dev1" gives NETWORK, dev1,
  * StResource and T, followed by the elements InstancePathUtilities derives from "RTP_PROG.V".
  */
 public static List<String> getInstancePath(String fullyQualifiedVariableName, String deviceName)
  {
    List<String> instancePath = new ArrayList<String>();

    instancePath.add(NETWORK_ASPECT_ID);
    instancePath.add(deviceName);
    instancePath.add(getResourceName(fullyQualifiedVariableName));
    
    if(!getTaskName(fullyQualifiedVariableName).isEmpty())
    {
      instancePath.add(getTaskName(fullyQualifiedVariableName));
    }
    
    instancePath.addAll(InstancePathUtilities.getInstancePathArray(get1131InstancePath(fullyQualifiedVariableName)));
    
    return instancePath;
  }
  
  /**
   * For a global variable, the path starts right after ".var_global:". For a task variable, it
   * starts after ".task:" and then after the next dot, so the task name is dropped; for example,
   * "...task:T.RTP_PROG.V" gives "RTP_PROG.V".
   */
  private static String get1131InstancePath(String fullyQualifiedVariableName)
  {
    int beginIndex = 0;

    if (fullyQualifiedVariableName.contains(".var_global:"))
    {
      beginIndex = fullyQualifiedVariableName.indexOf(".var_global:")+".var_global:".length();
    }
    else
    {
      beginIndex = fullyQualifiedVariableName.indexOf(".task:")+".task:".length();
      beginIndex = fullyQualifiedVariableName.indexOf(".", beginIndex)+1;
    }
    
    String path = fullyQualifiedVariableName.substring(beginIndex);
    
    return ArrayNameToSSPIDTranslator.convertSSPIDToPASArrayName(path);
  }

  /**
   * Returns the text between ".exec:" and the next dot, for example "StResource", or an empty
   * string when no exec segment is present.
   */
  private static String getResourceName(String fullyQualifiedVariableName)
  {
    if (fullyQualifiedVariableName.toLowerCase().contains(".exec:"))
    {
      int beginIndex = fullyQualifiedVariableName.indexOf(".exec:")+".exec:".length();
      int endIndex = fullyQualifiedVariableName.indexOf(".", beginIndex);
      
      return fullyQualifiedVariableName.substring(beginIndex, endIndex);
    }
    
    return "";
  }
  
  /**
   * Returns the segment between ".task:" and the next dot; the empty result for global variables
   * is what makes getInstancePath leave out the task element.
   */
  private static String getTaskName(String fullyQualifiedVariableName)
  {
    if (fullyQualifiedVariableName.contains(".task:"))
    {
      int beginIndex = fullyQualifiedVariableName.indexOf(".task:")+".task:".length();
      int endIndex = fullyQualifiedVariableName.indexOf(".", beginIndex);
      
      return fullyQualifiedVariableName.substring(beginIndex, endIndex);
    }
    
    return "";
  }
  
  public static String getGatewayId(String fullyQualifiedVariableName, String deviceName)
  {
    return getGatewayId(getActiveProjectName(), getInstancePath(fullyQualifiedVariableName, deviceName));
  }
  
  public static String getGatewayId(String projectName, String fullyQualifiedVariableName, String deviceName)
  {
    return getGatewayId(projectName, getInstancePath(fullyQualifiedVariableName, deviceName));
  }
  
  /**
   * The device is read from index 1 and the resource from index 2, so the path must start with
   * NETWORK, device and resource.
   */
  public static String getGatewayId(String projectName, List<String> instancePath)
  {
    String device = instancePath.get(1);
    String resource = instancePath.get(2);
    
    return getGatewayIdFromResource(projectName, device, resource);
  }
  
  /**
   * Builds "prj::<active project>.entity:<device>.myDsrv"; getDeviceNameFromGatewayId can read the
   * device back out of ids of this shape.
   */
  public static String getDiagnosticGatewayId(String deviceName)
  {
    return "prj::" + getActiveProjectName() + "."+"entity" + ":" + deviceName+ "."+"myDsrv" ; 
  }

  
  /**
   * Picks the gateway by a case-insensitive substring of the resource name, testing "stresource"
   * before "fsresource". When neither matches, it returns the fixed text in deviceType instead of
   * an id.
   */
  public static String getGatewayIdFromResource(String projectName, String device, String resource)
  {
    String deviceType = "UNKOWN GATEWAY, THE RESOURCE NAME DIDNT MATCH";
    
    // the gateway entity depends on whether the resource is a standard or a failsafe resource
    if (resource.toLowerCase().contains("stresource"))
      return XmlDocUtils.getStGatewayEntityName(projectName, device);
    
    if (resource.toLowerCase().contains("fsresource"))
      return XmlDocUtils.getFsGatewayEntityName(projectName, device);

    return deviceType;   
  }
  
  public static String getGatewayIdFromResource(String device, String resource)
  {
    return getGatewayIdFromResource(getActiveProjectName(), device, resource);
  }
  
  /**
   * Returns null when the project manager is unavailable or no project is active.
   */
  private static String getActiveProjectName()
  {
    IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
    if (pManager != null)
    {
      // getActiveProject throws when no project is active: ask getActivePasProject first
      Project project = pManager.getActivePasProject() != null ? pManager.getActiveProject() : null;
      if (project != null)
      {
        return project.getName();
      }
    }
  
    return null;
  }

  /**
   * Takes the text after ".entity:" up to the next dot; for example, "prj::P.entity:dev1.myDsrv"
   * gives "dev1".
   */
  public static String getDeviceNameFromGatewayId(String gatewayEntityId)
  {
    String entity = ".entity:";
    
    String deviceName = gatewayEntityId.substring(gatewayEntityId.toLowerCase().indexOf(entity)+entity.length());
    deviceName = deviceName.substring(0, deviceName.indexOf("."));
    
    return deviceName;
  }
}
