package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeContentProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeLabelProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Shows the active project's diagnostics as a flat single-column tree. Below it, a name field and
 * a DID composite are used for the selected diagnostic.
 */
public class DiagnosticComposite extends Composite {
  private DiagnosticTreeViewer _diagTreeViewer;
  private Tree _diagTree;
  private TreeColumn _diagnosticColumn;
  private Label _diagnosticNameLabel;
  private Text _diagnosticName;
  private Composite _parent;
  private Composite _renameComposite;
  private AddExistingDiagnosticPage _wizard;
  public DIDComposite  _didComposite;

  
  public DiagnosticComposite(AddExistingDiagnosticPage addExistingDiagnosticPage, Composite parent, int style) {
    super(parent, style);
    setLayout(new GridLayout());
    setLayoutData(new GridData(GridData.FILL_BOTH));
    _parent = parent;
    _wizard = addExistingDiagnosticPage;
    createContent();
  }
    
  
  private void createContent() {
    _diagTree = new Tree (this, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
    _diagTree.setLayoutData(new GridData(GridData.FILL_BOTH));
    
    // listener is added to ensure that the name column in the tree
    // resizes to fill the width of the table.
    TreeResizeControlListener resizeListener = new TreeResizeControlListener();
    _diagTree.addControlListener(resizeListener);
   
    _diagTree.addSelectionListener(new SelectionListener(){
      
      public void widgetDefaultSelected(SelectionEvent e) {
        
      }

      public void widgetSelected(SelectionEvent e) {
        // when an unselected diag is selected, put its name in the name field
        // as a suggestion
        if (((TreeItem) e.item).getData() instanceof DiagnosticItemImpl) {
          DiagnosticItemImpl diag = (DiagnosticItemImpl) ((TreeItem) e.item).getData();
          
          // Do not allow the diagnostic name to be edited if the IM is an interface
          // and the selected diag is not connected to any IM
          
          if (!((_wizard._im instanceof IMInterface))  || ((ICMUtilities.getIMConnectedToDiag(diag) != null))) {
            String newName = diag.getName();
           
            // apply underscore and unique name strategy
            newName = getNextName(newName);
            _diagnosticName.setText(newName);
            _diagnosticName.setEnabled(true);
          } else {
            // With the field cleared and disabled, getDiagnosticNameInput returns an empty string.
            _diagnosticName.setText("");
            _diagnosticName.setEnabled(false);
          }
          // When a diagnostic is selected, the DID class part is set for the IM
          _didComposite.setSelectedClassPart(_wizard._im);
          _wizard.setPageComplete();
        }
      }
      
    });
    
    _diagTreeViewer = new DiagnosticTreeViewer( _diagTree);
    
    _diagnosticColumn = new TreeColumn(_diagTree, SWT.LEFT);
    _diagnosticColumn.setAlignment(SWT.LEFT);
    _diagnosticColumn.setText(AspectMessages.getString("Diagnostic_Column_TITLE"));     //$NON-NLS-1$
    _diagnosticColumn.setResizable(true);
    // The tree has not been laid out yet, so this is only a starting width.
    // TreeResizeControlListener replaces it on every resize.
    _diagnosticColumn.setWidth(_diagTree.getBounds().width - 2);
    
    _diagTree.setHeaderVisible(true);
    _diagTree.setLinesVisible(false);

    _renameComposite = new Composite(this, SWT.NONE);
    _renameComposite.setLayout(new GridLayout());
    _renameComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    _diagnosticNameLabel = new Label(_renameComposite, 262144);
    _diagnosticNameLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    _diagnosticNameLabel.setText(AspectMessages.getString("DiagnosticName"));  //$NON-NLS-1$
    
    _diagnosticName = new Text(_renameComposite, SWT.SINGLE | SWT.BORDER);
    _diagnosticName.setTextLimit(64);
    _diagnosticName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    _didComposite  = new DIDComposite(_renameComposite, SWT.NONE, PlatformLogicPlugin.getProjectManager().getActiveProject());
    _didComposite.createContent();
    _didComposite.populate(null);
    
    _diagTreeViewer.setContentProvider(new DiagnosticTreeContentProvider(){
      
      @Override
      public Object[] getChildren (Object parentElement) {
        return null;
      }
      
      @Override
      public boolean hasChildren(Object element) {
        return false;
      }
      
      @Override
      public Object[] getElements(Object inputElement) {
        // The input must be an ArrayList. Aspects are flattened into their items, items placed
        // directly in the list are kept as they are, and anything else is dropped. This matches
        // getChildren and hasChildren, which make every row a leaf.
        ArrayList al = (ArrayList) inputElement;
        ArrayList diagItemArrayList = new ArrayList();
        for (int i = 0; i < al.size(); i ++) {
          if (al.get(i) instanceof DiagnosticAspect) {
            DiagnosticAspect diagAspect = (DiagnosticAspect) al.get(i);
            List items = diagAspect.getDiagnosticItems();
            for (int k = 0; k < items.size(); k ++) {
              DiagnosticItem item = (DiagnosticItem) items.get(k);
              IMInterface pou = ICMUtilities.getInstance(item).getPOUConnectedToDiag(item);
              // An item is left out only when its POU is in a library and it has at most one
              // decider config.
              if (pou == null || !pou.isInLibrary() || item.getDiagnosticInfoDeciderConfigs().size() > 1)
                diagItemArrayList.add(item);
            }
          } else {
            if (al.get(i) instanceof DiagnosticItem) {
              diagItemArrayList.add(al.get(i));
            }
          }
        }
       
        return diagItemArrayList.toArray();
      }
    });
    
    _diagTreeViewer.setInput(getDiagnosticAspectInputFromProjectTree());
    _diagTreeViewer.setLabelProvider(DiagnosticTreeLabelProvider.getInstance());
    
  }
  
  public DiagnosticItem getSelectedDiagnostic(){
    DiagnosticItem item = null;
    if(_diagTree.getSelection().length>0){
      item = (DiagnosticItem) _diagTree.getSelection()[0].getData();
    }
    return item;
  }
  
  public String getDiagnosticNameInput() {
    return _diagnosticName.getText();
  }


  /**  
   * Collects all DiagnosticAspects of the active project. The list is used as the input
   * of the tree viewer, which shows the diagnostics contained within the aspects.
   * @return Arraylist containing the DiagnosticAspects of the active project, or an empty list.
   */
  public ArrayList getDiagnosticAspectInputFromProjectTree() {
    Project project =  PlatformLogicPlugin.getProjectManager().getActiveProject();
    ArrayList al = project.getAllChildren(DiagnosticAspectImpl.class);
    
    if (al.size()> 0  ) {
      return  al;
    
    }   
    return new ArrayList();
    
  }
  
  private class TreeResizeControlListener extends ControlAdapter {
    public void controlResized(ControlEvent e) {
        // The width is taken from the parent's client area minus the tree border on both sides.
        // For example, a 300-pixel area with a 2-pixel border gives a 296-pixel column.
        Rectangle area = _parent.getClientArea();
        int width = area.width;
        int treeBorderSize = _diagTree.getBorderWidth();
        _diagnosticColumn.setWidth(area.width - 2 * _diagTree.getBorderWidth());
    }
  }
  
  /**
   * Method called to refresh the treeviewer. Needed as DiagnosticItem are added
   */
  public void refresh () {
    _diagTreeViewer.refresh ();
  }
  
  public Control getDiagnosticNameTextControl() {
    return _diagnosticName;
  }
  
  
  /**
   * Iterates through the Diagnostic Tree items and creates a list out of the Objects.
   * In the wizard page, the list will then be iterated through to see if a diag with the 
   * same name exists as the diag we're trying to add. If it does, an error message appears.
   * @return a list containing the data objects of the tree items
   */
  public ArrayList getDiagnosticItems() {
    ArrayList list = new ArrayList();
    TreeItem[] items = _diagTree.getItems();
    for (int i = 0; i < items.length; i ++) {
      list.add(items[i].getData());
    }
    return list;
  }
  
  public Tree get_diagTree() {
    return _diagTree;
  }
  
  /**
   * The text field is checked to see if it is valid characters or not.
   * The name may not contain two underscores next to each other.
   * Only characters from the set[a-z][A-Z][0-9][_] are valid
   */
  public boolean validateNameField() {
    String str = _diagnosticName.getText();
    // Java's \w matches only letters, digits and underscore, and + requires at least one, so an
    // empty name fails.
    if (!(str.matches("[\\w]+"))) {
      return false;
    } else if (str.matches("\\w*_{2,}\\w*")) {
      return false;
    }
    return true;
    
  }
  
  /**
   * The name of the diag should append as least one underscore then a number. Underscores
   * make it obvious that a new name was created.
   * @param currentName - The name of the diagnostic that has been previously selected
   * in the treeviewer.
   * @return The newly created name based on the selected diagnostic name
   */
  private String getNextName (String currentName) {
    // Only the first underscore counts, and everything from it on is replaced. For example,
    // "Motor_Fault" becomes "Motor_1", then "Motor_2", and so on.
    int indexOfUnderscore = currentName.indexOf("_");
    
    // check if the first/default name is unique
    String defaultName = currentName + "_1";
    // Without an underscore, "name_1" is tried first. If it is taken, the loop starts again at 1,
    // so "name_1" is checked once more before "name_2".
    if (indexOfUnderscore == -1 && nameIsUnique(defaultName)) return defaultName;
    int num = 0;
    String newName;
    
    if (indexOfUnderscore == -1) {
      String modifiedName = currentName + "_";
      // modifiedName ends with the added underscore, so this index equals currentName.length() and
      // substring keeps the whole name.
      indexOfUnderscore = modifiedName.indexOf("_");
    }
    do { 
      num ++;
      newName = currentName.substring(0, indexOfUnderscore) + "_" + num;
    } while (!nameIsUnique(newName));
    
    return newName;
    
  }
  
  // check here uniqueness of name so as no two names can be of the same type
  private boolean nameIsUnique(String newName) {
    boolean isUnique = true;

    ArrayList currDiagnosticNames = new ArrayList();
    Project project = PlatformLogicPlugin.getProjectManager()
    .getActiveProject();
    ArrayList diagnosticAspects = project
    .getAllChildren(DiagnosticAspectImpl.class);
    // The items of every DiagnosticAspect in the active project are compared.
    for (int a = 0; a < diagnosticAspects.size(); a++) {
      EList diagItems = ((DiagnosticAspectImpl) diagnosticAspects
          .get(a)).getDiagnosticItems();
      
      DiagnosticItem currDI = null;
      for (int i = 0; i < diagItems.size(); i++) {
        currDI = (DiagnosticItem) diagItems.get(i);
        currDiagnosticNames.add(currDI.getName()); //fill up the list with existing diag names
      }
    }
    
    for (int i = 0; i < currDiagnosticNames.size(); i ++) {
      // Both sides are lower-cased, so "Motor_1" and "MOTOR_1" count as the same name.
      newName = newName.toLowerCase(); //case insensitive comparison
      
      if (newName.equals(currDiagnosticNames.get(i).toString().toLowerCase())) {
        //if a name is not unique, false is returned
        isUnique = false;
      }
    }
    
    return isUnique;
  }
  
  public DIDComposite getDidComposite () {
    return _didComposite;
  }
  
}
