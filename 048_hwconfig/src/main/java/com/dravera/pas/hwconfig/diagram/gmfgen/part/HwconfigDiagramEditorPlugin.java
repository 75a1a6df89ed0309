/*
 * Activator of the diagram plug-in. start publishes the running instance, registers the preference
 * store under the diagram hint, builds the composed item-provider factory and adds the view
 * provider to GMF's view service; stop disposes the factory and clears the instance. getInstance
 * serves that instance, or a bundle-less one when none is set, and the editor util, document
 * provider and editors reach images, item images, the single document provider and the log4j
 * logger through it.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigViewProvider;
import com.dravera.pas.hwconfig.model.provider.HwconfigItemProviderAdapterFactory;

/**
 * The activator of the hardware configuration diagram editor: its preferences, images, item
 * providers and logger.
 */
public class HwconfigDiagramEditorPlugin extends AbstractUIPlugin {

	public static final String ID = "com.dravera.pas.hwconfig.diagram"; //$NON-NLS-1$

	/**
	 * Diagram creation and the editor pass this hint to GMF, and start registers this plug-in's
	 * preference store under it.
	 */
	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	/**
	 * Set by start and cleared by stop; getInstance fills it with a bundle-less plug-in when it is
	 * empty.
	 */
	private static HwconfigDiagramEditorPlugin instance;

	private ComposedAdapterFactory adapterFactory;

	private IDocumentProvider documentProvider;

	public HwconfigDiagramEditorPlugin() {
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		PreferencesHint.registerPreferenceStore(DIAGRAM_PREFERENCES_HINT, getPreferenceStore());
		adapterFactory = createAdapterFactory();
		// no GMF provider registry is served: the diagram's views come from its view provider, registered here
		ViewService.getInstance().addProvider(ProviderPriority.LOWEST, new HwconfigViewProvider());
	}

	public void stop(BundleContext context) throws Exception {
		if (adapterFactory != null) {
			adapterFactory.dispose();
		}
		adapterFactory = null;
		// Once cleared, a later getInstance builds a fresh bundle-less plug-in instead of
		// returning the stopped one.
		instance = null;
		super.stop(context);
	}

	/**
	 * The running plug-in; outside the platform (tests) one without a bundle.
	 */
	public static synchronized HwconfigDiagramEditorPlugin getInstance() {
		// Synchronized so that concurrent first calls make one fallback instance; a later start
		// replaces it with the started plug-in.
		if (instance == null) {
			instance = new HwconfigDiagramEditorPlugin();
		}
		return instance;
	}

	protected ComposedAdapterFactory createAdapterFactory() {
		// Adapters come from the first added factory that supports the type, in this order: the
		// model's item providers, resource providers, then reflective providers; the global
		// descriptor registry is a further source.
		ComposedAdapterFactory factory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		factory.addAdapterFactory(new HwconfigItemProviderAdapterFactory());
		factory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		return factory;
	}

	public AdapterFactory getItemProvidersAdapterFactory() {
		// Built on demand as well, so the bundle-less instance, and one whose stop disposed the
		// factory, still get a factory.
		if (adapterFactory == null) {
			adapterFactory = createAdapterFactory();
		}
		return adapterFactory;
	}

	/**
	 * The image descriptor of the file at PATH in this plug-in; the missing-image descriptor when
	 * there is none.
	 */
	public static ImageDescriptor getBundledImageDescriptor(String path) {
		// Looked up from the class-path root, so "icons/x.gif" and "/icons/x.gif" both resolve to
		// /icons/x.gif.
		URL url = HwconfigDiagramEditorPlugin.class.getResource(path.startsWith("/") ? path : "/" + path); //$NON-NLS-1$ //$NON-NLS-2$
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}

	/**
	 * The image of the file at PATH in this plug-in, kept in the plug-in's image registry.
	 */
	public Image getBundledImage(String path) {
		// The registry keys images by PATH, so each path's image is made once and then shared; the
		// registry owns it, and callers do not dispose it.
		Image image = getImageRegistry().get(path);
		if (image == null) {
			// A missing file stores the missing-image descriptor, so the second lookup still
			// yields an image.
			getImageRegistry().put(path, getBundledImageDescriptor(path));
			image = getImageRegistry().get(path);
		}
		return image;
	}

	/**
	 * The image the item provider of ITEM shows.
	 */
	public ImageDescriptor getItemImageDescriptor(Object item) {
		// Items that no factory adapts to a label provider give null rather than a descriptor.
		IItemLabelProvider labelProvider = (IItemLabelProvider) ((ComposedAdapterFactory) getItemProvidersAdapterFactory())
				.adapt(item, IItemLabelProvider.class);
		if (labelProvider != null) {
			// EMF's shared registry turns the provider's image object, such as a URL or a
			// descriptor, into a descriptor.
			return ExtendedImageRegistry.getInstance().getImageDescriptor(labelProvider.getImage(item));
		}
		return null;
	}

	public IDocumentProvider getDocumentProvider() {
		// Made on first use and then shared, so every editor asking this plug-in works with the
		// same provider and its documents.
		if (documentProvider == null) {
			documentProvider = new HwconfigDocumentProvider();
		}
		return documentProvider;
	}

	public Logger getLogger() {
		// Looked up on each call; log4j returns the same logger for the same class each time.
		return Logger.getLogger(HwconfigDiagramEditorPlugin.class);
	}

	public void logError(String error) {
		logError(error, null);
	}

	public void logError(String error, Throwable throwable) {
		getLogger().error(error, throwable);
	}

	public void logInfo(String message) {
		getLogger().info(message);
	}
}
