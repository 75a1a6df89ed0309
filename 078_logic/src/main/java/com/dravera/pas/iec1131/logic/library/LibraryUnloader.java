package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

/**
 * LibraryUnloader removes library FBs that are no longer available from the current project.
 * There is one instance per project.
 */
public class LibraryUnloader 
{
	/**
	 * Created on the first call to getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() 
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(LibraryUnloader.class);
		}
		return logger;
	}

	private Project _project = null;

	/**
	 * Get the instance of an LibraryUnloader for a specific Project. The instance is unique in the scope
	 * of a Project.
	 * 
	 * @param project The Project to query
	 * @return The {@link LibraryUnloader} associated with the given Project
	 */
	public static LibraryUnloader getInstance(final Project project) 
	{
		// One unloader per project, stored as a mapped object of its PAS project; later calls
		// return the same instance.
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		LibraryUnloader unloader = pasProj.getMappedObject(LibraryUnloader.class);
		if(unloader == null)
		{
			unloader = new LibraryUnloader(project);
			pasProj.mapObject(unloader);
		}
		return unloader;
	}

	/**
	 * Private constructor
	 * 
	 * @param project The project
	 */
	private LibraryUnloader(final Project project) 
	{
		_project = project;
	}

	/**
	 * Remove all library FBs from the project that no longer exist in the currently loaded
	 * library.
	 * 
	 * @return True, if the Project was successfully updated, false if not
	 */
	public boolean cleanUpUnusedLibBlocks() 
	{
		getLogger().debug("Executing cleanUpUnusedLibBlocks()");

		HashSet<POU> fBsToRemove = new HashSet<POU>();
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		IProject eclipseProj = pasProj.getEclipseProject();
		Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProj);
		// Returns false and changes nothing when the project has no library.
		if(projectLib == null)
		{
			getLogger().debug("Unable to get project library");
			return false;
		}

		//get names of POUs in new library
		HashSet<String> libPouNames = new HashSet<String>();
		List<LibraryElement> libElems = projectLib.getElements();
		// Only Program roots of each element count; elements without content are skipped.
		for(LibraryElement elem : libElems)
		{
			List<EObject> content = elem.getContent();
			if(content == null)
			{
				continue;
			}
			for(EObject root : content)
			{
				if(root instanceof Program)
				{
					/*
					 * Treat POUs as the same if their
					 * names match ignoring case
					 */
					libPouNames.add(((Program)root).getName().toLowerCase());
				}
			}
		}

		// now compare these instances with existing remove the ones that doesn't exist anymore
		List<POU> projPOUs = ProjectNavigation.getPOUsFromProject(_project);
		for(POU pou : projPOUs) 
		{
			// Example: library program "Timer_X" keeps project POU "TIMER_X". A library POU with
			// no lower-case match is queued for deletion.
			if(pou.isInLibrary() && !libPouNames.contains(pou.getName().toLowerCase())) 
			{
				getLogger().debug("Adding potential fb to be removes - " + pou.getName());
				// Collected first and deleted afterwards, so the POU list is not changed while it
				// is iterated.
				fBsToRemove.add(pou);
			}

		}

		for(POU pou : fBsToRemove) 
		{
			getLogger().debug("DELETE THE FB: " + pou.getDisplayName());
			// Each library POU is cast to Program here; any other POU kind would raise a
			// ClassCastException.
			deleteProgram( ((Program) pou));      
		}

		// Returns true even when nothing was removed.
		return true;
	}

	/**
	 * Delete the given Program permanently and notify the registered library unloaders.
	 * @param program The Program to delete
	 */
	private void deleteProgram(final Program program) 
	{
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(_project);
		// Gathered before the program is deleted and handed to the providers afterwards. diags
		// lines up with connectedDiags index for index.
		List<IMInterface> connectedDiags = controller.getConnectedInterfacesByAspectID(program, 1);
		List<IMInterface> diags = new ArrayList<IMInterface>();
		for(IMInterface imInterface : connectedDiags)
		{
			IMInterface diag = IAMServicesControllerHelper.getDomainInterface(imInterface);
			diags.add(diag);
		}
		List<IMInterface> nodesToSave = new ArrayList<IMInterface>();
		controller.sync(nodesToSave, 4, program.getId());
		IEC1131TEDUtils.deleteProgram(program);

		// Providers are created anew from the extension registry for every deletion.
		List<ILibraryUnloader> validation = getLibraryUnloaderProviders();

		if(!(validation==null) && !validation.isEmpty())
		{

			for(Iterator iterator = validation.iterator(); iterator.hasNext();) 
			{
				ILibraryUnloader provider = (ILibraryUnloader) iterator.next();
				// providers that could not be created are null
				if(provider == null)
				{
					continue;
				}
				provider.unloadOldLibraryInfo(connectedDiags,diags, _project);	
			}
		}

	}

	/**
	 * One entry per configuration element, in registry order, with null where no provider could be
	 * created. Without a registry the list is empty.
	 */
	public static List<ILibraryUnloader> getLibraryUnloaderProviders() 
	{
		List<ILibraryUnloader> libraryUnloaderValidators = new ArrayList<ILibraryUnloader>();
		IConfigurationElement [] implementorsLibraryUnloader = getConfigurationElementsUnload();
		if (implementorsLibraryUnloader != null) 
		{
			for (int i = 0; i < implementorsLibraryUnloader.length; i++) 
			{
				libraryUnloaderValidators.add(getExtensionImplementationUnload(implementorsLibraryUnloader[i]));
			}
			return libraryUnloaderValidators;
		}
		else
		{
			return libraryUnloaderValidators;
		}
	}

	private static IConfigurationElement[] getConfigurationElementsUnload() 
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.iec1131.logic.LibraryUnloader");
		return extensionPoint.getConfigurationElements();
	}

	private static ILibraryUnloader getExtensionImplementationUnload(final IConfigurationElement element) 
	{
		// A missing class attribute gives null without logging; a CoreException is logged and also
		// gives null.
		if(!(element.getAttribute("libraryUnloaderClass")==null))
		{
			try 
			{
				ILibraryUnloader unloadLibraryValidationProvider = (ILibraryUnloader) element.createExecutableExtension("libraryUnloaderClass");
				return unloadLibraryValidationProvider;

			}  catch (CoreException e) 
			{
				ExceptionLogger.logException(e);
			}
			return null;
		}
		else
		{
			return null;
		}
	}
}
