/*
 * Opens the Ethip editor for the configuration selected in a tree. execute logs the request as a
 * user action and reads the current selection. When that selection is a TreeSelection whose first
 * element is a ChildSideOfReference, it passes that element as an EthipConfiguration to the editor
 * action. Any exception is logged rather than thrown, execute always returns null, and isEnabled
 * and isHandled always return true.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenEthernetIPEditorHandler implements IHandler
{
    /**
     * Fetches this class's logger from the platform core plugin on each call.
     */
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(OpenEthernetIPEditorHandler.class);
    }

    @Override
    public void addHandlerListener(IHandlerListener handlerListener)
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        getLogger().log(UserActions.USER_ACTION,"Opening Ethernet IP Editor");

        try
        {
            // Other selection kinds and other first elements are ignored without a message.
            if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
            {
                TreeSelection ts =
                                 (TreeSelection) HandlerUtil.getCurrentSelection(event);
                if (FrameworkPackage.eINSTANCE.getChildSideOfReference()
                                              .isInstance(ts.getFirstElement()))
                {
                    EthipConfiguration ethipconfig = (EthipConfiguration) ts.getFirstElement();

                    OpenEthernetIPEditorAction.openEthipPageEditor(ethipconfig);
                }
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        return null;
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public boolean isHandled()
    {
        return true;
    }

    @Override
    public void removeHandlerListener(IHandlerListener handlerListener)
    {
    }

}
