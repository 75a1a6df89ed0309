package com.dravera.pas.pmulti.diagram.part;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutService;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.diagram.providers.PmultiPaletteProvider;
import com.dravera.pas.pmulti.diagram.providers.PmultiViewProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

/**
 * The activator of the multi-program diagram editor: its preference store, bundled images, item
 * providers and document provider.
 */
public class PmultiDiagramEditorPlugin extends AbstractUIPlugin {

	public static final String ID = "com.dravera.pas.pmulti.diagram";

	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	private static final Logger LOGGER = Logger.getLogger(PmultiDiagramEditorPlugin.class);

	private static PmultiDiagramEditorPlugin instance;

	private ComposedAdapterFactory adapterFactory;

	private IDocumentProvider documentProvider;

	private PmultiPaletteProvider paletteProvider;

	public PmultiDiagramEditorPlugin() {
		instance = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		PreferencesHint.registerPreferenceStore(DIAGRAM_PREFERENCES_HINT, getPreferenceStore());
		adapterFactory = createAdapterFactory();
		// The diagram's views are made and laid out by this part's providers (no GMF provider registry here).
		ViewService.getInstance().addProvider(ProviderPriority.LOWEST, new PmultiViewProvider());
		LayoutService.getInstance().addProvider(ProviderPriority.LOWEST, new GridLayoutProvider());
		// Its element types are registered as PmultiElementTypes loads (no GMF element type registry here either), so
		// that a block made before a page editor opened (Restore Multi Program...) finds its type.
		PmultiElementTypes.isKnownElementType(PmultiElementTypes.Page_79);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (adapterFactory != null) {
			adapterFactory.dispose();
		}
		adapterFactory = null;
		instance = null;
		super.stop(context);
	}

	public static PmultiDiagramEditorPlugin getInstance() {
		return instance;
	}

	public static Logger getLogger() {
		return LOGGER;
	}

	protected ComposedAdapterFactory createAdapterFactory() {
		ComposedAdapterFactory factory = new ComposedAdapterFactory();
		factory.addAdapterFactory(new PmultiItemProviderAdapterFactory());
		factory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		return factory;
	}

	public AdapterFactory getItemProvidersAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = createAdapterFactory();
		}
		return adapterFactory;
	}

	/**
	 * The image at the given path inside this bundle, kept in the plug-in's image registry; null
	 * when the bundle holds no such image.
	 */
	public Image getBundledImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			ImageDescriptor descriptor = imageDescriptorFromPlugin(ID, path);
			if (descriptor == null) {
				return null;
			}
			getImageRegistry().put(path, descriptor);
			image = getImageRegistry().get(path);
		}
		return image;
	}

	/** The provider of the page editors' palette entries: the block libraries' blocks and the page tools. */
	public PmultiPaletteProvider getPaletteProvider() {
		if (paletteProvider == null) {
			paletteProvider = new PmultiPaletteProvider();
		}
		return paletteProvider;
	}

	public IDocumentProvider getDocumentProvider() {
		if (documentProvider == null) {
			documentProvider = new PmultiDocumentProvider();
		}
		return documentProvider;
	}

	public void logError(String error) {
		logError(error, null);
	}

	public void logError(String error, Throwable throwable) {
		if (error == null && throwable != null) {
			error = throwable.getMessage();
		}
		getLog().log(new Status(IStatus.ERROR, ID, IStatus.OK, error, throwable));
		LOGGER.error(error, throwable);
	}
}
