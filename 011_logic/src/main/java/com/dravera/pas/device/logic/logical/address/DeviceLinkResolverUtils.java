package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.core.runtime.Assert;

/**
 * public class DeviceLinkResolverUtils holds utility-methods, that ease the
 * resolving of device-related (logical address) links.
 */
public class DeviceLinkResolverUtils {
	/**
	 * Resolves all domain specific parts of a future domainless link into a
	 * DeviceDomainLogAddrTuple.
	 * 
	 * @param project  a {@link IPasProject} the link is part of
	 * @param fullLink the full {@link Link} to be parsed/resolved
	 * @return a tuple of {@link Device} and domainless {@link Link} part for
	 *         the device sub-domain
	 */
	public static DeviceDomainLogAddrTuple parseDomainLogAddrTuple(IPasProject project, Link fullLink) {
		Assert.isNotNull(project);
		Assert.isNotNull(fullLink);

		// The second element's instance names the device. A link with fewer than two elements
		// throws ArrayIndexOutOfBoundsException here.
		String deviceName = fullLink.getElements()[1].getInstance();

		ISSPDeviceService service = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		
		ISSPDevice sspDevice = service.getSSPDevice(project, deviceName);
		
		// A device the project does not hold gives a tuple without device; resolvers answer it
		// with the generic resolution error.
		Device device = sspDevice == null ? null : (Device) sspDevice.convertToIPASDevice();

		return new DeviceDomainLogAddrTuple(device, getDomainLink(fullLink), fullLink);
	}

	/**
	 * This returns the next highest domainless sub-domain element
	 * 
	 * @param fullLink the full {@link Link} to be parsed/resolved
	 * @return the sub-domainless {@link Link}
	 */
	public static Link getDomainLink(Link fullLink) {
		Assert.isNotNull(fullLink);
		Assert.isTrue(fullLink.getDomain().equals(Link.Domain.DEVICE));

		// Removes the first two elements, which hold the domain header and the device name read by
		// parseDomainLogAddrTuple. This leaves the path inside the device sub-domain.
		return fullLink.removeHead().removeHead();
	}

	/**
	 * Prepends all parent device part of the logical address.
	 * 
	 * @param device     a {@link Device}
	 * @param domainLink the domainless {@link Link} within the device sub-domain
	 * @return the full domain-based address {@link Link} including all device parts
	 */
	public static Link prependDeviceAddr(Device device, Link domainLink) {
		Assert.isNotNull(device);
		Assert.isNotNull(domainLink);
		Assert.isTrue(!domainLink.getElements()[0].getInstance().equals(Link.Domain.DEVICE));

		// Each part is inserted at index 0, so the parts are added in reverse reading order. For
		// device X and link L the result is DEVICE:-/X:DEVICE/L, where DEVICE is the domain's
		// string form.
		StringBuilder builder = new StringBuilder();
		builder.insert(0, domainLink.toString()); // append full link
		builder.insert(0, '/').insert(0, Link.Domain.DEVICE); // prepend devices sub-domain
		builder.insert(0, ':').insert(0, device.getName()); // prepend device name
		builder.insert(0, '/').insert(0, "-"); // prepend device container header
		builder.insert(0, ':').insert(0, Link.Domain.DEVICE); // prepend domain
		return new Link(builder.toString());
	}

	public static String getDeviceSubDomain(Link domainLink) {
		// Returns the head element's type, not the link's domain. The link is not null-checked.
		String domain = domainLink.getHead().getType();
		return domain;
	}

	/**
	 * @return the link of the device itself, <code>device:-/name:device</code>
	 */
	public static Link getDeviceLink(Device device) {
		return new LinkBuilder(Link.Domain.DEVICE).add(device.getName(), Link.Domain.DEVICE.getLinkClass()).toLink();
	}

	/**
	 * @return the link of a sub-domain of the device, such as
	 *         <code>device:-/name:device/modbus:modbus</code>
	 */
	public static Link getDeviceLinkWithSubDomain(String deviceName, Link.Domain subDomain) {
		return new LinkBuilder(Link.Domain.DEVICE).add(deviceName, Link.Domain.DEVICE.getLinkClass())
				.add(subDomain.getLinkClass(), subDomain.getLinkClass()).toLink();
	}

	/**
	 * @return true if the link is a device link into the given sub-domain
	 */
	public static boolean isDeviceLinkWithSubDomainOf(Link link, Link.Domain subDomain) {
		return link != null && link.getDomain() == Link.Domain.DEVICE && link.getElements().length > 2
				&& link.getSemanticDomain() == subDomain;
	}

	/**
	 * @return a result that reports the link as not resolvable in the project
	 */
	public static LinkResult generateGenericLinkResolutionError(IPasProject project, Link link) {
		return new LinkResult(link, null, String.format("The link '%s' cannot be resolved in the project '%s'.", //$NON-NLS-1$
				link, project == null ? null : project.getName()));
	}
}
