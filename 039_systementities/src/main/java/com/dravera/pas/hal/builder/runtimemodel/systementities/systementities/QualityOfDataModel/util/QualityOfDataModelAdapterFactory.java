/*
 * Maps model objects of this package to EMF adapters by running a type switch over the object's
 * class and its supertypes. createAdapter hands the target to an anonymous switch whose case
 * methods each call a matching create method. A null result lets the switch try the next
 * supertype, ending with createEObjectAdapter. Every create method here returns null, so adapters
 * appear only when a subclass overrides the create methods for the types it handles.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class QualityOfDataModelAdapterFactory extends AdapterFactoryImpl {
	
	/**
	 * Shared by all instances and set on first construction; isFactoryForType compares against
	 * this exact instance.
	 */
	protected static QualityOfDataModelPackage modelPackage;

	
	public QualityOfDataModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = QualityOfDataModelPackage.eINSTANCE;
		}
	}

	
	/**
	 * True for the package object itself or any EObject whose class belongs to this package; any
	 * other object, including EObjects from other packages, yields false.
	 */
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
	 * A null from a case does not end the lookup, because the switch moves on to the next
	 * supertype case; for example, overriding only createPBaseObjectAdapter covers all three
	 * classes, since each of their chains reaches casePBaseObject.
	 */
	protected QualityOfDataModelSwitch<Adapter> modelSwitch =
		new QualityOfDataModelSwitch<Adapter>() {
			@Override
			public Adapter caseHalProductionValidBit(HalProductionValidBit object) {
				return createHalProductionValidBitAdapter();
			}
			@Override
			public Adapter caseHalProductionValidBitContainer(HalProductionValidBitContainer object) {
				return createHalProductionValidBitContainerAdapter();
			}
			@Override
			public Adapter caseHALResourcePointer(HALResourcePointer object) {
				return createHALResourcePointerAdapter();
			}
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIMVisitable(IMVisitable object) {
				return createIMVisitableAdapter();
			}
			@Override
			public Adapter caseILinkable(ILinkable object) {
				return createILinkableAdapter();
			}
			@Override
			public Adapter caseIMInterface(IMInterface object) {
				return createIMInterfaceAdapter();
			}
			@Override
			public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
				return createIMAbstractVariableAdapter();
			}
			@Override
			public Adapter caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
				return createIMAbstractVariableExtensionAdapter();
			}
			@Override
			public Adapter caseIMAbstractExecution(IMAbstractExecution object) {
				return createIMAbstractExecutionAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	
	/**
	 * The target must be an EObject because of the cast; the result is the first non-null adapter
	 * along the chain, or null when every case declines.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	
	/**
	 * Returns null here so the object falls through to its supertype cases; subclasses override
	 * this and the methods below to supply real adapters.
	 */
	public Adapter createHalProductionValidBitAdapter() {
		return null;
	}

	
	public Adapter createHalProductionValidBitContainerAdapter() {
		return null;
	}

	
	public Adapter createHALResourcePointerAdapter() {
		return null;
	}

	
	public Adapter createSerializableAdapter() {
		return null;
	}

	
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	
	public Adapter createIMVisitableAdapter() {
		return null;
	}

	
	public Adapter createILinkableAdapter() {
		return null;
	}

	
	public Adapter createIMInterfaceAdapter() {
		return null;
	}

	
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}

	
	public Adapter createIMAbstractVariableExtensionAdapter() {
		return null;
	}

	
	public Adapter createIMAbstractExecutionAdapter() {
		return null;
	}

	
	/**
	 * Last resort for any object; null here means no adapter is created at all.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
