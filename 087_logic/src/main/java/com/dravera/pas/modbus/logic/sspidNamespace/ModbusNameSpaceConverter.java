package com.dravera.pas.modbus.logic.sspidNamespace;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * Converter class for an SSPID related to one of the Modbus connections, which are
 * - Raw TCP connection
 * - UDP connection
 * - Modbus connection client
 * - Modbus connection server
 * 
 * I.e. converters from namespace strings to the related imVariables
 */
public class ModbusNameSpaceConverter implements INameSpaceConverter
{
	// Markers identifying register nodes of UDP connections, raw TCP connections
	// and Modbus server tables (read -> outputs, write -> inputs)
	private static final String RECEIVEUDPDATA = ".receiveudpdata:";
	private static final String SENDUDPDATA = ".sendudpdata:";
	private static final String RECEIVERAWTCPDATA = ".receivetcpdata:";
	private static final String SENDRAWTCPDATA = ".sendtcpdata:";
	private static final String WRITESERVERTABLE = ".writeservertable:";
	private static final String READSERVERTABLE = ".readservertable:";

	private static final String SENDDATA = ".senddata:";
	private static final String RECEIVEDATA = ".receivedata:";

	private static final String COLON = ":";
	private static final String SEND = ".send";
	private static final String RECEIVE = ".receive";
	private static final String CONNECTION = ".connection";
	private static final String TCP_UDP = ".tcp_udp.";

	// for splitting strings:
	private static final String TOKEN_SPLITTER = "\\.";


	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ModbusNameSpaceConverter.class);
	}

	/**
	 * This is the central method that delegates the conversion of namespace strings
	 * related to different Modbus Interfaces to their IMVariables
	 * 
	 * @param nameSpaceString
	 * @return the matching variable, or null if the string is not a Modbus namespace string
	 */
	public IMAbstractVariable convertNamespaceString(String nameSpaceString)
	{
		// The active project is fetched once and passed to every lookup below.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		// matches one of the following imVariables:

		if (isModbusClientConnectionRegister(nameSpaceString))
		{
			return getIMVariableForModbusClientConnectionRegister(nameSpaceString, pasProject);
		}

		if (isModbusClientOrRawConnectionArray(nameSpaceString))
		{
			return getIMVariableForModbusClientOrRawConnectionArray(nameSpaceString, pasProject);
		}

		if (isModbusClientOrRawConnectionDataAccess(nameSpaceString))
		{
			return getIMVariableForModbusClientOrRawConnectionDataAccess(nameSpaceString, pasProject);
		}

		if (isModbusServerRangeRegister(nameSpaceString))
		{
			return getIMVariableForModbusServerRangeRegister(nameSpaceString, pasProject);
		}

		if (isModbusServerRangeArray(nameSpaceString))
		{
			return getIMVariableForModbusServerRangeArray(nameSpaceString, pasProject);
		}

		if(isUDPConnectionRegister(nameSpaceString))
		{
			return getIMVariableForUDPConnectionRegister(nameSpaceString, pasProject);
		}

		if(isRawTCPConnectionRegister(nameSpaceString))
		{
			return getIMVariableForRawTCPConnectionRegister(nameSpaceString, pasProject);
		}


		// Strings that fit no Modbus pattern give null, so another converter can handle them.
		return null;
	}	

	
	/**
	 * Returns the register proxy of a Modbus client connection addressed by the namespace string.
	 * 
	 * @param nameSpaceString
	 * @param project
	 */
	private IMAbstractVariable getIMVariableForModbusClientConnectionRegister(String nameSpaceString, IPasProject project)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		
		// The digits after the last 'x' in tokens[4] correspond to the address/elementIndex
		// of the Modbus register related to the imVariable
		int address = Integer.valueOf(tokens[4].substring((tokens[4].lastIndexOf('x')+1)));
			
		// Get array variable (of superclass type IMAbstractVariable),...
		String arrayName = getArrayNameOutOfRegisterName(nameSpaceString);
		// The array name is the first four dot tokens of the register string. The array found must
		// be a ModbusConnection for this cast to hold.
		ModbusConnection arrayVar = (ModbusConnection) getIMVariableForModbusClientOrRawConnectionArray(arrayName, project);
		if (arrayVar == null)
		{
			return null;
		}

		// Get proxy for above array variable ...
		Collection<IMAbstractVariable> proxies = getAllProxies(arrayVar);

		// Search proxy with the address of making reference by using the elementIndex...
		for (IMAbstractVariable proxy : proxies)
		{
			// Reception and transmission proxies are searched together, so one address can occur
			// twice. The send/receive marker, matched against output/input, picks the right one.
			if (proxy instanceof ICMInterface)
			{	// Compare Modbus address with the address of the contained register in case of ICMInterface
				ICMInterface icmInterface = (ICMInterface) proxy;
				ModbusRegister register = (ModbusRegister) icmInterface.getContainedDomainObject();
	
				// The string holds ".senddata:" to take an output proxy or ".receivedata:" to take
				// an input proxy. The address is only compared once the direction fits.
				if ((nameSpaceString.contains(SENDDATA) && proxy.isOutput()) ||
					(nameSpaceString.contains(RECEIVEDATA) && proxy.isInput()))
				{
					if (register.getAddress() == address)
					{
						return proxy;
					}
				}
			}
			else if (proxy instanceof ArrayIndexVarProxy)
			{	// Compare Modbus address with elementIndex of proxy in case of ArrayIndexVarProxy
				if ((nameSpaceString.contains(SENDDATA) && proxy.isOutput()) ||
					(nameSpaceString.contains(RECEIVEDATA) && proxy.isInput()))
				{
					if ((((ArrayIndexVarProxy) proxy).getElementIndex()) == address)
					{
						return proxy;
					}
				}
			}
		}
		
		// No variable could be found
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientConnectionRegister:: variable not found", new RuntimeException());
		return null;
	}
	
	/**
	 * Generates a list of proxies of the register(s) related to the server range.
	 * Consider that there can be element indices with gaps, means e.g. no proxy for address 3 can exist,
	 * but for address 4 instead
	 * @param modbusServerRange
	 */
	private List<IMAbstractVariable> getAllProxies(ModbusServerRange modbusServerRange)
	{
		return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(modbusServerRange, false);
	}
	
	/**
	 * Reception proxies come before transmission proxies. The caller returns the first match in
	 * this order.
	 */
	private Collection<IMAbstractVariable> getAllProxies(ModbusConnection arrayVar)
	{		
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		result.addAll(getAllProxies(arrayVar.getModbusClientSettings().getReceptionDataAccess()));
		result.addAll(getAllProxies(arrayVar.getModbusClientSettings().getTransmissionDataAccess()));
		return result;
	}
	
	/**
	 * Same merge for UDP connections, reception first.
	 */
	private Collection<IMAbstractVariable> getAllProxies(UDPConnection arrayVar)
	{
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		result.addAll(getAllProxies(arrayVar.getReceptionDataAccess()));
		result.addAll(getAllProxies(arrayVar.getTransmissionDataAccess()));
		return result;
	}
	
	/**
	 * Same merge for raw TCP connections, reception first.
	 */
	private Collection<IMAbstractVariable> getAllProxies(TCPConnection arrayVar)
	{
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		result.addAll(getAllProxies(arrayVar.getReceptionDataAccess()));
		result.addAll(getAllProxies(arrayVar.getTransmissionDataAccess()));
		return result;
	}
	
	private List<IMAbstractVariable> getAllProxies(ModbusDataAccess mda)
	{
		// Consider that there can be element indices with gaps, means e.g. no proxy for address 3 can exist,
		// but for address 4 instead ...
		return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(mda, false);
	}
	/**
	 * If several children are Modbus configurations, the last one wins. If there is none,
	 * Assert.isNotNull throws. Any exception in the block, including one from a null device, is
	 * logged and turns into a null result.
	 */
	public static ModbusConfiguration getModbusConfigurationOnDevice(Device device)
	{
		try 
		{
			ModbusConfiguration modbusConfiguration = null;
			for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink())
			{
				if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(csor))
					modbusConfiguration = (ModbusConfiguration) csor;
			}
					
			Assert.isNotNull(modbusConfiguration);
			return modbusConfiguration;
		} 
		catch (Exception e)
		 {
			ExceptionLogger.logException(e);
		}
		return null;
	}
	

	/**
	 * Returns the connection variable whose interface name is the device name
	 * followed by the connection name taken from tokens[3].
	 * 
	 * @param nameSpaceString
	 * @param project
	 */
	private IMAbstractVariable getIMVariableForModbusClientOrRawConnectionArray(String nameSpaceString, IPasProject project)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		// The device name is the text after the first colon of tokens[1]. For example, "d:Dev1"
		// gives "Dev1". A token without a colon throws ArrayIndexOutOfBoundsException.
		String deviceName = tokens[1].split(COLON)[1];
		Device device = getDeviceInICMByName(deviceName, project);
		if (device == null)
		{
			return null;
		}

		String connectionName = tokens[3].split(COLON)[1];
		// This uses the model's device name rather than the parsed one, so the result keeps the
		// model's casing. The comparison below ignores case anyway.
		String interfaceName = device.getName() + "." + connectionName;

		ModbusConfiguration modbusConfiguration = getModbusConfigurationOnDevice(device);

		List<IMInterface> imInterfaces = ModbusModelUtils.collectAllICMStructs(modbusConfiguration);

		for (IMInterface imI : imInterfaces)
		{
			IMAbstractVariable imVariable = (IMAbstractVariable) imI;

			// special version for comparison which compares a string irrespective of the case
			String varName = imVariable.getInterfaceName();
			if (varName.equalsIgnoreCase(interfaceName))
			{
				return imVariable;
			}
		}

		// A miss is logged as an exception and traced, and null is returned. Callers must handle
		// null.
		ExceptionLogger.logException(new RuntimeException());
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientOrUDPConnectionArray:: variable not found");
		return null;
	}



	/**
	 * Returns the reception or transmission data access of a raw connection
	 * or of a Modbus connection in client mode.
	 * 
	 * @param nameSpaceString
	 * @param project
	 */
	private IMAbstractVariable getIMVariableForModbusClientOrRawConnectionDataAccess(String nameSpaceString, IPasProject project)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		String deviceName = tokens[1].split(COLON)[1];
		Device device = getDeviceInICMByName(deviceName, project);

		String connectionName = tokens[3].split(COLON)[1];
		// The detection test guarantees that tokens[4] is exactly "send" or "receive". So a device
		// "Dev1" and connection "Conn1" give "Dev1.Conn1_send".
		String interfaceName =
			device.getName() + "." + connectionName + "_" + tokens[4];

		ModbusConfiguration modbusConfiguration = getModbusConfigurationOnDevice(device);

		List<IMInterface> imInterfaces = ModbusModelUtils.collectAllICMStructs(modbusConfiguration);

		for (IMInterface imI : imInterfaces)
		{			
			IMAbstractVariable imVariable = (IMAbstractVariable) imI;

			// Raw connections are matched whatever their mode. The continue keeps a raw connection
			// from also reaching the ModbusConnection test.
			if (imVariable instanceof RawConnection)
			{
				ModbusDataAccess rda = ((RawConnection)imVariable).getReceptionDataAccess();
				ModbusDataAccess tda = ((RawConnection)imVariable).getTransmissionDataAccess();

				if (rda != null && rda.getInterfaceName().equalsIgnoreCase(interfaceName))
				{
					return rda;
				}

				if (tda != null && tda.getInterfaceName().equalsIgnoreCase(interfaceName))
				{
					return tda;
				}

				continue;
			}

			// Only client-mode connections have the data accesses searched here. Server-mode
			// connections are skipped.
			if (imVariable instanceof ModbusConnection && !(((ModbusConnection)imVariable).isServerMode()))
			{
				ModbusDataAccess rda = ((ModbusConnection)imVariable).getModbusClientSettings().getReceptionDataAccess();
				ModbusDataAccess tda = ((ModbusConnection)imVariable).getModbusClientSettings().getTransmissionDataAccess();

				if (rda != null && rda.getInterfaceName().equalsIgnoreCase(interfaceName))
				{
					return rda;
				}

				if (tda != null && tda.getInterfaceName().equalsIgnoreCase(interfaceName))
				{
					return tda;
				}
			} // else ModbusServer is not allowed in this context
		}


		ExceptionLogger.logException(new RuntimeException("ModbusNameSpaceConverter::getIMVariableForModbusClientOrUDPConnectionDataAccess:: variable not found"));
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientOrUDPConnectionDataAccess:: variable not found");
		return null;
	}




	/**
	 * Returns the register proxy of a Modbus server range addressed by the namespace string.
	 * 
	 * @param nameSpaceString
	 * @param project
	 */
	private IMAbstractVariable getIMVariableForModbusServerRangeRegister(String nameSpaceString, IPasProject project)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		// Get array variable (of a superclass type, e.g. IMAbstractVariable),...
		String arrayName = getArrayNameOutOfRegisterName(nameSpaceString);
		// Here tokens[4] must be a plain decimal number. Anything else makes Integer.valueOf throw
		// NumberFormatException, which is not caught here.
		int address = Integer.valueOf(tokens[4]);

		// assert that the result is of type ModbusServerRange
		ModbusServerRange arrayVar = (ModbusServerRange) getIMVariableForModbusServerRangeArray(arrayName, project);

		// Get proxies for above array variable ...
		Collection<IMAbstractVariable> proxies = getAllProxies(arrayVar);

		// Search proxy with the address of making reference...
		for (IMAbstractVariable proxy : proxies)
		{
			if (proxy instanceof ICMInterface)
			{	// Compare Modbus address with the address of the contained register in case of ICMInterface
				ICMInterface icmInterface = (ICMInterface) proxy;
				ModbusRegister register = (ModbusRegister) icmInterface.getContainedDomainObject();

				if (register.getAddress() == address)
				{
					// Also consider Input and Output for that address:
					// discriminator read table -> output and write table -> input
					if ((nameSpaceString.contains(READSERVERTABLE) && proxy.isOutput()) || 
						(nameSpaceString.contains(WRITESERVERTABLE) && proxy.isInput()))
					{
						return proxy;
					}
				}
			}
			else if (proxy instanceof ArrayIndexVarProxy)
			{	// Compare Modbus address with elementIndex of proxy in case of ArrayIndexVarProxy
				if ( (((ArrayIndexVarProxy) proxy).getElementIndex()) == address)
				{
					if ( (nameSpaceString.contains(READSERVERTABLE) && proxy.isOutput()) || 
						 (nameSpaceString.contains(WRITESERVERTABLE) && proxy.isInput()) )
					{
						return proxy;
					}
				}
			}
		}

		// No variable could be found
		ExceptionLogger.logException(new RuntimeException());
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientConnectionRegister:: variable not found");
		return null;
	}

	/**
	 * Returns the server range variable whose interface name is the device name
	 * followed by the range name taken from tokens[3].
	 * 
	 * @param nameSpaceString
	 * @param pasProject
	 */
	private IMAbstractVariable getIMVariableForModbusServerRangeArray(String nameSpaceString, IPasProject pasProject)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		String deviceName = tokens[1].split(COLON)[1];
		Device device = getDeviceInICMByName(deviceName, pasProject);
		
		// The range is named after the fourth colon field of tokens[3]. For example, device "Dev1"
		// and "writeservertable:a:b:WR" give "Dev1.WR".
		String rangeName = device.getName() + "." + (tokens[3].split(COLON)[3]);

		ModbusConfiguration modbusConfiguration = getModbusConfigurationOnDevice(device);

		List<IMInterface> imInterfaces = ModbusModelUtils.collectAllICMStructs(modbusConfiguration);
		
		for (IMInterface imI : imInterfaces)
		{
			IMAbstractVariable imVariable = (IMAbstractVariable) imI;

			// special version for comparison which compares a string irrespective of the case
			String varName = imVariable.getInterfaceName();
			if (varName.equalsIgnoreCase(rangeName))
			{
				return imVariable;
			}
		}
		
		ExceptionLogger.logException(new RuntimeException());
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientConnectionRegister:: variable not found");
		return null;
	}


	/**
	 * Returns the register proxy of a UDP connection addressed by the namespace string.
	 * Does nearly the same like 'getIMVariableForModbusServerRangeRegister()' 
	 * 
	 * @param nameSpaceString
	 * @param project
	 */
	private IMAbstractVariable getIMVariableForUDPConnectionRegister(String nameSpaceString, IPasProject project)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		
		// The address is the third colon field of tokens[4]. For example, "sendudpdata:a:5" gives
		// 5.
		int address = Integer.valueOf(tokens[4].split(COLON)[2]);
			
		// Get array variable (of a superclass type, e.g. IMAbstractVariable),...
		String arrayName = getArrayNameOutOfRegisterName(nameSpaceString);
		// UDP arrays are found through the client/raw array lookup, so the interface found under
		// this name must be a UDPConnection.
		UDPConnection arrayVar = (UDPConnection) getIMVariableForModbusClientOrRawConnectionArray(arrayName, project);
		// A null array skips the search and ends in the not-found path.
		if (arrayVar != null)
		{
			// Get proxies for above array variable ...
			Collection<IMAbstractVariable> proxies = getAllProxies(arrayVar);
	
			// Search proxy with the address of making reference...
			for (IMAbstractVariable proxy : proxies)
			{
				if (proxy instanceof ICMInterface)
				{	// Compare Modbus address with the address of the contained register in case of ICMInterface
					ICMInterface icmInterface = (ICMInterface) proxy;
					ModbusRegister register = (ModbusRegister) icmInterface.getContainedDomainObject();
		
					if ((nameSpaceString.contains(SENDUDPDATA) && proxy.isOutput()) ||
						(nameSpaceString.contains(RECEIVEUDPDATA) && proxy.isInput()))
					{
						if (register.getAddress() == address)
						{
							return proxy;
						}
					}
				}
				else if (proxy instanceof ArrayIndexVarProxy)
				{	// Compare Modbus address with elementIndex of proxy in case of ArrayIndexVarProxy
					if ((nameSpaceString.contains(SENDUDPDATA) && proxy.isOutput()) ||
						(nameSpaceString.contains(RECEIVEUDPDATA) && proxy.isInput()))
					{
						if ((((ArrayIndexVarProxy) proxy).getElementIndex()) == address)
						{
							return proxy;
						}
					}
				}
			}
		}

		// No variable could be found
		ExceptionLogger.logException(new RuntimeException());
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientConnectionRegister:: variable not found");
		return null;
	}
	
	
	/**
	 * Returns the register proxy of a raw TCP connection addressed by the namespace string.
	 * Does nearly the same like 'getIMVariableForModbusServerRangeRegister()' 
	 * 
	 * @param nameSpaceString
	 * @param project
	 */
	private IMAbstractVariable getIMVariableForRawTCPConnectionRegister(String nameSpaceString, IPasProject project)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		
		// The address is the third colon field of tokens[4], as for UDP.
		int address = Integer.valueOf(tokens[4].split(COLON)[2]);
			
		// Get array variable (of a superclass type, e.g. IMAbstractVariable),...
		String arrayName = getArrayNameOutOfRegisterName(nameSpaceString);
		// The interface found under this name must be a TCPConnection for this cast to hold.
		TCPConnection arrayVar = (TCPConnection) getIMVariableForModbusClientOrRawConnectionArray(arrayName, project);
		if (arrayVar != null)
		{
			// Get proxies for above array variable ...
			Collection<IMAbstractVariable> proxies = getAllProxies(arrayVar);
	
			// Search proxy with the address of making reference...
			for (IMAbstractVariable proxy : proxies)
			{
				if (proxy instanceof ICMInterface)
				{	// Compare Modbus address with the address of the contained register in case of ICMInterface
					ICMInterface icmInterface = (ICMInterface) proxy;
					ModbusRegister register = (ModbusRegister) icmInterface.getContainedDomainObject();
		
					if ((nameSpaceString.contains(SENDRAWTCPDATA) && proxy.isOutput()) ||
						(nameSpaceString.contains(RECEIVERAWTCPDATA) && proxy.isInput()))
					{
						if (register.getAddress() == address)
						{
							return proxy;
						}
					}
				}
				else if (proxy instanceof ArrayIndexVarProxy)
				{	// Compare Modbus address with elementIndex of proxy in case of ArrayIndexVarProxy
					if ((nameSpaceString.contains(SENDRAWTCPDATA) && proxy.isOutput()) ||
						(nameSpaceString.contains(RECEIVERAWTCPDATA) && proxy.isInput()))
					{
						if ((((ArrayIndexVarProxy) proxy).getElementIndex()) == address)
						{
							return proxy;
						}
					}
				}
			}
		}

		// No variable could be found
		ExceptionLogger.logException(new RuntimeException());
		getLogger().trace("ModbusNameSpaceConverter::getIMVariableForModbusClientConnectionRegister:: variable not found");
		return null;
	}
	


	/**
	 * True for five tokens containing a send or receive data marker,
	 * the TCP_UDP marker and the connection marker.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isModbusClientConnectionRegister(String nameSpaceString)
	{
		// String.split drops trailing empty tokens, so "a.b.c.d." still counts as four tokens.
		// Consecutive dots produce empty tokens that count toward the length.
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		
		if ((tokens.length == 5) && (nameSpaceString.contains(SENDDATA) || nameSpaceString.contains(RECEIVEDATA))
								  && (nameSpaceString.contains(TCP_UDP))
								  && (nameSpaceString.contains(CONNECTION)))
		{
			return true;
		}
	
		return false;
	}



	/**
	 * True for five tokens containing the TCP_UDP and connection markers
	 * and ending with '.send' or '.receive'.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isModbusClientOrRawConnectionDataAccess(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		// endsWith(".send") means the last token is exactly "send". Register tokens such as
		// "senddata:..." never end that way.
		if ((tokens.length == 5) &&	(nameSpaceString.contains(TCP_UDP)) && (nameSpaceString.contains(CONNECTION))
								&& ((nameSpaceString.endsWith(SEND)
								||   nameSpaceString.endsWith(RECEIVE))))
		{
			return true;
		}
	
		return false;
	}




	/**
	 * True for four tokens containing the TCP_UDP and connection markers.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isModbusClientOrRawConnectionArray(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		// Four tokens name the connection itself. A register or data access under it has a fifth
		// token.
		if ((tokens.length == 4) && (nameSpaceString.contains(TCP_UDP)) && (nameSpaceString.contains(CONNECTION)))
		{
			return true;
		}
	
		return false;
	}

	/**
	 * True for five tokens containing a read or write server table marker.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isModbusServerRangeRegister(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		if ((tokens.length == 5) && ((nameSpaceString.contains(READSERVERTABLE)) || (nameSpaceString.contains(WRITESERVERTABLE))))
		{
			return true;
		}
	
		return false;
	}

	/**
	 * True for four tokens containing a read or write server table marker.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isModbusServerRangeArray(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		if ((tokens.length == 4) && ((nameSpaceString.contains(READSERVERTABLE)) || (nameSpaceString.contains(WRITESERVERTABLE))))
		{
			return true;
		}
	
		return false;
	}
	
	/**
	 * True for five tokens containing a UDP send or receive data marker and the connection marker.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isUDPConnectionRegister(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		// The UDP markers differ from ".senddata:" and ".receivedata:", so these strings never
		// pass the client register test earlier in the chain.
		if ( (tokens.length == 5) && ((nameSpaceString.contains(SENDUDPDATA)) || (nameSpaceString.contains(RECEIVEUDPDATA)))
								  && (nameSpaceString.contains(CONNECTION)) )
		{
			return true;
		}
	
		return false;
	}
	
	/**
	 * True for five tokens containing a raw TCP send or receive data marker and the connection marker.
	 * 
	 * @param nameSpaceString
	 */
	private boolean isRawTCPConnectionRegister(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);

		if ( (tokens.length == 5) && ((nameSpaceString.contains(SENDRAWTCPDATA)) || (nameSpaceString.contains(RECEIVERAWTCPDATA)))
								  && (nameSpaceString.contains(CONNECTION)) )
		{
			return true;
		}
	
		return false;
	}
	

	private Device getDeviceInICMByName(String deviceName, IPasProject project)
	{
		List<Device> devices = getDevicesWithModbusConfigFrom(project.getModel());
		for (Device device : devices)
		{
			// Device names are compared ignoring case. The first match wins, and null is returned
			// when none matches.
			if (device.getName().compareToIgnoreCase(deviceName) == 0)
			{
				return device;
			}
		}
		return null;
	}

	private String getArrayNameOutOfRegisterName(String nameSpaceString)
	{
		String[] tokens = nameSpaceString.split(TOKEN_SPLITTER);
		// The result keeps the first four tokens with their dots. For example, "a.b.c.d.e" gives
		// "a.b.c.d". The string needs at least four tokens or the loop throws.
		StringBuffer arrayName = new StringBuffer();
	
		// the array name consists of the first four tokens
		for (int i=0; i<=3; i++)
		{
			arrayName.append(tokens[i]);
	
			if (i != 3)
			{
				arrayName.append(".");
			}
		}
	
		return arrayName.toString();
	}

	public static List<Device> getDevicesWithModbusConfigFrom(Project project)
	{
		List<Device> devices = new ArrayList<Device>();

		// A device is added once per Modbus configuration, in configuration order. No duplicates
		// are removed.
		List<ModbusConfiguration> modConfList = ModbusModelUtils.getModbusConfigurations(project);
		for (int i=0; i<modConfList.size(); i++)
		{
			ModbusConfiguration modConf = modConfList.get(i);
			Device device = ModbusModelUtils.getDevice(modConf);
			devices.add(device);
		}

		return devices;
	}



	public String domainType(String nameSpaceString) {		
		return null;
	}
}
