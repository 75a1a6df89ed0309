/*
 * Validates a page by first clearing problem markers of a fixed set of types from the page's
 * workspace file and then handing the check to a new MultiBlocksValidator with the given visitor.
 * Clearing comes before validation so markers of these types from an earlier run are not left
 * behind. A null page, or one without an existing file, counts as valid.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.codegen.MultiBlocksValidator;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class NoDisconnectedBlocksConstraint extends AbstractMultiModelConstraint {

	@Override
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) {
		boolean isValid = true;
		MultiBlocksValidator reconciler = null;

		if (pPage != null) {
			try {
				IFile file = WorkspaceSynchronizer.getFile(pPage.eResource());
				// pages without an existing workspace file are not validated
				if (file == null || !file.exists()) {
					return true;
				}
				// Each deletion passes includeSubtypes false and DEPTH_ZERO, so only markers of
				// exactly these types on the file itself are removed.
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.multimarker", false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.typelessblock", false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.wireinerror", false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.nodisconnectedblocks", false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypehaserrors", false,
						IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypemissing", false,
						IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.pagesizeinerror", false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.pagenotreviewederror", false, IResource.DEPTH_ZERO);
				// Three more marker types are cleared only for a CompleteVisitor; with any other
				// visitor they stay in place.
				if (pVistor instanceof CompleteVisitor) {
					file.deleteMarkers("com.dravera.pas.pmulti.diagram.invalidlatestversionblock", false, IResource.DEPTH_ZERO);
					file.deleteMarkers("com.dravera.pas.pmulti.diagram.blocknotinlib", false, IResource.DEPTH_ZERO);
					file.deleteMarkers("com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb", false, IResource.DEPTH_ZERO);
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// Logged and rethrown unchecked, so a failed deletion ends validation instead of
				// returning a result.
				throw new RuntimeException(e);
			}
			reconciler = new MultiBlocksValidator(); 
			// With a non-null page the result is whatever validateTypeData returns for this page
			// and visitor.
			isValid = reconciler.validateTypeData(pPage, pVistor); 
		}
		return isValid;
	}

}
