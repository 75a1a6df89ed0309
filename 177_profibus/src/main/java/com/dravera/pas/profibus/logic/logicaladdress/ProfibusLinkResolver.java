/*
 * Maps between PROFIBUS logical addresses and the configured module model in both directions.
 * resolveLinkToIMInterface searches a device's PROFIBUS configuration for the module named by the
 * link's first module element. It then passes that module to the standard or failsafe resolver,
 * which checks the type element and returns the module, its first input or output, or an array
 * sub-variable. convertToLinkAddress builds the address the other way: device prefix, module
 * chain, then a type string from the same helpers validateTierTwo uses. The child and parent
 * lookups use both directions: resolve a full link, then convert the neighbouring elements back
 * into interfaces.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Implementation to resolve between Link Address and IM details of profibus
 * 
 */
public class ProfibusLinkResolver
{

	/**
	 * Safety type that marks a failsafe definition, compared ignoring case; it adds the extra
	 * failsafe module element to built addresses and the SAFE prefix to data types.
	 */
	private static final String FS = "FS";

	/**
	 * 
	 * @param domainLink
	 *            link start with FailsafeModule
	 * @return If Failsafe Module, returns sub IMVariable, else returns
	 *         IMVariable
	 */
	public static IMInterface resolveLinkToIMInterface(IPasProject project, Device device, Link domainLink)
	{


			// Only PROFIBUS sub-domain links on a known device are handled; anything else gives
			// null without logging.
			if (device != null &&
				Link.Domain.PROFIBUS.toString().equals(DeviceLinkResolverUtils.getDeviceSubDomain(domainLink)))
			{
				IMInterface result = null;

				// A valid-bit address names no model element, so it is refused before any module
				// lookup; the test is on the string suffix only.
				if (domainLink.toString().endsWith(new LinkBuilder().add("valid", "VALIDBIT").toString()))
				{
					PlatformCorePlugin.getLogger(ProfibusLinkResolver.class).warn(String.format("Request for valid-bit '%s', therefore returning null!",domainLink.toString()));
					return null;
				}
				
				Link[] linkElements = domainLink.getElements();

				// Fewer than three elements leaves no type element after the module, and the check
				// also guarantees that indices 1 and 2 exist for the helpers below.
				if (linkElements.length < ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION)
				{
					return null;
				}

				final ProfibusConfiguration profibusConfiguration = DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
				if (profibusConfiguration == null)
				{
					return null;
				}
				EList<ProfibusModule> profiBusModuleList = profibusConfiguration.getModules();

				for (ProfibusModule profiBusModule : profiBusModuleList)
				{
					// Element 1 picks the module: its instance must equal the slid and its type
					// the module name. Only the first match is tried; if its resolver returns
					// null, later modules are not checked.
					if (isLinkAssociatedToModule(ProfibusLogicalAddressHelper.getTierOneModule(linkElements), profiBusModule))
					{
						if (profiBusModule instanceof ProfibusFailsafeModule)
						{
							result = resolveLinkToIMInterfaceFSModule((ProfibusFailsafeModule) profiBusModule, domainLink);
						}
						else
						{
							result = resolveLinkToIMInterfaceSTModule(profiBusModule, domainLink);
						}
						break;

					}
				}
				if (result == null) {
					PlatformCorePlugin.getLogger(ProfibusLinkResolver.class).trace(new StringBuilder("There was no valid resolution for the logical address:").append(domainLink.toString()).toString());
				}
				return result;

			}

			return null;
	}
	
	/**
	 * Null when the interface is null or cannot be traced to a configuration and device; these
	 * checks run again on the recursive call made for a variable's owning module.
	 */
	public static String convertToLinkAddress(IMInterface imInterface)
	{
		getLogger().trace(String.format("Begin conversion of - %s",imInterface));
		if (imInterface == null) {
			getLogger().trace("This should not be null");
			return null;
		}
		ProfibusConfiguration profibusConfiguration = ProfibusModelUtils.getProfibusConfiguration(imInterface);
		if (profibusConfiguration == null) {
			getLogger().trace("IMVariable not part of the profibusConfiguration?");
			return null;
		}
		Device device = ProfibusModelUtils.getDevice(profibusConfiguration);
		if (device == null) {
			getLogger().trace("Device not found for profibusConfiguration?");
			return null;
		}
		getLogger().trace("Determined that the interface belongs to us and is part of the project!");
		
		boolean isValidBit = false;
		
		
		IMInterface local = imInterface;
		// An extension stands for the valid bit of the element it extends, so the address is built
		// for the first entry of getExtendedFrom() and cut back at the end of this method.
		if (local instanceof ProfibusIMVariableExtension) {
			isValidBit = true;
			//it is an origin variable outside the profibus model but it extends from the entity inside the profibus model
			local = ((ProfibusIMVariableExtension) local).getExtendedFrom().get(0);
		}
		LinkBuilder builder = new LinkBuilder();
		// Standard shape: device prefix, slid with DP module name, then type element. Failsafe
		// shape inserts the failsafe module's slid and DP name before the module's own.
		if (ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(local)) {
			ProfibusModule profibusModule = (ProfibusModule) local;
			if (profibusModule.getModuleDefinition().getSafetyType().equalsIgnoreCase(FS))
			{
				ProfibusConfiguration pc = ProfibusModelUtils.getProfibusConfiguration(profibusModule);
				builder = getBasePart(pc);
				// For a sub-module the enclosing failsafe module supplies the extra element; a
				// failsafe module itself supplies both elements.
				ProfibusFailsafeModule profisafeModule  = profibusModule instanceof ProfibusFailsafeModule? 
						(ProfibusFailsafeModule)profibusModule : (ProfibusFailsafeModule) profibusModule.eContainer();
				builder.add(profisafeModule.getSlid(), profisafeModule.getModuleDefinition().getDpModuleName());
				builder.add(profibusModule.getSlid(),  profibusModule.getModuleDefinition().getDpModuleName());
			
				if (profibusModule.getModuleDefinition().isArray()) {
					// The array bound comes from the number of sub-variables, e.g. four give ARRAY
					// [0..3] OF INT; validateTierTwo sizes it from getNumberOfIos() instead, so
					// the two strings agree only while both counts do.
					int size = profibusModule.getSubVariables().size();
					builder.add(profibusModule.getModuleDefinition().getDpModuleName(),getArray(profibusModule.getModuleDefinition(),size));
				} else 
				{
					builder.add(profibusModule.getModuleDefinition().getDpModuleName(),getDataTypeWithSafetyClause(profibusModule.getModuleDefinition()));
				}
			} else 
			{
				ProfibusConfiguration pc = ProfibusModelUtils.getProfibusConfiguration(profibusModule);
				builder = getBasePart(pc);
				builder.add(profibusModule.getSlid(),  profibusModule.getModuleDefinition().getDpModuleName());

				if (profibusModule.getModuleDefinition().isArray()) {
					int size = profibusModule.getSubVariables().size();
					builder.add(profibusModule.getModuleDefinition().getDpModuleName(),getArray(profibusModule.getModuleDefinition(),size));
				} else 
				{
					builder.add(profibusModule.getModuleDefinition().getDpModuleName(),getDataTypeWithSafetyClause(profibusModule.getModuleDefinition()));
				}
			}
		} else if (ProfibusPackage.eINSTANCE.getProfibusIMVariable().isInstance(local))
		{
			// A variable's address starts from its owning module's full address via a recursive
			// call; only array modules add an element, holding the variable's position in the
			// sub-variable list, so a non-array variable gets exactly its module's address.
			ProfibusModule profibusModule = ProfibusModelUtils.getProfibusModule((ProfibusIMVariable) local);
			//now initialize the builder based on the module instead
			builder = new LinkBuilder(new Link(convertToLinkAddress(profibusModule)));
			if (profibusModule.getModuleDefinition().isArray()) {
				int pos = profibusModule.getSubVariables().indexOf(local);
				builder.add(Integer.toString(pos), getDataTypeWithSafetyClause(profibusModule.getModuleDefinition()));
			}
		} 
		
		// The valid bit hangs off the first three elements of the built link, followed by
		// valid/VALIDBIT, the same suffix resolveLinkToIMInterface refuses.
		if (isValidBit) {
			Link validBitLink = builder.toLink();
			while (validBitLink.getElements().length > 3) {
				validBitLink = validBitLink.removeTail();
			}
			builder = new LinkBuilder(validBitLink);
			builder.add("valid", "VALIDBIT");
		}
		
		return builder.toString();
	}

	private static String getArray(ProfibusModuleDefinition def, int size) {
		String sdt = getDataTypeWithSafetyClause(def);
		// Example: size 4 with data type INT gives "ARRAY [0..3] OF INT"; with safety type FS it
		// gives "ARRAY [0..3] OF SAFEINT".
		return String.format("ARRAY [0..%s] OF %s", Integer.toString(size-1), sdt);
	}

	/**
	 * Failsafe definitions get the SAFE prefix, e.g. BOOL becomes SAFEBOOL; any other safety type
	 * returns the data type unchanged.
	 */
	private static String getDataTypeWithSafetyClause(ProfibusModuleDefinition def) {
		String datatype = def.getDataType();
		String safety = def.getSafetyType();
		if (safety.equalsIgnoreCase(FS)) {
			StringBuilder sb = new StringBuilder();
			datatype = sb.append("SAFE").append(datatype).toString();
		}
		
		return datatype;
	}

	
	/**
	 * Prefix shared by every address built here: DEVICE domain, the device name with the device
	 * link class, then an element whose two parts are both the PROFIBUS link class.
	 */
	private static LinkBuilder getBasePart(ProfibusConfiguration pc) {
		LinkBuilder basePartLink =  new LinkBuilder(Link.Domain.DEVICE);
		Device device = ProfibusModelUtils.getDevice(pc);
		basePartLink.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		basePartLink.add(Link.Domain.PROFIBUS.getLinkClass(),Link.Domain.PROFIBUS.getLinkClass());
		return basePartLink;		
	}

	/**
	 * Three elements (domain, module, type) give the module for an array definition, else its
	 * first input for a producer or first output otherwise. Four elements add an index and give
	 * that sub-variable. A failed check, a bad index or any other length gives null.
	 */
	private static IMInterface resolveLinkToIMInterfaceSTModule(ProfibusModule profibusModule, Link domainLink)
	{
		if (domainLink.getElements().length == ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION)
		{

			if (profibusModule.getModuleDefinition().isArray())
			{
				boolean isValidUptoArrayElementPart = validateTierTwo(domainLink.getElementsAsList().get(2), profibusModule);
				if (isValidUptoArrayElementPart)
				{
					return profibusModule;
					// STModule array , it can have result as an STModule in
					// array
					// if the array part in link is not there
					// Like Siemens.ProfibusDp.Module2.ArrayModule
				}
				else
					return null;
			} else
			{
				boolean isValidUptoArrayElementPart = validateTierTwo((domainLink.getElementsAsList().get(2)), profibusModule);
				if (isValidUptoArrayElementPart)
				{

					// get(0) throws when the chosen list is empty.
					if (profibusModule.getModuleDefinition().isProducer()) {
						return profibusModule.getInputs().get(0);
					} else {
						return profibusModule.getOutputs().get(0);
					}
					// STModule non array , it can have result as an IMVariable
					// attached with module
					// Like Siemens.ProfibusDp.Module1.NonFloat2
				}
				else
				{
					return null;
				}
			}

		} else if (domainLink.getElements().length == ProfibusLogicalAddressHelper.TIER_TWO_ARRAY_POSITION)
		{
			boolean isValidUptoArrayElementPart = validateTierTwo((domainLink.getElementsAsList().get(2)), profibusModule);
			if (isValidUptoArrayElementPart)
			{
				if (profibusModule.getModuleDefinition().isArray())
				{
					// Element 3 carries the index as instance and the element type as type, e.g.
					// instance 2 with type INT selects getSubVariables().get(2).
					String position = ProfibusLogicalAddressHelper.getTierOneDataTypeElement(domainLink.getElements()).getInstance();
					String type = ProfibusLogicalAddressHelper.getTierOneDataTypeElement(domainLink.getElements()).getType();

					// Standard modules compare against the raw data type, ignoring case, not the
					// SAFE-prefixed form the failsafe resolver expects.
					if (type.equalsIgnoreCase(profibusModule.getModuleDefinition().getDataType().toString()))
					{

						try
						{
							// A non-numeric or out-of-range index is logged as handled and falls
							// through to the final null.
							int iposition = Integer.parseInt(position);
							return profibusModule.getSubVariables().get(iposition);
						} catch (NumberFormatException nfe)
						{
							ExceptionLogger.handledException("Cannot convert", nfe);
						} catch (IndexOutOfBoundsException afe)
						{
							ExceptionLogger.handledException("Cannot convert", afe);
						}

					} else
					{
						return null;
						// Wrong Data type
						// Like Siemens.ProfibusDp.Module11.ArrayModule.ARRAY.0.NonFloat
					}

				}
			}


		}

		return null;

	}

	/**
	 * Element 2 is matched against the sub-modules by slid and name; resolution continues in the
	 * first match, and null comes back when none matches.
	 */
	private static IMInterface resolveLinkToIMInterfaceFSModule(ProfibusFailsafeModule profibusFSModule, Link domainLink)
	{
		Link subSlid = ProfibusLogicalAddressHelper.getTierTwoModule(domainLink.getElements());
		for (ProfibusModule pm : profibusFSModule.getSubModules())
		{
			if (isLinkAssociatedToModule(subSlid, pm))
			{
				return resolveLinkToIMInterfaceFSModule_again(pm, domainLink);
			}
		}

		return null;

	}

	/**
	 * Same rules as the standard resolver shifted one place right: four elements (domain, failsafe
	 * module, sub-module, type) give the module or its first input or output. Five add the array
	 * index, whose type must match the SAFE-prefixed data type for failsafe definitions.
	 */
	private static IMInterface resolveLinkToIMInterfaceFSModule_again(ProfibusModule profibusModule, Link domainLink)
	{
		if (domainLink.getElements().length == ProfibusLogicalAddressHelper.TIER_TWO_DATAELEMENT_POSITION)
		{
			if (profibusModule.getModuleDefinition().isArray())
			{
				boolean isValidUptoArrayElementPart = validateTierTwo((domainLink.getElementsAsList().get(
						ProfibusLogicalAddressHelper.TIER_TWO_DATA_POSITION)), profibusModule);
				if (isValidUptoArrayElementPart)
				{
					return profibusModule;
					// STModule array , it can have result as an STModule in
					// array
					// if the array part in link is not there
					// Like Siemens.ProfibusDp.Module2.ArrayModule
				} else
				{
					return null;
				}

			} else
			{
				boolean isValidUptoArrayElementPart = validateTierTwo((domainLink.getElementsAsList().get(
						ProfibusLogicalAddressHelper.TIER_TWO_DATA_POSITION)), profibusModule);
				if (isValidUptoArrayElementPart)
				{

					if (profibusModule.getModuleDefinition().isProducer()) {
						return profibusModule.getInputs().get(0);
					} else {
						return profibusModule.getOutputs().get(0);
					}
					// STModule non array , it can have result as an IMVariable
					// attached with module
					// Like Siemens.ProfibusDp.Module1.NonFloat2
				} else
				{
					return null;
				}
			}

		} else if (domainLink.getElements().length == 5)
		{
			// Five is the element count when an index element follows the failsafe type element.
			boolean isValidUptoArrayElementPart = validateTierTwo(domainLink.getElementsAsList().get(
					ProfibusLogicalAddressHelper.TIER_TWO_DATA_POSITION),
					profibusModule);
			if (isValidUptoArrayElementPart)
			{
				if (profibusModule.getModuleDefinition().isArray())
				{
					String position = ProfibusLogicalAddressHelper.getTierTwoDataTypeElement(domainLink.getElements()).getInstance();
					String type = ProfibusLogicalAddressHelper.getTierTwoDataTypeElement(domainLink.getElements()).getType();

					if (type.equalsIgnoreCase(getDataTypeWithSafetyClause(profibusModule.getModuleDefinition())))
					{

						try
						{
							int iposition = Integer.parseInt(position);
							return profibusModule.getSubVariables().get(iposition);
						} catch (NumberFormatException nfe)
						{
							ExceptionLogger.handledException("Cannot convert", nfe);
						} catch (IndexOutOfBoundsException afe)
						{
							ExceptionLogger.handledException("Cannot convert", afe);
						}

					} else
					{
						return null;
						// Wrong Data type
						// Like Siemens.ProfibusDp.Module11.ArrayModule.ARRAY.0.NonFloat
					}

				}
			}

		}

		return null;
	}

	/**
	 * Exact, case-sensitive match of slid to instance and module name to type;
	 * convertToLinkAddress writes the DP module name, not getName().
	 */
	public static boolean isLinkAssociatedToModule(Link link, ProfibusModule module)
	{
		if ((module.getSlid().compareTo(link.getInstance()) == 0 && module.getName().compareTo(link.getType()) == 0))
		{
			return true;
		}

		else
		{
			return false;
		}

	}

	/**
	 * Instance must equal the module name. Type must equal an ARRAY clause sized by
	 * getNumberOfIos() for array definitions, or else the data type with any SAFE prefix. Both
	 * comparisons are exact and case-sensitive.
	 */
	private static boolean validateTierTwo(Link link, ProfibusModule profibusModule)
	{
		String datatype = "";

		if (profibusModule.getModuleDefinition().isArray())
		{
			datatype = getArray(profibusModule.getModuleDefinition(), profibusModule.getModuleDefinition().getNumberOfIos());

		} else
		{
			datatype = getDataTypeWithSafetyClause(profibusModule.getModuleDefinition());
		}

		if ((profibusModule.getName().compareTo(link.getInstance()) == 0 && datatype.compareTo(link.getType()) == 0))
		{
			return true;
		}

		else
		{
			return false;
		}

	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusLinkResolver.class);
	}


	/**
	 * The interfaces of the sub-variables of the variable the full link names; empty where it names
	 * none.
	 */
	public static Collection<IInterface> resolveAddressToChildren(IPasProject project, Link fullLink)
	{
		Collection<IInterface> children = new ArrayList<IInterface>();
		// Sub-variables whose address cannot be built are skipped, so the collection can hold
		// fewer entries than getSubVariables().
		IMInterface imInterface = resolveFullLink(project, fullLink);
		if (imInterface instanceof IMAbstractVariable)
		{
			for (IMAbstractVariable subVariable : ((IMAbstractVariable) imInterface).getSubVariables())
			{
				IInterface child = toIInterface(project, subVariable);
				if (child != null)
				{
					children.add(child);
				}
			}
		}
		return children;
	}

	/**
	 * The interface of the module that holds the variable the full link names; null where there is
	 * none.
	 */
	public static IInterface resolveParentToIInterface(IPasProject project, Link fullLink)
	{
		IMInterface imInterface = resolveFullLink(project, fullLink);
		// Only a ProfibusModule container counts as parent; an unresolved link or any other
		// container gives null.
		if (imInterface != null && imInterface.eContainer() instanceof ProfibusModule)
		{
			return toIInterface(project, (IMInterface) imInterface.eContainer());
		}
		return null;
	}

	private static IMInterface resolveFullLink(IPasProject project, Link fullLink)
	{
		// Splits the full link into its device and domain-relative link; an unparsable link stops
		// here with null.
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
		return tuple == null ? null : resolveLinkToIMInterface(project, tuple.getDevice(), tuple.getDomainLink());
	}

	private static IInterface toIInterface(IPasProject project, IMInterface imInterface)
	{
		String address = convertToLinkAddress(imInterface);
		if (address == null)
		{
			return null;
		}
		// Only variables carry a data type; for other interfaces null is passed.
		AIfaceDataType datatype = imInterface instanceof IMAbstractVariable ? ((IMAbstractVariable) imInterface).getDatatype() : null;
		return new ProfibusIInterface(project, new Link(address), datatype);
	}

}
