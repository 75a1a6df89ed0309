/*
 * Opens the call tree view for a POU or a whole project, started from a navigator selection, a POU
 * editor's menu, or an attributes map holding the POU's parse node. run(IAction) picks its source
 * from the kind of action: ObjectPluginAction reads the selection stored by selectionChanged,
 * EditorPluginAction reads the editor stored by setActiveEditor, and run() reads the map stored by
 * setActionAttributes. Each path resolves a POU or Project, and the private run overloads ask
 * CallTreeOrganiser for the tree root and pass it to CallTreeController. Read-protected programs
 * are refused with a dialog, and a POU whose tree cannot be built gets an explanatory dialog from
 * handleUnrecognisedElem.
 */
package com.dravera.pas.iec1131.gui.treehierarchy.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.CallTreeOrganiser;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.treeview.CallTreeController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;

public class OpenCallTreeAction extends Action implements IViewActionDelegate,
IEditorAction, IEditorActionDelegate
{
	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null; 

	public static Logger getLogger()
	{
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(OpenCallTreeAction.class);
		return logger;
	}

	/**
	 * Set by setActiveEditor and read by run(IAction) only when the action is an
	 * EditorPluginAction.
	 */
	IEditorPart _targetEditor;

	/**
	 * Stored by selectionChanged and cast to StructuredSelection in run(IAction) for
	 * ObjectPluginAction invocations.
	 */
	private ISelection _selection;

	/**
	 * Stays null until setActionAttributes is called; run() reads its "NODE" entry, so calling
	 * run() first ends in the caught NullPointerException.
	 */
	private Map _actionAttributes = null;

	/**
	 * Constructor for the action class
	 */
	public OpenCallTreeAction()
	{
		// The menu label is looked up from the plugin bundle's resource strings by key.
		super(Platform.getResourceString(Activator.getDefault().getBundle(),
		"%SubMenu.OpenCallTree"));
	}

	public void init(IViewPart view)
	{
	}

	public void run()
	{
		getLogger().log(UserActions.USER_ACTION, "Opening call tree from an open POU Editor");
		try
		{
			// A missing node, project or model raises NullPointerException here, which is logged
			// without showing the user any dialog.
			TextNode pouNode = (TextNode) _actionAttributes.get("NODE");
			POU pou = ProjectNavigation.getPOUfromNode(Utilities.getIPasProjectForTextNode(pouNode).get().getModel(),pouNode);
			run(pou);
		}
		catch(NullPointerException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error("NullPointer Exception while getting the pou name or id",e);
			e.printStackTrace();
		}

	}

	public void run(IAction action)
	{
		getLogger().log(UserActions.USER_ACTION, "Opening the Call tree from Tree Navigator");
		Object obj = null;
		if (action instanceof ObjectPluginAction)
		{
			StructuredSelection sSelection = (StructuredSelection) _selection;
			Object[] selections = sSelection.toArray();
			// Every selected POU or PasProject opens its own call tree, so a multi-selection can
			// open several; elements of other types are skipped.
			for (int i = 0; i < selections.length; i++)
			{
				obj = selections[i];
				if (obj instanceof POU)
				{
					run((POU) obj);
				}
				else if (obj instanceof PasProject)
				{
					PasProject pasProject = (PasProject) obj;
					run(pasProject.getModel());
				}
			}

		}

		else if (action instanceof EditorPluginAction)
		{
			IEditorInput input = _targetEditor.getEditorInput();

			if (input instanceof SplitEditorInput)
			{
				SplitEditorInput spInput = (SplitEditorInput) input;
				IEditorInput[] inptArray = spInput.getEditorInputs();
				// Only the first input of the split editor is used and is cast to POUEditorInput.
				POUEditorInput pouInput = (POUEditorInput) inptArray[0];
				obj = pouInput.getPOU();
				if (obj instanceof POU)
					run((POU) obj);
			}
		}
	}
	
	/**
	 * Chooses at most one message: a null AST node means an empty POU, an AUnrecognisedElem means
	 * a POU with errors, and a failed lookup by name means a stale POU. A POU with an empty id
	 * gets no dialog.
	 */
	private void handleUnrecognisedElem(POU pou)
	{
		AccessHalUtility util = AccessHalUtility.getInstance();
		PElem astNode = null;
		if (!pou.getId().isEmpty())
		{
			astNode = util.getCorrrectAstNode(pou);
			String message = "";
			if(astNode == null)
			{
				message = NLS.bind(ResourceMessages.MSG_CallTree_EmptyPOU, pou.getName());
			}
			else if ((Object)astNode instanceof AUnrecognisedElem)
			{
				message = NLS.bind(ResourceMessages.MSG_CallTree_ErrorInPOU, pou.getName());
			}
			else if (AccessHalUtility.getInstance().getCorrrectAstNodeBasedOnPOUName(pou) == null)
			{
				message = NLS.bind(ResourceMessages.MSG_CallTree_StalePOU, pou.getName());
			}
			// The message stays empty when the AST node was found by both lookups and is
			// recognised, so no dialog appears.
			if (!message.isEmpty())
				GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), null,
						message , 1, 
						new String[]{ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
		}
		
	
	}

	private void run(Project project)
	{
		CallTreeOrganiser org = CallTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode root = null;
		root = org.getCallTree(project);
		if (root != null)
		{
			CallTreeController ctController = CallTreeController.getInstance();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			ctController.setTreeTitle(ResourceMessages.VIEW_CallTree_TreeForProject_LABEL,pasProject.getName());
			ctController.openCallTree(root, org,project);
		}
	}

	private void run(POU pou)
	{
		if (pou != null)
		{
			if (pou instanceof ProgramImpl)
			{
				// Both READ and READ_CERTIFY block the tree; other statuses and non-program POUs
				// continue.
				if(((ProgramImpl)pou).getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
						|| ((ProgramImpl)pou).getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY))
				{
					GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), null,
							ResourceMessages.MSG_CallTree_CantOpenReadProtectedPOU, 1, 
							new String[]{ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
					return;
				}
			}
			CallTreeOrganiser org = CallTreeOrganiser.getInstance();
			IPlatformInstanceTreeNode root = null;
			try
			{
				// A NullPointerException from building the tree is handled like a null root, by
				// explaining the POU's state to the user.
				root = org.getCallTree(pou);
			}
			catch(NullPointerException e)
			{
				ExceptionLogger.logException(e);
				handleUnrecognisedElem(pou);
				return;
			}
			if (root != null)
			{		
				CallTreeController ctController = CallTreeController.getInstance();
				ctController.setTreeTitle(ResourceMessages.VIEW_CallTree_TreeForPOU_LABEL,pou.getName());
				ctController.openCallTree(root, org,pou);
			}
			else
			{
				handleUnrecognisedElem(pou);
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		_selection = selection;
		// Only the first selected element is checked, and this code only ever disables the action:
		// an inactive project, type definitions or a read-protected program turn it off.
		if (action.isEnabled() && selection instanceof IStructuredSelection)
		{
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			IPasProject pasProject = null;
			if(obj instanceof EObject)
				pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)obj);
			if ((pasProject != null && !pasProject.isActive()) || obj instanceof TypeDefinitionsImpl || isProgramReadProtected(obj))
			{
				action.setEnabled(false);
			}
		}
	}

	/**
	 * Applies the same READ or READ_CERTIFY test that run(POU) uses, so the menu state agrees with
	 * what run would refuse.
	 */
	private boolean isProgramReadProtected(Object obj)
	{
		if (obj instanceof ProgramImpl)
		{
			ProgramImpl pou = (ProgramImpl)obj;
			if(pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
					|| pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY))
			{
				return true;
			}
		}

		return false;
	}




	public void setActionAttributes(Map actionAttributes)
	{
		_actionAttributes = actionAttributes;

	}

	public Map getActionAttributes()
	{
		return _actionAttributes;
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor)
	{
		_targetEditor = targetEditor;
	}

}
