/*
 * Abstract resizable JFace title-area dialog that watches attribute changes in its tabs or in a
 * single composite, shows one status message in the title area and enables OK only while no error
 * is reported. A subclass registers a tab folder or a composite, and each registered part gets
 * this dialog as its observer plus a shared DialogStatus. Each update rebuilds and sorts the
 * message list, chooses which message to show, and sets the OK button. OK and Cancel first pass
 * the action on to child widgets, then close. Once closing starts, all further updates are
 * ignored.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("nls")
public abstract class ObserverDialog extends TitleAreaDialog implements Observer {
   /**
    * Set before children apply or discard their changes on OK or Cancel, so the observer updates
    * this raises are ignored.
    */
   private boolean           CLOSING_DIALOG         = false;
   private static final boolean VALIDATE_TAB        = true;
   private static String     defaultDisabledDialogMessage
                                                    = "Disabled";
   protected boolean         enableOKButtonOnShow   = false;
   /**
    * When true, messages show from the first update; otherwise the first update only turns display
    * on.
    */
   protected boolean         displayMessagesOnShow  = false;
   /**
    * Rebuilt on each refresh and sorted with errors first, then by ascending priority.
    */
   ArrayList<StatusMessage>  dialogMessages         = new ArrayList<StatusMessage>();
   boolean                   hasInvalidTab          = VALIDATE_TAB;
   CTabFolder                tabFolder;
   /**
    * When set, it takes over from the tab folder as the source of messages and of the OK/Cancel
    * actions.
    */
   ObservableComposite<?>    composite;
   protected String          defaultDialogMessage;

   private final DialogStatus dialog                = new DialogStatus();

   public ObserverDialog(Shell parentShell) {
      super(parentShell);
   }

   /**
    * Final so subclasses cannot skip this setup; it needs an active workbench shell that has at
    * least one image, whose title and first image are copied.
    */
   @Override
   public final void create() {
      super.create();
      Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
      getShell().setText(activeShell.getText());
      getShell().setImage(activeShell.getImages()[0]);
      // Goes through the override below, so the text is stored back into defaultDialogMessage.
      setMessage(getDefaultMessage());
      super.getShell().pack();
      getButton(OK).setEnabled(enableOKButtonOnShow);

      if (displayMessagesOnShow) {
         dialog.enableDisplayMessages();
      }
   }

   @Override
   protected void setShellStyle(int newShellStyle) {
      super.setShellStyle(newShellStyle | SWT.RESIZE);
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent) {
      createButton(parent, IDialogConstants.OK_ID, PluginTexts.UI_KFEI_CONFIGURATOR_OK_BUTTON, true);
      createButton(parent, IDialogConstants.CANCEL_ID, PluginTexts.UI_KFEI_CONFIGURATOR_CANCEL_BUTTON, false);
   }

   protected abstract void processOKAction();

   protected abstract Image getTitleImage();

   protected abstract StatusMessage getDefaultStatus();

   /**
    * Only tabs that are ObservableTab are wired up; other tabs neither report messages nor trigger
    * updates.
    */
   protected final void registerTabFolder(CTabFolder tabFolder) {
      this.tabFolder = tabFolder;
      for(CTabItem tab : tabFolder.getItems()) {
         if(tab instanceof ObservableTab) {
            ((ObservableTab<?>)tab).setMessageObserver(this);
            ((ObservableTab<?>)tab).setDialogStatus(dialog);
         }
      }

      tabFolder.addSelectionListener(new UpdateErrorMessage());

      tabFolder.addPaintListener(new PaintListener() {

         @Override
         public void paintControl(PaintEvent e) {
            // When the folder itself holds focus while painting, focus is passed to the selected
            // tab.
            if((Display.getCurrent() instanceof Display) && e.getSource().equals(Display.getCurrent().getFocusControl()))
               forceFocusOnSelectedTab();
         }
      });
   }

   protected final void registerComposite(ObservableComposite<?> composite) {
      this.composite = composite;
      this.composite.setMessageObserver(this);
      this.composite.setDialogStatus(dialog);
   }

   private void updateTabMessages() {
      for(CTabItem tab : tabFolder.getItems()) {
         if(tab instanceof ObservableTab) {
            StatusMessage message = ((ObservableTab<?>)tab).getMessage(VALIDATE_TAB);
            if(message instanceof StatusMessage) {
               dialogMessages.add(message);
               hasInvalidTab |= message.getType() == MessageType.ERROR;
            }
         }
      }
   }

   private void updateCompositeMessage() {
      StatusMessage message = composite.getMessage(VALIDATE_TAB);
      if(message instanceof StatusMessage) {
         dialogMessages.add(message);
         hasInvalidTab |= message.getType() == MessageType.ERROR;
      }
   }

   /**
    * The flag is reset first so that an error from an earlier pass cannot keep OK disabled.
    */
   private void updateDialogMessages() {
      dialogMessages.clear();
      hasInvalidTab = false;
      if(composite == null)
         updateTabMessages();
      else
         updateCompositeMessage();
      Collections.sort(dialogMessages);
   }

   @Override
   protected void buttonPressed(int buttonId) {
      // Any id other than OK, including ones from extra buttons, is treated as Cancel.
      switch(buttonId) {
         case IDialogConstants.OK_ID:
            okPressed();
            break;
         default:
            cancelPressed();
            break;
      }
   }

   private void processOKOnTabs() {
      for(CTabItem tab : tabFolder.getItems()) {
         if(tab instanceof NotFullyLinkedWidget) {
            ((NotFullyLinkedWidget)tab).processOKAction();
         }
      }
   }

   private void processOKOnComposite() {
      if(composite instanceof NotFullyLinkedWidget)
         ((NotFullyLinkedWidget)composite).processOKAction();
   }

   @Override
   protected void okPressed() {
      CLOSING_DIALOG = true;
      // Children apply their pending changes before the subclass action runs and the dialog
      // closes.
      if(composite == null)
         processOKOnTabs();
      else
         processOKOnComposite();
      processOKAction();
      super.okPressed();
   }

   private void processCancelOnTabs() {
      for(CTabItem tab : tabFolder.getItems()) {
         if(tab instanceof NotFullyLinkedWidget) {
            ((NotFullyLinkedWidget)tab).processCancelAction();
         }
      }
   }

   private void processCancelOnComposite() {
      if(composite instanceof NotFullyLinkedWidget)
         ((NotFullyLinkedWidget)composite).processCancelAction();
   }

   @Override
   protected void cancelPressed() {
      CLOSING_DIALOG = true;
      if(composite == null)
         processCancelOnTabs();
      else
         processCancelOnComposite();
      super.cancelPressed();
   }

   @Override
   public synchronized void update(Observable observable, Object arg) {
      // Only attribute changes count; other observables are ignored.
      if(CLOSING_DIALOG || !(observable instanceof ObservableAttribute<?>))
         return;

      setDialogMessage();
      // If messages are not yet displayed, the list was not rebuilt and hasInvalidTab keeps its
      // earlier value.
      getButton(OK).setEnabled(!hasInvalidTab && getErrorMessage() == null);
   }

   private synchronized void setDialogMessage() {
      // The first call after creation only turns display on, so that change shows no message
      // unless displayMessagesOnShow was set.
      if(!dialog.canDisplayMessages()) {
         dialog.enableDisplayMessages();
         return;
      }
      updateDialogMessages();
      StatusMessage dialogMessage = getDialogMessage();
      if(dialogMessage == null) {
         setErrorMessage(null);
         super.setMessage(defaultDialogMessage);
         return;
      }
      setErrorMessage(null);
      // Bypasses the override, so defaultDialogMessage keeps the original default text for a later
      // "no message" state.
      super.setMessage(dialogMessage.getMessage(), dialogMessage.getType().getID());
   }

   /**
    * Picks the composite's own message, otherwise the selected tab's, otherwise the first non-INFO
    * entry of the sorted list, otherwise the subclass default. Example: the selected tab has no
    * message but another tab reports an ERROR, so that error is shown.
    */
   private StatusMessage getDialogMessage() {
      if(composite instanceof ObservableComposite) {
         if(composite.getMessage() instanceof StatusMessage)
            return composite.getMessage();
      }
      else {
         if(tabFolder.getSelection() instanceof ObservableTab) {
            ObservableTab<?> actualTab = (ObservableTab<?>)tabFolder.getSelection();
            if(actualTab.getMessage() instanceof StatusMessage)
               return actualTab.getMessage();
         }
      }
      for(int i = 0, numMsgs = dialogMessages.size(); i < numMsgs; i++) {
         if(dialogMessages.get(i).getType() != MessageType.INFO)
            return dialogMessages.get(i);
      }
      return getDefaultStatus();
   }

   @Override
   public void setMessage(String newMessage, int newType) {
      super.setMessage(newMessage, newType);
      defaultDialogMessage = newMessage;
   }

   @Override
   public void setMessage(String newMessage) {
      super.setMessage(newMessage);
      defaultDialogMessage = newMessage;
   }

   protected String getDefaultMessage() {
      return defaultDialogMessage;
   }

   public boolean isValidToDisplay() {
      open();
      return true;
   }

   private class UpdateErrorMessage implements SelectionListener {

      /**
       * Default selection is handled like a normal tab switch.
       */
      @Override
      @SuppressWarnings("synthetic-access")
      public void widgetDefaultSelected(SelectionEvent e) {
         widgetSelected(e);
      }

      @Override
      @SuppressWarnings("synthetic-access")
      public void widgetSelected(SelectionEvent e) {
         setDialogMessage();
         // Gives focus back to the folder so the paint listener can pass it to the selected tab.
         if(e.getSource() instanceof CTabFolder)
            ((CTabFolder)e.getSource()).forceFocus();
      }
   }

   private void forceFocusOnSelectedTab() {
      CTabItem tab = tabFolder.getSelection();
      if(tab instanceof ObservableTab<?>) {
         ((ObservableTab<?>)tab).forceFocus();
      }
   }
}
