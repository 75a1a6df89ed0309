/*
 * Builds the single wizard page for backing up a multi page: a read-only list of the affected
 * pages and POUs and a directory field for the backup target. The constructor stores the root page
 * and the dependent page and POU sets, and createControl later lays out both parts in a two-column
 * grid. getAffectedPageNames and getAffectedPOUNames turn those sets into sorted display strings,
 * which are joined into one list with pages before POUs. The directory editor is kept in a static
 * field, so getFileLocation reads whichever page instance last ran createControl.
 */
package com.dravera.pas.pmulti.diagram.backup.wizards;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class BackupMultiPage extends WizardPage 
{
    private Page _rootPage;
    private Set<Page> _dependentPages;
    private Set<POU> _allDependentPOUs;
    
    /**
     * Orders page display names so that the one equal to rootPageName comes first and the rest
     * follow case-insensitively; for example, root "Main" with "+ b" and "+ A" gives Main, + A, +
     * b.
     */
    private class PageSorter implements java.util.Comparator<String>{

		private String rootPageName;
		
		public PageSorter(String rootPageName){
			this.rootPageName = rootPageName;
		}
		
		/**
		 * Matching the root uses case-sensitive equals, while the order of the remaining names
		 * ignores case.
		 */
		public int compare(String name1, String name2) {
			if(name1.equals(rootPageName))
				return -1;
			
			if(name2.equals(rootPageName))
				return 1;
			
			return name1.compareToIgnoreCase(name2);
		}
    	
    }

	/**
	 * Written by each addFileField call and read by getFileLocation, so it is null until some page
	 * has built its controls.
	 */
	private static  DirectoryFieldEditor _fileFieldEditor = null;

	/**
	 * Default backup directory shown in the field; addFileField creates it on disk when it is
	 * missing.
	 */
	private static final String ROOT = "C:\\"+PASmultiMessages.MultiBackup_Location;
    
    public BackupMultiPage(Page rootPage, Set<Page> dependentPages, Set<POU> allDependentPOUs)
    {
        super("BackupMultiPage");
        
        _rootPage = rootPage;
        _dependentPages = dependentPages;
        _allDependentPOUs = allDependentPOUs;
        
        setMessage(PASmultiMessages.BackupMulti_MainMessage, 
                   IMessageProvider.INFORMATION);
        
    }

    @Override
    public void createControl(Composite parent)
    {
        Composite area = new Composite(parent, SWT.NONE);
        GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        dridLayout.numColumns = 2;
        area.setLayout(dridLayout);
        area.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        addDependentEditor(area);
        addFileField(area);
        
        setControl(area);
    }
    
    private void addDependentEditor(Composite parent)
    {
    	Composite group = new Composite(parent, SWT.NONE);
  
    	GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
    	// Spans both columns of the page grid so the list takes the full width above the directory
    	// group.
    	gridDataGroup.horizontalSpan = 2;
    	group.setLayoutData(gridDataGroup);
    	
    	GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
    	group.setLayout(layout);
    	
    	Label commentLabel = new Label(group, SWT.NONE);
    	commentLabel.setText(PASmultiMessages.BackupMulti_AffectedPages);

    	//grid data for the comments field
        GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridDataComment.grabExcessHorizontalSpace = true;
        gridDataComment.grabExcessVerticalSpace = true;
        gridDataComment.heightHint = 150;

        // Page names come first and POU names are appended after them; each block is sorted on its
        // own, not the list as a whole.
        List<String> names = getAffectedPageNames();
        names.addAll(getAffectedPOUNames());
        
        org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(group, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        list.setItems(names.toArray(new String[names.size()]));
        list.setLayoutData(gridDataComment);
        list.setEnabled(true);
    }
    
  private void addFileField(Composite parent)
  {
  	//Create the group box
  	Group fileFieldGroup = new Group(parent, SWT.NONE);
  	fileFieldGroup.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
  	GridLayout derivedDataTypeGridLayout = new GridLayout();
  	derivedDataTypeGridLayout.marginWidth = 3;
  	derivedDataTypeGridLayout.numColumns = 2;
  	fileFieldGroup.setLayout(derivedDataTypeGridLayout);
  	fileFieldGroup.setText("Directory"); //$NON-NLS-1$
  	
  	
  	// The value typed or chosen here is read back through getStringValue in getFileLocation.
  	_fileFieldEditor = new DirectoryFieldEditor("storageKey", "",fileFieldGroup);
  	File file = new File(ROOT);
  	// The default directory is created before it is shown, so the preselected location exists on
  	// disk.
  	if(!file.exists()){
  	   file.mkdirs();
  	}
  	_fileFieldEditor.setEnabled(true, fileFieldGroup);
  	_fileFieldEditor.setEmptyStringAllowed(false);
  	_fileFieldEditor.getTextControl(fileFieldGroup).setText(ROOT);
  	// The text cannot be typed into, but the chosen directory can still change through the
  	// editor's browse button.
  	_fileFieldEditor.getTextControl(fileFieldGroup).setEditable(false);
  	
  }

   private List<String> getAffectedPageNames()
    {
        List<String> affectedPageNames = new ArrayList<String>();

        // The root page keeps its plain name, dependent pages are prefixed.
        for (Page page: _dependentPages)
        {
           String name = page.equals(_rootPage) ? page.getName() : "+ "+page.getName();
           affectedPageNames.add(name);
        }
        
        // Sorting happens after prefixing, so PageSorter puts the root page, which keeps its plain
        // name, first and the "+ " names after it in alphabetical order.
        Collections.sort(affectedPageNames, new PageSorter(_rootPage.getName()));
        
        return affectedPageNames;
    }

    private List<String> getAffectedPOUNames()
    {
        List<POU> pouList = new ArrayList<POU>(_allDependentPOUs);
        // Sorting before filtering keeps the shown POU names in case-insensitive name order.
        Collections.sort(pouList, new Comparator<POU>()
        {
            @Override
            public int compare(POU pou1, POU pou2)
            {
                return pou1.getName().compareToIgnoreCase(pou2.getName());
            }
        });
 
        List<String> affectedPOUNames = new ArrayList<String>();
    		
        for (POU pou: pouList)
        {         	 
        	// Hidden programs are left out of the list; every other POU, including POUs that are
        	// not a Program, is shown with the "+ " prefix.
        	boolean isHidden = (pou instanceof Program) && ((Program)pou).isHidden();
        	if (!isHidden)
        	{
        		
        		String name = "+ "+pou.getName();
        		affectedPOUNames.add(name);
        	}
        }
        
        return affectedPOUNames;
    }

	/**
	 * Must only be called after createControl has run, since the static editor field is null until
	 * then.
	 */
	public static String getFileLocation() 
	{
		return _fileFieldEditor.getStringValue();
	}

}
