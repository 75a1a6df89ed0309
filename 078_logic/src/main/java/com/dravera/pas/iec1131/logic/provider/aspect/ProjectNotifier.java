/*
 * Rebuilds the compiler-side AST of projects when the platform reports project lifecycle events
 * (open, load, activate, deactivate, close, delete) and records when that data is ready. Each
 * callback sets the static SINGLE_PROJECT flag and then calls reconcileHALProject. That method
 * reuses or creates the ProjectReconciler mapped onto the PAS project and runs it on the caller's
 * thread. The run feeds programs, type definitions and global variables into SyncManager, can
 * recalculate problem markers, cleans up unused library blocks and refreshes menus.
 * isDomainDataAvailable later reads the reconciler's AST-loaded flag. The deactivate, close and
 * delete callbacks instead dispose the project's LibraryLoader and save its resources or drop its
 * AST controller.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.library.LibraryUnloader;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.reconcile.provider.IReconcileProjectProvider;
import com.dravera.pas.platform.logic.resources.IModelProjectDataLoaded;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The Project Notifier definition.
 */
public class ProjectNotifier implements IProjectNotifier,
        IReconcileProjectProvider, IModelProjectDataLoaded {

	/**
	 * Created on the first getLogger call; callers go through getLogger so they never see it null.
	 */
	private static Logger logger = null;

	/**
	 * @return the lazily created logger of this class
	 */
	public static Logger getLogger() {
		if (logger == null) {

			logger = PlatformCorePlugin.getLogger(ProjectNotifier.class);
		}
		return logger;
	}

	/**
	 * Static and shared by every reconciler: true makes updateASTForProject handle only the
	 * reconciler's own project, false makes it walk every open project. Each lifecycle callback
	 * assigns it just before reconciling, so it must be set before run is reached.
	 */
	private static boolean SINGLE_PROJECT = false;

	/**
	 * Counts showProgressBar calls not yet matched by hideProgressBar; only the step from 0 to 1
	 * opens the dialog and only the step back to 0 closes it.
	 */
	private static int _progressCount = 0;

	/**
	 * One dialog shared by all reconcilers, created lazily on the GUI thread and reset to null
	 * when hidden so the next show builds a fresh one.
	 */
	private static ProgressMonitorDialog pb;

	/**
	 * Reconciles the AST of a project with its model.
	 */
	private class ProjectReconciler implements Runnable {
		Project _project;

		/**
		 * Becomes true only after a run finishes without an exception; it gates
		 * isDomainDataAvailable and stops the progress dialog from opening once loading is done.
		 */
		private boolean _isASTLoaded = false;

		boolean _recalculateProblemMarkers;

		/**
		 * Filled only in single-project mode and holds the same items as the list below minus
		 * programs that are in a library.
		 */
		ArrayList<POU> _totalListExcludingPilzBlocks = new ArrayList<POU>();

		/**
		 * What SyncManager receives in single-project mode and what recalculateProblemMarkers
		 * uses; in all-projects mode it is cleared for each project, so it ends holding only the
		 * last open project's items.
		 */
		ArrayList<POU> _totalListIncludingPilzBlocks = new ArrayList<POU>();

		/**
		 * Constructor.
		 * 
		 * @param project
		 * @param recalculateProblemMarkers
		 */
		public ProjectReconciler(final Project project,
		        final boolean recalculateProblemMarkers) {

			_project = project;
			_recalculateProblemMarkers = recalculateProblemMarkers;
		}

		public boolean isASTLoaded() {
			return _isASTLoaded;
		}

		public void setASTLoaded(final boolean loaded) {
			_isASTLoaded = loaded;
		}

		/**
		 * Does nothing without a running workbench; otherwise it posts the dialog to the GUI
		 * thread asynchronously, only when no show is already pending, and then increments the
		 * counter.
		 */
		private void showProgressBar() {
			if (!PlatformUI.isWorkbenchRunning()) {
				return;

			}

			Runnable showProgress = new Runnable() {

				public void run() {

					if (_isASTLoaded == true) { // to avoid show bar more than
												// once
						return;
					}

					Shell shell = PlatformUI.getWorkbench().getDisplay()
					        .getActiveShell();
					if (pb == null) {
						pb = new ProgressMonitorDialog(shell);
					}
					IRunnableWithProgress reconcileRunnable = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) {
							String msg = null;
							// A project with no last modification date gets the "creating sources"
							// message; any other project gets the "loading sources" message.
							if (_project.getLastModificationDate() == null) {
								msg = ResourceMessages.MSG_CREATING_PROJECT_SOURCES;
							}
							else {
								msg = ResourceMessages.MSG_LOADING_PROJECT_SOURCES;
							}
							monitor
							        .beginTask(
							                NLS
							                        .bind(
							                                msg,
							                                ResourceMessages.MSG_PLEASE_WAIT),
							                IProgressMonitor.UNKNOWN);

							// The task tracks no real work: it ticks every 300 ms for up to 10000
							// rounds, about 50 minutes, and stops early once the monitor is
							// cancelled, which hideProgressBar does.
							for (int total = 0; total < 10000; total++) {
								if (monitor.isCanceled()) {
									break;
								}
								try {
									Thread.sleep(300);
								}
								catch (InterruptedException e) {
									ExceptionLogger.logException(e);
								}
								monitor.worked(1);
							}

						}

					};

					pb.setOpenOnRun(true);
					try {
						// Forks the runnable and disables the Cancel button, so only the
						// programmatic cancel in hideProgressBar ends the loop.
						pb.run(true, false, reconcileRunnable);
					}
					catch (InvocationTargetException e) {
						ExceptionLogger.rethrow(e);
					}
					catch (InterruptedException e) {
						ExceptionLogger.logException(e);

					}

				}

			};
			if (_progressCount == 0) {
				AccessGUIThreadUtil
				        .asyncExecuteGuiRelatedRunnable(showProgress);
			}
			_progressCount++;

		}

		private void hideProgressBar() {
			if (!PlatformUI.isWorkbenchRunning()) {
				return;
			}
			// Decrements first, so the dialog closes only when the last outstanding show is
			// matched.
			_progressCount--;

			if (_progressCount == 0) {
				Runnable showProgress = new Runnable() {
					public void run() {
						if (pb == null) {
							return;

						}
						// A missing or disposed shell means the dialog is already gone, so there
						// is nothing to close.
						if (pb.getShell() == null
						        || pb.getShell().isDisposed()) {
							return;
						}

						// Marks the monitor done and cancelled so the forked loop exits at its
						// next check, then closes the dialog and disposes its shell.
						pb.getProgressMonitor().done();
						pb.getProgressMonitor().setCanceled(true);
						pb.close();
						pb.getShell().close();
						pb.getShell().dispose();
						pb = null;
					}
				};
				AccessGUIThreadUtil
				        .asyncExecuteGuiRelatedRunnable(showProgress);
			}

		}

		/**
		 * {@inheritDoc}
		 */
		public synchronized void run() {
			// Synchronized on the reconciler, so two reconciles of the same project run one after
			// the other. The steps are AST update, optional markers, library cleanup and a
			// synchronous menu refresh, then the loaded flag. Any failure is logged and reported
			// as a general error marker, then rethrown, with checked exceptions wrapped in
			// RuntimeException. The loaded flag is left unchanged and the finally block still
			// hides the progress bar.
			try {
				getLogger().debug(_project);

				List<POU> pous = ProjectNavigation
				        .getPOUsFromProject(_project);
				// Data types count as POUs here: if the project has either programs or data types
				// a full update runs, otherwise only global variables are pushed.
				pous.addAll(ProjectNavigation.getDataTypesFromProject(_project));
				if (pous != null && pous.size() > 0) {
					updateASTForProject(false);
				}
				else {
					// nothing but global variables to update
					updateASTForProject(true);

				}
				if (_recalculateProblemMarkers) {
					recalculateProblemMarkers();
				}
				cleanUpUnusedLibBlocks();
				// Runs synchronously so menu enablement is refreshed before the flag below reports
				// the data as available.
				if (PlatformUI.isWorkbenchRunning()) {
					Runnable forceEnablement = new Runnable() {

						public void run() {
							MenuItemUtil.refreshWorkBenchMenusAndToolBar();

						}
					};

					AccessGUIThreadUtil
					        .syncExecuteGuiRelatedRunnable(forceEnablement);
				}

				// Set last, so isDomainDataAvailable turns true only after every step above has
				// succeeded.
				setASTLoaded(true);
			}

			catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.logStackTrace(getLogger(), e);
				String message = ResourceMessages.MSG_RECONCILE_EXCEPTION;
				e.printStackTrace();
				PlatformMarkerUtil.createGeneralMarker(IMarker.SEVERITY_ERROR,
				        message, -1, null);

				throw e;
			}

			catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.logStackTrace(getLogger(), e);
				String message = ResourceMessages.MSG_RECONCILE_EXCEPTION;
				e.printStackTrace();
				PlatformMarkerUtil.createGeneralMarker(IMarker.SEVERITY_ERROR,
				        message, -1, null);

				throw new RuntimeException(e);
			}
			finally {
				// hide the progress bar
				hideProgressBar();

			}

		}

		/**
		 * 
		 * @param globalsOnly
		 */
		private void updateASTForProject(boolean globalsOnly) {
			// Empties this reconciler's project AST with deleteAll, then hands each project's
			// collected programs, type definitions and globals to updateWithAllClosedPOUs. With
			// globalsOnly true, programs and type definitions are skipped and only global
			// variables are sent.
			SyncManager manager = SyncManager.getInstance();

			AstController astInterface = SyncManager
			        .getAstInterface(_project);
			if (astInterface != null) {
				astInterface.deleteAll();// start anew with reconcile.
			}

			if (SINGLE_PROJECT == false) {

				// Reconcile all open projects

				List<IPasProject> allProjects = PlatformLogicPlugin
				        .getProjectManager().getOpenProjectsOnly();

				// For every open project a fresh list is built and sent to SyncManager on its own;
				// only the reconciler's project AST was emptied above.
				for (IPasProject project : allProjects) {
					ArrayList<POU> totalList = new ArrayList<POU>();

					ArrayList<POUImpl> list = new ArrayList<POUImpl>();

					if (!globalsOnly) {
						list = ProjectNavigation.getAllChildrenFromParent(
						        project.getModel(), ProgramImpl.class);
						ArrayList<POU> list2 = new ArrayList<POU>();
						for (POU p : list) {
							// Programs stored in a library are left out of the update in this
							// mode.
							if (!p.isInLibrary()) {
								list2.add(p);
							}
						}

						totalList.addAll(list2);

						list = ProjectNavigation.getAllChildrenFromParent(
						        project.getModel(), TypeDefinitionsImpl.class);
						totalList.addAll(list);
					}

					list = ProjectNavigation.getAllChildrenFromParent(project
					        .getModel(), GlobalVariablesImpl.class);
					totalList.addAll(list);

					_totalListIncludingPilzBlocks.clear();
					_totalListIncludingPilzBlocks.addAll(totalList);
					manager.updateWithAllClosedPOUs(project.getModel(),
					        totalList);

				}

			}
			else {
				// Single-project mode replaces both lists; unlike the loop above, the list handed
				// to SyncManager here keeps library programs too.
				_totalListExcludingPilzBlocks = new ArrayList<POU>();
				_totalListIncludingPilzBlocks = new ArrayList<POU>();

				ArrayList<POUImpl> list = new ArrayList<POUImpl>();
				if (!globalsOnly) {
					list = ProjectNavigation.getAllChildrenFromParent(_project,
					        ProgramImpl.class);
					ArrayList<POU> list2 = new ArrayList<POU>();
					for (POU p : list) {
						if (!p.isInLibrary()) {
							list2.add(p);
						}
					}

					_totalListIncludingPilzBlocks.addAll(list);
					_totalListExcludingPilzBlocks.addAll(list2);

					list = ProjectNavigation.getAllChildrenFromParent(_project,
					        TypeDefinitionsImpl.class);
					_totalListIncludingPilzBlocks.addAll(list);
					_totalListExcludingPilzBlocks.addAll(list);
				}
				list = ProjectNavigation.getAllChildrenFromParent(_project,
				        GlobalVariablesImpl.class);
				_totalListIncludingPilzBlocks.addAll(list);
				_totalListExcludingPilzBlocks.addAll(list);
				manager.updateWithAllClosedPOUs(_project,
				        _totalListIncludingPilzBlocks);
			}

		}

		private void recalculateProblemMarkers() {
			// The HashSet drops duplicate POUs before marker recalculation.
			HashSet<POU> hashSet = new HashSet<POU>(
			        _totalListIncludingPilzBlocks);
			EditorController.updateProblemMarkers(hashSet);
		}

		private void cleanUpUnusedLibBlocks() {
			getLogger().trace(
			        new StringBuilder("cleanUpUnusedLibBlocks").append(
			                _project.getName()).toString());
			// Cleanup is scoped to this reconciler's project through its own LibraryUnloader
			// instance.
			LibraryUnloader.getInstance(_project).cleanUpUnusedLibBlocks();
		}

		private void preLoadPilzBlocksFromLibrary() {
			getLogger().trace(
			        new StringBuilder("preLoadPilzBlocksFromLibrary").append(
			                _project.getName()).toString());
			LibraryLoader.getInstance(_project).preLoadLibraryBlocksToICM();
		}

		/**
		 * A reused reconciler keeps its constructor value unless this is called, so
		 * reconcileHALProject calls it on every reconcile.
		 */
		public void setRecalculateProblemMarkers(
		        boolean recalculateProblemMarkers) {

			_recalculateProblemMarkers = recalculateProblemMarkers;
		}

	}

	/**
	 * 
	 * @param project
	 * @param recalculateProblemMarkers
	 */
	private void reconcileHALProject(final Project project,
	        final boolean recalculateProblemMarkers) {

		// Looks up the reconciler already mapped to the PAS project, or creates one and maps it,
		// so the loaded flag persists between reconciles. The reconcile then runs synchronously on
		// the calling thread.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
		        .getPasProject(project);
		/*
		 * Creating a reconciler for a specific project and mapping to the
		 * corresponding pasProject.
		 */
		getClass().toString();

		ProjectReconciler r = pasProject
		        .getMappedObject(ProjectReconciler.class);
		if (r == null) {
			r = new ProjectReconciler(project, recalculateProblemMarkers);
			pasProject.mapObject(r);
		}
		r.setRecalculateProblemMarkers(recalculateProblemMarkers);

		r.run();

	}

	/**
	 * {@inheritDoc}
	 */
	public void openProjectInitialisation(final IPasProject pasProject) {

		// Get the Active Project for the initialisation. SINGLE_PROJECT flag
		// is set to false denoting to reconcile all open projects. With none
		// active yet (the first project of a session, created and then
		// activated) the activation reconciles it.
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
			return;
		}

		// Reconciles the active project rather than the project passed in, across all open
		// projects and without recalculating markers.
		Project activeProject = PlatformLogicPlugin.getProjectManager()
		        .getActiveProject();

		SINGLE_PROJECT = false; // reconcile single project or all projects
		reconcileHALProject(activeProject, false);

		// Called after the reconcile only for its effect; the returned controller is not used.
		// HAL-dependent POUs are reset afterwards.
		ICMController.getInstance(activeProject);

		// reset the HAL dependent POUs

		HalDependentPOUsUtils.resetAll();

	}

	public void trace(String msg) {
		// Writes to standard output rather than to the logger.
		System.out.println(msg);
	}

	/**
	 * {@inheritDoc}
	 */
	public void activateProjectInitialisation(final IPasProject pasProject) {

		// Activation reconciles only the given project's model and recalculates its problem
		// markers.
		SINGLE_PROJECT = true; // reconcile single project or all projects
		reconcileHALProject(pasProject.getModel(), true);

		ICMController.getInstance(PlatformLogicPlugin
		        .getProjectManager().getActiveProject());

		// reset the HAL dependent POUs

		HalDependentPOUsUtils.resetAll();

	}

	/**
	 * {@inheritDoc}
	 */
	public void inactiveProjectFinalisation(final IPasProject pasProject) {
		// Disposes this project's LibraryLoader before saving; a failed save is logged and not
		// rethrown.
		LibraryLoader.disposeInstance(pasProject.getModel());
		try {
			pasProject.saveAllResources();
		}
		catch (IOException e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void loadPasProjectInitialisation(final IPasProject pasProject) {
		// Loading reconciles the active project across all open projects and recalculates markers.
		Project activeProject = PlatformLogicPlugin.getProjectManager()
		        .getActiveProject();

		SINGLE_PROJECT = false; // reconcile single project or all projects

		reconcileHALProject(activeProject, true);

		ICMController.getInstance(activeProject);

		// reset the HAL dependent POUs

		HalDependentPOUsUtils.resetAll();
	}

	/**
	 * {@inheritDoc}
	 */
	public void newProjectInitialisation(final IPasProject pasProject) {
		/*
		 * When a new project is created the pou container and the
		 * dtcontainerxmi is already initialised. Thus no need to do anything
		 * more in the project initialisation
		 */

	}

	/**
	 * {@inheritDoc}
	 */
	public void reconcileProject(final Project project) {
		// Only resets the mode flag; no reconcile happens here.
		SINGLE_PROJECT = false;

	}

	/**
	 * Provides a reconcile mechanism. The AST is reloaded before copy paste
	 * operation takes place so that the latest information is available in the
	 * legacy for validation.
	 * 
	 * @param project
	 */

	public void reconcileProjectForCopyAndPasteProvision(
	        final Project project) {

		// Unlike updateASTForProject this does not empty the AST first, and the AST interface
		// lookup result is unused. It collects non-library programs, type definitions and globals
		// of the one project and pushes them in one update.
		SyncManager manager = SyncManager.getInstance();

		SyncManager.getAstInterface(project);

		ArrayList<POU> totalList = new ArrayList<POU>();

		ArrayList<POUImpl> list = new ArrayList<POUImpl>();

		list = ProjectNavigation.getAllChildrenFromParent(project,
		        ProgramImpl.class);

		ArrayList<POU> list2 = new ArrayList<POU>();
		for (POU p : list) {
			if (!p.isInLibrary()) {
				list2.add(p);
			}
		}

		totalList.addAll(list2);

		list = ProjectNavigation.getAllChildrenFromParent(project,
		        TypeDefinitionsImpl.class);
		totalList.addAll(list);
		list = ProjectNavigation.getAllChildrenFromParent(project,
		        GlobalVariablesImpl.class);
		totalList.addAll(list);

		manager.updateWithAllClosedPOUs(project, totalList);

	}

	/**
	 * {@inheritDoc}
	 */
	public void closeProjectFinalisation(final IPasProject pasProject) {
		// Same as deactivation: dispose the LibraryLoader, then save, logging any IOException.
		LibraryLoader.disposeInstance(pasProject.getModel());
		try {
			pasProject.saveAllResources();
		}
		catch (IOException e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void prePasProjectDelete(final IPasProject pasProjectDeleted) {
		// Removes the AST controller registered under the project id; a NullPointerException, for
		// example from a missing model, is logged and swallowed.
		LibraryLoader.disposeInstance(pasProjectDeleted.getModel());

		String projectId = null;
		try {
			projectId = pasProjectDeleted.getModel().getId();
			AstControllerFactory factory = AstControllerFactory.getInstance();
			factory.removeAstControllerWithId(projectId);

		}
		catch (NullPointerException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void postPasProjectActivate(final IPasProject pasProject) {

	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDomainDataAvailable(final IPasProject pasProject) {
		// True only once a reconciler exists for the project and has completed a successful run.
		ProjectReconciler r = pasProject
		        .getMappedObject(ProjectReconciler.class);
		return r != null && r.isASTLoaded();
	}

}
