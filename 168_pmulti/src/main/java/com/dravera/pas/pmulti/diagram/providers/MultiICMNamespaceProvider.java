/*
 * Answers general-namespace-name requests for interfaces whose aspect ID is 5, building the name
 * from the interface's link rendered as an instance path. provides filters operations by type and
 * aspect ID. getGeneralNamespaceName resolves the owning project before asking the link resolver
 * service for the displayable form.
 */
package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * <p>
 * For MultiBlock, we shall provide the full qualified name of the
 * InterfaceModel in the general namespace.
 * 
 *
 */
public class MultiICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

	/**
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// aspect id 5 identifies interfaces of this aspect
		if (operation instanceof GetGeneralNamespaceNameOperation
				&& ((GetGeneralNamespaceNameOperation) operation).getIMInterface().getAspectID() == 5) {
			return true;
		}
		return false;
	}

	/**
	 * Asserts the interface is not null. With no link the result is the empty string; with a link
	 * it is the resolver's instance path.
	 */
	public String getGeneralNamespaceName(final IMInterface domainObj) {
		Assert.isNotNull(domainObj);
		StringBuffer buffer = new StringBuffer();
		buffer.append(""); //$NON-NLS-1$
		// resolve the project owning the interface
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
				domainObj);
		if (domainObj.getLink() != null) {
			LinkResolverService resolver = LinkResolverService.getInstance();
			String instancePath = resolver.getDisplayableFormat(
					pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH,
					domainObj.getLink());
			// A null from the resolver is returned as null, which differs from the empty string
			// returned when the interface has no link.
			if (instancePath == null) {
				return null;
			}
			buffer.append(instancePath);
		}

		return buffer.toString();
	}

}
