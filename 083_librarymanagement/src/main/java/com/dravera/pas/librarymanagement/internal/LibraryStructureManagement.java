package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.ResourcesUtil;
import com.dravera.pas.librarymanagement.Root;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Utility class to handle library data structure.
 * It manages where library data are stored by the model.
 * 
 * A library is represented in the model by a Library object.
 * The Library object contains meta-data about the library, the container references the library element
 * from which the full library can be reconstructed.
 *
 */
public class LibraryStructureManagement {
	
	
	// Library DATA root structure
	private static final String DEFAULT_LIBRARY_VERSION		= "1.0.0";		// NON-NLS-1$
	/**
	 * The hidden workspace project opened or created by getLibrariesProject.
	 */
	private static final String LIBRARIES_PROJECT_NAME		= "com.dravera.pas.libraries";			// NON-NLS-1$
	private static final String LIBRARY_METADATA_FILE		= "library.xml";	// NON-NLS-1$
	/**
	 * This is also the preferred folder under the project location. loadProjectRoot looks for
	 * ProjectLibrary/library.xml there.
	 */
	private static final String PROJECT_LIBRARY_NAME		= "ProjectLibrary";				// NON-NLS-1$
	/**
	 * The same file name holds both the platform library list and each project's ProjectRoot.
	 */
	private static final String MANAGEMENT_STATE_FILE		= "libmgmt.xml";			// NON-NLS-1$
	
	
	/**
	 * Return the library management file
	 */
	private static IPath getProjectStateFileLocation(IProject project) {
		// Current library is stored in the main project root folder
		IPath projectStateLocation = getProjectStateLocation(project);
		// The location is null for a project without local contents. Failing here stops callers
		// from building a path on null.
		if( projectStateLocation == null ) {
			// null value indicates that the project doesn't support contents
			throw new NullPointerException("Project has a null location ??!! - "+project);
		}
		return  projectStateLocation.append(MANAGEMENT_STATE_FILE);
	}
	

	// Get the file used to store the management information
	private static IPath getStateFileLocation() {
		// The platform-wide library list lives under the configuration area, not in a project.
		return getStateLocation().append(MANAGEMENT_STATE_FILE);
	}
	
	
	
	/**
	 * Copy the library element into the library
	 */
	public static void copyLibraryElement(LibraryElement element, Library library) {
		// Both paths point at descriptor files, and their parent folders are what gets copied.
		IPath elementFolderPath = EMFUtil.resourcePath(element);
		IPath libraryFolderPath = EMFUtil.resourcePath(library);
		if( elementFolderPath != null && libraryFolderPath != null ) {
			elementFolderPath = elementFolderPath.removeLastSegments(1);
			libraryFolderPath = libraryFolderPath.removeLastSegments(1);
			// The element keeps its folder name inside the library folder, e.g. src/E1 into lib
			// gives lib/E1. An existing folder of that name is copied into, not replaced.
			IPath copiedElement = libraryFolderPath.append(elementFolderPath.lastSegment());
			try {
				// Copy the element
				ResourcesUtil.copy(elementFolderPath, copiedElement);
				
				// Reload the element
				LibraryElement loadElement = LibraryElementStructureManagement.loadElement(copiedElement, true);
				// The element is added and library.xml saved only if the copy loads as a
				// LibraryElement. The copied folder stays either way.
				if( loadElement != null ) {
					library.getElements().add(loadElement);
					// Update the description file of the library
					Resource res = library.eResource();
					res.save(EMFUtil.ENCRYPT_OPTIONS);  // TODO do we need to synchronise on this?
				}
					
				// Check the integrity of the copied file
				ResourcesUtil.checkIntegrity(elementFolderPath, copiedElement);
			}
			catch (Exception e) {
				// Any failure, including an integrity mismatch found after the library was saved,
				// is reported without undoing the copy or the save.
				LibraryStructureManagement.handleException(e);
			}
		}
	}

	
	/**
	 * Remove the specified library element into the library
	 */
	public static void removeLibraryElement(LibraryElement element, Library library) {
		// The element is removed from the model, its folder deleted, then the library saved. A
		// save failure leaves the folder already gone.
		library.getElements().remove(element);
		// Delete the folder and contents
		LibraryElementStructureManagement.deleteElement(element);
		// Serialise the library
		try {
			library.eResource().save(EMFUtil.ENCRYPT_OPTIONS);
		}
		catch (IOException e) {
			LibraryStructureManagement.handleException(e);
		}
	}
	
	
	/**
	 * Create a library at the specified location.
	 */
	public static Library createLibrary(IPath location, String name) {
		return createLibrary(location, name, null);
	}
	
	
	/**
	 * Create a library at the specified location giving the library name and id
	 */
	public static Library createLibrary(IPath location, String name, String id) {
		// The folder may get a UUID name if name is taken, while the library name stays as given.
		IPath libraryFolder = ResourcesUtil.createUniqueFolder(location, name);
		IPath libraryFile = libraryFolder.append(LIBRARY_METADATA_FILE);
		// Create the in-memory description object
		Library library = LibraryManagementFactory.eINSTANCE.createLibrary();
		library.setName(name);
		library.setCreationDate(new Date());
		library.setLastModificationDate(new Date());
		// A given id wins. Otherwise a fresh UUID keeps two libraries with the same name apart.
		if( id != null ) {
			library.setId(id);
		}
		else {
			library.setId(EcoreUtil.generateUUID());
		}
		library.setVersionLabel(DEFAULT_LIBRARY_VERSION);
		// Save the library description object
		try {
			// In a running workbench a save failure is shown and the unsaved library is still
			// returned. Headless, it is rethrown.
			EMFUtil.saveObject(libraryFile, library);
		}
		catch (IOException e) {
			LibraryStructureManagement.handleException(e);
		}
		return library;
	}
	
	
	/**
	 * Register the given project library, and the id of the referenced library,
	 * in the project state file.
	 * 
	 * TODO - dispose the current library
	 */
	private static Library createProjectLibraryStructure(IProject project, Library projectLibrary, Library referencedLibrary) {
		// A null project library writes nothing and returns null.
		if( projectLibrary != null ) {
			ProjectRoot root = LibraryManagementFactory.eINSTANCE.createProjectRoot();
			if( referencedLibrary != null ) {
				// Only the id of the referenced library is stored. A null reference leaves it
				// unset.
				root.setReferencedLibrary(referencedLibrary.getId());
			}
			root.setLibrary(projectLibrary);
			// Update the project state file
			IPath stateLocation = getProjectStateFileLocation(project);
			try {
				// Any existing project state file is overwritten.
				EMFUtil.saveObject(stateLocation, root);
			}
			catch (IOException e) {
				LibraryStructureManagement.handleException(e);
			}
		}
		return projectLibrary;
	}
	
	
	/**
	 * Create a project set of elements/configs from a given library
	 * 
	 * TODO - Merge the two method together
	 */
	public static Library createProjectLibraryStructure(IProject project, Library referencedLibrary) {
		// Need to create a new library for the project to store specific elements/configs
		Library projectLibrary = createLibrary(getProjectStateLocation(project), PROJECT_LIBRARY_NAME);
		// The library folder is created under the project location, so the project needs a
		// non-null location.
		return createProjectLibraryStructure(project, projectLibrary, referencedLibrary);
	}
	
	
	/**
	 * Return the hidden project used to store the libraries
	 */
	public static IProject getLibrariesProject() {
		// On first use the project is created, opened and hidden. The result is null if that
		// fails.
		return ResourcesUtil.getHiddenProject(LIBRARIES_PROJECT_NAME);
	}
	
	
	/**
	 * Return the list of system libraries. Maybe null.
	 */
	public static List<Library> getPlatformLibraries() {
		// Stored in the platform configuration location
		IPath stateLocation = getStateFileLocation();
		// null both when no state file exists and when its root is not a Root.
		if( !new File(stateLocation.toOSString()).exists() ){
			return null;  // No library registered
		}
		
		// Load the library collection object
		EObject object = EMFUtil.loadRootObject(stateLocation, true);
		if(object instanceof Root) {
			return ((Root)object).getLibraries();
		}
		return null;
	}

	
	/**
	 * Loads the project library from its well-known location and returns it,
	 * or null if the project state file holds no project root.
	 * 
	 * TODO - dispose the library
	 */
	public static Library getProjectLibrary(IProject project) {
		// Reading can write: loadProjectRoot may create the state file first.
		ProjectRoot root = loadProjectRoot(project);
		if( root != null ) {
			return root.getLibrary();
		}
		return null;
	}
	
	
	/**
	 * Return the library referenced by the project
	 */
	public static String getProjectReferencedLibrary(IProject project) {
		ProjectRoot root = loadProjectRoot(project);
		if( root != null ) {
			return root.getReferencedLibrary();
		} 
		return null;
	}
	
	
	/**
	 * Return the project location folder where the project specific element/configs are stored.
	 */
	public static IPath getProjectStateLocation(IProject project) {
		// The current library file is saved in the root of the current project.
		// The project has to be open to have a non-null location.
		return project.getLocation();
	}
	
	
	/**
	 * Returns the folder com.dravera.pas.librarymanagement under the configuration area, e.g.
	 * /eclipse/configuration/ gives /eclipse/configuration/com.dravera.pas.librarymanagement. If the
	 * platform asserts, the working directory is used instead.
	 */
	public static IPath getStateLocation() {
		IPath res = null;
		URL configLocation = null;
		try {
			// The URL path is used as a file path, so only a file URL gives a usable location.
			configLocation = Platform.getConfigurationLocation().getURL();
			String locationPath = configLocation.getPath();
			IPath location = Path.fromOSString(locationPath);
			res = location.append("com.dravera.pas.librarymanagement"); //$NON-NLS-1$
		}
		catch (AssertionFailedException assertExcep){
			ExceptionLogger.handledException("AssertionFailedException: For OFI testing framework for CcodeGen, using default", assertExcep);
			// Must be in the OFI or CcodeGen test framework
			String userDir = System.getProperty("user.dir");
			// The fallback is user.dir plus the same folder name, e.g. /work gives
			// /work/com.dravera.pas.librarymanagement.
			res = new Path(userDir).append("com.dravera.pas.librarymanagement"); //$NON-NLS-1$
		}
		return res;
	}
	
	
	/**
	 * Handle the load of the given library file
	 */
	public static Library loadLibrary(IPath libraryLocation) {
		File libraryFolder = new File(libraryLocation.toOSString());
		// Accepts either a library folder or library.xml itself. Anything else yields null.
		if(libraryFolder.isDirectory()) {
			// Directory, append the library file name
			IPath libraryFile = libraryLocation.append(LIBRARY_METADATA_FILE);
			return loadLibraryRoot(libraryFile);
		}
		else if(libraryLocation.lastSegment().equals(LIBRARY_METADATA_FILE)) {
			// Directly the library file
			return loadLibraryRoot(libraryLocation);
		}
		return null;
	}
	
	
	/**
	 * Load the root object
	 */
	private static Library loadLibraryRoot(IPath location) {
		File file = new File(location.toOSString());
		// A missing file, or a root that is not a Library, yields null.
		if(file.isFile()) {
			EObject object = EMFUtil.loadRootObject(location, true);
			if(object instanceof Library) {
				return (Library) object;
			}
		}
		return null;
	}
	
	
	/**
	 * Load the root object
	 */
	private static ProjectRoot loadProjectRoot(IProject project) {
		// Throws NullPointerException when the project has no location.
		IPath location = getProjectStateFileLocation(project);
		File file = location.toFile();
		// A project that has ProjectLibrary/library.xml but no state file gets one written here
		// before it is loaded.
		if( !file.exists() ) {
			// Check whether there is a library first
			IPath library = getProjectStateLocation(project).append(PROJECT_LIBRARY_NAME).append(LIBRARY_METADATA_FILE);
			File libFile = library.toFile();
			if( libFile.exists() ) {
				// Get the referenced library
				ILibraryManager libManager = LibraryManagement.getDefault().getLibraryManager();
				// May be null, in which case the state file is written without a referenced id.
				Library refLibrary = libManager.getLibraryById("com.dravera.pas.library");
				
				// Load the project library
				Library library2 = loadLibrary(library);
				// Create the project structure
				createProjectLibraryStructure(project, library2, refLibrary);
			}
		}
		
		// Load the root object
		EObject object = EMFUtil.loadRootObject(location, true);
		if(object instanceof ProjectRoot) {
			return (ProjectRoot) object;
		}
		return null;
	}


	/**
	 * Save the given list
	 * 
	 * TODO - the file needs to be locked
	 */
	public static void savePlatformLibraries(List<Library> libraries) {
		// Stored in the platform configuration location
		IPath stateLocation = getStateFileLocation();
		
		// Create a root object used to save objects
		Root root = LibraryManagementFactory.eINSTANCE.createRoot();
		// The given list replaces the whole stored list, so pass every library, not only new ones.
		root.getLibraries().addAll(libraries);
	
		try {
			// The state file is overwritten.
			EMFUtil.saveObject(stateLocation, root);
		}
		catch (IOException e) {
			LibraryStructureManagement.handleException(e);
		}
	}
	
	
	/**
	 * Handle the exception thrown during data loading/saving:
	 * Log the error.
	 * Report the error to the user if not running in headless mode.
	 */
	private static void handleException(Exception e) {
		// Always logged first, in both UI and headless mode.
		ExceptionLogger.logException(e);
		// Try to report it to the user to make it easier to debug
		if( PlatformUI.isWorkbenchRunning() ) {
			// TODO centralise this error management
			final Display display = Display.getDefault();
			// Off the UI thread the shell lookup and the dialog are run on the UI thread.
			display.syncExec(new Runnable() {
				public void run() {
					Shell shell = display.getActiveShell();
					MessageDialog.openError(shell, PASMessages.ProjectLibraryError_Title, PASMessages.ProjectLibraryError_Message);
				}
			});
		}
		else {
			// Headless, the failure is rethrown unchecked, so callers stop instead of going on
			// with unsaved data.
			throw new RuntimeException(e);
		}
	}
}
