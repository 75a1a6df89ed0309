/*
 * Removes connections whose input or output interface is missing or which the supplied validation
 * manager rejects. It does this on every page of the active multi program and on every page
 * wrapped by a component block type. removeMissingConnections runs the sweep in one transactional
 * command and returns the changed pages, while gatherConnectionsToRemove decides for one page
 * which connections go. The validity rule is not built in; it is delegated to the
 * IConnectionValidationManager given to the constructor.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class InvalidConnectionsRemover {

  /**
   * Set only by the constructor and consulted for every connection that has both ends.
   */
  private IConnectionValidationManager _connectionValidationManager = null;

  public InvalidConnectionsRemover(IConnectionValidationManager pValidationManager) {
    _connectionValidationManager = pValidationManager;
  }

  @SuppressWarnings({ "rawtypes" })
  public List<Page> removeMissingConnections() {
    final List<Page> dirtyPages = new ArrayList<Page>();
    // Changes to the pages happen in a write transaction on the active project's editing domain.
    AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()),
        "", Collections.EMPTY_LIST) { //$NON-NLS-1$

      @Override
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
          throws ExecutionException {
        Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
        PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
        for (PageDefinition lPageDef : multiProgram.getProgramsContainer().getPageDefinitions()) {
          Page page = lPageDef.getPage();
          removeConnections(dirtyPages, page);
        }
        for (PBaseObject pbObj : multiProgram.getComponentBlockTypesContainer().getChildren()) {          
          if (pbObj instanceof ComponentBlockType) {
            ComponentBlockType cbt = (ComponentBlockType) pbObj;
            Page page = cbt.getWrappedObject().getPage();
            removeConnections(dirtyPages,page);
          }
        }
        return null;
      }

      private void removeConnections(final List<Page> dirtyPages, Page page) {
        // Pages for which checkProtection returns true are skipped entirely.
        if (!MultiModelUtils.checkProtection(page)) {
          List<Connection> connectionsToRemove = gatherConnectionsToRemove(page);
          page.removeConnections(connectionsToRemove);
          // A page is listed at most once per call, and only when at least one connection was
          // removed.
          if (connectionsToRemove.size() > 0) {
            dirtyPages.add(page);
          }
        }
      }
    };
    try {
      // A failing execute is only logged, and the pages collected so far are still returned.
      atc.execute(null, null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
    }
    return dirtyPages;
  }

  public List<Connection> gatherConnectionsToRemove(Page page) {
    // collect all connections to remove in a separate loop to avoid concurrent modification errors
    List<Connection> connectionsToRemove = new ArrayList<Connection>();
    for (Connection connection : page.getConnections()){
      // A connection missing either end is removed without consulting the validation manager, so
      // isValid never receives a null interface.
      if (connection.getInputInterface() == null || connection.getOutputInterface() == null) {
        connectionsToRemove.add(connection);
        continue;
      }
      // The manager is called with the output interface first and the input interface second.
      if (!_connectionValidationManager.isValid(connection.getOutputInterface(), connection.getInputInterface())){
        connectionsToRemove.add(connection);
      }
    }
    return connectionsToRemove;
  }

}
