package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.logic.migration.MigrationComparer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Safety loop comparison of deployment related domain data
 */
public class DeploymentEngCompare {
    //----------------------------------------------------------
    // Public API
    //----------------------------------------------------------
    /**
     * Compares the FS tasks and FS deployments of the original project with those of the shadow project
     * @param originalProject The Pas Pkg which user created
     * @param shadowProject The shadow Pas Pkg for internal calculation only
     * @param originalDevice The PIlz device from original Pkg
     * @param shadowDevice The Pilz device from shadow Pkg
     * @throws SafetyLoopException if the original and shadow data do not match
     */
    public static void compare(IPasProject originalProject, IPasProject shadowProject,
                               PilzDevice originalDevice, PilzDevice shadowDevice)
            throws SafetyLoopException {

        // compare task definition
        compareTasks(originalProject, shadowProject, originalDevice, shadowDevice);
        // compare deployment domain objects
        compareDeployments(originalProject, shadowProject, originalDevice, shadowDevice);
    }


    //----------------------------------------------------------
    // Implementation
    //----------------------------------------------------------
    private static void compareTasks(IPasProject originalProject, IPasProject shadowProject,
                                      PilzDevice originalDevice,
                                      PilzDevice shadowDevice)
            throws SafetyLoopException {

        DeploymentController dc = DeploymentController.getInstance(originalProject);
        DeploymentController shadowdc = DeploymentController.getInstance(shadowProject);

        // collect and sort and match tasks
        List<Task> shadowTasks = getSortedRelevantTasks(shadowdc, shadowDevice, true);
        // The shadow list skips the deployed-node check. An original FS task with no deployed
        // leaves is therefore missing on one side only and fails the size check.
        List<Task> origTasks = getSortedRelevantTasks(dc, originalDevice, false);

        // compare size and content
        compareListOfEObjects((List) origTasks, (List) shadowTasks);
    }

    /**
     * Returns the FS tasks of the given device, with the device name matched ignoring case. The
     * deleted flag is read from the task's device, not from the task.
     */
    private static List<Task> getSortedRelevantTasks(DeploymentController dc, PilzDevice device,
                                                       boolean isShadow) {

        List<Task> tasks = new ArrayList<>();

        for (Task t : dc.getAllTasks()) {
            // relevant if
            // 1. same device
            // 2. not deleted
            // 4. is FS task
            // 5. contains nodes (only checked for the original project)
            if (t.getDevice().getName().equalsIgnoreCase(device.getDeviceName()) 
            		&& !t.getDevice().isDeleted()
                    && t.isIsFS()	
                    && ( isShadow || (NodeUtils.collectAllLeaves(t.getDeployedNodes()).size() > 0))
                ) {
                tasks.add(t);
            }
        }

        // ascending order TaskDeviceId + TaskName
        Collections.sort(tasks, new Comparator<Task>() {
            @Override
            public int compare(Task o1, Task o2) {

                // The sort key is device ID followed by task name with no separator, so ID 3 and
                // "Main" give "3Main". Both lists must sort the same way because
                // compareListOfEObjects pairs them by index.
                String uid0 = new StringBuilder().append(o1.getDeviceID()).append(o1.getName()).toString();
                String uid1 = new StringBuilder().append(o2.getDeviceID()).append(o2.getName()).toString();

                return uid0.compareToIgnoreCase(uid1);
            }
        });

        return tasks;
    }

    private static void compareDeployments(IPasProject originalProject, IPasProject shadowProject,
                                             PilzDevice originalDevice,
                                             PilzDevice shadowDevice)
            throws SafetyLoopException {

        DeploymentController dc = DeploymentController.getInstance(originalProject);
        DeploymentController shadowdc = DeploymentController.getInstance(shadowProject);

        // Both shadow lists are built once. compare1131Deployments sorts the IEC1131 list in
        // place.
        List<SingleDeployment2> shadow1131Deployments = getRelevantDeployments(shadowdc, shadowDevice, Link.Domain.IEC1131);
        List<SingleDeployment2> shadowMultiDeployments = getRelevantDeployments(shadowdc, shadowDevice, Link.Domain.MULTI);

        // compare deployments for IEC1131 code blocks
        compare1131Deployments(dc, originalDevice, shadow1131Deployments);
        // check is deployed PkgPages / Containers are correct fs tasks 
        compareMultiDeployments(originalProject, shadowMultiDeployments);
    }

    /**
     * Order the shadow deployments like the original deployments
     * and compare
     */
    private static void compare1131Deployments(DeploymentController dc, PilzDevice device,
                                                 List<SingleDeployment2> shadow1131Deployments)
            throws SafetyLoopException {

        List<SingleDeployment2> original1131Deployments = getRelevantDeployments(dc, device, Link.Domain.IEC1131);

        // both lists can have different sorting
        // get order from A and apply it to B
        List<SingleDeployment2> copyOfOriginalShadowDeployments = new ArrayList<>(shadow1131Deployments);
        // Reorders shadow1131Deployments in place to follow the original list. Every shadow link
        // must also occur in the original list, or the Assert in copyOrder fails.
        copyOrder(original1131Deployments, shadow1131Deployments); //B
        List<SingleDeployment2> copyOfSortedShadowDeployments = new ArrayList<>(shadow1131Deployments);

        // now B list can have different sorting but the content should be the same
        copyOrder(copyOfOriginalShadowDeployments, copyOfSortedShadowDeployments);
        // Sorting the sorted copy back into the pre-sort shadow order must give back the same list
        // before the lists are paired by index.
        if (!copyOfOriginalShadowDeployments.equals(copyOfSortedShadowDeployments)){
            throw new SafetyLoopException("Deployment Safety Loop: Something went wrong with DeploymentEngCompare.copyOrder()");
        }
        // here we know that both list have the same order
        compareListOfEObjects((List) original1131Deployments, (List) shadow1131Deployments);
    }

    /**
     * Both lists must have the same length and matching order, because element i is compared with
     * element i. The first mismatch throws. Two empty lists pass.
     */
    private static void compareListOfEObjects(List<? extends EObject> originalList, List<? extends EObject> shadowList)
            throws SafetyLoopException {

        // compare size
        if (originalList.size() != shadowList.size()) {
            throw new SafetyLoopException("List size mismatch");
        }

        // compare content
        for (int i = 0; i < originalList.size(); i++) {

            // get original object
            EObject dep = originalList.get(i);

            // get shadow objejct
            EObject shadowDep = shadowList.get(i);

            // compare with the shadow build comparer
            DeploymentShadowBuildComparer comparer = new DeploymentShadowBuildComparer(dep, shadowDep);
            if (!comparer.getResult()) {
                throw new SafetyLoopException("Deployment Safety Loop: " + comparer.getFailureReason());
            }
        }
    }

    /**
     * Each shadow MULTI deployment's program type must appear among the original FS programs. It
     * must also start with a prefix built from its task's device and task names.
     */
    private static void compareMultiDeployments(IPasProject originalProject, List<SingleDeployment2> shadowMultiDeployments)
            throws SafetyLoopException {

        // compare deployments for Multi program blocks (pkg/ cont.)

        // load all fs programs that have been originally deployed (generated code)
        GeneratedPOUProvider originalPOUProvider = originalProject.getMappedObject(GeneratedPOUProvider.class);
        List<IPOUCodeContainer> originalPOUContainers = originalPOUProvider.getPOUContainers();

        for (SingleDeployment2 shadowMultiDeployment : shadowMultiDeployments) {

            boolean found = false;
            Link shadowRtpLink = shadowMultiDeployment.getDeployableItemLink();
            String shadowRtpType = shadowRtpLink.getType();
            for (IPOUCodeContainer originalPOUContainer : originalPOUContainers) {

                // check
                Iterator<IRuntimeProgram> originalRtps = originalPOUContainer.getAllFsRtps();
                while (originalRtps.hasNext()) {

                    IRuntimeProgram originalRtp = originalRtps.next();
                    String originalRtpType = originalRtp.getTypeName();

                    if (originalRtpType.equals(shadowRtpType)) {
                        found = true;
                        break; // while loop
                    }
                }

                if (found) {
                    break; // for loop
                }
            }

            if (!found) {
                throw new SafetyLoopException("Deployment Safety Loop: Unable to find " + shadowRtpType + " in multi original gen code");
            }

            // check whether fs task on which multi program deployed to is correct fs task 
            // the program type has to start with the plain or the id based device and task prefix
            String taskName = shadowMultiDeployment.getTask().getName();
            String deviceName = shadowMultiDeployment.getTask().getDevice().getName();
            // The program type is lower-cased before the prefix test. With device "plc1" and
            // task "fs1" the plain prefix is "p_plc1_fs1".
            if (!shadowRtpType.toLowerCase().startsWith(getPlainText(taskName, deviceName))
                    && !shadowRtpType.toLowerCase().startsWith(getIdText(taskName, deviceName))){
                throw new SafetyLoopException("Deployment Safety Loop: "
                        + shadowRtpType + " wrongly deployed to " + taskName + " of " + deviceName);
            }
        }
    }

    private static String getPlainText(String taskName, String deviceName){
        return new StringBuilder()
                .append("p_")
                .append(deviceName)
                .append("_")
                .append(taskName)
                .toString();
    }

    private static String getIdText(String taskName, String deviceName){
    	return new StringBuilder()
                .append("p_")
                .append(BuilderUtility.getIdFromName(deviceName))
                .append("_")
                .append(BuilderUtility.getIdFromName(taskName))
                .toString();
    }
    
    /**
     * Relaxes the comparison for Task objects only. All other objects and attributes go through
     * MigrationComparer unchanged.
     */
    private static class DeploymentShadowBuildComparer extends MigrationComparer {
        public DeploymentShadowBuildComparer(EObject originalObject, EObject targetObject) {
            super(originalObject, targetObject);
        }

        @Override
        protected boolean compareAttribute(EAttribute eAttribute, EObject originalObject, EObject targetObject) {
            // Feature IDs are positions in the Task EMF metaclass. If the model reorders its
            // attributes, a different attribute gets skipped here.
            if (originalObject instanceof Task) {
                // name
                if (eAttribute.getFeatureID() == 0) {
                    String originalName = (String) (originalObject.eGet(eAttribute));
                    String shadowName = (String) (targetObject.eGet(eAttribute));
                    // The name is compared ignoring case, which matches the case-insensitive task
                    // sort. A null original name gives false.
                    return shadowName.equalsIgnoreCase(originalName);
                }
                // select attribute
                else if (eAttribute.getFeatureID() == 3) {
                    // Attributes returning true here may differ between original and shadow
                    // without failing the loop.
                    return true;
                }

                // phase
                else if (eAttribute.getFeatureID() == 1) {
                    return true;
                }
                // fsAddress, fsRuntimeAddress
                else if (eAttribute.getFeatureID() == 7 || eAttribute.getFeatureID() == 6) {
                    return true;
                }
            }

            return super.compareAttribute(eAttribute, originalObject, targetObject);
        }
    }

    // sort the shadow list according to the order in origDep
    private static void copyOrder(List<SingleDeployment2> origDep, List<SingleDeployment2> shadowDep){
        // The position of each typeless lowercase link in the original list becomes the sort key
        // for the shadow list.
        final List<String> linkOrderList = new ArrayList<>();

        for (SingleDeployment2 dep: origDep){
            linkOrderList.add(dep.getTypelessLowercaseLink());
        }

        Collections.sort(shadowDep, new Comparator<SingleDeployment2>() {
            @Override
            public int compare(SingleDeployment2 o1, SingleDeployment2 o2) {
                int idx1 = linkOrderList.indexOf(o1.getTypelessLowercaseLink());
                int idx2 = linkOrderList.indexOf(o2.getTypelessLowercaseLink());

                // A shadow link missing from the original list makes Assert throw its unchecked
                // exception rather than a SafetyLoopException.
                Assert.isTrue(idx1 >= 0);
                Assert.isTrue(idx2 >= 0);

                // Both indices are non-negative and smaller than the list size, so the subtraction
                // cannot overflow.
                return idx1 - idx2;
            }
        });
    }

    /**
     * A null domain accepts deployments of every domain. Only SingleDeployment2 instances are
     * collected.
     */
    private static List<SingleDeployment2> getRelevantDeployments(DeploymentController dc, PilzDevice device, Link.Domain domain) {

        List<SingleDeployment2> relevantDeployments = new ArrayList<>();

        for (IDeployment2 dep : dc.getAllDeployments()) {
            if (dep instanceof SingleDeployment2) {

                SingleDeployment2 singleDep = (SingleDeployment2) dep;

                // check domain first
                if (domain != null && singleDep.getDeployableItemLink().getDomain() != domain) {
                    continue;
                }

                // don't consider deployments with a matched disabled deployment
                if (singleDep.getMatchedDisabledDeployment() != null) {
                    continue;
                }

                // Deployments without a task are dropped before the task is dereferenced below.
                if (singleDep.getTask() == null) {
                    continue;
                }

                // check task and device filter
                if (singleDep.getTask().isIsFS() && singleDep.getTask().getDevice().getName().equals(device.getDeviceName())) {
                    relevantDeployments.add(singleDep);
                }
            }
        }

        return relevantDeployments;
    }
}
