package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Read-only editor that shows the library as a table. Saving is not supported and the editor is
 * never dirty.
 */
public class LibraryEditor extends EditorPart implements ITabbedPropertySheetPageContributor, IContextHelpProvider 
{

  // *****************************************************************
  // Constants
  // *****************************************************************
  public static final String          ID                            = "com.dravera.pas.library.gui.LibraryEditor"; 

  // *****************************************************************
  // Attributes
  // *****************************************************************
  protected Viewer                    currentViewer;
  private Library                     _library;
  private LibraryTableComposite       _tableComposite;

  
  // *****************************************************************
  // Editor Methods 
  // *****************************************************************
  public LibraryEditor()
  {
    super();
    _library  = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");
  }

  /**
   * This is the method called by the platform to create the SWT Control for
   * this editor part.
   *
   * @param parent the parent Composite element
   *
   * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(Composite)
   */
  public void createPartControl(Composite parent)
  {
      createLibraryComposite(parent); 
  }

  /**
  * This will create the composite for displaying the library in the editor.
  * <p>
  *
  * @param parent parent of this control.
  *
  */
  public void createLibraryComposite(Composite parent)
  {
    _tableComposite = new LibraryTableComposite(parent, SWT.NONE);
    
    TableViewer elementsViewer = _tableComposite.getSelectionProviderTable();

    // Registering the table viewer as the site's selection provider lets the property sheet and
    // other workbench parts follow the table selection.
    this.getSite().setSelectionProvider(elementsViewer);
  }
  
  /**
   * This will return the composite for displaying the library in the editor.
   */
  public LibraryTableComposite  getLibraryComposite()
  {
    return _tableComposite;
  }


  /**
   * Asks this part to take focus within the workbench.
   *
   * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
   */
  public void setFocus()
  {
    // Requires createPartControl to have run; before that the table composite is null.
    _tableComposite.setFocus();
  }

  
  /**
   * Saving is not supported.
   *
   * @param monitor the progress monitor
   */
  public void doSave(IProgressMonitor monitor)
  {
  }

  /**
   * SaveAs is not supported.
   */
  public void doSaveAs()
  {
    // save as is not implemented
  }

  /**
   * This function is called when the editor is initialized. It is called after
   * the constructor.
   *
   * @param site the editor site
   * @param input the editor input
   *
   * @throws PartInitException when the part tried to initialize from an invalid input.
   *
   * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite,
   *      org.eclipse.ui.IEditorInput)
   */
  public void init(IEditorSite site, IEditorInput input) throws PartInitException
  {
    // Only stores the site and input. No validation is done, so PartInitException is never thrown
    // here.
    super.setSite(site);
    super.setInput(input);
  }

  /**
   * @return false
   * @see org.eclipse.ui.part.EditorPart#isDirty()
   */
  public boolean isDirty()
  {
    return false;
  }

  /**
   * @return false
   * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
   */
  public boolean isSaveAsAllowed()
  {
    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
   */
  @Override
  public Object getAdapter(Class key) {
    // Every request creates a new tabbed property page, contributed under the id returned by
    // getContributorId.
    if (key.equals(IPropertySheetPage.class)) {
      return new TabbedPropertySheetPage(this);
    }
    if (key.equals(IGotoMarker.class)) {
      return null;
    }
    return super.getAdapter(key);
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor#getContributorId()
   */
  public String getContributorId() {
    // Reuses the project view's contributor id, so property sections registered for that view also
    // appear for selections in this editor.
    return "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$
  }
  
  public String getHelpID()
  {
    // The help id is the element name only when exactly one library element is selected; otherwise
    // it is null.
    IStructuredSelection sel = (IStructuredSelection)_tableComposite.getSelectionProviderTable().getSelection();
    if(sel.size() == 1 && sel.getFirstElement() instanceof LibraryElement)
    {
      LibraryElement element = (LibraryElement)sel.getFirstElement();
      return element.getElementName();
    }
    return null;
  }

  /**
   * Refreshes the editor content to immediately represent the current model status.
   */
  public void refresh()
  {
    // Delegates to the table composite, which exists only after createPartControl.
    getLibraryComposite().refresh();
  }

}
