/*
 * A one-page wizard lists diagnostic items for an interface and, on finish, unlinks each selected
 * one. When Indirect1131AccessUtility.is1131Interface is true for the diagnostic's connected
 * interface, it deletes the stored diagnostic configurations and then removes connections through
 * the ICMUtilities controller. For any other interface, it hands the item to the shared
 * DiagInstanceSynchronizer to delete its variables.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard;

import com.dravera.pas.diag.ui.aspect.util.DiagInstanceSynchronizer;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.ListDiagnosticsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.TableItem;

public class RemoveConnectionWizard extends Wizard {

	/* Logging */
	private static Logger logger = null;

	/**
	 * Creates the logger on first use and reuses the cached static instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RemoveConnectionWizard.class);
		}
		return logger;
	}

	public RemoveConnectionWizard(IMInterface imInterface) {
		addPage(new ListDiagnosticsPage(imInterface));
		setWindowTitle(Messages.getString("DiagnosticDeletPage_title"));

	}

	public boolean performFinish() {
		// The name "RemoveConnections" must match the name ListDiagnosticsPage registers, because
		// Wizard.getPage returns null for an unknown name and the next line would then throw.
		ListDiagnosticsPage page = (ListDiagnosticsPage) this.getPage("RemoveConnections");
		TableItem[] items = page.getSelectedConnections();
		/*
		 * Execute the command to remove the connections
		 */
		for (TableItem item : items) {
			// Each table row is expected to carry its DiagnosticItem as data.
			DiagnosticItem diag = (DiagnosticItem) item.getData();
			
			getLogger().log(UserActions.USER_ACTION,"Finish button is pressed on Remove Connection wizard, removing " + diag);
			ICMUtilities icm = ICMUtilities.getInstance(diag);

			IMInterface im = ICMUtilities.getIMConnectedToDiag(diag);
			if (Indirect1131AccessUtility.is1131Interface(im)) {
				SaveUtils.DeleteDiagnosticConfigurations deleteOper = new SaveUtils.DeleteDiagnosticConfigurations(diag);
				try {
					// A failed delete is only logged, so connection removal below still runs for
					// this item.
					deleteOper.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
				/*
				 * Delete connections
				 */
				EList<DiagnosticVariable> dvs = diag.getVariables();
				// Only the first connection of the first variable is removed, so an item whose
				// variable has several connections keeps the rest.
				if (dvs != null && dvs.size() > 0 && dvs.get(0) != null) {
					DiagnosticVariable dv = dvs.get(0);
					List<IACConnection> dvConn = icm.getController().getConnections(dv);
					if (!dvConn.isEmpty()) {
						icm.getController().removeConnectionWithExecute(dvConn.get(0));
					}
				}
				// Also removes just the first connection of the containing interface, and checks
				// the problem marker only when that removal happens.
				if ((diag.getContainingICMInterface() != null) && (diag.getContainingICMInterface().getConnections().size() > 0)) {
					icm.getController().removeConnectionWithExecute((IACConnection) diag.getContainingICMInterface().getConnections().get(0));
					DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diag);
				}
			} else {
				DiagInstanceSynchronizer.getSoleInstance().deleteDiagnosticVariables(diag, true);
			}	
		}
		// Returns true in every case, so the dialog closes even when a delete failed.
		return true;
	}

}
