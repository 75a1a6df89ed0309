package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

/**
 * Supplies items and a default value to widgets that build their content at runtime, such as combo
 * widgets.
 */
public interface DataSource {

	/**
	 * @return list containing a string representation of items for a dynamic
	 *         widget
	 */
	public String[] getItems();

	/**
	 * @return string containing the default value for a dynamic widget
	 */
	public String getDefaultValue();

	/**
	 * @return integer representation for the number of items which will be
	 *         displayed in a widget
	 */
	public int getItemCount();

}
