/*
 * Quick fix that deletes the connection named by a wire-in-error marker. The connection and page
 * ids are read from the marker, then a transactional command on the active project's editing
 * domain finds the connection on the page by proxy id and removes it. The same command saves the
 * page, reruns live validation, and refreshes the instance tree and the current editor.
 */
package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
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
import org.eclipse.gmf.runtime.emf.core.util.Util;
import org.eclipse.ui.IMarkerResolution;

public class RemoveInvalidWire implements IMarkerResolution {

  @Override
  public String getLabel() {
    return PASmultiMessages.RESOLVE_REMOVE_INVALID_WIRE;
  }

  @Override
  public void run(final IMarker marker) {
    // The ids are read before the command is built and captured as finals for its body.
    final String connId = marker.getAttribute("PASMULTI_CONN_ID", null);
    final String pageID = marker.getAttribute("PASMULTI_LOCATION_ID", null);
    Project proj = PlatformUIPlugin.getProjectManager().getActiveProject();

    AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(proj), "", Collections.EMPTY_LIST) {

      @Override
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        try {
          // Acts only when the marker's type equals the wire-in-error type, ignoring case; any
          // other marker leaves the model untouched.
          if (marker.getType().equalsIgnoreCase("com.dravera.pas.pmulti.diagram.wireinerror")) {
            Page page = MultiModelUtils.findPageDefForId(pageID).getPage();
            Connection connToDelete = null;
            // Picks the first connection whose proxy id equals the marker's connection id,
            // ignoring case.
            for (Connection conn : page.getConnections()) {
              if (Util.getProxyID(conn).equalsIgnoreCase(connId)) {
                connToDelete = conn;
                break;
              }
            }

            page.removeConnection(connToDelete);
            MultiModelUtils.savePage(page);
            // perform the live validation so that the marker and its resolution
            // can get removed.
            MultiLiveValidator.getSoleInstance().performLiveValidation(page);
            // The instance tree and the open editor are refreshed only after the page has been
            // saved and revalidated.
            MultiInstanceController.getInstance(proj).refreshTree();

            PmultiGUIUtil.refreshCurrentMultiEditor();
          }
        } catch (CoreException e) {
          ExceptionLogger.logException(e);
        }

        return null;
      }
    };

    try {
      // The command is executed directly with a null monitor and info; failures are only logged.
      atc.execute(null, null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
    }

  }
}
