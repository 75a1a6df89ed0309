/*
 * Converts a Component into a ComponentLibElement that carries name, version and creation-date
 * properties, and converts its dependencies into child library elements. getLibraryElement and
 * addDependencies call each other, so a whole dependency tree is converted depth-first. The base
 * class drives the rest through addToSystemLibrary, which calls getLibraryElement. Conversion
 * errors are logged and swallowed, so callers may get a partly filled element or null.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.StringLibData;
import com.dravera.pas.platform.lib.model.impl.ComponentLibElementImpl;
import com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl;
import com.dravera.pas.platform.lib.model.impl.PlatformLibFactoryImpl;
import com.dravera.pas.platform.library.logic.LibraryLogicActivator;
import com.dravera.pas.platform.library.logic.internal.PASMessages;
import com.dravera.pas.platform.model.Component;

import java.util.Date;

/**
 * 
 * This class a specific instance of an <code>AbstractLibraryElementManager</code> that deals with the transformation of 
 * a <code>Component</code> Object to a <code>LibraryElement</code> object.
 * Some of the fields are populated with specific element specific properties.
 * 
 *
 */
public class ComponentLibraryElementManager extends AbstractLibraryElementManager {
	
	public ComponentLibraryElementManager(){
		
	}
	/**
	 * Creates a Library Element for the specified PAS Editor <code>Component</code> object.
	 * @param objectToConvert A <code>Component</code> object.
	 * @return A <code>ComponentLibElement</code> object.
	 */
	@Override
	public ComponentLibElement getLibraryElement(Object objectToConvert) {
		Component componentToConvert;
		ComponentLibElementImpl componentLib = null;
		try{
			if (objectToConvert != null){
				// A non-Component argument throws ClassCastException here, and the outer catch
				// turns that into a null result.
				componentToConvert = (Component)objectToConvert;
				componentLib = (ComponentLibElementImpl)PlatformLibFactoryImpl.eINSTANCE.createComponentLibElement();
				componentLib.setName(componentToConvert.getName());
				StringLibData name = PlatformLibFactoryImpl.eINSTANCE.createStringLibData();
				name.setName(PASMessages.Library_Name_Property);
				try{
					// If serialization fails, the property is still added, only without data.
					name.setData(Utils.toBytes(componentToConvert.getName()));
				}catch (Exception nameException){
					ExceptionLogger.logException(nameException);
					LibraryLogicActivator.getLogger().error("Error creating name property ", nameException);
				}
				// Property ids run 1, 2 and 3 for name, version and creation date, in the order
				// they are added.
				name.setPropertyId(1);
				componentLib.addProperty(name);
				IntegerLibData version = PlatformLibFactoryImpl.eINSTANCE.createIntegerLibData();
				version.setName(PASMessages.Library_Version_Property);
				try {
					// A newly converted element always gets version 1.
					version.setData(Utils.toBytes(new Integer(1)));
				}catch (Exception versionException){
					ExceptionLogger.logException(versionException);
					LibraryLogicActivator.getLogger().error("Error creating version property ", versionException);
				}
				version.setPropertyId(2);
				componentLib.addProperty(version);
				DateLibData creationDate = PlatformLibFactoryImpl.eINSTANCE.createDateLibData();
				creationDate.setName(PASMessages.Library_Creation_Date_Property);
				// The creation date is the moment of conversion, not any date taken from the
				// component.
				Date addedDate = new Date();
				try {
					creationDate.setData(Utils.toBytes(addedDate));
				}catch (Exception dateException){
					ExceptionLogger.logException(dateException);
					LibraryLogicActivator.getLogger().error("Error creating date property ", dateException);
				}
				creationDate.setPropertyId(3);
				componentLib.addProperty(creationDate);
				// Runs last, so the dependence node follows the three properties among the
				// element's children.
				addDependencies(componentToConvert, componentLib);
			}
		}
		catch (Exception exp){
			ExceptionLogger.logException(exp);
			LibraryLogicActivator.getLogger().error("Error creating the component library element ", exp);
		}
		
		return componentLib;
	}
	
	/**
	 * Builds one dependence node per component and converts each dependency through
	 * getLibraryElement, so each level of the tree gets its own node.
	 */
	private void addDependencies(Component componentToConvert, ComponentLibElementImpl componentLib){
		LibElementDependenceImpl libDep = (LibElementDependenceImpl)PlatformLibFactoryImpl.eINSTANCE.createLibElementDependence();
		Component [] depenedencies = componentToConvert.getDependencies();
		if (depenedencies != null){
			for (int i = 0; i < depenedencies.length; i++){
				ComponentLibElement componentLibElement = this.getLibraryElement(depenedencies[i]);
				libDep.getDependencies().add(componentLibElement);
			}
			// The node is attached only when getDependencies returns non-null; an empty array
			// still attaches an empty node.
			componentLib.getChildren().add(libDep);
		}
	}
}
