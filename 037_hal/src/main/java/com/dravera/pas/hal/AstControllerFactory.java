package com.dravera.pas.hal;

import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;

/**
 * Factory class for handling AST controller
 */
public class AstControllerFactory {
	
	// hash map to store project Id and corresponding ast controller object
	private final HashMap<String, AstController> astControllers;
	/**
	 * Created eagerly once; the private constructor and synchronized methods mean every caller
	 * shares this one map, guarded by this instance's lock.
	 */
	private static final AstControllerFactory instance= new AstControllerFactory();
	
	private AstControllerFactory()
	{
		astControllers= new HashMap<>();	
	}
	
	public static AstControllerFactory getInstance()
	{		
		return instance;
	}
	
	/**
	 * create ast controller for a given project
	 * @param project the project object
	 * @return Ast controller 
	 */
	public synchronized AstController createAstController(Project project, ILibElement libElement)
	{
		// get project id
		String projectId = project.getIdUniquePerInstance();
		// Returns null when a controller for this id already exists, so a null result does not
		// mean failure; callers fetch the existing one with getAstController.
		if(!astControllers.containsKey(projectId))
		{
			// get eclipse project
			IProject eclipseProject = null;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			// With no PAS project, the controller is still created and stored, but with a null
			// Eclipse project.
			if(pasProject != null)
			{
				eclipseProject = pasProject.getEclipseProject();
			}
			AstController astController = new AstController(projectId, libElement, eclipseProject);
			astControllers.put(projectId, astController);
			return astController;
		}
		else
		{
			// ast controller for the project is already created 
			return null;
		}
	}
	
	/**
	 * create ast controller for a inactive project
	 * @param project the project object
	 * @return Ast controller 
	 */
	public synchronized AstController createAstControllerForInactiveProject(Project project, ILibElement libElement)
	{
		AstController astController = null;
		// get eclipse project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// Creates a controller only if the project is inactive, hidden in the GUI, or no
		// controller exists yet. An active, visible project is skipped while others are stored.
		if(!pasProject.isActive() || astControllers.isEmpty() || pasProject.isHiddenInGui())
		{
			// get project id
			String projectId = project.getIdUniquePerInstance();
			if(!astControllers.containsKey(projectId))
			{
				IProject eclipseProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
				
				astController = new InactiveProjectAstController(projectId, libElement, eclipseProject);
				astControllers.put(projectId, astController);
			}
		}
		// Null both when the condition above fails and when a controller for this id already
		// exists.
		return astController;
	}
	
	/**
	 * get ast controller for a given project
	 * @param project the project for which the ast controller is required
	 * @return the ast controller object
	 */
	public synchronized AstController getAstController(Project project)
	{
		// get project id
		String projectId = project.getIdUniquePerInstance();
		if(astControllers.containsKey(projectId))
		{
			// Null is returned when nothing is stored under this id.
			return astControllers.get(projectId);
		}
		else
		{
			return null;
		}		
	}
	
	/**
	 * @param projectId the id the project's ast controller was created under
	 * @return the ast controller, or null when there is none for that id
	 */
	public synchronized AstController getAstControllerForId(String projectId)
	{
		return astControllers.get(projectId);
	}

	/**
	 * get or create  ast controller for a given project
	 * @param project the project object
	 * @return Ast controller 
	 */
	public synchronized AstController getOrCreateAstController(Project project, ILibElement libElement)
	{
		// get project id
		String projectId = project.getIdUniquePerInstance();
		if(astControllers.containsKey(projectId))
		{
			return astControllers.get(projectId);
		}
		else
		{
			// get eclipse project
			IProject eclipseProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
			AstController astController = new AstController(projectId, libElement, eclipseProject);
			astControllers.put(projectId, astController);
			return astController;
		}
	}
	
	/**
	 * get or create  ast controller for a given project
	 * @param projectId id of the project for which the ast controller is required
	 * @param libElement the LibElement element for which the ast is created
	 * @return the AST controller object
	 */
	@Deprecated
	public synchronized AstController getOrCreateAstController(String projectId, ILibElement libElement)
	{
		if(astControllers.containsKey(projectId))
		{
			return astControllers.get(projectId);
		}
		else
		{
			// Built without an Eclipse project, unlike the Project-based overload.
			AstController astController = new AstController(projectId, libElement);
			astControllers.put(projectId, astController);
			return astController;
		}
	}
	
	/**
	 * remove the ast controller for a given project
	 * @param project the project for which the ast controller has to be 	removed
	 * @return boolean value if removed successful or not.
	 */
	public synchronized boolean removeAstController(Project project)
	{
		// get project id
		String projectId = project.getIdUniquePerInstance();
		if(astControllers.containsKey(projectId))
		{
			// delete all the ast and the parser
			AstController ac= astControllers.get(projectId);
			// Releases the controller's ASTs and parser before it leaves the map; afterwards it is
			// no longer reachable from here.
			ac.deleteAll();
			// remove from the astControllers list
			astControllers.remove(projectId);
			return true;
		}
		else
		{
			return false;
		}		
	}
	
	/**
	 * remove the ast controller with a given project id
	 * @param projectId id of the project for which the ast controller has to be 	removed
	 * @return boolean value if removed successful or not.
	 */
	public synchronized boolean removeAstControllerWithId(String projectId)
	{
		if(astControllers.containsKey(projectId))
		{
			// delete the ast object and the parser
			AstController ac= astControllers.get(projectId);
			ac.deleteAll();
			// remove from the astControllers list
			astControllers.remove(projectId);			
			return true;
		}
		else
		{
			return false;
		}		
	}
	
	/**
	 * remove all instances of the ast controllers stored in the map
	 */
	public synchronized void removeALL()
	{
		for(AstController ac: astControllers.values())
		{
			ac.deleteAll();
		}
		// Cleared only after every controller has run deleteAll, so none is dropped unreleased.
		astControllers.clear();
	}
	
	/**
	 * remove all projects except the given one
	 * @param project the project whose ast controller is kept
	 */
	public synchronized void removeInactiveAsts(Project project)
	{
		// With zero or one stored controller there is nothing else to drop.
		if(astControllers.size() > 1 )
		{
			// search for other projects except the one which is set to active
			if(PlatformLogicPlugin.getProjectManager().getPasProject(project).isActive())
			{
				String projectToSkip = project.getIdUniquePerInstance();	
				// The keys are copied into a list first, because removing from the map while
				// streaming its live key set would fail. Example: with keys A, B, C and project B
				// active, A and C are deleted and B is kept.
				astControllers.keySet().stream()
			    .filter(s -> !s.equals(projectToSkip))
			    .collect(Collectors.toList())
			    .stream().forEach(projectId ->
			    {
			    	astControllers.get(projectId).deleteAll();
			    	astControllers.remove(projectId);
			    });
			}
		}
	}
}
