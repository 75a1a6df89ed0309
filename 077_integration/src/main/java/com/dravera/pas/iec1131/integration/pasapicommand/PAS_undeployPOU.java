package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.gui.editor.actions.UndeployRTPHandler;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This command undeploys a given POU from the specified device. 
 *
 */
public class PAS_undeployPOU extends BasePASAPICommand {

	//We record the number of tasks grouped by priority for both FS and Standard  
	private int noOfHighPriorityTasksOnFsResource;
	private int noOfMediumPriorityTasksOnFsResource;
	private int noOfLowPriorityTasksOnFsResource;

	private int noOfHighPriorityTasksOnStResource;
	private int noOfMediumPriorityTasksOnStResource;
	private int noOfLowPriorityTasksOnStResource;

	//We record the no. of POUs after decommissioning. 
	
	private int noOfDeploymentsOnLowPriorityTasksOnFsResource;
	private int noOfDeploymentsOnHighPriorityTasksOnFsResource;
	private int noOfDeploymentsOnMediumPriorityTasksOnFsResource;

	private int noOfDeploymentsOnLowPriorityTasksOnStResource;
	private int noOfDeploymentsOnHighPriorityTasksOnStResource;
	private int noOfDeploymentsOnMediumPriorityTasksOnStResource;
	

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.undeploypou";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_undeployPOU :: startCommand () method.");
		System.err.println("Got to the start of PAS_undeployPOU");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			String pouName = (String) getParamData().get("POUName");
			String deviceName = (String) getParamData().get("DeviceName");
			String pouType = (String)getParamData().get("PouType");
			//If it is an RTP, then we prepend the pouName with the RTP string to get the actual RTP name on the IM. 
			if(pouType==null||!pouType.equalsIgnoreCase("Multi")) pouName ="RTP"+pouName; 
			// Builds "<device>.<device>_", e.g. device "PSS1" gives "PSS1.PSS1_". It is only
			// printed in the log line below and not passed to the undeploy.
			StringBuffer deviceResourceName = new StringBuffer(deviceName);
			deviceResourceName.append(".");
			deviceResourceName.append(deviceName);
			deviceResourceName.append("_");

			System.err.println("Going to try to undeploy " + pouName + " to " + deviceResourceName);

			// This overload returns false when undeployMethod finds nothing to undeploy or throws
			// ExecutionException; a RuntimeException reaches the catch below.
			boolean result = undeployProgramToResource(pouName);

			Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);

			// The interface and connection counts are read after the undeploy, so they describe
			// the model without the POU.
			methodResult.put("Interfaces", controller.getAllInterfaces().size());
			methodResult.put("Connections", controller.getAllConnections().size());
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", "");
			
			//Add the meta data returned by the decommissioning event.  
			methodResult.put("FsLowTasks", noOfLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumTasks", noOfMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighTasks", noOfHighPriorityTasksOnFsResource);
			
			methodResult.put("StLowTasks", noOfLowPriorityTasksOnStResource);
			methodResult.put("StMediumTasks", noOfMediumPriorityTasksOnStResource);
			methodResult.put("StHighTasks", noOfHighPriorityTasksOnStResource);
			
			// These fields are set only by undeployMethod. When the device has no standard
			// resource, the St values keep what this instance last held, which is 0 on a fresh
			// instance.
			methodResult.put("FsLowDeployed", noOfDeploymentsOnLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighDeployed", noOfDeploymentsOnHighPriorityTasksOnFsResource);
			
			methodResult.put("StLowDeployed", noOfDeploymentsOnLowPriorityTasksOnStResource);
			methodResult.put("StMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnStResource);
			methodResult.put("StHighDeployed", noOfDeploymentsOnHighPriorityTasksOnStResource);

			Activator.getLogger().debug("End PAS_undeployPOU :: startCommand () method.");
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();

			Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);

			// The failure result carries only these four keys and no task or deployment counts.
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			methodResult.put("Interfaces", controller.getAllInterfaces().size());
			methodResult.put("Connections", controller.getAllConnections().size());
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Returns the result of undeployMethod, or false when ExecutionException is logged, while
	 * RuntimeException, including a failed save, propagates to startCommand.
	 */
	public boolean undeployProgramToResource(String programName) {

		boolean result = false;
		try{
			result = undeployMethod(programName);
		}catch(ExecutionException e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Undeploy:
	 * Creates a command to undeploy a program on a selected target
	 * @param domain : The {@link TransactionalEditingDomain} of the target interface
	 * @param selectedProgram
	 * @return
	 */
	private AbstractTransactionalCommand undeployProgramToResource(
			final TransactionalEditingDomain domain, final String selectedProgram) {
		
		// Wraps undeployMethod in a transactional command on the given domain. Building it does
		// not execute it, and the boolean ends up as the CommandResult value.
		final AbstractTransactionalCommand command = new AbstractTransactionalCommand(domain, "Create deployment instance", Collections.EMPTY_LIST) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				boolean result = undeployMethod(selectedProgram);
				
				return CommandResult.newOKCommandResult(result);
			}
		};
		return command;
	}

	/**
	 * Only the first interface returned for the name is used; any others with the same name are
	 * ignored. Without one (the program is not deployed) nothing is undeployed and it returns false.
	 */
	private boolean undeployMethod(String selectedProgram) throws ExecutionException {
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		System.out.println("Selected Program: "+ selectedProgram);
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);
		// a program that is not deployed has no runtime program interface: nothing to undeploy
		List<IMInterface> interfaces = controller.getInterfacesByName(selectedProgram);
		IMInterface progIMInterface = interfaces.isEmpty() ? null : interfaces.get(0);
		Resource r = null;
		boolean result = false;
		if (progIMInterface != null) {

			// The resource is taken before the handler runs and is saved only after the counts
			// have been read.
			r = ((ICMInterface) progIMInterface).getContainedDomainObject().eResource();

			UndeployRTPHandler undeploy = new UndeployRTPHandler();
			// The handler is called with no user present, so confirmation is switched off.
			undeploy.setIgnoreConfirmation(true);
			List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
			((List) selectedNodes).add((ITaskBasedDeployableUnit) ((ICMInterface) progIMInterface).getContainedDomainObject());
			StructuredSelection selection = new StructuredSelection(selectedNodes);
			undeploy.setSelection(selection);
			// The target comes from the selection set above; the event is a default one with no
			// parameters.
			ExecutionEvent event = new ExecutionEvent();
			undeploy.execute(event);

			// Set once execute returns, without checking any outcome from the handler.
			result=true;
			String deviceName = (String) getParamData().get("DeviceName"); 

			//We record the changes in the no. of tasks grouped by priority on both the FS and Standard controller after the undeploy is applied to the model. 
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(activeProject);
			final DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
			
			PObject deviceObj = deploymentController.getDeviceFromIM(deviceName); 
			
			// Counts are read after execute so they reflect the model after the undeploy. The safe
			// resource is queried unconditionally, while the standard one below is queried only
			// when present.
			ITaskContainingDeploymentTarget _target = DeploymentController.getResourceType(deviceObj,Safetytype.SAFE);
			
			//Record the task data first. 
			noOfHighPriorityTasksOnFsResource = DeploymentController.getNoOfHighPriorityTasksOnResource(_target);
			noOfMediumPriorityTasksOnFsResource = DeploymentController.getNoOfMediumPriorityTasksOnResource(_target);
			noOfLowPriorityTasksOnFsResource = DeploymentController.getNoOfLowPriorityTasksOnResource(_target);
			
			//Now the POU deployment data. 
					
			noOfDeploymentsOnLowPriorityTasksOnFsResource = DeploymentController.getNoOfDeploymentsOnLowPriorityTasksOnResource(_target);			
			noOfDeploymentsOnHighPriorityTasksOnFsResource = DeploymentController.getNoOfDeploymentsOnHighPriorityTasksOnResource(_target);
			noOfDeploymentsOnMediumPriorityTasksOnFsResource = DeploymentController.getNoOfDeploymentsOnMediumPriorityTasksOnResource(_target);
			
			_target = DeploymentController.getResourceType(deviceObj,Safetytype.STANDARD);
			
			if(_target!=null){
				//Record the task data first. 
				noOfHighPriorityTasksOnStResource = DeploymentController.getNoOfHighPriorityTasksOnResource(_target);
				noOfMediumPriorityTasksOnStResource = DeploymentController.getNoOfMediumPriorityTasksOnResource(_target);
				noOfLowPriorityTasksOnStResource = DeploymentController.getNoOfLowPriorityTasksOnResource(_target);
				
				//Now the POU deployment data. 
				noOfDeploymentsOnLowPriorityTasksOnStResource = DeploymentController.getNoOfDeploymentsOnLowPriorityTasksOnResource(_target);
				noOfDeploymentsOnHighPriorityTasksOnStResource = DeploymentController.getNoOfDeploymentsOnHighPriorityTasksOnResource(_target);
				noOfDeploymentsOnMediumPriorityTasksOnStResource = DeploymentController.getNoOfDeploymentsOnMediumPriorityTasksOnResource(_target);
			}
			
			try {
				// eResource is null for an object not held in any resource, and then nothing is
				// saved.
				if (r != null) {
					r.save(null);
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getMessage(), e);
				// The rethrow turns a save failure into MethodResult false with this message in
				// startCommand.
				throw new RuntimeException(e.getLocalizedMessage(), e);
			}
		}
		return result;
	}

}
