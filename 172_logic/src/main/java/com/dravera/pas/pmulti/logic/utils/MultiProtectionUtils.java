package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This class contains utility methods for PMulti protection.
 */

public class MultiProtectionUtils {

	/**
	 * Write the encryption information to the XMI file
	 */

	public static void writeEncryptionToXMIFile(PObject pobj) {
		// The encryption goes into the file of the object's container, not a file of the object
		// itself.
		IFile file = getFile(pobj);
		ModelLoader.writeEncryptionToXMIFile(pobj, file);
	}

	/**
	 * Gets the file to which the encryption is to be written
	 */
	private static IFile getFile(PObject pobj) {
		// Get the containing object
		EObject eObject = pobj.eContainer();

		// Get the corresponding file
		IResource semanticResource = ResourcesPlugin.getWorkspace().getRoot()
				.findMember(
						new Path(eObject.eResource().getURI()
								.toPlatformString(true)));
		// findMember returns null when nothing exists at the path, and that null is passed on. The
		// cast expects the member to be a file.
		IFile file = (IFile) semanticResource;
		return file;
	}
	
	/**
	 * Sets the Hidden attribute of the specified blocks in a
	 * non-undoable operation.
	 */
	public static void setHiddenAttribute(final Set<AbstractBlock> blocks, final boolean isHidden) {
		// All blocks are changed in one operation on the workspace editing domain, so nothing
		// reaches the undo history.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Setting the Hidden attribute on the multi children") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (AbstractBlock block : blocks) {
					block.setHidden(isHidden);
				}
				return Status.OK_STATUS;
			}
		};
		try {
			// It is run without a progress monitor or adaptable info.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			// The failure is logged and printed but not rethrown, so callers cannot tell whether
			// the flag was set.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
}
