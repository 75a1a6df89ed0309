/*
 * Holds one Integer key and the AbstractBlock it maps to, so that an EMF map can store its pairs
 * as model objects. The entry contains the block, so setting the value moves the block's
 * containment to this entry and sends notifications. The owning map is found through the entry's
 * container and containment feature. The key's hash is computed on first use and then cached.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An entry of a map from Integer to {@link AbstractBlock} (the model's EIntegerToAbstractBlockMap): the value is
 * the block, contained in the entry, the key an attribute.
 */
public class EIntegerToAbstractBlockMapImpl extends EObjectImpl implements BasicEMap.Entry<Integer, AbstractBlock> {

	private static final long serialVersionUID = 1L;

	/** The cached value of the '<em>Value</em>' reference. */
	protected AbstractBlock value;

	/** The cached value of the '<em>Key</em>' attribute. */
	protected Integer key;

	/** The hash of the key, -1 while not computed. */
	protected int hash = -1;

	protected EIntegerToAbstractBlockMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP;
	}

	public AbstractBlock getTypedValue() {
		return value;
	}

	public AbstractBlock basicGetTypedValue() {
		return value;
	}

	/** The value is contained in the entry: this swaps it and queues the notification. */
	public NotificationChain basicSetTypedValue(AbstractBlock newValue, NotificationChain msgs) {
		// Only swaps the field; the containment bookkeeping on the block's side is left to
		// setTypedValue or to the block's own inverse call.
		AbstractBlock oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE, oldValue, newValue);
			// The first notification becomes the chain itself, and later ones are appended, so the
			// caller dispatches them all together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTypedValue(AbstractBlock newValue) {
		// The old block is detached first and the new one is attached, which takes it from its
		// former container. The field is swapped last, so every change goes out in one dispatched
		// chain. Setting the same block again still sends a SET with equal old and new values.
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject) value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE, newValue, newValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE:
			// Reached when the block leaves this entry from its own side, for example when it
			// moves to another container. It only clears the field, because calling back into the
			// block would loop.
			return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Integer getTypedKey() {
		return key;
	}

	public void setTypedKey(Integer newKey) {
		Integer oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY, oldKey, key));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE:
			// Both branches return the field as it is, so the resolve flag changes nothing here.
			if (resolve) return getTypedValue();
			return basicGetTypedValue();
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY:
			return getTypedKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE:
			// A value that is not an AbstractBlock fails the cast with a ClassCastException.
			setTypedValue((AbstractBlock) newValue);
			return;
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY:
			setTypedKey((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE:
			// Unsetting goes through setTypedValue, so the block is detached with notifications
			// rather than just dropped.
			setTypedValue((AbstractBlock) null);
			return;
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY:
			setTypedKey(null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE:
			// A null key or a null value counts as unset.
			return value != null;
		case PmultiPackage.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY:
			return key != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text, since its key has not been loaded.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (key: " + key + ')';
	}

	public int getHash() {
		// The value -1 marks "not computed". A key whose hash is itself -1 (Integer -1 hashes to
		// -1) is therefore recomputed on every call. A null key gives 0.
		if (hash == -1) {
			Object theKey = getKey();
			hash = theKey == null ? 0 : theKey.hashCode();
		}
		return hash;
	}

	public void setHash(int hash) {
		this.hash = hash;
	}

	public Integer getKey() {
		return getTypedKey();
	}

	public void setKey(Integer key) {
		setTypedKey(key);
	}

	public AbstractBlock getValue() {
		return getTypedValue();
	}

	public AbstractBlock setValue(AbstractBlock value) {
		AbstractBlock oldValue = getValue();
		setTypedValue(value);
		// Returns the previous block, as Map.Entry requires.
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<Integer, AbstractBlock> getEMap() {
		EObject container = eContainer();
		// The map is the value of the feature through which the container holds this entry. A
		// detached entry gives null.
		return container == null ? null : (EMap<Integer, AbstractBlock>) container.eGet(eContainmentFeature());
	}
}
