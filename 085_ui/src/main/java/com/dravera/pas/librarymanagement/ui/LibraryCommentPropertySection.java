/*
 * Shows a library element's comment in the inherited comment section as read-only text; for any
 * other selection, the superclass behaviour is left as it is.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.impl.LibraryElementImpl;
import com.dravera.pas.platform.gui.internal.properties.PASCommentPropertySection;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Extension of CommentPropertySection that is used for library elements and libraries. It shows the
 * comment information from the library element as read-only text.
 */
public class LibraryCommentPropertySection extends PASCommentPropertySection {

  @Override  
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage);
  }
    
  @Override
  public void setInput(IWorkbenchPart _part, ISelection _selection) {
    // The superclass runs first, so the element's comment and the read-only flag set below win
    // over whatever it put in the text widget.
    super.setInput(_part, _selection);
    
    // The cast assumes a structured selection; when several items are selected, only the first is
    // considered.
    final Object input = ((IStructuredSelection)_selection).getFirstElement();
    if (input instanceof LibraryElementImpl) {
      LibraryElementImpl _libraryElement = (LibraryElementImpl)input; 
      getCommentText().setText(_libraryElement.getComment());
      getCommentText().setEditable(false);
    }
  }
  
  
}
