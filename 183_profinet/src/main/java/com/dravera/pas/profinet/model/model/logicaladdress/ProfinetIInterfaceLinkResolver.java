/*
 * Acts as the PROFINET sub-domain resolver inside device links. It turns a parsed device and
 * domain link tuple into an interface object, builds partial links for configurations and modules,
 * and converts links to and from display strings. Resolution is delegated to ProfinetLinkResolver,
 * and parsing of namespace strings to ProfinetNameSpaceConverter. The display path reads the full
 * link by fixed positions: the device name at 1, the SLID at 3 and an array element index at 5. It
 * maps the SLID to a slot index through SLIDToIndexCache.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.sspidNamespace.ProfinetNameSpaceConverter;

/**
 * <p>
 * The class resolves to IMInterface objects under the {@link ProfinetModuleCCA}.
 * </p>
 * 
 */
public class ProfinetIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {
	/**
	 * Separator between the parts of the generated namespace name.
	 */
	private static final char DOT = '.';

	@Override
	public Domain getSubDomain() {
		return Domain.PROFINET;
	}

	@Override
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple tuple) {
		// A tuple without a device, and a link that does not resolve, both give the generic
		// resolution error for the full link rather than null.
		if (tuple.getDevice() == null)
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());

		IMInterface resolvedObject = ProfinetLinkResolver.resolveLinkToIMInterface(project, tuple.getDevice(),
				tuple.getDomainLink());
		if (resolvedObject == null)
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());

		return new LinkResult(tuple.getFullLink(), resolvedObject);
	}

	@Override
	public DeviceLinkResult resolvePartialLink(Object object) {

		Device device = null;
		// Partial links stop at the level of the given object: a configuration yields the device
		// plus the PROFINET element, and a module adds its SLID with the module name as type.
		if (object instanceof ProfinetConfiguration) {
			device = ProfinetModelUtils.getDevice((ProfinetConfiguration) object);
			if (device == null)
				return new DeviceLinkResult("Could not determine the Device at this point in time."); //$NON-NLS-1$
			LinkBuilder builder = new LinkBuilder();
			builder.addDomain(Domain.DEVICE).add(device.getName(), Domain.DEVICE.getLinkClass())
					.add(Domain.PROFINET.getLinkClass(), Domain.PROFINET.getLinkClass());
			return new DeviceLinkResult(builder.toLink(), object);
		} else if (object instanceof ProfinetModuleCCA) {
			ProfinetModuleCCA module = (ProfinetModuleCCA) object;
			ProfinetConfiguration pc = (ProfinetConfiguration) module.eContainer();
			device = ProfinetModelUtils.getDevice(pc);
			if (device == null)
				return new DeviceLinkResult("Could not determine the Device at this point in time."); //$NON-NLS-1$
			LinkBuilder builder = new LinkBuilder();
			builder.addDomain(Domain.DEVICE).add(device.getName(), Domain.DEVICE.getLinkClass())
					.add(Domain.PROFINET.getLinkClass(), Domain.PROFINET.getLinkClass())
					.add(module.getSlid(), module.getModuleName());
			return new DeviceLinkResult(builder.toLink(), object);
		}
		// Any other object type gets an error result naming its class.
		return new DeviceLinkResult("No case for - " + object.getClass().getName()); //$NON-NLS-1$
	}

	/**
	 * Returns the link in the requested display format. The namespace formats are built from device name, slot index
	 * and data point; for unresolved links the SLID is masked.
	 */
	@Override
	public String getDisplayableFormat(IPasProject project, DisplayFormat expectedFormat, DeviceDomainLogAddrTuple tuple) {
		Link fullLink = tuple.getFullLink();
		// Only the three namespace-style formats build the generated name; the unresolved format
		// masks the SLID, and all other formats fall back to the raw link text.
		switch (expectedFormat) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			return getDisplayableFormatGen(project, expectedFormat, tuple);
		case USER_READABLE_UNRESOLVED_LINK:
			return getLinkMaskingSLID(fullLink);
		default:
			return fullLink.toString();
		}
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
		// PASSERVER_TEST is accepted for parsing here, although getDisplayableFormat renders it as
		// the raw link; other formats give null.
		switch (format) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
		case PASSERVER_TEST:
			return ProfinetNameSpaceConverter.convert(project, namespace);
		default:
			return null;
		}
	}

	private String getDisplayableFormatGen(IPasProject project, DisplayFormat format, DeviceDomainLogAddrTuple tuple) {
		StringBuilder displayableFormat = new StringBuilder();
		Link[] linkElements = tuple.getFullLink().getElements();
		// The device name is read before the length check, so the full link needs at least two
		// elements even to produce the '-' result.
		String deviceName = linkElements[1].getInstance();
		// Links without a data point get no namespace; the check also prevents an
		// ArrayIndexOutOfBoundsException below
		if (linkElements.length <= 4)
			return "-"; //$NON-NLS-1$
		String slid = linkElements[3].getInstance();
		// A SLID missing from the cache shows as DeviceModelConstants.UNKNOWN in place of a slot
		// number.
		Integer index = SLIDToIndexCache.getInstance().getIndex(project.getName(), deviceName,
				14, slid);
		String indexString = index == null ? DeviceModelConstants.UNKNOWN : String.valueOf(index);
		displayableFormat.append(deviceName).append(DOT).append("ProfinetIODev") //$NON-NLS-1$
				.append(DOT)
				.append(indexString).append(DOT);
		// Position 3 of the full link is the same element the SLID came from, so moduleType is
		// that element's type, and it decides the array and input/output handling.
		Link dataPointElement = ProfinetLogicalAddressHelper.getDataPointElement(linkElements);
		String moduleType = dataPointElement.getType();
		// Example: device Dev1 at index 2 with a non-array output module gives
		// Dev1.ProfinetIODev.2.OutputData. An input array link of six elements with element index
		// 3 gives Dev1.ProfinetIODev.2.InputData[3]. An array link of five elements appends
		// moduleType itself, and arrays of any other length end right after the index and its dot.
		if (ProfinetStaticDataUtils.isArray(moduleType)) {
			if (linkElements.length == 5) {
				displayableFormat.append(moduleType);
			}
			else if (linkElements.length == 6) {
				if (ProfinetStaticDataUtils.isOutputModule(moduleType)) {
					displayableFormat.append("OutputData"); //$NON-NLS-1$
				} else {
					displayableFormat.append("InputData"); //$NON-NLS-1$
				}
				displayableFormat.append("[").append(linkElements[5].getInstance()).append("]"); //$NON-NLS-1$//$NON-NLS-2$
			}
		} else {
			if (ProfinetStaticDataUtils.isOutputModule(moduleType)) {
				displayableFormat.append("OutputData"); //$NON-NLS-1$
			} else {
				displayableFormat.append("InputData"); //$NON-NLS-1$
			}
		}
		return displayableFormat.toString();
	}

	private String getLinkMaskingSLID(Link fullLink) {
		StringBuilder result = new StringBuilder();
		Link[] elements = fullLink.getElements();
		// Elements are joined with '/', and only position 3 is replaced by '<?>:' plus that
		// element's type, so a five-element link keeps elements 0 to 2 and 4 unchanged.
		for (int i = 0; i < elements.length; i++) {
			if (i == 3) {
				// slot is at the right place
				// masking the SLID with <?>
				result.append("<?>").append(':').append(elements[i].getType()); //$NON-NLS-1$
			} else
				result.append(elements[i].toString());
			if (i != elements.length - 1)
				result.append('/');
		}
		return result.toString();
	}
}
