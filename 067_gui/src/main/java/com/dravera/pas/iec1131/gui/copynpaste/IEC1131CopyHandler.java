package com.dravera.pas.iec1131.gui.copynpaste;

import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This class will contain common functionality utilized by all copy operations for IEC 61131.
 * It is intended that the generic copy logic be placed in {@link PlatformCopyUtils} and that
 * this class be dedicated to any logic intended for copying objects from within the IEC Types
 * heirachy.
 *
 */
public class IEC1131CopyHandler  extends AbstractHandler {

	/**
	 * Created on first use by getLogger().
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(IEC1131CopyHandler.class);
		}
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
		if(selection instanceof IStructuredSelection)
		{
			List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy((IStructuredSelection)selection);
			PlatformLogicPlugin.getProjectManager().setClipboard(selectedNodes);
			getLogger().log(UserActions.USER_ACTION, "Copying " + selection);
		}
		return null;
	}

	@Override
	public boolean isEnabled() {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		if (selection == null || selection.size() == 0) {
			return false;
		}
		
		// Constraints
		//  Cannot select/copy types and pous at the same time
		int types = 0;
		int pous = 0;
		
		
		// Only type nodes (TypeDefinitions, TypeContainer) and POU nodes (POU, POUContainer) are
		// counted; any other selected object counts as neither and never blocks the copy.
		for (Iterator iter = selection.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			
			if (obj instanceof TypeDefinitions || obj instanceof TypeContainer) {
				types++;
			}
			else if (obj instanceof POU || obj instanceof POUContainer) {
				pous++;
			}
		}
		
		// A single type node selected together with a single POU node is enough to disable
		// copying.
		if (types != 0 && pous != 0) {
			return false;
		}
		
		if(containsDuplicateByName(selection))
		{
			return false;
		}
		
		// The project check runs on the nodes that would actually be copied, not on the raw
		// selection.
		List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(selection);
		if(!isAllSelectionsInSameProject(selectedNodes))
		{
			return false;
		}
		
		return super.isEnabled();
	}

	/**
	 * A helper method which returns true if and only if a passed in selection, after
	 * duplicate removal of children, contains duplicate names; this method only applies
	 * to POUs and {@link IEC1131Container}s and ignores other {@link PBaseObject}s contained
	 * within the {@link IStructuredSelection}.
	 * @param selection
	 * 	the selection to be evaluated
	 * @return
	 * 	true if and only if a passed in selection, after
	 * 	duplicate removal of children, contains duplicate names 
	 */
	public static boolean containsDuplicateByName(IStructuredSelection selection)
	{
		List<?> selectionAsList = selection.toList();
		boolean containsDuplicateByName = false;
		//get the selected nodes as a list; then remove their children from the list
		List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
		final List<PBaseObject> collectedNodes = selectedNodes;
		selectionAsList
		.stream()
		.filter(o -> o instanceof PBaseObject)
		.map(o -> (PBaseObject)o)
		.forEach(node -> collectedNodes.add(node));
		
		// Descendants are removed before names are compared, so a child selected along with its
		// ancestor is not counted as a second name.
		selectedNodes = IEC1131PasteManager.removeDescendents(selectedNodes);
		//seperate the remaining nodes into two lists of names of POUs and names of IEC containers;
		//all names should be lower case for case insensitive duplicate checking
		List<String> pouNames = 
				selectedNodes.stream() 
				.filter(n -> n instanceof POU) 
				.map(n -> ((PObject) n).getName().toLowerCase()) 
				.collect(Collectors.toList()); 

		List<String> containerNames = 
				selectedNodes.stream() 
				.filter(n -> n instanceof IEC1131Container) 
				.map(n -> ((PObject) n).getName().toLowerCase())
				.collect(Collectors.toList());

		//if both the POU names and the container names have no duplicate names, then
		//this selection contains no duplicates that we need to worry about when copying
		//and pasting. We will use the sets as a means of duplicate detection
		Set<String> uniqueNames = new HashSet<String>();
		
		uniqueNames.addAll(pouNames);
		// A set smaller than its source list means a repeated name; for example ["a","b","a"]
		// gives a set of 2 against a list of 3.
		if(pouNames.size() > uniqueNames.size())
		{
			containsDuplicateByName = true;
		}
		
		// Cleared so that POU names cannot collide with container names in the second check.
		uniqueNames.clear();
		uniqueNames.addAll(containerNames);
		if(containerNames.size() > uniqueNames.size())
		{
			containsDuplicateByName = true;
		}
		 
		return containsDuplicateByName;
	}

	/**
	 * let's make sure that all copied elements are selected from the same
	 * PasProject; i.e. we do not want to allow cross-project copy and pasting
	 * @param selectedNodes
	 * @return
	 */
	public static boolean isAllSelectionsInSameProject(List<PBaseObject> selectedNodes)
	{
		// An empty list returns true.
		IPasProject pasProject = null;
		IProjectManager pm = 
				PlatformLogicPlugin.getProjectManager();

		for(PBaseObject n : selectedNodes)
		{
				IPasProject containingProject = pm.getPasProject(n);

				// The first project seen becomes the reference that every later node must equal.
				if(pasProject == null)
				{
					pasProject = containingProject;
				}
				else if(!containingProject.equals(pasProject))
				{
					return false;
				}				
		}
		return true;
	}
}
