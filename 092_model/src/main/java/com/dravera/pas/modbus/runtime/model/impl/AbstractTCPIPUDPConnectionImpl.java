/*
 * Base for connection objects that owns three contained settings objects, IP settings (feature 7),
 * timing values (8) and raw protocol settings (10), plus a connection ID (6) and three boolean
 * flags (9, 11, 12). Contained references are replaced through setters that detach the old child,
 * attach the new one, store it and then dispatch one notification chain; plain attributes are
 * stored and then announced with a SET. The IP and timing getters create their object on first
 * read, so any reflective eGet of features 7 or 8 also triggers that creation. Feature IDs outside
 * 6 to 12 fall through to PObjectImpl.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.AbstractTCPIPUDPConnection;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 * An implementation of the model object '<em><b>Abstract TCPI PUDP Connection</b></em>'.
 * 
 */
public abstract class AbstractTCPIPUDPConnectionImpl extends PObjectImpl implements AbstractTCPIPUDPConnection
{
	private static final long serialVersionUID = 1L;

	/**
	 * Abstract and protected, so only concrete subclasses create instances.
	 */
	protected AbstractTCPIPUDPConnectionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// The feature IDs 6 to 12 used in the reflective switches below belong to this metaclass.
		return RuntimePackage.Literals.ABSTRACT_TCPIPUDP_CONNECTION;
	}

	/**
	 * The default value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
	 * 
	 * @see #getConnectionID()
	 */
	protected static final int CONNECTION_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
	 * 
	 * @see #getConnectionID()
	 */
	protected int connectionID = CONNECTION_ID_EDEFAULT;

	@Override
	public int getConnectionID()
	{
		return this.connectionID;
	}

	@Override
	public void setConnectionID(int newConnectionID)
	{
		// No equality check: setting the same ID again still sends a SET notification when
		// listeners are attached, with the int boxed as old and new value.
		int oldConnectionID = this.connectionID;
		this.connectionID = newConnectionID;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldConnectionID, this.connectionID));
	}

	/**
	 * The cached value of the '{@link #getIpConnectionSettings() <em>Ip Connection Settings</em>}' containment reference.
	 * 
	 * @see #getIpConnectionSettings()
	 */
	protected IPConnection ipConnectionSettings;

	/**
	 * Creates the settings on first access.
	 */
	@Override
	public IPConnection getIpConnectionSettings()
	{
		// On first read, the object is created and attached through the setter, which sends a
		// SET notification and calls eInverseAdd for it.
		if (ipConnectionSettings == null)
		{
			this.setIpConnectionSettings(RuntimeFactory.eINSTANCE.createIPConnection());
		}
		return this.ipConnectionSettings;
	}

	/**
	 * Only stores the field and queues the SET notification for feature 7; the caller must have
	 * done the inverse calls and must dispatch the returned chain.
	 */
	public NotificationChain basicSetIpConnectionSettings(IPConnection newIpConnectionSettings, NotificationChain msgs)
	{
		IPConnection oldIpConnectionSettings = this.ipConnectionSettings;
		this.ipConnectionSettings = newIpConnectionSettings;
		if (this.eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					7, oldIpConnectionSettings,
					newIpConnectionSettings);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setIpConnectionSettings(IPConnection newIpConnectionSettings)
	{
		// Identity comparison; passing the current object skips the detach and attach steps and
		// only emits a SET with equal old and new values.
		if (newIpConnectionSettings != this.ipConnectionSettings)
		{
			NotificationChain msgs = null;
			if (this.ipConnectionSettings != null)
			{
				// EOPPOSITE_FEATURE_BASE - 7 marks the link as containment through this object's
				// feature 7 without a declared opposite, so the old child drops this object as its
				// container.
				msgs = ((InternalEObject) this.ipConnectionSettings).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 7,
						null, msgs);
			}
			if (newIpConnectionSettings != null)
			{
				msgs = ((InternalEObject) newIpConnectionSettings).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 7,
						null, msgs);
			}
			// The field changes only after both inverse calls, and the single dispatch afterwards
			// delivers all queued notifications together.
			msgs = this.basicSetIpConnectionSettings(newIpConnectionSettings, msgs);
			if (msgs != null)
			{
				msgs.dispatch();
			}
		}
		else if (this.eNotificationRequired())
		{
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					7, newIpConnectionSettings,
					newIpConnectionSettings));
		}
	}

	/**
	 * The cached value of the '{@link #getTimingValues() <em>Timing Values</em>}' containment reference.
	 * 
	 * @see #getTimingValues()
	 */
	protected TimingValues timingValues;

	/**
	 * Creates the timing values on first access.
	 */
	@Override
	public TimingValues getTimingValues()
	{
		// Same lazy creation as for the IP settings. The created object is attached through the
		// setter with a notification.
		if (timingValues == null)
		{
			this.setTimingValues(RuntimeFactory.eINSTANCE.createTimingValues());
		}
		return this.timingValues;
	}

	public NotificationChain basicSetTimingValues(TimingValues newTimingValues, NotificationChain msgs)
	{
		TimingValues oldTimingValues = this.timingValues;
		this.timingValues = newTimingValues;
		if (this.eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					8, oldTimingValues, newTimingValues);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setTimingValues(TimingValues newTimingValues)
	{
		if (newTimingValues != this.timingValues)
		{
			NotificationChain msgs = null;
			if (this.timingValues != null)
			{
				// Detaching the old timing values first means a replaced object no longer points
				// to this one as its container.
				msgs = ((InternalEObject) this.timingValues).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 8, null,
						msgs);
			}
			if (newTimingValues != null)
			{
				msgs = ((InternalEObject) newTimingValues).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 8, null,
						msgs);
			}
			msgs = this.basicSetTimingValues(newTimingValues, msgs);
			if (msgs != null)
			{
				msgs.dispatch();
			}
		}
		else if (this.eNotificationRequired())
		{
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					8, newTimingValues, newTimingValues));
		}
	}

	/**
	 * The default value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
	 * 
	 * @see #isReceiveInSequence()
	 */
	protected static final boolean RECEIVE_IN_SEQUENCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
	 * 
	 * @see #isReceiveInSequence()
	 */
	protected boolean receiveInSequence = RECEIVE_IN_SEQUENCE_EDEFAULT;

	@Override
	public boolean isReceiveInSequence()
	{
		return this.receiveInSequence;
	}

	@Override
	public void setReceiveInSequence(boolean newReceiveInSequence)
	{
		boolean oldReceiveInSequence = this.receiveInSequence;
		this.receiveInSequence = newReceiveInSequence;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldReceiveInSequence,
					this.receiveInSequence));
	}

	/**
	 * The cached value of the '{@link #getRawCommunicationSettings() <em>Raw Communication Settings</em>}' containment reference.
	 * 
	 * @see #getRawCommunicationSettings()
	 */
	protected RAWProtocol rawCommunicationSettings;

	@Override
	public RAWProtocol getRawCommunicationSettings()
	{
		// Unlike the IP and timing settings, this reference is not created on demand and stays
		// null until set.
		return this.rawCommunicationSettings;
	}

	public NotificationChain basicSetRawCommunicationSettings(RAWProtocol newRawCommunicationSettings,
			NotificationChain msgs)
	{
		RAWProtocol oldRawCommunicationSettings = this.rawCommunicationSettings;
		this.rawCommunicationSettings = newRawCommunicationSettings;
		if (this.eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					10,
					oldRawCommunicationSettings, newRawCommunicationSettings);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setRawCommunicationSettings(RAWProtocol newRawCommunicationSettings)
	{
		if (newRawCommunicationSettings != this.rawCommunicationSettings)
		{
			NotificationChain msgs = null;
			if (this.rawCommunicationSettings != null)
			{
				msgs = ((InternalEObject) this.rawCommunicationSettings).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 10,
						null, msgs);
			}
			if (newRawCommunicationSettings != null)
			{
				msgs = ((InternalEObject) newRawCommunicationSettings).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 10,
						null, msgs);
			}
			msgs = this.basicSetRawCommunicationSettings(newRawCommunicationSettings, msgs);
			if (msgs != null)
			{
				msgs.dispatch();
			}
		}
		else if (this.eNotificationRequired())
		{
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					newRawCommunicationSettings, newRawCommunicationSettings));
		}
	}

	/**
	 * The default value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calculate Cycle Time Enabled</em>}' attribute.
	 * 
	 * @see #isAutoCalcCycleTimeEnabled()
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calculate Cycle Time Enabled</em>}' attribute.
	 * 
	 * @see #isAutoCalcCycleTimeEnabled()
	 */
	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	@Override
	public boolean isAutoCalcCycleTimeEnabled()
	{
		return this.autoCalcCycleTimeEnabled;
	}

	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled)
	{
		boolean oldAutoCalcCycleTimeEnabled = this.autoCalcCycleTimeEnabled;
		this.autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					11, oldAutoCalcCycleTimeEnabled,
					this.autoCalcCycleTimeEnabled));
	}

	/**
	 * The default value of the '{@link #isSendOnlyIfModified() <em>Send Only If Modified</em>}' attribute.
	 * 
	 * @see #isSendOnlyIfModified()
	 */
	protected static final boolean SEND_ONLY_IF_MODIFIED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSendOnlyIfModified() <em>Send Only If Modified</em>}' attribute.
	 * 
	 * @see #isSendOnlyIfModified()
	 */
	protected boolean sendOnlyIfModified = SEND_ONLY_IF_MODIFIED_EDEFAULT;

	@Override
	public boolean isSendOnlyIfModified()
	{
		return this.sendOnlyIfModified;
	}

	@Override
	public void setSendOnlyIfModified(boolean newSendOnlyIfModified)
	{
		boolean oldSendOnlyIfModified = this.sendOnlyIfModified;
		this.sendOnlyIfModified = newSendOnlyIfModified;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldSendOnlyIfModified,
					this.sendOnlyIfModified));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 7:
			// Reached when a contained child leaves this container; each case clears only its own
			// field through the basic setter, so no further inverse call is made.
			return basicSetIpConnectionSettings(null, msgs);
		case 8:
			return basicSetTimingValues(null, msgs);
		case 10:
			return basicSetRawCommunicationSettings(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			// Primitive results are boxed here, so callers of eGet receive an Integer or Boolean.
			return this.getConnectionID();
		case 7:
			// Goes through the lazy getter: on a fresh object eIsSet(7) is false, but after
			// eGet(7) a new IPConnection exists and eIsSet(7) turns true.
			return this.getIpConnectionSettings();
		case 8:
			return this.getTimingValues();
		case 9:
			return this.isReceiveInSequence();
		case 10:
			return this.getRawCommunicationSettings();
		case 11:
			return this.isAutoCalcCycleTimeEnabled();
		case 12:
			return this.isSendOnlyIfModified();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 6:
			// The cast unboxes, so a null value for an int or boolean feature throws
			// NullPointerException, and a value of the wrong wrapper type throws
			// ClassCastException.
			this.setConnectionID((Integer) newValue);
			return;
		case 7:
			this.setIpConnectionSettings((IPConnection) newValue);
			return;
		case 8:
			this.setTimingValues((TimingValues) newValue);
			return;
		case 9:
			this.setReceiveInSequence((Boolean) newValue);
			return;
		case 10:
			this.setRawCommunicationSettings((RAWProtocol) newValue);
			return;
		case 11:
			this.setAutoCalcCycleTimeEnabled((Boolean) newValue);
			return;
		case 12:
			this.setSendOnlyIfModified((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 6:
			this.setConnectionID(CONNECTION_ID_EDEFAULT);
			return;
		case 7:
			// Nulls the reference and detaches the child; the next call to getIpConnectionSettings
			// then creates a fresh IPConnection with its own notification.
			this.setIpConnectionSettings((IPConnection) null);
			return;
		case 8:
			this.setTimingValues((TimingValues) null);
			return;
		case 9:
			this.setReceiveInSequence(RECEIVE_IN_SEQUENCE_EDEFAULT);
			return;
		case 10:
			this.setRawCommunicationSettings((RAWProtocol) null);
			return;
		case 11:
			this.setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
			return;
		case 12:
			this.setSendOnlyIfModified(SEND_ONLY_IF_MODIFIED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 6:
			// Set means different from the default, so an explicit setConnectionID(0) still reads
			// as unset, while connectionID 3 reads as set.
			return this.connectionID != CONNECTION_ID_EDEFAULT;
		case 7:
			// Reads the field directly rather than the getter, so checking whether features 7 or 8
			// are set never creates them.
			return this.ipConnectionSettings != null;
		case 8:
			return this.timingValues != null;
		case 9:
			return this.receiveInSequence != RECEIVE_IN_SEQUENCE_EDEFAULT;
		case 10:
			return this.rawCommunicationSettings != null;
		case 11:
			return this.autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
		case 12:
			return this.sendOnlyIfModified != SEND_ONLY_IF_MODIFIED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy shows only the inherited representation, without attribute values.
		if (this.eIsProxy())
			return super.toString();

		// Only plain attributes are appended, not the contained objects; a non-proxy with ID 3 and
		// only sendOnlyIfModified true ends in " (connectionID: 3, receiveInSequence: false,
		// autoCalcCycleTimeEnabled: false, sendOnlyIfModified: true)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionID: ");
		result.append(this.connectionID);
		result.append(", receiveInSequence: ");
		result.append(this.receiveInSequence);
		result.append(", autoCalcCycleTimeEnabled: ");
		result.append(this.autoCalcCycleTimeEnabled);
		result.append(", sendOnlyIfModified: ");
		result.append(this.sendOnlyIfModified);
		result.append(')');
		return result.toString();
	}

} //AbstractTCPIPUDPConnectionImpl
