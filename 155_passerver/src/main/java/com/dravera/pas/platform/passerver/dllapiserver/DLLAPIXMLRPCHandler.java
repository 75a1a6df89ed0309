package com.dravera.pas.platform.passerver.dllapiserver;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the handler class for dll api commands over XMl RPC
 */
public class DLLAPIXMLRPCHandler extends AbstractPasXMLRPCHandler { 

	/**
	 * The PASAPIManager object for handling events while executing PAS API command calls
	 */
	private IPASAPIManager _pasAPIManager = null;

	/**
	 * The manager is stored exactly as given, and null is accepted without a check.
	 */
	public DLLAPIXMLRPCHandler(IPASAPIManager pasAPIManager) {
		this._pasAPIManager = pasAPIManager;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command with the list of tech info
	 */
	public Map<String, Object> PAS_getTechInfo() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getTechInfo () method.");
			/*  ------ Return parameters -------------   */
			Map<String, Object> methodResult = new HashMap<>();
			// This always answers with the same two fixed entries. It reads nothing from the
			// device or from the manager.
			List<Map<String, Object>> arrayTechInfo = new ArrayList<>() ;
			Map<String, Object> infoDetail = new HashMap<>();
			infoDetail.put("SoftwareName", "TestDll");
			infoDetail.put("VersionInfo", "version1");
			arrayTechInfo.add(infoDetail);
			// A fresh map is needed here. Reusing the first one would put the same object in the
			// list twice, and both entries would show TestDll2.
			infoDetail = new HashMap<>();
			infoDetail.put("SoftwareName", "TestDll2");
			infoDetail.put("VersionInfo", "version2");
			arrayTechInfo.add(infoDetail);
			// Every handler in this class reports MethodResult true, whatever arguments it is
			// given.
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
			// ListOfTechInfo holds a list of maps with the keys SoftwareName and VersionInfo.
			methodResult.put("ListOfTechInfo", arrayTechInfo); 
			Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getTechInfo () method.");
			return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command with the connection name
	 */
	@Override
	public Map<String, Object> PAS_createModbusClientConnection(String deviceName) {
			// The create handlers also return a fixed ConnectionName, so a client can pass it to
			// the update calls that follow.
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("ConnectionName", "PAS_createModbusClientConnectionConnectionName");
			// The message repeats the method name and then each argument after a space. For
			// example, "dev1" gives "PAS_createModbusClientConnection dev1", and a null argument
			// shows as "null".
			methodResult.put("MethodMessage", "PAS_createModbusClientConnection "+deviceName);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusConnectionDataAccessAddress (String deviceName, String connectionName, String dataAccessType, int interfaceAddress) {
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			// For example, dev1, c1, "Read" and 100 give
			// "PAS_updateModbusConnectionDataAccessAddress dev1 c1 Read 100".
			methodResult.put("MethodMessage", "PAS_updateModbusConnectionDataAccessAddress "+deviceName+" "+connectionName+" "+dataAccessType+" "+interfaceAddress);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusConnectionDataAccessLangth (String deviceName, String connectionName, String dataAccessType, int length){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			// The method name is repeated in the message exactly as spelled, "Langth" included.
			methodResult.put("MethodMessage", "PAS_updateModbusConnectionDataAccessLangth "+deviceName+" "+connectionName+" "+dataAccessType+" "+length);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusClientConnectionFunctionCode(String deviceName, String connectionName, String functionCode){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateModbusClientConnectionFunctionCode "+deviceName+" "+connectionName+" "+functionCode);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionName(String deviceName, String connectionName, String newConnectionName){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionName "+deviceName+" "+connectionName+" "+newConnectionName);
			return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionPartnerIP(String deviceName, String connectionName, String partnerIP){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionPartnerIP "+deviceName+" "+connectionName+" "+partnerIP);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionPartnerPort(String deviceName, String connectionName, int partnerPort){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionPartnerPort "+deviceName+" "+connectionName+" "+partnerPort);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionLocalPort(String deviceName, String connectionName, int localPort){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionLocalPort "+deviceName+" "+connectionName+" "+localPort);
			return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusConnectionUnitID(String deviceName, String connectionName, int unitID){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateModbusConnectionUnitID "+deviceName+" "+connectionName+" "+unitID);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionCycleTime(String deviceName, String connectionName, int cycleTime ){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionCycleTime "+deviceName+" "+connectionName+" "+cycleTime);
			return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusConnectionKeepAliveEnabled(String deviceName, String connectionName, int keepAliveEnabled){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			// Enable flags arrive as int and are echoed as numbers. A value of 1 prints "1", not
			// "true", because convertIntToBoolean is not used here.
			methodResult.put("MethodMessage", "PAS_updateModbusConnectionKeepAliveEnabled "+deviceName+" "+connectionName+" "+keepAliveEnabled);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusConnectionKeepAliveInterval(String deviceName, String connectionName, int keepAliveInterval){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateModbusConnectionKeepAliveInterval "+deviceName+" "+connectionName+" "+keepAliveInterval);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusConnectionKeepAliveTimeout(String deviceName, String connectionName, int keepAliveTimeout){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateModbusConnectionKeepAliveTimeout "+deviceName+" "+connectionName+" "+keepAliveTimeout);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionTimeoutEnabled(String deviceName, String connectionName, int timeoutEnabled){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionTimeoutEnabled "+deviceName+" "+connectionName+" "+timeoutEnabled);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateConnectionTimeoutValue(String deviceName, String connectionName, int timeoutValue){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateConnectionTimeoutValue "+deviceName+" "+connectionName+" "+timeoutValue);
			return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled(String deviceName, String connectionName, int mfbr ){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			// Any int is echoed unchanged, including values other than 0 and 1.
			methodResult.put("MethodMessage", "PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled "+deviceName+" "+connectionName+" "+mfbr);
			return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_removeConnection(String deviceName, String connectionName){
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_removeConnection "+deviceName+" "+connectionName);
			return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command with the connection name
	 */
	@Override
	public Map<String, Object> PAS_createModbusServerConnection(String deviceName) {
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// The connection name is the method name followed by "ConnectionName", and it is the same
		// for every device.
		methodResult.put("ConnectionName", "PAS_createModbusServerConnectionConnectionName");
		methodResult.put("MethodMessage", "PAS_createModbusServerConnection "+deviceName);
		return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusServerRangeAddress(String deviceName,Integer address,String modbusServerRange){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// The address is an Integer, so a null from the client prints "null" rather than failing.
		methodResult.put("MethodMessage", "PAS_updateModbusServerRangeAddress "+deviceName+" "+address+" "+modbusServerRange);
		return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusServerRangeLength(String deviceName,Integer rangeLength,String modbusServerRange){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// A null length prints "null" in the message in the same way.
		methodResult.put("MethodMessage", "PAS_updateModbusServerRangeLength "+deviceName+" "+rangeLength+" "+modbusServerRange);
		return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusServerUpdateRateAutoCalcEnabled(String deviceName,int autoCalcEnabled){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateModbusServerUpdateRateAutoCalcEnabled "+deviceName+" "+autoCalcEnabled);
		return methodResult;
	}
	
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateModbusServerUpdateRateValue(String deviceName,Integer updateRateValue){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// A null update rate prints "null" in the message and is not rejected.
		methodResult.put("MethodMessage", "PAS_updateModbusServerUpdateRateValue "+deviceName+" "+updateRateValue);
		return methodResult;
	}
	
	/**
	 * Exposes convertIntToBoolean of the abstract class AbstractPasXMLRPCHandler
	 * @return the converted value
	 */
	public Boolean intToboolConversionExpose(int toConvert){
		// This gives callers outside the class hierarchy access to the protected
		// convertIntToBoolean, so it can be tested.
		return convertIntToBoolean(toConvert);
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command with the connection name
	 */
	@Override
	public Map<String, Object> PAS_createUDPConnection(String deviceName) {
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// The UDP create call follows the same pattern: the fixed name
		// "PAS_createUDPConnectionConnectionName" for any device.
		methodResult.put("ConnectionName", "PAS_createUDPConnectionConnectionName");
		methodResult.put("MethodMessage", "PAS_createUDPConnection "+deviceName);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	public Map<String, Object> PAS_updateUDPAutoCalcConnectionCycleTimeEnabled(String deviceName, String connectionName,int autoCalcEnabled){
			// This method has no @Override, so if the name or parameters drift from a base
			// declaration, the compiler will not report it.
			Map<String, Object> methodResult = new HashMap<>();
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "PAS_updateUDPAutoCalcConnectionCycleTimeEnabled "+deviceName+" "+connectionName+" "+autoCalcEnabled);
			return methodResult;
	}
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPBroadcastReceptionEnabled(String deviceName, String connectionName,int timeoutEnabled){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPBroadcastReceptionEnabled "+deviceName+" "+connectionName+" "+timeoutEnabled);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPLoopbackReceptionEnabled(String deviceName, String connectionName,int loopbackReceptionEnabled){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPLoopbackReceptionEnabled "+deviceName+" "+connectionName+" "+loopbackReceptionEnabled);
		return methodResult;
	}
	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPMulticastDestinationIP(String deviceName, String connectionName,String multicastDestinationIP){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPMulticastDestinationIP "+deviceName+" "+connectionName+" "+multicastDestinationIP);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPMulticastGroupIP(String deviceName, String connectionName,String multicastGroupIP){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPMulticastGroupIP "+deviceName+" "+connectionName+" "+multicastGroupIP);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPMulticastReceptionEnabled(String deviceName, String connectionName,int multicastReceptionEnabled){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPMulticastReceptionEnabled "+deviceName+" "+connectionName+" "+multicastReceptionEnabled);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPMulticastSourceIP(String deviceName, String connectionName,String multicastSourceIP){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPMulticastSourceIP "+deviceName+" "+connectionName+" "+multicastSourceIP);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPTimeToLive(String deviceName, String connectionName,int timeToLive){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// For example, dev1, c1 and 64
		// give "PAS_updateUDPTimeToLive dev1 c1 64".
		methodResult.put("MethodMessage", "PAS_updateUDPTimeToLive "+deviceName+" "+connectionName+" "+timeToLive);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPReceiveInSequenceEnabled(String deviceName, String connectionName,int receiveInSequenceEnabled){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPReceiveInSequenceEnabled "+deviceName+" "+connectionName+" "+receiveInSequenceEnabled);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPTransmissionType(String deviceName, String connectionName,String transmissionType){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPTransmissionType "+deviceName+" "+connectionName+" "+transmissionType);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateUDPConnectionDataAccessLangth(String deviceName, String connectionName,String dataAccessType, int length){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "PAS_updateUDPConnectionDataAccessLangth "+deviceName+" "+connectionName+" "+dataAccessType+" "+length);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateRawTCPTransmissionType(String deviceName, String connectionName,String transmissionType){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// The message starts with "PAS_updateTCPTransmissionType", without "Raw", so a client
		// matching on the text must expect that prefix.
		methodResult.put("MethodMessage", "PAS_updateTCPTransmissionType "+deviceName+" "+connectionName+" "+transmissionType);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateRawTCPConnectionDataAccessLength(String deviceName, String connectionName,String dataAccessType, int length){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// The message prefix here is "PAS_updateTCPConnectionDataAccessLangth", which differs from
		// the method name.
		methodResult.put("MethodMessage", "PAS_updateTCPConnectionDataAccessLangth "+deviceName+" "+connectionName+" "+dataAccessType+" "+length);
		return methodResult;
	}

	/**
	 * This function dummy just to send test data to the client
	 * @return The success/ failure for the command
	 */
	@Override
	public Map<String, Object> PAS_updateRawTCPReceiveInSequenceEnabled(String deviceName, String connectionName,int receiveInSequenceEnabled){
		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("MethodResult", true);
		// The message prefix here is "PAS_updateTCPReceiveInSequenceEnabled", without "Raw".
		methodResult.put("MethodMessage", "PAS_updateTCPReceiveInSequenceEnabled "+deviceName+" "+connectionName+" "+receiveInSequenceEnabled);
		return methodResult;
	}
}
