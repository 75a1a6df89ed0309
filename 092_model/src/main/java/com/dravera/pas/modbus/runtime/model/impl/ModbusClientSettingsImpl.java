/*
 * Holds a Modbus client's request settings as an EMF object: a function code, a transmission
 * address and length, and a reception address and length. It extends EObjectImpl directly, so its
 * five features use ids 0 to 4. Each setter stores the value and sends a SET notification when
 * listeners are attached. The reflective eGet, eSet, eUnset and eIsSet map those ids onto the
 * typed accessors and pass any other id to EObjectImpl. The setter maps a null function code to
 * the default, so the field does not become null through it.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Client Settings</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusClientSettingsImpl#getFunctionCode <em>Function Code</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusClientSettingsImpl#getTransmissionAddress <em>Transmission
 * Address</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusClientSettingsImpl#getTransmissionLength <em>Transmission
 * Length</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusClientSettingsImpl#getReceptionAddress <em>Reception
 * Address</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusClientSettingsImpl#getReceptionLength <em>Reception
 * Length</em>}</li>
 * </ul>
 * </p>
 */
public class ModbusClientSettingsImpl extends EObjectImpl implements ModbusClientSettings {

   /**
    * The default value of the '{@link #getFunctionCode() <em>Function Code</em>}' attribute.
    *
    * @see #getFunctionCode()
    */
   protected static final ModbusFunctionCodes FUNCTION_CODE_EDEFAULT = ModbusFunctionCodes.READ_DISCRETE_INPUTS1X;

   /**
    * The cached value of the '{@link #getFunctionCode() <em>Function Code</em>}' attribute.
    *
    * @see #getFunctionCode()
    */
   protected ModbusFunctionCodes functionCode = FUNCTION_CODE_EDEFAULT;

   /**
    * The default value of the '{@link #getTransmissionAddress() <em>Transmission Address</em>}' attribute.
    *
    * @see #getTransmissionAddress()
    */
   protected static final int TRANSMISSION_ADDRESS_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getTransmissionAddress() <em>Transmission Address</em>}' attribute.
    *
    * @see #getTransmissionAddress()
    */
   protected int transmissionAddress = TRANSMISSION_ADDRESS_EDEFAULT;

   /**
    * The default value of the '{@link #getTransmissionLength() <em>Transmission Length</em>}' attribute.
    *
    * @see #getTransmissionLength()
    */
   protected static final int TRANSMISSION_LENGTH_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getTransmissionLength() <em>Transmission Length</em>}' attribute.
    *
    * @see #getTransmissionLength()
    */
   protected int transmissionLength = TRANSMISSION_LENGTH_EDEFAULT;

   /**
    * The default value of the '{@link #getReceptionAddress() <em>Reception Address</em>}' attribute.
    *
    * @see #getReceptionAddress()
    */
   protected static final int RECEPTION_ADDRESS_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getReceptionAddress() <em>Reception Address</em>}' attribute.
    *
    * @see #getReceptionAddress()
    */
   protected int receptionAddress = RECEPTION_ADDRESS_EDEFAULT;

   /**
    * The default value of the '{@link #getReceptionLength() <em>Reception Length</em>}' attribute.
    *
    * @see #getReceptionLength()
    */
   protected static final int RECEPTION_LENGTH_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getReceptionLength() <em>Reception Length</em>}' attribute.
    *
    * @see #getReceptionLength()
    */
   protected int receptionLength = RECEPTION_LENGTH_EDEFAULT;

   /**
    * Protected; the constructor does no work beyond the declared defaults, so a fresh object
    * reports all five features as unset.
    */
   protected ModbusClientSettingsImpl() {
      super();
   }

   /**
    * Returns the metadata class that reflective code uses to resolve the ids 0 to 4.
    */
   @Override
   protected EClass eStaticClass() {
      return RuntimePackage.Literals.MODBUS_CLIENT_SETTINGS;
   }

   @Override
   public ModbusFunctionCodes getFunctionCode() {
      return functionCode;
   }

   /**
    * The field is written before the event is built, so listeners read the new value; the event is
    * sent even when the value is unchanged.
    */
   @Override
   public void setFunctionCode(ModbusFunctionCodes newFunctionCode) {
      ModbusFunctionCodes oldFunctionCode = functionCode;
      // Null is replaced by the default, so setFunctionCode(null) stores READ_DISCRETE_INPUTS1X
      // and the notification carries that constant, not null.
      functionCode = newFunctionCode == null ? FUNCTION_CODE_EDEFAULT : newFunctionCode;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 0,
               oldFunctionCode, functionCode));
   }

   @Override
   public int getTransmissionAddress() {
      return transmissionAddress;
   }

   /**
    * Any int is stored as given, with no range or sign check; 0 equals the default, so writing 0
    * makes eIsSet(1) false.
    */
   @Override
   public void setTransmissionAddress(int newTransmissionAddress) {
      int oldTransmissionAddress = transmissionAddress;
      transmissionAddress = newTransmissionAddress;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 1,
               oldTransmissionAddress, transmissionAddress));
   }

   @Override
   public int getTransmissionLength() {
      return transmissionLength;
   }

   /**
    * Same pattern under id 2; the length is not checked against the address or the function code.
    */
   @Override
   public void setTransmissionLength(int newTransmissionLength) {
      int oldTransmissionLength = transmissionLength;
      transmissionLength = newTransmissionLength;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 2,
               oldTransmissionLength, transmissionLength));
   }

   @Override
   public int getReceptionAddress() {
      return receptionAddress;
   }

   /**
    * Id 3; like the transmission fields, the value is kept exactly as given.
    */
   @Override
   public void setReceptionAddress(int newReceptionAddress) {
      int oldReceptionAddress = receptionAddress;
      receptionAddress = newReceptionAddress;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 3,
               oldReceptionAddress, receptionAddress));
   }

   @Override
   public int getReceptionLength() {
      return receptionLength;
   }

   /**
    * Id 4, the last of the five features; 0 is its default.
    */
   @Override
   public void setReceptionLength(int newReceptionLength) {
      int oldReceptionLength = receptionLength;
      receptionLength = newReceptionLength;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4,
               oldReceptionLength, receptionLength));
   }

   /**
    * Ints come back boxed, and the function code comes back as the enum constant; resolve and
    * coreType are not used by these five cases.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return getFunctionCode();
         case 1:
            return getTransmissionAddress();
         case 2:
            return getTransmissionLength();
         case 3:
            return getReceptionAddress();
         case 4:
            return getReceptionLength();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Casts to the feature's type: a null for ids 1 to 4 throws NullPointerException on unboxing,
    * while a null for id 0 is accepted and becomes the default code.
    */
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            setFunctionCode((ModbusFunctionCodes)newValue);
            return;
         case 1:
            setTransmissionAddress((Integer)newValue);
            return;
         case 2:
            setTransmissionLength((Integer)newValue);
            return;
         case 3:
            setReceptionAddress((Integer)newValue);
            return;
         case 4:
            setReceptionLength((Integer)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Each case writes the default through the setter, so listeners receive a SET notification
    * rather than an UNSET.
    */
   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            setFunctionCode(FUNCTION_CODE_EDEFAULT);
            return;
         case 1:
            setTransmissionAddress(TRANSMISSION_ADDRESS_EDEFAULT);
            return;
         case 2:
            setTransmissionLength(TRANSMISSION_LENGTH_EDEFAULT);
            return;
         case 3:
            setReceptionAddress(RECEPTION_ADDRESS_EDEFAULT);
            return;
         case 4:
            setReceptionLength(RECEPTION_LENGTH_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * Compares each field with its default, so an explicit value equal to the default, such as
    * address 0, also reads as unset.
    */
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // Identity comparison works for enum constants; because setFunctionCode never stores
            // null, the check is true for any code other than READ_DISCRETE_INPUTS1X.
            return functionCode != FUNCTION_CODE_EDEFAULT;
         case 1:
            return transmissionAddress != TRANSMISSION_ADDRESS_EDEFAULT;
         case 2:
            return transmissionLength != TRANSMISSION_LENGTH_EDEFAULT;
         case 3:
            return receptionAddress != RECEPTION_ADDRESS_EDEFAULT;
         case 4:
            return receptionLength != RECEPTION_LENGTH_EDEFAULT;
      }
      // Ids not listed are passed to EObjectImpl.
      return super.eIsSet(featureID);
   }

   /**
    * Appends all five values after the inherited text; the function code is printed through the
    * enum's own toString.
    */
   @Override
   public String toString() {
      // A proxy stands for an object that is not yet resolved, so its fields are not printed.
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (functionCode: ");
      result.append(functionCode);
      result.append(", transmissionAddress: ");
      result.append(transmissionAddress);
      result.append(", transmissionLength: ");
      result.append(transmissionLength);
      result.append(", receptionAddress: ");
      result.append(receptionAddress);
      result.append(", receptionLength: ");
      result.append(receptionLength);
      result.append(')');
      return result.toString();
   }

} //ModbusClientSettingsImpl
