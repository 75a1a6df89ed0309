/*
 * Command handler that backs up a multi page. Enablement is worked out from the current selection;
 * execution collects the selected page's dependent pages and the POUs they use, then opens the
 * backup wizard. setEnabled must run before execute, because it stores the selected element's page
 * in a field that execute reads. If no page has been stored, execute does nothing. The command is
 * enabled only for an authorised user, a single suitable selected element, and a page inside the
 * active project. A page with errors blocks the backup with an error dialog.
 */
package com.dravera.pas.pmulti.diagram.backup.handles;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.backup.wizards.BackupMultiWizard;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Handler class for Backup Multi
 */

public class BackupMultiHandler extends AbstractHandler
{
  /**
   * Filled lazily by getLogger on first use and shared by all handler instances.
   */
  private static Logger _logger = null;
  /**
   * Result of the last setEnabled call. isEnabled checks it before consulting the base class
   * state.
   */
  private boolean baseEnabled;
  /**
   * Page of the last accepted selection. A later evaluation that disables the handler does not
   * clear it.
   */
  private Page page;

  public static Logger getLogger()
  {
    if (_logger == null)
    {
      _logger = PlatformCorePlugin.getLogger(BackupMultiHandler.class);
    }
    return _logger;
  }

  @Override
  public boolean isEnabled()
  {
    if (!baseEnabled)
    {
      return false;
    }
    return super.isEnabled();

  }

  @Override
  public void setEnabled(Object evaluationContext)
  {
    // If the context is not an IEvaluationContext, or its default variable is not a List, the
    // handler stays enabled. In that case page keeps the value from an earlier evaluation.
    baseEnabled = true;
    // Authorisation is checked first, so no selection work is done for an unauthorised user.
    if(!MultiUtils.isUserAuthorised()){
      baseEnabled = false;
      return;
    }
    if (evaluationContext instanceof IEvaluationContext)
    {
      IEvaluationContext evalContext = (IEvaluationContext)evaluationContext;
      if (evalContext.getDefaultVariable() instanceof List)
      {
        List< ? > items = (List< ? >)evalContext.getDefaultVariable();
        // Because && binds tighter than ||, this reads: not exactly one item, or the item is
        // neither a TBlockInstance without an abstract block nor a ComponentBlockType. For
        // example, one TBlockInstance whose getAbstractBlock() is null passes. One with a non-null
        // abstract block, or any selection of two items, disables the handler.
        if (items.size() != 1
            || (!(items.get(0) instanceof TBlockInstance) || ((TBlockInstance)items.get(0)).getAbstractBlock() != null)
            && !(items.get(0) instanceof ComponentBlockType))
        {
          baseEnabled = false;
          return;
        }
        if (items.get(0) instanceof TBlockInstance)
        {
          page = ((TBlockInstance)items.get(0)).getPage();
        }
        else
        {
          // A ComponentBlockType reaches its page through the object it wraps.
          page = ((ComponentBlockType)items.get(0)).getWrappedObject().getPage();
        }
        // A selection from a project other than the active one disables the command.
        if (!PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(page))
        {
          baseEnabled = false;
          return;
        }
      }
    }
    super.setEnabled(evaluationContext);
  }

  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    if (page != null)
    {
      getLogger().log(UserActions.USER_ACTION, "Backing up Multi Page " + page.getName());
      //return if save all dirty editor is cancelled
      if (!EditorLinkUtil.saveAllDirtyEditors())
      {
        return null;
      }
      //Get all dependent pages and compartments
      Set<Page> allDependentPages = MultiModelUtils.getChildPagesOfPage(page);
      //get the pous which are being used in the pages
      Set<POU> allPOUsInMulti = MultiModelUtils.getUniquePOUsInPages(allDependentPages);
      // Errors are checked across all dependent pages, so an error in any child page also blocks
      // the backup, not just one in the selected page.
      boolean pageInError = checkForErrors(allDependentPages);
      if (pageInError)
      {
        MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", //$NON-NLS-1$
            null, PASmultiMessages.BackupMulti_PageInError, MessageDialog.ERROR, new String[] {
                IDialogConstants.OK_LABEL }, 0);
        md.open();
        return null;
      }
      BackupMultiWizard wizard = new BackupMultiWizard(page, allDependentPages, allPOUsInMulti);
      // The wizard gets the root page, the dependent pages and their POUs. open() blocks until the
      // wizard closes.
      new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();

    }
    return null;
  }
  
  /**
   * Returns true if any of the given pages has errors.
   */
  private boolean checkForErrors(Set<Page> allDependentPages)
  {
    boolean hasError = false;
    // The loop stops at the first page reporting errors, so true means at least one page failed.
    // An empty set returns false.
    for (Page page : allDependentPages)
    {
      hasError = MultiModelUtils.checkForErrors(page);
      if (hasError)
      {
        break;
      }
    }
    return hasError;
  }
}
