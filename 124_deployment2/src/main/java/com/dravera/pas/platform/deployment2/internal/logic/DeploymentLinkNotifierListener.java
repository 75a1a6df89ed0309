package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Hears the link refactorings of the device domain (a device rename, as the Rename Device dialog,
 * the Change Device Version wizard and the PAS API send it) and of the IEC 61131 domain (a program
 * rename, as 078's IEC1131TEDUtils.setPOUName sends it), so the project's tasks keep the link of
 * their device and its deployments the link of their program.
 */
public class DeploymentLinkNotifierListener implements IPasEventListener
{
	@Override
	public void handleEvent(IPasEvent event)
	{
		ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
		if ((linkEvent.getDomain() == Link.Domain.DEVICE || linkEvent.getDomain() == Link.Domain.IEC1131) && linkEvent.getProject() != null) {
			DeploymentController.getInstance(linkEvent.getProject()).refactorLinks(linkEvent.getDomain(), linkEvent.getOldNewPairs());
		}
	}
}
