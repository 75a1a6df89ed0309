/*
 * Feeds a table viewer with the user-visible elements of a Library and keeps it in step through an
 * EMF adapter attached to that library. inputChanged detaches the old adapter before attaching a
 * new one, and dispose detaches it. Added elements, whether single or many, are appended to the
 * table when they are visible; other notification kinds are not acted on.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * A content provider for the library table viewer.
 * 
 */
public class LibraryElementsContentProvider implements
        IStructuredContentProvider {

  private Adapter listener;

  private Library library;

  /**
   * The library field is kept after the adapter is removed, so getElements and getLibrary still
   * see the last input.
   */
  private void removeListener() {
    if (library != null) {
      library.eAdapters().remove(listener);
    }

    listener = null;
  }
  
  public Object[] getElements(Object inputElement) {
    List<LibraryElement> result =  new ArrayList<LibraryElement>();
    //filter
    List<LibraryElement> rawList = library.getElements();
    if(rawList != null)
    {
      for (LibraryElement e : rawList)
      {
        if(LibraryElementUtils.isUserVisibleElement(e.getElementName()))
        {
          result.add(e);
        }
      }
    }
    return result.toArray();    
  }

  public void dispose() {
    removeListener();
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    // Detaching first means the previous library stops pushing additions into the viewer, even
    // when the new input is not a Library.
    removeListener();

    if (viewer instanceof TableViewer && newInput instanceof Library) {
      library = (Library) newInput;
      final TableViewer tableViewer = (TableViewer) viewer;

      library.eAdapters().add(listener = new AdapterImpl() {
        public void notifyChanged(Notification msg) {
          if (msg.getFeature() == LibraryManagementPackage.eINSTANCE
                  .getLibrary_Elements()) {
            if (msg.getEventType() == Notification.ADD) {
              Object element = msg.getNewValue();
              if (element instanceof LibraryElement) {
                if(LibraryElementUtils.isUserVisibleElement(((LibraryElement)element).getElementName()))
                {
                  // Added without a position, so placement follows the viewer rather than the
                  // element's index in the library.
                  tableViewer.add(element);
                }
              }
            } else if (msg.getEventType() == Notification.ADD_MANY) {
              // For ADD_MANY, the new value is the list of added objects; each one is filtered in
              // the same way as a single addition.
              Object list = msg.getNewValue();
              if (list instanceof List) {
                for (Object element : (List<?>) list) {
                  if (element instanceof LibraryElement) {
                    if(LibraryElementUtils.isUserVisibleElement(((LibraryElement)element).getElementName()))
                    {
                      tableViewer.add(element);
                    }
                  }
                }
              }
            }
          }
        }
      });

    }
  }

  protected Library getLibrary() {
    return library;
  }
}
