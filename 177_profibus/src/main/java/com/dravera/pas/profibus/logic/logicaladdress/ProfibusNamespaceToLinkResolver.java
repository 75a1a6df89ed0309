/*
 * Finds the model element for a dotted path such as Dev.ProfibusDp.Mod[2].Input[0], then converts
 * it through ProfibusLinkResolver.convertToLinkAddress. The search relies only on bracketed
 * indices into the module list and the input, output and sub-module lists. Text before the
 * brackets is only checked for SAFE or Input. A missing device, configuration or module index
 * gives null. Non-numeric or out-of-range indices and a SAFE token on a standard module throw and
 * are not caught.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;

import org.eclipse.emf.common.util.EList;

/*
 * Resolves a namespace path of a profibus module or of one of its
 * inputs/outputs to its logical address. The result is returned as an
 * IMAbstractVariable; the ProfibusLinkResolver does the actual conversion
 * into the logical address.
 */
public class ProfibusNamespaceToLinkResolver
{
	
	private static final String SAFE = "SAFE";
	private static final String INPUT = "Input";
	private static final String PROFIBUS_DP = "ProfibusDp";

	public static Link convert(IPasProject project, String namespace)
	{

		IMAbstractVariable profiIMVar = convertNamespaceToDomainIMVar(namespace, project);
		if (profiIMVar != null)
		{
			String profiLink = ProfibusLinkResolver.convertToLinkAddress(profiIMVar);
			if (profiLink != null)
			{
				return new Link(profiLink);
			}
		}

		return null;

	}

	private static IMAbstractVariable convertNamespaceToDomainIMVar(String namespace, IPasProject project)
	{
		String tokens[] = namespace.split("\\.");
		// Fewer than three tokens cannot name a device, the ProfibusDp segment and a module.
		if (namespace.isEmpty() || tokens.length < 3)
		{
			return null;
		}

		if (tokens[1].equals(PROFIBUS_DP))
		{
			
			String deviceName = tokens[0];

			Device device = DeviceServiceUtils.getDevice(project, deviceName);
			if (device == null)
			{
				return null;
			}
			ProfibusConfiguration profibusConfiguration = DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
			if (profibusConfiguration == null)
			{
				return null;
			}
			String moduleinfo[] = tokens[2].split("\\[");
			EList<ProfibusModule> profiBusModuleList = profibusConfiguration.getModules();
			// A module token without a bracketed index falls through to null; with one, e.g.
			// Mod[2], the index selects getModules().get(2) whatever the name.
			if (moduleinfo.length > 1)
			{
				// the module index is given in brackets after the module name
				int moduleIndex = Integer.parseInt(moduleinfo[1].split("\\]")[0].toString());
				ProfibusModule module =  profiBusModuleList.get(moduleIndex);
				if (tokens.length > ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION)
				{
					// The end-point index defaults to 0 when the token has no brackets, so a bare
					// Input means the first input.
					String endPointInfo[] = tokens[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].split("\\[");
					int endPointIndex = 0;
					if (endPointInfo.length > 1)
					{
						endPointIndex = Integer.parseInt(endPointInfo[1].split("\\]")[0].toString());
					}
					// A token containing SAFE selects a sub-module of a failsafe module by the
					// same index; the cast throws if the module is not failsafe.
					if(tokens[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].contains(SAFE))
					{						
						ProfibusModule submodule  = ((ProfibusFailsafeModule) module)
								.getSubModules().get(endPointIndex);
						if(tokens.length > ProfibusLogicalAddressHelper.TIER_ONE_SUBDATAELEMENT_POSITION)
						{
							int subEndPointIndex = 0;
							String subEndPointInfo[] = tokens[ProfibusLogicalAddressHelper.TIER_ONE_SUBDATAELEMENT_POSITION].split("\\[");
							// Without a bracketed index in the fifth token the sub-module itself
							// is returned.
							if(subEndPointInfo.length > 1)
							{
								subEndPointIndex =  Integer.parseInt(subEndPointInfo[1].split("\\]")[0].toString());
								// Any token without Input selects outputs, for sub-modules and
								// plain modules alike.
								if(tokens[ProfibusLogicalAddressHelper.TIER_ONE_SUBDATAELEMENT_POSITION].contains(INPUT))
								{
									return  submodule.getInputs().get(subEndPointIndex);
								}
								else
								{
									return  submodule.getOutputs().get(subEndPointIndex);
								}
							}
						}
						return submodule;
					}
					else if(tokens[ProfibusLogicalAddressHelper.TIER_ONE_DATAELEMENT_POSITION].contains(INPUT))
					{
						return  module.getInputs().get(endPointIndex);
					}
					else
					{
						return  module.getOutputs().get(endPointIndex);
					}

				}
				else
				{
					// Exactly three tokens name the module itself.
					return  module;
				}
				
			}

		}

		return null;

	}

}
