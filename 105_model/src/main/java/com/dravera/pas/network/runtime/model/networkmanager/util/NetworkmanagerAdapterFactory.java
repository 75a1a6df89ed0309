/*
 * Maps model objects to adapters by their type for the network manager package. createAdapter
 * casts the target to EObject and passes it to modelSwitch. Each case there returns the result of
 * a matching createXAdapter method, and every one of those returns null here. Adapters exist only
 * where a subclass overrides the create methods it needs. The package reference is held in a
 * static field that the constructor fills once. isFactoryForType reads that field to decide which
 * objects this factory claims.
 */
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class NetworkmanagerAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so one reference is shared by every instance. The first constructor call fills it,
	 * and later calls leave it unchanged.
	 */
	protected static NetworkmanagerPackage modelPackage;

	public NetworkmanagerAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = NetworkmanagerPackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the package object itself, or for any EObject whose EClass belongs to that
	 * package, compared by identity. Every other object gives false, including null and
	 * non-EObjects.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * One case per type. Each returns exactly what its create method gives, so overriding a create
	 * method is the only way to change which adapter a type gets.
	 */
	protected NetworkmanagerSwitch<Adapter> modelSwitch =	new NetworkmanagerSwitch<Adapter>() {
			@Override
			public Adapter caseNetworkManagerSystemEntity(NetworkManagerSystemEntity object) {
				return createNetworkManagerSystemEntityAdapter();
			}
			@Override
			public Adapter caseNetworkCommonConfiguration(NetworkCommonConfiguration object) {
				return createNetworkCommonConfigurationAdapter();
			}
			@Override
			public Adapter caseNetworkStandardConfiguration(NetworkStandardConfiguration object) {
				return createNetworkStandardConfigurationAdapter();
			}
			@Override
			public Adapter casePDO_Configuration(PDO_Configuration object) {
				return createPDO_ConfigurationAdapter();
			}
			@Override
			public Adapter caseStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface object) {
				return createStandardCommunicationFrameworkInterfaceAdapter();
			}
			@Override
			public Adapter caseTransmitPDO(TransmitPDO object) {
				return createTransmitPDOAdapter();
			}
			@Override
			public Adapter caseReceivePDO(ReceivePDO object) {
				return createReceivePDOAdapter();
			}
			@Override
			public Adapter caseTx_PDO(Tx_PDO object) {
				return createTx_PDOAdapter();
			}
			@Override
			public Adapter caseRx_PDO(Rx_PDO object) {
				return createRx_PDOAdapter();
			}
			@Override
			public Adapter caseNetworkFailSafeConfiguration(NetworkFailSafeConfiguration object) {
				return createNetworkFailSafeConfigurationAdapter();
			}
			@Override
			public Adapter caseFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface object) {
				return createFailSafeCommunicationFrameworkInterfaceAdapter();
			}
			@Override
			public Adapter caseSPDO_Configuration(SPDO_Configuration object) {
				return createSPDO_ConfigurationAdapter();
			}
			@Override
			public Adapter caseTxSPDO(TxSPDO object) {
				return createTxSPDOAdapter();
			}
			@Override
			public Adapter caseRxSPDO(RxSPDO object) {
				return createRxSPDOAdapter();
			}
			@Override
			public Adapter caseSafeHeartbeatConfiguration(SafeHeartbeatConfiguration object) {
				return createSafeHeartbeatConfigurationAdapter();
			}
			@Override
			public Adapter caseSafeHeartbeatConsumer(SafeHeartbeatConsumer object) {
				return createSafeHeartbeatConsumerAdapter();
			}
			@Override
			public Adapter caseExpectedResponse(ExpectedResponse object) {
				return createExpectedResponseAdapter();
			}
			@Override
			public Adapter caseSHB_ProducerConfiguration(SHB_ProducerConfiguration object) {
				return createSHB_ProducerConfigurationAdapter();
			}
			@Override
			public Adapter caseNetworkElementConnectionStrategy(NetworkElementConnectionStrategy object) {
				return createNetworkElementConnectionStrategyAdapter();
			}
			@Override
			public Adapter caseEventRouting(EventRouting object) {
				return createEventRoutingAdapter();
			}
			@Override
			public Adapter caseEventRoute(EventRoute object) {
				return createEventRouteAdapter();
			}
			// The cases from here down name types imported from other packages, such as IEntity,
			// PObject and IAdaptable. The switch can therefore answer for those supertypes as well
			// as for this package's own types.
			@Override
			public Adapter caseIEntity(IEntity object) {
				return createIEntityAdapter();
			}
			@Override
			public Adapter caseISystemEntity(ISystemEntity object) {
				return createISystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
				return createSSPSystemEntityAdapter();
			}
			// Serializable is the plain Java interface, so this case is not tied to any type of
			// this package.
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			@Override
			public Adapter caseIElementConnectionStrategy(IElementConnectionStrategy object) {
				return createIElementConnectionStrategyAdapter();
			}
			// Fallback case taking any EObject. It returns whatever createEObjectAdapter gives,
			// which is null unless overridden.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * AdapterFactoryImpl's adapt methods call this when a target has no adapter of the requested
	 * type yet. A null result leaves the target without one. The cast throws ClassCastException
	 * for a Notifier that is not an EObject.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Returns null, so NetworkManagerSystemEntity objects get no adapter unless a subclass
	 * overrides this. The same holds for each create method below.
	 */
	public Adapter createNetworkManagerSystemEntityAdapter() {
		return null;
	}

	public Adapter createNetworkCommonConfigurationAdapter() {
		return null;
	}

	public Adapter createNetworkStandardConfigurationAdapter() {
		return null;
	}

	public Adapter createPDO_ConfigurationAdapter() {
		return null;
	}

	public Adapter createStandardCommunicationFrameworkInterfaceAdapter() {
		return null;
	}

	/**
	 * A subclass that overrides only this method still gets null from every other create method.
	 * Objects whose case leads to one of those stay unadapted.
	 */
	public Adapter createTransmitPDOAdapter() {
		return null;
	}

	public Adapter createReceivePDOAdapter() {
		return null;
	}

	public Adapter createTx_PDOAdapter() {
		return null;
	}

	public Adapter createRx_PDOAdapter() {
		return null;
	}

	public Adapter createNetworkFailSafeConfigurationAdapter() {
		return null;
	}

	public Adapter createFailSafeCommunicationFrameworkInterfaceAdapter() {
		return null;
	}

	/**
	 * Called only from caseSPDO_Configuration. Overriding it has no effect on objects the switch
	 * sends to a different case.
	 */
	public Adapter createSPDO_ConfigurationAdapter() {
		return null;
	}

	public Adapter createTxSPDOAdapter() {
		return null;
	}

	public Adapter createRxSPDOAdapter() {
		return null;
	}

	public Adapter createSafeHeartbeatConfigurationAdapter() {
		return null;
	}

	public Adapter createSafeHeartbeatConsumerAdapter() {
		return null;
	}

	public Adapter createExpectedResponseAdapter() {
		return null;
	}

	/**
	 * Like its neighbours, this returns a fresh null on every call. A subclass decides whether to
	 * build a new adapter per object or to reuse one.
	 */
	public Adapter createSHB_ProducerConfigurationAdapter() {
		return null;
	}

	public Adapter createNetworkElementConnectionStrategyAdapter() {
		return null;
	}

	public Adapter createEventRoutingAdapter() {
		return null;
	}

	public Adapter createEventRouteAdapter() {
		return null;
	}

	/**
	 * Reached through caseIEntity, a type from another package. Overriding it affects any object
	 * the switch hands to that case, not only types of this package.
	 */
	public Adapter createIEntityAdapter() {
		return null;
	}

	public Adapter createISystemEntityAdapter() {
		return null;
	}

	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}

	/**
	 * Backs caseSerializable. Since that type is a general Java interface, an adapter returned
	 * here may reach objects of many kinds.
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Reached through casePObject. PObjectImpl, which TransmitPDOImpl extends, is the
	 * implementation class for that platform type.
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	public Adapter createIElementConnectionStrategyAdapter() {
		return null;
	}

	/**
	 * Backs defaultCase. Overriding it supplies an adapter for the objects the switch hands to
	 * that fallback.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //NetworkmanagerAdapterFactory
