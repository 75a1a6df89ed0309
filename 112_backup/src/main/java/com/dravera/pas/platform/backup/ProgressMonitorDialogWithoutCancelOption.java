/*
 * Progress dialog whose button bar stays empty because createButtonsForButtonBar is overridden as
 * a no-op, so no cancel button is offered.
 */
package com.dravera.pas.platform.backup;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ProgressMonitorDialogWithoutCancelOption extends ProgressMonitorDialog
{

  /**
   * Constructor
   */
  public ProgressMonitorDialogWithoutCancelOption()
  {
    // A null parent leaves the dialog without an owning shell.
    super(null);
  }
  
  public ProgressMonitorDialogWithoutCancelOption(Shell parent)
  {
    super(parent);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.ProgressMonitorDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent)
  {
    // Dont create the cancel button
  }
}
