/*
 * Shows the selected element in a property sheet inside a tabbed properties section. It plugs a
 * sorter into the page and replaces the action bar contributions. The section supplies property
 * sources to the sheet itself. Each source is resolved through the EMF adapter factory of the
 * editing domain of a project. Refreshes come from the tabbed page lifecycle and from
 * "EDITED_DEVICE_PROPERTY" events of the logic plugin. The plugin listener is registered in the
 * constructor and removed in dispose.
 */
package com.dravera.pas.device.gui.propertyview;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed property section that shows a property sheet for the selected element.
 */
public class DeviceGeneralPropertySection extends AdvancedPropertySection
		implements IPropertySourceProvider, IPropertyChangeListener {
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);
		// The root entry asks this section for the property source of each selected object, so
		// getPropertySource below decides what the sheet lists.
		PropertySheetEntry root = new PropertySheetEntry();
		root.setPropertySourceProvider(getPropertySourceProvider());
		page.setRootEntry(root);

		// the sorter setter of the page is not public, so it is invoked reflectively
		Method[] meths = page.getClass().getDeclaredMethods();
		// getDeclaredMethods searches only the page's own runtime class, not its superclasses.
		// Every match receives a new device sorter. If an invocation fails, the error is logged
		// and the page keeps its default order.
		for (Method mth : meths) {
			if (mth.getName().equals("setSorter")) { //$NON-NLS-1$
				mth.setAccessible(true);
				try {
					DevicePropertiesSorter ps = new DevicePropertiesSorter();
					mth.invoke(page, ps);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}

		IActionBars bars = tabbedPropertySheetPage.getSite().getActionBars();
		setActionBars(bars);
	}

	/**
	 * The three managers are cleared first so the page's contributions replace what the bars held
	 * instead of adding to it. The toolbar is then forced to redraw. Null bars leave everything
	 * untouched.
	 */
	public void setActionBars(IActionBars bars) {
		if (bars != null) {
			bars.getMenuManager().removeAll();
			bars.getToolBarManager().removeAll();
			bars.getStatusLineManager().removeAll();
			page.makeContributions(bars.getMenuManager(), bars.getToolBarManager(), bars.getStatusLineManager());
			bars.getToolBarManager().update(true);
		}
	}

	private IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	/**
	 * Creates the section and registers it as property change listener of the logic plugin.
	 */
	public DeviceGeneralPropertySection() {
		super();

		PlatformLogicPlugin.getDefault().addPropertyChangeListener(this);
	}

	@Override
	public void aboutToBeHidden() {
		// Refreshes only while the page control is still alive and its site still offers action
		// bars, so a hidden section never touches a disposed widget.
		if (page != null && !page.getControl().isDisposed()) {
			if (page.getSite() != null && page.getSite().getActionBars() != null) {
				page.refresh();
			}
		}
	}

	@Override
	public IPropertySource getPropertySource(Object object) {
		// Lookup order is the object itself, then the EMF item property source wrapped in
		// ResourcePropertySource, then the IAdaptable adapter. Otherwise null is returned.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		// Example: an EObject whose project domain has an item provider for its class comes back
		// wrapped in a ResourcePropertySource. An object without such a provider goes on to the
		// IAdaptable check.
		AdapterFactory af = getAdapterFactory(object);
		if (af != null) {
			IItemPropertySource ips = (IItemPropertySource) af.adapt(object, IItemPropertySource.class);
			if (ips != null) {
				return new ResourcePropertySource(object, ips);
			}
		}

		if (object instanceof IAdaptable) {
			return ((IAdaptable) object).getAdapter(IPropertySource.class);
		}

		return null;
	}

	/**
	 * Chooses the project in one of three ways: an EObject uses its owning project; if there is no
	 * active project, the first project with a model is used; otherwise the active project is
	 * used. Asserts fail if no project is found. The project's editing domain must be an
	 * AdapterFactoryEditingDomain for the cast to succeed. A null object yields null, and
	 * getPropertySource then returns null.
	 */
	private AdapterFactory getAdapterFactory(Object object) {

		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();

		IPasProject pasProject = null;

		if (object == null) {
			return null;
		}

		if (EObject.class.isAssignableFrom(object.getClass())) {
			pasProject = projectManager.getPasProject((EObject) object);
		} else if (projectManager.getActivePasProject() == null) {

			List<IPasProject> pasProjects = projectManager.getProjects();
			Assert.isNotNull(pasProjects);

			// without an active project, use the first project that has a model
			for (IPasProject currentPasProject : pasProjects) {

				if (currentPasProject.hasModel()) {
					pasProject = currentPasProject;
					break;
				}
			}

		} else {
			pasProject = projectManager.getActivePasProject();
		}

		Assert.isNotNull(pasProject);

		TransactionalEditingDomain ed = pasProject.getTransactionalEditingDomain();
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) ed;
		return afed.getAdapterFactory();
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		
		if (event != null) {
			if (event.getProperty() != null) {
				// Only this property name triggers a refresh. Events with other names, or with a
				// null property, are ignored.
				if (event.getProperty().compareTo("EDITED_DEVICE_PROPERTY") == 0) { //$NON-NLS-1$
					if (page != null) {
						page.refresh();
					}
				}
			}
		}
	}
	
	@Override
	public void dispose() {
		
		// Drops the listener added in the constructor, so the plugin stops refreshing a disposed
		// section.
		PlatformLogicPlugin.getDefault().removePropertyChangeListener(this);
		super.dispose();
	}
	
	public void refresh() 
	{
		if (page != null) {
			page.refresh();
		}
	}
}
