/*
 * Same toggle as the failsafe variant, but for the standard SimuIO of a hardware device: checked
 * when getStSimuIO is non-null at construction. Adding runs AddStandardSimuIOCommand; removing
 * runs an inline transactional command that drops the device's validity bits taken from the
 * SimuIO's inputs and then clears the SimuIO. Each path then refreshes the device, calls
 * synchHardwareDeviceWithICM and saves the resource. Command or save errors are logged and
 * rethrown as RuntimeException.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.logic.commands.AddStandardSimuIOCommand;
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

public class AddSTSimuIOAction extends Action
{
  private HardwareDevice _hardwareDevice;
  /**
   * Snapshot taken once in the constructor; run never updates it.
   */
  private boolean _exists = false;

  public AddSTSimuIOAction(HardwareDevice hd)
  {
    // Style is fixed at construction, so the text is given through setText instead.
    super("", Action.AS_CHECK_BOX);
    setText("ST SimuIO");
    _hardwareDevice = hd;

    _exists = hd.getStSimuIO() != null;
    setChecked(_exists);
  }

  private void refreshDevice()
  {
    HwconfigModelUtils.executeRefreshHardwareDeviceCommand(_hardwareDevice);
  }

  public void run()
  {
    // Add path: no standard SimuIO existed when the action was built.
    if (!_exists) {
      AddStandardSimuIOCommand command = new AddStandardSimuIOCommand(_hardwareDevice);
      try {
        command.execute(new NullProgressMonitor(), null);
        // Runs after the command so the refresh and ICM sync see the new SimuIO, and before save
        // so the file holds them.
        refreshDevice();
        HwconfigIMModelUtils.synchHardwareDeviceWithICM(_hardwareDevice);
        _hardwareDevice.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
      } catch (ExecutionException e) {
        ExceptionLogger.logException(e);
        HwconfigDiagramEditorPlugin.getInstance().getLogger().error("", e);
        // Rethrown unchecked because Action.run allows no checked exceptions.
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
          // Guard for a device that lost its standard SimuIO after this action was created; the
          // command then changes nothing.
          if (_hardwareDevice.getStSimuIO() != null) {
            // Collects the validity bits referenced by each input structure's PII; removeAll with
            // an empty list leaves the device's bits as they were.
            EList validBits = new BasicEList();
            for (Input i : _hardwareDevice.getStSimuIO().getInputs()) {
              for (Structure structure : i.getStructures()) {
                HwconfigIMModelUtils.populateValidBitsFrom(validBits, structure.getProcessImageAny().getPii());
              }
            }
            _hardwareDevice.getValidityBits().removeAll(validBits);
            // Cleared last, because the loop above reads the inputs through this SimuIO.
            _hardwareDevice.setStSimuIO(null);
          }
          return CommandResult.newOKCommandResult(_hardwareDevice);
        }
      };
      try {

        // execute runs doExecuteWithResult within the device's transactional editing domain.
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
