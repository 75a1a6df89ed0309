/*
 * Holds a connection between two variables as an EMF model object: a contained configuration,
 * lists of connected interfaces and their ids, a name, left and right variable references and two
 * flags. Each setter stores the new value and then fires an EMF notification tagged with that
 * feature's numeric id, but only when eNotificationRequired reports listeners. The reflective
 * eGet, eSet, eUnset and eIsSet map ids 3 to 10 onto those accessors and hand any other id to the
 * superclass. Ids 3 to 6 are also translated to and from the ids of IACConnection. apply hands
 * this object to the visitor's visitVariableToVariableConnection.
 */
package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object
 * '<em><b>IAC Var To Var Connection</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#getConfiguration
 * <em>Configuration</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#getConnectedInterfaces
 * <em>Connected Interfaces</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#getConnectedInterfaceIds
 * <em>Connected Interface Ids</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#getLeft
 * <em>Left</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#isLeftAlreadySet
 * <em>Left Already Set</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#getRight
 * <em>Right</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl#isRightAlreadySet
 * <em>Right Already Set</em>}</li>
 * </ul>
 */
public class IACVarToVarConnectionImpl extends PBaseObjectImpl implements IACVarToVarConnection {
	/**
	 * The serial version uid.
	 * 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference.
	 * @see #getConfiguration()
	 */
	protected ConnectionConfiguration	configuration;

	/**
	 * The cached value of the '{@link #getConnectedInterfaces() <em>Connected Interfaces</em>}' reference list.
	 * @see #getConnectedInterfaces()
	 */
	protected EList<IMInterface>	connectedInterfaces;

	/**
	 * The cached value of the '{@link #getConnectedInterfaceIds() <em>Connected Interface Ids</em>}' attribute list.
	 * @see #getConnectedInterfaceIds()
	 */
	protected EList<String>			connectedInterfaceIds;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String	NAME_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String				name			= NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @see #getLeft()
	 */
	protected IMAbstractVariable	left;

	/**
	 * The default value of the '{@link #isLeftAlreadySet() <em>Left Already Set</em>}' attribute.
	 * @see #isLeftAlreadySet()
	 */
	protected static final boolean	LEFT_ALREADY_SET_EDEFAULT	= false;

	/**
	 * The cached value of the '{@link #isLeftAlreadySet() <em>Left Already Set</em>}' attribute.
	 * @see #isLeftAlreadySet()
	 */
	protected boolean				leftAlreadySet	= LEFT_ALREADY_SET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @see #getRight()
	 */
	protected IMAbstractVariable	right;

	/**
	 * The default value of the '{@link #isRightAlreadySet() <em>Right Already Set</em>}' attribute.
	 * @see #isRightAlreadySet()
	 */
	protected static final boolean	RIGHT_ALREADY_SET_EDEFAULT	= false;

	/**
	 * The cached value of the '{@link #isRightAlreadySet() <em>Right Already Set</em>}' attribute.
	 * @see #isRightAlreadySet()
	 */
	protected boolean				rightAlreadySet	= RIGHT_ALREADY_SET_EDEFAULT;

	protected IACVarToVarConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this class literal for reflective feature lookups on this object.
		return ConnectionPackage.Literals.IAC_VAR_TO_VAR_CONNECTION;
	}

	@Override
	public ConnectionConfiguration getConfiguration() {
		return this.configuration;
	}

	/**
	 * Swaps the field without touching the child's container link and queues a SET notification
	 * for feature 3 rather than firing it. If msgs is null the notification itself becomes the
	 * chain. The caller must dispatch the result; setConfiguration and eInverseRemove both rely on
	 * this.
	 */
	public NotificationChain basicSetConfiguration(final ConnectionConfiguration newConfiguration, NotificationChain msgs) {
		final ConnectionConfiguration oldConfiguration = this.configuration;
		this.configuration = newConfiguration;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3,
					oldConfiguration, newConfiguration);
			if (msgs == null) {
				msgs = notification;
			}
			else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setConfiguration(final ConnectionConfiguration newConfiguration) {
		// Identity comparison: only a different object goes through the detach and attach steps,
		// while the same object only triggers the touch notification below.
		if (newConfiguration != this.configuration) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature id is the EMF convention for a containment
			// without an opposite; the old child is told it no longer belongs to feature 3, and
			// any notification it produces joins msgs.
			if (this.configuration != null) {
				msgs = ((InternalEObject) this.configuration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- 3, null, msgs);
			}
			if (newConfiguration != null) {
				// Attaching the new child records this object as its container through the same
				// convention. EMF also detaches it from any earlier container at this step.
				msgs = ((InternalEObject) newConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- 3, null, msgs);
			}
			// The field changes only after both inverse updates, and every queued notification
			// goes out together in the single dispatch that follows.
			msgs = basicSetConfiguration(newConfiguration, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			// Setting the value already held still notifies, with equal old and new values, so
			// listeners see the touch.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newConfiguration,
					newConfiguration));
		}

	}

	@Override
	public EList<IMInterface> getConnectedInterfaces() {
		if (this.connectedInterfaces == null) {
			// Created lazily on first access so that unused objects carry no list. This is a
			// non-containment list that resolves proxies when elements are read, and its
			// notifications use feature id 4.
			this.connectedInterfaces = new EObjectResolvingEList<IMInterface>(IMInterface.class, this,
					4);
		}
		return this.connectedInterfaces;
	}

	@Override
	public EList<String> getConnectedInterfaceIds() {
		if (this.connectedInterfaceIds == null) {
			// A unique list silently skips duplicates: adding "a" twice leaves one entry.
			// Notifications use feature id 5.
			this.connectedInterfaceIds = new EDataTypeUniqueEList<String>(String.class, this, 5);
		}
		return this.connectedInterfaceIds;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(final String newName) {
		final String oldName = this.name;
		this.name = newName;
		if (eNotificationRequired()) {
			// The old name is captured before the assignment so the notification carries both
			// values under feature id 6.
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldName, this.name));
		}

	}

	@Override
	public IMAbstractVariable getLeft() {
		// A proxy target is resolved on read and the field is overwritten, so later calls skip
		// resolution. When resolution fails, EMF returns the proxy itself; the identity check then
		// suppresses the RESOLVE notification.
		if ((this.left != null) && this.left.eIsProxy()) {
			final InternalEObject oldLeft = (InternalEObject) this.left;
			this.left = (IMAbstractVariable) eResolveProxy(oldLeft);
			if (this.left != oldLeft) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldLeft, this.left));
				}
			}
		}
		return this.left;
	}

	/**
	 * Returns the raw field, which may still be an unresolved proxy; eGet uses it when resolve is
	 * false.
	 */
	public IMAbstractVariable basicGetLeft() {
		return this.left;
	}

	@Override
	public void setLeft(final IMAbstractVariable newLeft) {
		final IMAbstractVariable oldLeft = this.left;
		// Left is a plain reference, so unlike configuration no inverse calls are made; only a SET
		// notification with feature id 7 follows.
		this.left = newLeft;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLeft, this.left));
		}

	}

	@Override
	public boolean isLeftAlreadySet() {
		return this.leftAlreadySet;
	}

	@Override
	public void setLeftAlreadySet(final boolean newLeftAlreadySet) {
		final boolean oldLeftAlreadySet = this.leftAlreadySet;
		// Flag changes notify under feature id 8 with the old and new boolean values.
		this.leftAlreadySet = newLeftAlreadySet;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLeftAlreadySet,
					this.leftAlreadySet));
		}

	}

	@Override
	public IMAbstractVariable getRight() {
		// Same proxy handling as getLeft, reported under feature id 9.
		if ((this.right != null) && this.right.eIsProxy()) {
			final InternalEObject oldRight = (InternalEObject) this.right;
			this.right = (IMAbstractVariable) eResolveProxy(oldRight);
			if (this.right != oldRight) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldRight, this.right));
				}
			}
		}
		return this.right;
	}

	/**
	 * Raw right field, possibly a proxy, for eGet with resolve false.
	 */
	public IMAbstractVariable basicGetRight() {
		return this.right;
	}

	@Override
	public void setRight(final IMAbstractVariable newRight) {
		// Plain reference assignment notified under feature id 9.
		final IMAbstractVariable oldRight = this.right;
		this.right = newRight;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldRight, this.right));
		}

	}

	@Override
	public boolean isRightAlreadySet() {
		return this.rightAlreadySet;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Reflective read by feature id. For example, eGet(7, false, ...) returns basicGetLeft()
		// and skips proxy resolution, while eGet(7, true, ...) resolves it. Ids outside 3 to 10 go
		// to the superclass.
		switch (featureID) {
			case 3:
				return getConfiguration();
			case 4:
				return getConnectedInterfaces();
			case 5:
				return getConnectedInterfaceIds();
			case 6:
				return getName();
			case 7:
				if (resolve) {
					return getLeft();
				}
				return basicGetLeft();
			case 8:
				return isLeftAlreadySet();
			case 9:
				if (resolve) {
					return getRight();
				}
				return basicGetRight();
			case 10:
				return isRightAlreadySet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		// List features are replaced wholesale by clear then addAll, so newValue must be a
		// Collection. With the unique id list, eSet(5, ["a","a","b"]) leaves [a, b]. For id 8,
		// unboxing a null newValue throws NullPointerException.
		switch (featureID) {
			case 3:
				setConfiguration((ConnectionConfiguration) newValue);
				return;
			case 4:
				getConnectedInterfaces().clear();
				getConnectedInterfaces().addAll((Collection<? extends IMInterface>) newValue);
				return;
			case 5:
				getConnectedInterfaceIds().clear();
				getConnectedInterfaceIds().addAll((Collection<? extends String>) newValue);
				return;
			case 6:
				setName((String) newValue);
				return;
			case 7:
				setLeft((IMAbstractVariable) newValue);
				return;
			case 8:
				setLeftAlreadySet(((Boolean) newValue).booleanValue());
				return;
			case 9:
				setRight((IMAbstractVariable) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Restores defaults: null for configuration, name and the references, false for the flag.
		// The lists are emptied but kept.
		switch (featureID) {
			case 3:
				setConfiguration((ConnectionConfiguration) null);
				return;
			case 4:
				getConnectedInterfaces().clear();
				return;
			case 5:
				getConnectedInterfaceIds().clear();
				return;
			case 6:
				setName(NAME_EDEFAULT);
				return;
			case 7:
				setLeft((IMAbstractVariable) null);
				return;
			case 8:
				setLeftAlreadySet(LEFT_ALREADY_SET_EDEFAULT);
				return;
			case 9:
				setRight((IMAbstractVariable) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// A list counts as set only when it exists and is non-empty, so a never-read list and a
		// cleared list both report unset. A flag counts as set only when it differs from false.
		switch (featureID) {
			case 3:
				return this.configuration != null;
			case 4:
				return (this.connectedInterfaces != null) && !this.connectedInterfaces.isEmpty();
			case 5:
				return (this.connectedInterfaceIds != null) && !this.connectedInterfaceIds.isEmpty();
			case 6:
				// With a null default this reduces to name != null.
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case 7:
				// The raw field is checked, so an unresolved proxy counts as set without being
				// loaded.
				return this.left != null;
			case 8:
				return this.leftAlreadySet != LEFT_ALREADY_SET_EDEFAULT;
			case 9:
				return this.right != null;
			case 10:
				return this.rightAlreadySet != RIGHT_ALREADY_SET_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// Converts this class's ids into the ids the IACConnection interface uses: 3 to 0, 4 to 1,
		// 5 to 2, 6 to 3. For IACVisitableConnection every id maps to -1.
		if (baseClass == IACVisitableConnection.class) {
			switch (derivedFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == IACConnection.class) {
			switch (derivedFeatureID) {
				case 3:
					return 0;
				case 4:
					return 1;
				case 5:
					return 2;
				case 6:
					return 3;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: IACConnection id 0 becomes 3, and so on up to 3
		// becoming 6.
		if (baseClass == IACVisitableConnection.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == IACConnection.class) {
			switch (baseFeatureID) {
				case 0:
					return 3;
				case 1:
					return 4;
				case 2:
					return 5;
				case 3:
					return 6;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text. Otherwise the attributes are appended, but
		// configuration, left, right and the interface list are not.
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectedInterfaceIds: "); //$NON-NLS-1$
		result.append(this.connectedInterfaceIds);
		result.append(", name: "); //$NON-NLS-1$
		result.append(this.name);
		result.append(", leftAlreadySet: "); //$NON-NLS-1$
		result.append(this.leftAlreadySet);
		result.append(", rightAlreadySet: "); //$NON-NLS-1$
		result.append(this.rightAlreadySet);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void apply(final IACSwitch visitor_p) {
		((IACVisitor) visitor_p).visitVariableToVariableConnection(this);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection#containsInterface(java.lang.String)
	 */
	@Override
	public boolean containsInterface(final String interfaceId) {
		// Looks only in the id list, not in the list of interface objects. An empty or
		// never-accessed list yields false, since the getter creates an empty list.
		if (getConnectedInterfaceIds().contains(interfaceId)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection#getIMInterfaceOne()
	 */
	@Override
	public IMInterface getIMInterfaceOne() {
		// Goes through getLeft, so reading the first interface may resolve a proxy and fire a
		// RESOLVE notification.
		return getLeft();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection#getIMInterfaceTwo()
	 */
	@Override
	public IMInterface getIMInterfaceTwo() {
		// Same for the right variable through getRight.
		return getRight();
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		// EMF calls this when the configuration child leaves this container. Clearing through
		// basicSetConfiguration instead of setConfiguration avoids calling back into the child
		// that started the removal.
		switch (featureID) {
			case 3:
				return basicSetConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

} // IACVarToVarConnectionImpl
