package com.dravera.pas.iec1131.debug.gui.common;

import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.beans.WatchedVariableBean;

import java.util.Arrays;

import org.eclipse.ui.PlatformUI;

/**
 * Utility class providing utility functions, common to the GUI of the debugger plugin
 * 
 */
public class DebugGUIUtilities
{
    /**
     * Gets the owning list of a watched variable
     * 
     * @param var
     *            The watched variable whose list we want
     * @return The list to which the supplied watched variable belongs
     */
    public static WatchListImpl getList(WatchedVariable var)
    {
        WatchListImpl result = null;

        if (var != null)
        {
            PBaseObject currentObject = var.getParent();

            // Walks up the parent chain and stops at the nearest watch list ancestor, skipping
            // parents of any other type.
            while (currentObject != null && !(currentObject instanceof WatchListImpl))
            {
                currentObject = currentObject.getParent();
            }
            // The loop also ends when the chain runs out, so the result stays null for a variable
            // with no owning list.
            if (currentObject instanceof WatchListImpl)
            {
                result = (WatchListImpl) currentObject;
            }
        }

        return result;
    }

    /**
     * Gets the ID of the owning list of a watched variable
     * 
     * @param var
     *            The watched variable whose list we want
     * @return The ID of the list to which the supplied watched variable belongs
     */
    public static String getListID(WatchedVariable var)
    {
        // Null when the variable is null or has no owning list.
        String result = null;

        WatchListImpl list = getList(var);

        if (list != null)
        {
            result = list.getId();
        }

        return result;
    }
    
    /**
     * Useful utility method if you need to check whether an Online activity is
     * running before you proceed with your main Task.
     * 
     * This method will do nothing and return false if no workbench page is
     * available, e.g. during shutdown.
     * 
     * 
     * @param abandonMessage
     *            Message to display if an Online activity is running
     * @return true=an online activity is running
     */
    public static boolean isBlockingOnlineActionRunning(String abandonMessage)
    {
        boolean result = false;

        // Each step is checked before the next is dereferenced. With no active window or page,
        // e.g. during shutdown, the method returns false without asking about activities.
        if (PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null)
        {
            // A running activity of either id counts as blocking. The abandon message is passed on
            // to be shown.
            String[] blocker1 = new String[] { "com.dravera.pas.network.firmware1.service",
                    "com.dravera.pas.network.online.editor" };
            result = OnlineOpenEditorActivityUtil.areSpecificOnlineActivitiesInProgress(Arrays.asList(blocker1),
                    abandonMessage);
        }

        return result;
    }

    /**
     * Creates a top-level watched variable, with its children, from the bean the variable watch
     * service gives for an instance path. It is watched at the end of each cycle.
     * 
     * @param bean
     *            the bean, may be null
     * @return the variable, or null without a bean
     */
    public static WatchedVariable createWatchedVariableFromBean(WatchedVariableBean bean)
    {
        if (bean == null)
        {
            return null;
        }
        // the bean's variable takes its trigger from a parent; a top-level one has none
        WatchedVariable holder = ModelFactoryImpl.init().createWatchedVariable();
        holder.setTrigger(TriggersController.getInstance().getTriggerByID("EndOfCycle")); //$NON-NLS-1$
        WatchedVariable var = VariableWatchLogicControl.createWatchedVariableFromBean(holder, bean);
        var.setParent(null);
        return var;
    }
}
