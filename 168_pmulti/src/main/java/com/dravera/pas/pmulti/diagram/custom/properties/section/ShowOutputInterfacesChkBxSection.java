/*
 * Manages check boxes that show or hide output interfaces on a block, with each state held in the
 * element's parameter map. A parameter key made of the prefix "SHOW_OUTPUT_INTERFACE_CHECKBOX_"
 * plus a name both lists the interface and stores its state as "true" or "false". setInput derives
 * the names from those keys and builds one labelled box per name, and refresh copies the stored
 * values into the boxes. onCheckBoxSelection hides an output by changing its category to
 * NON_INTERFACE_CONNECTION_POINT or removing it, and shows it again by changing the category back
 * to HARDWARE_POINTS. An output that is still connected cannot be hidden, and its box snaps back
 * to checked.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ShowOutputInterfacesChkBxSection extends AbstractSection {
	
	/** The check boxes. */
	private List<MultiCheckBox> _showChkBoxes = null;
	
	/** The composite. */
	private Group group = null;
	
	/**
	 * Lives as long as the section; only the group inside it is replaced on each setInput.
	 */
	private Composite composite = null;
	
	/**
	 * Holds the names taken from the output-prefixed keys at setInput, and is null until then.
	 */
	private Set<String> inputInterfacesNames = null;

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite,
	 * 	org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);		
		
		composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#setInput(org.eclipse.ui.IWorkbenchPart,
	 * 	org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		
		// Disposing the old group also disposes its boxes, so boxes from a previous selection do
		// not stack up.
		if (group != null){
			group.dispose();
		}
		group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_selections_LABEL_Output, 1);
		((GridLayout)group.getLayout()).makeColumnsEqualWidth = true;
		
		_showChkBoxes = new ArrayList<MultiCheckBox>();
		
		inputInterfacesNames = getInputInterfacesChkBsNames();
		Iterator<String> iterator = inputInterfacesNames.iterator();
		while (iterator.hasNext()){
			String name = iterator.next();
			String checkBoxText = getCheckBoxLabel(name);
			
			MultiCheckBox chkBx = (MultiCheckBox) MultiWidgetFactory.getInstance().createMultiCheckBox(group, checkBoxText);
			// Each selection builds a command that calls onCheckBoxSelection by name, so that
			// method name must not change.
			chkBx.setExecuteCommandOnSelection(new PropertyCommandFactory(){
				public AbstractMultiTransactionalCommand create(){
					return new ExecuteMethodCommand("onCheckBoxSelection");
				}
			});
			_showChkBoxes.add(chkBx);
		}
		
		group.layout(true);
		composite.layout(true);
	}

	public void refresh(){
		super.refresh();
		
		// Guards against a refresh that arrives before the first setInput.
		if (inputInterfacesNames == null){
			return;
		}
		
		Iterator<String> iterator = inputInterfacesNames.iterator();
		while (iterator.hasNext()){
			String interfaceName = iterator.next();
			
			MultiCheckBox chkBx = getCheckBox(interfaceName);
			
			String value = getValueFromMap(interfaceName);
			
			// A missing key gives null and so false; only "true", in any letter case, checks the
			// box.
			boolean selection = Boolean.valueOf(value);
			if (selection){
				chkBx.setSelection(true);
			}
			else {
				chkBx.setSelection(false);
			}
		}
	}
	
	/** The check box label of an interface: its name embedded in the message. */
	private static String getCheckBoxLabel(String interfaceName){
		// NLS.bind puts the name into the message's argument placeholder; every lookup between
		// names and boxes rebuilds the label here.
		return NLS.bind(PASmultiMessages.PropertiesView_TAB_selections_LABEL_ShowInterfaceOnBlock,
				new Object[]{interfaceName});
	}
	
	private MultiCheckBox getCheckBox(String interfaceName){
		Iterator<MultiCheckBox> iterator = _showChkBoxes.iterator();
		while (iterator.hasNext()){
			MultiCheckBox chkBx = iterator.next();
			// Exact, case-sensitive comparison against the rebuilt label.
			if (chkBx.getText().equals(getCheckBoxLabel(interfaceName))){
				return chkBx;
			}
		}
		return null;
	}
	
	private String getValueFromMap(String interfaceName){
		return getElement().getParameters().get("SHOW_OUTPUT_INTERFACE_CHECKBOX_" + interfaceName);
	}
	
	
	private Set<String> getInputInterfacesChkBsNames(){
		// A HashSet, so each name appears once and the box order is unspecified.
		Set<String> interfacesNames = new HashSet<String>();
		
		EMap<String, String> params = getElement().getParameters();
		Set<String> keys = params.keySet();
		
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()){
			String paramName = iterator.next();
			// Only output-prefixed keys count; the stripped remainder is the name, e.g.
			// "SHOW_OUTPUT_INTERFACE_CHECKBOX_Y" gives "Y".
			if (paramName.startsWith("SHOW_OUTPUT_INTERFACE_CHECKBOX_")){
				interfacesNames.add(paramName.substring(
						"SHOW_OUTPUT_INTERFACE_CHECKBOX_".length()));
			}
		}
		
		return interfacesNames;
	}
	
	public void onCheckBoxSelection(Object srcWidget) {
		MultiCheckBox srcChkBx = (MultiCheckBox)srcWidget;
		// Ignores widgets not in the current list, such as boxes from a group already replaced.
		if (_showChkBoxes.contains(srcChkBx)) {

			String chkBxLabel = srcChkBx.getText();
			String interfaceName = getInterfaceName(chkBxLabel);
			
			boolean changesMade = false;
			if (srcChkBx.getSelection()){				
				OutputInterface out = PropertyUtils.getOutputInterface(getElement(), interfaceName);
				// Only an output hidden by category is restored; an output in any other category,
				// or no output at all, only has its parameter set.
				if (out != null && out.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)){
					out.setCategory(InterfaceCategory.HARDWARE_POINTS);
					// The output is removed and added again after its category changes, so that
					// the element holds it under the new category.
					PropertyUtils.removerOutput(interfaceName, getElement());
					PropertyUtils.addOutput(getElement(), out);
				}
				
				// The key stays in the map with "true", so the box stays offered.
				getElement().getParameters().put("SHOW_OUTPUT_INTERFACE_CHECKBOX_"
						+ interfaceName, String.valueOf(true));

				changesMade = true;
				// The diagram is re-laid out only when showing; hiding does not re-lay out here.
				PropertyUtils.reLayout(_editPart);
			}
			else {
				boolean isConnected = PropertyUtils.isOutputInterfaceConnected(interfaceName, getElement());
				// A connected output keeps its box checked and its parameter unchanged, and the
				// editor is not marked dirty.
				if (isConnected){
					// A connected output cannot be hidden
					srcChkBx.setSelection(true);
					changesMade = false;
				}
				else {
					OutputInterface out = PropertyUtils.getOutputInterface(getElement(), interfaceName);
					// A HARDWARE_POINTS output is kept but moved to
					// NON_INTERFACE_CONNECTION_POINT, so checking the box later can restore it.
					if (out != null && out.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)){
						out.setCategory(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
						PropertyUtils.removerOutput(interfaceName, getElement());						
						PropertyUtils.addOutput(getElement(), out);						
					}
					else {
						// An output in any other category is removed outright, and checking the
						// box again will not recreate it.
						PropertyUtils.removerOutput(interfaceName, getElement());
					}					
					// The key is kept with "false" instead of being deleted, so the box stays
					// listed.
					getElement().getParameters().put("SHOW_OUTPUT_INTERFACE_CHECKBOX_"
							+ interfaceName, String.valueOf(false));
					
					changesMade = true;
				}
			}
						
			// False only in the connected case, so every other click marks the editor dirty.
			if (changesMade) {
				markEditorDirty();
			}
		}
	}
	
	/**
	 * Returns the name whose check box label equals the label. If none matches, it returns the last name
	 * iterated, or "" when there are no names.
	 */
	private String getInterfaceName(String chkBxLabel){
		String interfaceName = "";
		Iterator<String> iterator = inputInterfacesNames.iterator();
		while (iterator.hasNext()){
			interfaceName = iterator.next();
			if (chkBxLabel.equals(getCheckBoxLabel(interfaceName))){
				return interfaceName;
			}
		}
		return interfaceName;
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
