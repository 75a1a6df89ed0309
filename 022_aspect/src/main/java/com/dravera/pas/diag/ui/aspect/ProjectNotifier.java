/*
 * Hooks the diagnostics plug-in into project lifecycle events. Activation posts UI work to the
 * display thread that selects the project in the navigator and reloads open diagnostic editors,
 * then registers a library listener that rebuilds the diagnostics of the POU named by an added or
 * replaced project-library element. Closing, deactivating and deleting a project remove that
 * listener. The listener is held in one field, so only the most recently registered one can be
 * removed.
 */
package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Use this plugin for initialization and clean up purposes
 */
public class ProjectNotifier implements IProjectNotifier {

	/** display object */
	private final Display display = Display.getDefault();

	/**
	 * Set on each activation and read by the three removal callbacks.
	 */
	private ILibraryManagementListener libraryListener;

	/**
	 * Selects the project in the navigator, refreshes open diagnostic editors
	 * and registers a library listener that recreates the diagnostics of
	 * added or replaced project library elements.
	 */
	public void activateProjectInitialisation(final IPasProject pasProject) {

		// Widgets must be touched on the display thread; the block runs later, after the rest of
		// this method, including the listener registration.
		display.asyncExec(new Runnable() {
			public void run() {
				// Nothing in the block runs unless the workbench is running.
				if (PlatformUI.isWorkbenchRunning()) {

				IEditorReference[] editorRefs;
				TreeItem items[];

				items = ProjectViewManager.getCommonViewer().getTree().getItems();
					/*
					 * Select the project in the Navigator
					 */
					for (TreeItem currItem : items) {
						// Tree items carry the project model as data; every matching item is
						// selected.
						if (currItem.getData().equals(pasProject.getModel())) {
							ProjectViewManager.getCommonViewer().getTree().select(currItem);
						}
					}

					editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
							.getEditorReferences();

					IEditorReference currRef = null;

					for (IEditorReference editorRef : editorRefs) {
						currRef = editorRef;
						if (currRef.getId().equals(
								"com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor")) {

							// getPart(false) does not restore the editor, so editors not yet
							// instantiated give null and are skipped.
							DiagnosticAspectEditor editor = (DiagnosticAspectEditor) currRef
									.getPart(false);
							if (editor == null) {
								continue;
							}

							IFormPage activePageInstance = editor
									.getActivePageInstance();
							// Only editors whose active page is the basic information page are
							// refreshed; other pages are left as they are.
							if (activePageInstance instanceof BasicDiagInformationPage) {
								BasicDiagInformationPage page = (BasicDiagInformationPage) activePageInstance;

								// Reloads the table from the project's diagnostics aspect, redraws
								// it and moves the selection to the first diagnostic.
								page.getTableComposite().getTreeViewer()
										.setInput(DiagPersistenceUtils.getDiagnosticsAspect(pasProject.getModel()));
								page.getTableComposite().refresh();
								page.getTableComposite()
										.selectFirstDiagnostic();
								
								editor.setToolTipAndTitleImage(true);

							}

						}
					}
				}
			}
		});
		// The returned instance is not kept; the call runs for its effect inside getInstance,
		// synchronously, unlike the block above.
		ICMUtilities.getInstance(pasProject.getModel());

		// diagnostics recreator
		libraryListener = new ILibraryManagementListener.Stub() {
			// Looks up the project POU whose name equals the library element's name; names with no
			// matching POU are ignored.
			private void recreateDiagnostics(IPasProject pasProject,
					LibraryElement element) {

				ICMUtilities icmUtil = ICMUtilities.getInstance(pasProject);
				String name = element.getElementName();

				IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
						.getPASService(IIEC1131DataService.class.getName());
				IMInterface pou = service.getPOUFromProjectUsingName(pasProject
						.getModel(), name);
				if (pou != null) {

					icmUtil.recreateDiagnostics(pou);

				}
			};

			@Override
			public void elementReplaced(Library changedLibrary,
					LibraryElement oldVersion, LibraryElement newVersion) {

				// Compared by identity with this project's library, so changes in any other
				// library are ignored.
				Library projectLibrary = LibraryManagement.getDefault()
						.getLibraryManager().getProjectLibrary(
								pasProject.getEclipseProject());

				if (changedLibrary == projectLibrary) {

					// Only the new version's name is looked up.
					recreateDiagnostics(pasProject, newVersion);
				}
			}

			@Override
			public void elementAdded(Library library, LibraryElement element) {
				Library projectLibrary = LibraryManagement.getDefault()
						.getLibraryManager().getProjectLibrary(
								pasProject.getEclipseProject());

				if (library == projectLibrary) {

					recreateDiagnostics(pasProject, element);
				}
			}

		};

		// Registered with the global library manager, where it stays until one of the removal
		// callbacks runs.
		LibraryManagement.getDefault().getLibraryManager().addListener(
				libraryListener);

	}

	public void openProjectInitialisation(final IPasProject pasProject) {

	}
	

	/**
	 * Removes the library listener when the project is closed.
	 */
	public void closeProjectFinalisation(IPasProject pasProject) {
		// Removes the listener held in the field, whichever project registered it.
		LibraryManagement.getDefault().getLibraryManager()
				.removeListener(libraryListener);
	}

	/**
	 * Closes the diagnostic online views if the workbench is running.
	 */
	public void newProjectInitialisation(IPasProject pasProject) {

		// Like activation, UI work is posted to the display thread and runs only while the
		// workbench is running.
		display.asyncExec(new Runnable() {
			public void run() {
				if (PlatformUI.isWorkbenchRunning()) {
					GUIUtils.closeDiagnosticOnlineViews();
				
				}
			}
		});

		// Called for its effect only, with the result discarded, as on activation.
		ICMUtilities.getInstance(pasProject.getModel());

	}

	public void inactiveProjectFinalisation(IPasProject pasProject) {
		// Same removal as on close, so deactivating a project stops library-driven rebuilds.
		LibraryManagement.getDefault().getLibraryManager()
				.removeListener(libraryListener);
	}

	public void loadPasProjectInitialisation(IPasProject pasProjectRestore) {
	}

	/**
	 * Removes the library listener before the project is deleted.
	 */
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
		// Removed before deletion, so later library events do not reach the deleted project.
		LibraryManagement.getDefault().getLibraryManager()
				.removeListener(libraryListener);
	}

	public void postPasProjectActivate(IPasProject pasProjects) {

	}
}
