/*
 * Resolves EtherNet/IP links below a device link and renders them in the display formats the
 * platform asks for. Full links carry root, device, EtherNet/IP domain, assembly and SLID
 * elements, sometimes with an array index. resolve turns them into interface objects through
 * EthipLinkResolver, the display methods rebuild them as text, and getLinkFromDisplayableFormat
 * parses text back. resolvePartialLink builds link prefixes for the configuration and its
 * assemblies. The SLID is shown as its position from the shared SLID-to-index cache, looked up per
 * project, device and aspect 13.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.impl.StInputAssemblyImpl;
import com.dravera.pas.ethip.model.impl.StOutputAssemblyImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

public class EthipIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

    @Override
    public LinkResult resolve(IPasProject pasProject, DeviceDomainLogAddrTuple tuple) {
    	// A missing device and an unresolvable domain part both end in the same generic error
    	// result, built from the full link.
    	if (null == tuple.getDevice()) {
    		return DeviceLinkResolverUtils.generateGenericLinkResolutionError(pasProject, tuple.getFullLink());
    	}

    	IMInterface resolvedObject = EthipLinkResolver.resolveLinkToIMInterface(pasProject, tuple.getDevice(), tuple.getDomainLink());

        if(null == resolvedObject) {
        	return DeviceLinkResolverUtils.generateGenericLinkResolutionError(pasProject, tuple.getFullLink());
        }
        
        return new LinkResult(tuple.getFullLink(), resolvedObject);
    }

    @Override
    public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat displayFormat, DeviceDomainLogAddrTuple tuple) {
        Link fullLink = tuple.getFullLink();
        switch (displayFormat) {
            // The three general formats share one namespace rendering, which
            // getLinkFromDisplayableFormat reads back for the same three formats.
            case GEN_NAMESPACE_NAME:            //$FALL-THROUGH$
            case GEN_NAMESPACE_NAME_NO_PROJ:    //$FALL-THROUGH$
            case USER_PRG:
				return getDisplayableFormatGen(project, displayFormat, tuple);
            case USER_READABLE_UNRESOLVED_LINK:
                return getLinkMaskingSLID( fullLink );
            case CONSISTENT_LANG_INDEPENDENT:
                return getLinkConvertingSLIDToIndex( project, fullLink );
            default:
                return fullLink.toString();
        }
    }
    
    /**
     * Joins the link elements with '/', writing each as its normal text except element 4. That
     * element becomes the cached index and type, e.g. 2:<type>, so the text does not depend on the
     * SLID itself.
     */
    private String getLinkConvertingSLIDToIndex(IPasProject pasProject, Link fullLink) {
        StringBuilder result = new StringBuilder();
        Link[] elements = fullLink.getElements();
        for( int i = 0; i < elements.length; ++i ) {
            if( 4 == i ) {  // replace element 4 (the SLID) by its cached index
                String deviceName = elements[1].getInstance();
                String slid = elements[4].getInstance();
                result
                    .append( SLIDToIndexCache.getInstance().getIndex( 
                                    pasProject.getName(), 
                                    deviceName,
                                    Integer.valueOf( 13 ),
                                    slid ))
                    .append( ':' )
                    .append( elements[i].getType());
            } else {
                result.append(  elements[i].toString() );
            }
            if( i != elements.length -1 ) {
                result.append( '/' );
            }
        }

        return result.toString();
    }

    
    /**
     * Same walk as the index form, but element 4 is written as <?>:<type>, so a link can be shown
     * without its SLID.
     */
    private String getLinkMaskingSLID(Link fullLink) {
        StringBuilder result = new StringBuilder();
        Link[] elements = fullLink.getElements();
        for( int i = 0; i < elements.length; ++i ) { 
            if( 4 == i ) {  // mask the SLID as "<?>:<type>"
                result
                    .append( "<?>" )
                    .append( ':' )
                    .append( elements[i].getType());
            } else {
                result.append(  elements[i].toString() );
            }
            if( i != elements.length -1 ) {
                result.append( '/' );
            }
        }

        return result.toString();
    }
    
	private String getDisplayableFormatGen(IPasProject pasProject, ILinkResolver.DisplayFormat displayFormat, DeviceDomainLogAddrTuple tuple) {
		StringBuilder displayableFormat = new StringBuilder();
		Link[] linkElements = tuple.getFullLink().getElements();
		
		String deviceName = linkElements[1].getInstance();

		// Link elements:
		// 0 Root
		// 1 device name
		// 2 ETHIP domain link
		// 3 assembly instance number
		// 4 SLID
		// 6 optional array index (only when there are 7 elements)
		String sspid = "AObj";
		
		// Links without a SLID element cannot be named and render as a dash.
		if(linkElements.length <= 4) {
			return "-";
		}
		String slid = linkElements[4].getInstance();
		Integer index = 
			SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), deviceName, 13, slid);
		String indexString;
		// A SLID the cache does not know is shown with the model's unknown marker instead of a
		// number.
		if(index == null) {
			indexString = DeviceModelConstants.UNKNOWN;
		}
		else {
			indexString = index.toString();			
		}
		
		displayableFormat
			.append(deviceName)							// <name of the device>
			.append(".")
			.append("EthernetIP")
			.append(".")
			;
		
		// The assembly gets the AObj prefix before its instance number, e.g. AObj101, which the
		// namespace parser matches by the trailing number.
		displayableFormat.append(sspid + linkElements[3].getInstance());
		
		displayableFormat
			.append(".")
			.append("VirtualModule")
			.append(indexString)
			;

		// Named from the scanner's side: a scanner output assembly is shown as InputData and a
		// scanner input assembly as OutputData, while any other type gets no data name. For device
		// Dev1, assembly 101 of type ScannerOutputAssembly and cached index 2, the result is
		// Dev1.EthernetIP.AObj101.VirtualModule2.InputData.
		if(linkElements[3].getType().equals("ScannerOutputAssembly")) {
			displayableFormat
				.append(".")
				.append("InputData");
		}
		else if(linkElements[3].getType().equals("ScannerInputAssembly")) {
			displayableFormat
				.append(".")
				.append("OutputData");
		}
		
		// Only a seven-element link adds its array index, e.g. InputData[3].
		if(linkElements.length == 7) {
			displayableFormat
				.append("[")
				.append(linkElements[6].getInstance())
				.append("]");
		}
		return displayableFormat.toString();
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProject,
			ILinkResolver.DisplayFormat displayFormat, String namespace) {
		switch (displayFormat) {
		case GEN_NAMESPACE_NAME:            //$FALL-THROUGH$
		case GEN_NAMESPACE_NAME_NO_PROJ:    //$FALL-THROUGH$
		case USER_PRG:
			return EthipGeneralNamespaceToLinkResolver.convert(pasProject,
					namespace);
		case PASSERVER_TEST :
			// The server test format is parsed by the SSPID resolver; every other format has no
			// reverse mapping and gives null.
			return new EthipSspidToLinkResolver().convert(pasProject, namespace);
		default : return null;
		}
	}

	@Override
	public Link.Domain getSubDomain() {
		return Link.Domain.ETHIP;
	}

	public DeviceLinkResult resolvePartialLink(Object object) {
		
		Device device = null;
		
		// The configuration is checked first. It yields the prefix Device, device name, ETHIP,
		// which the assembly branches extend by one element.
		if (object instanceof EthipConfiguration) {
			
			EthipConfiguration config = (EthipConfiguration) object;
			device = EthipModelUtils.getDevice(config);
			if (device == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?");
			}

			LinkBuilder builder = new LinkBuilder();
			builder
			.addDomain(Link.Domain.DEVICE).add(device.getName(), Link.Domain.DEVICE.getLinkClass())
			.add(Link.Domain.ETHIP.getLinkClass(), Link.Domain.ETHIP.getLinkClass());
			
			return new DeviceLinkResult(builder.toLink(), object);
		}
		
		else if (object instanceof StInputAssemblyImpl) {
			// An ST input assembly is typed ScannerOutputAssembly in the link, and an ST output
			// assembly ScannerInputAssembly, matching the naming used when links are rendered.
			// Each needs its parent configuration and that configuration's device; otherwise a
			// result carrying only a message is returned.
			EthipConfiguration config = (EthipConfiguration) ((StInputAssemblyImpl)object).getParent();
			
			if (config == null) {
				return new DeviceLinkResult("Could not determine the EthipConfiguration at this point in time!?");
			}

			device = EthipModelUtils.getDevice(config);
			if (device == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?");
			}
			LinkBuilder builder = new LinkBuilder();
			
			builder.addDomain(Link.Domain.DEVICE)
				.add(device.getName(), Link.Domain.DEVICE.getLinkClass())
				.add(Link.Domain.ETHIP.getLinkClass(), Link.Domain.ETHIP.getLinkClass())
				.add( Integer.toString(((EthipAssembly)object).getInstanceNbr())
						, "ScannerOutputAssembly"
						);

			return new DeviceLinkResult(builder.toLink(), object);
		}
		
		else if (object instanceof StOutputAssemblyImpl) {
			EthipConfiguration config = (EthipConfiguration) ((StOutputAssemblyImpl)object).getParent();
			
			if (config == null) {
				return new DeviceLinkResult("Could not determine the EthipConfiguration at this point in time!?");
			}

			device = EthipModelUtils.getDevice(config);
			if (device == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?");
			}
			LinkBuilder builder = new LinkBuilder();
			
			builder.addDomain(Link.Domain.DEVICE)
				.add(device.getName(), Link.Domain.DEVICE.getLinkClass())
				.add(Link.Domain.ETHIP.getLinkClass(), Link.Domain.ETHIP.getLinkClass())
				.add( Integer.toString(((EthipAssembly)object).getInstanceNbr())
						, "ScannerInputAssembly"
						);

			return new DeviceLinkResult(builder.toLink(), object);
		}

		// Any other object type gets an error result naming its class.
		return new DeviceLinkResult("No case for - " + object.getClass().getName());
	}
}
