/*
 * Asks for a new name for an imported watch list before it is added. The name must pass standard
 * name validation, differ from the list's current name, and not match the name of any existing
 * list, ignoring case. The text field updates the trimmed name on every edit and checks it again,
 * and only a valid name marks the page complete. On OK the list is renamed, added to the logic
 * control singleton, the view is refreshed and the list is selected.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ImportRenameDialog  extends PilzTitleAreaDialog 
{
  /**
   * Starts as the list's current name, so the first check fails the same-name rule and the user
   * has to rename the list.
   */
  private String new_name;
  private WatchList _selectedList;
  
  private StandardNameValidation _nameValidation;
  
  public ImportRenameDialog(Shell parent, WatchList selectedList)
  {
    super(parent, ResourceMessages.ImportWList_LABEL);
    
    new_name = selectedList.getListName();
    _selectedList = selectedList;
    
    _nameValidation = new StandardNameValidation();
  }
  
  @Override
  protected void okPressed()
  {
    // The name was already copied from the text field into a field, so it can still be read after
    // the dialog has closed.
    super.okPressed();
    
    // Rename list now and add it
    _selectedList.setListName(new_name);
    // The list is added only here, so during validation the imported list is not yet among the
    // existing lists it is compared against.
    VariableWatchLogicControl.getInstance().addList(_selectedList);
    
    // Update corresponding views (just one)
    List<String> affectedLists = new ArrayList<String>();
    if(!affectedLists.contains(_selectedList.getId()))
    {
      affectedLists.add(_selectedList.getId());
    }

    // Update view
    WatchViewController.getInstance().updateView(affectedLists);
    WatchViewController.getInstance().getView().selectVariable(_selectedList,null);
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent)
  {
    // Runs after the base class has created the buttons, so the completion state set by the first
    // check applies as soon as the dialog is shown.
    super.createButtonsForButtonBar(parent);
    
    // Validate name
    verifyName(new_name);
  }

  protected Control createPilzDialogArea(Composite parent)
  {  
    GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
    gridLayout.numColumns = 2;
    GridData gridData = new GridData(GridData.FILL_BOTH);
    gridData.heightHint = 150;
    
    // Dialog area
    Composite mainPanel = new Composite(parent, SWT.NONE);
    mainPanel.setLayout(gridLayout);
    mainPanel.setLayoutData(gridData);
    
    // Type name
    Label name_lbl = new Label(mainPanel, SWT.NONE);
    name_lbl.setText(ResourceMessages.NewListOrImportRenameDialog_ListName);
    final Text name_txt = new Text(mainPanel, SWT.BORDER);
    name_txt.setText(new_name);
    name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    // Listener
    name_txt.addModifyListener(new ModifyListener()
    {
      
      @Override
      public void modifyText(ModifyEvent e)
      {
        // Trimmed, so leading and trailing spaces do not count toward validity or the duplicate
        // check.
        new_name = name_txt.getText().trim();
        verifyName(new_name);
      }
    });
    
    // The title shows the imported name, which was fixed when the dialog area was built, not the
    // name being typed.
    setTitle(ResourceMessages.Rename_LABEL + " " + new_name);

    return mainPanel;
  }

  protected void verifyName(String name)
  {
    // Marked incomplete first, so every early return leaves the page incomplete.
    setPageComplete(false);
    
    // validate new name (also check characters)
    if(!_nameValidation.isValid(name))
    {
      setErrorMessage(_nameValidation.getErrorText());
      return;
    }
    
    // special checks
    if(new_name.compareTo(_selectedList.getListName()) == 0)// actual name is not allowed
    {
      setErrorMessage(ResourceMessages.MSG_RenameImportedList);
      return;
    }
    
    // check if the new name already exists
    for(WatchList list : VariableWatchLogicControl.getInstance().getLists())
    {
      // Case-insensitive match against every list already in the logic control.
      if(new_name.compareToIgnoreCase(list.getListName()) == 0)
      {
        // Example: with an existing list named "MOTOR", typing "motor" is rejected here even
        // though it differs from the imported list's own name.
        setErrorMessage(ResourceMessages.MSG_ListAlreadyExists);
        return;
      }
    }
    
    // Everything is fine
    setErrorMessage(null);
    setPageComplete(true);
  }
  
}
