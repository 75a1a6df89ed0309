package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides PMulti related methods for Deployments
 * 
 *
 */
public class DeploymentUtils {

  /**
   * A TBlockInstance is deployed, if it is found within a deployed task as part of a resolved link.
   * 
   * @param block
   * @return true, if the block instance is deployed, false otherwise.
   */
  public static boolean isDeployed(TBlockInstance block) {

    IPasProject pasProject = block.getProject();
    return DeploymentUtilities.isDeployed(pasProject, block.getLink());
  }

  /**
   * True if any instance of the page is deployed. A page with a compound block type checks each
   * component block's instances and stops at the first deployed one. Any other page checks only
   * its root instance.
   */
  public static boolean areAnyInstancesDeployed(Page pPage) {
    boolean isDeployed = false;

    if (pPage.getCbType() != null) {
      outer1: for (CompoundBlock cb : pPage.getCbType().getComponentBlocks()) {
        for (TBlockInstance tb : cb.getBlockInstances()) {
          isDeployed = isDeployed(tb);
          if (isDeployed) {
            break outer1;
          }
        }
      }
    } else {
      // A root instance must exist here, because isDeployed calls getProject on it.
      TBlockInstance tb = MultiInstanceController.getInstance(pPage.getProject())
          .findRootInstance(pPage);
      isDeployed = isDeployed(tb);
    }

    return isDeployed;
  }

  /**
   * A TBlockInstance is disabled in a deployed task, if it is found within it as disabled.
   * 
   * @param block
   * @return true, if the block instance is disabled, false otherwise.
   */
  public static boolean isDisabled(TBlockInstance block) {

    IPasProject pasProject = block.getProject();
    return isDisabled(pasProject, block.getLink());
  }

  /**
   * This returns true when any PMulti link is deployed within the given project.
   * 
   * @param project
   * @return true if any PMulti link is deployed
   */
  public static boolean isMultiDeployed(IPasProject project) {
    for (Task t : DeploymentController.getInstance(project).getAllTasks()) {
      for (DeployedNode n : t.getDeployedNodes()) {
        // Returns on the first node in the MULTI domain. Tasks with no deployed nodes add nothing.
        if (n.getLink().getDomain() == Link.Domain.MULTI) {
          return true;
        }
      }
    }
    return false;
  }

  public static List<Link> getMultiDeployedLeafLinks(IPasProject project) {
    List<Link> links = new ArrayList<Link>();
    for (Task task : DeploymentController.getInstance(project).getAllTasks()) {
      links.addAll(DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.MULTI));
    }
    return links;
  }

  public static Task getDeployedLeafTask(TBlockInstance blockInstance) {

    return getDeployedLeafTask(blockInstance.getProject(),
        blockInstance.getLink());
  }

  /**
   * Null when the instance has no deployed leaf task.
   */
  public static String getDeviceName(TBlockInstance blockInstance) {
    Task task = DeploymentUtils.getDeployedLeafTask(blockInstance);
    if (task != null) {
      return task.getDevice().getName();
    } else {
      return null;
    }
  }

  /**
   * Null when the instance is not deployed. Otherwise the device is looked up by the task's device
   * name.
   */
  public static Device getDevice(TBlockInstance blockInstance) {
    String deviceName = getDeviceName(blockInstance);
    if (deviceName != null) {
      return DeviceServiceUtils.getDevice(deviceName);
    }
    return null;
  }

  public static boolean isOnFS(TBlockInstance block) {

    return DeploymentUtilities.isOnFS(block.getProject(), block.getLink());
  }

  /**
   * Keeps the sorted order of the deployable units and drops links from every other domain.
   */
  public static List<Link> getMultiDeployableUnitsSorted(Task task) {
    List<Link> multiLinks = new ArrayList<Link>();
    List<Link> deployedLinks = DeploymentUtilities.getDeployableUnitsSortedLinks(task);
    for (Link l : deployedLinks) {
      if (l.getDomain().equals(Link.Domain.MULTI)) {
        multiLinks.add(l);
      }
    }
    return multiLinks;
  }


  /**
   * Whether the item is deployed disabled: a disabled deployment of it (links compared without
   * types, ignoring case), or a deployment matched by one.
   */
  private static boolean isDisabled(IPasProject project, Link link) {
    if (link == null) {
      return false;
    }
    String key = (link.isCompound() ? link.splitByDomain()[0] : link).removeTypes(false).toString().toLowerCase();
    for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
      if (key.equals(deployment.getTypelessLowercaseLink())
          && (deployment instanceof DisabledDeployment
              || (deployment instanceof SingleDeployment2 && ((SingleDeployment2) deployment).getMatchedDisabledDeployment() != null))) {
        return true;
      }
    }
    return false;
  }

  /** The task that runs the deployed leaf of the link; null if none does. */
  private static Task getDeployedLeafTask(IPasProject project, Link link) {
    for (Task task : DeploymentController.getInstance(project).getAllTasks()) {
      if (DeploymentUtilities.getDeployedLeafLinks(task, link.getDomain()).contains(link)) {
        return task;
      }
    }
    return null;
  }
}
