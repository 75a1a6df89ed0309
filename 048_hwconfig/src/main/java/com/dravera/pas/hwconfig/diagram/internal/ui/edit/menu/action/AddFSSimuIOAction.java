/*
 * A check-box menu action that toggles the failsafe SimuIO of one hardware device, shown as
 * checked when the device already has one. Running it either executes AddFailsafeSimuIOCommand or
 * an inline transactional command that removes the SimuIO and its inputs' validity bits. Both
 * paths then refresh the device, call synchHardwareDeviceWithICM and save the device's resource,
 * in that order. Execution or save failures are logged and rethrown unchecked.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.logic.commands.AddFailsafeSimuIOCommand;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.Action;

public class AddFSSimuIOAction extends Action
{
  private HardwareDevice _hardwareDevice;
  /**
   * Set only in the constructor, so run picks add or remove from the state at creation, not from
   * the current model.
   */
  private boolean _exists = false;

  public AddFSSimuIOAction(HardwareDevice hd)
  {
    // The check-box style can only be passed to the constructor, so the label is left empty here
    // and set next.
    super("", Action.AS_CHECK_BOX);
    setText("FS SimuIO");
    _hardwareDevice = hd;

    _exists = hd.getFsSimuIO() != null;
    setChecked(_exists);
  }

  private void refreshDevice()
  {
    HwconfigModelUtils.executeRefreshHardwareDeviceCommand(_hardwareDevice);
  }

  public void run()
  {
    // Add path: the command creates the failsafe SimuIO on the device.
    if (!_exists) {
      AddFailsafeSimuIOCommand command = new AddFailsafeSimuIOCommand(_hardwareDevice);
      try {
        command.execute(new NullProgressMonitor(), null);
        // Refresh and ICM sync come after the model change and before saving, so the saved
        // resource contains their results.
        refreshDevice();
        HwconfigIMModelUtils.synchHardwareDeviceWithICM(_hardwareDevice);
        _hardwareDevice.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
      } catch (ExecutionException e) {
        ExceptionLogger.logException(e);
        HwconfigDiagramEditorPlugin.getInstance().getLogger().error("", e);
        // run cannot declare checked exceptions, so the failure is wrapped after being logged to
        // both loggers.
        throw new RuntimeException(e);
      } catch (IOException e) {
        ExceptionLogger.logException(e);
        HwconfigDiagramEditorPlugin.getInstance().getLogger().error("", e);
        throw new RuntimeException(e);
      }
    } else {
      // removes the SimuIO together with the validity bits of its inputs
      AbstractTransactionalCommand command = new AbstractTransactionalCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice), "remove", null, null)
      {
        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
        {
          // Re-checked inside the transaction, so a device whose failsafe SimuIO is already gone
          // is left untouched and still reported OK.
          if (_hardwareDevice.getFsSimuIO() != null) {
            // Bits are gathered from the PII of every structure of every input first and then
            // removed in one removeAll; an input without structures adds nothing.
            EList validBits = new BasicEList();
            for (Input i : _hardwareDevice.getFsSimuIO().getInputs()) {
              for (Structure structure : i.getStructures()) {
                HwconfigIMModelUtils.populateValidBitsFrom(validBits, structure.getProcessImageAny().getPii());
              }
            }
            _hardwareDevice.getValidityBits().removeAll(validBits);
            // The SimuIO is cleared only after its bits were collected, since they are reached
            // through it.
            _hardwareDevice.setFsSimuIO(null);
          }
          return CommandResult.newOKCommandResult(_hardwareDevice);
        }
      };
      try {

        command.execute(new NullProgressMonitor(), null);
        refreshDevice();
        HwconfigIMModelUtils.synchHardwareDeviceWithICM(_hardwareDevice);
        _hardwareDevice.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
      } catch (ExecutionException e) {
        ExceptionLogger.logException(e);
        HwconfigDiagramEditorPlugin.getInstance().getLogger().error("", e);
        throw new RuntimeException(e);
      } catch (IOException e) {
        ExceptionLogger.logException(e);
        HwconfigDiagramEditorPlugin.getInstance().getLogger().error("", e);
        throw new RuntimeException(e);
      }
    }
  }
}
