package com.dravera.pas.platform.library.logic.internal.libraryProvider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.library.logic.IExtensionIDs;
import com.dravera.pas.platform.library.logic.dragAndDrop.ILibraryElementProvider;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * 
 *
 * Class to notify the implementors of ILibraryElementProvider to add new library elemements.
 */
public class LibraryElementProvider {
	/**
	 * Null when the element is null, the libraryElementProviderClass attribute is missing, or
	 * creation or the cast fails. addLibraryElements is then a no-op.
	 */
	private ILibraryElementProvider _libraryElementProviderClass = null;
	/**
	 * Constructor
	 * 
	 * @param pElem The configuration element defined by the developers.
	 */
	public LibraryElementProvider(IConfigurationElement pElem){
		if (pElem != null){
			String contributionClass = pElem.getAttribute(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT_LIBRARY_ELEMENT_PROVIDER_CLASS);
			if (contributionClass != null){
				// Errors are logged and swallowed, so one bad contribution does not stop the
				// manager from building the wrappers for the remaining configuration elements.
				try{
					Object notify = pElem.createExecutableExtension(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT_LIBRARY_ELEMENT_PROVIDER_CLASS);
					_libraryElementProviderClass = (ILibraryElementProvider)notify;
				} catch (ClassCastException ex){
					ExceptionLogger.logException(ex);
					ex.printStackTrace();
				} catch (CoreException coreExcep){
					ExceptionLogger.logException(coreExcep);
					coreExcep.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Adds new elements to the library.
	 * 
	 * @param libElement The <code>LibraryElement</code> node of the system lirary.
	 * @param elementBeingAdded The component or object added to system library.
	 */
	public void addLibraryElements(LibraryElement libElement, PBaseObject elementBeingAdded) {
		if (_libraryElementProviderClass != null){
			_libraryElementProviderClass.addLibraryElements(libElement, elementBeingAdded);
		}
	}
}
