package com.dravera.pas.pmulti.logic.constraints;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.constraints.ElementSetConstraint;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.util.HashSet;

public class UsedByActiveProjectConstraint extends
ElementSetConstraint 
{
	private final HashSet<LibraryElement> nonUniqueElements = new HashSet<LibraryElement>();

	/**
	 * Passes when no project is active. Fails when the element id or any dependency name is not
	 * unique in the project. Only a failing element id adds the element to nonUniqueElements.
	 */
	public boolean checkWithElement(LibraryElement pElement) 
	{
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// active project not defined? ok!
		if(activeProject == null) return true;
		// check if the element id is unique for the project
		if (!NamesProvider.isNameUniqueForProject(pElement.getId()))
		{
			nonUniqueElements.add(pElement);
			return false;
		}
		// check if every dependency name is unique for the project
		for (Dependency d : pElement.getDependencies())
		{
			if (!NamesProvider.isNameUniqueForProject(d.getName()))
			{
				return false;
			}
		}
		return true;
	}
}
