package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * An implementation of this interface can configure a given CHILD device on a
 * given PARENT device according to the configuration needs of the device
 * (type).
 * 
 */
public interface IDeviceConfigProvider {

	/**
	 * Creates the child device for the given parent side of the reference and
	 * adds it.
	 */
	public Boolean createAndAddChild(IPasProject project,
			ParentSideOfReference sideOfreference);

	/**
	 * Synchronises the PAS device of the given parent side of the reference.
	 */
	public boolean synchPasDevice(IPasProject project, ParentSideOfReference sideOfreference);

	/**
	 * Permanently deletes and removes the device of the given parent side of the
	 * reference.
	 */
	public Boolean deleteAndRemovePermanently(IPasProject project, ParentSideOfReference sideOfreference);
	
	/**
	 * This is the child-side counterpart of the parent-side deletion above, so implementations
	 * must provide both variants.
	 */
	Boolean deleteAndRemovePermanently(IPasProject project, ChildSideOfReference sideOfreference);
	
	/**
	 * Implements pre-condition for a PLC-device, that needs to be satisfied to
	 * support the deletion operation.
	 * 
	 * @param sideOfreference
	 *            parent side of the reference
	 * @return the connections involving the device
	 */
	default List<IACConnection> validatePrePasDeviceDelete(ParentSideOfReference sideOfreference) {
		return new ArrayList<IACConnection>();
	}

	/**
	 * Boxed return type, so an implementation may return null. Callers that unbox the result would
	 * then throw NullPointerException.
	 */
	Boolean isProtocolUsedViaConfiguration(ParentSideOfReference sideOfreference,
			IDDFService.SupportedExternalProtocols targetExternalProtocol);

	/**
	 * Validates the configuration of the device; requestMetadata may carry flags of the request
	 * (such as DeviceLogicConstants.UnloadNotational).
	 */
	default Boolean validatePasDevice(IPasProject project, ParentSideOfReference sideOfreference,
			Optional<Map<String, Boolean>> requestMetadata) {
		return Boolean.TRUE;
	}
}
