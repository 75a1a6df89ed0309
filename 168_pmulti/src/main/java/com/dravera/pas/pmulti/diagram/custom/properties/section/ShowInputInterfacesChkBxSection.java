/*
 * Manages check boxes that show or hide input interfaces on a block, with each state held in the
 * element's parameter map. A parameter key made of the prefix "SHOW_INPUT_INTERFACE_CHECKBOX_"
 * plus a name both lists the interface and stores its state as "true" or "false". setInput derives
 * the name set from those keys and builds one box per name, refresh copies the stored values into
 * the boxes, and onCheckBoxSelection adds or removes the input and writes the new value back. A
 * box's label is a message with the name bound into it, so each name-to-box lookup rebuilds the
 * label and compares the two.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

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

public class ShowInputInterfacesChkBxSection extends AbstractSection {
	
	/** The check boxes. */
	private List<MultiCheckBox> _showChkBoxes = null;
	
	/** The composite. */
	private Group group = null;
	
	/**
	 * Lives as long as the section; only the group inside it is replaced on each setInput.
	 */
	private Composite composite = null;
	
	/**
	 * Set by setInput and null until then; getInterfaceName and refresh read this snapshot, not
	 * the live parameter map.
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
				PASmultiMessages.PropertiesView_TAB_selections_LABEL_Input, 1);
		((GridLayout)group.getLayout()).makeColumnsEqualWidth = true;
		
		_showChkBoxes = new ArrayList<MultiCheckBox>();
		
		inputInterfacesNames = getInputInterfacesChkBsNames();
		Iterator<String> iterator = inputInterfacesNames.iterator();
		while (iterator.hasNext()){
			String name = iterator.next();
			// The label embeds the name in a message rather than equalling it. That is why lookups
			// by name compare against the bound message.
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
		
		// The group is laid out before the composite so the composite sizes itself around the new
		// boxes.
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
			
			
			// Matched by exact label, so the label must be built the same way here as in setInput.
			MultiCheckBox chkBx = getCheckBox(interfaceName);
			
			
			String value = getValueFromMap(interfaceName);
			
			// Boolean.valueOf yields true only for "true" in any letter case; a missing key (null)
			// or any other text gives false, e.g. "TRUE" checks the box and "yes" clears it.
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
		// NLS.bind puts the name into the message's argument placeholder; setInput, getCheckBox
		// and getInterfaceName all rely on this one method to get identical labels.
		return NLS.bind(PASmultiMessages.PropertiesView_TAB_selections_LABEL_ShowInterfaceOnBlock,
				new Object[]{interfaceName});
	}
	
	private MultiCheckBox getCheckBox(String interfaceName){
		Iterator<MultiCheckBox> iterator = _showChkBoxes.iterator();
		while (iterator.hasNext()){
			MultiCheckBox chkBx = iterator.next();
			// Exact, case-sensitive comparison against the rebuilt label; a name that differs only
			// in case finds no box.
			if (chkBx.getText().equals(getCheckBoxLabel(interfaceName))){
				return chkBx;
			}
		}
		return null;
	}
	
	/**
	 * Returns the value of the key made of the prefix and the name.
	 */
	private String getValueFromMap(String interfaceName){
		// Returns null when no parameter has this key.
		return getElement().getParameters().get("SHOW_INPUT_INTERFACE_CHECKBOX_" + interfaceName);
	}
	
	
	private Set<String> getInputInterfacesChkBsNames(){
		// A HashSet, so each name appears once and the order of the boxes is unspecified.
		Set<String> interfacesNames = new HashSet<String>();
		
		EMap<String, String> params = getElement().getParameters();
		Set<String> keys = params.keySet();
		
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()){
			String paramName = iterator.next();
			// The prefix is stripped to give the name, e.g. the key
			// "SHOW_INPUT_INTERFACE_CHECKBOX_X" yields "X".
			if (paramName.startsWith("SHOW_INPUT_INTERFACE_CHECKBOX_")){
				interfacesNames.add(paramName.substring(
						"SHOW_INPUT_INTERFACE_CHECKBOX_".length()));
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
				getElement().getInputInterfaces().size();
				// The new input gets type "INT" and the CONNECTION_POINTS category.
				PropertyUtils.addInput(getElement(), interfaceName, "INT",
						InterfaceCategory.CONNECTION_POINTS);
				// Writing "true" keeps the key in the map, so the name stays listed on the next
				// setInput.
				getElement().getParameters().put("SHOW_INPUT_INTERFACE_CHECKBOX_"
						+ interfaceName, String.valueOf(true));

				changesMade = true;
				// The diagram is re-laid out only when an input is added; unchecking does not
				// re-lay out here.
				PropertyUtils.reLayout(_editPart);
			}
			else {
				// The key is kept with the value "false" instead of being deleted, so the box
				// stays offered after the input is gone.
				PropertyUtils.removeInput(interfaceName, getElement());
				getElement().getParameters().put("SHOW_INPUT_INTERFACE_CHECKBOX_"
						+ interfaceName, String.valueOf(false));
				
				changesMade = true;
			}
						
			// Both branches set changesMade, so every click on a current box marks the editor
			// dirty.
			if (changesMade) {
				markEditorDirty();
			}
		}
	}
	
	/**
	 * Returns the name whose bound message equals the label. If none matches, it returns the last name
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
