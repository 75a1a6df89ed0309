/*
 * Answers every dynamic Profibus call with success and does no device work. Each method builds a
 * new map whose "MethodResult" is Boolean.TRUE and whose "MethodMessage" is the method name
 * followed by its scalar arguments, separated by single spaces. Callers therefore see a success
 * result and an echo of what they sent. The methods share no state, so they can be called in any
 * order.
 */
package com.dravera.pas.platform.passerver.dllapiserver;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractDynamicPasXMLRPCHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public class DLLDynamicAPIXMLRPCHandler extends AbstractDynamicPasXMLRPCHandler
{

	private IPASAPIManager _pasAPIManager = null;

	public DLLDynamicAPIXMLRPCHandler(IPASAPIManager mgr)
	{
		_pasAPIManager = mgr;
	}

	/**
	 * The two list arguments are accepted but left out of the message, so only deviceName,
	 * noSpaceBytes and transferLength are echoed; ("dev1", 2, 16, ...) yields
	 * "PAS_Dynamic_ProfibusAutomap dev1 2 16".
	 */
	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusAutomap(String deviceName, int noSpaceBytes, int transferLength, ArrayList<String> moduleNames, ArrayList<Boolean> nos)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// The "MethodResult" and "MethodMessage" keys are the same in every method here, so a
		// caller can read any reply the same way.
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusAutomap " + deviceName + " " + noSpaceBytes + " " + transferLength);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusAddModule(String deviceName, String moduleName, int inOutSize, int moduleIndex)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		methodResult.put("MethodResult", Boolean.TRUE);
		// Arguments are echoed in parameter order: ("dev1", "modA", 8, 3) gives
		// "PAS_Dynamic_ProfibusAddModule dev1 modA 8 3".
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusAddModule " + deviceName + " " + moduleName + " " + inOutSize + " " + moduleIndex);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusDeleteModule(String deviceName, int moduleIndex)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusDeleteModule " + deviceName + " " + moduleIndex);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusEnableByteSwap(String deviceName, int swapBytes)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		methodResult.put("MethodResult", Boolean.TRUE);
		// The int is printed in decimal as given; it is not checked against any range.
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusEnableByteSwap " + deviceName + " " + swapBytes);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusSetCycleTime(String deviceName, String dac)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		methodResult.put("MethodResult", Boolean.TRUE);
		// The dac string is concatenated unchanged, so a null argument appears as the text "null".
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusSetCycleTime " + deviceName + " " + dac);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusEnableAllDiagnostics(String deviceName)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusEnableAllDiagnostics " + deviceName);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusEnableDiagnostics(String deviceName, int diag)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusEnableDiagnostics " + deviceName + " " + diag);

		return methodResult;
	}

	@Override
	public Map<String, Object> PAS_Dynamic_ProfibusEnableDiagnosticValue(String deviceName, int diag, int enable)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();


		methodResult.put("MethodResult", Boolean.TRUE);
		// Both ints are echoed in order, so ("dev1", 5, 1) gives
		// "PAS_Dynamic_ProfibusEnableDiagnosticValue dev1 5 1".
		methodResult.put("MethodMessage", "PAS_Dynamic_ProfibusEnableDiagnosticValue " + deviceName + " " + diag + " " + enable);

		return methodResult;
	}
}
