package com.dravera.pas.platform.report.customize;

import com.dravera.pas.platform.report.customize.constants.ImageConstants;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 *
 *
 */
public class Activator extends AbstractUIPlugin {

    /** The plug-in ID. */
    public static final String PLUGIN_ID = "com.dravera.pas.platform.report.customize"; //$NON-NLS-1$

    // The shared instance
    /** The plugin. */
    private static Activator plugin;

    /**
     * The constructor.
     */
    public Activator() {
        super();
    }

    /**
     * {@inheritDoc}
     *
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // The shared instance is set only after super.start succeeds, so getDefault returns null
        // until the plug-in has fully started.
        plugin = this;
    }

    /**
     * {@inheritDoc}
     *
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so callers during shutdown get null rather than a
        // half-stopped plug-in.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     *
     * @return the shared instance
     */
    public static Activator getDefault() {
        // May return null before start and after stop.
        return plugin;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry reg) {
        // Runs once, on the first getImageRegistry() call, so getImageRegistry() here returns the
        // registry being filled. Keys are the ImageConstants values, and ImageRegistry.put throws
        // if the same key is added twice.
        super.initializeImageRegistry(reg);

        // center aligns paragraphs
        getImageRegistry().put(ImageConstants.CENTER_ALIGN,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/text_align_center.png")); //$NON-NLS-1$
        // align paragraphs to left
        getImageRegistry().put(ImageConstants.LEFT_ALIGN,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/text_align_left.png")); //$NON-NLS-1$
        // align paragraphs to right
        getImageRegistry().put(ImageConstants.RIGHT_ALIGN,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/text_align_right.png")); //$NON-NLS-1$

        // bold selected/ current text
        getImageRegistry().put(ImageConstants.TEXT_BOLD,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/text_bold.png")); //$NON-NLS-1$
        // italicize selected/current text
        getImageRegistry().put(ImageConstants.TEXT_ITALIC,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/text_italic.png")); //$NON-NLS-1$
        // underline selected/current text
        getImageRegistry().put(ImageConstants.TEXT_UNDERLINE,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/text_underline.png")); //$NON-NLS-1$

        // insert a table
        getImageRegistry().put(ImageConstants.INSERT_TABLE,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/table.png")); //$NON-NLS-1$
        // insert an image
        getImageRegistry().put(ImageConstants.INSERT_IMAGE,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/insert_image.png")); //$NON-NLS-1$
        // choose current text fore-color / back-color
        getImageRegistry().put(ImageConstants.COLOR_PALATTE,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/color_palette.png")); //$NON-NLS-1$

        // the pas logo image
        getImageRegistry().put(ImageConstants.PAS_LOGO_IMAGE,
                imageDescriptorFromPlugin(PLUGIN_ID, "icons/pas_logo.jpg")); //$NON-NLS-1$

    }

}
