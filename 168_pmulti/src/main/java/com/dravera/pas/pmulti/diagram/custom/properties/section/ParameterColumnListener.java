/*
 * Keeps the parameter table's column widths in the editor plugin's preference store.
 * ParameterColumn lists three columns, each with a display name, a preference key and a default
 * width of 200. When a TableColumn is resized, its width is saved under the key of the column
 * whose name matches its header text, ignoring case, and getWidth reads it back.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.widgets.TableColumn;

public class ParameterColumnListener implements ControlListener {

	public static enum ParameterColumn {

		InterfaceName(PASmultiMessages.propertiesView_ParameterSection_InterfaceName, "Param_Name_Col_Width", 200), DataType(
				PASmultiMessages.propertiesView_ParameterSection_Data_Type, "Param_Data_Type_Col_Width", 200), Value(
				PASmultiMessages.propertiesView_ParameterSection_Value, "Param_Value_Col_Width", 200);

		private String name;
		private String prefName;
		private int defaultWidth;

		private ParameterColumn(String name, String prefName, int width) {
			this.name = name;
			this.prefName = prefName;
			this.defaultWidth = width;
		}

		public String getName() {
			return name;
		}

		public int getWidth() {
			int w = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getInt(prefName);
			// An unset integer preference reads as 0, so zero falls back to the default. A stored
			// width of 0 therefore also comes back as 200.
			return w != 0 ? w : defaultWidth;
		}

		public void setWidth(int width) {
			PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().setValue(prefName, width);
		}
	}

	public void controlMoved(ControlEvent e) {

	}

	public void controlResized(ControlEvent e) {
		if (e.widget instanceof TableColumn) {
			TableColumn column = (TableColumn) e.widget;
			storeColumnWidths(column);
		}
	}

	/**
	 * Matching is by header text, so a column whose text matches no name is not stored.
	 */
	private void storeColumnWidths(TableColumn column) {
		for (ParameterColumn c : ParameterColumn.values()) {
			if (column.getText().equalsIgnoreCase(c.getName())) {
				c.setWidth(column.getWidth());
			}
		}
	}

}
