package com.dravera.pas.platform.library.logic.dragAndDrop;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.library.logic.IExtensionIDs;
import com.dravera.pas.platform.library.logic.internal.dragAndDrop.DragAndDropNotification;
import com.dravera.pas.platform.library.logic.internal.libraryProvider.LibraryElementProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * Manager class for the library logic extension point.
 * 
 *
 */
public class LibraryExtensionPointManager{	
	/**
	Collection of notification classes implemnting IDragAndDropNotification interface 
	 */
	DragAndDropNotification [] _dragAndDropNotificationImpls;
	/**
	 Collection of notification classes implemnting ILibraryElementProvider interface
	 */
	LibraryElementProvider[] _libraryElementProviderImpsl;
	/**
	 * Read once per instance, before the constructor body runs. It is null when there is no
	 * registry, no extension point or no configuration elements.
	 */
	IConfigurationElement[] _configElements = getIDs();
	private static LibraryExtensionPointManager _instance;
	
	
	/**
	 * Builds one drag-and-drop wrapper and one provider wrapper per configuration element, so
	 * index i of both arrays refers to the same contribution. When _configElements is null, both
	 * arrays stay null.
	 */
	private LibraryExtensionPointManager(){
		if (_configElements == null){
		}else {
			_dragAndDropNotificationImpls = new DragAndDropNotification[_configElements.length];
			_libraryElementProviderImpsl = new LibraryElementProvider[_configElements.length];
			for (int i = 0; i < _dragAndDropNotificationImpls.length; i++){
				_dragAndDropNotificationImpls[i] = new DragAndDropNotification(_configElements[i]);
				_libraryElementProviderImpsl[i] = new LibraryElementProvider(_configElements[i]);
			}
		}
	}
	
	/**
	 * Gets the singleton instance of the manager.
	 * @return Singleton <code>LibraryExtensionPointManager</code>.
	 */
	public static LibraryExtensionPointManager getInstance(){
		// Created lazily on the first call, and the registry is read only then. Contributions
		// registered after that are not seen by this instance.
		if (_instance == null){
			_instance = new LibraryExtensionPointManager();
		}
		return _instance;	
	}
	
	/** 
	 * This method returns a list of IAdapterFactory classes that has been registered 
	 * with the com.dravera.pas.platform.library.logic.libraryContributors point.
	 */
	public List getLibraryAdapterClasses(){

		Object adapterObject;
		String adapterFactoryClassName;
		List adapters = new ArrayList();

		// An element is instantiated only when its adapterFactoryClass attribute is present and is
		// not the text "null". A creation failure is logged and that element is skipped, so the
		// list may be shorter than the element count, or empty.
		if(_configElements != null){    
			// Create an instance for each of the config elements.
			for (int i = 0; i < _configElements.length; i++) {
				// First let's check to see if the extension point has 
				// specified an adapterClass
				adapterFactoryClassName = _configElements[i].
					getAttribute(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT_ATTRIBUTE_CLASS);

				if (adapterFactoryClassName != null && 
					!adapterFactoryClassName.equalsIgnoreCase(("null"))) {

					try {
						adapterObject = _configElements[i].
							createExecutableExtension(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT_ATTRIBUTE_CLASS);

						adapters.add(adapterObject);
					} catch (CoreException coreException) {
						ExceptionLogger.logException(coreException);
						PlatformLogicPlugin.getDefault().log(coreException);
					}
				}
			}
		}

		return adapters;

	}
	
	/**
	 * Gets the <code>IConfigurationElement</code>s defined.
	 * 
	 * @return Array of IConfigurationElement objects.
	 */
	private IConfigurationElement[] getIDs(){
		IConfigurationElement[] result;
		//get the extension registry
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// From here on, null means no contributions; callers check for it.
		if (registry == null) return null;
		//get an extension point
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT);
		if (extensionPoint != null) {
			//get the config
			result = extensionPoint.getConfigurationElements();
			if (result!=null) {
				return result;
			}
		}
		return null;
		
	}
	
	/**
	 * Adds selected or dragged objects to the system library 
	 * by notifying the registered drag and drop implementations.
	 * 
	 * @param elements A <code>List</code> of dragged and dropped objects.
	 * @return <code>true</code> if an implementation handled the elements else <code>false</code>.
	 */
	public boolean addToSystemLibrary(List elements){
		// Implementations are asked in registration order. The loop stops at the first one that
		// reports success, so later ones are not called for the same list. A null list returns
		// false without asking any.
		boolean successful = false;
		if (elements != null && this._dragAndDropNotificationImpls != null){
			for (int i = 0; (i < this._dragAndDropNotificationImpls.length && !successful); i++){
				successful = this._dragAndDropNotificationImpls[i].performDropOnSystemLibrary(elements);
			}
		}
		return successful;
		
	}
	
	/**
	 * Add new library elements to the system library.
	 * 
	 * @param libElement Top level node of the library to add the new elements.
	 * @param elementBeingAdded Dragged and dropped object.
	 */
	public void addLibraryElements(LibraryElement libElement, PBaseObject elementBeingAdded){
		// Unlike addToSystemLibrary, every provider is called, in registration order.
		for (int i = 0; this._libraryElementProviderImpsl != null && i < this._libraryElementProviderImpsl.length; i++){
			this._libraryElementProviderImpsl[i].addLibraryElements(libElement, elementBeingAdded);
		}
	}
	

}
