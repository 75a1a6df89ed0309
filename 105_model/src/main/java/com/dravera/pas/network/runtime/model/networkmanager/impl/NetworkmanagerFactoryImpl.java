/*
 * EMF factory for the network manager package. It turns a classifier id from 0 to 20 into a new
 * instance of the matching Impl class. init first asks the global package registry for the factory
 * registered under the package namespace URI and creates a private instance only if that lookup
 * fails. The reflective create(EClass), used when models are built generically, and the typed
 * create methods produce the same classes. The one exception is the system entity: reflective
 * creation goes through the constructor that takes a channel count, with a count of 1.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class NetworkmanagerFactoryImpl extends EFactoryImpl implements NetworkmanagerFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static NetworkmanagerFactory init() {
		// The registered factory is cast to this package's factory interface. A failed lookup or a
		// failed cast is logged rather than thrown, and control falls through to the fallback
		// below.
		try {
			NetworkmanagerFactory theNetworkmanagerFactory = (NetworkmanagerFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0");
			if (theNetworkmanagerFactory != null) {
				return theNetworkmanagerFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback is a fresh factory that this method does not register. Calling init again
		// repeats the lookup and may return another instance.
		return new NetworkmanagerFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public NetworkmanagerFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The classifier id must match the order of classifiers in the package. An id outside 0 to
		// 20 raises IllegalArgumentException with the class name.
		switch (eClass.getClassifierID()) {
			// The channel-count constructor sets the name, instance name and logical id. For
			// example, create on the system entity class yields an entity named by
			// SystemEntityNames.getNetworkManagerEntityName(1).
			case 0: return createNetworkManagerSystemEntity(1);
			case 1: return createNetworkCommonConfiguration();
			case 2: return createNetworkStandardConfiguration();
			case 3: return createPDO_Configuration();
			case 4: return createStandardCommunicationFrameworkInterface();
			case 5: return createTransmitPDO();
			case 6: return createReceivePDO();
			case 7: return createTx_PDO();
			case 8: return createRx_PDO();
			case 9: return createNetworkFailSafeConfiguration();
			case 10: return createFailSafeCommunicationFrameworkInterface();
			case 11: return createSPDO_Configuration();
			case 12: return createTxSPDO();
			case 13: return createRxSPDO();
			case 14: return createSafeHeartbeatConfiguration();
			case 15: return createSafeHeartbeatConsumer();
			case 16: return createExpectedResponse();
			case 17: return createSHB_ProducerConfiguration();
			case 18: return createNetworkElementConnectionStrategy();
			case 19: return createEventRouting();
			case 20: return createEventRoute();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The no-argument constructor leaves the entity name, instance name and logical id at the
	 * superclass defaults, unlike the overload below and reflective create.
	 */
	public NetworkManagerSystemEntity createNetworkManagerSystemEntity() {
		NetworkManagerSystemEntityImpl networkManagerSystemEntity = new NetworkManagerSystemEntityImpl();
		return networkManagerSystemEntity;
	}

	/**
	 * The caller chooses the channel count, which only feeds the entity name. The instance name
	 * and logical id are the same for every count.
	 */
	public NetworkManagerSystemEntity createNetworkManagerSystemEntity(int numberOfChannels) {
		NetworkManagerSystemEntityImpl networkManagerSystemEntity = new NetworkManagerSystemEntityImpl(numberOfChannels);
		return networkManagerSystemEntity;
	}
	
	/**
	 * This method and the remaining create methods each return a new object with default feature
	 * values and no container until it is added to one.
	 */
	public NetworkCommonConfiguration createNetworkCommonConfiguration() {
		NetworkCommonConfigurationImpl networkCommonConfiguration = new NetworkCommonConfigurationImpl();
		return networkCommonConfiguration;
	}

	public NetworkStandardConfiguration createNetworkStandardConfiguration() {
		NetworkStandardConfigurationImpl networkStandardConfiguration = new NetworkStandardConfigurationImpl();
		return networkStandardConfiguration;
	}

	public PDO_Configuration createPDO_Configuration() {
		PDO_ConfigurationImpl pdO_Configuration = new PDO_ConfigurationImpl();
		return pdO_Configuration;
	}

	public StandardCommunicationFrameworkInterface createStandardCommunicationFrameworkInterface() {
		StandardCommunicationFrameworkInterfaceImpl standardCommunicationFrameworkInterface = new StandardCommunicationFrameworkInterfaceImpl();
		return standardCommunicationFrameworkInterface;
	}

	public TransmitPDO createTransmitPDO() {
		TransmitPDOImpl transmitPDO = new TransmitPDOImpl();
		return transmitPDO;
	}

	public ReceivePDO createReceivePDO() {
		ReceivePDOImpl receivePDO = new ReceivePDOImpl();
		return receivePDO;
	}

	public Tx_PDO createTx_PDO() {
		Tx_PDOImpl tx_PDO = new Tx_PDOImpl();
		return tx_PDO;
	}

	public Rx_PDO createRx_PDO() {
		Rx_PDOImpl rx_PDO = new Rx_PDOImpl();
		return rx_PDO;
	}

	public NetworkFailSafeConfiguration createNetworkFailSafeConfiguration() {
		NetworkFailSafeConfigurationImpl networkFailSafeConfiguration = new NetworkFailSafeConfigurationImpl();
		return networkFailSafeConfiguration;
	}

	public FailSafeCommunicationFrameworkInterface createFailSafeCommunicationFrameworkInterface() {
		FailSafeCommunicationFrameworkInterfaceImpl failSafeCommunicationFrameworkInterface = new FailSafeCommunicationFrameworkInterfaceImpl();
		return failSafeCommunicationFrameworkInterface;
	}

	public SPDO_Configuration createSPDO_Configuration() {
		SPDO_ConfigurationImpl spdO_Configuration = new SPDO_ConfigurationImpl();
		return spdO_Configuration;
	}

	public TxSPDO createTxSPDO() {
		TxSPDOImpl txSPDO = new TxSPDOImpl();
		return txSPDO;
	}

	public RxSPDO createRxSPDO() {
		RxSPDOImpl rxSPDO = new RxSPDOImpl();
		return rxSPDO;
	}

	public SafeHeartbeatConfiguration createSafeHeartbeatConfiguration() {
		SafeHeartbeatConfigurationImpl safeHeartbeatConfiguration = new SafeHeartbeatConfigurationImpl();
		return safeHeartbeatConfiguration;
	}

	public SafeHeartbeatConsumer createSafeHeartbeatConsumer() {
		SafeHeartbeatConsumerImpl safeHeartbeatConsumer = new SafeHeartbeatConsumerImpl();
		return safeHeartbeatConsumer;
	}

	public ExpectedResponse createExpectedResponse() {
		ExpectedResponseImpl expectedResponse = new ExpectedResponseImpl();
		return expectedResponse;
	}

	public SHB_ProducerConfiguration createSHB_ProducerConfiguration() {
		SHB_ProducerConfigurationImpl shB_ProducerConfiguration = new SHB_ProducerConfigurationImpl();
		return shB_ProducerConfiguration;
	}

	public NetworkElementConnectionStrategy createNetworkElementConnectionStrategy() {
		NetworkElementConnectionStrategyImpl networkElementConnectionStrategy = new NetworkElementConnectionStrategyImpl();
		return networkElementConnectionStrategy;
	}

	public EventRouting createEventRouting() {
		EventRoutingImpl eventRouting = new EventRoutingImpl();
		return eventRouting;
	}

	public EventRoute createEventRoute() {
		EventRouteImpl eventRoute = new EventRouteImpl();
		return eventRoute;
	}

	/**
	 * Returns the package this factory is attached to, cast to the typed package interface.
	 */
	public NetworkmanagerPackage getNetworkmanagerPackage() {
		return (NetworkmanagerPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static NetworkmanagerPackage getPackage() {
		// Reads the package singleton straight from the interface constant, whatever factory
		// instance is in use.
		return NetworkmanagerPackage.eINSTANCE;
	}

} //NetworkmanagerFactoryImpl
