package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.platform.communication.service.RuntimeProperty;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.apache.log4j.Logger;

public class PASIPAddressController implements INetworkAdapterService
{

	private static String LOCAL_HOST_IP_ADDRESS = "127.0.0.1";

	/**
	 * Created lazily on the first getLogger call and then reused.
	 */
	private static Logger logger = null;

	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(PASIPAddressController.class);
		}
		return logger;
	}

	public String getPASPCIPAddress()
	{

		String returnIPAddress = LOCAL_HOST_IP_ADDRESS;
		EthernetAdapterInformation storedAdapter = NetworkAdapterPreferences
				.getInstance().getStoredEthernetAdapter();
		// Only the first address of the stored adapter is used, even if the adapter has more.
		String ipAddress = storedAdapter.getAdapterIPAddress().get(0);
		if (ipAddress != null && !ipAddress.isEmpty())
		{
			returnIPAddress = ipAddress;
		}
		return returnIPAddress;
	}

	public boolean hasEthernetConnection()
	{
		String currentEthernetIPAddres = getPASPCIPAddress();

		// Passes the resolved address, which may be the loopback fallback, to the restriction
		// check.
		return NetworkAdapterUtils.getInstance().isRestrictedIPAddress(
				currentEthernetIPAddres);
	}

	public boolean isLoopbackAddress(String addressFields)
	{
		return (addressFields.equals(LOCAL_HOST_IP_ADDRESS));
	}

	/*
	 * Returns true if a non-loopback interface of this machine has the given address.
	 */
	public boolean isIPAddressOnLocalPC(String ipAddress)
	{
		try
		{
			getLogger().debug(
					"ipAddressExistsOnLocalMachine()? : " + ipAddress);

			Enumeration<NetworkInterface> e = NetworkInterface
					.getNetworkInterfaces();
			while (e.hasMoreElements())
			{
				NetworkInterface netIf = e.nextElement();
				Enumeration<InetAddress> e2 = netIf.getInetAddresses();
				while (e2.hasMoreElements())
				{
					InetAddress iNetaddress = e2.nextElement();
					String address = iNetaddress.getHostAddress();
					getLogger().debug(
							"ipAddressExistsOnLocalMachine() : " + address);

					if (!iNetaddress.isLoopbackAddress())
					{
						if (address.equals(ipAddress))
						{
							return true;
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure while enumerating interfaces is logged and the method answers false.
			ExceptionLogger.logException(e);
			getLogger().error(e.getStackTrace());
		}
		return false;
	}

	public String getBoundRuntimeIpAddress()
	{
		String runtimeIpAddress = RuntimeUtils
				.getRuntimeProperty(RuntimeProperty.IpAddress);
		return runtimeIpAddress;
	}

	public boolean isIpAddressUsable(String ipAddress)
	{
		// The address must not be the literal loopback text and must be found on a non-loopback
		// interface.
		if (!(isLoopbackAddress(ipAddress))
				&& (isIPAddressOnLocalPC(ipAddress)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isAdapterIpAddressBoundToRuntime()
	{
		return getBoundRuntimeIpAddress().equals(getPASPCIPAddress());
	}

    
}
