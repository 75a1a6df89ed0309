package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Represents a pas project. A pas project is a wrapper around an Eclipse
 * Project and has a reference to the Eclipse project. The pas project is the
 * model of all data for a pas project.
 * 
 * There are some common methods intended to be used by plugins, which a
 * developer must familiarise themselves with. These are:
 * <code> <ul>
 * <li>Project getModel()</li> 
 * <li>String getProperty(Prop)</li>
 * <li>void setProperty(Prop, String)</li>
 * <li>IFile getSrcFile(String)</li> 
 
 * </ul>
 * </code>
 * 
 */
public interface IPasProject extends ProjectProperties {

	/**
	 * Returned when a property value has a blank or null value.
	 */
	public static final String BLANK_PROPERTY = " - "; //$NON-NLS-1$

	/**
	 * The src directory in an Eclipse file system.
	 */
	public static final String DIR_SRC = "src"; //$NON-NLS-1$

	/**
	 * The bin directory in an Eclipse file system.
	 */
	public static final String DIR_BIN = "bin"; //$NON-NLS-1$

	/**
	 * The online change bin directory in an Eclipse file system.
	 */
	public static final String DIR_ONLINE_CHANGE_BIN = "onlinechange_bin"; //$NON-NLS-1$

	/**
	 * The online change bin backup directory in an Eclipse file system.
	 */
	public static final String DIR_ONLINE_CHANGE_BIN_BACKUP = "onlinechange_bin_backup"; //$NON-NLS-1$
	/**
	 * The bin backup directory in an Eclipse file system.
	 */
	public static final String DIR_BIN_BACKUP = "bin_backup"; //$NON-NLS-1$

	/**
	 * This value indicates the build status of a project is that it has never been
	 * built.
	 */
	public static final int BUILD_STATUS_NEVERBUILT = 0;

	/**
	 * This value indicates the build status of a project is that it has built void
	 * errors.
	 */
	public static final int BUILD_STATUS_PASS = 1;

	/**
	 * This value indicates the build status of a project is that it has built with
	 * errors.
	 */
	public static final int BUILD_STATUS_FAILED = 2;

	/**
	 * This value indicates the build status of a project is that it has built
	 * cancelled.
	 */
	public static final int BUILD_STATUS_CANCELLED = 3;

	/**
	 * Enumerates various properties that are stored in pasproject.properties
	 */
	public enum Prop {
		/**
		 * Each constant names one project property that is read through getProperty and written
		 * through setProperty. getProperty returns the empty string for a property that is not
		 * set, so callers cannot tell an unset property from one set to an empty value. For a CRC
		 * property with nothing stored, getProperty recalculates the value instead.
		 */
		HASMODEL, VERSION, PAS_VERSION, MODEL_VERSION, PAS_BUILD_VERSION, PAS_COMPATIBILITY_VERSION, COMMENT, AUTHOR, CREATION_DATE, LAST_MOD_DATE, PROJ_OPEN, PROJ_CRC, BUILD_CRC, BUILD_DEVICE_NAME, BUILD_DOC_DIST_LIST, BUILD_DOC_LOCAL_DIST_LIST, LOCKED_BY_USER, ERROR_RECALCULATION_NEEDED, PROJECT_CORRUPT, LAST_DOWNLOAD_DATE, FS_PROJECT_CHECKSUM, FS_PROJECT_CHECKSUM_PARAMETERS_ONLY, FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES, LAST_BUILD_STATUS, LAST_BUILD_TIME, LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, START_BUILD_TIME, APPROVED_BY, MIGRATED_AND_SYNCED, RESTORED_WITH_PAS_UNITS, BACKED_UP_WITH_PAS_UNITS, LAST_TRANSFER_SERIAL_NUMBER, PAS_VERSION_BUILT_WITH, OPEN_WITH_HISTORY, PROJ_LICENSED_DATE, PROJ_FSCONFIGRECONNECT_MODE, PROJ_FSCONNECT_AUTO_TIME, PROJ_FSCONFIGRECONNECT_WAIT_TIME, DISABLE_ONLINE_CHANGE, REBUILD_REQ_PROJ_PROP_MOD_DATE, BUILD_REQUIRED, PASCONNECT_SUBPROJECT, PASCONNECT_VERSION, PASCONNECT_EXCHANGE_FOLDER, PASCONNECT_LOCATION_INFORMATION, LAST_MIGRATED_TIME_IN_SYNC, APPLY_DOWNLOAD_BACKUP_COPY, DOWNLOAD_BACKUP_DEVICE, DOWNLOAD_BACKUP_PASSWORD, DOWNLOAD_BACKUP_SALT, MIGRATION_INIT_PASCONNECT_INTERFACE, CACHE_MD5, SVN_PROJECT, PROJECT_BUILT_WITH_PAS_VERSION;

		/**
		 * Pattern for date and time values kept in these properties. It uses a four-digit year,
		 * month and day, a 24-hour clock (HH, not hh) and three digits of milliseconds (SSS). A
		 * value must be parsed with this same pattern. If the pattern changes, text already
		 * written in the old layout will no longer parse.
		 */
		public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"); //$NON-NLS-1$
		/**
		 * Text stored for a true flag. Compare against this constant, because
		 * Boolean.parseBoolean("Y") returns false.
		 */
		public static final String VAL_TRUE = "Y"; //$NON-NLS-1$
		/**
		 * Text stored for a false flag. It is the counterpart of VAL_TRUE, and a missing value is
		 * the empty string, not this.
		 */
		public static final String VAL_FALSE = "N"; //$NON-NLS-1$

	}

	/**
	 * Splits project properties between two separate files. A property written under one category
	 * is not found by a lookup in the other.
	 */
	enum PropertyCategory {
		/**
		 * Properties in this category go to the same pasproject.properties file that the Prop enum
		 * refers to.
		 */
		VERSIONED("pasproject.properties"), //$NON-NLS-1$
		/**
		 * Properties in this category go to a file of their own, separate from
		 * pasproject.properties.
		 */
		UNVERSIONED("unversioned_project.properties"); //$NON-NLS-1$;

		/**
		 * Assigned only in the constructor, so each constant keeps the same file name for the life
		 * of the program.
		 */
		private String _propFilename;

		/**
		 * Enum constructors are implicitly private, so the two constants above are the only
		 * instances.
		 */
		PropertyCategory(String propFilename) {
			_propFilename = propFilename;
		}

		/**
		 * Returns only the bare file name, with no folder. Where the file sits is up to the
		 * caller.
		 */
		public String getPropertyFilename() {
			return _propFilename;
		}
	}

	/**
	 * Indicates whether the Eclipse project for this pasproject is open or not. A
	 * pasproject can exist as a model with no underlying Eclipse project.
	 * 
	 * @return true if the Eclipse project object is present and is open or
	 *         imported. false otherwise.
	 */
	public boolean isEclipseProjectOpen();
	
	/**
	 * Check if the project has a project file stored on disk. 
	 * 
	 * @return true if there is no project file stored on disk and so the project is corrupt or a real model has not been 
	 * loaded yet for the project.
	 */
	public boolean isProjectCorruptOnDisk();
	
	/**
	 * Indicates whether this pasproject has a model or not. A pasproject can exist
	 * with just a reference to where its model is stored on the file system.
	 * <p>
	 * This method can be used to check an pasproject has a model, however if you
	 * wish to use methods such as {@link #addChildToModel(PBaseObject, boolean, boolean)}
	 * etc then you should call {@link #isModelLoaded()} first to check the model
	 * has been loaded as this method does not check for that.
	 * </p>
	 * 
	 * @return true if this pasproject has a model attached to it. false otherwise
	 */
	public boolean hasModel();

	/**
	 * Returns the original model. The pasproject wraps its model with metadata such
	 * as serial no and crc. This method returns what the end user sees.
	 * 
	 * @return a deepcopy detached model for this project.
	 * 
	 * @throws {@link RuntimeException} if the {@link IProject} storing the model is closed, if 
	 * model is locked or project does not have a model.
	 */
	public Project getModel() throws RuntimeException;

	/**
	 * Checks if the model has been loaded yet or not.
	 * 
	 * @return true when the model has been loaded for this
	 *         pasproject. If this pasproject does not have a model the this
	 *         will return false.
	 */
	public boolean isModelLoaded();

	/**
	 * Returns the underlying Eclipse project.
	 * 
	 * @return a reference to the eclipse {@link IProject}.
	 */
	public IProject getEclipseProject();

	
	/**
	 * Set the Eclipse project for this Pas project. Avoid using this unless you are migrating.
	 * Do not hold on to references to IProject's as they may not be valid.
	 */
	public void setEclipseProject( IProject eclipseProject );
	
	/**
	 * Deletes this pasproject
	 * 
	 * @throws CoreException
	 */
	public void delete(boolean force) throws CoreException;

	/**
	 * Returns the underlying detached X model for this Project.
	 */
	public Project getXModel();

	/**
	 * Get the model's transaction editing domain.
	 * 
	 * @return the {@link TransactionalEditingDomain} of the PAS project's model.
	 */
	public TransactionalEditingDomain getTransactionalEditingDomain();

	/**
	 * Get the model's resource set.
	 * 
	 * @return the {@link ResourceSet} of the PAS project's model.
	 */
	public ResourceSet getResourceSet();

	/**
	 * Access the {@link IOperationHistory} for the {@link ResourceSet}.
	 * 
	 * @return the {@link IOperationHistory} of the {@link TransactionalEditingDomain}.
	 */
	public IOperationHistory getOperationHistory();

	/**
	 * Execute an operation on the model.
	 * 
	 * @param operation
	 *            being undoable.
	 * @throws ExecutionException
	 */
	public void execute(Runnable operation) throws ExecutionException;

	/**
	 * Save all Resource's in the collection.
	 * 
	 * @param resources
	 *            to save.
	 */
	public void save(List<Resource> resources);

	/**
	 * Add a pBaseObject to the project model.
	 * 
	 * @param child
	 *            to be added to the model by containment.
	 * @param saveParent
	 * @param isNew
	 *            boolean if set true then this child cannot be undone.
	 */
	public void addChildToModel(PBaseObject child, boolean saveParent, boolean isNew);

	/**
	 * Return a file from the src folder for the given filename
	 * 
	 * @param filename
	 *            the filename to find.
	 * @return an IFile for the given filename
	 * @throws RuntimeException
	 *             if filename cannot be found
	 */
	public IFile getSrcFile(String filename) throws RuntimeException;

	/**
	 * Return a file from a given folder for the given filename
	 * 
	 * @param folder
	 *            the folder to search.
	 * @param filename
	 *            the filename to find.
	 * @return an IFile for the given filename
	 * @throws RuntimeException
	 *             if filename cannot be found
	 */
	public IFile getFileFromFolder(String filename, IFolder folder) throws RuntimeException;

	/**
	 * Return the folder where non CRC related files should be stored
	 * 
	 * @return the folder where non CRC related files should be stored
	 */
	public IFolder getNonCRCFolder() throws CoreException;

	/**
	 * Returns a URI for a file within the src directory.
	 * 
	 * @param filename
	 *            the filename to find.
	 * @return a filepath to the given filename
	 * @throws RuntimeException
	 *             if filename cannot be found
	 */
	public URI getSrcURI(String filename) throws RuntimeException;

	/**
	 * Get the path of a file from a given folder.
	 * <p>
	 * If the given file cannot be found then an empty URI is returned.
	 * </p>
	 * 
	 * @param filename
	 *            the filename to find.
	 * @return a filepath to the given filename
	 * @throws RuntimeException
	 *             if filename cannot be found
	 */
	public URI getURIFromFolder(String filename, IFolder folder, boolean checkForNull) throws RuntimeException;
	
	/**
	 * Same lookup as the three-argument overload, but without the checkForNull flag. Callers who
	 * need control over null checking should use the other overload.
	 */
	public URI getURIFromFolder(String filename, IFolder folder) throws RuntimeException;

	/**
	 * Return a folder from the Eclipse project.
	 * 
	 * @param folderName
	 *            the name of the folder.
	 * @return a reference to the folder if it <code>exists</code>.
	 * @throws RuntimeException
	 *             if the given path to the folder cannot be found.
	 */
	public IFolder getFolder(String folderName) throws RuntimeException;

	/**
	 * Has this project been built before or not. If the pasproject has never been
	 * built before then it may need to take some action when the project is first
	 * built, such as initialise default parameter values.
	 * 
	 * @return true if this project has been built before. false otherwise.
	 */
	public boolean hasProjectBeenBuilt();

	/**
	 * Does the project need building or not. A pasproject may need to be built if it
	 * has NOT been built before OR if at least one of the necessary source files has
	 * been modified since the project was last built.
	 * 
	 * @return true if the project needs to be rebuilt, false if the project is up
	 *         to date and does not need to be rebuilt.
	 */
	public boolean isBuildRequired();

	/**
	 * Does the project need building or not. A pasproject may need to be built if it
	 * has NOT been built before OR if at least one of the necessary source files has
	 * been modified since the project was last built.
	 * <p>
	 * This method uses a known state value for the project to check if a build is
	 * required. This state value monitors a project while its being developed and
	 * if anything changes is sets the build required flag. This allows the method
	 * to know if a build is required immediately as checking the CRC values or
	 * looking at last modified state of files has a noticeable delay for large
	 * projects.
	 * </p>
	 * <p>
	 * When using this method will return a different value to the method
	 * {@link #isBuildRequired()} when a project is not open as the internal state
	 * value is not monitored for a closed project and so always returns true.
	 * </p>
	 * 
	 * @return true if the project needs to be rebuilt, false if the project is up
	 *         to date and does not need to be rebuilt.
	 */
	public boolean isBuildRequiredFast();

	/**
	 * Set the property for the given pasproject.
	 * 
	 * @param property
	 *            that is to be set.
	 * @param value
	 *            is the value of the property
	 */
	public void setProperty(Prop property, String value);

	/**
	 * Load and return the given property for the pasproject.
	 * <p>
	 * If the property is a CRC and doesn't have one stored, recalculate it.
	 * </p>
	 * 
	 * @param property
	 *            to be loaded.
	 * @return the value of the property or the empty string if it does not exist.
	 */
	public String getProperty(Prop property);

	/**
	 * Returns the requested property or an empty string if the property does not
	 * exist.
	 * 
	 * @param property
	 *            to be returned.
	 * @return the property as a string.
	 */
	public String getInternalProperty(Prop property);

	/**
	 * Returns the requested property or an empty string if the property does not
	 * exist.
	 * 
	 * @param property
	 *            to be returned.
	 * @return the property as a string.
	 */
	public String getInternalProperty(String property);

	/**
	 * Removes the given internal property.
	 * 
	 * @param property
	 *            to be removed.
	 */
	public void removeInternalProperty(String property);

	/**
	 * Set an internal property to be saved to a property file.
	 * 
	 * @param property
	 *            to be set.
	 * @param value
	 *            of the property.
	 */
	public void setInternalProperty(Prop property, String value);

	/**
	 * Set an internal property to be saved to a property file.
	 * 
	 * @param property
	 *            to be set.
	 * @param value
	 *            of the property.
	 */
	public void setInternalProperty(String property, String value);

	/**
	 * Determine if the CRC for the model in this project is the same as the stored
	 * value.
	 * 
	 * @return true if the CRC's are the same. false otherwise.
	 */
	public boolean isProjectCRCSameAsStoredProjectCRC();

	/**
	 * Load the project property files for this project.
	 * 
	 */
	public void loadProjectPropertFiles() throws RuntimeException;

	/**
	 * Gets the parent folder of the project
	 * 
	 * @return project parent folder location
	 */
	public IPath getProjectParentFolderLocation();

	/**
	 * Whether the model is locked by the current user.
	 * 
	 * @return true if the model is locked by the user. false otherwise.
	 */
	public boolean isProjectLocked();

	/**
	 * lock the project
	 * 
	 * @throws RuntimeException
	 *             if an IOException occurs
	 */
	public void lock() throws RuntimeException;

	/**
	 * Unlock the project now
	 * 
	 * @throws RuntimeException
	 *             if an IOException occurs
	 */
	public void unLock() throws RuntimeException;

	/**
	 * Map an Object to this class for the Object's class. This class cannot map two
	 * objects of the same type together.
	 * 
	 * @param object
	 *            to be stored.
	 */
	public <T> void mapObject(T object);

	/**
	 * Get a mapped object from its class.
	 * 
	 * @param clazz
	 *            to search.
	 * @return the stored object of the given class or null if no object has been
	 *         stored for class.
	 */
	public <T> T getMappedObject(Class<T> clazz);

	/**
	 * Remove the mapped object stored for this class.
	 * 
	 * @param clazz
	 *            to remove.
	 */
	public <T> void removeMappedObject(Class<T> clazz);
	
	/**
	 * Save the CRC string to a specified file in the NON CRC folder.
	 * 
	 * @param fileName
	 * @param crc
	 * @throws RuntimeException
	 *             if an IOException occurs
	 */
	public void saveCRC(String fileName, String crc);
	
	/**
	 * This is an expensive method to use as it has to iterate all resources in all open projects.
	 * It also saves the project properties file. There are being lots of changes to model projects 
	 * and so this method is a safe method to use in say the BuilderThread.
	 * @throws IOException 
	 */
	public void saveAllResources() throws IOException;

	/**
	 * Reads the given file and ensures that it has not been modified.
	 * 
	 */
	
	public byte[] readFileAndEnsureNotModified(String filename, IFile file);

	/**
	 *Sets a flag to indicate it is corrupt
	 */
	public void setProjectCorruptOnDisk(boolean corrupt);

	/**
	 * Get the {@link DdlManager} for this project.
	 * 
	 * @return the {@link DdlManager} of this project.
	 */
	public DdlManager getProjectDdlManager();

	/**
	 * Closes the project.  
	 * <p>
	 * This flows outwards to all things involved with the project being open. 
	 * All listeners of the project closing should implement the <code>IModelProjectClosed</code> interface
	 * This includes the eclipse project being closed and domain model unloaded.
	 * 
	 */
	public void close();
	

	/**
	 * Opens the project.
	 * 
	 * <p>
	 * This flows outwards to all things needed for project being open.
	 * </p>
	 */
	public void open();

	/**
	 * Checks whether or not the project is hidden from the GUI 
	 * @return true if the project is hidden from the GUI and false otherwise.
	 */
	public boolean isHiddenInGui();

	/**
	 * Sets the project's hidden GUI state
	 * Note: If this is set to true, the setting is not persisted so after the project
	 * is closed, it will no longer be hidden
	 * @param hidden
	 */
	public void setHiddenInGui(boolean hidden);

	/**
	 * Get the last modified time of the project directory on the disk.
	 *  @return the last modified time. 
	 */
	public long getLastModifiedTime();

	/**
	 * Gets the last time the project was built
	 * @return long timestamp
	 */
	public long getLastBuildTime();

	/**
	 * Gets the last time the project was last started to build
	 * @return long timestamp
	 */
	public long getStartBuildTime();

	/**
	 * Get the last build status for the project
	 * @return IPasProject.BUILD_STATUS_NEVERBUILT, IPasProject.BUILD_STATUS_PASS
	 * 			or IPasProject.BUILD_STATUS_FAILED
	 */
	public int getLastBuildStatus();

	/**
	 * Sets the last build status for the project
	 * @param lastBuildStatus that can be set to IPasProject.BUILD_STATUS_NEVERBUILT, IPasProject.BUILD_STATUS_PASS
	 * 			or IPasProject.BUILD_STATUS_FAILED
	 */
	public void setLastBuildStatus(int lastBuildStatus);

	/**
	 * @return Returns a string which represents the filesystem based checksum 
	 * of the project that is shown in some parts of the GUI
	 */
	public String getDisplayFSCheckSum();

	/**
	 * @return Returns a string which represents the filesystem based checksum 
	 * of the project that is shown in some parts of the GUI while taking into account the Security Level value.
	 * @param securityLevel
	 */
	public String getDisplayFSCheckSum(String securityLevel);

	/**
	 * Get the project build time to be used with the backup.zip file
	 * @return The project built time either from the properties or the bin folder.
	 */
	public long getProjectBuildTimeForBackup();
	
	/**
	 * Update the CRC value for a given file.
	 * 
	 * @param file
	 *            to update the CRC for.
	 */
	public void updateCRC(IFile file);
	
	/**
	 * Write the contents String to the file.
	 * 
	 * @param contents
	 * @param file
	 * @param charsetName
	 *            the charset name which is used for the contents when write to the
	 *            file
	 */
	public void writeIFileContents(String contents, IFile file, String charsetName);
	
	/**
	 * Save the CRC for this file.
	 * 
	 * @param file
	 *            to be saved.
	 * @param crc
	 *            to be saved.
	 * @throws RuntimeException
	 *             if a {@link CoreException} occurs
	 */
	public void saveCRC(IFile file, String crc);
	
	/**
	 * Get the persisted contents for an IFile.
	 * 
	 * @param object
	 * @param file
	 * @return deserialised file from the file system required to create a new IFile.
	 */
	public String getIFileContents(PBaseObject object, IFile file);
	
	/**
	 * Check the crc for the given file against the stored crc. 
	 * This method recalculates the crc from the pBaseObject given if the file is a new file
	 * (i.e. if there is no crc property stored for that file) 
	 * Otherwise, it uses the pBaseObject to recalculates the crc if the file has been modified,
	 * and save the new crc to the file
	 * @param file The file being checked
	 * @param crc the value to check against.
	 */
	public void verifyCRCUsingMetaData(IFile file, String crc);
	
	
	/**
	 * Check the crc for the file at the given path against the crc stored in the internal properties.
	 * @param path The path of the file being checked
	 * @param crc the value to check against.
	 */

	public void verifyCRCUsingInternalProps(String path, String crc);
	
	/**
	 * Clear all the project property keys and values currently in memory.
	 * <p>
	 * Use this method with care and call it before you execute {@link #loadProjectPropertFiles()}. 
	 * </p>
	 */
	public void clearProperties();
	
	/**
	 * Clear all the internal properties keys and values currently in memory.
	 * <p>
	 * Use this method with care. 
	 * </p>
	 */
	public void clearInternalProperties();
}
