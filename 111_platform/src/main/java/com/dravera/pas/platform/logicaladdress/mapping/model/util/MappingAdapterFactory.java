package com.dravera.pas.platform.logicaladdress.mapping.model.util;

import com.dravera.pas.platform.logicaladdress.mapping.model.Map;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * All create methods return null here. Subclasses override the ones they need, and every other
 * object gets no adapter.
 */
public class MappingAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package
	 */
	protected static MappingPackage modelPackage;
	
	/**
	 * Creates an instance of the adapter factory
	 */
	public MappingAdapterFactory() {
		// The field is static and set by the first instance, so all factories share
		// MappingPackage.eINSTANCE.
		if (modelPackage == null) {
			modelPackage = MappingPackage.eINSTANCE;
		}
	}
	
	/**
	 * Returns whether the object is a factory for the specified type
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// The object qualifies only if its class belongs to exactly this package, compared by
			// identity.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * The switch that determines the delegation method
	 */
	protected MappingSwitch<Adapter> modelSwitch = new MappingSwitch<Adapter>() {
		@Override
		public Adapter caseMapping(Mapping object) {
			return createMappingAdapter();
		}
		@Override
		public Adapter caseMap(Map object) {
			return createMapAdapter();
		}
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};
	
	/**
	* Creates an adapter for the specified target
	*/
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast requires an EObject target. Any other Notifier throws ClassCastException.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping <em>Mapping</em>}'.
	 * This can be overwritten in order to react to changes the Mapping-class.
	 */
	public Adapter createMappingAdapter() {
		// Returning null here makes the switch fall through to createEObjectAdapter().
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Map <em>Map</em>}'.
	 * This can be overwritten in order to react to changes the Map-class.
	 */
	public Adapter createMapAdapter() {
		return null;
	}
	
	/**
	 * Default create-method for all classes that are lower in the hierarchy than EObject.
	 * This can be overwritten in order to react to changes the classes that are lower in the hierarchy 
	 * than EObject as a default reaction.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
	
}
