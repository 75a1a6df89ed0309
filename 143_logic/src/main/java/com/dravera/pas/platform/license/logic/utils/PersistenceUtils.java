/*
 * Persists a project's ProjectLicense as an EMF resource with UTF-8 encoding, at a fixed path
 * under the project's source location. saveLicenseResource finds the resource in the project's
 * resource set, creating and writing an initial one if it is absent, runs
 * UpdateResourceSetCommand, then saves. loadLicenseResource copies an existing file's root license
 * into a fresh ProjectLicense inside a transactional operation. When the file is absent, it
 * creates, initialises and saves a new resource and returns its root. Both paths use
 * getResourceURI for the location. Save failures are rethrown as RuntimeException, while load
 * failures are logged and give an empty or partial license.
 */
package com.dravera.pas.platform.license.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.license.logic.commands.UpdateResourceSetCommand;
import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PersistenceUtils {
	
	private static final String nonCRCPath = "\\NonCRC\\";
	public static final String projectCostFileExtension = "CRL";
	private static final String projectCreditFileName = "projectCredit";
	private static final int PROJECT_LICENSE_INDEX = 0;
	private static final String KEY = "PLACEHOLDER_KEY";
	
	/**
	 * Created on first use by getLogger and reused after that.
	 */
	private static Logger logger = null;
	private static Logger getLogger(){
		if(logger == null ){
			logger = PlatformCorePlugin.getLogger(PersistenceUtils.class);
		}
		return logger;
	}
	
	public static void saveLicenseResource(IPasProject project) {
		URI catRef = getResourceURI(project);
		ResourceSet rs = project.getResourceSet();

		//Check that the resource set contains the license resource. 
		Resource resource = rs.getResource(catRef, false);
		// A null result means the resource is not in the set yet. It is then created, initialised
		// and written to disk before the update command runs.
		if (resource == null) {
			resource = createAndSerialiseSemanticResource(project);
		}
		try {
			UpdateResourceSetCommand updateCommand = new UpdateResourceSetCommand(resource, project);
			// A failure here is logged only, and the resource is still saved afterwards.
			updateCommand.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		saveResource(resource);
	}

	private static void saveResource(Resource resource) {
		try {
			// Any exception from this check or from the save is logged and rethrown unchecked, so
			// callers of saveLicenseResource see save failures.
			IAMServicesControllerHelper.getReferencesCausingDanglingRef(resource,resource.getResourceSet());
			resource.save(getSaveOptions());
		} catch (Exception myException) {
			ExceptionLogger.logException(myException);
			getLogger().error("Failed to saveInitialised Resource: PersistanceUtils");
			throw new RuntimeException(myException);
		}
	}

	private static Resource createAndSerialiseSemanticResource(IPasProject project) {
		ResourceSet rs = project.getResourceSet();
		URI resourceURI = getResourceURI(project);
		// If the file is already in the workspace, it is only traced and its resource is reused.
		// Otherwise any stale in-memory copy is deleted from the set and a new resource is
		// created.
		if(ResourcesPlugin.getWorkspace().getRoot().exists(new Path(resourceURI.toPlatformString(true)))){
			if(getLogger().isTraceEnabled()){
				getLogger().trace("------------------------------------------");
				getLogger().trace("This resource already exists... ");
				getLogger().trace(resourceURI.toString());
				getLogger().trace("------------------------------------------");
			}
		}else{
			//Make sure that the resource set doesn't have the resource anymore
			if(rs.getResource(resourceURI, false) != null){
				try {
				rs.getResource(resourceURI, false).delete(null);
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					getLogger().error("PersistanceUtils: Failure to remove resource from resource set");
				}
			}
			rs.createResource(resourceURI);
		}
		
		// The second lookup covers a file that exists on disk but is not yet in the resource set,
		// so the resource is created there.
		Resource resource = rs.getResource(resourceURI, false);
		if (resource == null)
		{
			rs.createResource(resourceURI);
			resource = rs.getResource(resourceURI, false);
		}
		try {
			// Initialisation and saving happen even when the file already existed.
			initaliseResourceSet(resource, project);
			resource.save(getSaveOptions());
			
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed to saveInitialised Resource: PersistanceUtils");
			throw new RuntimeException(e);
		}
		return resource;
	}

	private static void initaliseResourceSet(Resource resource,	IPasProject project) {
		ProjectLicense license = LicenseFactory.eINSTANCE.createProjectLicense();
		initializeResource(resource, license);
	}
	
	private static void initializeResource(Resource resource, PBaseObject anElement) {
		TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
		InitializeSemanticCommand cmd;
		try {
			cmd  = new InitializeSemanticCommand(resource, domain, anElement);
			cmd.execute(new NullProgressMonitor(), null);	
		} catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException(myExecutionException);
			getLogger().error("InitialiseSemanticCommand failed",myExecutionException);
		}
	}
	
	public static URI getResourceURI(IPasProject project) {
		// For example, the argument is "\NonCRC\" + "projectCredit" + "." + "CRL", i.e.
		// "\NonCRC\projectCredit.CRL", resolved by getSrcURI against the project.
		return project.getSrcURI(nonCRCPath + projectCreditFileName + "." + projectCostFileExtension);
	}
	
	private static Map<String, Object> getLoadOptions() {
		Map<String, Object> loadOptions = new HashMap<String, Object>();
		loadOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
		return loadOptions;
	}
	
	private static Map<String, Object> getSaveOptions() {
		Map<String, Object> saveOptions = new HashMap<String, Object>();
		saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
		return saveOptions;
	}
	
	public static ProjectLicense loadLicenseResource(IPasProject pasProject) {
	    
		URI resourceURI = getResourceURI(pasProject);
		// An existing file is read through loadModelElements, and the result is tagged with the
		// "ProjectLicense" object type.
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(resourceURI.toPlatformString(true)))) {
			ProjectLicense licenseInfo = loadModelElements(resourceURI, pasProject);
			licenseInfo.setObjectType("ProjectLicense");
			return licenseInfo;
		}

		Resource resource = createAndSerialiseSemanticResource(pasProject);
		// Null contents, or more than one root element, are logged and give null.
		if (resource.getContents() == null || resource.getContents() != null && resource.getContents().size() > 1) {
			getLogger().error("PersistenceUtils: Error loading resource file");
			return null;
		}

		EObject anElement = (resource.getContents().get(PROJECT_LICENSE_INDEX));
		// A root of any other type gives a new ProjectLicense that is not attached to the
		// resource.
		if (anElement instanceof ProjectLicense) {
			return (ProjectLicense) anElement;
		} else {
			return LicenseFactory.eINSTANCE.createProjectLicense();
		}
	}
	
	private static ProjectLicense loadModelElements(final URI resourceURI, IPasProject currentProject) {
		// This fresh license is returned even when nothing loads, so callers get an empty license
		// rather than null.
		final ProjectLicense licenseInfo = LicenseFactory.eINSTANCE.createProjectLicense();
		ResourceSet resourceSet = currentProject.getResourceSet();

		final EObject projectCreditResourceContents = load(resourceURI, resourceSet);
		if (projectCreditResourceContents instanceof ProjectLicense) {
			TransactionalEditingDomain myEditingDomain = currentProject.getTransactionalEditingDomain();
			// Credit, licensed flag and catalogue entries are copied from the loaded root inside
			// an operation on the project's editing domain.
			IUndoableOperation myOperation = new PASAbstractEMFOperation(myEditingDomain, "Update License Conatiner") {
				protected IStatus doExecute(IProgressMonitor aMonitor, IAdaptable aAdaptable) throws ExecutionException {
					ProjectLicense projectCredit = (ProjectLicense) projectCreditResourceContents;
					licenseInfo.setProjectCredit(projectCredit.getProjectCredit());
					licenseInfo.setIsLicensed(projectCredit.isIsLicensed());
					licenseInfo.getCatalogue().addAll(projectCredit.getCatalogue());
					return Status.OK_STATUS;
				}
			};
			try {
				// A failed operation is logged, and the license is returned with whatever was
				// copied before the failure.
				myOperation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().error("PersistenceUtils: Error updating license container", e);
			}
		}	
		return licenseInfo;
	}
	
	private static EObject load(URI aResourceUri, ResourceSet aResourceSet) {
		EObject emfObject = null;
		// A new resource is created in the set on each call. A load IOException is logged, and
		// empty contents then give null.
		Resource resource = aResourceSet.createResource(aResourceUri);
		try {
			resource.load(getLoadOptions());
			
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Load resource failed", e);
		}
		if (resource.getContents().isEmpty() == true) {
			getLogger().error("Loaded resource file is empty");
		}else{
			// Only the first root element is returned; any further roots are ignored.
			emfObject = resource.getContents().get(0);
		}
		return emfObject;
	}
}
