package com.dravera.pas.pmulti.validation.constraints;

import org.eclipse.emf.ecore.EObject;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.IMultiValidationConsts;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import javax.print.attribute.standard.Severity;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * The Class AbstractMultiModelConstraint defines an abstract constraint to be
 * validated on PAS Multi models elements.
 * 
 */
public abstract class AbstractMultiModelConstraint implements
		IMultiValidationConsts {

	/**
	 * Validate.
	 * 
	 * @param pPage
	 *            the page
	 * @param pVistor
	 *            the vistor
	 * @return true, if successful
	 */
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) {
		return true;
	}

	/**
	 * Validates a changed model object (a constraint run on the object rather than during a visit
	 * of its page); constraints checking single objects override it.
	 * 
	 * @param object
	 *            the changed object
	 */
	public void validateEObject(EObject object) {
	}

	/**
	 * Creates the marker.
	 * 
	 * @param block
	 *            the block
	 * @param page
	 *            the page
	 * @param message
	 *            the message
	 * @param location
	 *            the location
	 * @param severity
	 *            the severity
	 * @param markerType
	 *            the marker type
	 * @param papName
	 *            the pap name
	 */
	protected void createMarker(AbstractBlock block, Page page, String message, String location,
			int severity, String markerType) {
		this.createMarker(block, page, message, location, severity, markerType, null);
	}

	protected void createMarker(AbstractBlock block, Page page, String message, String location,
			int severity, String markerType, String papName) {
		// Delegates with a null generic message, which is stored as the errorType attribute.
		this.createMarker(block, page, message, location, severity, markerType, papName,
				null);
	}

	/**
	 * Creates a marker only while a PAS project is active; otherwise the call does nothing. The
	 * marker goes on the file holding the block's resource, and a CoreException is logged, not
	 * thrown.
	 */
	protected void createMarker(AbstractBlock block, Page page, String message, String location,
			int severity, String markerType, String papName, String genericMessage) {

		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (activeProject != null)
		{
			// For a component block, protection is read from the page of its component block type,
			// not from the page passed in. Only warnings are dropped for read-protected types;
			// errors are still reported. Severity.WARNING from javax.print has the value 1, the
			// same as IMarker.SEVERITY_WARNING, which callers pass for warnings.
			MultiProtectionProperty property = null;
			if (block instanceof CompoundBlock) {
				CompoundBlock cb = (CompoundBlock) block;
				if (cb.getCbType() != null) {
					ComponentBlockType cbType = cb.getCbType();
					Page cbPage = cbType.getWrappedObject().getPage();
					property = cbPage.getMultiProtectionProperty();
					// Warnings are suppressed for read-protected component blocks.
					if(property != null && severity == Severity.WARNING.getValue() && property.getProtectionStatus() == ProtectionStatus.READ)
					{
						return;
					}
				}
			}
			
			IMarker marker = null;	
			String projectName = "";
			projectName = activeProject.getName();
			try {
				IFile file = WorkspaceSynchronizer.getFile(block.eResource());
				// The marker exists once this returns; if a later setAttribute fails, it keeps
				// only the attributes set so far.
				marker = file.createMarker(markerType);

				marker.setAttribute("markerInDomain",
						"IS_PMULTI_DOMAIN");
				// Severity follows IMarker: callers pass 1 for warnings and 2 for errors.
				marker.setAttribute("severity", new Integer(severity));
				marker.setAttribute("message", message);
				marker.setAttribute("errorType", genericMessage);
				marker.setAttribute("location", location);
				marker.setAttribute("PASMULTI_LOCATION_ID", page.getId());
				marker.setAttribute("org.eclipse.ui.views.markers.path", MultiUtils
						.getAddress(page));
				marker.setAttribute("PASMULTI_BLOCK_ID", block.getId());
				// Ladder blocks are listed under the page name, all other blocks under their own
				// name.
				marker.setAttribute("org.eclipse.ui.views.markers.name",
						block instanceof AbstractLadderBlock ? page.getName()
								: block.getName());
				marker.setAttribute("markerForProject", projectName);
				marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker");
				marker.setAttribute("platformCategory", "MultiEditorMarker");
				// Without a PAP name the attribute is left unset.
				if (papName != null) {
					marker.setAttribute("PASMULTI_PAP_VALUE_NAME", papName);
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Delete the specific marker from source file.
	 * 
	 * @param page
	 * @param markerType
	 */
	protected void deleteMarkers(Page page, String markerType) {
		try {
			if (page != null && page.eResource() != null) {
				IFile file = WorkspaceSynchronizer.getFile(page.eResource());
				// Removes only markers of exactly this type (subtypes excluded) on the file itself
				// (depth 0). A page without a resource or an existing file is skipped silently.
				if (file != null && file.exists())
					file.deleteMarkers(markerType, false, 0);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Checks if any block instance is deployed.
	 * 
	 * @param block
	 * @return boolean
	 */
	protected boolean isDeployedAnywhere(AbstractBlock block) {
		boolean isDeployed = false;
		// A ladder block counts as deployed if any instance on its page is deployed. Other blocks
		// are checked through their own instances, so a block without instances is not deployed.
		if (block instanceof AbstractLadderBlock) {
			if (DeploymentUtils.areAnyInstancesDeployed(block.getPage()))
				isDeployed = true;
		} else {
			for (TBlockInstance blkInst : block.getBlockInstances()) {
				if (DeploymentUtils.isDeployed(blkInst)) {
					isDeployed = true;
					break;
				}
			}
		}
		return isDeployed;
	}
}
