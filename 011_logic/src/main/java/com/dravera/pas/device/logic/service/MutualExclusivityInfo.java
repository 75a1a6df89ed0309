package com.dravera.pas.device.logic.service;

import org.eclipse.emf.ecore.EObject;

/**
 * The capabilities (aspect ids) that must not be configured on a device together with the
 * capability of one aspect, and the configuration object its markers go on.
 */
public class MutualExclusivityInfo {

	private final int _myAspectId;
	private final int[] _myMutualExlusiveList;
	private final EObject _eObject;

	public MutualExclusivityInfo(int myAspectId, int[] myMutualExlusiveList, EObject eObject) {
		_myAspectId = myAspectId;
		_myMutualExlusiveList = myMutualExlusiveList;
		_eObject = eObject;
	}

	public int getMyAspectId() {
		return _myAspectId;
	}

	public int[] getMyMutualExlusiveList() {
		return _myMutualExlusiveList;
	}

	public EObject getEObject() {
		return _eObject;
	}
}
