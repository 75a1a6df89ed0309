package com.dravera.pas.iec1131.debug.gui.triggers;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.TriggerRoot;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.impl.TriggerRootImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for all backend handling of triggers
 */
public class TriggersController {
	// the place for saving the singleton instance of this class
	private static TriggersController _controller;
	/**
	 * This is the fixed ID of the default trigger that is created for projects without stored
	 * triggers. Its display name comes from ResourceMessages, so code should match the ID rather
	 * than the name.
	 */
	public static final String END_CYCLE_ID = "EndOfCycle";
	public static final String END_CYCLE_NAME = ResourceMessages.ComboBOX_End_Cycle;

	// the triggers root
	private static TriggerRoot _triggersRoot;

	// the View that shows the triggers
	private TriggersView _view;

	private static boolean _loaded;

	/**
	 * returns the singleton
	 */
	public static TriggersController getInstance() {
		if (_controller == null)
			_controller = new TriggersController();
		return _controller;
	}

	/**
	 * Private constructor for singleton purpose
	 */
	private TriggersController() {
	}

	/**
	 * Stores the given trigger in the model
	 */
	public void addTrigger(Trigger trigger) {
		// This needs a loaded project. _triggersRoot is null before loadStoredTriggers and after
		// closeStoredTriggers.
		_triggersRoot.getTriggers().add(trigger);
		refreshView();
	}

	/**
	 * Returns the trigger with the given name
	 */
	public Trigger getTriggerByName(String triggerName) {
		if (_triggersRoot != null) {
			Iterator iterator = _triggersRoot.getTriggers().iterator();
			while (iterator.hasNext()) {
				Trigger trigger = (Trigger) iterator.next();
				// Names must match exactly, including case. The first match wins. The result is
				// null if nothing matches or no project is loaded.
				if (trigger.getTriggerName().compareTo(triggerName) == 0)
					return trigger;
			}
		}
		return null;
	}
	
	/**
	 * Returns the trigger with the given ID
	 */
	public Trigger getTriggerByID(String triggerId) {
		if (_triggersRoot != null) {
			Iterator iterator = _triggersRoot.getTriggers().iterator();
			while (iterator.hasNext()) {
				Trigger trigger = (Trigger) iterator.next();
				// IDs must match exactly, including case. The first match wins.
				if (trigger.getId().compareTo(triggerId) == 0)
					return trigger;
			}
		}
		return null;
	}


	/**
	 * Returns all available triggers in a list
	 */
	public List<Trigger> getTriggers() {
		// Returns the live model list, not a copy, so changes to it change the model. The result
		// is null when no project is loaded.
		if (_triggersRoot != null)
			return _triggersRoot.getTriggers();
		else
			return null;
	}

	/**
	 * Determines the current pas project and loads all stored triggers
	 */
	public void loadStoredTriggers(IPasProject pasProject) {
		// reset the triggers root and load all stored trigger from the project
		// model
		Project project = pasProject.getModel();

		// Only the first stored root is used.
		List<TriggerRoot> savedRoot = project.getAllChildren(TriggerRootImpl.class);
		if (!savedRoot.isEmpty())
			_triggersRoot = savedRoot.get(0);
		else {
			// There is no stored TriggersRoot so we need to create one
			_triggersRoot = ModelFactoryImpl.init().createTriggerRoot();

			// Create the default trigger(s) for the TriggersRoot
			createDefaultTriggers();

			// Add the TriggersRoot to the project and save it
			project.getChildren().add(_triggersRoot);
			// The project is saved only when a new root was created here. A root that was already
			// stored is taken as it is.
			pasProject.save(Collections.singletonList(project.eResource()));
		}

		// update the triggers view
		if (_view != null && _view.getViewer() != null
				&& !_view.getViewer().getControl().isDisposed())
			_view.getViewer().setInput(getTriggers());
		
		_loaded = true;
	}

	public void closeStoredTriggers() {
		// Sets the viewer input to null, which clears the view until the next project is loaded.
		_triggersRoot = null;
		if (_view != null)
			if (_view.getViewer() != null && !_view.getViewer().getControl().isDisposed())
				_view.getViewer().setInput(getTriggers());
	}
	

	/**
	 * Adds the end-of-cycle trigger. Nothing is added when no root exists.
	 */
	private void createDefaultTriggers() {
		if (_triggersRoot != null) {
			Trigger defaultTrigger = ModelFactoryImpl.init().createTrigger();
			defaultTrigger.setTriggerName(END_CYCLE_NAME);
			defaultTrigger.setId(END_CYCLE_ID);
			_triggersRoot.getTriggers().add(defaultTrigger);
		}
	}

	/**
	 * brings the triggers view up to date
	 */
	private void refreshView() {
		if (_view != null)
			_view.getViewer().refresh();
	}

	/**
	 * Stores the given triggers view so it always can be updated
	 */
	public void setView(TriggersView view) {
		_view = view;
	}
}
