/*
 * Describes one watched variable: the link it is addressed by, how it is displayed, its IO kind,
 * supported services, and a set of status flags, a timestamp and a prepared value used while
 * controlling or forcing. Most attributes are plain fields whose setters notify listeners and
 * which the reflective switches expose by feature id; the displayed format is a contained child,
 * and the parent is a reference resolved lazily from a proxy. Type, variable name, fully qualified
 * name and instance path are derived from the link unless set explicitly, and the instance path is
 * cached until setLink replaces the link.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Watched Variable</b></em>': a
 * variable on a watch list, addressed by its logical link.
 */
public class WatchedVariableImpl extends PBaseObjectImpl implements WatchedVariable {

	/**
	 * Contained child: setDisplayedFormat makes this variable its container, and eInverseRemove
	 * clears the field when the format is moved elsewhere.
	 */
	protected DisplayedFormat displayedFormat;

	/**
	 * May hold an unresolved proxy; getParent replaces it with the resolved object on read, while
	 * eGet with resolve false returns it as stored.
	 */
	protected PBaseObject parent;
	/**
	 * Defaults double as the unset markers of eIsSet: a field equal to its default counts as
	 * unset, and setIoType and setServicesSupported map null to the default.
	 */
	protected static final IOType IO_TYPE_EDEFAULT = IOType.NONE;

	protected IOType ioType = IO_TYPE_EDEFAULT;
	protected static final String CONTROL_FORCE_PREPARE_VAL_EDEFAULT = null;

	protected String controlForcePrepareVal = CONTROL_FORCE_PREPARE_VAL_EDEFAULT;
	protected static final String CONTAINING_LIST_ID_EDEFAULT = null;

	/**
	 * Written by WatchList.addVariable with the owning list's id; eUnset puts it back to null.
	 */
	protected String containingListID = CONTAINING_LIST_ID_EDEFAULT;
	protected static final ServicesSupported SERVICES_SUPPORTED_EDEFAULT = ServicesSupported.NONE;

	protected ServicesSupported servicesSupported = SERVICES_SUPPORTED_EDEFAULT;
	protected static final boolean FORCING_EDEFAULT = false;

	protected boolean forcing = FORCING_EDEFAULT;
	protected static final boolean OUT_OF_SYNC_EDEFAULT = false;

	protected boolean outOfSync = OUT_OF_SYNC_EDEFAULT;
	protected static final boolean MARKED_FOR_UPDATE_EDEFAULT = false;

	protected boolean markedForUpdate = MARKED_FOR_UPDATE_EDEFAULT;
	protected static final String TIME_STAMP_EDEFAULT = null;

	protected String timeStamp = TIME_STAMP_EDEFAULT;
	protected static final boolean OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT = false;

	protected boolean outOfSyncForPowerflow = OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT;
	protected static final Link LINK_EDEFAULT = null;

	/**
	 * Source of the derived type, variable name, fully qualified name and instance path whenever
	 * those have no explicit value.
	 */
	protected Link link = LINK_EDEFAULT;

	/**
	 * Set explicitly (a variable made from an instance path); null means: taken from the link.
	 */
	protected String type;
	/**
	 * Explicit variable name overriding the link's instance; like type, fullyQualifiedName and
	 * trigger it is changed by a setter that sends no notification and is not reachable through
	 * eGet or eSet.
	 */
	protected String varName;
	protected String fullyQualifiedName;
	/**
	 * Filled from the link on first use; a variable made from an instance path fills it itself.
	 */
	protected EList<String> instancePath;
	/**
	 * The trigger this variable names; a plain reference, not contained and not one of the
	 * features in the switches here.
	 */
	protected Trigger trigger;
	protected WatchedVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WATCHED_VARIABLE;
	}

	@Override
	public DisplayedFormat getDisplayedFormat() {
		return displayedFormat;
	}

	/**
	 * Sets the field without touching the format's container and adds the SET notification to
	 * msgs, creating the chain when msgs is null; callers dispatch the chain.
	 */
	public NotificationChain basicSetDisplayedFormat(DisplayedFormat newDisplayedFormat, NotificationChain msgs) {
		DisplayedFormat oldDisplayedFormat = displayedFormat;
		displayedFormat = newDisplayedFormat;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT, oldDisplayedFormat, newDisplayedFormat);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDisplayedFormat(DisplayedFormat newDisplayedFormat) {
		// A different format: the old one is released from this container, the new one adopted,
		// the field set, and all resulting notifications sent together by one dispatch; the same
		// format again only sends a SET notification whose old and new values are equal.
		if (newDisplayedFormat != displayedFormat) {
			NotificationChain msgs = null;
			// The negative id EOPPOSITE_FEATURE_BASE minus the feature id tells the other object
			// that the link is a containment without a named opposite.
			if (displayedFormat != null)
				msgs = ((InternalEObject) displayedFormat).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT, null, msgs);
			if (newDisplayedFormat != null)
				msgs = ((InternalEObject) newDisplayedFormat).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT, null, msgs);
			msgs = basicSetDisplayedFormat(newDisplayedFormat, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT, newDisplayedFormat, newDisplayedFormat));
	}

	@Override
	public PBaseObject getParent() {
		// Resolution happens only on read; if resolving yields a different object, the field is
		// replaced and a RESOLVE notification reports the old proxy and the new object.
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject) parent;
			parent = (PBaseObject) eResolveProxy(oldParent);
			if (parent != oldParent && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.WATCHED_VARIABLE__PARENT, oldParent, parent));
		}
		return parent;
	}

	/**
	 * A plain reference set: no container change happens, and the new parent may itself be a proxy
	 * that getParent resolves later.
	 */
	@Override
	public void setParent(PBaseObject newParent) {
		PBaseObject oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__PARENT, oldParent, parent));
	}

	@Override
	public IOType getIoType() {
		return ioType;
	}

	@Override
	public void setIoType(IOType newIoType) {
		IOType oldIoType = ioType;
		// Null is mapped to NONE, so ioType is never null; example: setIoType(null) stores NONE,
		// and eIsSet then reports the feature unset.
		ioType = newIoType == null ? IO_TYPE_EDEFAULT : newIoType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__IO_TYPE, oldIoType, ioType));
	}

	@Override
	public String getControlForcePrepareVal() {
		return controlForcePrepareVal;
	}

	@Override
	public void setControlForcePrepareVal(String newControlForcePrepareVal) {
		String oldControlForcePrepareVal = controlForcePrepareVal;
		controlForcePrepareVal = newControlForcePrepareVal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL, oldControlForcePrepareVal, controlForcePrepareVal));
	}

	@Override
	public String getContainingListID() {
		return containingListID;
	}

	@Override
	public void setContainingListID(String newContainingListID) {
		String oldContainingListID = containingListID;
		// Sends a SET notification even when the value is unchanged, as all attribute setters here
		// do.
		containingListID = newContainingListID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__CONTAINING_LIST_ID, oldContainingListID, containingListID));
	}

	@Override
	public ServicesSupported getServicesSupported() {
		return servicesSupported;
	}

	@Override
	public void setServicesSupported(ServicesSupported newServicesSupported) {
		ServicesSupported oldServicesSupported = servicesSupported;
		// As with the IO type, null becomes the default NONE, keeping the field non-null.
		servicesSupported = newServicesSupported == null ? SERVICES_SUPPORTED_EDEFAULT : newServicesSupported;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__SERVICES_SUPPORTED, oldServicesSupported, servicesSupported));
	}

	@Override
	public boolean isForcing() {
		return forcing;
	}

	@Override
	public void setForcing(boolean newForcing) {
		boolean oldForcing = forcing;
		forcing = newForcing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__FORCING, oldForcing, forcing));
	}

	@Override
	public boolean isOutOfSync() {
		return outOfSync;
	}

	@Override
	public void setOutOfSync(boolean newOutOfSync) {
		boolean oldOutOfSync = outOfSync;
		outOfSync = newOutOfSync;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC, oldOutOfSync, outOfSync));
	}

	@Override
	public boolean isMarkedForUpdate() {
		return markedForUpdate;
	}

	@Override
	public void setMarkedForUpdate(boolean newMarkedForUpdate) {
		boolean oldMarkedForUpdate = markedForUpdate;
		markedForUpdate = newMarkedForUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__MARKED_FOR_UPDATE, oldMarkedForUpdate, markedForUpdate));
	}

	@Override
	public String getTimeStamp() {
		return timeStamp;
	}

	@Override
	public void setTimeStamp(String newTimeStamp) {
		String oldTimeStamp = timeStamp;
		timeStamp = newTimeStamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__TIME_STAMP, oldTimeStamp, timeStamp));
	}

	@Override
	public boolean isOutOfSyncForPowerflow() {
		return outOfSyncForPowerflow;
	}

	@Override
	public void setOutOfSyncForPowerflow(boolean newOutOfSyncForPowerflow) {
		boolean oldOutOfSyncForPowerflow = outOfSyncForPowerflow;
		outOfSyncForPowerflow = newOutOfSyncForPowerflow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW, oldOutOfSyncForPowerflow, outOfSyncForPowerflow));
	}

	@Override
	public Link getLink() {
		return link;
	}

	@Override
	public void setLink(Link newLink) {
		Link oldLink = link;
		link = newLink;
		// Drops the cached path so the next getInstancePath rebuilds it from the new link; this
		// happens on every call, even when the same link is set again.
		instancePath = null;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.WATCHED_VARIABLE__LINK, oldLink, link));
	}

	/**
	 * The type is the type part of the link's last element (only user types name one).
	 */
	@Override
	public String getType() {
		// An explicit type wins; otherwise the link's type is used, and with neither the result is
		// null.
		if (type != null) {
			return type;
		}
		return link == null ? null : link.getType();
	}

	/**
	 * The fully qualified name is the one the debug cache holds for the link.
	 */
	@Override
	public String getFullyQualifiedName() {
		// The explicit value wins; without it, each call asks the DebugFQVNCache singleton for the
		// link, and a null link gives null.
		if (fullyQualifiedName != null) {
			return fullyQualifiedName;
		}
		return link == null ? null : DebugFQVNCache.getInstance().getFromCache(link);
	}

	/**
	 * The instances between the domain marker and the variable itself, outermost first.
	 */
	@Override
	public EList<String> getInstancePath() {
		// The path is computed once and the same list is returned afterwards until setLink clears
		// it, so changes made to the returned list persist.
		if (instancePath != null) {
			return instancePath;
		}
		// The empty list is cached before filling, so with a null link the result is an empty list
		// that stays cached until a link is set.
		EList<String> path = instancePath = new BasicEList<String>();
		if (link != null) {
			Link[] elements = link.getElements();
			// The last element is the variable itself and is skipped; elements whose type equals
			// Link.TYPE_ID are left out. Example: elements A, B, C, v where B has that type give
			// the path A, C.
			for (int i = 0; i < elements.length - 1; i++) {
				if (!Link.TYPE_ID.equals(elements[i].getType())) {
					path.add(elements[i].getInstance());
				}
			}
		}
		return path;
	}

	@Override
	public String getVarName() {
		// An explicit name wins; otherwise the link's instance is used, so a variable with neither
		// yields null.
		if (varName != null) {
			return varName;
		}
		return link == null ? null : link.getInstance();
	}

	@Override
	public void setType(String newType) {
		// No notification and no effect on the link; getType returns this value while it is
		// non-null, and null restores the link-derived type.
		type = newType;
	}

	@Override
	public void setVarName(String newVarName) {
		varName = newVarName;
	}

	@Override
	public void setFullyQualifiedName(String newFullyQualifiedName) {
		fullyQualifiedName = newFullyQualifiedName;
	}

	@Override
	public Trigger getTrigger() {
		return trigger;
	}

	@Override
	public void setTrigger(Trigger newTrigger) {
		trigger = newTrigger;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT:
				// The contained format was moved to another container; the field is cleared and
				// its notification joins msgs.
				return basicSetDisplayedFormat(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT:
				return getDisplayedFormat();
			case ModelPackage.WATCHED_VARIABLE__PARENT:
				// With resolve false the stored reference is returned as is, which may be an
				// unresolved proxy.
				if (resolve) return getParent();
				return parent;
			case ModelPackage.WATCHED_VARIABLE__IO_TYPE:
				return getIoType();
			case ModelPackage.WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL:
				return getControlForcePrepareVal();
			case ModelPackage.WATCHED_VARIABLE__CONTAINING_LIST_ID:
				return getContainingListID();
			case ModelPackage.WATCHED_VARIABLE__SERVICES_SUPPORTED:
				return getServicesSupported();
			case ModelPackage.WATCHED_VARIABLE__FORCING:
				return isForcing();
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC:
				return isOutOfSync();
			case ModelPackage.WATCHED_VARIABLE__MARKED_FOR_UPDATE:
				return isMarkedForUpdate();
			case ModelPackage.WATCHED_VARIABLE__TIME_STAMP:
				return getTimeStamp();
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW:
				return isOutOfSyncForPowerflow();
			case ModelPackage.WATCHED_VARIABLE__LINK:
				return getLink();
		}
		// Any other feature id is handled by PBaseObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT:
				setDisplayedFormat((DisplayedFormat) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__PARENT:
				setParent((PBaseObject) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__IO_TYPE:
				setIoType((IOType) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL:
				setControlForcePrepareVal((String) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__CONTAINING_LIST_ID:
				setContainingListID((String) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__SERVICES_SUPPORTED:
				setServicesSupported((ServicesSupported) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__FORCING:
				// Boolean features are unboxed, so newValue must not be null for them; eUnset is
				// how a flag goes back to false.
				setForcing((Boolean) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC:
				setOutOfSync((Boolean) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__MARKED_FOR_UPDATE:
				setMarkedForUpdate((Boolean) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__TIME_STAMP:
				setTimeStamp((String) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW:
				setOutOfSyncForPowerflow((Boolean) newValue);
				return;
			case ModelPackage.WATCHED_VARIABLE__LINK:
				setLink((Link) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT:
				// Unsetting the format goes through setDisplayedFormat, so the old format is
				// released as a contained child.
				setDisplayedFormat((DisplayedFormat) null);
				return;
			case ModelPackage.WATCHED_VARIABLE__PARENT:
				setParent((PBaseObject) null);
				return;
			case ModelPackage.WATCHED_VARIABLE__IO_TYPE:
				setIoType(IO_TYPE_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL:
				setControlForcePrepareVal(CONTROL_FORCE_PREPARE_VAL_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__CONTAINING_LIST_ID:
				setContainingListID(CONTAINING_LIST_ID_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__SERVICES_SUPPORTED:
				setServicesSupported(SERVICES_SUPPORTED_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__FORCING:
				setForcing(FORCING_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC:
				setOutOfSync(OUT_OF_SYNC_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__MARKED_FOR_UPDATE:
				setMarkedForUpdate(MARKED_FOR_UPDATE_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__TIME_STAMP:
				setTimeStamp(TIME_STAMP_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW:
				setOutOfSyncForPowerflow(OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT);
				return;
			case ModelPackage.WATCHED_VARIABLE__LINK:
				// Going through setLink also clears the cached instance path.
				setLink(LINK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT:
				// Only the default matters: a field holding its default, such as ioType NONE or
				// forcing false, reports unset even after an explicit set.
				return displayedFormat != null;
			case ModelPackage.WATCHED_VARIABLE__PARENT:
				return parent != null;
			case ModelPackage.WATCHED_VARIABLE__IO_TYPE:
				return ioType != IO_TYPE_EDEFAULT;
			case ModelPackage.WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL:
				return CONTROL_FORCE_PREPARE_VAL_EDEFAULT == null ? controlForcePrepareVal != null : !CONTROL_FORCE_PREPARE_VAL_EDEFAULT.equals(controlForcePrepareVal);
			case ModelPackage.WATCHED_VARIABLE__CONTAINING_LIST_ID:
				return CONTAINING_LIST_ID_EDEFAULT == null ? containingListID != null : !CONTAINING_LIST_ID_EDEFAULT.equals(containingListID);
			case ModelPackage.WATCHED_VARIABLE__SERVICES_SUPPORTED:
				return servicesSupported != SERVICES_SUPPORTED_EDEFAULT;
			case ModelPackage.WATCHED_VARIABLE__FORCING:
				return forcing != FORCING_EDEFAULT;
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC:
				return outOfSync != OUT_OF_SYNC_EDEFAULT;
			case ModelPackage.WATCHED_VARIABLE__MARKED_FOR_UPDATE:
				return markedForUpdate != MARKED_FOR_UPDATE_EDEFAULT;
			case ModelPackage.WATCHED_VARIABLE__TIME_STAMP:
				return TIME_STAMP_EDEFAULT == null ? timeStamp != null : !TIME_STAMP_EDEFAULT.equals(timeStamp);
			case ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW:
				return outOfSyncForPowerflow != OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT;
			case ModelPackage.WATCHED_VARIABLE__LINK:
				return LINK_EDEFAULT == null ? link != null : !LINK_EDEFAULT.equals(link);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Lists the attributes and the link; the displayed format, the parent and the derived
		// name, type and path are left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ioType: ");
		result.append(ioType);
		result.append(", controlForcePrepareVal: ");
		result.append(controlForcePrepareVal);
		result.append(", containingListID: ");
		result.append(containingListID);
		result.append(", servicesSupported: ");
		result.append(servicesSupported);
		result.append(", forcing: ");
		result.append(forcing);
		result.append(", outOfSync: ");
		result.append(outOfSync);
		result.append(", markedForUpdate: ");
		result.append(markedForUpdate);
		result.append(", timeStamp: ");
		result.append(timeStamp);
		result.append(", outOfSyncForPowerflow: ");
		result.append(outOfSyncForPowerflow);
		result.append(", link: ");
		result.append(link);
		result.append(')');
		return result.toString();
	}

} // WatchedVariableImpl
