package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.extension.IReportProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * PASModuleLabelProvider is a label provider that is passed to the combo box
 * displaying the PAS 4000 modules whose ReportProvider gets executed when
 * selected from the combo box for configuration.
 * 
 *
 */
public class PASModuleLabelProvider extends LabelProvider {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#dispose()
	 */
	@Override
	public void dispose() {		
		super.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object object) {
		// No icons are shown; labels are text only.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object object) {		
		// Providers are labelled by their provider name.
		if (object instanceof IReportProvider) {
			IReportProvider provider=(IReportProvider) object;
			return provider.getProviderName();
		}
		// Anything else is cast to String, so other types throw ClassCastException, and null
		// yields null.
		return (String)object;
	}
	

}
