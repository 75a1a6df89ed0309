/*
 * Holds the menu action that sets which interface points the diagram shows. Each enum constant
 * carries a preference value, a display label and the InterfaceCategory it stands for. run() turns
 * the action text into a constant. For the inter-resource filter it first checks that execution
 * order is shown; if not, it shows a message and stops without changing anything. Otherwise it
 * stores the value under FILTER_CPs and applies the filter to the current editor.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class FilterInterfacePointsAction extends Action {

	/**
	 * Contains the filter types
	 * 
	 */
	public enum FilterInterfacePointsType {
		/**
		 * DEFAULT_FILTER has no category, so getInterfaceCategory() returns null for it.
		 * SHOW_CONNECTION_CP_FILTER and SHOW_INTER_RES_FILTER both return CONNECTION_POINTS.
		 */
		DEFAULT_FILTER("NO_FILTER", PASmultiMessages.FilterBlock_Label_noFilter, null), //$NON-NLS-1$
		SHOW_HARDWARE_CP_FILTER("SHOW_HARDWARE_CP_FILTER", PASmultiMessages.FilterBlock_showHardwarePointFilter, InterfaceCategory.HARDWARE_POINTS), //$NON-NLS-1$
		SHOW_CONNECTION_CP_FILTER("SHOW_CONNECTION_CP_FILTER", PASmultiMessages.FilterBlock_showConnectionPointFilter, InterfaceCategory.CONNECTION_POINTS), //$NON-NLS-1$
		SHOW_INTER_RES_FILTER("SHOW_INTER_RES_FILTER", PASmultiMessages.FilterBlock_showInterResPointFilter, InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		private String _value;
		private String _label;
		private InterfaceCategory _iCategory;

		FilterInterfacePointsType(String value, String label, InterfaceCategory iCategory) {
			_value = value;
			_label = label;
			_iCategory = iCategory;
		}

		public String getLabel() {
			return _label;
		}

		public String getValue() {
			return _value;
		}

		public InterfaceCategory getInterfaceCategory() {
			return _iCategory;
		}

	}

	/**
	 * The logger is created on the first call to getLogger() and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(FilterInterfacePointsAction.class);
		}
		return logger;
	}

	/**
	 * Creates a new action with given text
	 * 
	 * @param text
	 */
	public FilterInterfacePointsAction(String text) {
		super(text, AS_RADIO_BUTTON);
	}

	/**
	 * This constructor lets a caller choose a style other than the radio style used by the
	 * one-argument constructor.
	 */
	public FilterInterfacePointsAction(String text, int style) {
		super(text, style);
	}

	@Override
	public boolean isEnabled() {
		boolean isEnable = super.isEnabled();

		return isEnable;
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Filtering Interface points in editor: " + getText()); //$NON-NLS-1$

		IPreferenceStore prefStore = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();

		FilterInterfacePointsType _selPreference;
		// The action text is compared with each label, ignoring case. The first match wins, so the
		// order of these tests decides the result if two labels are equal.
		if (getText().equalsIgnoreCase(FilterInterfacePointsType.SHOW_HARDWARE_CP_FILTER.getLabel())) {
			_selPreference = FilterInterfacePointsType.SHOW_HARDWARE_CP_FILTER;
		} else if (getText().equalsIgnoreCase(FilterInterfacePointsType.SHOW_CONNECTION_CP_FILTER.getLabel())) {
			_selPreference = FilterInterfacePointsType.SHOW_CONNECTION_CP_FILTER;
		} else if (getText().equalsIgnoreCase(FilterInterfacePointsType.SHOW_INTER_RES_FILTER.getLabel())) {
			// The inter resource filter is only applied while the execution order is shown.
			if (!PmultiGUIUtil.isShowExecutionOrderOn()) { 
				// The action text is the dialog title. The return happens before the preference
				// store is touched, so the stored FILTER_CPs value and the editor's filter stay as
				// they were.
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),getText(), PASmultiMessages.FilterBlock_showInterResPointFilterCheck);
				return;
			}
			_selPreference = FilterInterfacePointsType.SHOW_INTER_RES_FILTER;
		} else {
			// Any other text, including the no-filter label, gives DEFAULT_FILTER.
			_selPreference = FilterInterfacePointsType.DEFAULT_FILTER;
		}

		// This sets an explicit value for FILTER_CPs. It replaces any explicit value
		// already set for the key.
		prefStore.setValue(PMultiPreferencePage.FILTER_CPs, _selPreference.getValue());

		apply(_selPreference);

	}

	/**
	 * The diagram edit part must be a PageEditPart or the cast throws. On the pf editor path the
	 * relayout happens before displayAllPfElements(), and the pf editor is used only when no
	 * PmultiDiagramEditor is current.
	 */
	private void apply(FilterInterfacePointsType filterType) {
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		if (multiEditor == null) {
			PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
			if (pfEditor != null) {
				pfEditor.filterInterfacePoints(filterType);
				((PageEditPart)pfEditor.getDiagramEditPart()).relayout();
				pfEditor.displayAllPfElements();
			}
		} else {
			multiEditor.filterInterfacePoints(filterType);
			((PageEditPart)multiEditor.getDiagramEditPart()).relayout();
		}

	}

}
