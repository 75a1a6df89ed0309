package com.dravera.pas.platform.gui.internal.drop;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * The base of the domains' drop assistants in the project view. A domain judges and performs the
 * drops of its own objects; a drop it leaves to this class is refused.
 */
public class ProjectDropAdapter extends CommonDropAdapterAssistant
{
    @Override
    public IStatus validateDrop(Object target, int operation, TransferData transferType)
    {
        return Status.CANCEL_STATUS;
    }

    @Override
    public IStatus handleDrop(CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, Object target)
    {
        return Status.CANCEL_STATUS;
    }
}
