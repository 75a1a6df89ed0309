package com.dravera.pas.platform.interaspect.gui.utils;

import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.interaspect.gui.views.ICMView;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.ui.PlatformUI;

public class PostProjectDeleteProcessor implements IProjectNotifier, IPostDeleteValidation 
{
	/**
	 * Shared by every instance. Views in this list are refreshed before a project is deleted. This
	 * class never removes entries, and the list is not synchronized.
	 */
	public static List<ICMView> views = new ArrayList<ICMView>();
	
	public PostProjectDeleteProcessor() 
	{

	}
	
    /**
     * Called just before a pas hierarchy is going to be removed from the model tree
     * 
     * @param pasProjectDeleted
     */
    public void prePasProjectDelete(IPasProject pasProjectDeleted)
    {
    	// Skipped when no workbench is running, since updating a view's table needs the UI.
    	if (PlatformUI.isWorkbenchRunning())
    	{
	    	// Views must not be added to or removed from the list during this loop, or the
	    	// ArrayList iterator throws ConcurrentModificationException.
	    	Iterator name = views.iterator();
			while (name.hasNext()) 
			{
				ICMView view = (ICMView) name.next();
				view.updateTable();
			}
    	}
    }
    
    /**
     * Called just after an EMFObject is deleted 
     * @param objectDeleted
     */
    public void validatePostDelete(PBaseObject objectDeleted)
    {
        
    }
    
    /**
     * Called before a project is closed. This would be the place
     * to finalise anything before this is closed.
     * @param projectBeingClosed
     */
	public void closeProjectFinalisation(IPasProject projectBeingClosed) 
	{

	}

	/**
	 * Actions to be performed when any pas project is made the
	 * active project. Put initialisation stuff here.
	 */
	public void activateProjectInitialisation(IPasProject pasProject) 
	{

	}

	/**
	 * Actions to be performed when any pas project is made the
	 * inactive project. Put finalisation stuff here.
	 */
	public void inactiveProjectFinalisation(IPasProject pasProject) 
	{

	}

	/**
	 * Actions to be performed when any pas project is loaded
	 * Put things to be done after a project has been loaded in here
	 */
	public void loadPasProjectInitialisation(IPasProject pasProject) 
	{

	}

	/**
	 * Actions to be performed when a new project is created
	 * by the user(not loaded). Anything to be done when 
	 * a pasproject is created goes in here.
	 */
	public void newProjectInitialisation(IPasProject pasProject) 
	{

	}

	/**
	 * Actions to be performed when the user opens a project. 
	 * Put things to be done after opening a project in here.
	 */
	public void openProjectInitialisation(IPasProject pasProject) 
	{

	}

	/**
	 * This lifecycle hook is invoked after a project has been
	 * made active.
	 * 
	 * @param pasProject - the project activated.
	 */
	public void postPasProjectActivate(IPasProject pasProject) 
	{

	}
}
