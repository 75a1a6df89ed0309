/*
 * Lets cross references run their actions on links into the device domain by handing each link to
 * a contributed sub-domain go-to. canPerformAction and performAction both load the contributions
 * anew and pick the first one whose isLinkSubDomain accepts the action and link. performAction
 * then resolves the link to its device and sub-domain link, and runs the go-to only when it finds
 * a device.
 */
package com.dravera.pas.device.gui.crossReference;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The cross reference actions on device links: the sub-domain go-to contributed to
 * {@value #EXTENSION_POINT_ID} (element "goTo", attribute "class") that takes the link performs
 * it, on the device the link names.
 */
public class DeviceCrossReferenceActionService implements ICrossReferenceActionService {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.device.gui.subDomainCrossReferenceGoTo"; //$NON-NLS-1$

	@Override
	public boolean canPerformAction(String action, Link link, IPasProject project) {
		return getGoTo(action, link, project) != null;
	}

	@Override
	public void performAction(String action, Link link, IPasProject project) {
		ISubDomainCrossReferenceGoTo goTo = getGoTo(action, link, project);
		if (goTo != null) {
			DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, link);
			// When the link resolves to no device in the project, the action does nothing.
			if (tuple.getDevice() != null) {
				goTo.performCrossReferenceGoTo(action, tuple.getDomainLink(), tuple.getDevice(), project);
			}
		}
	}

	private static ISubDomainCrossReferenceGoTo getGoTo(String action, Link link, IPasProject project) {
		// A null link or a link of any other domain finds no go-to, so canPerformAction returns
		// false for it.
		if (link == null || link.getDomain() != Link.Domain.DEVICE) {
			return null;
		}
		// The first match wins, in registry order; later contributions that would accept the same
		// link are not asked.
		for (ISubDomainCrossReferenceGoTo goTo : getGoTos()) {
			if (goTo.isLinkSubDomain(action, link, project)) {
				return goTo;
			}
		}
		return null;
	}

	private static List<ISubDomainCrossReferenceGoTo> getGoTos() {
		List<ISubDomainCrossReferenceGoTo> goTos = new ArrayList<ISubDomainCrossReferenceGoTo>();
		// Without an extension registry there are no go-tos, and every action is reported as not
		// performable.
		if (Platform.getExtensionRegistry() == null) {
			return goTos;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				goTos.add((ISubDomainCrossReferenceGoTo) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				// A go-to that cannot be created is logged and skipped; the remaining
				// contributions are still offered.
				ExceptionLogger.logException(e);
			}
		}
		return goTos;
	}
}
