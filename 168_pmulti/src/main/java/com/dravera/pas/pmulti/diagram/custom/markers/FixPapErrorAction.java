package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.ui.IMarkerResolution;

/**
 * When the validation of Pmulti project finds that PAPs with inconsitent values have been
 * found, then this regular fixes the problem, that is, it removes
 * the PAPs having errors.
 * <br>
 *
 */
public class FixPapErrorAction implements IMarkerResolution
{
	/**
	 * Returns user readable labels in order to show in the resolution 
	 * dialog.
	 * 
	 * @return 
	 * 			Label to be displayed in the resolution dialog.
	 */
	@Override
	public String getLabel()
	{
		// The label comes from the message bundle, so the text shown in the resolution dialog
		// changes with the active locale.
		return PASmultiMessages.RESOLVE_REMOVE_VALUE_IN_ERROR;
	}

	/**
	 * Fixes the error by removing the PAP named in the marker from its block.
	 * 
	 * @param marker
	 * 			  The marker which is being fixed.
	 */
	@Override
	public void run(final IMarker marker)
	{
		// The editing domain comes from the active project, not from the project the marker
		// belongs to.
		final Project proj = PlatformUIPlugin.getProjectManager().getActiveProject();
		// The block is looked up once, when the resolution runs, before the command executes. The
		// command body then uses this same block.
		final AbstractBlock block = MultiMarkerUtils.findAbstractBlock(marker);
		
		//Creates a GMF transactional command.
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(proj),"",Collections.EMPTY_LIST)
		{
			// Edits to the model have to happen inside this transactional command on the project's
			// editing domain.
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info)
					throws ExecutionException
			{
				try
				{
					//Checks the type of marker. 
					if(marker.getType().equalsIgnoreCase("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint"))
					{
						//Gets the name of the PAP, and see if it is within the page.
						String papName = 
							marker.getAttribute("PASMULTI_PAP_VALUE_NAME", null);
						// Stays null when no input PAP matches the name stored in the marker.
						ParameterPoint pointToDelete = null;
						
						//Removes the PAP of the corresponding block. 
						for (ParameterPoint pp : block.getInputParameterPoints())
						{
							// Names are matched ignoring case. If the marker has no
							// PASMULTI_PAP_VALUE_NAME attribute, papName is null and nothing
							// matches.
							if(pp.getName().equalsIgnoreCase(papName))
							{
								pointToDelete = pp;
								// Only the first matching PAP is taken, so any later PAP with the
								// same name stays in the block.
								break;
							}
						}
						block.getInputParameterPoints().remove(pointToDelete);
						// The cast assumes the block's parent is a Page.
						Page page = (Page) block.getParent();
						
						//Save and perform validation to remove the discovered marker.
						MultiModelUtils.savePage(page);
						MultiLiveValidator.getSoleInstance().performLiveValidation(page);
						// The instance tree and the editor are refreshed only after the page has
						// been saved and validated again.
						MultiInstanceController.getInstance(proj).refreshTree();
						PmultiGUIUtil.refreshCurrentMultiEditor();
					}
				} 
				catch (CoreException e){ExceptionLogger.logException(e);}
				// A CoreException is logged and not rethrown, so the command still finishes and
				// returns null.
				return null;
			}
		};
		
		//Runs the transactional command.
		try {atc.execute(null, null);} catch (ExecutionException e){ExceptionLogger.logException(e);}
	}
}
