/*
 * Resolves the PROFIBUS part of device links to interface-model objects and converts such links to
 * and from display strings. resolve hands the device and domain link to ProfibusLinkResolver and
 * turns a missing device or a failed lookup into the generic error result. getDisplayableFormat
 * picks a renderer per format, in which SLID elements are either looked up in SLIDToIndexCache or
 * masked as <?>. A link counts as failsafe when the type at TIER_TWO_DATA_POSITION starts with F_,
 * and getLinkFromDisplayableFormat parses names back with the namespace or SSPID resolvers.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl;

public class ProfibusIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	/**
	 * A type starting with ARRAY suppresses the .InputData/.OutputData suffix in the five-element
	 * standard and six-element failsafe names.
	 */
	private static final String ARRAY = "ARRAY"; //$NON-NLS-1$
	private static final String FAILSAFE_PREFIX = "F_"; //$NON-NLS-1$
	private static final String OUTPUT_PREFIX = "O_"; //$NON-NLS-1$
	/**
	 * INPUT_PREFIX and OUTPUT_PREFIX are matched with contains, not startsWith, and input is
	 * tested first.
	 */
	private static final String INPUT_PREFIX = "I_"; //$NON-NLS-1$
	/**
	 * Separator between the instance and the type in generated names, e.g. M.ProfibusDp.Mod[2].
	 */
	private static final String PROFIBUS_DP = ".ProfibusDp."; //$NON-NLS-1$
	private static final String PROFISAFE_DP = ".ProfibusDp."; //$NON-NLS-1$
	private static final String INPUT_DATA = "InputData"; //$NON-NLS-1$
	private static final String OUTPUT_DATA = "OutputData"; //$NON-NLS-1$

	/**
	 * @see ISubDeviceDomainLinkResolver#resolve(IPasProject, DeviceDomainLogAddrTuple)
	 */
	@Override
	public LinkResult resolve(IPasProject pasProject, DeviceDomainLogAddrTuple aDomainResolver) {
		// Without a device the domain part cannot be looked up, so the error is built from the
		// full link.
		if (aDomainResolver.getDevice() == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(pasProject,
					aDomainResolver.getFullLink());
		}

		IMInterface resolvedLink = ProfibusLinkResolver.resolveLinkToIMInterface(pasProject, aDomainResolver.getDevice(),
				aDomainResolver.getDomainLink());
		// A failed lookup also yields the generic error, so callers never get a LinkResult holding
		// null.
		if (resolvedLink == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(pasProject,
					aDomainResolver.getFullLink());
		}
		return new LinkResult(aDomainResolver.getFullLink(), resolvedLink);

	}

	/**
	 * @see ISubDeviceDomainLinkResolver#getSubDomain()
	 */
	@Override
	public com.dravera.pas.platform.logicaladdress.model.Link.Domain getSubDomain() {
		return Link.Domain.PROFIBUS;
	}

    /**
     * @see ISubDeviceDomainLinkResolver#getDisplayableFormat(IPasProject, ILinkResolver.DisplayFormat, DeviceDomainLogAddrTuple)
     */
    @Override
	public String getDisplayableFormat(IPasProject pasProject, ILinkResolver.DisplayFormat format, DeviceDomainLogAddrTuple tuple) {
        Link link = tuple.getFullLink();
        switch (format) {
        // The three namespace formats share one renderer, which returns null for links with fewer
        // than four or more than seven elements.
        case GEN_NAMESPACE_NAME:
        case GEN_NAMESPACE_NAME_NO_PROJ:
        case USER_PRG:
            return getDisplayableFormatGen(pasProject, format, tuple);
        // Shows the link with its SLID instances replaced by <?>.
        case USER_READABLE_UNRESOLVED_LINK:
            return getLinkMaskingSLID(link);
        // Uses cached SLID indices in place of the SLIDs themselves.
        case CONSISTENT_LANG_INDEPENDENT: {
			boolean isFailsafeModule = isFailsafeModule(tuple.getFullLink());
			return getLinkConvertingSLIDToIndex(pasProject, link, isFailsafeModule);
		}
        default:
            // Any other format falls back to the link's own string form.
            return link.toString();
        }
    }

    /**
	 * Returns the same as link.toString() but where SLIDs are resolved to their respective indices.
	 * @param isFailsafe - determines whether the link refers to the PROFIsafe tree - otherwise it defaults to the PROFIbus tree.
	 */
    private String getLinkConvertingSLIDToIndex(IPasProject pasProject, Link link, boolean isFailsafe) {
        // Joins the elements with '/' but rewrites each SLID element as index:type; e.g. element 3
        // with SLID s and type T, cached as index 2, becomes 2:T.
        StringBuilder alphaB = new StringBuilder();
        Link[] elements = link.getElements();
        for (int i = 0; i < elements.length; i++) {
            // Element 1 is the device name, which keys the cache together with the project name,
            // the number 12 and the SLID.
            String deviceName = elements[1].getInstance();
            if (i == 3) {
                String slid = elements[3].getInstance();
                // A cache miss returns null, which StringBuilder appends as the text null.
                Integer index = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), deviceName, 12, slid);
                alphaB.append(index).append(':').append(elements[i].getType());
            } else if (i == 4 && isFailsafe) {
                // Reached only for failsafe links, whose element 4 is a second SLID rewritten the
                // same way.
                String slid = elements[4].getInstance();
                Integer index = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), deviceName, 12, slid);
                alphaB.append(index).append(':').append(elements[i].getType());
            } else {
                alphaB.append(elements[i].toString());
            }
            // The separator goes only between elements, so there is no trailing slash.
            if (i != elements.length - 1) {
                alphaB.append('/');
            }
        }
        return alphaB.toString();
    }

    private String getLinkMaskingSLID(Link link) {
        StringBuilder alphaB = new StringBuilder();
        Link[] elements = link.getElements();
        // Length is checked first because isFailsafeModule indexes into the array.
        if (isInvalid(elements)) {
            return null;
        }
        boolean isFailsafeModule = isFailsafeModule(link);
        for (int i = 0; i < elements.length; i++) {
            // && binds tighter than ||, so element 3 is always masked and element 4 only in
            // failsafe links; e.g. element 3 of type T becomes <?>:T.
            if (isFailsafeModule && i == 4 || i == 3) {
                alphaB.append("<?>"); //$NON-NLS-1$
                alphaB.append(':');
                alphaB.append(elements[i].getType());
            } else {

                alphaB.append(elements[i].toString());
            }
            if (i != elements.length - 1) {
                alphaB.append('/');
            }
        }
        return alphaB.toString();
    }

    /**
	 * Returns the English representation of the passed link in the general cross namespace name format for profibus.
	 */
	private String getDisplayableFormatGen(IPasProject pasProject, ILinkResolver.DisplayFormat format, DeviceDomainLogAddrTuple tuple) {
		StringBuilder alphaB = new StringBuilder();
		Link[] elements = tuple.getFullLink().getElements();
		if (isInvalid(elements)) {
			return null;
		}

		boolean isFs = isFailsafeModule(tuple.getFullLink());
		String deviceName = elements[1].getInstance();
		// Links no longer than TIER_ONE_SUBDATAELEMENT_POSITION, and lengths no branch below
		// handles, return an empty string rather than null.
		if (elements.length > ProfibusLogicalAddressHelper.TIER_ONE_SUBDATAELEMENT_POSITION) {
			String slidOne = elements[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].getInstance();
			Integer index = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), deviceName, 12, slidOne);

			// A cache miss renders as [?], a hit as e.g. [2].
			String idx = index == null ? "[?]" : new StringBuilder("[").append(index).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			if (!isFs) {
				// Five-element standard form: device.ProfibusDp.<type of element 3>[index], then
				// .OutputData or .InputData unless the TIER_TWO_DATAELEMENT_POSITION type starts
				// with ARRAY.
				if (elements.length == 5) {
					alphaB.append(elements[1].getInstance());
					alphaB.append(PROFIBUS_DP);
					alphaB.append(elements[3].getType());
					alphaB.append(idx);
					if (!elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType().startsWith(
							ARRAY)) {
						alphaB.append('.');
						// Direction is output when the type contains a capital O anywhere, not
						// only as a prefix; e.g. type O_Byte at index 2 on device D gives
						// D.ProfibusDp.O_Byte[2].OutputData.
						if (elements[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].getType().contains(
								"O")) { //$NON-NLS-1$
							alphaB.append(OUTPUT_DATA);
						} else {
							alphaB.append(INPUT_DATA);
						}
					}
				} else if (elements.length == 6) {
					// Six-element standard form always adds the direction and then the instance of
					// element 5 in brackets, e.g. M.ProfibusDp.Mod[2].InputData[7].
					alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_ONE_MOD_POSITION].getInstance());
					alphaB.append(PROFIBUS_DP);
					alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].getType());
					alphaB.append(idx);
					alphaB.append('.');
					if (elements[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].getType().contains("O")) { //$NON-NLS-1$
						alphaB.append(OUTPUT_DATA);
					} else {
						alphaB.append(INPUT_DATA);
					}
					alphaB.append('[');
					alphaB.append(elements[5].getInstance());
					alphaB.append(']');
				}
			}
			if (isFs) {
					// Failsafe forms resolve a second SLID at TIER_TWO_DATAELEMENT_POSITION and
					// print both indices, e.g. M.ProfibusDp.F_Mod[1].I_Data[4].InputData.
					String slidTwo = elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getInstance();

					Integer index_two = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), deviceName, 12, slidTwo);
					String idx_two = index_two == null ? "[?]" : new StringBuilder("[").append(index_two).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

					if (elements.length == 6) {
						alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_ONE_MOD_POSITION].getInstance());
						alphaB.append(PROFIBUS_DP);
						alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_TWO_DATA_POSITION].getType());
						alphaB.append(idx);
						alphaB.append('.');
						alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType());
					alphaB.append(idx_two);
					// The suffix is skipped for ARRAY types and also when the type contains
					// neither I_ nor O_.
					if (!elements[ProfibusLogicalAddressHelper.TIER_TWO_ARRAY_POSITION].getType().startsWith(ARRAY)) {
						if (elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType().contains(
								INPUT_PREFIX))
								alphaB.append('.').append(INPUT_DATA);
						else if (elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType()
								.contains(OUTPUT_PREFIX))
								alphaB.append('.').append(OUTPUT_DATA);
					}
				} else if (elements.length == 7) {
					// Seven-element failsafe form always adds a dot and then the element 6
					// instance in brackets, with the direction between them only if the type
					// contains I_ or O_.
					alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_ONE_MOD_POSITION].getInstance());
					alphaB.append(PROFIBUS_DP);
					alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_TWO_DATA_POSITION].getType());
					alphaB.append(idx);
					alphaB.append('.');
					alphaB.append(elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType());
					alphaB.append(idx_two);
					alphaB.append('.');
					if (elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType().contains(
							INPUT_PREFIX))
						alphaB.append(INPUT_DATA);
					else if (elements[ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION].getType().contains(
							OUTPUT_PREFIX))
						alphaB.append(OUTPUT_DATA);

					alphaB.append('[');
					alphaB.append(elements[6].getInstance());
					alphaB.append(']');
				}
			}
		}

		return alphaB.toString();

	}

	private boolean isInvalid(Link[] elements) {
		// Four to seven elements are accepted, enough to hold the SLID at element 3.
		return elements.length <= 3 || elements.length > 7;
	}

	private boolean isFailsafeModule(Link link) {
		Link[] elements = link.getElements();
		// Needs an array long enough for TIER_TWO_DATA_POSITION; it does no bounds check of its
		// own.
		return elements[ProfibusLogicalAddressHelper.TIER_TWO_DATA_POSITION].getType().startsWith(FAILSAFE_PREFIX);
	}

	/**
	 * @see ISubDeviceDomainLinkResolver#getLinkFromDisplayableFormat(IPasProject, ILinkResolver.DisplayFormat, String)
	 */
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProject, ILinkResolver.DisplayFormat format, String name) {

		// Namespace formats go to ProfibusNamespaceToLinkResolver and PASSERVER_TEST to a new
		// ProfibusSspidToLinkResolver; all other formats, including those getDisplayableFormat
		// renders, give null.
		switch (format) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			return ProfibusNamespaceToLinkResolver.convert(pasProject, name);
            case PASSERVER_TEST:
                ProfibusSspidToLinkResolver resolver = new ProfibusSspidToLinkResolver();
                return resolver.convert(pasProject, name);
		default:
			return null;
		}

	}

    /**
	 * @see ISubDeviceDomainLinkResolver#resolvePartialLink(Object)
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object linkSemanticObject) {
		// Only a ProfibusConfigurationImpl is handled; it becomes a prefix link of the DEVICE
		// domain, the device name under the DEVICE link class, then an element whose two arguments
		// are both the PROFIBUS link class, with no module or data element.
		if (linkSemanticObject instanceof ProfibusConfigurationImpl) {
			ProfibusConfigurationImpl profibusConf = (ProfibusConfigurationImpl) linkSemanticObject;
			Device device = ProfibusModelUtils.getDevice(profibusConf);
			if (device != null) {

				LinkBuilder builder = new LinkBuilder();
				builder.addDomain(Link.Domain.DEVICE);
				builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
				builder.add(Link.Domain.PROFIBUS.getLinkClass(), Link.Domain.PROFIBUS.getLinkClass());
				return new DeviceLinkResult(builder.toLink(), profibusConf);
			}
			// A configuration not attached to a device gives a result carrying only a message.
			return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
		}
		// Any other object gives a message result naming its class.
		return new DeviceLinkResult("No case for - " + linkSemanticObject.getClass().getName()); //$NON-NLS-1$
	}

}
