/*
 * Turns a selected PASconnect interface variable into the cross-reference request that the data
 * provider later answers. The request carries the variable's link wrapped as a linkable, a
 * shortened link built from its last two elements, the PASCONNECT target identifier, the owning
 * project and a display label. Any other selection produces no request.
 */
package com.dravera.pas.network.logic.pasconnectinterface.crossreference;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTargetService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * provide a cross reference target for the PASconnect Interface.
 */
public class PasconnectInterfaceCrossReferenceTargetProvider implements ICrossReferenceTargetService {
	private final static Object COMMA_SPACE = ", ";

	@Override
	public CrossReferenceBean getCrossReferenceTargetInfo(Object selectedObject) {
		CrossReferenceBean bean = null;
		// Null or non-variable selections fall through and return null.
		if (selectedObject != null && selectedObject instanceof PasconnectInterfaceVar) {
			PasconnectInterfaceVar selectedVar = (PasconnectInterfaceVar) selectedObject;
			Link link = selectedVar.getLink();
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(selectedVar);

			LinkResolverService service = LinkResolverService.getInstance();
			StringBuilder nameAndType = new StringBuilder(service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link));
			String type = link.getTail().getType();

			// The label is the link's instance-path text followed by ", " and the type of the
			// link's last element.
			nameAndType.append(COMMA_SPACE).append(type);
			bean = new CrossReferenceBean( //
					new PasconnectInterfaceVarWrapper(link), //
					getPartialLinkForVar(link), //
					ICrossReferenceDataService.CrossReferenceTargetIdentifier.PASCONNECT, //
					project, //
					nameAndType.toString() //
			);
		}
		return bean;
	}

	// builds the partial link ":<type of parent>/<instance of last element>" from the var link
	private Link getPartialLinkForVar(Link link) {
		// The link needs at least two elements; with one, index length - 2 is -1 and get throws
		// IndexOutOfBoundsException. For elements ending in a parent of type T and a last element
		// with instance v, the result is ":T/v".
		List<Link> listLink = link.getElementsAsList();
		int length = listLink.size();
		String instanceOfEnd = listLink.get(length - 1).getInstance();
		String typeOfParent = listLink.get(length - 2).getType();
		String partial = new StringBuilder(":").append(typeOfParent).append("/").append(instanceOfEnd).toString();
		return new Link(partial);
	}

	/**
	 * A minimal linkable holding only the link, so the bean gets a target without keeping the
	 * selected variable itself.
	 */
	private class PasconnectInterfaceVarWrapper implements ILinkable {
		Link _link;

		public PasconnectInterfaceVarWrapper(Link link) {
			_link = link;
		}

		@Override
		public Link getLink() {
			return _link;
		}
	}
}
