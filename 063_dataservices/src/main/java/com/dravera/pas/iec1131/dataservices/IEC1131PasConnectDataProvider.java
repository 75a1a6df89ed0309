/*
 * Collects, for each SSP device of a project, the IEC 1131 variables that can be mapped, each
 * wrapped in an IEC1131PasConnectVariable. The public getMappableVariables gets the devices from
 * the SSP device service and calls the private overload once per device name. That overload walks
 * the device's resources, their tasks and the IEC1131 leaf links deployed to each task. For each
 * link it builds the instance tree of the named program and lets a PasConnectVarCollector gather
 * the variable nodes. The remaining methods answer instance tree queries for IEC1131 nodes and the
 * IEC1131 domain folder.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.iec1131.dataservices.internal.IEC1131PasConnectVariable;
import com.dravera.pas.iec1131.dataservices.internal.PasConnectVarCollector;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IEC1131PasConnectDataProvider implements IPASconnectDataProvider{

  /**
   * Returns an empty list when the IEC 1131 data service is not registered or no deployment target
   * has the given name. Otherwise it returns a new list in resource, task, link order, so a
   * program deployed in two tasks yields two entries for each of its variables, each with its own
   * cycle time.
   */
  private List<IPASconnectVar> getMappableVariables(IPasProject project_p, String deviceName_p) {
    
    List<IPASconnectVar> pasConnectVars = new ArrayList<IPASconnectVar>();
    
    IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
    if(service == null) {
      return Collections.emptyList();
    }
    
    AbstractDeploymentTarget device = DeploymentUtilities.findDeploymentTarget(project_p, deviceName_p);
    if (device == null) {
      return Collections.emptyList();
    }
    
    for(PLCResource resource : device.getResources()) {
      for(Task task : resource.getTasks()) {
        Collection<Link> deplProgLinks = DeploymentUtilities.getDeployedLeafLinks(task,Link.Domain.IEC1131);
        for(Link deplProgLink:deplProgLinks) {
          // The link's type is used as the POU name for the instance tree lookup.
          String progName = deplProgLink.getType();
          IPlatformInstanceTreeNode itProg = service.getInstanceTreeForPou(progName, project_p, false);
          // A new collector per link keeps each program's variables apart from those gathered for
          // earlier links.
          PasConnectVarCollector varCollector = new PasConnectVarCollector(project_p);
          itProg.apply(varCollector);
          
          Collection<IEC1131InstanceTreeNode> itVars = varCollector.getVars();
          for(IEC1131InstanceTreeNode itVar : itVars) {
            // Each variable carries the cycle time of the task it was found under.
            IEC1131PasConnectVariable pasConnectVar = new IEC1131PasConnectVariable(itVar,project_p,task.getCycleTime());
            pasConnectVars.add(pasConnectVar);
          }
        }
      }
    }
   return pasConnectVars;
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider#getMappableVariables(com.dravera.pas.platform.logic.resources.IPasProject)
   */
  @Override
  public Map<String, List<IPASconnectVar>> getMappableVariables(IPasProject pasProject) {
    // Keyed by device name, so if two devices share a name, the later device's list replaces the
    // earlier one.
    Map<String, List<IPASconnectVar>> vars = new HashMap<String, List<IPASconnectVar>>();
    List<ISSPDevice> sspDevices = PASServicePlugin.getPASService(ISSPDeviceService.class).getAllSSPDevices(pasProject);
    for(ISSPDevice device : sspDevices) {
      List<IPASconnectVar> mappableOnDevice = getMappableVariables(pasProject,device.getName());
      vars.put(device.getName(),mappableOnDevice);
    }
    return vars;
  }

  /**
   * Only IEC1131InstanceTreeNode instances are accepted; findNodeParent then simply returns the
   * node's own parent.
   */
  public boolean canFindParentInstanceTreeNode(IPlatformInstanceTreeNode node) {
    return node instanceof IEC1131InstanceTreeNode;
  }

  public IPlatformInstanceTreeNode findNodeParent(IPlatformInstanceTreeNode node) {
    return node.getParent();
  }

  /**
   * True only for the IEC1131 domain, the one for which createDomainFolderNode builds a POUs
   * folder node.
   */
  public boolean canCreateDomainFolderInstanceTreeNode(Link.Domain domain) {
    if(domain==Link.Domain.IEC1131) {
      return true;
    }
    return false;
  }

  public IPlatformInstanceTreeNode createDomainFolderNode() {
    return DeviceIndependentInstaceTreeUtils.createPOUsFolderNode();
  }
}
