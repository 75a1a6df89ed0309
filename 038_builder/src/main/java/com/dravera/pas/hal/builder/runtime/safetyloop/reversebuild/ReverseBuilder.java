/*
 * Carries out the reverse-build steps for a HAL safety device. It compares an engineering shadow
 * project with the device, compares the original and shadow HAL runtime entities, turns XML
 * documents into a runtime entity attached to the device, rebuilds engineering tasks and
 * deployments from a shadow runtime entity, and computes the configuration checksums.
 * getHalFsEntity finds the FSST runtime entity that RTcompare and transformRuntimeToEng work on.
 * getCrc asks getConfigMd5 for a digest of a text built from globals, sorted tasks, UDP buffer
 * data and deployed RTP names, XORed with the application parameter digest, and pairs it with a
 * separate parameter-only checksum.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.reversebuild;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt.DeploymentEngCompare;
import com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt.HalRTCompare;
import com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt.HalXml2RtManager;
import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.NetworkBuilder;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.safetyloop.xml2rt.complexvarsupport.HalCopyUnflattenedElements;
import com.dravera.pas.iec1131.aparameters.crc.ApplicationParameterCRCGenerator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.math.BigInteger;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * ReverseBuilder implements runtime reverse build functionality.
 */
public class ReverseBuilder implements IReverseBuildInterface {

    /**
     * The logger is looked up through the platform plugin on every call rather than held in a
     * field.
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ReverseBuilder.class);
    }

    @Override
    public void EngCompare(BuildContext<?> buildContext,
                    final Project EngShadowProject,
                    final PilzDevice EngDevice, final PilzDevice EngShadowDevice)
                    throws SafetyLoopException {

        try {
            // The shadow Project is resolved to its IPasProject through the project manager, and
            // the same lookup is repeated in the finally block for disposal.
            DeploymentEngCompare.compare(buildContext.getProject(),PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject),
            		EngDevice, EngShadowDevice);
        } finally {
            // The shadow project's deployment controller is disposed once the comparison has
            // finished, also when it throws.
            DeploymentController.dispose(PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject));
        }
    }
    
    
    @Override
	public boolean RTcompare(final BuildContext<?> buildContext,
			final PilzDevice origDevice, final PilzDevice shadowDevice)
			throws SafetyLoopException {
		// Problems surface only as exceptions; the sole return value is true.
		getLogger().info("Entering HAL RTCompare");
		// Make sure the PROD/CONS structures are correctly installed on the new shadow device
		final HalCopyUnflattenedElements halCopyUnflattenedElementHelper = new HalCopyUnflattenedElements();
		
		// HAL runtime compare
		final HalRuntimeEntity origHalRT = getHalFsEntity(origDevice);
		// Either lookup yields null when the device holds no HAL entity of type FSST.
		final HalRuntimeEntity shadowHalRT = getHalFsEntity(shadowDevice);

		// With no original HAL entity, neither the comparison nor the structure copy runs, and the
		// method still returns true.
		if (origHalRT != null) {
			final HalRTCompare halRTCompare = new HalRTCompare();
			halRTCompare.compare(origHalRT, shadowHalRT);

			// Make sure the PROD/CONS structures are correctly installed on the
			// new shadow device
			copyStructSupportInformation(halCopyUnflattenedElementHelper,
					origHalRT, shadowHalRT);
		}
		getLogger().info("Leaving HAL RTCompare");

		return true;
	}

    /**
     * Copy all PROD/CONS structure support information from non-flattened elements  
     * to flattened elements.
     */
    private void copyStructSupportInformation(final HalCopyUnflattenedElements halCopyUnflattenedProductionConsumptionStructure, final HalRuntimeEntity halOrigEntity, final HalRuntimeEntity halShadowEntity) {
    	// All the work is delegated to the helper; the original entity is the source and the
    	// shadow entity the target.
    	halCopyUnflattenedProductionConsumptionStructure.copyUnflattenedElements(halOrigEntity, halShadowEntity);
	}

	@Override
    public void transformXMLtoRuntime(final BuildContext<?> buildContext,
                    final ArrayList<SSPDocumentType> XMLdocs,
                    final PilzDevice origRTDevice) {
		getLogger().info("Entering HAL transformXMLtoRuntime");
		
		// Transform the XML documents into the HAL runtime model
		final HalXml2RtManager halXml2RtManager = new HalXml2RtManager();
        // The entity is built from the active project, the original device and the documents; a
        // null result means there is nothing to attach.
        final HalRuntimeEntity shadowHalRuntimeEntity = halXml2RtManager.transformXmlToRuntimeModel(buildContext.getProject(), origRTDevice, XMLdocs);
        
        // Add the shadow system entity to the runtime device
        if (shadowHalRuntimeEntity != null){
			// The entity goes into the device's own system-entity list, so a later getHalFsEntity
			// on this device can find it when its type is FSST.
			origRTDevice.getSystemEntities().add(shadowHalRuntimeEntity);
			shadowHalRuntimeEntity.setParentDevice(origRTDevice);
        }
        getLogger().info("Leaving HAL transformXMLtoRuntime");
	}
        
    @Override
    public FSChecksums getCrc(final BuildContext<?> buildContext,
                    PilzDevice device) {
        // Assigned only in the branch that finds a target and resource; the other branch returns
        // early.
        final FSChecksums result;
        try {
            IPasProject activeProject = buildContext.getProject();
            // Order number and release cycle decide whether the device supports online change,
            // which in turn decides whether getConfigMd5 writes the online-change-disabled flag.
            String orderNumber = String.valueOf(device.getDeviceOrderNumber());
            int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
            final boolean bIsOcCapable = OnlineChangeUtils.deviceSupportsOnlineChange(orderNumber,
                releaseCycleNumber);
            AbstractDeploymentTarget target
                = DeploymentUtilities.findDeploymentTarget(activeProject, device.getDeviceName());
            // Without a deployment target or resource for the device name, the zeroed checksum
            // pair is returned instead.
            if (target != null && target.getResource(true) != null) {
                PLCResource fsResource = target.getResource(true);

                byte[] md5ExcludingParameterValues = getConfigMd5(buildContext, device, fsResource,
                    activeProject.getModel(), bIsOcCapable);

                // getConfigMd5 can return null, and that case gives a checksum of 0.
                int fsChecksumExcludingParameterValues = md5ExcludingParameterValues != null
                                                            ? MD5Calculator.convertMd5ToInt(md5ExcludingParameterValues) : 0;
                byte[] md5ParametersOnly = ApplicationParameterCRCGenerator.getCRC(fsResource, true);
                // This digest is requested with the flag true, whereas getConfigMd5 uses false; an
                // empty array gives 0 instead of being converted.
                int fsChecksumParametersOnly = md5ParametersOnly.length == 0 ? 0 : MD5Calculator.convertMd5ToInt(md5ParametersOnly);
                result = new FSChecksums(fsChecksumExcludingParameterValues, fsChecksumParametersOnly);
            }
            else {
                return FSChecksums.ZEROED_IMMUTABLE;
            }
        }
        catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are logged and printed, then rethrown unchecked, so getCrc
            // never returns a partial result.
            ExceptionLogger.logException(e);
            getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        catch (DigestException e) {
            ExceptionLogger.logException(e);
            getLogger().error("Failed to generate CRC");
            e.printStackTrace();
            throw new RuntimeException(e);
        }
                        
        
        
        
        return result;
    }
    /**
     * Enumeration to designate whether a POU is Pseudo, IEC1131, Multi.
     */
    private enum DeployedPOUType {
        /** POU is Pseudo **/
        PSEUDO,

        /** POU program resolves to an IEC1131 interface **/
        IEC1131,

        /** POU program does not resolve to an IEC1131 interface **/
        MULTI
    }
    
    /**
     * Calculates the configuration MD5 of the resource, XORed with the MD5 of
     * its application parameters.
     */
    byte[] getConfigMd5(BuildContext buildContext, PilzDevice crcDevice, PLCResource iface, Project project, boolean isOcCapable) throws NoSuchAlgorithmException, DigestException {
        // The POU provider comes from the build context's project, while the globals below use the
        // project passed in; its containers decide which RTPs are left out.
        GeneratedPOUProvider pouGetter = buildContext.getProject().getMappedObject(GeneratedPOUProvider.class);
        List<IPOUCodeContainer> containers = pouGetter.getPOUContainers();
        
        // The MD5 is taken over this text, so any change to markers, separators or their order
        // changes the resulting checksum.
        StringBuffer data = new StringBuffer();
        String globals;
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        globals = BuilderUtility.generateGlobalVarConf(pasProject, iface, true);
        
        // Empty globals add nothing to the text, not even the markers.
        if (!globals.isEmpty()) {
          data.append("globals");
          data.append(globals);
          data.append("endglobals");
        } 
        
        // Sorting makes the text independent of the order getTasks returns; tasks the comparator
        // treats as equal are kept only once.
        SortedSet<Task> sortedTaskSet = new SortedTaskSet(iface.getTasks());
        if (!sortedTaskSet.isEmpty()) {  
          // Written only when there are tasks, the device supports online change and the project
          // has it disabled.
          if (isOcCapable && DisableOnlineChangeUtils.isOnlineChangeDisabled(pasProject)) {
            data.append("OnlineChangeDisabledFlag");
            data.append(Boolean.toString(true));
            data.append("endOnlineChangeDisabledFlag");
          }
          data.append("tasks");
          for (Task task : sortedTaskSet) {
                  // Each task record is name|legacy priority|type value|cycle time|cycle time,
                  // then UDP data, then |RTP<name> per deployed interface; e.g. task T1, legacy
                  // priority 3, type 1, cycle 10, no UDP, one program P gives "T1|3|1|10|10|RTPP".
                  data.append(task.getName());
                  data.append("|");
                  data.append(task.getTaskPriority().getLegacyValue());
                  data.append("|");
                  data.append(task.getTaskType().getValue());
                  
                  data.append("|");
                  data.append(task.getCycleTime());
                  
                  data.append("|");
                  data.append(task.getCycleTime());
                  // UDP values are appended straight after the second cycle time field, with no
                  // separator.
                  addUDPBufferConfigData(pouGetter,data,task);
                  // The sorted list keeps the RTP order in the text stable.
                  List<IMInterface> deployedUnits = NetworkBuilder.getDeployedIMInterfaceSorted(task);
                  for (IMInterface rtpProg : deployedUnits) {

                  // RTPs whose POUs are handled by a container are left out of the CRC data
                  if(arePOUsForRTPHandledByExtensionPoint(containers, rtpProg))
                    continue;
                                                         
                    data.append("|");
                    data.append("RTP" + rtpProg.getInterfaceName());
                  }
              }
          data.append("endtasks");
        }

        // The result may be null, which the next steps replace with a zero byte.
        byte[] md5 = MD5Calculator.calculateMD5(data.toString());
        byte[] appParamMD5Digest = ApplicationParameterCRCGenerator.getCRC(iface, false);
        
        // XOR is done bitwise through BitSet; toByteArray drops trailing zero bytes, so the result
        // can be shorter than an MD5 digest, and equal digests give an empty array.
        BitSet md5BitSet = BitSet.valueOf(md5 == null ? BigInteger.ZERO.toByteArray() : md5); 
        md5BitSet.xor(BitSet.valueOf(appParamMD5Digest));
        // Null is returned only when the bit set holds no storage at all.
        md5 = md5BitSet.size() == 0 ? null : md5BitSet.toByteArray();
        
        // The full configuration text is logged at debug level alongside both digests.
        getLogger().debug("Configuration CRC: (" + MD5Calculator.toHexString(md5) + ") calculated by 'XOR'ing md5 from ["
          + data.toString() + "] and md5 of application parameters (" + MD5Calculator.toHexString(appParamMD5Digest) + ")");
                  
        return md5;
    }

    /**
     * Orders tasks by priority, then cycle time, then name ignoring case.
     */
    private class SortedTaskSet extends TreeSet<Task> {
        SortedTaskSet(Collection<? extends Task> init) { 
            super(new Comparator<Task>(){
                @Override
                public int compare (Task o1, Task o2){
                      // Priority equality is tested with getValue, while the order between
                      // different priorities uses getLegacyValue.
                      if (o1.getTaskPriority().getValue() == o2.getTaskPriority().getValue()) {
                      if (o1.getCycleTime() == o2.getCycleTime()) {
                          return o1.getName().compareToIgnoreCase(o2.getName());
                      }
                      // Cycle times are compared as strings, so 100 sorts before 20 because "1"
                      // precedes "2".
                      return String.valueOf(o1.getCycleTime()).compareTo(String.valueOf(o2.getCycleTime()));
                  }
                  return o1.getTaskPriority().getLegacyValue() - o2.getTaskPriority().getLegacyValue();
                }
             });
            // Adding after the comparator is set means every element is placed by it and
            // comparator duplicates are dropped.
            addAll(init);
        }
    }

    private void addUDPBufferConfigData(GeneratedPOUProvider pouGetter, StringBuffer data, Task task) {
      // Both status values are checked the same way: 1 or 3 appends the send buffer size, 2 or 3
      // the receive size, 4 a zero. For example, udpstatus 1 with multistatus 2 appends the send
      // size and then the receive size; two zeros append nothing.
      short udpstatus = DeploymentUtilities.getUDPUsageForTaskInBuildForCRC(task);
      short multistatus = pouGetter.getUdpLibraryFunctionUseStatus(task);
      
      if (udpstatus == 1 || udpstatus == 3 ||
          multistatus == 1 || multistatus == 3)
      {
        data.append(task.getUdpSendBufferSize());
      }
      
      if (udpstatus == 2 || udpstatus == 3 ||
          multistatus == 2 || multistatus == 3)
      {
        data.append(task.getUdpReceiveBufferSize());
      }
      
      if (udpstatus == 4 || multistatus == 4)
      {
        // UDP explicitly off: supply a zero buffer size
        data.append(0);
      }
    }
    
    /**
     * Only the first container is consulted; an empty list or a null first entry gives false, so
     * the RTP stays in the CRC text.
     */
    public boolean arePOUsForRTPHandledByExtensionPoint(List<IPOUCodeContainer> containers, IMInterface pRTP) {
      boolean retVal = false;
      if (containers.size() > 0) {
          IPOUCodeContainer  container = containers.get(0);
          if (container != null){
              retVal = container.doesContainerHandlerRtp(pRTP);
          }
      } 
      return retVal;
  }
    /**
     * Method to get the runtime model of HAL device.
     * 
     * @param device
     *            PilzDevice The PilzDevice for which the HalRuntimeEntity is
     *            required
     * @return The HAL runtime entity
     */
    private HalRuntimeEntity getHalFsEntity(final PilzDevice device) {
		// The first matching entity wins; null is returned when none matches.
		HalRuntimeEntity retVal = null;
		for (final ISystemEntity entity : device.getSystemEntities()) {
			if (entity instanceof HalRuntimeEntity
					&& entity.getSystemEntityType() == SystemEntityType.FSST) {
				retVal = (HalRuntimeEntity) entity;
				break;
			}
		}
        return retVal;
    }

	@Override
	public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice shadowDevice, Project EngShadowProject) {
		// Tasks and deployments below are added to the shadow project's deployment controller, not
		// the active project's.
		IPasProject shadowPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject);
        DeploymentController shadowDC = DeploymentController.getInstance(shadowPasProject);
		HalRuntimeEntity shadowHalRT = getHalFsEntity(shadowDevice);

		if (shadowHalRT != null) {
			for (final com.dravera.pas.sspbuildsystem.model.Task shadowTask : shadowHalRT.getTasks()) {
				// Every task of the HAL entity is cast to HalTask; any other task type raises
				// ClassCastException.
				final HalTask shadowHALTask = (HalTask) shadowTask;
				// The task is added to the controller before its deployments, each of which refers
				// to it.
				final Task t = createTask(shadowDevice, shadowHALTask);
				shadowDC.addTask(t);

				for (final HalDeploymentInformation deploymentInfo : shadowHALTask
						.getTaskAssignedPous()) {

					// The POU type is resolved against the build context's project; PSEUDO POUs
					// get no deployment.
					DeployedPOUType deployedUnitType = getDeployedType(buildContext.getProject(), deploymentInfo);
					if (deployedUnitType == DeployedPOUType.IEC1131) {
						final SingleDeployment2 deployment = createDeployment(
								deploymentInfo.getHalPouTypeName(), t,
								Link.Domain.IEC1131);
						shadowDC.addDeployment(deployment);

					} else if (deployedUnitType == DeployedPOUType.MULTI) {
						final SingleDeployment2 deployment = createDeployment(
								deploymentInfo.getHalPouTypeName(), t,
								Link.Domain.MULTI);
						shadowDC.addDeployment(deployment);

					}
				}
			}
		}
	}

	/**
	 * Determines the type (IEC1131, Pseudo, Multi) of a POU.
	 * 
	 * @param pasProject
	 *            project in which the POU link is resolved
	 * @param deploymentInfo
	 *            deployment information of the POU
	 * @return POU Type
	 */
	private static DeployedPOUType getDeployedType(
			final IPasProject pasProject,
			final HalDeploymentInformation deploymentInfo) {

		DeployedPOUType type;
		// Only the category "PROGRAM" triggers a link lookup; every other category counts as
		// PSEUDO.
		if ("PROGRAM".equals(deploymentInfo.getHalPouCategory())) {
			final Link pouLink = getPOULink(deploymentInfo.getHalPouTypeName());

			// The lookup always uses the IEC1131 domain; a resolved interface means IEC1131, none
			// means MULTI, and getInterface is called on the resolve result without a null check.
			if (null != LinkResolverService.getInstance().resolve(pasProject, pouLink).getInterface()) {
				type = DeployedPOUType.IEC1131;
			} else {
				type = DeployedPOUType.MULTI;
			}
		} else { // Supposedly a Pseudo POU.
			type = DeployedPOUType.PSEUDO;
		}
		return type;
	}

	private static Link getPOULink(final String pouName) {
		// Defaults to the IEC1131 domain, which getDeployedType relies on for its lookup.
		return getPOULink(pouName, Link.Domain.IEC1131);
	}

	private static Link getPOULink(final String pouName, final Link.Domain domain) {
		// The link is a domain link followed by a link that uses the POU name for both of its
		// arguments.
		return new Link(new Link[] { new Link(domain),
				new Link(pouName, pouName) });
	}

	private static SingleDeployment2 createDeployment(final String pouName,
			final Task t, final Link.Domain domain) {
		// Unlike the lookup link, the deployment link uses the domain chosen by the caller, so
		// MULTI POUs link into the MULTI domain.
		final SingleDeployment2 deployment = ModelFactory.eINSTANCE
				.createSingleDeployment2();
		deployment.setTask(t);
		Link pouLink = getPOULink(pouName, domain);

		deployment.setDeployableItemLink(pouLink);
		return deployment;
	}

	private static Task createTask(final PilzDevice shadowDevice,
			final HalTask halTask) {

		final Task newTask = ModelFactory.eINSTANCE.createTask();
		// The device link is built from the shadow device's name together with "device".
		final Link deviceLink = new LinkBuilder(Link.Domain.DEVICE).add(
				shadowDevice.getDeviceName(), "device").toLink();
		newTask.setDeviceLink(deviceLink);
		newTask.setName(halTask.getTaskName());
		// Every task rebuilt here is marked as an FS task.
		newTask.setIsFS(true);
		// The HAL interval is narrowed with intValue, and the priority is mapped through
		// TaskPriority.getByLegacyValue from the HAL legacy value.
		newTask.setCycleTime(halTask.getTaskInterval().intValue());
		newTask.setTaskPriority(TaskPriority.getByLegacyValue(halTask
				.getTaskPriority()));
		return newTask;

	}
}
