package com.dravera.pas.pmulti.diagram.custom.variablewatch.logic;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.PollStrategiesFactory;
import com.dravera.pas.iec1131.debug.logic.common.DebugMaxListController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.IPMultiPowerflowEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible for running the powerflow.
 * 
 */
public class PmultiPfInstance {
	/**
	 * Fake debugger string constant
	 */
	private static final String FAKE_DEBUGGER_ARG = "FakeDebugger";

	/**
	 * This is created lazily on the first getLogger call.
	 */
	private static Logger _logger = null;

	/**
	 * SubsVariableWatchFeature instance reference
	 */
	private IVariableWatchFeature vwFeature;

	/**
	 * The subscription class
	 */
	private PmultiVwSubscriptioner vwSubscriptioner;

	/**
	 * Map between VariableWatchSubscriptionServer and its assigned requests
	 */
	private Map<IVariableWatchSubscriptionServer, List<WatchRequest>> vwServer2Reqs;

	/**
	 * Map between task and its VariableWatchSubscriptionServer
	 */
	private Map<String, IVariableWatchSubscriptionServer> task2vwServer;

	private IPMultiPowerflowEditor pflowEditor;

	private Thread thread;

	/**
	 * Registers this instance with the editor and collects watch requests for the root block
	 * instance and its powerflow blocks. The requests are grouped per subscription server.
	 */
	public PmultiPfInstance(IPMultiPowerflowEditor editor) { 

		pflowEditor = editor;
		pflowEditor.setPfInstance(this);
		TBlockInstance inst = pflowEditor.getBlockInstanceToPowerflow();

		task2vwServer = new HashMap<String, IVariableWatchSubscriptionServer>();
		vwServer2Reqs = new HashMap<IVariableWatchSubscriptionServer, List<WatchRequest>>();
		vwSubscriptioner = new PmultiVwSubscriptioner(editor);
		vwFeature = getVWFeature();

		List<TBlockInstance> bInstancesToCheck = new ArrayList<TBlockInstance>();
		bInstancesToCheck.add(inst);
		bInstancesToCheck.addAll(pflowEditor.getBlocksToPowerflow(inst));
		

		for (TBlockInstance bi : bInstancesToCheck) {
			for (TInterfaceInstance bii : bi.getInterfaceInstances()) {
				if (pflowEditor.isBiiWatchable(bii)	&&
					bii.getBlockInterface().getCategory() != InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) { //do not include NICP into the powerflow
					
					// An interface instance without a task gets no request.
					if(pflowEditor.getTaskForBii(bii)==null){
						continue;
					}
						
				
					// One server is created for each task display address, and all servers share
					// the same subscriptioner.
					IVariableWatchSubscriptionServer tmpVwServer = getVwServer(pflowEditor.getTaskForBii(bii).getDisplayAddress());
					
					if(tmpVwServer == null){
						// Null here means no watch feature is available. Collection stops, and the
						// requests gathered so far are kept.
						return;
					}

					WatchRequest wr = createWatchRequest(bii);
					if (wr != null) {
						addToRequests(tmpVwServer, wr);
					}

				}
			}
		}

	}

	/**
	 * Get the IVariableWatchSubscriptionServer for the given task
	 * 
	 * @param task
	 * @return vwServer for the corresponding task
	 */
	private IVariableWatchSubscriptionServer getVwServer(String task) {
		if (task2vwServer.containsKey(task)) {
			return task2vwServer.get(task);
		} else {
			if (vwFeature == null) {
				return null;
			}

			IVariableWatchSubscriptionServer vwServer = vwFeature
					.addVariableWatchSubscriptioner(vwSubscriptioner);
			task2vwServer.put(task, vwServer);
			return vwServer;
		}
	}

	/**
	 * Creates the corresponding WatchRequest from the BII
	 * 
	 * @param bii
	 * @return
	 */
	private WatchRequest createWatchRequest(TInterfaceInstance bii) {

		// The device is looked up by the name of the task's device.
		final String deviceName = pflowEditor.getTaskForBii(bii).getDevice().getName();
		Device depDevice = DeviceServiceUtils.getDevice(deviceName);
		final String deviceType = depDevice.getDeviceType();
		final String deviceOrderNumber = depDevice.getOrderNo();
		final int deviceReleaseCycleNumber = depDevice.getReleaseCycleNumber();

		boolean isSafeVariable = false;
		// Only Task instances can mark a request as fail-safe. Any other task type gives a
		// non-safe request.
		if(pflowEditor.getTaskForBii(bii) instanceof Task){
			isSafeVariable = pflowEditor.getTaskForBii(bii).isIsFS();
		}
		else{
			isSafeVariable = false;
		}
		String fqvn = getFQVN(bii);
		
		// An interface instance with no FQVN gets no request.
		if(fqvn == null){
			return null;
		}

		final WatchRequest wr = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);
		wr.setDeviceOrderNumber(deviceOrderNumber);
		wr.setReleaseCycleNumber(deviceReleaseCycleNumber);

		return wr;

	}

	/**
	 * Add the given WatchRequest to the corresponding list of requests of the
	 * given IVariableWatchSubscriptionServer. If the vwServer is not present in
	 * the map then create a new entry.
	 * 
	 * @param vwServer
	 * @param wr
	 */
	private void addToRequests(IVariableWatchSubscriptionServer vwServer,
			WatchRequest wr) {
		if (vwServer2Reqs.containsKey(vwServer)) {
			vwServer2Reqs.get(vwServer).add(wr);
		} else {
			List<WatchRequest> wrList = new ArrayList<WatchRequest>();
			wrList.add(wr);
			vwServer2Reqs.put(vwServer, wrList);
		}
	}

	/**
	 * Gets the FQVN for the given BII, using the editor's cache when possible
	 * and otherwise resolving it from the offline interface instance.
	 * 
	 * @param bii
	 * @return FQVN
	 */
	public String getFQVN(TInterfaceInstance bii) {
				
		String fqn = null;

		// A cached null does not count as a hit, so an unresolvable interface is looked up again
		// on every call.
		if (pflowEditor.getFqvnFromBiiCache(bii) != null) {
			return pflowEditor.getFqvnFromBiiCache(bii);
		} 
		
		TInterfaceInstance offlineInterface = MultiInstanceController.getInstance(bii.getProject()).findInterfaceInstance(bii.getLink());
		fqn = MultiNamespaceUtils.getFqvn(offlineInterface);

		pflowEditor.putBiiFqvnInCache(bii, fqn);

		return fqn;

	}


	/**
	 * Get the VariableWatchFeature of the registered PLC debugger (or of the
	 * fake debugger if requested) or null in any other case.
	 * 
	 * @return
	 */
	private IVariableWatchFeature getVWFeature() {
		IVariableWatchFeature vwFeature = null;

		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();

		boolean useRealDebugger = true;
		// If the "eclipse.commands" property contains "FakeDebugger", in any letter case, the fake
		// debugger is used instead of the real one.
		if (System.getProperty("eclipse.commands").toUpperCase()
				.indexOf(FAKE_DEBUGGER_ARG.toUpperCase()) != -1) {
			useRealDebugger = false;
		}

		if (debuggers != null) {
			// If several debuggers match, the last one in the list wins.
			for (ADebugger d : debuggers) {
				if (useRealDebugger) {
					if (d != null
							&& d.getName().equals("PLC Debugger")
							&& d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
						vwFeature = d.getVariableWatchFeature();
					}
				} else if (d != null
						&& d.getName().equals("Fake Debugger")
						&& d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
					vwFeature = d.getVariableWatchFeature();
				}
			}
		}
		return vwFeature;
	}

	/**
	 * This returns a new flat list on each call. Its order follows the map's iteration, not the
	 * order of insertion.
	 */
	public List<WatchRequest> getRequests() {
		List<WatchRequest> tmpList = new ArrayList<WatchRequest>();

		for (List<WatchRequest> wrList : vwServer2Reqs.values()) {
			tmpList.addAll(wrList);
		}

		return tmpList;

	}

	/**
	 * Gets the Map between the VWServers and their List<WatchRequest>.
	 * This is used in order to assign each VWServer its bii's list when updating
	 * a new page.
	 * 
	 * @return Map
	 */
	public Map<IVariableWatchSubscriptionServer, List<WatchRequest>> getRequestsMap() {
		// This is the live map, not a copy. It becomes null after dispose.
		return vwServer2Reqs;
	}

	/**
	 * Start the powerflow.
	 * Launches the pf on a separate thread.
	 */
	public void startPf() {
		
		// Subscribes every server's request list. A null result or null code counts as success.
		// Codes other than timeout, invalid data and invalid parameter are ignored. If several
		// servers fail, the last failure's message is shown.
		final Map<IVariableWatchSubscriptionServer, List<WatchRequest>> reqsSnapshot = new HashMap<IVariableWatchSubscriptionServer, List<WatchRequest>>();
		for (Map.Entry<IVariableWatchSubscriptionServer, List<WatchRequest>> e : vwServer2Reqs.entrySet()) {
			reqsSnapshot.put(e.getKey(), new ArrayList<WatchRequest>(e.getValue()));
		}
		thread = new Thread(
				new Runnable() {

					@Override
					public void run() {
						
						boolean failed = false;
						String error = "";
						
						for (IVariableWatchSubscriptionServer vwServer : reqsSnapshot
								.keySet()) {
							List<WatchRequest> requests = reqsSnapshot.get(vwServer);
							
							
							DebugError result = vwServer.subscribeWatchList(
									requests,	PollStrategiesFactory
											.getNewPollStrategy(PollStrategiesFactory.PollStrategies.STATIC_POLL_STRATEGY, 300)); // polled every 300 ms, as the powerflow of programs
							
							if(result==null || result.getCode()==null){
								continue;
							}

							if (result.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT)){
								failed = true;
								error = PASmultiMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER3;
							} else if ( result.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA) || 
										result.getCode().equals(OnlineErrorCodes.RTS_INVALID_PARAMETER)) {
								failed = true;
								error = PASmultiMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER3;
							}
						}
						if(failed){
							final String displayMessage = error;
							// The dialog and editor calls must run on the UI thread.
							Display.getDefault().asyncExec(new Runnable() {				
								public void run() {
									
									// This acts on the editor this instance belongs to.
									if (pflowEditor instanceof PmultiPfDiagramEditor) {
										((PmultiPfDiagramEditor) pflowEditor).setVWStarted(false);
									}
									Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
									MessageDialog.openInformation(shell, 
											PASmultiMessages.PowerFlow, displayMessage);
									
									if (pflowEditor instanceof PmultiPfDiagramEditor) {
										((PmultiPfDiagramEditor) pflowEditor).close(false);
									}
									
								}
							});
						}
					}
				});

		// Only start if another debug list may still be added
		if (DebugMaxListController.getInstance().canAddNewList()) {
			// The thread field is set even when it is not started, so isPfStarted still returns
			// true in that case.
			thread.start();
		}

	}

	/**
	 * Stop the powerflow.
	 */
	public void stopPf() {
		if(thread != null){
			// Unsubscribing happens only when a thread exists. The field is cleared first, so a
			// second call does nothing.
			thread.interrupt();
			thread = null;
			for (IVariableWatchSubscriptionServer vwServer : vwServer2Reqs
					.keySet()) {
				vwServer.unsubscribeWatchList();
			}
		}

	}
	
	public boolean isPfStarted(){
		if(thread != null){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Dispose resources.
	 */
	public void dispose() {
		
		// After this the maps are null, so the instance must not be used again.
		stopPf();
		
		for(List<WatchRequest> wrList : vwServer2Reqs.values()){
			wrList.clear();
		}
		vwServer2Reqs.clear();
		vwServer2Reqs = null;
		
		task2vwServer.clear();
		task2vwServer = null;
	}

	//------------------------------GETTERS / SETTERS------------------------------


	public static Logger getLogger() {
		if(_logger == null){
			_logger = PlatformCorePlugin.getLogger(PmultiPfInstance.class);
		}
		return _logger;
	}


}
