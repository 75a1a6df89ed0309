/*
 * Translates between EtherNet/IP link addresses and interface-model objects in both directions.
 * resolveLinkToIMInterface checks the device, the sub domain, a valid-bit suffix and the element
 * count. It then finds the assembly by instance number in the device's EthipConfiguration and
 * hands that assembly's module list to resolveAssembly, which matches the module and picks an IO
 * point. convertToLinkAddress goes the other way: it climbs from an IO point or variable extension
 * through module, assembly, configuration and device, adding one link element per level. Its type
 * strings must equal what isLinkAssociatedToModule, validateTierTwo and getArray expect, or links
 * it builds will not resolve back.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import org.eclipse.emf.common.util.EList;

public class EthipLinkResolver {

	/**
	 * @param domainLink sub domain link starting with DeviceDomain, e.g. ASI, EthernetIP
	 * @return the interface or null if nothing found
	 */
	public static IMInterface resolveLinkToIMInterface(IPasProject project, Device device,
			Link domainLink) {
		// A missing device yields null rather than an exception.
		if( device == null) 
			return null;

		// Links of any other device sub domain yield null.
		if( !Domain.ETHIP.toString().equals(DeviceLinkResolverUtils.getDeviceSubDomain(domainLink))) 
			return null;

		// check if it is valid-bit
		if( domainLink.toString().endsWith(new LinkBuilder().add(IEthipLinkConstants.VALID,IEthipLinkConstants.VALIDBIT).toString()) ){
			// convertToLinkAddress builds this valid-bit link for an EthipIMVariableExtension, but
			// the extension is not returned here; the request is logged and null returned.
			PlatformCorePlugin.getLogger(EthipLinkResolver.class).warn(String.format("Request for valid-bit '%s', therefore returning null!",domainLink.toString()));
			return null;
		}
		
		Link[] linkElements = domainLink.getElements();
		
		// minimum is DeviceDomain.EthernetIP.Assembly.Module
		if (linkElements.length > EthipLogicalAddressHelper.MAXLENGTH || 
				linkElements.length < EthipLogicalAddressHelper.MINLENGTH) {
			// Three elements pass this check, but resolveAssembly only yields a result for four or
			// five, so a three-element link ends as null.
			return null;
		}

		// The configuration is fetched only after the structural checks on the link have passed.
		EthipConfiguration ethipConfig = 
				DeviceServiceUtils.getConfigurationOnDevice(
						device, EthipConfiguration.class);
		if( ethipConfig == null)
			return null;

		IMInterface result = null;

		Link linkAssembly = EthipLogicalAddressHelper.
				getAssembly(linkElements);
		String type = linkAssembly.getType();
		// Only the two scanner assembly types get past these nested checks. Both are handled alike
		// below, since the assembly is looked up by instance number alone.
		if (type.compareTo(IEthipLinkConstants.ST_SCANNER_INPUT_ASSEMBLY)  != 0) {
			if (type.compareTo(IEthipLinkConstants.ST_SCANNER_OUTPUT_ASSEMBLY)  != 0) {
				return null;
			}
		}

		int instanceNbr  = -1;
		try {
			// A non-numeric instance is logged as a handled exception and resolves to null.
			instanceNbr = Integer.valueOf(linkAssembly.getInstance());
		} catch (NumberFormatException nfe) {
			// log
			ExceptionLogger.handledException("ignore bad formatting", nfe);
			return null;
		}

		if (EthipModelUtils.hasAssemblies(ethipConfig)) {
			EthipAssembly assembly = EthipModelUtils.getAssembly(ethipConfig, 
					instanceNbr);
			// The runtime class of the stored assembly, not the link's type, decides which module
			// list is searched. Any other assembly kind leaves result null.
			if (assembly != null && 
					assembly instanceof StInputAssembly) {
				result = resolveAssembly(((StInputAssembly) assembly).
						getInputModuleList(), linkElements);
			} else if (assembly != null && 
					assembly instanceof StOutputAssembly) {
				result = resolveAssembly(((StOutputAssembly) assembly).
						getOutputModuleList(), linkElements);   
			}
		}
		return result;
	}

	/**
	 * Finds the module whose slid equals the module element's instance. A four-element link
	 * resolves to the module's first IO point, and a five-element link resolves to one child of
	 * that point by index.
	 */
	private static IMInterface resolveAssembly(EList<EthipModule> moduleList, 
			Link[] linkElements) {
		Link moduleLink = EthipLogicalAddressHelper.getModule(linkElements);
		String slid = moduleLink.getInstance(); 
		EthipModule eMod = null;
		// The first module with an equal slid wins, so duplicate slids hide later modules.
		for (EthipModule mod : moduleList) {
			if (mod.getSlid().equals(slid)) {
				eMod = mod;
				break;
			}
		}

		if (eMod == null) {
			return null;
		}


		// Four elements end at the data element and address the module's whole IO point.
		if (linkElements.length == 4) {
			if (!isLinkAssociatedToModule(EthipLogicalAddressHelper.
					getModule(linkElements), eMod)) {
				return null;
			}

			// The data element must name the module and carry its scalar or array type, as
			// validateTierTwo rebuilds it.
			boolean isValidUptoArrayElementPart = validateTierTwo(EthipLogicalAddressHelper.
					getDataElement(linkElements),eMod);
			if (!isValidUptoArrayElementPart) {
				return null;
			}
			// Index 0 is the module's top-level IO point, which holds the array children when
			// there are any.
			return eMod.getIoPoints().get(0);

		} else if (linkElements.length == 5) {
			if (!isLinkAssociatedToModule(EthipLogicalAddressHelper.
					getModule(linkElements), eMod)) {
				return null;
			}
			
			boolean isValidUptoArrayElementPart = validateTierTwo(EthipLogicalAddressHelper.
					getDataElement(linkElements),eMod);
			if (!isValidUptoArrayElementPart) {
				return null;
			}
			// The array element's type must be the scalar data type, and its instance is the child
			// index. For example, instance "3" on a module with eight children returns the fourth
			// child.
			Link arrayElement = EthipLogicalAddressHelper.getArrayDataElement(linkElements);
			if(!arrayElement.getType().equals(eMod.getDataType())){
				return null;
			}
			int instanceNbr  = -1;
			try {
				instanceNbr = Integer.valueOf(arrayElement.getInstance());
			} catch (NumberFormatException nfe) {
				// log
				ExceptionLogger.handledException("ignore bad formatting", nfe);
				return null;
			}

			// Valid indices run from 0 to size minus 1; anything else yields null instead of an
			// IndexOutOfBoundsException.
			if (instanceNbr < 0 || instanceNbr >= eMod.getIoPoints().get(0).getIoPoints().size()) {
				return null;
			}
			return eMod.getIoPoints().get(0).getIoPoints().get(instanceNbr);
		}
		
		return null;
	}

	/**
	 * Create a link address string for the given interface
	 * @param imInterface
	 * @return the link address or null if the interface is not an EtherNet/IP one
	 */
	public static String convertToLinkAddress(IMInterface imInterface){

		// The EMF class check matches EthipIOPoint and its subtypes, whether the point is a
		// module's top-level point or an array child.
		if(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(imInterface)){

			EthipIOPoint iopoint = (EthipIOPoint)imInterface;
			// The walk up assumes the module's container is an EthipAssembly; the cast throws
			// otherwise.
			EthipModule module = EthipModelUtils.getEthipModule(iopoint);
			EthipAssembly assembly = (EthipAssembly) module.eContainer();
			EthipConfiguration config = EthipModelUtils.getRootConfiguration(assembly);
			Device device = EthipModelUtils.getDevice(config);
			
			// The first two added elements are the device name and the ETHIP class used as both
			// instance and type, so resolveLinkToIMInterface sees the ETHIP sub domain.
			LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);
			linkBuilder.add(device.getName(), Domain.DEVICE.getLinkClass());
			linkBuilder.add(Domain.ETHIP.getLinkClass(), Domain.ETHIP.getLinkClass());
			// for input module their related variables are configured as ScannerOutputAssembly
			if(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(assembly)){
				// The direction is reversed: an input assembly is written as ScannerOutputAssembly
				// and an output assembly as ScannerInputAssembly.
				linkBuilder.add(Integer.toString(assembly.getInstanceNbr()), IEthipLinkConstants.ST_SCANNER_OUTPUT_ASSEMBLY);
			}else if(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(assembly)){
				linkBuilder.add(Integer.toString(assembly.getInstanceNbr()), IEthipLinkConstants.ST_SCANNER_INPUT_ASSEMBLY);
			}
			
			// Instance slid and type module name are exactly the pair that
			// isLinkAssociatedToModule compares.
			linkBuilder.add(module.getSlid(), module.getModuleName());
			
			// handle arrays
			if(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(iopoint.eContainer())){ // IO-Point is in Array
				EthipIOPoint tierOne = (EthipIOPoint)iopoint.eContainer();
				// The array type string matches validateTierTwo's array branch, and the index
				// element matches resolveAssembly's five-element branch.
				linkBuilder.add(module.getModuleName(), getArray(module.getNbrOfIOs(), module.getDataType()));
				EthipIOPoint tierTwo = iopoint;
				linkBuilder.add(Integer.toString(tierOne.getIoPoints().indexOf(tierTwo)), module.getDataType());
			}else if(iopoint.getIoPoints().isEmpty()){
				// A point without children is a scalar module, so its type is the plain data type,
				// as in validateTierTwo's first branch.
				linkBuilder.add(module.getModuleName(), module.getDataType());
			}else{ // whole array
				linkBuilder.add(module.getModuleName(), getArray(module.getNbrOfIOs(), module.getDataType()));
			}
			
			return linkBuilder.toString();
		} else if(EthipPackage.eINSTANCE.getEthipIMVariableExtension().isInstance(imInterface)) {
			EthipIMVariableExtension ext = (EthipIMVariableExtension)imInterface;
			EthipAssembly assembly = (EthipAssembly) ext.eContainer();
			EthipConfiguration config = EthipModelUtils.getRootConfiguration(assembly);
			Device device = EthipModelUtils.getDevice(config);

			LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);
			linkBuilder.add(device.getName(), Domain.DEVICE.getLinkClass());
			linkBuilder.add(Domain.ETHIP.getLinkClass(), Domain.ETHIP.getLinkClass());
			
			// Variable extensions are always typed ScannerOutputAssembly. The trailing valid
			// element makes resolveLinkToIMInterface reject this link.
			linkBuilder.add(Integer.toString(assembly.getInstanceNbr()), IEthipLinkConstants.ST_SCANNER_OUTPUT_ASSEMBLY);
			linkBuilder.add(IEthipLinkConstants.VALID,IEthipLinkConstants.VALIDBIT);
			return linkBuilder.toString();
		}
		// Any other interface type has no link and yields null.
		String finalString = null;
		return finalString;
	}
	
	/**
	 * Both the slid (against the link's instance) and the module name (against its type) must
	 * match exactly.
	 */
	private static boolean isLinkAssociatedToModule(Link link, EthipModule module){
		if (module.getSlid().compareTo(link.getInstance()) == 0) {
			if (module.getModuleName().compareTo(link.getType()) == 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The expected type mirrors convertToLinkAddress: the plain data type when the top-level point
	 * has no children, otherwise the array form.
	 */
	private static boolean validateTierTwo(Link link, EthipModule module){
		String datatype = "";
		if(module.getIoPoints().get(0).getIoPoints().isEmpty()){
			datatype = module.getDataType();
		}else{
			datatype = getArray(module.getNbrOfIOs(), module.getDataType());
		}
		if(module.getModuleName().compareTo(link.getInstance()) == 0){
			if(datatype.compareTo(link.getType()) == 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * For example, size 8 and type T give "ARRAY [0..7] OF T"; size 0 gives an upper bound of -1.
	 */
	private static String getArray(int size, String type) {
		return String.format("ARRAY [0..%s] OF %s",Integer.toString(size-1),type);
	}
}
