package com.dravera.pas.modbus.model.util;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.modbus.model.ModbusPackage
 * @generated
 */
public class ModbusSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ModbusPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModbusSwitch() {
		if (modelPackage == null) {
			modelPackage = ModbusPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				ModbusConfiguration modbusConfiguration = (ModbusConfiguration)theEObject;
				T result = caseModbusConfiguration(modbusConfiguration);
				if (result == null) result = caseChildSideOfReference(modbusConfiguration);
				if (result == null) result = casePVersionObject(modbusConfiguration);
				if (result == null) result = casePObject(modbusConfiguration);
				if (result == null) result = caseIVersionable(modbusConfiguration);
				if (result == null) result = casePBaseObject(modbusConfiguration);
				if (result == null) result = caseIAdaptable(modbusConfiguration);
				if (result == null) result = caseSerializable(modbusConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				ModbusServerTable modbusServerTable = (ModbusServerTable)theEObject;
				T result = caseModbusServerTable(modbusServerTable);
				if (result == null) result = casePObject(modbusServerTable);
				if (result == null) result = casePBaseObject(modbusServerTable);
				if (result == null) result = caseIAdaptable(modbusServerTable);
				if (result == null) result = caseSerializable(modbusServerTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ModbusServerRange modbusServerRange = (ModbusServerRange)theEObject;
				T result = caseModbusServerRange(modbusServerRange);
				if (result == null) result = casePObject(modbusServerRange);
				if (result == null) result = caseIMVariable(modbusServerRange);
				if (result == null) result = caseIAdaptable(modbusServerRange);
				if (result == null) result = caseIMAbstractVariable(modbusServerRange);
				if (result == null) result = caseSerializable(modbusServerRange);
				if (result == null) result = caseIMInterface(modbusServerRange);
				if (result == null) result = casePBaseObject(modbusServerRange);
				if (result == null) result = caseIMVisitable(modbusServerRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Connection connection = (Connection)theEObject;
				T result = caseConnection(connection);
				if (result == null) result = casePObject(connection);
				if (result == null) result = caseIMVariable(connection);
				if (result == null) result = casePBaseObject(connection);
				if (result == null) result = caseIAdaptable(connection);
				if (result == null) result = caseSerializable(connection);
				if (result == null) result = caseIMAbstractVariable(connection);
				if (result == null) result = caseIMInterface(connection);
				if (result == null) result = caseIMVisitable(connection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				ModbusConnection modbusConnection = (ModbusConnection)theEObject;
				T result = caseModbusConnection(modbusConnection);
				if (result == null) result = caseConnection(modbusConnection);
				if (result == null) result = casePObject(modbusConnection);
				if (result == null) result = caseIMVariable(modbusConnection);
				if (result == null) result = casePBaseObject(modbusConnection);
				if (result == null) result = caseIAdaptable(modbusConnection);
				if (result == null) result = caseSerializable(modbusConnection);
				if (result == null) result = caseIMAbstractVariable(modbusConnection);
				if (result == null) result = caseIMInterface(modbusConnection);
				if (result == null) result = caseIMVisitable(modbusConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ModbusClientSettings modbusClientSettings = (ModbusClientSettings)theEObject;
				T result = caseModbusClientSettings(modbusClientSettings);
				if (result == null) result = casePObject(modbusClientSettings);
				if (result == null) result = casePBaseObject(modbusClientSettings);
				if (result == null) result = caseIAdaptable(modbusClientSettings);
				if (result == null) result = caseSerializable(modbusClientSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				RawConnection rawConnection = (RawConnection)theEObject;
				T result = caseRawConnection(rawConnection);
				if (result == null) result = caseConnection(rawConnection);
				if (result == null) result = casePObject(rawConnection);
				if (result == null) result = caseIMVariable(rawConnection);
				if (result == null) result = casePBaseObject(rawConnection);
				if (result == null) result = caseIAdaptable(rawConnection);
				if (result == null) result = caseSerializable(rawConnection);
				if (result == null) result = caseIMAbstractVariable(rawConnection);
				if (result == null) result = caseIMInterface(rawConnection);
				if (result == null) result = caseIMVisitable(rawConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				UDPConnection udpConnection = (UDPConnection)theEObject;
				T result = caseUDPConnection(udpConnection);
				if (result == null) result = caseRawConnection(udpConnection);
				if (result == null) result = caseConnection(udpConnection);
				if (result == null) result = casePObject(udpConnection);
				if (result == null) result = caseIMVariable(udpConnection);
				if (result == null) result = casePBaseObject(udpConnection);
				if (result == null) result = caseIAdaptable(udpConnection);
				if (result == null) result = caseSerializable(udpConnection);
				if (result == null) result = caseIMAbstractVariable(udpConnection);
				if (result == null) result = caseIMInterface(udpConnection);
				if (result == null) result = caseIMVisitable(udpConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				TCPConnection tcpConnection = (TCPConnection)theEObject;
				T result = caseTCPConnection(tcpConnection);
				if (result == null) result = caseRawConnection(tcpConnection);
				if (result == null) result = caseConnection(tcpConnection);
				if (result == null) result = casePObject(tcpConnection);
				if (result == null) result = caseIMVariable(tcpConnection);
				if (result == null) result = casePBaseObject(tcpConnection);
				if (result == null) result = caseIAdaptable(tcpConnection);
				if (result == null) result = caseSerializable(tcpConnection);
				if (result == null) result = caseIMAbstractVariable(tcpConnection);
				if (result == null) result = caseIMInterface(tcpConnection);
				if (result == null) result = caseIMVisitable(tcpConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				ModbusDataAccess modbusDataAccess = (ModbusDataAccess)theEObject;
				T result = caseModbusDataAccess(modbusDataAccess);
				if (result == null) result = casePObject(modbusDataAccess);
				if (result == null) result = caseIMVariable(modbusDataAccess);
				if (result == null) result = caseIAdaptable(modbusDataAccess);
				if (result == null) result = caseIMAbstractVariable(modbusDataAccess);
				if (result == null) result = caseSerializable(modbusDataAccess);
				if (result == null) result = caseIMInterface(modbusDataAccess);
				if (result == null) result = casePBaseObject(modbusDataAccess);
				if (result == null) result = caseIMVisitable(modbusDataAccess);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusConfiguration(ModbusConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Server Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Server Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusServerTable(ModbusServerTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Server Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Server Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusServerRange(ModbusServerRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConnection(Connection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusConnection(ModbusConnection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Client Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Client Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusClientSettings(ModbusClientSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Data Access</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Data Access</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusDataAccess(ModbusDataAccess object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>UDP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UDP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUDPConnection(UDPConnection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTCPConnection(TCPConnection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Raw Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Raw Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRawConnection(RawConnection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIVersionable(IVersionable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseILinkable(ILinkable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVariable(IMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //ModbusSwitch
