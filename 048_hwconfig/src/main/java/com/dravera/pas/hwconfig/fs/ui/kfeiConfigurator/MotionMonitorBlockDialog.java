/*
 * A dialog that shows the motion monitor settings as seven tabs inside one tab folder, all bound
 * to the same MotionMonitorUIModel. When OK is pressed, it hands control to the model's
 * controller, and processBlock writes the edited values into the module. Until other messages are
 * raised, the dialog shows an informational default status.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObserverDialog;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class MotionMonitorBlockDialog extends ObserverDialog
{

  /**
   * The tabs are created with this same instance, so edits made in any tab collect in one model,
   * which the OK action then saves.
   */
  private final MotionMonitorUIModel _uiModel;

  /**
   * Creates a new {@link MotionMonitorBlockDialog} element.
   * 
   * @param parentShell
   * @param model
   */
  public MotionMonitorBlockDialog(final Shell parentShell, final MotionMonitorUIModel model)
  {
    super(parentShell);
    _uiModel = model;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected StatusMessage getDefaultStatus()
  {
    // The default status is an INFO message using the configurator dialog text. createDialogArea
    // also uses it as the first message shown.
    StatusMessage rc = new StatusMessage(MessageType.INFO, PluginTexts.UI_KFEI_CONFIGURATOR_DIALOG_MESSAGE, 1);
    return rc;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createDialogArea(final Composite parent)
  {
    // The base class builds the area, which is then given a one-column grid so the tab folder can
    // fill the whole dialog.
    Composite mainComposite = (Composite) super.createDialogArea(parent);
    mainComposite.setLayout(new GridLayout(1, false));
    mainComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    final CTabFolder tabFolder = new CTabFolder(mainComposite, SWT.BORDER);
    tabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));

    /*----------------------------------
     * Tabs
     *----------------------------------*/
    new UserDefinedUnitTab(tabFolder, _uiModel);
    // Every tab gets the same UI model, so each one reads and edits the shared state rather than
    // its own copy.
    new SafeSpeedMonitoring0Tab(tabFolder, _uiModel);
    new SafeSpeedMonitoring1Tab(tabFolder, _uiModel);
    new SafeSpeedRangeTab(tabFolder, _uiModel);
    new SafeDirectionMonitoringTab(tabFolder, _uiModel);
    new SafeOperatingStopTab(tabFolder, _uiModel);
    new OutputsTab(tabFolder, _uiModel);

    // The folder is registered only after all seven tabs have been added to it.
    registerTabFolder(tabFolder);
    /*--------------------------------------------
     * Set defaults
     *--------------------------------------------*/
    setMessage(getDefaultStatus().getMessage());
    // Both inherited flags are switched on here, after the default message has been set.
    displayMessagesOnShow = true;
    enableOKButtonOnShow = true;
    return mainComposite;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processOKAction()
  {
    // The model's own controller saves the values, so the data goes back to the module that the
    // controller was built from.
    _uiModel.getController().processBlock();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Image getTitleImage()
  {
    // Returning null leaves the dialog with no title image.
    return null;
  }

}
