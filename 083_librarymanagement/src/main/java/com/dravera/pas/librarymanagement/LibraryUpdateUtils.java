package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Utility class for updating library in project.
 */
public class LibraryUpdateUtils {

	/**
	 * Removes the Library Info from the project.
	 * 
	 * @param project
	 *            The project from which the library info should be removed.
	 */
	public static void removeLibraryInfo(IPasProject project) {
		final Project projectModel = project.getModel();
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
		// Runs as an operation on the project's transactional editing domain, because its model
		// may only be changed inside a transaction.
		IUndoableOperation removeOperation = new PASAbstractEMFOperation(editingDomain,
				"Set Library Loaded Info") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				if (projectModel != null) {
					PBaseObject libInfo = null;
					List<PBaseObject> children = projectModel.getChildren();
					for (PBaseObject child : children) {
						String eClass = child.eClass().getName();
						// Children are matched by the name of their EClass. Only the first
						// LibraryInfo found is removed.
						if ("LibraryInfo".equals(eClass)) {
							libInfo = child;
							break;
						}
					}
					if (libInfo != null) {
						projectModel.getChildren().remove(libInfo);
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			// Runs with no progress monitor or info. A failure is only logged and does not reach
			// the caller.
			removeOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Checks whether the given model object is part of a project that contains
	 * a R2 library.
	 * 
	 * @param modelObject
	 *            The object that is checked for a containing R2 library.
	 * @return true if the given model object is part of a project that contains
	 *         a R2 library, otherwise false.
	 */
	public static boolean isPartOfProjectWithR2Library(EObject modelObject) {
		Assert.isNotNull(modelObject);
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject(modelObject);
		if (project == null) {
			return false;
		}
		return hasR2Library(project.getEclipseProject());
	}

	/**
	 * This method returns true if the given project has a R2 library.
	 * 
	 * @param EclipseProject
	 *            The Eclipse project.
	 * @return true if the given project has a R2 library, otherwise false.
	 */
	public static boolean hasR2Library(IProject EclipseProject) {

		final Library pLibrary = LibraryManagement.getDefault()
				.getLibraryManager().getProjectLibrary(EclipseProject);

		// A project counts as having an R2 library whenever a project library is found for it.
		return pLibrary != null;
	}

	// If we don't find the PAS library we will have to create it
	// Do an automatic upgrade by overriding the pas library
	public static void update(IProject eclipseProject) {

		// Returns at once if a project library exists, so calling update again does nothing.
		if (hasR2Library(eclipseProject)) {
			return;
		}

		// Builds the project library from the library with this id, then reloads so the project
		// picks up its elements.
		Library pasLibrary = LibraryManagement.getDefault()
				.getLibraryManager().getLibraryById("com.dravera.pas.library");
		LibraryManagement.getDefault().getLibraryManager()
				.createProjectLibraryStructure(eclipseProject, pasLibrary);

		reloadProject(eclipseProject);
	}

	private static LibraryElement getLibraryElementById(Library library,
			String id) {
		List<LibraryElement> elementsWithID = library.getElementById(id);

		// The id lookup ignores case. With several matches the first is used; with none, null is
		// returned.
		if (elementsWithID != null && elementsWithID.size() > 0) {
			return elementsWithID.get(0);
		}

		return null;
	}

	// Copy the given elements into the project library
	public static void addNewElements(IProject project,
			Collection<LibraryElement> projectLibElements) {

		Library projectLibrary = LibraryManagement.getDefault()
				.getLibraryManager().getProjectLibrary(project);

		for (LibraryElement projectLibraryElement : projectLibElements) {
			LibraryManagement.getDefault().getLibraryManager()
					.addLibraryElement(projectLibrary, projectLibraryElement);
		}
	}

	// Copy the referenced library's versions of the given elements to the project library
	public static void replaceProjectVersions(IProject project,
			Collection<LibraryElement> projectLibElements) {

		Library projectLibrary = LibraryManagement.getDefault()
				.getLibraryManager().getProjectLibrary(project);
		Library pLibrary = LibraryManagement.getDefault()
				.getLibraryManager().getProjectReferencedLibrary(project);
		// Without a referenced library nothing is copied. Elements whose id is not in it are
		// skipped.
		if (pLibrary != null) {
			for (LibraryElement projectLibraryElement : projectLibElements) {
				LibraryElement elementR2 = getLibraryElementById(
						pLibrary, projectLibraryElement.getId());

				if (elementR2 != null) {
					LibraryManagement.getDefault().getLibraryManager()
							.addLibraryElement(projectLibrary, elementR2);
				}
			}

		} else {
			// the referenced library was not found
			return;
		}

	}

	/**
	 * Closes and reopens the given project to reload the lib elements.
	 * 
	 * @param eclipseProject
	 *            The project that should be reloaded.
	 */
	public static void reloadProject(IProject eclipseProject) {
		IProjectManager projectManager = PlatformLogicPlugin
				.getProjectManager();

		IPasProject project = projectManager.getProjectByName(eclipseProject
				.getName());
		// LibraryInfo is removed before the project is closed, so the reopened project starts
		// without it.
		LibraryUpdateUtils.removeLibraryInfo(project);

		projectManager.closeProject(project);

		try {
			// Runtime errors from reopening are logged like PASException, so a failed reopen never
			// reaches the caller.
			projectManager.activateProject(project);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Updates the project containing the given object to a R2 library.
	 * 
	 * @param object
	 *            an object within the project to update
	 */
	public static void updateProjectFor(PBaseObject object) {
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject(object);

		update(project.getEclipseProject());
	}

	/**
	 * Checks if the given object is part of a project containing a R2
	 * library.
	 * 
	 * @param object
	 *            The PBaseObject for which to check if its project has the
	 *            R2 library
	 * @return true if the object is part of a project containing a R2
	 *         library, otherwise false.
	 */
	public static boolean withinProjectWithR2Library(PBaseObject object) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(object);
		// A null project means the object belongs to no project, and the result is false.
		if (pasProject != null) {
			return hasR2Library(pasProject.getEclipseProject());
		} else {
			return false;
		}
	}

}
