/*
 * Holds one IPConnection and one TCPConnection as contained children of an EMF object, under
 * feature IDs 6 and 7. Each getter builds its child through RuntimeFactory on first read. Setters
 * detach the old child, attach the new one, store it through the basicSet method and then dispatch
 * all collected notifications as one chain. eIsSet reads the fields directly, so a child counts as
 * set only once it exists.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TCPConnection;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TCPIPConnectionImpl extends PObjectImpl implements TCPIPConnection {
	private static final long serialVersionUID = 1L;
	protected IPConnection ipConnection;

	protected TCPConnection tcpConnection;

	protected TCPIPConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.TCPIP_CONNECTION;
	}

	public IPConnection getIpConnection() {
		// Lazy creation goes through setIpConnection so the new child is attached and listeners
		// are told; after eUnset the next read builds a fresh child.
		if (this.ipConnection == null) {
			this.setIpConnection(RuntimeFactory.eINSTANCE.createIPConnection());
		}
		return this.ipConnection;
	}

	/**
	 * Stores the field and queues a SET notification without touching the child's container link,
	 * so the caller must dispatch the returned chain; with msgs null the new notification becomes
	 * the chain.
	 */
	public NotificationChain basicSetIpConnection(IPConnection newIpConnection, NotificationChain msgs) {
		IPConnection oldIpConnection = this.ipConnection;
		this.ipConnection = newIpConnection;
		if (this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldIpConnection,
					newIpConnection);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setIpConnection(IPConnection newIpConnection) {
		// Assigning the same object skips the container bookkeeping but still sends a SET with
		// equal old and new values when someone listens.
		if (newIpConnection != this.ipConnection) {
			NotificationChain msgs = null;
			// -7 is -1 minus feature 6, EMF's way of naming this containment from the child's
			// side; old child out, new child in, then one dispatch reports the whole change.
			if (this.ipConnection != null)
				msgs = ((InternalEObject) this.ipConnection).eInverseRemove(this,
						-7, null, msgs);
			if (newIpConnection != null)
				msgs = ((InternalEObject) newIpConnection).eInverseAdd(this, -7,
						null, msgs);
			msgs = this.basicSetIpConnection(newIpConnection, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 6,
					newIpConnection, newIpConnection));
	}

	public TCPConnection getTcpConnection() {
		if (this.tcpConnection == null) {
			this.setTcpConnection(RuntimeFactory.eINSTANCE.createTCPConnection());
		}
		return this.tcpConnection;
	}

	public NotificationChain basicSetTcpConnection(TCPConnection newTcpConnection, NotificationChain msgs) {
		TCPConnection oldTcpConnection = this.tcpConnection;
		this.tcpConnection = newTcpConnection;
		if (this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldTcpConnection,
					newTcpConnection);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setTcpConnection(TCPConnection newTcpConnection) {
		// Same steps as setIpConnection, for feature 7; -8 is -1 minus 7.
		if (newTcpConnection != this.tcpConnection) {
			NotificationChain msgs = null;
			if (this.tcpConnection != null)
				msgs = ((InternalEObject) this.tcpConnection).eInverseRemove(
						this, -8, null, msgs);
			if (newTcpConnection != null)
				msgs = ((InternalEObject) newTcpConnection).eInverseAdd(this,
						-8, null, msgs);
			msgs = this.basicSetTcpConnection(newTcpConnection, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 7,
					newTcpConnection, newTcpConnection));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Runs when a child leaves this container, for example when moved elsewhere; clearing
		// through basicSet avoids calling back into the child.
		switch (featureID) {
		case 6:
			return this.basicSetIpConnection(null, msgs);
		case 7:
			return this.basicSetTcpConnection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Reflective reads go through the getters, so they too create a missing child.
		switch (featureID) {
		case 6:
			return this.getIpConnection();
		case 7:
			return this.getTcpConnection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			this.setIpConnection((IPConnection) newValue);
			return;
		case 7:
			this.setTcpConnection((TCPConnection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		// Unsetting is setting null, which detaches the child.
		case 6:
			this.setIpConnection((IPConnection) null);
			return;
		case 7:
			this.setTcpConnection((TCPConnection) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		// Tests the field rather than the getter, so checking never creates a child.
		case 6:
			return this.ipConnection != null;
		case 7:
			return this.tcpConnection != null;
		}
		return super.eIsSet(featureID);
	}

}
