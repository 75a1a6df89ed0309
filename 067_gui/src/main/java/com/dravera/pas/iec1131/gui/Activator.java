/*
 * Sets up and tears down this plug-in's shared state. On start it builds a composed EMF adapter
 * factory from the item provider factories and seeds the text editor and comment preferences into
 * the workbench-wide preference store. It sets font defaults only when a workbench is running, and
 * registers NotReviewedChecker as the error setter class for NotReviewed errors. The constructor
 * publishes the instance and stop clears it, and getInstance and getDefault both read that one
 * static field. Each ICON constant is a registry key, not a path, and initializeImageRegistry
 * pairs it with a gif under images/.
 */
package com.dravera.pas.iec1131.gui;

import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.iec1131.gui.compliance.NotReviewedChecker;
import com.dravera.pas.iec1131.gui.editor.CommentPreferences;
import com.dravera.pas.iec1131.gui.editor.EditorTextFontPreferenceInitializer;
import com.dravera.pas.iec1131.gui.editor.TextEditorPreferences;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * 
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui";

	// The shared instance
	private static Activator plugin;

	// Add
	public static final String ADD_OBJ_ICON = "images.add_obj.gif";

	// POU
	public static final String POUs_ICON = "images.POUContainer.gif";

	/**
	 * Registry key for the type container image; the matching file is chosen in
	 * initializeImageRegistry, not by this string.
	 */
	public static final String DataType_ICON = "images.type_container.gif";

	// Aspect
	public static final String POUCONTAINER_ICON = "images.POUContainerFolder.gif";

	public static final String ASPECT_ICON = "images.aspect.gif";

	public static final String COMPONENT_ICON = "images.component.gif";

	public static final String FOLDER_ICON = "images.folder.gif";

	public static final String INFO_OBJ_ICON = "images.info_obj.gif";

	public static final String PBASEDOBJECT_ICON = "images.pbaseobject.gif";

	public static final String PROJECT_ICON = "images.project.gif";

	public static final String TOP_PROJECT_ICON = "images.top_project.gif";

	public static final String PROPERTY_ICON = "images.prop_ps.gif";

	/**
	 * Despite the key's wording, the image registered under it is images/compliance.gif.
	 */
	public static final String ACTIVE_COMPLIANCE_EDITOR_ICON = "images.active.editor.gif";

	/**
	 * The image registered under this key is images/zzz.gif.
	 */
	public static final String INACTIVE_EDITOR_ICON = "images.inactive.editor.gif";

	/**
	 * The image registered under this key is images/refresh.gif.
	 */
	public static final String REFRESH_ICON = "images.active.refresh.gif";

	/**
	 * Null until start runs, so getAdapterFactory returns null before activation.
	 */
	private ComposedAdapterFactory adapterFactory;

	/**
	 * The constructor
	 */
	public Activator() {
		// getDefault and getInstance return the most recently constructed activator until stop
		// sets the field back to null.
		plugin = this;
	}

	/**
	 * Same result as getDefault; both read the static field.
	 */
	public static Activator getInstance() {
		return plugin;
	}

	public ComposedAdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	/**
	 * Subclasses change which factories are composed by overriding fillItemProviderFactories,
	 * which this calls before wrapping the list.
	 */
	protected ComposedAdapterFactory createAdapterFactory() {
		final List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		fillItemProviderFactories(factories);
		return new ComposedAdapterFactory(factories);
	}

	/**
	 * The list is raw; an override should call super so that ProgItemProviderAdapterFactory stays
	 * in the composed factory.
	 */
	protected void fillItemProviderFactories(final List factories) {
		factories.add(new ProgItemProviderAdapterFactory());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(final BundleContext context) throws Exception {
		// The base plug-in start runs before the adapter factory and the preferences are set up.
		super.start(context);
		adapterFactory = createAdapterFactory();
		// The defaults go into the workbench's shared store from PlatformUI, not into this
		// plug-in's own preference store.
		final IPreferenceStore prefStore = PlatformUI
				.getPreferenceStore();

		// TextEditor Preference
		TextEditorPreferences.initPreferences(prefStore);
		CommentPreferences.initPreferences(prefStore);

		// Font defaults are only initialized when the workbench is running; without one, this step
		// is skipped and the rest of start still runs.
		if (PlatformUI.isWorkbenchRunning()) {
			new EditorTextFontPreferenceInitializer()
					.initializeDefaultPreferences();
		}

		// Add the Not Reviewed error setter
		ErrorManager.ErrorType.NotReviewed
				.setErrorSetterClass(NotReviewedChecker.class);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(final BundleContext context) throws Exception {
		// The shared instance is cleared before the base stop, so getDefault already returns null
		// while the plug-in is stopping.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * AbstractUIPlugin calls this when the registry is first requested; each key is paired with a
	 * descriptor for a gif path inside this plug-in.
	 */
	protected void initializeImageRegistry(final ImageRegistry registry) {
		registry.put(ADD_OBJ_ICON, imageDescriptorFromPlugin(Activator.PLUGIN_ID,
				"images/add_obj.gif"));
		registry
				.put(
						POUCONTAINER_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/POUContainerFolder.gif"));

		registry
				.put(
						POUs_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/POUContainer.gif"));
		registry
				.put(
						ASPECT_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/aspect.gif"));
		registry
				.put(
						COMPONENT_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/component.gif"));
		registry
				.put(
						FOLDER_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/folder.gif"));
		registry
				.put(
						INFO_OBJ_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/info_obj.gif"));
		registry
				.put(
						PBASEDOBJECT_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/pbaseobject.gif"));
		registry
				.put(
						PROJECT_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/project.gif"));
		registry
				.put(
						TOP_PROJECT_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/top_project.gif"));
		registry
				.put(
						PROPERTY_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/prop_ps.gif"));
		registry
				.put(
						DataType_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/type_container.gif"));
		// The file name differs from the key text; the compliance image is used.
		registry
				.put(
						ACTIVE_COMPLIANCE_EDITOR_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID, "images/compliance.gif"));
		registry
				.put(
						INACTIVE_EDITOR_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/zzz.gif"));
		registry
				.put(
						REFRESH_ICON,
						imageDescriptorFromPlugin(Activator.PLUGIN_ID,
								"images/refresh.gif"));
	}

}
