/*
 * Listens for platform events and passes link changes in the IEC1131 or MULTI domain to
 * DiagnosticAttachedBlockLinkChecker. It then refreshes the diagnostic editor. Changed-object
 * events re-validate every diagnostic item against each changed link. Refactored-object events
 * rewrite old links to new ones, one pair at a time. Events of any other type or domain are
 * ignored.
 */
package com.dravera.pas.diag.ui.aspect.logicaladdress;

import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

/**
 * Listener for changed and refactored IEC 1131 / multi links that keeps the
 * diagnostic items in sync with them.
 * 
 */

public class LinkAddedHandlerForDiagnostics implements IPasEventListener {

	private void notifyObjectsChanged(IPasProject project, Link.Domain domain, List<Link> links) {

		if (domain.equals(Link.Domain.IEC1131) || domain.equals(Link.Domain.MULTI)) {

			// Clears the editor selection before the items are changed underneath it.
			GUIUtils.deselectEverythingInDiagnosticEditor();
			DiagnosticAttachedBlockLinkChecker checker = new DiagnosticAttachedBlockLinkChecker();
			for (Link currLink : links) {
				// Each link is checked against every diagnostic item in the project.
				checker.syncWithUpdatedLink(project, currLink);
			}
			// refresh the diagnostic editor so it shows the updated state
			GUIUtils.refreshDiagEditor();

		}
	}

	private void notifyObjectsRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs) {
		try {
			if (domain.equals(Link.Domain.IEC1131) || domain.equals(Link.Domain.MULTI)) {

				// syncWithChangedLinkPair saves the diagnostics aspect itself, so each pair is
				// written out before the next one is applied.
				DiagnosticAttachedBlockLinkChecker checker = new DiagnosticAttachedBlockLinkChecker();
				for (OldNewPair currPair : oldNewPairs) {
					checker.syncWithChangedLinkPair(project, currPair);
					// refresh the diagnostic editor so it shows the updated state
					GUIUtils.refreshDiagEditor();

				}

			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	@Override
	public void handleEvent(IPasEvent event) {

		// The event kind is recognized by its type string, and the event is then cast to the
		// matching class.
		if (event.getType()
				.equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent")) { //$NON-NLS-1$
			ObjectsChangedEvent linkEvent = (ObjectsChangedEvent) event;
			notifyObjectsChanged(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getTargets());
		} else if (event.getType()
				.equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent") //$NON-NLS-1$
				&& !MultiModelUtils.isBlockIndependenceAction()) {
			ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
			notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
		}
	}

}
