package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Server Table</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getModbusServerRange0Read
 * <em>Modbus Server Range0 Read</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getModbusServerRange0Write
 * <em>Modbus Server Range0 Write</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getModbusServerRange1Read
 * <em>Modbus Server Range1 Read</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getModbusServerRange3Read
 * <em>Modbus Server Range3 Read</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getModbusServerRange4Read
 * <em>Modbus Server Range4 Read</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getModbusServerRange4Write
 * <em>Modbus Server Range4 Write</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#isAutoUpdateRateEnabled <em>
 * Auto Update Rate Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ModbusServerTableImpl#getUpdateRateValue <em>Update
 * Rate Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ModbusServerTableImpl extends PObjectImpl implements ModbusServerTable {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getModbusServerRange0Read() <em>Modbus Server Range0
	 * Read</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModbusServerRange0Read()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerRange modbusServerRange0Read;

	/**
	 * The cached value of the '{@link #getModbusServerRange0Write() <em>Modbus Server Range0
	 * Write</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModbusServerRange0Write()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerRange modbusServerRange0Write;

	/**
	 * The cached value of the '{@link #getModbusServerRange1Read() <em>Modbus Server Range1
	 * Read</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModbusServerRange1Read()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerRange modbusServerRange1Read;

	/**
	 * The cached value of the '{@link #getModbusServerRange3Read() <em>Modbus Server Range3
	 * Read</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModbusServerRange3Read()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerRange modbusServerRange3Read;

	/**
	 * The cached value of the '{@link #getModbusServerRange4Read() <em>Modbus Server Range4
	 * Read</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModbusServerRange4Read()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerRange modbusServerRange4Read;

	/**
	 * The cached value of the '{@link #getModbusServerRange4Write() <em>Modbus Server Range4
	 * Write</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModbusServerRange4Write()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerRange modbusServerRange4Write;

	/**
	 * The default value of the '{@link #isAutoUpdateRateEnabled() <em>Auto Update Rate Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoUpdateRateEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_UPDATE_RATE_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutoUpdateRateEnabled() <em>Auto Update Rate Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoUpdateRateEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoUpdateRateEnabled = AUTO_UPDATE_RATE_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateRateValue() <em>Update Rate Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateRateValue()
	 * @generated
	 * @ordered
	 */
	protected static final int UPDATE_RATE_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUpdateRateValue() <em>Update Rate Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateRateValue()
	 * @generated
	 * @ordered
	 */
	protected int updateRateValue = UPDATE_RATE_VALUE_EDEFAULT;

	protected ModbusServerTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_SERVER_TABLE;
	}

	@Override
	public ModbusServerRange getModbusServerRange0Read() {
		return modbusServerRange0Read;
	}

	public NotificationChain basicSetModbusServerRange0Read(final ModbusServerRange newModbusServerRange0Read,
			NotificationChain msgs) {
		final ModbusServerRange oldModbusServerRange0Read = modbusServerRange0Read;
		modbusServerRange0Read = newModbusServerRange0Read;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					6, oldModbusServerRange0Read,
					newModbusServerRange0Read);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setModbusServerRange0Read(final ModbusServerRange newModbusServerRange0Read) {
		if (newModbusServerRange0Read != modbusServerRange0Read) {
			NotificationChain msgs = null;
			if (modbusServerRange0Read != null) {
				msgs = ((InternalEObject) modbusServerRange0Read).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			}
			if (newModbusServerRange0Read != null) {
				msgs = ((InternalEObject) newModbusServerRange0Read).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			}
			msgs = basicSetModbusServerRange0Read(newModbusServerRange0Read, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, newModbusServerRange0Read,
					newModbusServerRange0Read));
		}
	}

	@Override
	public ModbusServerRange getModbusServerRange0Write() {
		return modbusServerRange0Write;
	}

	public NotificationChain basicSetModbusServerRange0Write(final ModbusServerRange newModbusServerRange0Write,
			NotificationChain msgs) {
		final ModbusServerRange oldModbusServerRange0Write = modbusServerRange0Write;
		modbusServerRange0Write = newModbusServerRange0Write;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					7, oldModbusServerRange0Write,
					newModbusServerRange0Write);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setModbusServerRange0Write(final ModbusServerRange newModbusServerRange0Write) {
		if (newModbusServerRange0Write != modbusServerRange0Write) {
			NotificationChain msgs = null;
			if (modbusServerRange0Write != null) {
				msgs = ((InternalEObject) modbusServerRange0Write).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			}
			if (newModbusServerRange0Write != null) {
				msgs = ((InternalEObject) newModbusServerRange0Write).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			}
			msgs = basicSetModbusServerRange0Write(newModbusServerRange0Write, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, newModbusServerRange0Write,
					newModbusServerRange0Write));
		}
	}

	@Override
	public ModbusServerRange getModbusServerRange1Read() {
		return modbusServerRange1Read;
	}

	public NotificationChain basicSetModbusServerRange1Read(final ModbusServerRange newModbusServerRange1Read,
			NotificationChain msgs) {
		final ModbusServerRange oldModbusServerRange1Read = modbusServerRange1Read;
		modbusServerRange1Read = newModbusServerRange1Read;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					8, oldModbusServerRange1Read,
					newModbusServerRange1Read);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setModbusServerRange1Read(final ModbusServerRange newModbusServerRange1Read) {
		if (newModbusServerRange1Read != modbusServerRange1Read) {
			NotificationChain msgs = null;
			if (modbusServerRange1Read != null) {
				msgs = ((InternalEObject) modbusServerRange1Read).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			}
			if (newModbusServerRange1Read != null) {
				msgs = ((InternalEObject) newModbusServerRange1Read).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			}
			msgs = basicSetModbusServerRange1Read(newModbusServerRange1Read, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, newModbusServerRange1Read,
					newModbusServerRange1Read));
		}
	}

	@Override
	public ModbusServerRange getModbusServerRange3Read() {
		return modbusServerRange3Read;
	}

	public NotificationChain basicSetModbusServerRange3Read(final ModbusServerRange newModbusServerRange3Read,
			NotificationChain msgs) {
		final ModbusServerRange oldModbusServerRange3Read = modbusServerRange3Read;
		modbusServerRange3Read = newModbusServerRange3Read;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					9, oldModbusServerRange3Read,
					newModbusServerRange3Read);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setModbusServerRange3Read(final ModbusServerRange newModbusServerRange3Read) {
		if (newModbusServerRange3Read != modbusServerRange3Read) {
			NotificationChain msgs = null;
			if (modbusServerRange3Read != null) {
				msgs = ((InternalEObject) modbusServerRange3Read).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			}
			if (newModbusServerRange3Read != null) {
				msgs = ((InternalEObject) newModbusServerRange3Read).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			}
			msgs = basicSetModbusServerRange3Read(newModbusServerRange3Read, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, newModbusServerRange3Read,
					newModbusServerRange3Read));
		}
	}

	@Override
	public ModbusServerRange getModbusServerRange4Read() {
		return modbusServerRange4Read;
	}

	public NotificationChain basicSetModbusServerRange4Read(final ModbusServerRange newModbusServerRange4Read,
			NotificationChain msgs) {
		final ModbusServerRange oldModbusServerRange4Read = modbusServerRange4Read;
		modbusServerRange4Read = newModbusServerRange4Read;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					10, oldModbusServerRange4Read,
					newModbusServerRange4Read);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setModbusServerRange4Read(final ModbusServerRange newModbusServerRange4Read) {
		if (newModbusServerRange4Read != modbusServerRange4Read) {
			NotificationChain msgs = null;
			if (modbusServerRange4Read != null) {
				msgs = ((InternalEObject) modbusServerRange4Read).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			}
			if (newModbusServerRange4Read != null) {
				msgs = ((InternalEObject) newModbusServerRange4Read).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			}
			msgs = basicSetModbusServerRange4Read(newModbusServerRange4Read, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, newModbusServerRange4Read,
					newModbusServerRange4Read));
		}
	}

	@Override
	public ModbusServerRange getModbusServerRange4Write() {
		return modbusServerRange4Write;
	}

	public NotificationChain basicSetModbusServerRange4Write(final ModbusServerRange newModbusServerRange4Write,
			NotificationChain msgs) {
		final ModbusServerRange oldModbusServerRange4Write = modbusServerRange4Write;
		modbusServerRange4Write = newModbusServerRange4Write;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					11, oldModbusServerRange4Write,
					newModbusServerRange4Write);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setModbusServerRange4Write(final ModbusServerRange newModbusServerRange4Write) {
		if (newModbusServerRange4Write != modbusServerRange4Write) {
			NotificationChain msgs = null;
			if (modbusServerRange4Write != null) {
				msgs = ((InternalEObject) modbusServerRange4Write).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			}
			if (newModbusServerRange4Write != null) {
				msgs = ((InternalEObject) newModbusServerRange4Write).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			}
			msgs = basicSetModbusServerRange4Write(newModbusServerRange4Write, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					11, newModbusServerRange4Write,
					newModbusServerRange4Write));
		}
	}

	@Override
	public boolean isAutoUpdateRateEnabled() {
		return autoUpdateRateEnabled;
	}

	@Override
	public void setAutoUpdateRateEnabled(boolean newAutoUpdateRateEnabled) {
		boolean oldAutoUpdateRateEnabled = autoUpdateRateEnabled;
		autoUpdateRateEnabled = newAutoUpdateRateEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAutoUpdateRateEnabled, autoUpdateRateEnabled));
	}

	@Override
	public int getUpdateRateValue() {
		return updateRateValue;
	}

	@Override
	public void setUpdateRateValue(int newUpdateRateValue) {
		int oldUpdateRateValue = updateRateValue;
		updateRateValue = newUpdateRateValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUpdateRateValue, updateRateValue));
	}

	@Override
	public ModbusServerRange getMappingRange(ModbusRegisterRanges registerRange) {
		switch (registerRange) {
		case READ0X:
			return this.getModbusServerRange0Read();
		case WRITE0X:
			return this.getModbusServerRange0Write();
		case READ1X:
			return this.getModbusServerRange1Read();
		case READ3X:
			return this.getModbusServerRange3Read();
		case READ4X:
			return this.getModbusServerRange4Read();
		case WRITE4X:
			return this.getModbusServerRange4Write();
		default:
			throw new IllegalStateException(String.format(
					"Please review switch for ModbusRegister Range '%s'",
					registerRange.getLiteral()));
		}
	}

	@Override
	public EList<ModbusServerRange> getModbusServerRanges() {
		EList<ModbusServerRange> ranges = new BasicEList<ModbusServerRange>();
		for (ModbusRegisterRanges registerRange : ModbusRegisterRanges.VALUES) {
			ModbusServerRange range = getMappingRange(registerRange);
			if (range != null) {
				ranges.add(range);
			}
		}
		return ranges;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return basicSetModbusServerRange0Read(null, msgs);
		case 7:
			return basicSetModbusServerRange0Write(null, msgs);
		case 8:
			return basicSetModbusServerRange1Read(null, msgs);
		case 9:
			return basicSetModbusServerRange3Read(null, msgs);
		case 10:
			return basicSetModbusServerRange4Read(null, msgs);
		case 11:
			return basicSetModbusServerRange4Write(null, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 6:
			return getModbusServerRange0Read();
		case 7:
			return getModbusServerRange0Write();
		case 8:
			return getModbusServerRange1Read();
		case 9:
			return getModbusServerRange3Read();
		case 10:
			return getModbusServerRange4Read();
		case 11:
			return getModbusServerRange4Write();
		case 12:
			return isAutoUpdateRateEnabled();
		case 13:
			return getUpdateRateValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 6:
			setModbusServerRange0Read((ModbusServerRange) newValue);
			return;
		case 7:
			setModbusServerRange0Write((ModbusServerRange) newValue);
			return;
		case 8:
			setModbusServerRange1Read((ModbusServerRange) newValue);
			return;
		case 9:
			setModbusServerRange3Read((ModbusServerRange) newValue);
			return;
		case 10:
			setModbusServerRange4Read((ModbusServerRange) newValue);
			return;
		case 11:
			setModbusServerRange4Write((ModbusServerRange) newValue);
			return;
		case 12:
			setAutoUpdateRateEnabled((Boolean) newValue);
			return;
		case 13:
			setUpdateRateValue((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 6:
			setModbusServerRange0Read((ModbusServerRange) null);
			return;
		case 7:
			setModbusServerRange0Write((ModbusServerRange) null);
			return;
		case 8:
			setModbusServerRange1Read((ModbusServerRange) null);
			return;
		case 9:
			setModbusServerRange3Read((ModbusServerRange) null);
			return;
		case 10:
			setModbusServerRange4Read((ModbusServerRange) null);
			return;
		case 11:
			setModbusServerRange4Write((ModbusServerRange) null);
			return;
		case 12:
			setAutoUpdateRateEnabled(AUTO_UPDATE_RATE_ENABLED_EDEFAULT);
			return;
		case 13:
			setUpdateRateValue(UPDATE_RATE_VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 6:
			return modbusServerRange0Read != null;
		case 7:
			return modbusServerRange0Write != null;
		case 8:
			return modbusServerRange1Read != null;
		case 9:
			return modbusServerRange3Read != null;
		case 10:
			return modbusServerRange4Read != null;
		case 11:
			return modbusServerRange4Write != null;
		case 12:
			return autoUpdateRateEnabled != AUTO_UPDATE_RATE_ENABLED_EDEFAULT;
		case 13:
			return updateRateValue != UPDATE_RATE_VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoUpdateRateEnabled: ");
		result.append(autoUpdateRateEnabled);
		result.append(", updateRateValue: ");
		result.append(updateRateValue);
		result.append(')');
		return result.toString();
	}

} //ModbusServerTableImpl
