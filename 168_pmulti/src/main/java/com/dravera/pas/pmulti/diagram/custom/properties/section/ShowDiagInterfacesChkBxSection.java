/*
 * Shows one check box per diagnostic or output interface that TypesController reports as
 * selectable for the selected element, and lets the user show or hide each one on the diagram.
 * createControls must run first: it builds the container and keeps the parent that setInput
 * resizes. setInput rebuilds the boxes and stores the name set, and refresh and
 * onCheckBoxSelection both read that set. refresh copies each interface's visibility into its box.
 * A click flips the interface through TypesControllerPropertyUtils, then re-lays out the edit part
 * and runs live validation on the element's page.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ShowDiagInterfacesChkBxSection extends AbstractSection {
	
	/** The check boxes. */
	private List<MultiCheckBox> _showChkBoxes = null;
	
	/** The composite. */
	private Group group = null;
	
	/**
	 * Lives as long as the section; only the group inside it is replaced on each setInput.
	 */
	private Composite composite = null;
	
	/**
	 * Snapshot taken in setInput and null until then; refresh only visits these names, so an
	 * interface added later appears only after the next setInput.
	 */
	private Set<String> diagInterfacesNames = null;

	/** The main widget -> composite. */
	private Composite _parent = null; 

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite,
	 * 	org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);		
		
		// A one-column grid composite under the tabbed page's parent, and the parent of every
		// group that setInput creates.
		composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		// Kept so setInput can resize the parent once the number of check boxes changes.
		_parent = parent;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#setInput(org.eclipse.ui.IWorkbenchPart,
	 * 	org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		
		// Disposing the previous group also disposes its check boxes; without this, each new
		// selection would stack another group under the composite.
		if (group != null){
			group.dispose();
		}
		group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT, 1);
		((GridLayout)group.getLayout()).makeColumnsEqualWidth = true;
		
		// A fresh list, because the boxes of the old group were disposed with it.
		_showChkBoxes = new ArrayList<MultiCheckBox>();
		
		diagInterfacesNames = getDiagInterfacesChkBsNames();
		Iterator<String> iterator = diagInterfacesNames.iterator();
		while (iterator.hasNext()){
			String checkBoxText = iterator.next();
			
			// The label is the interface name itself, which is what lets getCheckBox and
			// onCheckBoxSelection map a box back to its name.
			MultiCheckBox chkBx = (MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(group, checkBoxText);
			// Each selection builds a command that calls onCheckBoxSelection by name, so renaming
			// that method breaks every box.
			chkBx.setExecuteCommandOnSelection(new PropertyCommandFactory(){
				public AbstractMultiTransactionalCommand create(){
					return new ExecuteMethodCommand("onCheckBoxSelection");
				}
			});
			_showChkBoxes.add(chkBx);
		}
		
		// The group is laid out before the composite so the composite sizes itself around the new
		// boxes.
		group.layout(true);
		composite.layout(true);
		
		// Keeps the parent's current width and passes -1 (SWT.DEFAULT) for height, so the height
		// grows or shrinks to fit the rebuilt boxes.
		_parent.setSize(_parent.computeSize(_parent.getSize().x, -1, true));
	}

	public void refresh(){
		super.refresh();
		
		// Guards against a refresh that arrives before the first setInput.
		if (diagInterfacesNames == null){
			return;
		}
		
		TypesController controller = TypesController.getInstance(getElement());
		Iterator<String> iterator = diagInterfacesNames.iterator();
		while (iterator.hasNext()){
			String interfaceName = iterator.next();
			
			
			
			MultiCheckBox chkBx = getCheckBox(interfaceName);
			Boolean selection = null;
			// A diagnostic takes precedence: if a name resolves to both a diagnostic and an
			// output, only the diagnostic's visibility is used.
			if (controller.getDiagnostic(getElement(), interfaceName) != null){
				selection = controller.getDiagnostic(getElement(), interfaceName).isVisible();
				
			}
			else if (controller.getOutput(getElement(), interfaceName) != null){
				InterfaceDescription description = controller.getOutput(getElement(), interfaceName);
				// An output is shown checked only when visible and not in
				// NON_INTERFACE_CONNECTION_POINT; a visible output in that category therefore
				// shows unchecked.
				selection = description.isVisible() && !description.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
			}
			
			// When neither lookup finds the name, the box keeps whatever state it had.
			if (chkBx != null && selection != null){
				chkBx.setSelection(selection);
			}
		}
	}
	
	private MultiCheckBox getCheckBox(String interfaceName){
		Iterator<MultiCheckBox> iterator = _showChkBoxes.iterator();
		while (iterator.hasNext()){
			MultiCheckBox chkBx = iterator.next();
			// Compared case-insensitively; the first match in list order wins.
			if (chkBx.getText().equalsIgnoreCase(interfaceName)){
				return chkBx;
			}
		}
		return null;
	}
	
	private Set<String> getDiagInterfacesChkBsNames(){
		TypesController controller = TypesController.getInstance(getElement());
		
		// The order in which this set iterates decides the order of the boxes in the group.
		return controller.getSelectableInterfaces(getElement());
	}
	
	public void onCheckBoxSelection(Object srcWidget) {
		MultiCheckBox srcChkBx = (MultiCheckBox)srcWidget;
		
		TypesController controller = TypesController.getInstance(getElement());
		
		// Ignores widgets that are not in the current list, such as boxes from a group already
		// replaced.
		if (_showChkBoxes.contains(srcChkBx)) {

			String chkBxLabel = srcChkBx.getText();
			String interfaceName = chkBxLabel;
			
			boolean changesMade = false;
			// Same precedence as refresh: the diagnostic branch is tried before the output branch,
			// in both the on and off cases.
			if (srcChkBx.getSelection()){
				if (controller.getDiagnostic(getElement(), interfaceName) != null){					
					TypesControllerPropertyUtils.turnOnDiagnosticInterface(getElement(), interfaceName);
					changesMade = true;
				}
				else if (controller.getOutput(getElement(), interfaceName) != null){
					TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), interfaceName);
					changesMade = true;
				}
			}
			else {
				if (controller.getDiagnostic(getElement(), interfaceName) != null){					
					TypesControllerPropertyUtils.turnOffDiagnosticInterface(getElement(), interfaceName);
					changesMade = true;
				}
				else if (controller.getOutput(getElement(), interfaceName) != null){
					TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), interfaceName);
					changesMade = true;
				}
			}
			
			// Stays false when the name matches neither a diagnostic nor an output, and then the
			// diagram is neither re-laid out nor validated.
			if (changesMade) {
				// Update diagram
				PropertyUtils.reLayout(_editPart);
				// Validation covers the whole page that holds the element, not only the element.
				Page page = getElement().getPage();
				MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			}
		}
	}

	/**
	 * No listeners are registered; the boxes pick up model changes only through refresh.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
}
