/*
 * Wizard page that lists the program being backed up together with its dependent programs and
 * shows the target folder. createControl builds, in order, a list of affected program names and a
 * directory field preset to a fixed location under C:\ that is created on disk if missing. The
 * directory editor is held in a static field, so getFileLocation reads the editor of whichever
 * page last built its controls, and only after createControl has run.
 */
package com.dravera.pas.iec1131.gui.editor.backup.gui;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class BackupPOUPage extends WizardPage {

	private POU _rootPOU;
	private List<POU> _dependentPOUs;

	/**
	 * Puts the root name before every other name, then orders the rest case-insensitively; e.g.
	 * with root "Main", the list ["+ b", "Main", "+ A"] sorts to ["Main", "+ A", "+ b"].
	 */
	private class POUSorter implements Comparator<String> {

		private String rootPOUName;

		public POUSorter(String rootPOUName) {
			this.rootPOUName = rootPOUName;
		}

		public int compare(String name1, String name2) {
			// Only the root name can match here, because every other entry carries the "+ " prefix
			// added in getAffectedPOUNames.
			if (name1.equals(rootPOUName)) {
				return -1;
			}
			if (name2.equals(rootPOUName)) {
				return 1;
			}
			return name1.compareToIgnoreCase(name2);
		}

	}

	private static DirectoryFieldEditor _fileFieldEditor = null;
	/**
	 * The folder name comes from a resource message, so the default location follows the loaded
	 * message bundle.
	 */
	private static final String ROOT = "C:\\"+ ResourceMessages.POUProtection_Location;	
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BackupPOUPage.class);
		}
		return logger;
	}

	public BackupPOUPage(POU rootPOU, List<POU> dependentPOUs) {

		super("BackupPOUPage");
		_rootPOU = rootPOU;
		_dependentPOUs = dependentPOUs;
		setMessage(ResourceMessages.BackupPOU_MainMessage, IMessageProvider.INFORMATION);
	}

	@Override
	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);

		GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// Two columns, so that the list composite can span the full width above the directory
		// group.
		dridLayout.numColumns=2;
		area.setLayout(dridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));

		addDependentEditor(area);
		addFileField(area);
		setControl(area);

	}

	private void addDependentEditor(Composite parent) {

		Composite group = new Composite(parent, SWT.NONE);

		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		// Spans both columns of the area.
		gridDataGroup.horizontalSpan = 2;
		group.setLayoutData(gridDataGroup);

		GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
		group.setLayout(layout);

		Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(ResourceMessages.BackupPOU_AffectedPOUs); //name of the field
		
		GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridDataComment.grabExcessHorizontalSpace = true;
		gridDataComment.grabExcessVerticalSpace = true;
		// Asks for 150 pixels of height; together with the grab flags, the list can grow past that
		// when the page is larger.
		gridDataComment.heightHint = 150;

		List<String> pouNames = getAffectedPOUNames();

		org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(group, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		list.setItems(pouNames.toArray(new String[pouNames.size()]));
		list.setLayoutData(gridDataComment);
		list.setEnabled(true);
	}

	private void addFileField(Composite parent){
		Group fileFieldGroup=new Group(parent,SWT.NONE);
		fileFieldGroup.setLayoutData(new GridData(SWT.FILL, 2, true, false));
	
		GridLayout derivedDataTypeGridLayout= new GridLayout();
		derivedDataTypeGridLayout.marginWidth = 3;
		derivedDataTypeGridLayout.numColumns = 2;	
		fileFieldGroup.setLayout(derivedDataTypeGridLayout);
		fileFieldGroup.setText(ResourceMessages.POUProtection_Choose_Location);
		// The editor is stored under the preference name "storageKey" and shows an empty label.
		_fileFieldEditor = new DirectoryFieldEditor("storageKey", 
				"",         
				fileFieldGroup);
	
		// Creates the default folder and any missing parents, so the preset path exists before it
		// is shown.
		File file=new File(ROOT);
		if(!(file.exists())){
		file.mkdirs();
		}
		_fileFieldEditor.setEnabled(true,fileFieldGroup);
		_fileFieldEditor.setEmptyStringAllowed(false);
		_fileFieldEditor.getTextControl(fileFieldGroup).setText(ROOT);
		// The text box is read-only, so the path can only change through the directory editor's
		// browse button.
		_fileFieldEditor.getTextControl(fileFieldGroup).setEditable(false);
		// Sets an error message whenever a change leaves the value empty; nothing on this page
		// clears that message again.
		_fileFieldEditor.getTextControl(fileFieldGroup).addModifyListener(new ModifyListener() {			
			@Override
			public void modifyText(ModifyEvent e) {
				if(_fileFieldEditor.getStringValue().isEmpty())
				{
					setErrorMessage(ResourceMessages.POUProtection_Fill_Location);
				}
			}
		});
	}
	
	/**
	 * Keeps only the visible Program entries of the dependent list and prefixes every name except
	 * the root's with "+ ", then sorts them with POUSorter. Other POU kinds and hidden programs
	 * are left out, and the root is listed only if it is itself among the dependent POUs.
	 */
	private List<String> getAffectedPOUNames() {

		List<String> affectedPOUNames = new ArrayList<String>();

		Iterator<POU> iterator = _dependentPOUs.iterator();

		while (iterator.hasNext()) {
			POU pou = iterator.next();
			if (pou instanceof Program && !((Program)pou).isHidden()) {
				String name = pou.equals(_rootPOU) ? pou.getName() : "+ " + pou.getName();
				affectedPOUNames.add(name);
			}
		}
		Collections.sort(affectedPOUNames, new POUSorter(_rootPOU.getName()));

		return affectedPOUNames;
	}
	
	/**
	 * Reads the editor created by the most recent createControl call; before any page has built
	 * its controls the static field is still null.
	 */
	public static String getFileLocation(){
		return _fileFieldEditor.getStringValue();
	}
	
}
