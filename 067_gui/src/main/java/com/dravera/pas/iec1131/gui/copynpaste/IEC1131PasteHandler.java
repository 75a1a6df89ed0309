/*
 * Pastes clipboard contents into the first selected node of the current selection when the paste
 * command runs. The target must be an IEC1131Container, and anything else aborts with an
 * exception. Each call builds a new paste manager and gives it a new name collision manager before
 * pasting. Any error message in the paste result is shown in an error dialog with a single OK
 * button.
 */
package com.dravera.pas.iec1131.gui.copynpaste;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131NameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.logic.copynpaste.INameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.PasteResultDetail;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.PObject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.handlers.HandlerUtil;

public class IEC1131PasteHandler extends AbstractHandler
{

    /**
     * Created lazily on the first getLogger call and reused on later calls.
     */
    private static Logger logger = null;
    
    public static Logger getLogger()
    {
        if(logger == null)
        {
            logger = PlatformCorePlugin.getLogger(IEC1131PasteHandler.class);
        }
        return logger;
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // get the single selection that is to have the paste performed on it
        // and paste the clipboard contents into it
        final ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
        if(selection instanceof IStructuredSelection)
        {
            IStructuredSelection sSelection = (IStructuredSelection)selection;
            // Only the first selected element becomes the paste target, and any further selected
            // elements are ignored; the cast throws ClassCastException if that element is not a
            // PObject.
            PObject parentToPasteInto = 
                    (PObject)sSelection.getFirstElement();
            
            // A null first element, from an empty selection, also fails this instanceof test and
            // so throws.
            if(!(parentToPasteInto instanceof IEC1131Container))
            {
                throw new IllegalStateException("IllegalState: we should not be allowing a "
                        + "paste onto a node which is not an instance of an IEC1131Container!");
            }
            
            getLogger().log(UserActions.USER_ACTION, "Pasting to " + parentToPasteInto.getName());
            IEC1131PasteManager pasteManager = new IEC1131PasteManager();
            INameCollisionManager nameCollisionManager = new IEC1131NameCollisionManager();
            // Attached before performPasteFromClipboard so it is in place when the paste runs.
            pasteManager.setNameCollisionManager(nameCollisionManager);            
            
            PasteResultDetail pasteResult = 
              pasteManager.performPasteFromClipboard((IEC1131Container)parentToPasteInto);
            // The error message is an Optional, and only a present message opens the dialog.
            if(pasteResult.getErrorMessage().isPresent())
            {
                GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(),
                pasteResult.getErrorMessage().get(), 
                MessageDialog.ERROR,
                new String[] {ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
            }
        }
        // Returned whether or not the paste reported an error, and also when the selection was not
        // structured.
        return Status.OK_STATUS;
    }
	
}
