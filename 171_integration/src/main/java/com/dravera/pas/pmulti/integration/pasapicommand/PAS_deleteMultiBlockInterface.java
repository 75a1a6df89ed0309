/*
 * Deletes the block interface passed under the "BlockInterface" parameter by running the deletion
 * as a transactional command on that interface's project editing domain, executed through the
 * shared operation history. startCommand reports the outcome as a boolean under "MethodResult":
 * true once the history has executed the command, false if execution throws an ExecutionException.
 * inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class PAS_deleteMultiBlockInterface extends BasePMultiAPICommand {
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.project.deletePMultiBlockInterface";
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    return null;
  }

  @Override
  public Map<String, Object> startCommand() {
    Map<String, Object> methodResult = new HashMap<>();
    BlockInterface blockInterface =
        (BlockInterface) this.getParamData().get("BlockInterface");
    // The editing domain is looked up from the interface's own project, so the transaction covers
    // the model that holds it.
    TransactionalEditingDomain ted = MultiModelUtils
        .getTransactionalEditingDomain(blockInterface.getProject());

    // The model change runs inside doExecuteWithResult so that it happens within a write
    // transaction on that domain, and executing it through the operation history adds it to that
    // history.
    AbstractTransactionalCommand operation =
        new AbstractTransactionalCommand(ted, "RenameObject", null) {
          @Override
          protected CommandResult doExecuteWithResult(
              IProgressMonitor monitor, IAdaptable info)
              throws ExecutionException {
            BlockInstanceUtils.deleteInterface(blockInterface, true);
            return CommandResult.newOKCommandResult();
          }
        };

    try {
      OperationHistoryFactory.getOperationHistory().execute(operation,
          new NullProgressMonitor(), null);
    } catch (ExecutionException e) {
      // An ExecutionException is logged and turned into a false result; any other exception
      // propagates to the caller.
      ExceptionLogger.logException(e);
      e.printStackTrace();
      methodResult.put("MethodResult", false);
      return methodResult;
    }
    methodResult.put("MethodResult", true);
    return methodResult;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    return null;
  }
}
