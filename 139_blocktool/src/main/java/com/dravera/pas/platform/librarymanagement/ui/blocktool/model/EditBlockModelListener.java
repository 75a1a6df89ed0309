/*
 * Callback that EditBlockModel invokes after a load that raised no IOException.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.model;

public interface EditBlockModelListener {
	public void onLibraryElementLoaded();
}
