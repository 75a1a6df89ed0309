package com.dravera.pas.network.runtime.logic.safetyloop.util;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class SafetyCheckUtilities {

	private ArrayList<PilzDevice> safeDevices = new ArrayList<PilzDevice>();

	// This method will check for uniqueness of IDs:
	//  * PIDS (need to be unique for Tx PIDs)
	//  * SafeIDs (need to be unique for all safe Devices)
	public void checkForUniqueIDs(NetworkRuntime originalRTModel, NetworkRuntime shadowRTModel) throws SafetyLoopException{
		// Order matters: checkForUniqueSafeIDs only looks at the safeDevices collected here.
		// originalRTModel is not read.
		checkForUniquePIDs(shadowRTModel);
		checkForUniqueSafeIDs(shadowRTModel);
	}

	//Check that all Tx PIDs are unique and have a matching Rx PID, otherwise throw an exception
	private void checkForUniquePIDs(NetworkRuntime rtModel) throws SafetyLoopException {
		ArrayList<Integer> rxSPDOList = new ArrayList<Integer>();
		ArrayList<Integer> txSPDOList = new ArrayList<Integer>();
		// Cleared so a second call on the same instance does not keep devices from an earlier
		// model.
		safeDevices.clear();

		for (PilzDevice dev : rtModel.getDevices() )
		{
			boolean safe = false;
			// Assumes every device carries a network manager entity with an SPDO configuration.
			NetworkManagerSystemEntity nwMgr = (NetworkManagerSystemEntity) dev.getSystemEntity(NetworkManagerSystemEntity.class);

			//collect all receive (RxSPDO) PIDs first
			EList<RxSPDO> rxSPDO = nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list();

			//add all of the Rx PIDs to the rxSPDOList List<Integer>
			for(RxSPDO pdo : rxSPDO)
			{
				// Rx PIDs are pooled across all devices, so a Tx PID may be matched by an Rx PID
				// on any device, including its own.
				rxSPDOList.add(pdo.getPid());
				safe = true;
			}

			//collect all transmit (TxSPDO) PIDs next
			EList<TxSPDO> txSPDO = nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list();

			//add all of the Tx PIDs to the txSPDOList; duplicates are checked afterwards
			for(TxSPDO pdo : txSPDO)
			{
				txSPDOList.add(pdo.getPid());
				safe = true;
			}
			//a device with any SPDO counts as a safe device
			if (safe)
			{
				safeDevices.add(dev);
			}
		}

		// Only Tx PIDs must be unique; repeated Rx PIDs are accepted.
		boolean duplicates = checkListForDuplicates(txSPDOList);
		if (duplicates)
		{
			throw new SafetyLoopException("Found duplicate PID in the txSPDOList");
		}
		//for each of the PIDs in the txSPDOList, ensure that a matching PID exists in the rxSPDOList, otherwise throw an exception
		for (int i = 0; i < txSPDOList.size(); i++)
		{
			int txPID = txSPDOList.get(i);
			if(!rxSPDOList.contains(txPID))
			{
				throw new SafetyLoopException("Could not find matching PID in the RxSPDO List for txSPDO PID value " + txPID);
			}
		}
	}

	//Helper method to check for duplicates
	private boolean checkListForDuplicates(ArrayList<Integer> list)
	{
		ArrayList<Integer> visited = new ArrayList<Integer>();

		// Stops at the first repeat, e.g. [3, 5, 3] reports 3. An empty list gives false.
		for (int i = 0; i < list.size(); i++)
		{
			if (visited.contains(list.get(i)))
			{
				System.err.println("Duplicate PID : " + list.get(i));
				return true;
			}
			else
			{
				visited.add(list.get(i));
			}
		}
		return false;
	}

	//Check that the Safe IDs of all safe devices are unique, otherwise throw an exception
	private void checkForUniqueSafeIDs(NetworkRuntime rtModel) throws SafetyLoopException {

		ArrayList<Integer> safeIDs = new ArrayList<Integer>();

		for (PilzDevice device : rtModel.getDevices()) {

			// Devices with no SPDO are skipped, so they may share a SafeID.
			if (safeDevices.contains(device)) {

				if (!safeIDs.contains(device.getSafeID()))
				{
					safeIDs.add(device.getSafeID());
				}
				else
				{
					throw new SafetyLoopException("Found duplicate SafeID for device " + device.getSafeID());
				}

			}
		}

	}
}
