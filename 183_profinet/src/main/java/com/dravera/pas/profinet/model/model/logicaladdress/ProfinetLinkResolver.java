/*
 * Converts between PROFINET interface objects and their logical-address links.
 * resolveLinkToIMInterface checks the device, the sub-domain, the length and the leading domain
 * element of a domain link, then fetches the device's PROFINET configuration. It passes the
 * elements to getInterface, which finds the module by SLID, checks module name and data type, and
 * for arrays returns either the whole data point or an index proxy from processElementOfArray.
 * convertToLinkAddress builds the inverse string: device, PROFINET element, SLID with module name,
 * then module name with data type, plus an index element for array proxies.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * Link resolving. Follows this structure:
 * device.profinet.<slid>.<DataPoint>.<Element> The purpose of this is simply to invert the output by the link builder below.
 * </p>
 * 
 */
public class ProfinetLinkResolver {

	/**
	 * Marks the valid bit: a link whose tail ends in it, or whose module element has it as SLID,
	 * is not resolved.
	 */
	private static final String VALID_BIT_STR = "valid";  //$NON-NLS-1$

	/**
	 * Resolves a PROFINET domain link to the interface object of the device.
	 * 
	 * @param pasProject
	 *            project
	 * @param device
	 *            containing the interfaces resolved to
	 * @param domainLink
	 *            Link describing the path to the local object containing the @see {@link IMInterface}
	 * @return null reference, where resolving did not succeed. Otherwise a {@link IMInterface} interface object.
	 */
	public static IMInterface resolveLinkToIMInterface(IPasProject pasProject, Device device, Link domainLink) {
		if (device == null || !Domain.PROFINET.toString().equals(DeviceLinkResolverUtils.getDeviceSubDomain(domainLink)))
			return null; // resolving failed
		
		// Only the tail of the link is tested for the '.valid' suffix, and such requests are
		// logged as a warning before null is returned.
		Link tail = domainLink.getTail();
		if (tail.toString().endsWith("." + VALID_BIT_STR)) { //$NON-NLS-1$
			getLogger().warn(String.format("Request for valid-bit '%s', therefore returning null!", domainLink.toString())); //$NON-NLS-1$
			return null;
		}
		
		// device.profinet.<slid>.<DataPoint>.<Element>
		Link[] linkElements = domainLink.getElements();
		// A domain link holds at most MAXLENGTH elements: the domain, the module (SLID and module
		// name), the data point (module name and data type) and an optional array element (index
		// and element type).
		if (linkElements.length > ProfinetLogicalAddressHelper.MAXLENGTH) {
			// too many elements for a PROFINET link
			return null;
		}
		
		final Link domain = ProfinetLogicalAddressHelper.getDomain(linkElements);
		// Element 0 must carry the PROFINET domain name as both instance and type.
		if (domain == null || !Domain.PROFINET.toString().equals(domain.getInstance()) || !Domain.PROFINET.toString().equals(domain.getType()) ) { 
			return null; // resolving failed
		}
		
		// Device independent resolving from here on
		ProfinetConfiguration profinetConfig = ProfinetModelUtils.getProfinetConfiguration(device);

		if (profinetConfig == null) {
			return null; // resolving failed
		}
		
		return getInterface(linkElements, profinetConfig.getModules());
	}

	/**
	 * Matches the link against the configuration's modules; each step that finds no module, a
	 * differing name or a differing data type returns null.
	 */
	private static IMInterface getInterface(Link[] linkElements, EList<IProfinetModule> profinetModules) {
		
		Link moduleLink = ProfinetLogicalAddressHelper.getModule(linkElements);
		if (moduleLink == null) {
			return null;
		}
		
		String slid = moduleLink.getInstance();
		String moduleName = moduleLink.getType();
		
		ProfinetModuleCCA profinetModule = getProfinetModule(slid, profinetModules);
		// A module found by SLID must also carry the module name that the link gives as the type
		// of its module element.
		boolean isNameIncorrect = profinetModule == null ? false : profinetModule.getModuleName().compareTo(moduleName) != 0;
		if (slid.compareTo(VALID_BIT_STR) == 0 || profinetModule == null || isNameIncorrect) { //$NON-NLS-1$
			return null; // resolving failed
		}
		
		if (profinetModule.getSlid().compareTo(slid) == 0) {
			Link datapoint = ProfinetLogicalAddressHelper.getDataPoint(linkElements);
			if (datapoint == null) {
				return null;
			}
			
			// The data point element repeats the module name as instance and carries the data type
			// as type, and both are checked against the module.
			moduleName = datapoint.getInstance(); 
			String dataPointType = datapoint.getType();
			if (profinetModule.getModuleName().compareTo(moduleName) != 0) {
				return null;
			}
			
			// Array modules resolve to the whole array data point for three elements and to a
			// single element proxy for four; other modules compare the data type text and return
			// the data point.
			boolean isArray = ProfinetStaticDataUtils.isArray(profinetModule.getModuleName());
			if (isArray) {
				if (linkElements.length == ProfinetLogicalAddressHelper.MAXLENGTH) {
					// element index is set
					return processElementOfArray(linkElements, profinetModule, dataPointType);
				} 
				// no element index is set
				return processArray(profinetModule, dataPointType);
			} else /* Non-Array Types like 8bit */ {
				String datatype = DatatypeUtilities.getStringForDatatype(profinetModule.getDatapoint().getDatatype());
				// A null type string from DatatypeUtilities skips the type check instead of
				// failing it.
				if (datatype != null && datatype.compareTo(dataPointType) != 0)
					return null;
				else if (profinetModule.getSlid().equals(slid)) {
					return profinetModule.getDatapoint();
				}
			}
		}
		return null; // resolving failed
		
	}

	private static IMInterface processArray(ProfinetModuleCCA profinetModule, String dataPointType) {
		String datatype = DatatypeUtilities.getDetailedArrayTypeString((IfaceDataTypeArray) profinetModule.getDatapoint().getDatatype()); 
		if (datatype != null && datatype.compareTo(dataPointType) != 0)
			return null;
		return profinetModule.getDatapoint();
	}

	private static IMInterface processElementOfArray(Link[] linkElements, ProfinetModuleCCA profinetModule, String dataPointType) {
		String dataTypeName = DatatypeUtilities.getDetailedArrayTypeString((IfaceDataTypeArray) profinetModule.getDatapoint().getDatatype());
		if (dataTypeName != null && dataTypeName.compareTo(dataPointType) != 0) {
			return null;
		}

		Link datapointElement = ProfinetLogicalAddressHelper.getDataPointElement(linkElements);
		if (datapointElement == null) {
			return null; // resolving failed
		}
		String elementIndex = datapointElement.getInstance();
		String elementType = datapointElement.getType();

		// A non-numeric index throws NumberFormatException, and like any other exception in this
		// block, including a failed cast, it results in null.
		try {
			Integer ielementIndex = Integer.valueOf(elementIndex);
			ArrayIndexVarProxy aivp = (ArrayIndexVarProxy) ArrayIndexVarProxiesFactory.getArrayProxyForIndex(
					profinetModule.getDatapoint(), ielementIndex);
			if (aivp == null) {
				return null;
			}

			// The returned proxy must stand for the requested index, and its element data type
			// must match the type given in the link.
			if (aivp.getElementIndex() != ielementIndex.intValue()) {
				return null;
			}

			dataTypeName = DatatypeUtilities.getStringForDatatype(aivp.getDatatype());
			if (dataTypeName != null && dataTypeName.compareTo(elementType) != 0) {
				return null;
			}

			return aivp;
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Linear search by SLID where the first module with an equal SLID wins; every list entry is
	 * cast to ProfinetModuleCCA.
	 */
	private static ProfinetModuleCCA getProfinetModule(String slid, EList<IProfinetModule> moduleList) {
		for (IProfinetModule m : moduleList) {
			ProfinetModuleCCA cca = (ProfinetModuleCCA) m;
			if (cca.getSlid().compareTo(slid) == 0) {
				return cca;
			}
		}
		return null;
	}

	public static String convertToLinkAddress(IMInterface imInterface) {
		LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);
		// device.profinet.<slid>.<DataPoint>.<Element>
		if (imInterface instanceof ProfinetIOPoint) {
			ProfinetIOPoint profinetIOPoint = (ProfinetIOPoint) imInterface;
			// Walks up from the IO point to its module, configuration and device; each must exist,
			// because their members are used without null checks.
			ProfinetModuleCCA profinetModule = (ProfinetModuleCCA) ProfinetModelUtils.getProfinetModule(profinetIOPoint);
			ProfinetConfiguration pc = ProfinetModelUtils.getProfinetConfiguration(profinetModule);
			Device device = ProfinetModelUtils.getDevice(pc);

			linkBuilder.add(device.getName(), Domain.DEVICE.getLinkClass());

			linkBuilder.add(Domain.PROFINET.getLinkClass(), Domain.PROFINET.getLinkClass());
			linkBuilder.add(profinetModule.getSlid(), profinetModule.getModuleName());
			// Array modules encode the data type as ARRAY [0..n-1] OF the element type, with n the
			// number of sub-variables, so eight sub-variables of type T give ARRAY [0..7] OF T.
			if (ProfinetStaticDataUtils.isArray(profinetModule.getModuleName())) {
				IfaceDataTypeArray arrayType = (IfaceDataTypeArray) profinetModule.getDatapoint().getDatatype();
				linkBuilder.add(profinetModule.getModuleName(),
						formatArray(profinetModule.getDatapoint().getSubVariables().size(),
								DatatypeUtilities.getStringForDatatype(arrayType.getArrayType())));
			}
			else {
				linkBuilder.add(profinetModule.getModuleName(),
						DatatypeUtilities.getStringForDatatype(profinetModule.getDatapoint().getDatatype()));
			}
		}
		else if (imInterface instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) imInterface;
			// An array element link is its array's link plus one element, with the index as
			// instance and the element data type as type; the parent part comes from calling this
			// method on the array variable.
			String parentPart = convertToLinkAddress(proxy.getArrayVar());

			linkBuilder = new LinkBuilder(new Link(parentPart));
			linkBuilder.add(String.valueOf(proxy.getElementIndex()), DatatypeUtilities.getStringForDatatype(proxy.getDatatype()));
		}

		// Interfaces of any other type get the text of a builder holding only the DEVICE domain.
		return linkBuilder.toString();
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetLinkResolver.class);
	}

	private static String formatArray(int size, String type) {
		// A size of 0 yields the upper bound -1, as in ARRAY [0..-1] OF T.
		return String.format("ARRAY [0..%s] OF %s", Integer.toString(size - 1), type); //$NON-NLS-1$
	}

}
