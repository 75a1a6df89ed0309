package com.dravera.pas.diag.ui.common.table.column.width;

/**
 * A label provider that tells listeners the texts it hands out.
 */
public interface ILabelContentProvider {

	void addListener(ILabelContentListener listener);
}
