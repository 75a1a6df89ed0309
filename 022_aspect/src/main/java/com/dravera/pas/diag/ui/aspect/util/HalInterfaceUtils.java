/*
 * Finds the syntax-tree element behind an interface and collects variable names from it. Both
 * variable methods reject an empty id, resolve the element through getElem, run a visitor over it
 * and return that visitor's list. They return a new empty list when any step fails. getElem gets
 * its controller from getAstInterface, which uses the active project when none is given.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.ElemNameGetter;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.library.logic.manager.PasLibrariesManager;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;

public class HalInterfaceUtils
{

	/**
	 * get Valid Variables For POU
	 */
	public static ArrayList<String> getValidVariablesForPOU(final IMInterface pou)
	{
		VariableGetter varGetter;

		PElem astNode = null;
		// An empty id skips the lookup and yields an empty list rather than null.
		if (!pou.getId().equalsIgnoreCase(""))
		{
			astNode = HalInterfaceUtils.getElem(pou);
			if (astNode != null)
			{
				varGetter = new VariableGetter();
				astNode.apply(varGetter);
				final ArrayList<String> vars = varGetter.getVars();
				return vars;
			}
		}
		return new ArrayList<String>();
	}

	/**
	 * get Elem, looked up by id first and then by interface name
	 */
	public static PElem getElem(final IMInterface pou)
	{
		PElem astNode = null;
		final AstController controller = HalInterfaceUtils.getAstInterface(pou.getProject());
		if (controller == null)
			return null;
		// The id lookup comes first, and the name scan below runs only when it finds nothing.
		astNode = controller.getElemById(pou.getId());
		if (astNode == null)
		{
			final ElemNameGetter nameGetter = new ElemNameGetter();
			if (controller.getAstRoot() != null && controller.getAstRoot().getLibelem() != null)
			{
				// Scans the root's library elements in order and keeps the first whose name
				// matches the interface name ignoring case. The same getter instance is applied to
				// each element before its name is read.
				for (Object item : controller.getAstRoot().getLibelem())
				{
					final PElem elem = (PElem) item;
					elem.apply(nameGetter);
					if (pou.getInterfaceName().equalsIgnoreCase(nameGetter.getName()))
					{
						astNode = elem;
						break;
					}
				}
			}
		}
		return astNode;
	}

	/**
	 * get External Valid Variables For POU
	 */
	public static ArrayList<String> getValidExternalVariablesForPOU(final IMInterface pou)
	{
		final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		final Project project = pManager.getActiveProject();
		ExternalVariableGetter varGetter;
		// This is a reference comparison, so interfaces from any project other than the active one
		// get an empty list.
		if (pou.getProject() == project)
		{
			PElem astNode = null;
			if (!pou.getId().equalsIgnoreCase(""))
			{
				astNode = HalInterfaceUtils.getElem(pou);
				if (astNode != null)
				{
					varGetter = new ExternalVariableGetter();
					astNode.apply(varGetter);
					final ArrayList<String> vars = varGetter.getVars();
					return vars;
				}
			}
		}
		return new ArrayList<String>();
	}

	/**
	 * get Ast Interface
	 */
	@Deprecated
	public static AstController getAstInterface(Project project)
	{
		if (project == null)
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null)
		{
			// The controller is fetched or created for this pair of project and library root
			// element.
			final LibElement element = PasLibrariesManager.getInstance().getLibrary().getRootElement();
			AstController astController = AstControllerFactory.getInstance().getOrCreateAstController(project,
					element);
			return astController;
		}
		else
			return null;
	}

}
