/*
 * Holds one project record as an EMF model object with three string attributes, two boolean flags
 * and three single-valued containment references. Each feature is read and written through a typed
 * accessor, or through eGet, eSet, eUnset and eIsSet, which EMF calls reflectively with the
 * feature IDs from DdtPackage. Every setter saves the old value and stores the new one. When
 * eNotificationRequired() reports listeners, it then sends a SET or UNSET notification. The
 * containment setters detach the previous child, attach the new one and collect every resulting
 * notification in one NotificationChain, which is dispatched after the field changes. The two
 * flags keep a separate "set" marker, so an explicit false can be told from a value that was never
 * set.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.NetworkType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Project Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#getApplication <em>Application</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#getNetwork <em>Network</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#getDeployment <em>Deployment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#isActive <em>Active</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#getModel <em>Model</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectTypeImpl#isPersistence <em>Persistence</em>}</li>
 *   </ul>
 * </p>
 */
public class ProjectTypeImpl extends EObjectImpl implements ProjectType {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getApplication() <em>Application</em>}' containment reference.
	 * @see #getApplication()
	 */
	protected ApplicationType application;

	/**
	 * The cached value of the '{@link #getNetwork() <em>Network</em>}' containment reference.
	 * @see #getNetwork()
	 */
	protected NetworkType network;

	/**
	 * The cached value of the '{@link #getDeployment() <em>Deployment</em>}' containment reference.
	 * @see #getDeployment()
	 */
	protected DeploymentType deployment;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * Whether active has been set, so that a value equal to the default can be told from no value.
	 */
	protected boolean activeESet;

	/**
	 * The default value of the '{@link #getModel() <em>Model</em>}' attribute.
	 * @see #getModel()
	 */
	protected static final String MODEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModel() <em>Model</em>}' attribute.
	 * @see #getModel()
	 */
	protected String model = MODEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isPersistence() <em>Persistence</em>}' attribute.
	 * @see #isPersistence()
	 */
	protected static final boolean PERSISTENCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPersistence() <em>Persistence</em>}' attribute.
	 * @see #isPersistence()
	 */
	protected boolean persistence = PERSISTENCE_EDEFAULT;

	/**
	 * Whether persistence has been set, so that a value equal to the default can be told from no value.
	 */
	protected boolean persistenceESet;

	protected ProjectTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.PROJECT_TYPE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// There is no equality check, so a notification is sent even when newName is the current
		// name, with the same old and new values.
		String oldName = name;
		name = newName;
		// Notification objects are built only when adapters are attached and delivery is on, so an
		// object with no listeners creates none.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__NAME, oldName, name));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__COMMENT, oldComment, comment));
	}

	@Override
	public ApplicationType getApplication() {
		return application;
	}

	/**
	 * Changes only this side of the containment and leaves the child's container link alone, so
	 * the caller must already have handled that side, as setApplication and eInverseRemove do. The
	 * notification is appended to msgs, or becomes the chain itself when msgs is null. The caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetApplication(ApplicationType newApplication, NotificationChain msgs) {
		ApplicationType oldApplication = application;
		application = newApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__APPLICATION, oldApplication, newApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setApplication(ApplicationType newApplication) {
		// Compares by identity. Passing the object already held skips all container changes and
		// only sends a notification whose old and new values are that same object.
		if (newApplication != application) {
			NotificationChain msgs = null;
			// Detaches the old child first so that its container link no longer points here. The
			// feature is passed as EOPPOSITE_FEATURE_BASE minus this feature's ID, the form EMF
			// uses for a containment without a declared opposite.
			if (application != null)
				msgs = ((InternalEObject)application).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROJECT_TYPE__APPLICATION, null, msgs);
			// Attaching the new child also removes it from any container it had before, which can
			// add that former container's notifications to msgs.
			if (newApplication != null)
				msgs = ((InternalEObject)newApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROJECT_TYPE__APPLICATION, null, msgs);
			msgs = basicSetApplication(newApplication, msgs);
			// Dispatching after all three steps means listeners see the finished state. With no
			// listeners msgs stays null and nothing is sent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__APPLICATION, newApplication, newApplication));
	}

	@Override
	public NetworkType getNetwork() {
		return network;
	}

	/**
	 * Field-only update for the network child, with the notification added to msgs. The child's
	 * container link is not touched, so only setNetwork and eInverseRemove should call it.
	 */
	public NotificationChain basicSetNetwork(NetworkType newNetwork, NotificationChain msgs) {
		NetworkType oldNetwork = network;
		network = newNetwork;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__NETWORK, oldNetwork, newNetwork);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setNetwork(NetworkType newNetwork) {
		// Follows the same detach, attach, store and dispatch order as setApplication. Passing the
		// same object again only sends a notification with equal old and new values.
		if (newNetwork != network) {
			NotificationChain msgs = null;
			if (network != null)
				msgs = ((InternalEObject)network).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROJECT_TYPE__NETWORK, null, msgs);
			if (newNetwork != null)
				msgs = ((InternalEObject)newNetwork).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROJECT_TYPE__NETWORK, null, msgs);
			msgs = basicSetNetwork(newNetwork, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__NETWORK, newNetwork, newNetwork));
	}

	@Override
	public DeploymentType getDeployment() {
		return deployment;
	}

	/**
	 * Field-only update for the deployment child, used by setDeployment after the container links
	 * are updated and by eInverseRemove when the child leaves.
	 */
	public NotificationChain basicSetDeployment(DeploymentType newDeployment, NotificationChain msgs) {
		DeploymentType oldDeployment = deployment;
		deployment = newDeployment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__DEPLOYMENT, oldDeployment, newDeployment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDeployment(DeploymentType newDeployment) {
		// The old deployment loses this object as its container before the new one gains it, and
		// every notification from both steps and the field change goes out in one dispatch.
		if (newDeployment != deployment) {
			NotificationChain msgs = null;
			if (deployment != null)
				msgs = ((InternalEObject)deployment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROJECT_TYPE__DEPLOYMENT, null, msgs);
			if (newDeployment != null)
				msgs = ((InternalEObject)newDeployment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.PROJECT_TYPE__DEPLOYMENT, null, msgs);
			msgs = basicSetDeployment(newDeployment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__DEPLOYMENT, newDeployment, newDeployment));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		boolean oldActiveESet = activeESet;
		activeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__ACTIVE, oldActive, active, !oldActiveESet));
	}

	@Override
	public void unsetActive() {
		boolean oldActive = active;
		boolean oldActiveESet = activeESet;
		active = ACTIVE_EDEFAULT;
		activeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.PROJECT_TYPE__ACTIVE, oldActive, ACTIVE_EDEFAULT, oldActiveESet));
	}

	@Override
	public boolean isSetActive() {
		// Reports the marker, not the value, so this is true after setActive(false) and false
		// after unsetActive().
		return activeESet;
	}

	@Override
	public String getModel() {
		return model;
	}

	@Override
	public void setModel(String newModel) {
		// Null is accepted and, with a null default, makes eIsSet report MODEL as not set.
		String oldModel = model;
		model = newModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__MODEL, oldModel, model));
	}

	@Override
	public boolean isPersistence() {
		return persistence;
	}

	@Override
	public void setPersistence(boolean newPersistence) {
		boolean oldPersistence = persistence;
		persistence = newPersistence;
		boolean oldPersistenceESet = persistenceESet;
		persistenceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.PROJECT_TYPE__PERSISTENCE, oldPersistence, persistence, !oldPersistenceESet));
	}

	@Override
	public void unsetPersistence() {
		boolean oldPersistence = persistence;
		boolean oldPersistenceESet = persistenceESet;
		persistence = PERSISTENCE_EDEFAULT;
		persistenceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.PROJECT_TYPE__PERSISTENCE, oldPersistence, PERSISTENCE_EDEFAULT, oldPersistenceESet));
	}

	@Override
	public boolean isSetPersistence() {
		return persistenceESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.PROJECT_TYPE__APPLICATION:
				return basicSetApplication(null, msgs);
			case DdtPackage.PROJECT_TYPE__NETWORK:
				return basicSetNetwork(null, msgs);
			case DdtPackage.PROJECT_TYPE__DEPLOYMENT:
				return basicSetDeployment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType arguments are not used for this class's features. The two flags
		// come back as boxed Boolean values.
		switch (featureID) {
			case DdtPackage.PROJECT_TYPE__NAME:
				return getName();
			case DdtPackage.PROJECT_TYPE__COMMENT:
				return getComment();
			case DdtPackage.PROJECT_TYPE__APPLICATION:
				return getApplication();
			case DdtPackage.PROJECT_TYPE__NETWORK:
				return getNetwork();
			case DdtPackage.PROJECT_TYPE__DEPLOYMENT:
				return getDeployment();
			case DdtPackage.PROJECT_TYPE__ACTIVE:
				return isActive();
			case DdtPackage.PROJECT_TYPE__MODEL:
				return getModel();
			case DdtPackage.PROJECT_TYPE__PERSISTENCE:
				return isPersistence();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to the feature's type, so a value of the wrong type throws
		// ClassCastException. For ACTIVE and PERSISTENCE, unboxing means a null newValue throws
		// NullPointerException before the setter runs.
		switch (featureID) {
			case DdtPackage.PROJECT_TYPE__NAME:
				setName((String)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__COMMENT:
				setComment((String)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__APPLICATION:
				setApplication((ApplicationType)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__NETWORK:
				setNetwork((NetworkType)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__DEPLOYMENT:
				setDeployment((DeploymentType)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__ACTIVE:
				setActive((Boolean)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__MODEL:
				setModel((String)newValue);
				return;
			case DdtPackage.PROJECT_TYPE__PERSISTENCE:
				setPersistence((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Strings and references are reset by calling the setter with null, which sends a SET
		// notification. The two flags use their unset methods, which send UNSET and also clear the
		// set marker.
		switch (featureID) {
			case DdtPackage.PROJECT_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DdtPackage.PROJECT_TYPE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case DdtPackage.PROJECT_TYPE__APPLICATION:
				setApplication((ApplicationType)null);
				return;
			case DdtPackage.PROJECT_TYPE__NETWORK:
				setNetwork((NetworkType)null);
				return;
			case DdtPackage.PROJECT_TYPE__DEPLOYMENT:
				setDeployment((DeploymentType)null);
				return;
			case DdtPackage.PROJECT_TYPE__ACTIVE:
				unsetActive();
				return;
			case DdtPackage.PROJECT_TYPE__MODEL:
				setModel(MODEL_EDEFAULT);
				return;
			case DdtPackage.PROJECT_TYPE__PERSISTENCE:
				unsetPersistence();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// The string defaults are null, so the string cases reduce to a non-null test, and a
		// string set explicitly to null counts as not set, as does a null reference. Only the two
		// flags report set independently of their value, so after setActive(false), ACTIVE is set
		// even though false is the default.
		switch (featureID) {
			case DdtPackage.PROJECT_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DdtPackage.PROJECT_TYPE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case DdtPackage.PROJECT_TYPE__APPLICATION:
				return application != null;
			case DdtPackage.PROJECT_TYPE__NETWORK:
				return network != null;
			case DdtPackage.PROJECT_TYPE__DEPLOYMENT:
				return deployment != null;
			case DdtPackage.PROJECT_TYPE__ACTIVE:
				return isSetActive();
			case DdtPackage.PROJECT_TYPE__MODEL:
				return MODEL_EDEFAULT == null ? model != null : !MODEL_EDEFAULT.equals(model);
			case DdtPackage.PROJECT_TYPE__PERSISTENCE:
				return isSetPersistence();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the attributes are appended, each
		// unset flag prints as <unset>, and the three containment references are left out. For
		// example, a name of "a" with nothing else set ends in "(name: a, comment: null, active:
		// <unset>, model: null, persistence: <unset>)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", comment: ");
		result.append(comment);
		result.append(", active: ");
		if (activeESet) result.append(active); else result.append("<unset>");
		result.append(", model: ");
		result.append(model);
		result.append(", persistence: ");
		if (persistenceESet) result.append(persistence); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ProjectTypeImpl
