/*
 * Converts hardware-configuration links below a device in both directions. resolve turns a link
 * into its interface-model object, getDisplayableFormat renders a link as text in several display
 * formats, getLinkFromDisplayableFormat parses such text back, and resolvePartialLink builds a
 * link for a model object. Links are handled as element arrays: element 1 carries the device name,
 * element 3 the module's SLID typed by its product class, and later elements the IO details. The
 * display formats look up the module's index for its SLID in the shared SLIDToIndexCache, and a
 * missing entry shows as DeviceModelConstants.UNKNOWN. The class keeps no state of its own.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.pss67.HwconfigPSS67ConfigUtil;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.impl.IOModuleImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

public class HwIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver
{

	private static final String MODULEBUS_PATH_SEGMENT = ".ModuleBus.%s.";

	private static final char DOT = '.';

	/* (non-Javadoc)
	 * @see com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver#resolve(com.dravera.pas.platform.logic.resources.IPasProject, com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple)
	 */
	@Override
	public LinkResult resolve(IPasProject pasProject, DeviceDomainLogAddrTuple deviceDomainLogAddrTuple)
	{
		// Without a device the link can't be resolved, so a generic error result for the full link
		// is returned; the same happens when no interface object is found below.
		if (deviceDomainLogAddrTuple.getDevice() == null)
		{
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(pasProject, deviceDomainLogAddrTuple.getFullLink());
		}

		// Only the domain part of the link is resolved, relative to the device, while the returned
		// result still carries the full link.
		IMInterface imInterface = HwconfigLinkResolver.resolveLinkToIMInterface(pasProject, deviceDomainLogAddrTuple.getDevice(), deviceDomainLogAddrTuple.getDomainLink());
		if (imInterface == null)
		{
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(pasProject, deviceDomainLogAddrTuple.getFullLink());
		}
		else
		{
			return new LinkResult(deviceDomainLogAddrTuple.getFullLink(), imInterface);
		}

	}

	@Override
	public String getDisplayableFormat(IPasProject pasProject, DisplayFormat displayFormat, DeviceDomainLogAddrTuple link)
	{
		Link fullLink = link.getFullLink();

		// The three namespace-style formats share one renderer; any format not listed falls back
		// to the link's own string form.
		switch (displayFormat)
		{
			case GEN_NAMESPACE_NAME:
			case GEN_NAMESPACE_NAME_NO_PROJ:
			case USER_PRG:
			{
				return getDisplayableFormatGen(pasProject, displayFormat, link);
			}
			case USER_READABLE_UNRESOLVED_LINK:
			{
				return getLinkMaskingSLID(fullLink);
			}
			case CONSISTENT_LANG_INDEPENDENT:
			{
				return getLinkConvertingSLIDToIndex(pasProject, fullLink);
			}
			default:
			{
				return fullLink.toString();
			}
		}
	}

	/**
	 * Joins the link's elements with '/' but replaces element 3's instance, the SLID, with the
	 * module's cached index, keeping its type. Example: with a cached index of 2, that part
	 * becomes "2:" followed by the product class; without a cache entry it becomes UNKNOWN, ':'
	 * and the type. Links shorter than four elements are copied unchanged and the cache is not
	 * queried.
	 */
	private String getLinkConvertingSLIDToIndex(IPasProject pasProject, Link fullLink)
	{
		StringBuilder result = new StringBuilder();
		Link[] links = fullLink.getElements();
		for (int counter = 0; counter < links.length; counter++)
		{
			if (counter == 3)
			{
				String deviceName = links[1].getInstance();
				String slid = links[3].getInstance();

				// Same lookup key as getIndexFromFullPathViaCache, so both formats show the same
				// index for a module.
				Integer idx = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), deviceName, 3, slid);
				result.append(idx != null ? String.valueOf(idx) : DeviceModelConstants.UNKNOWN).append(':').append(links[counter].getType());
			}
			else
			{
				result.append(links[counter].toString());
			}

			if (counter != links.length - 1)
			{
				result.append('/');
			}
		}
		return result.toString();
	}

	/**
	 * Same walk as getLinkConvertingSLIDToIndex but puts "<?>" in place of the SLID, so it needs
	 * neither project nor cache.
	 */
	private String getLinkMaskingSLID(Link fullLink)
	{
		StringBuilder result = new StringBuilder();
		Link[] links = fullLink.getElements();
		for (int counter = 0; counter < links.length; counter++)
		{
			if (counter == 3)
			{
				result.append("<?>").append(':').append(links[counter].getType());
			}
			else
			{
				result.append(links[counter].toString());
			}

			if (counter != links.length - 1)
			{
				result.append('/');
			}
		}
		return result.toString();
	}

	/**
	 * Builds a dotted name: device name, ".ModuleBus.<index>.", a module part, then the IO name.
	 * Links of four or fewer elements reach no further than the module and are shown as "-".
	 */
	private String getDisplayableFormatGen(IPasProject pasProject, DisplayFormat format, DeviceDomainLogAddrTuple deviceDomainLogAddr)
	{

		Link[] links = deviceDomainLogAddr.getFullLink().getElements();

		if (links.length <= 4)
		{
			return String.valueOf('-');
		}

		StringBuilder result = new StringBuilder();
		String index;

		// A module typed pss67 in any case: elements 3 to 5 are copied into a short link before
		// rewirePSS67LinkToOriginalLinkFormat replaces the array, and the index and device name
		// are then taken from the rewired array.
		if (links[3].getType().compareToIgnoreCase("pss67") == 0)
		{
			LinkBuilder builder = new LinkBuilder();
			builder.add(links[3]);
			builder.add(links[4]);
			builder.add(links[5]);
			Link pss67linkToCodex = builder.toLink();

			links = HwconfigIP67Util.rewirePSS67LinkToOriginalLinkFormat(links, HwconfigIP67Util.PSS67_FULL_LINK_MASK);
			index = getIndexFromFullPathViaCache(pasProject.getName(), links);

			result.append(links[1].getInstance());
			result.append(String.format(MODULEBUS_PATH_SEGMENT, index));

			/*
			 * append string information which is stored in a pss67 ip module
			 */
			appendInformationFromPSS67MetaData(links, result, pss67linkToCodex);

		}
		else
		{
			index = getIndexFromFullPathViaCache(pasProject.getName(), links);
			result.append(links[1].getInstance());
			result.append(String.format(MODULEBUS_PATH_SEGMENT, index));

			// The module part comes from the static configuration of the product class (element
			// 3's type) in its default variant, keyed by element 4's instance in lower case plus
			// "_generalnamespace"; e.g. instance "Input" gives "input_generalnamespace".
			StaticHardwareConfigProvider staticHardwareConfigProvider = HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider();
			String codex_key = new StringBuilder(links[4].getInstance().toLowerCase()).append("_generalnamespace").toString();
			String productClass = links[3].getType();

			String codexValue = staticHardwareConfigProvider.getModuleConfig(productClass, VariantType.DEFAULT_VARIANT.getLiteral()).getNamespaceCodex().get(codex_key);
			result.append(codexValue);
		}

		// For pss67 modules this length is that of the rewired array. Five elements end with
		// element 4's type; more end with element 5's instance, and from seven on element 6's
		// instance follows in brackets, e.g. "Dev.ModuleBus.2.<codex>.<name>[<n>]".
		if (links.length == 5)
		{
			result.append('.');
			result.append(links[4].getType());
		}
		else if (links.length > 5)
		{
			result.append('.');
			result.append(links[5].getInstance());

			if (links.length > 6)
			{
				result.append('[');
				result.append(links[6].getInstance());
				result.append(']');
			}
		}
		return result.toString();
	}

	/**
	 * Returns the cached index of the module named by element 3 as text, or UNKNOWN when the path
	 * has fewer than four elements or the cache has no entry.
	 */
	private String getIndexFromFullPathViaCache(String pasProjectName, Link[] fullPath)
	{
		String index = DeviceModelConstants.UNKNOWN;

		if (fullPath.length < 4)
		{
			return index;
		}

		String deviceName = fullPath[1].getInstance();
		String slid = fullPath[3].getInstance();

		Integer idx = SLIDToIndexCache.getInstance().getIndex(pasProjectName, deviceName, 3, slid);
		if (idx != null)
		{
			index = String.valueOf(idx);
		}

		return index;
	}

	/**
	 * Appends the PSS67 terminal text only when the rewired link has at least five elements and
	 * the kept link has three. The key is "slot", the number parsed from the kept link's element
	 * 2, '_', and element 4's instance of the rewired link in lower case: slot 1 and "DI0" give
	 * "slot1_di0", looked up under element 1's type. A slot instance that isn't a number throws
	 * NumberFormatException.
	 */
	private void appendInformationFromPSS67MetaData(Link[] links, StringBuilder result, Link pss67Link)
	{
		boolean isLinkToCodexOld = (links.length >= 5) && (pss67Link.getElements().length == 3);
		if (isLinkToCodexOld)
		{
			int slotNumber = Integer.valueOf(pss67Link.getElements()[2].getInstance());
			String codexValue = links[4].getInstance().toLowerCase();
			codexValue = new StringBuilder("slot").append(slotNumber).append('_').append(codexValue).toString();
			String productName = pss67Link.getElements()[1].getType();
			String info = HwconfigPSS67ConfigUtil.getInstance().getTerminal(productName, codexValue);

			result.append(info);

		}
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProject, DisplayFormat displayFormat, String text)
	{
		// Namespace-style text is parsed by HwconfigNamespaceToLinkResolver and PASSERVER_TEST
		// text by a new HwconfigSspidToLinkResolver; any other format yields null.
		switch (displayFormat)
		{
			case GEN_NAMESPACE_NAME:
			case GEN_NAMESPACE_NAME_NO_PROJ:
			case USER_PRG:
			{
				return HwconfigNamespaceToLinkResolver.doConvert(pasProject, text);
			}
			case PASSERVER_TEST:
			{
				HwconfigSspidToLinkResolver converter = new HwconfigSspidToLinkResolver();
				return converter.convert(pasProject, text);
			}
			default:
			{
				break;
			}
		}
		return null;
	}

	@Override
	public Domain getSubDomain()
	{
		return Domain.HW_CONFIG;
	}

	/**
	 * Builds the partial device link for the given model object.
	 *
	 * @param eObj the model object
	 * @return DeviceLinkResult
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object eObj)
	{
		// A Device yields a link of just the device domain and its name.
		if (eObj instanceof Device)
		{
			LinkBuilder linkBuilder = new LinkBuilder();
			linkBuilder.addDomain(Domain.DEVICE);
			linkBuilder.add(((Device) eObj).getName(), Domain.DEVICE.getLinkClass());
			return new DeviceLinkResult(linkBuilder.toLink(), eObj);
		}
		else if (eObj instanceof IOModuleImpl)
		{
			// The module is climbed to its hardware device through two parent steps; each missing
			// step returns a result holding only a message instead of a link.
			IOModuleImpl module = (IOModuleImpl) eObj;
			if (module.getParent() == null)
			{
				return new DeviceLinkResult(
				"Could not determine the ModuleContainer at this time!?"); //POperatorsuppr: MSG
			}
			if (module.getParent().getParent() == null)
			{
				return new DeviceLinkResult(
				"Could not determine the HardwareDevice at this time!?"); //POperatorsuppr: MSG
			}

			HardwareDevice hwDevice = (HardwareDevice) module.getParent().getParent();

			Device device = HwconfigModelUtils.getDevice(hwDevice);
			if (device == null)
			{
				return new DeviceLinkResult(
				"Could not determine the Device at this point in time!?"); //POperatorsuppr: MSG
			}
			// Layout: device domain, device name, the HW_CONFIG link class as both instance and
			// type, then the SLID typed by the product class, which puts the SLID at element 3
			// where the display formats read it.
			LinkBuilder linkBuilder = new LinkBuilder();
			linkBuilder.addDomain(Domain.DEVICE);
			linkBuilder.add(device.getName(), Domain.DEVICE.getLinkClass());
			linkBuilder.add(Domain.HW_CONFIG.getLinkClass(),Domain.HW_CONFIG.getLinkClass());
			linkBuilder.add(module.getSlid(), module.getProductClass());

			return new DeviceLinkResult(linkBuilder.toLink(), eObj);
		}
		else if (eObj instanceof IOPoint)
		{
			// IO points and communications take the link of the module holding them, by recursion
			// with that module.
			IOPoint ioPoint = (IOPoint) eObj;
			IOModule module = (IOModule) HwconfigModelUtils.getModule(ioPoint);
			if (module == null)
			{
				return new DeviceLinkResult(
				"Could not determine the IOModule at this point in time!?"); //POperatorsuppr: MSG
			}
			return resolvePartialLink(module);
		}
		else if (eObj instanceof Communication)
		{
			Communication comm = (Communication) eObj;
			IOModule module = (IOModule) HwconfigModelUtils.getModule(comm);
			if (module == null)
			{
				return new DeviceLinkResult(
				"Could not determine the IOModule at this time!?"); //POperatorsuppr: MSG
			}
			return resolvePartialLink(module);
		}
		// Any other type gets an error result naming its class; a null argument throws
		// NullPointerException here.
		return new DeviceLinkResult(new StringBuilder("No case for - ").append(eObj.getClass().getName()).toString());

	}

}
