/*
 * Builds a modal dialog of check boxes that lets the user pick which marker categories the
 * problems view shows, and stores that choice per active project as internal properties. The
 * static equivalents map links each displayed category label to its marker type string. The dialog
 * reads button text through this map, so labels and map keys must stay identical. The constructor
 * loads the saved selection through getSavedFilter. createDialogArea ticks the matching boxes and
 * fills selectedCategories, the listeners keep that set in step with clicks, and close writes it
 * back through saveFilters. Static helpers read or reset the same PROBLEMS_FILTER_ properties
 * without opening the dialog.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 *  This class is the filter dialog for the Problems View
 */

public class MarkerFilterDialog extends TitleAreaDialog {
	/**
	 * Marker type strings serve both as members of the selection sets and as suffixes of the
	 * project property keys.
	 */
	public static final String IEC61131EditorMarker = "IEC61131EditorMarker";

	public static final String MultiEditorMarker = "MultiEditorMarker";

	public static final String MappingMarker = "MappingMarker";

	public static final String DeploymentMarker = "DeploymentMarker";

	public static final String DeviceMarker = "DeviceMarker";

	public static final String DiagMarker = "DiagMarker";

	public static final String BuildMarker = "BuildResultMarker";
	
	public static final String GeneralMarker = "GeneralMarker";

	public static final String PASconnectExportMarker = "PASconnectExportMarker";

	private static final String SELECT_ALL = PASMessages.ProblemsView_SELECT_ALL;

	private static final String SELECT_NONE = PASMessages.ProblemsView_SELECT_NONE;

	private static final String FILTER_TITLE = PASMessages.ProblemsView_FILTER_TITLE;

	private static final String FILTER_MESSAGE = PASMessages.ProblemsView_FILTER_MESSAGE;

	private static final String CATEGORY_FILTER = PASMessages.ProblemsView_CATEGORY_FILTER;

	/**
	 * Marker type strings that are currently ticked, shared by the listener, getResult and
	 * saveFilters; BuildMarker is put in whenever the dialog area is built or a result is taken.
	 */
	Set<String> selectedCategories = new HashSet<String>();

	/**
	 * Check boxes that Select All, Select None and the saved-filter restore loop walk; filled in
	 * createDialogArea.
	 */
	List<Button> categoryButtons = new ArrayList<Button>();

	List<Button> allButtons = new ArrayList<Button>();

	/**
	 * 
	 *  This class is a transfer object
	 */
	public static class FiltersTransferObject {

		/**
		 * The constructor replaces this with the caller's own set object, so later changes to that
		 * set show through this object.
		 */
		Set<String> _selectedCategories = new HashSet<String>();

		public FiltersTransferObject(Set<String> selectedCategories) {
			this._selectedCategories = selectedCategories;
		}

		public Set<String> getSelectedCategories() {
			return _selectedCategories;
		}

		/**
		 * Turns each marker type back into its label by inverting equivalents; a type without a
		 * label adds null to the list, and the order follows the set's iteration order.
		 */
		public List<String> getDisplayableSelectedCategories() {
			List<String> displayable = new ArrayList<String>();
			DualHashBidiMap dualMap = new DualHashBidiMap(equivalents);
			@SuppressWarnings("unchecked")
			Map<String, String> reverseMap = (Map<String, String>) dualMap
					.inverseBidiMap();
			Iterator<String> iterator = _selectedCategories.iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				displayable.add(reverseMap.get(string));
			}
			return displayable;
		}
	}

	/**
	 * Label-to-type map whose keys are the same localized texts used as check box labels, which is
	 * how a clicked button is traced to its type; for example the ProblemsView_Category_Build
	 * label maps to BuildResultMarker.
	 */
	public static Map<String, String> equivalents;
	static {
		Map<String, String> aMap = new HashMap<String, String>();
		aMap.put(PASMessages.ProblemsView_Category_1131, IEC61131EditorMarker);
		aMap.put(PASMessages.ProblemsView_Category_Multi, MultiEditorMarker);
		aMap.put(PASMessages.ProblemsView_Category_Mapping, MappingMarker);
		aMap.put(PASMessages.ProblemsView_Category_Deployments,
				DeploymentMarker);
		aMap.put(PASMessages.ProblemsView_Category_Device, DeviceMarker);
		aMap.put(PASMessages.ProblemsView_Category_Diagnostics, DiagMarker);
		aMap.put(PASMessages.ProblemsView_Category_ExportPASConnect,
				PASconnectExportMarker);
		aMap.put(PASMessages.ProblemsView_Category_Build, BuildMarker);
		equivalents = aMap;
	}

	List<String> savedFilters = new ArrayList<String>();
	/**
	 * Ordered list of the eight marker types that loadSavedFilters reads and getNumOfCategories
	 * counts.
	 */
	static List<String> categories = new ArrayList<String>();
	static {
		categories.add(IEC61131EditorMarker);
		categories.add(MultiEditorMarker);
		categories.add(MappingMarker);
		categories.add(DeploymentMarker);
		categories.add(DeviceMarker);
		categories.add(DiagMarker);
		categories.add(PASconnectExportMarker);
		categories.add(BuildMarker);
	}
	/**
	 * Prefix of the project property keys; the key for a type is the prefix followed by the type,
	 * e.g. PROBLEMS_FILTER_DiagMarker.
	 */
	static String propFilterOPre = "PROBLEMS_FILTER_";

	/**
	 * Constructor
	 * 
	 * @param parent
	 */
	public MarkerFilterDialog(Shell parent) {
		this(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
	}

	public MarkerFilterDialog(Shell parent, int style) {
		super(parent);
		// Saved filters are read here, before any widget exists, from whichever project is active
		// at construction time.
		savedFilters = getSavedFilter();
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(FILTER_TITLE);
	}

	/**
	 * Lays out one check box per category, then the Select All and Select None buttons, wires one
	 * shared listener, and finally ticks the boxes named in savedFilters. The build box is ticked
	 * and disabled so build results stay shown, and BuildMarker enters selectedCategories before
	 * anything else.
	 */
	@Override
	protected Control createDialogArea(Composite comp) {
		setMessage(FILTER_MESSAGE, IMessageProvider.INFORMATION);
		Composite parent = new Composite(comp, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		parent.setLayout(layout);
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 5;
		layout.marginRight = 20;
		layout.marginLeft = 20;
		layout.marginTop = 10;
		layout.marginBottom = 10;
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parent.setLayoutData(gridData);
		Label categories = new Label(parent, SWT.CENTER);
		categories.setText(CATEGORY_FILTER);
		final Button iec1131Button = new Button(parent, SWT.CHECK | SWT.CENTER);
		iec1131Button.setText(PASMessages.ProblemsView_Category_1131);
		final Button multiButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		multiButton.setText(PASMessages.ProblemsView_Category_Multi);
		final Button mappingButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		mappingButton.setText(PASMessages.ProblemsView_Category_Mapping);
		final Button deploymentButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		deploymentButton.setText(PASMessages.ProblemsView_Category_Deployments);
		final Button deviceButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		deviceButton.setText(PASMessages.ProblemsView_Category_Device);
		final Button diagButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		diagButton.setText(PASMessages.ProblemsView_Category_Diagnostics);
		final Button pasConnectButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		pasConnectButton.setText(PASMessages.ProblemsView_Category_ExportPASConnect);
		final Button buildButton = new Button(parent, SWT.CHECK | SWT.CENTER);
		buildButton.setText(PASMessages.ProblemsView_Category_Build);
		buildButton.setSelection(true);
		buildButton.setEnabled(false);
		selectedCategories.add(BuildMarker);
	
		Composite c = new Composite(parent, SWT.NONE);
		GridLayout layoutButtonComp = new GridLayout(2, true);
		layoutButtonComp.verticalSpacing = 10;
		layoutButtonComp.horizontalSpacing = 55;
		c.setLayout(layoutButtonComp);
		final Button selectAllButton = new Button(c, SWT.PUSH | SWT.CENTER);
		selectAllButton.setText(SELECT_ALL);
		final Button selectNoneButton = new Button(c, SWT.PUSH | SWT.CENTER);
		selectNoneButton.setText(SELECT_NONE);
		Listener listener = new Listener() {

			// One listener serves every button: the two push buttons are told apart by identity,
			// and any other source is treated as a category check box whose label is looked up in
			// equivalents.
			public void handleEvent(Event event) {
				if (event.widget == selectAllButton) {

					Iterator<Button> iterator = categoryButtons.iterator();
					while (iterator.hasNext()) {
						Button type = iterator.next();
						type.setSelection(true);
						// Each label is a key of equivalents, so the lookup yields that box's
						// marker type.
						String cat = equivalents.get(type.getText());
						if (!selectedCategories.contains(cat))
							selectedCategories.add(cat);

					}
					// The build box is not in categoryButtons, so BuildMarker is added here
					// separately.
					selectedCategories.add(BuildMarker);

				} else if (event.widget == selectNoneButton) {

					Iterator<Button> iterator = categoryButtons.iterator();
					while (iterator.hasNext()) {
						Button type = iterator.next();
						type.setSelection(false);
						String cat = equivalents.get(type.getText());
						// Skipping BuildMarker means Select None never hides build results.
						if (selectedCategories.contains(cat)
								&& !cat.equals(BuildMarker))
							selectedCategories.remove(cat);

					}

				} else {
					Button button = (Button) event.widget;
					String cat = equivalents.get(button.getText());

					// Adds or removes only the clicked box's type to match its new state.
					if (button.getSelection()) {
						if (!selectedCategories.contains(cat))
							selectedCategories.add(cat);
					} else if (!button.getSelection()
							&& selectedCategories.contains(cat))
						selectedCategories.remove(cat);
				}

			}

		};
		selectAllButton.addListener(SWT.Selection, listener);
		selectNoneButton.addListener(SWT.Selection, listener);

		// The build box is left out of this list, so neither the listener nor the restore loop
		// changes it.
		categoryButtons.add(iec1131Button);
		categoryButtons.add(multiButton);
		categoryButtons.add(mappingButton);
		categoryButtons.add(deploymentButton);
		categoryButtons.add(multiButton);
		categoryButtons.add(deviceButton);
		categoryButtons.add(diagButton);
		categoryButtons.add(pasConnectButton);
		

		Iterator<Button> iterator = categoryButtons.iterator();
		while (iterator.hasNext()) {
			Button button = iterator.next();
			button.addListener(SWT.Selection, listener);
		}


		// Set buttons to be selected according to previously saved filters.
		Iterator<String> iterator1 = savedFilters.iterator();
		// For each saved type, finds the button whose label maps to it; a saved type with no
		// button here, such as BuildMarker, matches nothing.
		while (iterator1.hasNext()) {
			String type = iterator1.next();

			Iterator<Button> iteratorSaved = categoryButtons.iterator();
			while (iteratorSaved.hasNext()) {
				Button button = iteratorSaved.next();
				if (equivalents.get(button.getText()).equals(type)) {
					button.setSelection(true);
					// SWT's setSelection sends no Selection event, so the set is updated by hand
					// instead of through the listener.
					String cat = equivalents.get(button.getText());
					if (!selectedCategories.contains(cat))
						selectedCategories.add(cat);
				}
			}

		}

		return parent;
	}
	/**
	 * After closing save set filters.
	 * 
	 */
	public boolean close() {
		// Any close that goes through this method stores the current selection, not only the one
		// reached from the OK button.
		saveFilters();
		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, with id 0, and its listener closes the dialog, which also
		// saves the filters.
		Button okBtn = createButton(parent, 0, PASMessages.AboutPASDialog_BUTTON_OK,
				false);
		okBtn.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});

	}

	/**
	 * Adds a build results marker to the set so that build results are not
	 * filtered.
	 * 
	 * @return A transfer object which contains the set of selected marker
	 *         categories, always including the build results marker.
	 */
	public FiltersTransferObject getResult() {
		// Returns the live selectedCategories set rather than a copy, so clicks made after this
		// call also change the returned object's set.
		Set<String> result = selectedCategories;
		result.add(BuildMarker);
		FiltersTransferObject ro = new FiltersTransferObject(result);
		return ro;

	}
/**
 * Gets previously saved categories of the active project and
 * returns the marker categories that are not filtered out.
 * @return - A list of marker categories to be shown.
 */
	public List<String> getSavedFilter() {
		
		// Walks the values of equivalents, so the order follows that HashMap. A stored value that
		// is neither empty nor "true", e.g. "false", leaves the type out. With no active project
		// the list is empty, so no box gets ticked.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		List<String> filters = new ArrayList<String>();
		if (pasProject != null) {
			Iterator<String> iterator = equivalents.values().iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				String prop = propFilterOPre + string;
				String value = pasProject.getInternalProperty(prop);
				// Default is to ensure that all problems are displayed so only
				// skip adding if the saved property is false for the category.
				if (value == null || value.isEmpty()) {
					filters.add(string);
				} else if (value.equals("true"))
					filters.add(string);
			}
		} else {
			return filters;
		}
		return filters;
	}
    /**
     * Saves the selection state of each marker category as an internal
     * property of the active project.
     */
	public void saveFilters() {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		if (pasProject != null) {
			// Writes a property for every type in equivalents, so unticked types are stored as
			// "false" rather than left unset. BuildMarker is stored as "true" whether or not it is
			// in the set.
			List<String> filterSet = new ArrayList<String>();
			filterSet.addAll(selectedCategories);
			Iterator<String> iterator = equivalents.values().iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				String set = "false";
				if ((filterSet.contains(string) || string.equals(BuildMarker)))
					set = "true";
				String prop = propFilterOPre + string;
				pasProject.setInternalProperty(prop, set);

			}

		} else {
			return;
		}

	}
/**
 * 
 * Clear saved filters in the project so that all categories are shown.
 */
	public static void clearFilters() {

		// Every property set to "true" reads back the same as an unset one in getSavedFilter and
		// loadSavedFilters.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		if (pasProject != null) {
			Iterator<String> iterator = equivalents.values().iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				String prop = propFilterOPre + string;
				pasProject.setInternalProperty(prop, "true");

			}

		} else {
			return;
		}
	}


	/**
	 * Loads the saved categories of the active project and returns the marker
	 * categories that are not filtered out in a transfer object.
	 * @return - A transfer object which contains the set of marker categories to be shown.
	 */
	public static FiltersTransferObject loadSavedFilters() {
		// Unlike getSavedFilter, this walks the static categories list and gathers a set. With no
		// active project, the returned object holds an empty set.
		Set<String> lcategories = new HashSet<String>();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		if (pasProject != null) {
			Iterator<String> iterator = categories.iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				String prop = propFilterOPre + string;
				String value = pasProject.getInternalProperty(prop);
				// Default is to ensure that all problems are displayed so only
				// skip adding if the saved property is false for the category.
				if (value == null || value.isEmpty()) {
					lcategories.add(string);
				} else if (value.equals("true"))
					lcategories.add(string);

			}

		}
		FiltersTransferObject to = new FiltersTransferObject(lcategories);

		return to;
	}

	/**
	 * Gets the number of possible different types of markers to be filtered by.
	 * @return the number of categories
	 */
	public static int getNumOfCategories() {

		return categories.size();
	}
/**
 * Gets the displayable name of the category representing a particular type of marker.
 * @param category 
 * @return The displayable name of the category that is suitable for being displayed on the view.
 */
	public static String getNameForCategory(String category) {

		// Build types resolve directly. Any other type inverts equivalents on each call, and an
		// unknown type yields null. A null category throws at the equals call.
		if (category.equals(BuildMarker)) {
			return PASMessages.ProblemsView_Category_Build;
		} else {
			DualHashBidiMap dualMap = new DualHashBidiMap(equivalents);
			@SuppressWarnings("unchecked")
			Map<String, String> reverseMap = (Map<String, String>) dualMap
					.inverseBidiMap();
			return reverseMap.get(category);
		}
	}

}
