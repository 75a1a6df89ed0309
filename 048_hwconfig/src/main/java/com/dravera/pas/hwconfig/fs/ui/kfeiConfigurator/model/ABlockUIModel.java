/*
 * Base class for block UI models. It keeps the controller given at construction, an editable flag
 * that setupModel resets to true, and a list of observers notified with this model as the update
 * argument. dispose clears the observers and disposes the subclass's ObservableAttribute fields.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public abstract class ABlockUIModel implements IUIModel {

	protected List<Observer> _observerList = new ArrayList<Observer>();
	private boolean _isEditable = true;
	private final MBXMotionMonitorController _controller;

	public ABlockUIModel(MBXMotionMonitorController controller) {
		_controller = controller;
	}

	@Override
	public void setupModel() {
		setEditable(true);
	}

	@Override
	public void addUIModelObserver(Observer modelObserver) {
		// Duplicates are skipped through List.contains, which uses equals, so each observer is
		// notified at most once per updateObservers call.
		if (!_observerList.contains(modelObserver)) {
			_observerList.add(modelObserver);
		}
	}

	@Override
	public void removeObservers() {
		_observerList.clear();
	}

	@Override
	public void updateObservers() {
		for (Observer modelObserver : _observerList) {
			// The Observable parameter is always null, so observers must read this model from the
			// second argument.
			modelObserver.update(null, this);
		}
	}

	@Override
	public boolean isEditable() {
		return _isEditable;
	}

	@Override
	public void setEditable(boolean editable) {
		_isEditable = editable;
	}

	public MBXMotionMonitorController getController() {
		return _controller;
	}

	public void dispose() {
		removeObservers();

		/*
		 * For handle a memory leak caused by the ObservableAttriubte<T> data
		 * types we have to dispose these data types
		 */
		try {
			// getDeclaredFields covers only fields declared by the runtime subclass itself, so
			// attributes declared in intermediate superclasses are not reached here.
			for (Field field : this.getClass().getDeclaredFields()) {

				// The declared field type must match ObservableAttribute exactly; fields typed as
				// a supertype or interface are skipped.
				if (field.getType().equals(ObservableAttribute.class)) {
					// Needed so private subclass fields can be read reflectively; without it,
					// field.get throws IllegalAccessException.
					field.setAccessible(true);

					@SuppressWarnings("rawtypes")
					ObservableAttribute attribute = (ObservableAttribute<?>) field
							.get(this);
					
					/*
					 * call dispose method on field Object
					 */
					attribute.dispose();
					
					attribute = null;
				}
			}
		} catch (IllegalArgumentException iae) {
			// The exception is caught outside the loop, so the first failure stops disposal of any
			// remaining fields.
			iae.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		}
	}
}
