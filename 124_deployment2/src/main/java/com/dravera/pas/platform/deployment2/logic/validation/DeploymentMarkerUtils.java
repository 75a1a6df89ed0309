/*
 * Creates and queries problem markers on the project's deployment file, and validates deployment
 * selections. createProblemMarker stores the message, the severity, tagging attributes, a display
 * name and a type value. findMarkerObject reads type and name back to locate the matching
 * deployment, task or resource, and isMappingMarker recognizes such markers by category. Static
 * readers log failures and return -1 or null. The validators return the message for the first rule
 * broken, or null when the selection is acceptable.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IMessageProvider;

public class DeploymentMarkerUtils
{
	private final IPasProject _pasProject;
	private final DeploymentController _deploymentController;

	/**
	 * @param pasProject - never null
	 * @param isTest - if this is a test environment
	 */
	public DeploymentMarkerUtils(IPasProject pasProject, boolean isTest)
	{
		_pasProject = pasProject;
		_deploymentController = DeploymentController.getInstance(pasProject);
	}

	/**
	 * Determines the most significant marker severity on the deployment file.
	 * @param pasProject is the project which deployment file must be searched for severity.
	 * @return -1 if there are no problem markers.
	 * @return IMarker.SEVERITY_ERROR if there are problem errors
	 * @return IMarker.SEVERITY_WARNING if there are no problem errors but there are warnings.
	 */
	public static int getMostSignificantSeverity(IPasProject pasProject)
	{
		// -1 stays when no warning or error is found. An error ends the scan because nothing ranks
		// higher. Example: warning, info, error gives WARNING, then ERROR and a break.
		int worstSeverity = -1;
		IFile f = DeploymentController.getInstance(pasProject).getDeploymentFile();
		try {
			// true includes marker subtypes; the search covers the file and anything below it.
			IMarker[] markers = f.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			for (IMarker marker : markers) {
				int severity = DeploymentMarkerUtils.getMarkerSeverity(marker);
				if (severity == IMarker.SEVERITY_ERROR) {
					worstSeverity = IMarker.SEVERITY_ERROR;
					break;
				} else if (severity == IMarker.SEVERITY_WARNING) {
					worstSeverity = IMarker.SEVERITY_WARNING;
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return worstSeverity;

	}

	/**
	 * Builds the attribute map before creating the marker so it is set in one setAttributes call.
	 */
	public void createProblemMarker(final IDeploymentEditorSelection selection, String message, boolean isError)
	{
		IFile f = DeploymentController.getInstance(_pasProject).getDeploymentFile();
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(IMarker.MESSAGE, message);
			map.put(IMarker.SEVERITY, isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);

			map.put("markerForProject", _pasProject.getName());
			map.put("markerInDomain", DeploymentMarkerConstants.DEPLOYMENT_MARKER);
			map.put("markerFilter", DeploymentMarkerConstants.DEPLOYMENT_MARKER);
			map.put("platformCategory", DeploymentMarkerConstants.DEPLOYMENT_CATEGORY_MAPPING);

			map.put(DeploymentMarkerConstants.DEPLOYMENT_MARKER_DISPLAY_NAME, selection.getEditorDisplayName());

			// Only deployments, tasks and PLC resources get a type attribute, the first matching
			// check deciding; any other selection gets none.
			if (selection instanceof IDeployment2) {
				map.put(DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE, DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE_DEPLOYMENT);
			} else if (selection instanceof Task) {
				map.put(DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE, DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE_TASK);
			} else if (selection instanceof PLCResource) {
				map.put(DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE, DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE_RESOURCE);
			}

			IMarker marker = f.createMarker(IMarker.PROBLEM);
			marker.setAttributes(map);
			// The marker goes into the selection's list. For a deployment with a cached node it is
			// also passed to that node's setMarker, so its severity rises up the tree.
			selection.getMarkers().add(marker);

			if (selection instanceof IDeployment2) {
				IDeployment2 deployment = (IDeployment2) selection;
				if (deployment.getCachedNode() != null) {
					deployment.getCachedNode().setMarker(marker);
				}
			}

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// Logged, then rethrown unchecked so the caller sees that no marker was created.
			throw new RuntimeException(e);
		}
	}

	public static int getMarkerSeverity(IMarker marker)
	{
		int severity = -1;
		try {
			// Throwable is caught because a deleted marker throws, and a missing severity unboxes
			// null. Both cases yield -1.
			severity = (Integer) marker.getAttribute(IMarker.SEVERITY);
		} catch (Throwable e) {
			//marker can die trying to access attributes
			ExceptionLogger.logException(e);
		}
		return severity;
	}

	public static int getMessageProviderSeverity(IMarker marker)
	{
		int severity = DeploymentMarkerUtils.getMarkerSeverity(marker);
		final int messageProviderSeverity;
		switch (severity) {
		case IMarker.SEVERITY_INFO:
			messageProviderSeverity = IMessageProvider.INFORMATION;
			break;
		case IMarker.SEVERITY_WARNING:
			messageProviderSeverity = IMessageProvider.WARNING;
			break;
		case IMarker.SEVERITY_ERROR:
			messageProviderSeverity = IMessageProvider.ERROR;
			break;
		// Unknown severities, including the -1 from a failed read, show as information.
		default:
			messageProviderSeverity = IMessageProvider.INFORMATION;
			break;
		}
		return messageProviderSeverity;
	}

	public static String getMessage(IMarker marker)
	{
		String message = null;
		try {
			message = (String) marker.getAttribute(IMarker.MESSAGE);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return message;
	}

	public static String validateInitialDeploymentSelection(AbstractDeploymentNode[] nodes)
	{
		//	Verify there is a selection
		if (nodes == null || nodes.length == 0) {
			return Messages.DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
		}

		// Verify deployable items.
		for (AbstractDeploymentNode node : nodes) {
			if (!node.isDeployable()) {
				return Messages.DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
			}
			//Verify not disabled
			if (node.isDisabled()) {
				return Messages.DeployableItems_SELECTION_HAS_DISABLED_ITEMS_ERROR;
			}
		}

		// Verify not both children and parents
		if (NodeUtils.doesSelectionHaveParentAndChild(nodes)) {
			return Messages.DeployableItems_SELECTION_HAD_CHILDREN_AND_PARENTS_ERROR;
		}

		return null;
	}

	//Call this if the selection has reDeployment nodes.
	public static String validateInitialReDeploymentSelection(AbstractDeploymentNode[] nodes)
	{
		// Base rules first. Every node must then be an explicitly deployed DeployedNode.
		String errorMessage = validateInitialDeploymentSelection(nodes);
		//this is to compel the redeployed items to be explicid deployment
		if (errorMessage == null) {
			for (AbstractDeploymentNode node : nodes) {
				Assert.isTrue(node instanceof DeployedNode);
				DeployedNode deployeNode = (DeployedNode) node;
				if (!deployeNode.isExplicidlyDeployedNode()) {
					return Messages.DeployableItems_CAN_ONLY_REDPLOY_EXPLICID_DEPLOYMENT_ERROR;
				}

				//If a node selected is not a leaf
				//then must be only one non leaf node selected
				//cannot reDeploy split node with a single deployment
				//or mix split/single deployment nodes
				if (!node.isLeaf() && nodes.length > 1) {
					return Messages.DeployableItems_CAN_ONLY_REDPLOY_ONE_SPLIT_DEPLOYMENT_AT_A_TIME_ERROR;
				}
			}
		}

		return errorMessage;
	}

	public IPasProject getPasProject()
	{
		return _pasProject;
	}

	public IDeployment2[] getDeployments()
	{
		Collection<IDeployment2> deployments = _deploymentController.getAllDeployments();
		return deployments.toArray(new IDeployment2[deployments.size()]);
	}

	public static boolean isMappingMarker(IMarker marker)
	{
		// Reading attributes of a marker that no longer exists would throw, so it is checked
		// first.
		if (!marker.exists()) {
			return false;
		}
		try {
			Object category = marker.getAttribute("platformCategory");
			return category != null && category.toString().equals(DeploymentMarkerConstants.DEPLOYMENT_CATEGORY_MAPPING);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}

	public static IPasProject getProject(IMarker marker)
	{
		IResource resource = marker.getResource();
		// Null for markers on non-file resources.
		return resource instanceof IFile ? PlatformLogicPlugin.getProjectManager().getPasProjectForIFile((IFile) resource) : null;
	}

	/**
	 * Candidates are chosen by the type attribute. The first one whose display name matches
	 * case-insensitively wins; otherwise null.
	 */
	public static IDeploymentEditorSelection findMarkerObject(IPasProject pasProject, IMarker marker)
	{
		IDeploymentEditorSelection markerObject = null;

		DeploymentController dc = DeploymentController.getInstance(pasProject);
		// Both attributes default to null when absent.
		String type = marker.getAttribute(DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE, null);
		String name = marker.getAttribute(DeploymentMarkerConstants.DEPLOYMENT_MARKER_DISPLAY_NAME, null);
		Assert.isTrue(type.length() > 0 && name.length() > 0);
		Collection<IDeploymentEditorSelection> objectsToSearch = new ArrayList<IDeploymentEditorSelection>();
		if (DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE_DEPLOYMENT.equals(type)) {
			objectsToSearch.addAll(dc.getAllDeployments());
		} else if (DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE_TASK.equals(type)) {
			objectsToSearch.addAll(dc.getAllTasks());
		} else if (DeploymentMarkerConstants.DEPLOYMENT_MARKER_TYPE_RESOURCE.equals(type)) {
			// Resources are collected from every deployment target.
			for (AbstractDeploymentTarget adt : dc.getDeploymentTargets(false)) {
				objectsToSearch.addAll(adt.getResources());
			}
		}
		for (IDeploymentEditorSelection d : objectsToSearch) {
			if (d.getEditorDisplayName().equalsIgnoreCase(name)) {
				markerObject = d;
				break;
			}
		}

		return markerObject;
	}
}
