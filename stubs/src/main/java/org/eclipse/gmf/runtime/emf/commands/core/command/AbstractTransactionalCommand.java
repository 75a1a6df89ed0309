// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A command that changes models in a write transaction of its editing domain: execute runs
 * doExecuteWithResult in the transaction and keeps its result; undo and redo replay the recorded
 * changes.
 */
public abstract class AbstractTransactionalCommand extends AbstractEMFOperation implements ICommand {
	private CommandResult commandResult;
	private final List affectedFiles;

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
		super(domain, label == null ? "" : label);
		this.affectedFiles = affectedFiles;
	}

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, Map options, List affectedFiles) {
		super(domain, label == null ? "" : label, options);
		this.affectedFiles = affectedFiles;
	}

	/** @return the workspace file of the object's resource, in a list, or an empty list */
	public static List getWorkspaceFiles(EObject eObject) {
		List result = new ArrayList();
		IFile file = eObject == null ? null : getFile(eObject.eResource());
		if (file != null) {
			result.add(file);
		}
		return result;
	}

	public static List getWorkspaceFiles(Collection eObjects) {
		List result = new ArrayList();
		for (Object o : eObjects) {
			if (o instanceof EObject) {
				for (Object f : getWorkspaceFiles((EObject) o)) {
					if (!result.contains(f)) {
						result.add(f);
					}
				}
			}
		}
		return result;
	}

	private static IFile getFile(Resource resource) {
		// Only platform:/resource URIs map to a file here, so any other URI gives an empty list;
		// GMF itself asks WorkspaceSynchronizer, which also normalizes the URI and maps file URIs
		// that lie inside the workspace.
		if (resource == null || resource.getURI() == null || !resource.getURI().isPlatformResource()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true)));
	}

	public CommandResult getCommandResult() {
		return commandResult;
	}

	protected void setResult(CommandResult result) {
		this.commandResult = result;
	}

	public List getAffectedFiles() {
		return affectedFiles == null ? new ArrayList() : affectedFiles;
	}

	public ICommand compose(IUndoableOperation operation) {
		if (operation == null) {
			return this;
		}
		CompositeCommand composite = new CompositeCommand(getLabel());
		composite.add(this);
		composite.add(operation);
		return composite;
	}

	public ICommand reduce() {
		return this;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		setResult(doExecuteWithResult(monitor, info));
		return commandResult == null ? org.eclipse.core.runtime.Status.OK_STATUS : commandResult.getStatus();
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IStatus status = super.doUndo(monitor, info);
		CommandResult result = doUndoWithResult(monitor, info);
		if (result != null) {
			setResult(result);
		}
		return status;
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IStatus status = super.doRedo(monitor, info);
		CommandResult result = doRedoWithResult(monitor, info);
		if (result != null) {
			setResult(result);
		}
		return status;
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	/** Called after the recorded changes were undone; nothing more by default. */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return null;
	}

	/** Called after the recorded changes were redone; nothing more by default. */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return null;
	}
}
