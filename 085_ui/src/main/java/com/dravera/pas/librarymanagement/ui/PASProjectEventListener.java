/*
 * Keeps a project's library in step with project events: on activation it may prune unused
 * elements, has the user pick one element per group of case-insensitively equal ids, and loads the
 * library into the model; on link or object changes it prunes unused elements. Events in shadow
 * mode or for projects hidden in the GUI are ignored. The duplicate choice is shown on the SWT
 * thread through an inner runnable that carries the user's pick back.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.ui.dialogs.ResolveCollidingLibElemsDialog;
import com.dravera.pas.librarymanagement.ui.util.ProjectLibraryUtils;
import com.dravera.pas.librarymanagement.internal.LibraryStructureManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class PASProjectEventListener implements IPasEventListener {

	@Override
	public void handleEvent(IPasEvent event) {

		IPasProject project = event.getProject();

		// Both guards come before the type switch, so no event does library work in these cases.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()) {
			return;
		}
		if (project.isHiddenInGui()) {
			return;
		}

		switch (event.getType()) {
		case "com.dravera.pas.platform.logic.project.activate":
			// Activation events of another class are ignored. Duplicates are resolved before the
			// load, and a just-migrated project is pruned before both.
			if (event instanceof IProjectNotifier.IActivateEvent) {
				if (((IProjectNotifier.IActivateEvent) event).isJustMigrated()) {
					ProjectLibraryUtils.deleteUnusedLibraryElements(project);
				}
				this.resolveProjectLibraryPossibleDuplicates(project);
				ProjectLibraryUtils.loadLibraryElemenentIntoModel(project);
			}
			break;
		// Added and removed links are handled alike: only unused library elements are pruned.
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
			ProjectLibraryUtils.deleteUnusedLibraryElements(project);
			break;
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
			if (event instanceof ObjectsChangedEvent) {
				ObjectsChangedEvent evt = (ObjectsChangedEvent) event;
				Link.Domain domain = evt.getDomain();
				// Notification is considered only for IEC 1131 object changes in a project with at
				// least one POU; every other objects-changed event goes straight to the pruning
				// below.
				if (domain != null && domain == Link.Domain.IEC1131) {
					Project projectModel = project.getModel();
					List<POU> Pous = ProjectNavigation.getPOUsFromProject(projectModel);
					boolean containsPOUs = (Objects.nonNull(Pous) && !Pous.isEmpty());
					if (containsPOUs) {
						AstController ast = AstControllerFactory.getInstance().getAstController(projectModel);
						LibraryManager libManager = ast.getLibManager();

						// Check if any of the linked object types are not already POUs and match an R2-element.
						// If so, notify the use of the POUs.
						evt.getTargets().stream().filter(target -> {
							String type = target.getType();
							// findAny stops at the first matching target, and the library is then
							// notified once with every POU of the project, not only the linked
							// ones.
							return Objects.isNull(ProjectNavigation.getPOUOrTypeFromName(projectModel, type))
									&& libManager.isTopLevelR2LibraryElement(type);
						}).findAny()
								.ifPresent(e -> LogicUtils.notifyLibraryOfUsedElements(Pous.toArray(new POU[Pous.size()])));
					}
				}
			}
			// Pruning runs for every objects-changed event, including other domains and events
			// that are not ObjectsChangedEvent instances, and always after any notification above.
			ProjectLibraryUtils.deleteUnusedLibraryElements(project);
			break;
		}
	}

	/**
	 * Groups the project library's elements by lower-cased id, so Motor and MOTOR share one group;
	 * each group of two or more is resolved by the user. Without a project library nothing
	 * happens.
	 */
	private void resolveProjectLibraryPossibleDuplicates(IPasProject project) {

		Library projectLib = LibraryManagement.getDefault().getLibraryManager()
				.getProjectLibrary(project.getEclipseProject());

		if (projectLib != null) {
			Map<String, List<LibraryElement>> libElementsMap = projectLib.getElements().stream()
					.collect(Collectors.groupingBy(e -> e.getId().toLowerCase()));

			for (Iterator<String> libElemNameIter = libElementsMap.keySet().iterator(); libElemNameIter
					.hasNext();) {
				String key = libElemNameIter.next();
				List<LibraryElement> libElems = libElementsMap.get(key);
				if (libElems.size() > 1) {
					// Without a running workbench the first colliding group logs and throws an
					// IllegalStateException, leaving later groups untouched and ending the
					// activate handling before the library is loaded into the model.
					if (PlatformUI.isWorkbenchRunning()) {
						// if the workbench is not running we cannot show a dialog to the user
						// and we let it crash and force the user to solve the problem in GUI

						ShowCollidingElemsDialogRunnable showDialog = new ShowCollidingElemsDialogRunnable(libElems);

						// make sure we run on SWT thread
						if (Display.getCurrent() == null) {
							// syncExec blocks until the dialog has run, so the chosen element is
							// ready to read just after.
							Display.getDefault().syncExec(showDialog);
						} else {
							showDialog.run();
						}

						LibraryElement elementToKeep = showDialog.getLibraryElementToKeep();
						// Every group member that does not equal the chosen element is removed
						// from the project library.
						for (LibraryElement e : libElems) {
							if (!e.equals(elementToKeep)) {
								LibraryStructureManagement.removeLibraryElement(e, projectLib);
							}
						}
					} else {
						String errorMessage = "The project library contained multiple blocks with the same name: "
								+ key + ". Please activate the project using PAS GUI to "
								+ "resolve the problem.";
						IllegalStateException illegalState = new IllegalStateException(errorMessage);
						ExceptionLogger.logException(illegalState);
						throw illegalState;
					}

				}
			}
		}
	}

	/**
	 * helper runnable class to show the ResolveCollidingLibElemsDialog. To make
	 * sure the dialog is run on the SWT thread we need this class.
	 */
	private class ShowCollidingElemsDialogRunnable implements Runnable {

		private Collection<LibraryElement> _collidingLibElems;
		/**
		 * Set by run from the dialog; it stays null until run has completed.
		 */
		private LibraryElement _elementToKeep;

		public ShowCollidingElemsDialogRunnable(Collection<LibraryElement> collidingLibElems) {
			this._collidingLibElems = collidingLibElems;
		}

		LibraryElement getLibraryElementToKeep() {
			return this._elementToKeep;
		}

		@Override
		public void run() {
			// Needs an active workbench window, whose shell parents the dialog; the choice is read
			// once open returns.
			Shell activeShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			ResolveCollidingLibElemsDialog dialog = new ResolveCollidingLibElemsDialog(activeShell,
					this._collidingLibElems);
			dialog.open();
			this._elementToKeep = dialog.getLibraryElementToKeep();
		}
	}

}
