/*
 * Rewrites the watched variables of a project copy made by save-as so that their fully qualified
 * names point at the copy instead of the original. For every watch list root in the copy, each
 * variable's "prj::<original>." text is swapped for "prj::<copy>.". The change is made inside a
 * non-undoable EMF operation on the workspace editing domain, and the resource holding that root's
 * lists is then saved.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.saveas.IProjectSaveAs;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ProjectSaveAs implements IProjectSaveAs {

	private VariableWatchLogicControl _watch;

	public void saveAs(IPasProject originalProject, IPasProject saveAsProject) {
		
		List<WatchListRoot> watchListRoots = saveAsProject.getModel().getAllChildren(WatchListRootImpl.class);
		Iterator<WatchListRoot> iter = watchListRoots.iterator();

		while(iter.hasNext()) {
			List<WatchList> watchLists = iter.next().getWLists();
			for(final WatchList w: watchLists) {
				List<WatchedVariable> variables = w.getVariables();
				
				for(final WatchedVariable v: variables) {
					String path = v.getFullyQualifiedName();
					// String.replace swaps every occurrence, not only a leading one; e.g. original
					// A and copy B turn "prj::A.Main.x" into "prj::B.Main.x", and the trailing dot
					// keeps "prj::A" from matching inside "prj::AB.".
					final String replaced = path.replace(
							new StringBuilder("prj::").append(originalProject.getName()).append(".").toString(), 
							new StringBuilder("prj::").append(saveAsProject.getName()).append(".").toString());

					IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().
							getWorkspaceEditingDomain(), "") {
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
							v.setFullyQualifiedName(replaced);
							return Status.OK_STATUS;
						}
					};
					
					// A failure is logged and rethrown unchecked, so the remaining variables keep
					// their old names and nothing further is saved.
					try {
						operation.execute(null, null);
					} catch (ExecutionException ex) {
						ExceptionLogger.logException((Exception) ex);
						throw new RuntimeException(ex);
					}
				}
			}
			
			//Save the resource containing the watch lists via its first watch list.
			if(watchLists.size()!=0) {
				WatchList w = watchLists.get(0);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(w);
			}
		}
	}
}
