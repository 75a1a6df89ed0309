package com.dravera.pas.hal.debug.variableforce.feature;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.fslogon.FSLogonStringManager;
import com.dravera.pas.hal.debug.core.fslogon.FailSafeLogonResponsesCollector;
import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.lns.LocalNameServiceResponsesCollector;
import com.dravera.pas.hal.debug.variableforce.internal.i18nresources.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Bridges the API client and the service proxy for one force job. Every request either goes to the
 * gateway or ends in the matching handle...Response call, so the client gets a reply on all paths
 * except a null gateway id during registration.
 */
public class VariableForceServer implements IVariableForceServer, IVariableForceServiceHandler {
	private IVariableForceClient _client = null;
	private VariableForceServiceProxy _service = null;
	private LocalNameServiceResponsesCollector _lns = null;
	private FailSafeLogonResponsesCollector _fsLogon = null;
	private ForceJob _forceJob = null;
	
	private static final String EMPTY_STRING = "";
	
	private static final Logger _logger = Logger.getLogger(VariableForceServer.class);
	
	/**
	 * Creates an instance of VariableForceServer from an existing force job.
	 * @param listener an instance of {@link IVariableForceClient}. Client  to API.
	 * @param forceJob the existing force job
	 */
	public VariableForceServer (IVariableForceClient listener, ForceJob forceJob){
		// An existing job with no handle is only logged. Start, stop and unregister on it then
		// report PAS_NULL_HANDLE_IN_JOB.
		this(listener);
		this._forceJob = forceJob;
		if (forceJob.getHandle() == null){
			_logger.error("The handle for the job is missing from the Job passed in the constructor, "
					+ "any operation with this job will report an error");
		}
	}
	
	/**
	 * Creates an instance of <code>VariableForceServer</code> from a new force job
	 * @param listener an instance of {@link IVariableForceClient}. Client  to API.
	 */
	public VariableForceServer(IVariableForceClient listener){
		this._client = listener;
		this._lns = new LocalNameServiceResponsesCollector();
		this._service = new VariableForceServiceProxy(this);
		this._fsLogon = new FailSafeLogonResponsesCollector();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendRegisterForceJobRequest(ForceJob forceJob) {
		_forceJob = forceJob;
		/* Check that the job contains at least one variable */
		if (forceJob.getJob().isEmpty()){
			handleRegisterForceJobResponse(new DebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), //$NON-NLS-1$
					OnlineErrorCodes.PAS_EMPTY_JOB), null, null);
			_logger.error(Messages.getString("MSG_CANNOT_REGISTER_VFORCE")//$NON-NLS-1$ 
					+ OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB);
			return;
		}
		/* Create and fill first-level map for the fully qualified names to resolve by LNS */
		Map<String,List<String>> fqvnToResolve = new HashMap<>();
		List<String> fqvnList = new ArrayList<>();
		String lnsId = null;
		for (String fqvn : forceJob.getJob().keySet()){
			// Only the first variable decides the gateway id and the hosting entity. All variables
			// of the job are grouped under that one id.
			if (lnsId == null){
				String deviceName = forceJob.getJob().get(fqvn).getDeviceName();
				lnsId = GlobalNameService.getGatewayId(fqvn, deviceName);
				final String orderNr = forceJob.getJob().get(fqvn).getDeviceOrderNumber();
				DDFGatewayProxy.getDDFService().convertToOrderNumberR4(orderNr);
				GatewaysKeeper.addGateway(lnsId, 10);
				fqvnToResolve.put(lnsId,fqvnList);
				// Set before any further check, because getFSLegitimationStr and later requests
				// look the device up through this id.
				_forceJob.setHostingEntityId(lnsId);
			}
			fqvnList.add(fqvn);
		}
		
		if (lnsId != null){

			// gets the access information per LNS for the FQVNs
			Map<String,List<AccessInformation>> accessInfoPerLNS = _lns.getAccessInformation(fqvnToResolve);

			// 1st Step: Re-kindle the Map to fit the request
			Map<String, AccessInformation> accessInformation = new HashMap<String, AccessInformation>();

			// A missing entry for lnsId fails registration with PAS_ACCESS_INFORMATION_NULL, and
			// no request is sent.
			if (accessInfoPerLNS.get(lnsId) != null) {

				for (AccessInformation accessInfo : accessInfoPerLNS.get(lnsId)) {
					// Re-keys by fully qualified name. If a name appears twice, the last entry
					// wins.
					accessInformation.put(accessInfo.getFullyQualifiedName(), accessInfo);
				}

				// verify we got a proper map back
				for (String vwsId : accessInfoPerLNS.keySet()) {

					List<AccessInformation> accessInfolist = accessInfoPerLNS.get(vwsId);
					for (AccessInformation accessInfo : accessInfolist) {

						if (accessInfo.getError() != null) {
							DebugError debugError = accessInfo.getError();
							if (debugError.getCode() != null) {
								switch (debugError.getCode()) {
								case RTS_TIMEOUT:
									_logger.error("Access Information: Access information failed. "
											+ Messages.getString("MSG_RTS_DEV_PROJ_NOT_REACHABLE"));
									debugError = new DebugError(Messages.getString("MSG_RTS_DEV_PROJ_NOT_REACHABLE"), debugError.getCode());
									handleRegisterForceJobResponse(debugError, null, null);
									return;
								case RTS_INVALID_DATA:
								case RTS_INVALID_PARAMETER:
									_logger.error("Access Information: Access information failed. "
											+ Messages.getString("MSG_RTS_INVALID_DATA"));
									debugError = new DebugError(Messages.getString("MSG_RTS_INVALID_DATA"), debugError.getCode());
									handleRegisterForceJobResponse(debugError, null, null);
									return;
								default:
									// do nothing
									break;
								}
							}
						}
					}

				}

			} else {
				/* No access information was returned for the LNS */
				_logger.error("VF: The access information is null for :" + lnsId);
				handleRegisterForceJobResponse(new DebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"),
						OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL), null, null);
				return;
			}
			
			String fsLegitimationStr = getFSLegitimationStr(_forceJob);
			if (fsLegitimationStr == null) {
				// server has failsafe and the logon string not available
				DebugError error = new DebugError(Messages.getString("MSG_NO_FS_LEGITIMATION_VFORCE"), OnlineErrorCodes.PAS_FS_LEGITIMATION_MISSING); 
				handleRegisterForceJobResponse(error, null, null);
				return;
			}

			// Each handle...Response method calls GatewaysKeeper.passed with the same id and
			// service, and that includes the locally generated error responses.
			if (GatewaysKeeper.canAccess(lnsId, _service)){
				_service.sendRegisterForceJobRequest(lnsId, forceJob, accessInformation, fsLegitimationStr);
			}else{
				handleRegisterForceJobResponse(new DebugError(Messages.getString("MSG_CANNOT_REGISTER_VFORCE"), //$NON-NLS-1$
						OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT), null, null);
			}
		}else{
			_logger.error("The lnsId is null!");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendStartForcingRequest() {
		// Handle and hosting entity id come only from a registered job. Without them, the error is
		// reported locally and the gateway is not contacted.
		if (_forceJob.getHandle() == null || _forceJob.getHostingEntityId() == null){
			handleStartForcingResponse(new DebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), //$NON-NLS-1$
					OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB));
			_logger.error(Messages.getString("MSG_CANNOT_STOP_VFORCE")//$NON-NLS-1$ 
					+ OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB);
		}else{
			String fsLegitimationStr = getFSLegitimationStr(_forceJob);
			if (fsLegitimationStr == null) {
				// device has failsafe and the logon string not available
				DebugError error = new DebugError(Messages.getString("MSG_NO_FS_LEGITIMATION_VFORCE"), OnlineErrorCodes.PAS_FS_LEGITIMATION_MISSING); 
				handleStartForcingResponse(error);
				return;
			}
			if (GatewaysKeeper.canAccess(_forceJob.getHostingEntityId(), _service)){
				_service.sendStartForcingRequest(_forceJob.getHostingEntityId(), _forceJob.getHandle(), fsLegitimationStr);
			}else{
				handleStartForcingResponse(new DebugError(Messages.getString("MSG_CANNOT_START_VFORCE"), //$NON-NLS-1$
						OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT));
			}

		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendStopForcingRequest() {
		if (_forceJob.getHandle() == null || _forceJob.getHostingEntityId() == null){
			handleStopForcingResponse(new DebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), //$NON-NLS-1$
					OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB));
			_logger.error(Messages.getString("MSG_CANNOT_STOP_VFORCE")//$NON-NLS-1$ 
					+ OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB);
		}else{
			String fsLegitimationStr = getFSLegitimationStr(_forceJob);
			if (fsLegitimationStr == null) {
				// device has failsafe and the logon string not available
				DebugError error = new DebugError(Messages.getString("MSG_NO_FS_LEGITIMATION_VFORCE"), OnlineErrorCodes.PAS_FS_LEGITIMATION_MISSING); 
				handleStopForcingResponse(error);
				return;
			}
			if (GatewaysKeeper.canAccess(_forceJob.getHostingEntityId(), _service)){
				_service.sendStopForcingRequest(_forceJob.getHostingEntityId(), _forceJob.getHandle(), fsLegitimationStr);
			}else{
				handleStopForcingResponse(new DebugError(Messages.getString("MSG_CANNOT_STOP_VFORCE"), //$NON-NLS-1$
						OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT));
			}

		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendUnregisterForceJobRequest() {
		if (_forceJob.getHandle() == null || _forceJob.getHostingEntityId() == null){
			handleUnregisterForceJobResponse(new DebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), //$NON-NLS-1$
					OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB));
			_logger.error(Messages.getString("MSG_CANNOT_STOP_VFORCE")//$NON-NLS-1$
					+ OnlineErrorCodes.PAS_NULL_HANDLE_IN_JOB);
		}else{

			String fsLegitimationStr = getFSLegitimationStr(_forceJob);
			if (fsLegitimationStr == null) {
				// device has failsafe and the logon string not available
				DebugError error = new DebugError(Messages.getString("MSG_NO_FS_LEGITIMATION_VFORCE"), OnlineErrorCodes.PAS_FS_LEGITIMATION_MISSING); 
				handleUnregisterForceJobResponse(error);
				return;
			}
			if (GatewaysKeeper.canAccess(_forceJob.getHostingEntityId(), _service)){
				_service.sendUnregisterForceJobRequest(_forceJob.getHostingEntityId(), _forceJob.getHandle(), fsLegitimationStr);
			}else{
				handleUnregisterForceJobResponse(new DebugError(Messages.getString("MSG_CANNOT_UNREGISTER_VFORCE"), //$NON-NLS-1$
						OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleRegisterForceJobResponse(DebugError registerError,
			List<VariableError> varErrors, Integer handle) {
		// Stores the handle as given, which is null on every locally generated error, and marks
		// the job active whether or not registerError is set.
		GatewaysKeeper.passed(_forceJob.getHostingEntityId(), _service);
		_forceJob.setHandle(handle);
		_forceJob.setActive(true);
		_client.handleRegisterForceJobResponse(registerError, varErrors);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleStartForcingResponse(DebugError startForcingError) {
		GatewaysKeeper.passed(_forceJob.getHostingEntityId(), _service);
		// Only a successful start changes the active flag. A failed start leaves it as it was.
		if (startForcingError == null){
			_forceJob.setActive(true);
		}
		_client.handleStartForcingResponse(startForcingError);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleStopForcingResponse(DebugError stopForcingError) {
		GatewaysKeeper.passed(_forceJob.getHostingEntityId(), _service);
		_forceJob.setActive(false);
		_client.handleStopForcingResponse(stopForcingError);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleUnregisterForceJobResponse(DebugError unregisterError) {
		GatewaysKeeper.passed(_forceJob.getHostingEntityId(), _service);
		_forceJob.setActive(false);
		// The handle is dropped on success, or when the device reports it as invalid. Later
		// requests then fail fast with PAS_NULL_HANDLE_IN_JOB. Any other error keeps the handle,
		// so unregister can be sent again.
		if (unregisterError == null || OnlineErrorCodes.RTS_INVALID_HANDLE.equals(unregisterError.getCode())){
			_forceJob.setHandle(null);
		}
		_client.handleUnregisterForceJobResponse(unregisterError);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// Releases the proxy first, then the two collectors. The instance must not be used after
		// this.
		_service.releaseService();
		_lns.dispose();
		_fsLogon.dispose();
	}
	
	/**
	 * This method returns a Failsafe legitimation string to be added to a request. The legitimation is taken from cache,
	 * if available, or from Server configuration using the fsLogonResponseCollector.
	 * If the server requires a Failsafe administrator logon, but it was not performed, the return will be null.
	 * @param forceJob the force job the request is made for
	 * @return the legitimation string, an empty string if Failsafe is not involved, or null if it is missing
	 */
	private String getFSLegitimationStr(ForceJob forceJob){
		// The empty string for non-Failsafe jobs is distinct from null. Callers reject only null,
		// so an empty legitimation is still sent with the request.
		if (!forceJob.isFailSafe()){
			// Failsafe is not involved in the request.
			return EMPTY_STRING;
		}
		
		
		String hostingEntityID = forceJob.getHostingEntityId();
		String deviceName = GlobalNameService.getDeviceNameFromGatewayId(hostingEntityID);
		Device device = DeviceServiceUtils.getDevice(deviceName);
		
		// try to get the failsafe logon string from manager.
		FSLogonStringManager fsLogonFactory = FSLogonStringManager.getInstance();
		String fsLegitimationStr = fsLogonFactory.getFSLogonString(hostingEntityID);
		if (fsLegitimationStr != null){
			return fsLegitimationStr;
		}
		//not found, use the logonResponses Collector
		//synchronize the end of the test so that we don't send two requests to the server in parallel
		synchronized (device){
			fsLegitimationStr = fsLogonFactory.getFSLogonString(hostingEntityID);
			if (fsLegitimationStr != null){
				return fsLegitimationStr;
			}
			fsLegitimationStr = _fsLogon.getFSLegitimation(hostingEntityID);
			// Only a non-empty string is cached. Null or empty from the collector both become
			// null, which callers read as "Failsafe logon required but missing".
			if (fsLegitimationStr != null && !fsLegitimationStr.isEmpty()){
				//put the response string in the factory for future reference
				fsLogonFactory.addtoFSLogon(hostingEntityID, fsLegitimationStr);
			}else{
				//null is meaningful: the server wants Failsafe administrator rights and we don't have them
				fsLegitimationStr = null;
			}
		}
		return fsLegitimationStr;
	}

}
