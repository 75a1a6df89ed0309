/*
 * Contract for UI models: setup, observer registration and notification, an editable flag, and
 * disposal inherited from IDisposable.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model;

import java.util.Observer;

import org.eclipse.ui.services.IDisposable;

public interface IUIModel extends IDisposable {

	public void setupModel();

	public void addUIModelObserver(Observer modelObserver);

	public void removeObservers();

	public void updateObservers();

	public boolean isEditable();

	public void setEditable(boolean editable);

}
