package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

/**
 * This class acts as a local transfer object to encapsulate data required to communicate
 * the details of the SyncService outcome to the command calling the SyncService
 */
public class ICMSyncTransferObject {
	
	/**
	 * This holds the list reference as passed, and the getter returns that same list.
	 */
	List<IMInterface> _interfacesToBeRemoved;
	boolean 		   _continueWithSave;
	
	public ICMSyncTransferObject( List<IMInterface> inters,
								  boolean continueWithSave ) {
		_interfacesToBeRemoved = inters;
		_continueWithSave = continueWithSave;
	}
	
	public List<IMInterface> getInterfacesToBeRemoved() {
		return _interfacesToBeRemoved;
	}
	
	public boolean isContinueWithSave() {
		return _continueWithSave;
	}

}
