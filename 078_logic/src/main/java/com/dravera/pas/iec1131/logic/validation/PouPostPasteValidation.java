/*
 * Supports copy and paste of POUs. getDeepCopy strips a copied Program of its instances, markers,
 * containing interface and runtime programs inside a non-undoable operation.
 * storeExternalOrRelatedObjects records the original's editor text sections in a map under its
 * copy. cleanupClonedPouFiles deletes the files in a static list and refreshes the workspace. Both
 * post-paste checks do nothing, and populateWithNewID always returns null.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.copypaste.IDeepCopyProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * @description : Class use to get deep copy of object while clipboard copy and
 *             paste
 **/
public class PouPostPasteValidation implements IPostPasteValidation,
		IDeepCopyProvider {

	/**
	 * Created lazily by getLogger; read it through that method, not directly.
	 */
	private static Logger logger = null;

	private static TransactionalEditingDomain getDomain() {
		return PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain();
	}

	/**
	 * Static, so it is shared by all instances and kept until cleanupClonedPouFiles empties it.
	 */
	private static List<IFile> _clonedPouFiles = new ArrayList<IFile>();

	/**
	 * Description : This method is used for getting logger
	 **/
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PouPostPasteValidation.class);
		}
		return logger;
	}

	public static void cleanupClonedPouFiles() {
		try {
			// Each file is deleted with force true; if one delete throws, the loop stops there,
			// the list is not cleared and the refresh is skipped, so the files stay listed.
			for (IFile file : _clonedPouFiles) {
				file.delete(true, null);
			}
			_clonedPouFiles.clear();

			// Refreshes the whole workspace tree so the workspace picks up the deletions.
			ResourcesPlugin.getWorkspace().getRoot()
					.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}

	/**
	 * PBaseObject original : Actual Object, PBaseObject objectCopy : Copied
	 * object
	 */
	@Override
	public void validatePostPaste(PBaseObject original, PBaseObject objectCopy) {
	}

	/**
	 * 
	 * PBaseObject original : Actual Object, PBaseObject objectCopy : Copied
	 * object
	 */
	@Override
	public void validatePostPaste(final Set<PBaseObject> originals,
			final Set<PBaseObject> objectCopies) {

	}

	/**
	 * This method is used to get deep copy of a POU
	 */
	@Override
	public PBaseObject getDeepCopy(PBaseObject copiedObject) {
		/**
		 * The copied POU must not keep the instances, markers, interface
		 * and runtime programs of the original, so they are cleared
		 */

		if (copiedObject instanceof Program) {
			// The clearing runs inside an operation on the workspace editing domain rather than
			// directly on the object.
			IUndoableOperation operation = new NoUndoEMFOperation(getDomain(),
					"Add POU") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					((POU) copiedObject).getInstances().clear();
					((POU) copiedObject).getMarkers().clear();
					((POU) copiedObject).setContainingICMInterface(null);
					((Program) copiedObject).getRuntimePrograms().clear();


					return Status.OK_STATUS;
				}
			};
			try {
				// An ExecutionException is only logged, and the object is still returned, possibly
				// not fully cleared.
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			// Returns the object it was given, now modified, not a new copy; any non-Program input
			// gives null.
			return copiedObject;
		}

		return null;
	}

	/**
	 * This method is use to populate clipboard with new ID selected POu/Type in
	 * Builder view
	 */
	@Override
	public PBaseObject populateWithNewID(PBaseObject copiedObject) {
		return null;
	}

	@Override
	public void storeExternalOrRelatedObjects(
			IPasProject originalPasProject,
			PBaseObject copyOfOriginal, 
			PBaseObject original,
			PBaseObject copyToBePasted,
			HashMap<Object, Object> externalOrRelatedObjectsMap) {

		// Only ProgramImpl originals store anything, keyed by copyOfOriginal; other objects leave
		// the map unchanged.
		if (original instanceof ProgramImpl) {
			// Tested inside the ProgramImpl check, so a type-definition object stores its type
			// section text alone, not var and code.
			if (original instanceof TypeDefinitionsImpl){
				TypeDefinitionsImpl pImpl = (TypeDefinitionsImpl) original;
				String typeSection = SourceFileUtils.getEditorSection(originalPasProject, pImpl,
						EditorSections.TYPE_SECTION);
				externalOrRelatedObjectsMap.put(copyOfOriginal, typeSection);
			}
			else {
				HashMap<String, String> varCode = new HashMap<>();
				ProgramImpl pImpl = (ProgramImpl) original;
				String varSection = SourceFileUtils.getEditorSection(originalPasProject, pImpl,
						EditorSections.VAR_SECTION);
				String codeSection = SourceFileUtils.getEditorSection(originalPasProject, pImpl,
						EditorSections.CODE_SECTION);
				// A one-entry map with the var section as key and the code section as value, for
				// example {varText=codeText}.
				varCode.put(varSection, codeSection);
				externalOrRelatedObjectsMap.put(copyOfOriginal, varCode);
			}
		}
	}
}
