package com.dravera.pas.platform.library.logic.dragAndDrop;

import java.util.List;

/**
 * 
 * Interface to be implemented by classes to be notified to add elements to system library.
 * 
 *
 */
public interface IDragAndDropNotification {
	/**
	 * Implement this method to add the elements from drop to system libraries.
	 * 
	 * @param elementsToDrop A <code>List</code> of elements dragged and dropped from source libraries.
	 * @return <code>true</code> if successful else <code>false</code>.
	 */
boolean performDropOnSystemLibrary(List elementsToDrop);
}
