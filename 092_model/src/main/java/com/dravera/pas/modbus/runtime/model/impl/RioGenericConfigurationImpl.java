/*
 * Holds an EMF model object's configuration: a lazily created containment list of document
 * translation entries and a long cycle time ticker whose default is 0. The typed getter and setter
 * back EMF's reflective eGet, eSet, eUnset and eIsSet. These dispatch on feature ID and pass
 * unknown IDs to PObjectImpl. Setting the ticker notifies attached adapters of the old and new
 * value, while list changes are notified by the list itself.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rio Generic Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.RioGenericConfigurationImpl#getDocumentTranslationList <em>Document Translation List</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.RioGenericConfigurationImpl#getCycleTimeTicker <em>Cycle Time Ticker</em>}</li>
 * </ul>
 */
public class RioGenericConfigurationImpl extends PObjectImpl implements RioGenericConfiguration
{
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDocumentTranslationList() <em>Document Translation List</em>}' containment reference list.
	 */
	protected EList<DocumentTranslationEntry> documentTranslationList;

	/**
	 * The default value of the '{@link #getCycleTimeTicker() <em>Cycle Time Ticker</em>}' attribute.
	 */
	protected static final long CYCLE_TIME_TICKER_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCycleTimeTicker() <em>Cycle Time Ticker</em>}' attribute.
	 */
	protected long cycleTimeTicker = CYCLE_TIME_TICKER_EDEFAULT;

	protected RioGenericConfigurationImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.RIO_GENERIC_CONFIGURATION;
	}

	@Override
	public EList<DocumentTranslationEntry> getDocumentTranslationList()
	{
		if (documentTranslationList == null)
		{
			// Containment list: adding an entry makes this object its container, and moving the
			// entry elsewhere removes it here through eInverseRemove.
			documentTranslationList = new EObjectContainmentEList<DocumentTranslationEntry>(DocumentTranslationEntry.class,
					this, RuntimePackage.RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST);
		}
		return documentTranslationList;
	}

	@Override
	public long getCycleTimeTicker()
	{
		return cycleTimeTicker;
	}

	@Override
	public void setCycleTimeTicker(long newCycleTimeTicker)
	{
		// The old value must be read before the assignment because the notification carries both;
		// for example, going from 0 to 20 sends SET with old 0 and new 20.
		long oldCycleTimeTicker = cycleTimeTicker;
		cycleTimeTicker = newCycleTimeTicker;
		// A notification is built only when adapters are attached, so setting the value with no
		// listeners allocates nothing.
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER,
					oldCycleTimeTicker, cycleTimeTicker));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
			return ((InternalEList<?>) getDocumentTranslationList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
			return getDocumentTranslationList();
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER:
			// The long is autoboxed to a Long for the reflective API.
			return getCycleTimeTicker();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
			getDocumentTranslationList().clear();
			getDocumentTranslationList().addAll((Collection<? extends DocumentTranslationEntry>) newValue);
			return;
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER:
			// The value must be a Long: another type throws ClassCastException, and null throws
			// NullPointerException on unboxing.
			setCycleTimeTicker((Long) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
			getDocumentTranslationList().clear();
			return;
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER:
			// Unsetting goes through the setter, so adapters see the change back to 0.
			setCycleTimeTicker(CYCLE_TIME_TICKER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
			return documentTranslationList != null && !documentTranslationList.isEmpty();
		case RuntimePackage.RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER:
			// Set means different from 0, so a ticker explicitly set to 0 cannot be told apart
			// from an unset one and is not saved.
			return cycleTimeTicker != CYCLE_TIME_TICKER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// An unresolved proxy has no loaded attribute values, so only the inherited text is
		// returned.
		if (eIsProxy()) return super.toString();

		// For a ticker of 20 the result is the inherited text followed by " (cycleTimeTicker:
		// 20)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (cycleTimeTicker: ");
		result.append(cycleTimeTicker);
		result.append(')');
		return result.toString();
	}

} //RioGenericConfigurationImpl
