/*
 * Binds an SWT combo, read-only by default, to an observable attribute whose choices come from the
 * attribute's data source. Each text change is converted to Integer, Double or String according to
 * the attribute class and written to the attribute. updateUI refreshes enabled state, items and
 * text from the attribute. The ignoreListener flag keeps item replacement from writing back.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

public class LinkedCombo<T> extends LinkedWidget<T> {	
	LinkedListener listener;
	Combo combo;
	
	public LinkedCombo(Composite parent, ObservableAttribute<T> attribute) {
		this(parent, attribute, SWT.READ_ONLY);
	}
	
	public LinkedCombo(Composite parent, ObservableAttribute<T> attribute, int style) {
		super(attribute);
		listener = new LinkedListener();
		combo = new Combo(parent, style);
		combo.setItems(attribute.getDataSource().getItems());
		combo.setText(attribute.toString());
		combo.setData("linkedWidget", this);
		combo.addModifyListener(listener);
		combo.setLayoutData(new GridData());
	}
	
	/**
	 * Re-adding the own modify listener after the caller's listener moves it behind the new one in
	 * registration order.
	 */
	@Override
	public void addListener(int eventType, Listener listener) {
		combo.addListener(eventType, listener);
		if(eventType==SWT.Modify){
			combo.removeModifyListener(this.listener);
			combo.addModifyListener(this.listener);
		}
	}

	/**
	 * True only while setItems runs in updateUI, so modify events fired by replacing the items are
	 * not written to the attribute. It is reset before setText, so text changes still propagate.
	 */
	boolean ignoreListener = false;
	@Override
	public void updateUI(){
		combo.setEnabled(attribute.isEnabled());
		String[] newItems = attribute.getDataSource().getItems();
		// Items are replaced only when their content differs, element by element.
		if(!areEqual(newItems,combo.getItems())){
			ignoreListener = true;
			combo.setItems(newItems);
		}
		ignoreListener = false;
		// If the attribute is empty or its value is not among the items, the data source default
		// is shown. Otherwise the text is set only when it differs from what the combo already
		// shows.
		if(attribute.toString().isEmpty() || !contains(attribute.getValue().toString())){
			combo.setText(attribute.getDataSource().getDefaultValue());
		}else{
			if(!attribute.toString().equals(combo.getText())){
				combo.setText(attribute.toString());
			}
		}
	}
		
	private boolean contains(String option){
		for(String comboOption: combo.getItems()){
			if(comboOption.equals(option)){
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Arrays of different lengths are unequal at once. Otherwise strings are compared pairwise in
	 * order.
	 */
	private boolean areEqual(String[] array1, String[] array2){
		if(array1.length!=array2.length){
			return false;
		}
		for(int i=0;i<array1.length;i++){
			if(!array1[i].equals(array2[i])){
				return false;
			}
		}
		return true;
	}
	
	@Override
	public GridData getLayoutData(){
		return (GridData) combo.getLayoutData();
	}
	
	private class LinkedListener implements ModifyListener{

		@Override
		public void modifyText(ModifyEvent event) {
			if(ignoreListener){
				return;
			}
			T value = getValue(combo.getText());
						
			attribute.setValue(value);
		}

		/**
		 * Null or empty text yields null. For an Integer class, "12" becomes 12. Non-numeric text
		 * for Integer or Double makes the number constructors throw NumberFormatException.
		 */
		private T getValue(String text) {
			if(text==null || text.isEmpty()){
				return null;
			}
			Object value=null;
			if(attribute.getAttributeClass().equals(Integer.class)){
				Integer i = new Integer(text);
				value = i;
			}else if(attribute.getAttributeClass().equals(Double.class)){
				Double d = new Double(text);
				value = d;
			}else{
				value = text;
			}
			return attribute.getAttributeClass().cast(value);
		}
		
	}

	/**
	 * Gets the font of this control.
	 * @return Font.
	 */
	public Font getFont() {
		return combo.getFont();
	}

	public String[] getItems() {
		return combo.getItems();
	}

	@Override
	public void forceFocus() {
		combo.forceFocus();
	}

}
