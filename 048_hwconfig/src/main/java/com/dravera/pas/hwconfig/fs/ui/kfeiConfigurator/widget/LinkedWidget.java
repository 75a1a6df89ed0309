/*
 * Base for controls tied to one observable attribute. The constructor marks the attribute as
 * linked with the UI. Subclasses supply refresh, listener registration, layout data and focus,
 * while blockObserver and isEnabled go straight to the attribute.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;

import java.util.Observer;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Listener;

public abstract class LinkedWidget<T> {
	ObservableAttribute<T> attribute;
		
	public LinkedWidget(ObservableAttribute<T> attribute) {
		super();
		this.attribute = attribute;
		this.attribute.setLinkedWithUI(true);
	}
	
	public ObservableAttribute<T> getLinkedAttribute(){
		return this.attribute;
	}		

	public abstract void updateUI();
	public abstract void addListener(int eventType,Listener listener);
	public abstract GridData getLayoutData();
	
	public void blockObserver(Observer observer){
		this.attribute.blockObserver(observer);
	}
	
	public boolean isEnabled(){
		return this.attribute.isEnabled();
	}

	public abstract void forceFocus();
}
