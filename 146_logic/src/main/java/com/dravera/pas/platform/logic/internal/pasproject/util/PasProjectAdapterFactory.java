package com.dravera.pas.platform.logic.internal.pasproject.util;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc
 * -->
 * 
 */
public class PasProjectAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected static PasProjectPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public PasProjectAdapterFactory()
	{
		// The package is held in a static field, so the first instance sets it and later instances
		// reuse it.
		if (modelPackage == null)
		{
			modelPackage = PasProjectPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * 
	 */
	public boolean isFactoryForType(Object object)
	{
		// The package object itself counts as a supported type.
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			// An EObject is supported only if its class belongs to this package; any other object
			// is rejected.
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected PasProjectSwitch<Adapter> modelSwitch = new PasProjectSwitch<Adapter>()
	{
		@Override
		public Adapter caseProjectProperties(ProjectProperties object)
		{
			return createProjectPropertiesAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * 
	 */
	public Adapter createAdapter(Notifier target)
	{
		// The target must be an EObject, or the cast throws ClassCastException.
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties <em>Project Properties</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 */
	public Adapter createProjectPropertiesAdapter()
	{
		// Returning null means no adapter is created; subclasses override this to supply one.
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 */
	public Adapter createEObjectAdapter()
	{
		// Returning null means objects of other classes get no adapter unless a subclass overrides
		// this.
		return null;
	}

}
