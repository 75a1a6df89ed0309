/*
 * Supplies the tabbed property sheet section for device project tree nodes, replacing the default
 * page root entry with one that uses this section as its property source provider and installing a
 * device sorter through reflection. Each refresh reapplies the look and feel to the page's tree
 * control.
 */
package com.dravera.pas.device.gui.propertyview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * General property section for Device project tree nodes.
 * This class overrides AdvancedPropertySection to allow sorting the nodes in the property view.
 */
@SuppressWarnings("restriction")
public class ResourceGeneralPropertySection extends AdvancedPropertySection implements IPropertySourceProvider {

	/** 
	 *	Property view logger.
	 */
	private static Logger getLogger(){
		return PlatformCorePlugin.getLogger(ResourceGeneralPropertySection.class);
	}
	
	@Override
	public IPropertySource getPropertySource(Object object) {
		// Answers null for every object, so the root entry installed below gets no property source
		// from this provider.
		return null;
	}

	

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		// Must run after super.createControls, which creates the inherited page that receives the
		// new root entry.
		PropertySheetEntry root = new PropertySheetEntry();
		root.setPropertySourceProvider(getPropertySourceProvider());
		page.setRootEntry(root);

		/* the sorter setter of the page is not public, so it is invoked by reflection */
		Method m[] = page.getClass().getDeclaredMethods();
		for (Method method : m) {
		    if (method.getName().equals("setSorter")) {
		    	method.setAccessible(true);
				try {
					DevicePropertiesSorter platformPropertiesSorter = new DevicePropertiesSorter();
			    	method.invoke(page, platformPropertiesSorter);
		    	}
				catch (Exception e){
					// A failure is logged and the section stays usable with the page's default
					// ordering.
					ExceptionLogger.logException(e);
                    getLogger().error("cannot set sorter for properties view", e); //$NON-NLS-1$
				}
		   }
		}       
	}

	
	@Override	
	public void refresh() {
		// page is null until createControls has run.
		if (page != null){
			page.refresh();
			Control control = page.getControl();
			// Styling is reapplied after every refresh, and only when the control is a Tree.
			if(control instanceof Tree)
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTree((Tree)control);
		}
	}
	
	
	private IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}	
}
