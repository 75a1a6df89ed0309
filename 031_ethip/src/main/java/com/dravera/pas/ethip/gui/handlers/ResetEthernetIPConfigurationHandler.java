/*
 * Resets the Ethernet/IP configuration the user has selected in the workbench. It takes the first
 * element of the selection list from the evaluation context and asks the user to confirm. It then
 * opens that configuration's editor and calls deleteAssemblies on the model, then deleteAssembly
 * on the editor's selected form. It returns null when no configuration is selected, otherwise the
 * Boolean answer from the confirmation dialog.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.gui.editor.EthipForm;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ResetEthernetIPConfigurationHandler extends AbstractHandler
{

  private final Logger LOGGER = PlatformCorePlugin.getLogger(ResetEthernetIPConfigurationHandler.class);



  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    // The cast assumes the application context is an EvaluationContext; its default variable is
    // used as the current selection.
    Object context = ((EvaluationContext) event.getApplicationContext()).getDefaultVariable();

    EthipConfiguration ec = null;
        // Only the first list element counts, so ec stays null for any other context type, an
        // empty list, or a first element that is not an EthipConfiguration.
        if (context instanceof List<?>) {
              List<?> list = (List<?>) context;
              if (!list.isEmpty()) {
                      Object object = list.get(0);
                      if(EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(object))
                              ec = (EthipConfiguration)object;
                }
        }
        if(ec == null){
                LOGGER.warn("EthipConfig was not found! this is a bad state, lets exit!");
                // Returns null here, since ec is null, so the command yields no result.
                return ec;
        }

        // The device name is read before the dialog opens, but only the cancel log uses it.
        String deviceName =  EthipModelUtils.getDevice(ec).getName();
        boolean result =MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),Messages.DeleteConfirmDialog_TITLE, Messages.ResetConfirmDialog_LABEL_ResetItemEthipConfiguration);

        if(!result) {
                // A cancel is logged at user-action level and returns Boolean.FALSE without
                // touching the model.
                LOGGER.log(UserActions.USER_ACTION, new StringBuilder().append("User elected to not reset the ethip configuration on device: ").append(deviceName).toString());
                return result;
        }else {
            try
            {
                IEditorPart editorPart = OpenEthernetIPEditorAction.openEthipPageEditor(ec);

                // A null editor is treated as non-critical, so nothing is deleted and the method
                // still returns true.
                if(editorPart!=null)
                {
                    EthipEditUtil.deleteAssemblies(ec);
                    EthipEditor  ethipEditor = (EthipEditor)editorPart;
                    // These casts assume the opened editor is an EthipEditor whose selected page
                    // is an EthipForm; any other page type throws ClassCastException.
                    EthipForm ethipForm = (EthipForm)ethipEditor.getSelectedPage();
                    ethipForm.deleteAssembly();
                }
                else
                {
                    LOGGER.warn("Could not open the editor for ethip.. skip and do nothing as this is not critical functionality.");
                }

            }
            catch (PartInitException e)
            {
                // The exception is logged rather than rethrown, so the handler still returns true.
                LOGGER.log(UserActions.USER_ACTION, e.getMessage());
            }
        }
        return result;
  }
}
