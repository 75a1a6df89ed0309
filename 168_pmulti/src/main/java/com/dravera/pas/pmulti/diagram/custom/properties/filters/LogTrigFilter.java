package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IFilter;

/**
 *{@code LogTrigFilter} for Loggin and Trigger dialog.
 */
public class LogTrigFilter extends AbstractFilter implements IFilter {
	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object object = unwrap(toTest);
		if (object != null && object instanceof AbstractBlock) {
			int blkType = ((AbstractBlock) object).getBlockType();
			// Types 67 and 68 both pass. FsStFilter excludes both of these types.
			if (blkType == 67 || blkType == 68) {
				return true;
			}
			return false;
		}
		return false;
	}
}
