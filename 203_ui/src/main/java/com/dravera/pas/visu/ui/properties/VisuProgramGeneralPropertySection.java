/*
 * Builds the general property tab for visu programs. After the inherited controls exist, it makes
 * itself the property source provider of a new root entry, installs a VisuPropertiesSorter on the
 * page, and rebuilds the site's action bars from the page's own contributions. When the sheet asks
 * for a property source, it tries three steps in turn. An object that is already an
 * IPropertySource is used as is. Otherwise the object is wrapped in a VisuProgramPropertySource
 * built from the adapter factory of its project, and failing that it is asked as an IAdaptable.
 */
package com.dravera.pas.visu.ui.properties;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Allgemeiner property tab f√ºr das Visu Programm
 * 
 * 
 */
@SuppressWarnings("restriction")
public class VisuProgramGeneralPropertySection extends AdvancedPropertySection
		implements IPropertySourceProvider {

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		// The new root entry replaces the inherited one, so every selected object now goes through
		// getPropertySource below.
		PropertySheetEntry entry = new PropertySheetEntry();
		entry.setPropertySourceProvider(getPropertySourceProvider());
		page.setRootEntry(entry);

		// Only methods declared on the page's runtime class are searched, and every method named
		// setSorter is invoked.
		Method[] methods = page.getClass().getDeclaredMethods();
		for (Method method : methods) {
			// Sorting
			if (method.getName().equals("setSorter")) {
				// Without setAccessible the call would fail if setSorter is not public.
				method.setAccessible(true);
				try {
					VisuPropertiesSorter sorter = new VisuPropertiesSorter();
					method.invoke(page, sorter);

				} catch (Exception exception) {
					// Reflection errors are logged and not rethrown, so the tab is still built,
					// only without the visu sorter.
					ExceptionLogger.logException(exception);
				}
			}
		}
		setActionBars(tabbedPropertySheetPage.getSite().getActionBars());
	}

	/**
	 * Remove all actions, tools from eclipse standard properties view.
	 * 
	 * @param actionBars
	 */
	public void setActionBars(IActionBars actionBars) {
		// Null action bars leave everything unchanged.
		if (actionBars != null) {
			// Clearing all three managers first means only the page's own contributions remain,
			// instead of adding to the standard view's items.
			actionBars.getMenuManager().removeAll();
			actionBars.getToolBarManager().removeAll();
			actionBars.getStatusLineManager().removeAll();
			page.makeContributions(actionBars.getMenuManager(),
					actionBars.getToolBarManager(),
					actionBars.getStatusLineManager());
			// Forces the toolbar to show the rebuilt items.
			actionBars.getToolBarManager().update(true);
		}
	}

	/**
	 * The section itself answers property source requests.
	 */
	private IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	public IPropertySource getPropertySource(Object object) {
		// If the object supports the IPropertySource interface use that.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}

		// Otherwise, try and get an item property source from the adapter
		// factory.
		AdapterFactory adapterFactory = getAdapterFactory(object);
		if (adapterFactory != null) {
			// The factory may have no provider for the object's type; a null result falls through
			// to the IAdaptable step.
			IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory
					.adapt(object, IItemPropertySource.class);
			if (itemPropertySource != null) {
				return new VisuProgramPropertySource(object, itemPropertySource);
			}
		}

		// Otherwise, try and get an IPropertySource from the adaptable object.
		if (object instanceof IAdaptable) {
			return ((IAdaptable) object)
					.getAdapter(IPropertySource.class);
		}
		// Null when none of the three steps applies.
		return null;
	}

	private AdapterFactory getAdapterFactory(Object object) {
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = null;
		// A null selection has no project and therefore no adapter factory.
		if (object == null) {
			return null;
		} else {
			// For EObjects the owning project is used, not the active one.
			if (EObject.class.isAssignableFrom(object.getClass())) {
				pasProject = projectManager.getPasProject((EObject) object);
			} else {
				// Other objects use the active project, or the first project with a model when
				// none is active.
				if (projectManager.getActivePasProject() == null) {
					// first project with a model
					List<IPasProject> projects = projectManager.getProjects();
					for (IPasProject iPasProject : projects) {
						if (iPasProject != null && iPasProject.hasModel()) {
							pasProject = iPasProject;
							break;
						}
					}

				} else {
					pasProject = projectManager.getActivePasProject();
				}
			}
		}
		// With no project found, getPropertySource moves on to the IAdaptable step.
		if (pasProject == null) {
			return null;
		}

		TransactionalEditingDomain ed = pasProject
				.getTransactionalEditingDomain();
		// Assumes the project's transactional domain is an AdapterFactoryEditingDomain; any other
		// type throws ClassCastException.
		AdapterFactoryEditingDomain d = (AdapterFactoryEditingDomain) ed;
		AdapterFactory adapterFactory = d.getAdapterFactory();
		return adapterFactory;
	}
}
