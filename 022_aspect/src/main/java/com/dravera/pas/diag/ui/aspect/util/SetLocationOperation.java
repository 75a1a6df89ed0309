/*
 * Creates or updates a location on a diagnostic information in one undoable operation, and gives
 * it a default secondary variable when it has none. The short constructor snapshots the given
 * location's fields at construction time, using the POU kind and empty strings when that location
 * is null; the long constructor takes the values directly. doExecute creates a location if none
 * was given, writes the stored values, attaches the location to the diagnostic information if one
 * was supplied, and then calls setDefaultPIVariable, which can change the kind just written.
 * getCreatedLocationInformation exposes the location afterwards.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This operation sets the location information of assigned DiagnosticInformation
 * to a new element. Upon undo of this operation the older value is restored.
 *
 */
public class SetLocationOperation extends PASAbstractEMFOperation {

	private final IPasProject _project;
	private final DiagnosticInformation _diagInformation;
	/**
	 * Not final: doExecute replaces null with a newly created location, so before execution this
	 * may still be null.
	 */
	private LocationInformation _locationInformation;
	/**
	 * Values captured at construction; later edits to the source location do not reach them.
	 */
	private final String device, equip, locDesc, phyDesc;
	private final int type;
	private final Link _conditionVarLink;

	public SetLocationOperation(final IPasProject project, final DiagnosticInformation diagInformation,
			LocationInformation locationInformation, Link link) {

		this(project, diagInformation, locationInformation, getType(locationInformation),
				getDevice(locationInformation), getEquipID(locationInformation), getLocDesc(locationInformation),
				getPhyLoc(locationInformation), link);
	}

	public SetLocationOperation(final IPasProject project, final DiagnosticInformation diagInformation,
			LocationInformation locationInformation, int type, String device, String equipment, String locDesc,
			String phyLoc, Link link) {

		super(project.getTransactionalEditingDomain(), "Set location");
		this._project = project;
		this._diagInformation = diagInformation;
		this._locationInformation = locationInformation;
		this.type = type;
		this.device = device;
		this.equip = equipment;
		this.locDesc = locDesc;
		this.phyDesc = phyLoc;
		this._conditionVarLink = link;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A location is created only when none was given; it is kept in the field, so
		// getCreatedLocationInformation returns it afterwards.
		if (_locationInformation == null) {
			_locationInformation = DiagnosticFactory.eINSTANCE.createLocationInformation();
		}
		_locationInformation.setLocationInformationType(type);
		_locationInformation.setDevice(device);
		_locationInformation.setEquipmentID(equip);
		_locationInformation.setLocationDescription(locDesc);
		_locationInformation.setPhysicalLocation(phyDesc);

		// Without a diagnostic information the location is filled in but attached nowhere; the
		// caller can fetch it through getCreatedLocationInformation.
		if (_diagInformation != null) {
			_diagInformation.setLocationInformation(_locationInformation);
		}
		// Runs last, so it sees the secondary variable of a reused location and can override the
		// kind written above.
		setDefaultPIVariable();
		return Status.OK_STATUS;
	}

	public LocationInformation getCreatedLocationInformation() {
		return _locationInformation;
	}

	/**
	 * Sets the {@link DiagnosticLocationInformationUtils#getDefaultPIVariable(Link, IPasProject)
	 * default PI variable}, if no variable is selected, yet
	 */
	private void setDefaultPIVariable() {
		// An existing secondary variable is never replaced.
		if (_locationInformation.getSecondaryVar() == null) {
			Link l = DiagnosticLocationInformationUtils.getDefaultPIVariable(_conditionVarLink, _project);
			if (l != null) {
				_locationInformation.setSecondaryVar(l);
				if (_diagInformation != null) {
					// The kind switches to TERMINAL only when a variable was found and a
					// diagnostic information is present; otherwise the kind from the constructor
					// stays.
					_locationInformation.setLocationInformationType(LocationInfoSection.Kind.TERMINAL.ordinal());
				}
			}
		}
	}

	private static int getType(LocationInformation locInfo) {

		// These helpers feed the short constructor; each returns a default for a null location,
		// the POU kind here and empty strings in the ones below.
		int type = LocationInfoSection.Kind.POU.ordinal();
		if (locInfo != null) {
			type = locInfo.getLocationInformationType();
		}
		return type;
	}

	private static String getDevice(LocationInformation locInfo) {

		String device = "";
		if (locInfo != null) {
			device = locInfo.getDevice();
		}
		return device;
	}

	private static String getEquipID(LocationInformation locInfo) {

		String equip = "";
		if (locInfo != null) {
			equip = locInfo.getEquipmentID();
		}
		return equip;
	}

	private static String getLocDesc(LocationInformation locInfo) {

		String loc = "";
		if (locInfo != null) {
			loc = locInfo.getLocationDescription();
		}
		return loc;
	}

	private static String getPhyLoc(LocationInformation locInfo) {

		String phyLoc = "";
		if (locInfo != null) {
			phyLoc = locInfo.getPhysicalLocation();
		}
		return phyLoc;
	}
}
