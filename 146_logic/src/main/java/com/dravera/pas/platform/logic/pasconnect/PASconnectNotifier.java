/*
 * Listens for project events and drives the PASconnect directory monitor: closing a project stops
 * it, activating one starts or retargets it, and other event types are ignored.
 */
package com.dravera.pas.platform.logic.pasconnect;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

public class PASconnectNotifier implements IPasEventListener
{

    public PASconnectNotifier()
    {
        super();
    }

    @Override
    public void handleEvent(IPasEvent pPasEvent)
    {

        // Event types are matched by exact string, and each handled case returns at once.
        if(pPasEvent.getType().equals("com.dravera.pas.platform.logic.project.close"))
        {
            PASconnectDirectoryMonitor.stopPASconnectDirectoryMonitor(pPasEvent.getProject());
            return;
        }

        if(pPasEvent.getType().equals("com.dravera.pas.platform.logic.project.activate"))
        {
            PASconnectDirectoryMonitor.startPASconnectDirectoryMonitor(pPasEvent.getProject());
            return;
        }

    }

}
