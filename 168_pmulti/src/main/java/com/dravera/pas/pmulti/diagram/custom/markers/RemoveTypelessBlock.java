/*
 * Quick fix that deletes the block named by a typeless-block marker. The block is resolved from
 * the marker up front. Then a transactional command on the active project's editing domain removes
 * the block from its parent page, saves the page, and reruns live validation so the marker can
 * clear. Finally it refreshes the instance tree and the current editor.
 */
package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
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

public class RemoveTypelessBlock implements IMarkerResolution {

  @Override
  public String getLabel() {
    return PASmultiMessages.RESOLVE_REMOVE_TYPELESS_BLOCK;
  }

  @Override
  public void run(final IMarker marker) {
    Project proj = PlatformUIPlugin.getProjectManager().getActiveProject();
    // The block is resolved from the marker before the command runs, outside the transaction.
    final AbstractBlock block = MultiMarkerUtils.findAbstractBlock(marker);

    AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(proj), "", Collections.EMPTY_LIST) {

      @Override
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        try {
          // Acts only when the marker's type equals the typeless-block type, ignoring case.
          if (marker.getType().equalsIgnoreCase("com.dravera.pas.pmulti.diagram.typelessblock")) {
            // The block's parent is cast to Page, so the block must sit directly on a page.
            Page page = (Page) block.getParent();
            page.removeBlock(block);

            MultiModelUtils.savePage(page);
            // perform the live validation so that the marker and its resolution
            // can get removed.
            MultiLiveValidator.getSoleInstance().performLiveValidation(page);
            MultiInstanceController.getInstance(proj).refreshTree();
            // refresh the editor
            PmultiGUIUtil.refreshCurrentMultiEditor();
          }
        } catch (CoreException e) {
          // A CoreException from reading the marker type is logged and the model is left as it
          // was.
          ExceptionLogger.logException(e);
        }

        // Returns null rather than a CommandResult.
        return null;
      }
    };

    try {
      // The command is executed directly with a null monitor and info; an ExecutionException is
      // only logged.
      atc.execute(null, null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
    }

  }
}
