/*
 * EMF factory for the event broker model. init returns the factory registered for EbPackage's
 * namespace URI, or else a new instance, and create dispatches on the classifier ID to one of four
 * creators. Each creator returns a new implementation object that is not yet contained anywhere.
 */
package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EbFactory;
import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of the event broker runtime model.
 */
public class EbFactoryImpl extends EFactoryImpl implements EbFactory {
	/**
	 * Creates the default factory implementation, or returns the one registered for the
	 * package's namespace URI.
	 */
	public static EbFactory init() {
		try {
			// A failed registry lookup is logged, not thrown, so init still returns a new factory.
			EbFactory theEbFactory = (EbFactory)EPackage.Registry.INSTANCE.getEFactory(EbPackage.eNS_URI);
			if (theEbFactory != null) {
				return theEbFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EbFactoryImpl();
	}

	public EbFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The classifier IDs are EbPackage's constants. An EClass whose ID has no case here throws
		// IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case EbPackage.EVENT_BROKER_SFW_ENTITY: return createEventBrokerSFWEntity();
			case EbPackage.SYSTEM_ENTITY_ROUTING_INFO: return createSystemEntityRoutingInfo();
			case EbPackage.LOGICAL_PHYSICAL_ROUTING: return createLogicalPhysicalRouting();
			case EbPackage.EVENT_BROKER_ROUTING_INFO: return createEventBrokerRoutingInfo();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public EventBrokerSFWEntity createEventBrokerSFWEntity() {
		EventBrokerSFWEntityImpl eventBrokerSFWEntity = new EventBrokerSFWEntityImpl();
		return eventBrokerSFWEntity;
	}

	public SystemEntityRoutingInfo createSystemEntityRoutingInfo() {
		SystemEntityRoutingInfoImpl systemEntityRoutingInfo = new SystemEntityRoutingInfoImpl();
		return systemEntityRoutingInfo;
	}

	public LogicalPhysicalRouting createLogicalPhysicalRouting() {
		LogicalPhysicalRoutingImpl logicalPhysicalRouting = new LogicalPhysicalRoutingImpl();
		return logicalPhysicalRouting;
	}

	public EventBrokerRoutingInfo createEventBrokerRoutingInfo() {
		EventBrokerRoutingInfoImpl eventBrokerRoutingInfo = new EventBrokerRoutingInfoImpl();
		return eventBrokerRoutingInfo;
	}

	public EbPackage getEbPackage() {
		// Casts the package this factory is bound to; EbPackageImpl's constructor passes
		// EbFactory.eINSTANCE as its factory.
		return (EbPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static EbPackage getPackage() {
		// Reading EbPackage.eINSTANCE is what runs EbPackageImpl.init the first time.
		return EbPackage.eINSTANCE;
	}

} //EbFactoryImpl
