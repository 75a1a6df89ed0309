package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This operation is performed if the user modifies the name of the Text field.
 */
public class PSRListItemNameModifyOperation extends PASAbstractEMFOperation
{
	/**
	 * The prefix to be concatenated to the changed name.
	 */
	public static final String USER_EDITED_PREFIX = "USER_EDITED_"; //$NON-NLS-1$

	/**
	 * the name of the text that is entered by the user
	 */
	private String _name;

	/**
	 * The reference to the psr list item object whose contents are to be modified
	 */
	private final PSRListItem _psrItem;

	/**
	 * Indicates whether a popup dialog will be displayed to
	 * the user if they try to rename a non-empty name
	 */
	private final boolean _noPopUps;

	/**
	 * The message shown in the confirmation dialog before a non-empty
	 * name is renamed.
	 */
	private final String _confirmDialogMessage;

	/**
	 * Stores the type of this list item - whether it is a priority, scope or responsibility
	 */
	private final PSRType _psrType;

	/**
	 * Sets the name to the specified id. Also prefixes the name with USER_EDITED
	 * so as to indicate that the name was changed by the user.
	 *
	 * @param name_p - name of the PSR List item
	 * @param psrItem_p - the PSR list item whose name is to be changed
	 * @param noPopUps_p - determines whether to display pop-up dialogs to the user or not
	 * @param confirmDialogMessage_p - the message used in a confirmation dialog that
	 *  the user will be shown before renaming a pou name.
	 * @param psrType_p - the type of the psr list item
	 */
	public PSRListItemNameModifyOperation(final String name_p, final PSRListItem psrItem_p, final boolean noPopUps_p,
			final String confirmDialogMessage_p, final PSRType psrType_p)
	{
		// Runs on the workspace editing domain, so the model changes below are made inside an EMF
		// transaction.
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Set name"); //$NON-NLS-1$

		_name = name_p;
		_psrItem = psrItem_p;
		_noPopUps = noPopUps_p;
		_confirmDialogMessage = confirmDialogMessage_p;
		_psrType = psrType_p;
	}

	@Override
    protected IStatus doExecute(final IProgressMonitor monitor_p, final IAdaptable info_p) throws org.eclipse.core.commands.ExecutionException
	{
	    boolean continueWithRename = false;

	    String originalName = DiagUtils.getInstance().getName(_psrItem, _psrType);

	    // An empty original name is always replaced without asking. Clearing a name or running
	    // with _noPopUps also skips the dialog.
	    if (originalName.length() > 0)
	    {
	        //ask user confirmation only if a non-empty name is replaced
	    	//by a non-empty name AND if the user has
	    	//not opted for a no popups behaviour
	    	if (_name.isEmpty() || _noPopUps)
	    	{
	    		continueWithRename = true;
	    	}
	    	else
	    	{
	    		// The rename goes ahead only on Yes; No ends in CANCEL_STATUS, and neither the
	    		// item nor the configs change.
	    		continueWithRename = (MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
	    				AspectMessages.Dialog_Title,
	    				_confirmDialogMessage));
	    	}
	    }
	    else
	    {
	        continueWithRename = true;
	    }

	    // The stored name always carries the prefix, so "Stop" is stored as "USER_EDITED_Stop" and
	    // an empty entry as "USER_EDITED_".
	    if (continueWithRename)
	    {
	        //prefix the name string with "USER_EDITED_" to
	        //indicate that this is user edited pou name
	        _psrItem.setName(USER_EDITED_PREFIX + _name);
	        //also propagate the changes so that in DiagnosticItem config the name will be changed
	        propagateChanges(_name);

	        // Saved after propagation, so the renamed item and the updated configs are written
	        // together.
	        DiagPersistenceUtils.saveDiagnosticsAspect(_psrItem);
	        return Status.OK_STATUS;
	    }
	    else
	    {
	        return Status.CANCEL_STATUS;
	    }
	}

	/**
	 * Propagates changes made to a PSR list item, across priorities & scopes
	 * for diagnoisc configurations
	 * @param newName_p newName for a priority/scope
	 */
	private void propagateChanges(final String newName_p)
	{
		// Configs hold their own PSR items, so each one whose number matches gets the same
		// prefixed name. Responsibility types match neither branch below, so no config is changed
		// for them.
		DiagnosticItem currDiag;
		PSRListItem currPSRItem;


		//Get the DiagnosticAspect corresponding to this project
		final DiagnosticAspect currDiagAspect =
			DiagPersistenceUtils.getDiagnosticsAspect(_psrItem);

		//Get the Diagnostic Config object from the diagnostic item
		//corresponding to the pou
		final Iterator<DiagnosticItem> diagnosticItems = currDiagAspect.getDiagnosticItems().iterator();

		while(diagnosticItems.hasNext())
		{
			currDiag = diagnosticItems.next();
			EList<DiagnosticInfoDeciderConfig> configs = currDiag.getDiagnosticInfoDeciderConfigs();

			for (DiagnosticInfoDeciderConfig config : configs)
			{
				currPSRItem = null;

				//get hold of the respective prio/scope object from the
				//DiagDecider config
				if (_psrType.equals(PSRType.PRIORITY))
				{
					currPSRItem = config.getDiagnosticInformation().getPriority();
				}
				else if (_psrType.equals(PSRType.SCOPE) ||
						_psrType.equals(PSRType.SCOPE_SYSTEM) ||
						_psrType.equals(PSRType.SCOPE_USER))
				{
					currPSRItem = config.getDiagnosticInformation().getScope();
				}

				if (currPSRItem != null)
				{
					//if the current PSRListItem is the one that is getting modified,
					//modify its name as well
					if (currPSRItem.getNumber() == _psrItem.getNumber())
					{
						currPSRItem.setName(USER_EDITED_PREFIX + newName_p);
					}
				}
			}
		}
	}
}
