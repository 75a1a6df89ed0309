/*
 * Turns a dotted Profinet namespace string into a logical-address Link. convert passes the string
 * to convertNamespaceString, which parses it with NamespaceStringExtractor. It then looks up the
 * named device and its Profinet configuration and picks a module by its 1-based position. If the
 * string's direction matches the module's, it returns the module's datapoint, or an array-element
 * proxy when an index is given. ProfinetLinkResolver then renders that variable as the address.
 * Failed lookups and mismatches yield null, while bad numbers or module types throw, as noted
 * below.
 */
package com.dravera.pas.profinet.model.model.sspidNamespace;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.logicaladdress.ProfinetLinkResolver;

public class ProfinetNameSpaceConverter 
{
	/**
	 * Returns null when the string names no matching variable or when the resolver produces no
	 * address for it.
	 */
	public static Link convert(IPasProject project, String namespace)
	{
		IMAbstractVariable profinetIMVar = convertNamespaceString(project, namespace);
		
		if(profinetIMVar != null)
		{
			String profinetLink = ProfinetLinkResolver.convertToLinkAddress(profinetIMVar);
			
			if(profinetLink != null)
			{
				Link link = new  Link(profinetLink);
				return link;
			}
		}
		
		return null;
	}
    
	private static IMAbstractVariable convertNamespaceString(IPasProject pasProject ,String nameSpaceString) 
	{
		String lowerCase = nameSpaceString.toLowerCase();
		
		// A cheap case-insensitive filter before parsing; the extractor still demands exactly four
		// dot-separated parts.
		if (lowerCase.indexOf(".profinetiodev.") == -1) 
		{
			return (null);
		}

		NamespaceStringExtractor nsString = new NamespaceStringExtractor(nameSpaceString);

		if (!nsString.isOK) 
		{
			return (null);
		}

		Device device = DeviceServiceUtils.getDevice(pasProject, nsString.deviceName);

		if (device == null) 
		{
			return (null);
		}

		ProfinetConfiguration profinetConfiguration = ProfinetModelUtils.getProfinetConfiguration(device);

		if (profinetConfiguration == null) 
		{
			return (null);
		}

		// Module positions in the string are 1-based, so "2" selects list element 1. A non-numeric
		// value makes Integer.valueOf throw NumberFormatException instead of returning null.
		int mindex = Integer.valueOf(nsString.moduleIndex);
		mindex--;

		if (profinetConfiguration.getModules().size() > mindex) 
		{
			IProfinetModule imodule = profinetConfiguration.getModules().get(mindex);
			// Assumes every module in the configuration is a ProfinetModuleCCA; any other type
			// raises ClassCastException.
			ProfinetModuleCCA module = (ProfinetModuleCCA) imodule;
			String direction = convertToExpected(ProfinetStaticDataUtils.getCommDirection(module.getModuleName()));
			
			if (!ProfinetStaticDataUtils.isArray(module.getModuleName())) 
			{
				// For a scalar module, any bracketed index in the string is not looked at; only
				// the direction has to match.
				return (direction.equals(nsString.getDirection()) ? (module.getDatapoint()) : null);
			} 
			else 
			{
				ProfinetIOPoint array = module.getDatapoint();
				
				if (nsString.ioIndex == null) 
				{
					return (direction.equals(nsString.getDirection()) ? array : null);
				} 
				else 
				{
					int ioindex = Integer.valueOf(nsString.ioIndex);
					// Example: "Dev1.ProfinetIODev.2.InputData[5]" reaches here with ioindex 5,
					// and the proxy the factory builds for index 5 of the module's array datapoint
					// is returned.
					ArrayIndexVarProxy aivp = (ArrayIndexVarProxy) ArrayIndexVarProxiesFactory.getArrayProxyForIndex(module.getDatapoint(), ioindex);
					return (direction.equals(nsString.getDirection()) ? aivp : null);
				}
			}
		} 
		else 
		{
			return (null);
		}
	}

	/**
	 * Maps the static-data communication direction, case-insensitively, onto the spelling used in
	 * namespace strings; anything else becomes "?", which matches no direction taken from a
	 * bracketed token.
	 */
	private static String convertToExpected(String toconvert)	
	{
		if (toconvert.equalsIgnoreCase("output")) 
		{
			return ("OutputData");
		} 
		else if (toconvert.equalsIgnoreCase("input")) 
		{
			return ("InputData");
		} 
		else 
		{
			return ("?");
		}
	}

	/**
	 * Splits a string of the form device.x.module.direction or device.x.module.direction[index],
	 * and the second part is never read. isOK stays false unless there are exactly four parts and
	 * any bracketed part contains InputData or OutputData.
	 */
	private static class NamespaceStringExtractor 
	{
		boolean isOK = false;
		String deviceName;
		String moduleIndex;
		String ioIndex;
		String direction;

		NamespaceStringExtractor(String	nameSpaceString) 
		{
			String[] tokens = nameSpaceString.split("\\.");
			String ioHolder = null;

			if (tokens.length == 4) 
			{
				deviceName = tokens[0];
				moduleIndex = tokens[2];
				
				if (tokens[3].contains("["))
				{
					if (tokens[3].contains("InputData")) 
					{
						// Drops the first 9 characters, the length of "InputData", so the token is
						// expected to begin with that word; for example, "InputData[5]" leaves
						// "[5]".
						ioHolder = tokens[3].substring(9);
						direction = "InputData";
					} 
					else if (tokens[3].contains("OutputData")) 
					{
						ioHolder = tokens[3].substring(10);
						direction = "OutputData";
					} 
					else 
					{
						return;
					}

					// strip the surrounding brackets of the index
					ioIndex = ioHolder.substring(1, ioHolder.length() - 1);
				} 
				else 
				{
					// Without brackets, the whole token is kept as the direction unchecked; it is
					// only compared with the module's direction later.
					direction = tokens[3];
				}
				
				isOK = true;
			}
		}

		public String getDirection() 
		{
			return (direction);
		}
	}
}
