package com.dravera.pas.pmulti.diagram.custom.page.protection.wizards;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The wizard page for page protection, which shows the elements that will
 * be affected by the changes.
 * 
 */
public class MultiTreePage extends WizardPage {

	/** The text field for the protected by name. */
	private static Text _protectedBy;

	/** Page protection controller */
	private MultiCommonProtectionController _protectionController;

	/**
	 * Constructor, Create the page depending upon the given Protection Status.
	 * 
	 * @param protectionController
	 *            The controller containing all elements affected by the
	 *            protection operation.
	 */
	public MultiTreePage(MultiCommonProtectionController protectionController) {
		super("ProtectMultiPage");
		// Create the message to be shown according to the protection action.
		switch (protectionController.getProtectionStatus()) {
		// NONE is shown with the independence message.
		case NONE:
			setMessage(PASmultiMessages.ProtectMulti_Independence, WizardPage.WARNING);
			break;

		case WRITE:
			setMessage(PASmultiMessages.ProtectMulti_Protect_WRITE_SAVE_AND_PROTECT, WizardPage.WARNING);
			break;

		case READ:
			setMessage(PASmultiMessages.ProtectMulti_Protect_READ_WRITE_PROTECT, WizardPage.WARNING);
			break;
		default:
			break;
		}

		this._protectionController = protectionController;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.
	 * widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Create the composite and add the dependent editors.
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// There are two columns. The list spans both, and the "performed by" label and text share
		// the row below it.
		dridLayout.numColumns = 2;
		area.setLayout(dridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The list must be created before the label and text so that it sits above them in the
		// grid.
		addDependentEditor(area);
		addProtectedByField(area);
		setControl(area);
	}

	/**
	 * Add a list to show the names of all dependent pages.
	 * 
	 * @param parent
	 *            the parent composite for the list.
	 */
	protected void addDependentEditor(Composite parent) {

		Composite gorup = new Composite(parent, SWT.NONE);
		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		gridDataGroup.horizontalSpan = 2;
		gorup.setLayoutData(gridDataGroup);
		GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
		gorup.setLayout(layout);

		final Label commentLabel = new Label(gorup, SWT.NONE);
		commentLabel.setText(PASmultiMessages.ProtectMulti_Affected_Pages);

		GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridDataComment.grabExcessHorizontalSpace = true;
		gridDataComment.grabExcessVerticalSpace = true;
		// A fixed height hint keeps the list from growing with a long page list. The scroll bars
		// handle overflow.
		gridDataComment.heightHint = 150;

		List<String> strsArray = getNames(_protectionController);

		final org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(gorup,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		String[] strs = strsArray.toArray(new String[strsArray.size()]);
		list.setItems(strs);
		list.setLayoutData(gridDataComment);

	}

	/**
	 * Add a text box for the protected by and set the defaut value.
	 * 
	 * @param mainPanel
	 *            the parent composite of the field.
	 */
	protected void addProtectedByField(Composite mainPanel) {

		// Display the label
		Label _nameLabel = new Label(mainPanel, SWT.CENTER);

		_nameLabel.setText(PASmultiMessages.ProtectMulti_Performed_By);

		// The field is static, and getProtectedBy() reads it, so the text from the most recently
		// created page is the one used.
		_protectedBy = new Text(mainPanel, SWT.SINGLE | SWT.BORDER);

		// Defaults to the operating system user name. This is replaced by the stored name only
		// when the root page is already read or write protected.
		String protectedBy = System.getProperty("user.name");

		// if protection property exists on page show as default ProtectedBy.
		Page rootPage = this._protectionController.getRootPage();
		if (rootPage.getMultiProtectionProperty() != null
				&& !rootPage.getMultiProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE)) {
			protectedBy = rootPage.getMultiProtectionProperty().getProtectedBy();
		}

		_protectedBy.setText(protectedBy);
		// The default text is selected, so typing replaces it.
		_protectedBy.selectAll();
		// Limit the length of the user name.
		_protectedBy.setTextLimit(256);

		GridData gridDataEditText = new GridData(GridData.FILL_HORIZONTAL);
		_protectedBy.setLayoutData(gridDataEditText);

	}

	/**
	 * Returns the string value <i>protectedBy</i> of the text box created on the
	 * wizard.
	 * 
	 * @return protectedBy from the text control in the wizard page.
	 */
	public static String getProtectedBy() {
		// Surrounding blanks are dropped, and blank input falls back to the operating system user
		// name, so the stored name is never empty here.
		String protectedBy = _protectedBy.getText().trim();

		if (protectedBy == null || protectedBy.isEmpty()) {
			protectedBy = System.getProperty("user.name");
		}
		return protectedBy;
	}

	/**
	 * Gets the names of dependent Page,dependent pous/ddts of all dependent pages
	 * 
	 * @param protectionController
	 *            The protection controller
	 * @return list showing names of dependent pages
	 */
	public static List<String> getNames(MultiCommonProtectionController protectionController) {
		// Add dependent pages.
		List<String> affectedObjectsNames = protectionController.getAffectedPages().stream().map(p -> p.getName())
				.collect(Collectors.toList());
		// The root page's name always sorts first, and the rest sort ignoring case. For example,
		// with root "Main", the names "b", "Main", "A" become "Main", "A", "b".
		Collections.sort(affectedObjectsNames,new PageSorter(protectionController.getRootPage().getName()));
		// Add affected pous/ddts of this dependentPages
		affectedObjectsNames
				.addAll(affectedObjectsNames.size(), getAffectectedPouDDTNames(protectionController));
		return affectedObjectsNames;
	}

	/**
	 * Returns the dependent pous/ddts of all dependentPages
	 * 
	 * @param protectionController
	 *            The controller to be used to get the dependent pous/ddts.
	 * @return set of names of dependent pous/ddts
	 */
	private static Set<String> getAffectectedPouDDTNames(MultiCommonProtectionController protectionController) {
		// based on protectionStatus
		// specific runTime ProtectionStatus for searching dependent pous/ddts.
		com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus status = null;
		// Maps the model status to the runtime status used for the search. Any other value leaves
		// it null.
		if (protectionController.getProtectionStatus() == ProtectionStatus.WRITE) {
			status = com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus.WRITE;
		} else if (protectionController.getProtectionStatus() == ProtectionStatus.READ) {
			status = com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus.READ;
		} else if (protectionController.getProtectionStatus() == ProtectionStatus.NONE) {
			status = com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus.NONE;
		}

		Set<String> affectedPouDDTNames = new HashSet<String>();
		// get modified pous/ddts from Multi page and from 1131. and convert it
		// to Program
		Set<POU> pousDDTs = protectionController.getAspectBlockTypes();
		IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(PlatformUIPlugin.getProjectManager().getPasProject(protectionController.getRootPage()));
		// Adds the POUs/DDTs that depend on the aspect block types, then adds the interface DDTs
		// of the dependent pages.
		pousDDTs.addAll(facade.getDependentPOUsDDTs(pousDDTs));
		pousDDTs.addAll(protectionController.getInterfaceDDTsInDependentMultiPages());
		
		// Only Program instances are passed on. The LinkedHashSet keeps the iteration order of the
		// collected set and drops duplicates.
		LinkedHashSet<Program> allReferencedPouDDTs = new LinkedHashSet<Program>();
		for (POU pou : pousDDTs) {
			if (pou instanceof Program) {
				allReferencedPouDDTs.add((Program) pou);
			}
		}
		// dont show these pous/ddts in Dependent POUs/DDTs when we are doing
		// independence
		if(protectionController instanceof MultiBlockIndependentController) {
			// For independence, interface DDTs and PI DDTs are removed again after being
			// collected, so they are not listed as affected.
			allReferencedPouDDTs.removeAll(protectionController.getInterfaceDDTsInDependentMultiPages());
			allReferencedPouDDTs.removeAll(protectionController.getPiDDTsIn1131());
		}
		// set of affected pous/ddts.
		affectedPouDDTNames.addAll(GUIUtilities.getProtectionAffectedProgs(allReferencedPouDDTs, status));
		return affectedPouDDTNames;
	}
	
	/**
	 * Orders page names with the root page first and the rest alphabetically, ignoring case.
	 */
	private static class PageSorter implements Comparator<String> {
        private String rootPageName;
        
        public PageSorter(String rootPageName) {
            this.rootPageName = rootPageName;
        }

        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(String name1, String name2) {
            if (name1.equals(rootPageName)){ 
            	return -1;
            } 
            if (name2.equals(rootPageName)) {
            	return 1;
            } 
            return name1.compareToIgnoreCase(name2);   
        }
        
    }

}
