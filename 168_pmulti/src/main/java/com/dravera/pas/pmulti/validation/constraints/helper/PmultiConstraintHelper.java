/*
 * Static helpers for constraints that resolve the Page a model object belongs to, copy that page's
 * block list, and clear the main marker type from a page definition's file.
 */
package com.dravera.pas.pmulti.validation.constraints.helper;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public abstract class PmultiConstraintHelper {
	/**
	 * A container yields its page, and a block yields its parent cast to Page. Any other object is
	 * walked up its eContainer chain until a container, block or Page is found, so null comes back
	 * when no ancestor matches.
	 */
	public static Page getContainerObjectForContext(EObject target) {
		EObject parent = target;
		if (parent instanceof AbstractContainer) {
			return ((AbstractContainer) parent).getPage();
		} else if (parent instanceof AbstractBlock) {
			return (Page) ((AbstractBlock) parent).getParent(); 
		}
		while(parent != null && !(parent instanceof Page)) {
			parent = parent.eContainer();
			if (parent instanceof AbstractContainer) {
				return ((AbstractContainer) parent).getPage();
			} else if (parent instanceof AbstractBlock) {
				return (Page) ((AbstractBlock) parent).getParent(); 
			}
		}
		return (Page)parent;
	}
	
	/**
	 * The blocks on the page the constraints check; none without a page.
	 */
	public static List<AbstractBlock> getBlocksForContainerObject(Page page) {
		if (page == null) {
			return new ArrayList<AbstractBlock>();
		}
		// A copy, so callers can change the list without changing the page's own block list.
		return new ArrayList<AbstractBlock>(page.getBlocks());
	}

	public static void deleteMarkers(PageDefinition pageDefn) {
		IFile file = WorkspaceSynchronizer.getFile(pageDefn.eResource());
		try {
			if (file != null && file.exists()) {
				// Subtypes are included here. Failures are only logged and printed, not rethrown.
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.multimarker", true, IResource.DEPTH_ZERO);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			
		}
	}
}
