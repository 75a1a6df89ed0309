/*
 * Concrete impact report that sets its title and shows only a Cancel button, so the base
 * getOkButtonLabel is never used here.
 */
package com.dravera.pas.network.online.impact.report;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ImpactReportDialog extends AbstractImpactReport
{
   public ImpactReportDialog(Shell parentShell)
   {
      super(parentShell);
   }

   @Override
   public String getTitle()
   {
      return PASMessages.IMPACT_REPORT_TITLE;
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent)
   {
      // Replaces the base OK and Cancel pair; the dialog can only be closed with Cancel or the
      // shell controls.
      createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
   }
}
