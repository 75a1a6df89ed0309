package com.dravera.pas.hal.debug.variablecontrol.feature;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.fslogon.FSLogonStringManager;
import com.dravera.pas.hal.debug.core.fslogon.FailSafeLogonResponsesCollector;
import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.lns.LocalNameServiceResponsesCollector;
import com.dravera.pas.hal.debug.variablecontrol.internal.i18nresources.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class VariableControlServer implements IVariableControlServer, IVariableControlServiceHandler {

	private IVariableControlClient _client = null;
	private VariableControlServiceProxy _service = null;
	private LocalNameServiceResponsesCollector _lns = null;
	private FailSafeLogonResponsesCollector _fsLogon = null;
	private ControlJob _controlJob;
	private static final String EMPTY_STRING = "";
	
	private static final Logger _logger = Logger.getLogger(VariableControlServer.class);

	
	/**
	 * The service proxy is given this instance, so the proxy's responses come back through the
	 * handler methods below.
	 */
	public VariableControlServer(IVariableControlClient listener){
		this._client = listener;
		this._service = new VariableControlServiceProxy(this);
		this._lns = new LocalNameServiceResponsesCollector();
		this._fsLogon =	new FailSafeLogonResponsesCollector();
	}
	
	/**
	 * Sends a control job request to the device hosting the job's variables
	 * 
	 * @param controlJob the control job to be sent
	 */
	public void sendControlJobRequest(ControlJob controlJob) {
		// Stored before any early return because both response handlers read the hosting entity id
		// from this job.
		_controlJob = controlJob;
		String fsLegitimation = "";
		if (controlJob.getJob().isEmpty()){
			handleControlJobResponse(new DebugError(Messages.getString("MSG_CANNOT_WRITE_VCONTROL"), OnlineErrorCodes.PAS_EMPTY_JOB),null);
			return;
		}
		
		Map<String, List<String>> fqvnToResolve = new HashMap<String, List<String>>(); 
		
		List<String> fqvnList = new ArrayList<String>();  
		String lnsId=null; 

		// Only the first variable determines the gateway id. Every variable in the job is added to
		// that one list and resolved against that gateway.
		for (String fqvn: controlJob.getJob().keySet()){
			// The first time calculate gatewayId and add it to GatewayKeeper
			if(lnsId== null){
				//gatewayId
				//hostingEntityId
				lnsId = GlobalNameService.getGatewayId(fqvn, controlJob.getJob().get(fqvn).getDeviceName());
				String deviceName = controlJob.getJob().get(fqvn).getDeviceName();
				String orderNumber = controlJob.getJob().get(fqvn).getDeviceOrderNumber();
				String orderNumberR4 =  DDFGatewayProxy.getDDFService().convertToOrderNumberR4(orderNumber);
				GatewaysKeeper.addGateway(lnsId,10);
				fqvnToResolve.put(lnsId,fqvnList);
				controlJob.setHostingEntityId(lnsId);
			}
			fqvnList.add(fqvn);
		}
		
		if(lnsId!= null){
			
			// The result is keyed by gateway id and holds one entry per variable.
			Map<String, List<AccessInformation>> accessInfoPerLNS = _lns.getAccessInformation(fqvnToResolve);

			// Abort on the first access information that carries an error code
			for(String vwsId:accessInfoPerLNS.keySet()){
				
				for(AccessInformation accessInfo:accessInfoPerLNS.get(vwsId)){
					if(accessInfo.getError()!=null){
						DebugError debugError = accessInfo.getError();
					
						// An error that has no code does not stop the job. Only coded errors abort
						// it.
						if (debugError.getCode()!=null){
							// Timeouts and invalid parameter or data get a user-facing message.
							// Any other code is passed on with its message unchanged.
							switch (debugError.getCode()) {
							case RTS_TIMEOUT: 
								_logger.error("Access Information: Access information failed. " +Messages.getString("MSG_RTS_DEV_PROJ_NOT_REACHABLE"));
								debugError = new DebugError(Messages.getString("MSG_RTS_DEV_PROJ_NOT_REACHABLE"), debugError.getCode());
								break;
							case RTS_INVALID_PARAMETER:
							case RTS_INVALID_DATA:
								_logger.error("Access Information: Access information failed. " +Messages.getString("MSG_RTS_INVALID_DATA"));
								debugError = new DebugError(Messages.getString("MSG_RTS_INVALID_DATA"), debugError.getCode());
								break;
							default:
									break;
								}
								handleControlJobResponse(debugError,null);
								return;
							}
					}// if error != null 
				}
			}
			
		Map<String, AccessInformation> accessInformation = new HashMap<String, AccessInformation>();
		// Only the list for the first variable's gateway is used. It is indexed by fully qualified
		// name for the write request.
		if(accessInfoPerLNS.get(lnsId)!=null){
			for (AccessInformation accessInfo : accessInfoPerLNS.get(lnsId)){
				accessInformation.put(accessInfo.getFullyQualifiedName(), accessInfo);
			}
			fsLegitimation = getFSLegitimationStr(controlJob);
			// Null means a fail-safe job has no legitimation. An empty string is returned for jobs
			// that are not fail-safe, and those proceed.
			if (fsLegitimation == null){
				handleControlJobResponse(new DebugError(Messages.getString("MSG_NO_FS_LEGITIMATION"),OnlineErrorCodes.PAS_FS_LEGITIMATION_MISSING), null);
				return;
			}
			
			//Check if the gateway can be accessed
			if (GatewaysKeeper.canAccess(controlJob.getHostingEntityId(),  this._service)){
				this._service.sendWriteControlJobRequest(lnsId, controlJob, accessInformation,fsLegitimation);
			}else{
				handleControlJobResponse(new DebugError(Messages.getString("MSG_CANNOT_WRITE_VCONTROL"),OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT), null);
			}
		}else{
			_logger.error("VC: The access information is null for :" +lnsId);
			handleControlJobResponse(new DebugError(Messages.getString("MSG_CANNOT_WRITE_VCONTROL"),OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL), null);
		}
		}//if lnsId != null
		else{
			// No gateway was taken on this path, so the client is notified directly.
			_logger.error("The lnsId is null!");
			this._client.handleControlJobResponse(new DebugError(Messages.getString("MSG_CANNOT_WRITE_VCONTROL"),OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL), null);
		}
	}

	/**
	 * Handles a write control job response
	 * 
	 * @param controlError a critical error that occured preventing the job from being executed at all
	 * @param varErrors a list of full qualified variable names where errors occured
	 */
	@Override
	public void handleWriteControlJobResponse(DebugError controlError, List<VariableError> varErrors) {
		// The gateway entry is released before the client is notified, on both success and
		// failure.
		GatewaysKeeper.passed(this._controlJob.getHostingEntityId(),  this._service);
		this._client.handleControlJobResponse(controlError, varErrors);
	}
	
	/**
	 * Handles a control job response
	 * 
	 * @param controlError a critical error that occured preventing the job from being executed at all
	 * @param varErrors a list of full qualified variable names where errors occured
	 */
	@Override
	public void handleControlJobResponse(DebugError controlError, List<VariableError> varErrors) {
		GatewaysKeeper.passed(this._controlJob.getHostingEntityId(),  this._service);
		this._client.handleControlJobResponse(controlError, varErrors);
	}
	
	/**
	 * Get FSLegitimation String from FSLogonStringManager, if not available try 
	 * fetch logon information form device and put in FSLogonStringManager
	 * 
	 * @param controlJob the control job to fetch Failsafe device Logon information
	 */
	private String getFSLegitimationStr(ControlJob controlJob){
		// An empty string means no legitimation is needed. Null means one is needed but
		// unavailable.
		if (!controlJob.isFailSafe()) return EMPTY_STRING;
		String fsLegitimationStr;
		String hostingEntityID = controlJob.getHostingEntityId();
		String deviceName = GlobalNameService.getDeviceNameFromGatewayId(hostingEntityID);
		Device device = DeviceServiceUtils.getDevice(deviceName);
		
		FSLogonStringManager fsLogonFactory = FSLogonStringManager.getInstance();
		
		//Check, if fsLegitimationStr is available
		fsLegitimationStr = fsLogonFactory.getFSLogonString(hostingEntityID);
		
		// A cached string returns here without taking the lock.
		if(fsLegitimationStr != null)
			return fsLegitimationStr;

		// Locking on the Device and checking again means that a caller who waited on the lock
		// reuses the string the first caller cached instead of fetching it again.
		synchronized(device){
			//Check, if fsLegitimationStr is available
			fsLegitimationStr = fsLogonFactory.getFSLogonString(hostingEntityID);
			
			//fsLegitimationStr available
			if(fsLegitimationStr != null)
				return fsLegitimationStr;

			fsLegitimationStr = _fsLogon.getFSLegitimation(hostingEntityID);

			// An empty string from the device is treated as missing and is never cached.
			if(fsLegitimationStr != null && !fsLegitimationStr.isEmpty()){ 
			fsLogonFactory.addtoFSLogon(hostingEntityID, fsLegitimationStr);
			return fsLegitimationStr;
			}
			return null;
		}
	}

	/**
	 * Releases the service proxy and both collectors created in the constructor.
	 */
	@Override
	public void dispose() {
		this._service.releaseService();
		this._lns.dispose();
		this._fsLogon.dispose();
	}
}
