package com.dravera.pas.diag.ui.aspect.propertiesview.saveutils;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Combo;

/**
 * Class to do the actual save of the various items
 * modified/added in the text and remedy section of the properties view
 * 
 *
 */
public class TextAndRemedySectionSaveUtils {

	/**
	 * Save the PSR items
	 * 
	 * @param psrCombo - the PSR combo object selected in the text and remedy section of the properties view
	 * @param diagItem - the diagnostic item from the diagnostic tree viewer
	 * @param remedy - the remedy selected 
	 * @param type - the PSR type to be set on the remedy
	 */
	public void savePSRItem(Combo psrCombo, final DiagnosticItem diagItem, final Remedy remedy, final PSRTableContentProvider.PSRType type){		
		// Combo entries map their display name to the PSR number as a String via setData. The
		// lookup runs before the operation, so a missing or non-numeric entry throws before the
		// remedy changes.
		String selectedPSRName = psrCombo.getText();	
		final PSRListItem currentPSRItem = PSRModelObjectRetriever
				.getInstance().getPSRObject(type, Integer.parseInt((String)psrCombo.getData(selectedPSRName)),
						diagItem.getProject());
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set PSR Item") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Only SCOPE and RESPONSIBILITY reach the remedy; any other type changes nothing,
				// yet OK is still returned.
				switch (type) {
				case SCOPE:
					// The remedy gets the retrieved item itself, not a copy as in saveScope.
					remedy.setScope(currentPSRItem);
					break;
				case RESPONSIBILITY:
					remedy.setResponsibility(currentPSRItem);
					break;						
				default:
					break;
				}
				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}
}
