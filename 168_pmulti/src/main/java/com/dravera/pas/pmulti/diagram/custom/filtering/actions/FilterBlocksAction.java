/*
 * Holds the radio-style menu action that picks how blocks are filtered in the diagram editor. The
 * enum maps each filter to a stored preference value and a display label. When the action runs,
 * its text is matched to a label, the matching value is written to the plugin preference store
 * under FILTER_BLOCKS, and then the filter is applied to the editor that is currently open.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.action.Action;

public class FilterBlocksAction extends Action {

	/**
	 * Contains the filter types
	 * 
	 */
	public enum FilterBlocksType {
		/**
		 * Each constant pairs the value stored in the preference store with the label shown as the
		 * action text, which run() matches back to a constant.
		 */
		DEFAULT_FILTER("NO_FILTER", PASmultiMessages.FilterBlock_Label_noFilter), //$NON-NLS-1$
		FS_COMP_FILTER("FS_COMP_FILTER", PASmultiMessages.FilterBlock_Label_safeFilter), //$NON-NLS-1$
		ST_COMP_FILTER("ST_COMP_FILTER", PASmultiMessages.FilterBlock_Label_standardFilter); //$NON-NLS-1$

		private String value;
		private String label;

		FilterBlocksType(String value, String label) {
			this.value = value;
			this.label = label;
		}

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}

		/**
		 * The lookup ignores case and walks values() in declaration order. An unknown or null
		 * value gives DEFAULT_FILTER, never null; for example, "fs_comp_filter" gives
		 * FS_COMP_FILTER and "xyz" gives DEFAULT_FILTER.
		 */
		public static FilterBlocksType getFilterTypeByValue(String value) {
			for (int i = 0; i < FilterBlocksType.values().length; i++) {
				if (FilterBlocksType.values()[i].getValue().equalsIgnoreCase(value)) {
					return FilterBlocksType.values()[i];
				}
			}
			return DEFAULT_FILTER;
		}
		
		/**
		 * Works the same way as the value lookup but compares labels, so any action text that
		 * matches no label falls back to DEFAULT_FILTER.
		 */
		public static FilterBlocksType getFilterTypeByLabel(String label) {
			for (int i = 0; i < FilterBlocksType.values().length; i++) {
				if (FilterBlocksType.values()[i].getLabel().equalsIgnoreCase(label)) {
					return FilterBlocksType.values()[i];
				}
			}
			return DEFAULT_FILTER;
		}

	}

	/**
	 * The logger is created on the first call to getLogger() and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(FilterBlocksAction.class);
		}
		return logger;
	}

	/**
	 * Creates a new action with given text
	 * 
	 * @param text
	 */
	public FilterBlocksAction(String text) {
		// The radio style lets the action show a checked or unchecked state, like one choice in a
		// group of filters.
		super(text, AS_RADIO_BUTTON);
	}

	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Filtering blocks in editor: " + getText()); //$NON-NLS-1$

		// If the text matches no label, the result is DEFAULT_FILTER, so "NO_FILTER" is stored.
		FilterBlocksType selPreference = FilterBlocksType.getFilterTypeByLabel(getText());
		String value = selPreference.getValue();

		// The preference is written before it is applied, so the choice is kept even when no
		// editor is open to apply it to.
		PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().setValue(PMultiPreferencePage.FILTER_BLOCKS,
				value);
		apply(selPreference);

	}

	private void apply(FilterBlocksType filterType) {
		// A current PmultiDiagramEditor takes precedence, and the pf editor is checked only when
		// there is none.
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		DiagramEditPart diagramEP = null;
		if (multiEditor != null) {
			multiEditor.filterBlocks(filterType);
			diagramEP = multiEditor.getDiagramEditPart();
		} else {
			PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
			if (pfEditor != null) {
				pfEditor.filterBlocks(filterType);
				// Only the pf editor path also calls displayAllPfElements() after filtering.
				pfEditor.displayAllPfElements();
				diagramEP = pfEditor.getDiagramEditPart();
			}
		}
		// The navigation bar is refreshed only when an editor was found and its edit part is a
		// PageEditPart, because instanceof is false for null.
		if (diagramEP != null && diagramEP instanceof PageEditPart){
			((PageEditPart)diagramEP).refreshNavigationBar();
		}

	}

}
