package com.dravera.pas.network.runtime.model.networkmanager.util;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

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
 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage
 * @generated
 */
public class NetworkmanagerSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static NetworkmanagerPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NetworkmanagerSwitch() {
		if (modelPackage == null) {
			modelPackage = NetworkmanagerPackage.eINSTANCE;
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
				NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity)theEObject;
				T result = caseNetworkManagerSystemEntity(networkManagerSystemEntity);
				if (result == null) result = caseSSPSystemEntity(networkManagerSystemEntity);
				if (result == null) result = caseISystemEntity(networkManagerSystemEntity);
				if (result == null) result = caseIEntity(networkManagerSystemEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				NetworkCommonConfiguration networkCommonConfiguration = (NetworkCommonConfiguration)theEObject;
				T result = caseNetworkCommonConfiguration(networkCommonConfiguration);
				if (result == null) result = casePObject(networkCommonConfiguration);
				if (result == null) result = casePBaseObject(networkCommonConfiguration);
				if (result == null) result = caseIAdaptable(networkCommonConfiguration);
				if (result == null) result = caseSerializable(networkCommonConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				NetworkStandardConfiguration networkStandardConfiguration = (NetworkStandardConfiguration)theEObject;
				T result = caseNetworkStandardConfiguration(networkStandardConfiguration);
				if (result == null) result = casePObject(networkStandardConfiguration);
				if (result == null) result = casePBaseObject(networkStandardConfiguration);
				if (result == null) result = caseIAdaptable(networkStandardConfiguration);
				if (result == null) result = caseSerializable(networkStandardConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				PDO_Configuration pdO_Configuration = (PDO_Configuration)theEObject;
				T result = casePDO_Configuration(pdO_Configuration);
				if (result == null) result = casePObject(pdO_Configuration);
				if (result == null) result = casePBaseObject(pdO_Configuration);
				if (result == null) result = caseIAdaptable(pdO_Configuration);
				if (result == null) result = caseSerializable(pdO_Configuration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				StandardCommunicationFrameworkInterface standardCommunicationFrameworkInterface = (StandardCommunicationFrameworkInterface)theEObject;
				T result = caseStandardCommunicationFrameworkInterface(standardCommunicationFrameworkInterface);
				if (result == null) result = casePObject(standardCommunicationFrameworkInterface);
				if (result == null) result = casePBaseObject(standardCommunicationFrameworkInterface);
				if (result == null) result = caseIAdaptable(standardCommunicationFrameworkInterface);
				if (result == null) result = caseSerializable(standardCommunicationFrameworkInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				TransmitPDO transmitPDO = (TransmitPDO)theEObject;
				T result = caseTransmitPDO(transmitPDO);
				if (result == null) result = casePObject(transmitPDO);
				if (result == null) result = casePBaseObject(transmitPDO);
				if (result == null) result = caseIAdaptable(transmitPDO);
				if (result == null) result = caseSerializable(transmitPDO);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ReceivePDO receivePDO = (ReceivePDO)theEObject;
				T result = caseReceivePDO(receivePDO);
				if (result == null) result = casePObject(receivePDO);
				if (result == null) result = casePBaseObject(receivePDO);
				if (result == null) result = caseIAdaptable(receivePDO);
				if (result == null) result = caseSerializable(receivePDO);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Tx_PDO tx_PDO = (Tx_PDO)theEObject;
				T result = caseTx_PDO(tx_PDO);
				if (result == null) result = caseTransmitPDO(tx_PDO);
				if (result == null) result = casePObject(tx_PDO);
				if (result == null) result = casePBaseObject(tx_PDO);
				if (result == null) result = caseIAdaptable(tx_PDO);
				if (result == null) result = caseSerializable(tx_PDO);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				Rx_PDO rx_PDO = (Rx_PDO)theEObject;
				T result = caseRx_PDO(rx_PDO);
				if (result == null) result = caseReceivePDO(rx_PDO);
				if (result == null) result = casePObject(rx_PDO);
				if (result == null) result = casePBaseObject(rx_PDO);
				if (result == null) result = caseIAdaptable(rx_PDO);
				if (result == null) result = caseSerializable(rx_PDO);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				NetworkFailSafeConfiguration networkFailSafeConfiguration = (NetworkFailSafeConfiguration)theEObject;
				T result = caseNetworkFailSafeConfiguration(networkFailSafeConfiguration);
				if (result == null) result = casePObject(networkFailSafeConfiguration);
				if (result == null) result = casePBaseObject(networkFailSafeConfiguration);
				if (result == null) result = caseIAdaptable(networkFailSafeConfiguration);
				if (result == null) result = caseSerializable(networkFailSafeConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				FailSafeCommunicationFrameworkInterface failSafeCommunicationFrameworkInterface = (FailSafeCommunicationFrameworkInterface)theEObject;
				T result = caseFailSafeCommunicationFrameworkInterface(failSafeCommunicationFrameworkInterface);
				if (result == null) result = casePObject(failSafeCommunicationFrameworkInterface);
				if (result == null) result = casePBaseObject(failSafeCommunicationFrameworkInterface);
				if (result == null) result = caseIAdaptable(failSafeCommunicationFrameworkInterface);
				if (result == null) result = caseSerializable(failSafeCommunicationFrameworkInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				SPDO_Configuration spdO_Configuration = (SPDO_Configuration)theEObject;
				T result = caseSPDO_Configuration(spdO_Configuration);
				if (result == null) result = casePObject(spdO_Configuration);
				if (result == null) result = casePBaseObject(spdO_Configuration);
				if (result == null) result = caseIAdaptable(spdO_Configuration);
				if (result == null) result = caseSerializable(spdO_Configuration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				TxSPDO txSPDO = (TxSPDO)theEObject;
				T result = caseTxSPDO(txSPDO);
				if (result == null) result = caseTransmitPDO(txSPDO);
				if (result == null) result = casePObject(txSPDO);
				if (result == null) result = casePBaseObject(txSPDO);
				if (result == null) result = caseIAdaptable(txSPDO);
				if (result == null) result = caseSerializable(txSPDO);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				RxSPDO rxSPDO = (RxSPDO)theEObject;
				T result = caseRxSPDO(rxSPDO);
				if (result == null) result = caseReceivePDO(rxSPDO);
				if (result == null) result = casePObject(rxSPDO);
				if (result == null) result = casePBaseObject(rxSPDO);
				if (result == null) result = caseIAdaptable(rxSPDO);
				if (result == null) result = caseSerializable(rxSPDO);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				SafeHeartbeatConfiguration safeHeartbeatConfiguration = (SafeHeartbeatConfiguration)theEObject;
				T result = caseSafeHeartbeatConfiguration(safeHeartbeatConfiguration);
				if (result == null) result = casePObject(safeHeartbeatConfiguration);
				if (result == null) result = casePBaseObject(safeHeartbeatConfiguration);
				if (result == null) result = caseIAdaptable(safeHeartbeatConfiguration);
				if (result == null) result = caseSerializable(safeHeartbeatConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				SafeHeartbeatConsumer safeHeartbeatConsumer = (SafeHeartbeatConsumer)theEObject;
				T result = caseSafeHeartbeatConsumer(safeHeartbeatConsumer);
				if (result == null) result = casePObject(safeHeartbeatConsumer);
				if (result == null) result = casePBaseObject(safeHeartbeatConsumer);
				if (result == null) result = caseIAdaptable(safeHeartbeatConsumer);
				if (result == null) result = caseSerializable(safeHeartbeatConsumer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				ExpectedResponse expectedResponse = (ExpectedResponse)theEObject;
				T result = caseExpectedResponse(expectedResponse);
				if (result == null) result = casePObject(expectedResponse);
				if (result == null) result = casePBaseObject(expectedResponse);
				if (result == null) result = caseIAdaptable(expectedResponse);
				if (result == null) result = caseSerializable(expectedResponse);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				SHB_ProducerConfiguration shB_ProducerConfiguration = (SHB_ProducerConfiguration)theEObject;
				T result = caseSHB_ProducerConfiguration(shB_ProducerConfiguration);
				if (result == null) result = casePObject(shB_ProducerConfiguration);
				if (result == null) result = casePBaseObject(shB_ProducerConfiguration);
				if (result == null) result = caseIAdaptable(shB_ProducerConfiguration);
				if (result == null) result = caseSerializable(shB_ProducerConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				NetworkElementConnectionStrategy networkElementConnectionStrategy = (NetworkElementConnectionStrategy)theEObject;
				T result = caseNetworkElementConnectionStrategy(networkElementConnectionStrategy);
				if (result == null) result = caseIElementConnectionStrategy(networkElementConnectionStrategy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				EventRouting eventRouting = (EventRouting)theEObject;
				T result = caseEventRouting(eventRouting);
				if (result == null) result = casePObject(eventRouting);
				if (result == null) result = casePBaseObject(eventRouting);
				if (result == null) result = caseIAdaptable(eventRouting);
				if (result == null) result = caseSerializable(eventRouting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				EventRoute eventRoute = (EventRoute)theEObject;
				T result = caseEventRoute(eventRoute);
				if (result == null) result = casePObject(eventRoute);
				if (result == null) result = casePBaseObject(eventRoute);
				if (result == null) result = caseIAdaptable(eventRoute);
				if (result == null) result = caseSerializable(eventRoute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Network Manager System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Network Manager System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNetworkManagerSystemEntity(NetworkManagerSystemEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Network Common Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Network Common Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNetworkCommonConfiguration(NetworkCommonConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Network Standard Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Network Standard Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNetworkStandardConfiguration(NetworkStandardConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PDO Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PDO Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePDO_Configuration(PDO_Configuration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Standard Communication Framework Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Standard Communication Framework Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Transmit PDO</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Transmit PDO</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTransmitPDO(TransmitPDO object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Receive PDO</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Receive PDO</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReceivePDO(ReceivePDO object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Tx PDO</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Tx PDO</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTx_PDO(Tx_PDO object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rx PDO</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rx PDO</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRx_PDO(Rx_PDO object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Network Fail Safe Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Network Fail Safe Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNetworkFailSafeConfiguration(NetworkFailSafeConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fail Safe Communication Framework Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fail Safe Communication Framework Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SPDO Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SPDO Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSPDO_Configuration(SPDO_Configuration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Tx SPDO</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Tx SPDO</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTxSPDO(TxSPDO object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rx SPDO</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rx SPDO</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRxSPDO(RxSPDO object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Safe Heartbeat Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Safe Heartbeat Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSafeHeartbeatConfiguration(SafeHeartbeatConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Safe Heartbeat Consumer</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Safe Heartbeat Consumer</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSafeHeartbeatConsumer(SafeHeartbeatConsumer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Expected Response</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Expected Response</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExpectedResponse(ExpectedResponse object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SHB Producer Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SHB Producer Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSHB_ProducerConfiguration(SHB_ProducerConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Network Element Connection Strategy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Network Element Connection Strategy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNetworkElementConnectionStrategy(NetworkElementConnectionStrategy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Routing</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Routing</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEventRouting(EventRouting object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Route</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Route</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEventRoute(EventRoute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIEntity(IEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ISystem Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ISystem Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseISystemEntity(ISystemEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SSP System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSSPSystemEntity(SSPSystemEntity object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>IElement Connection Strategy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IElement Connection Strategy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIElementConnectionStrategy(IElementConnectionStrategy object) {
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

} //NetworkmanagerSwitch
