/*
 * Loads hardware configuration images from the "/images/" folder of the resources plug-in bundle
 * and returns them as SWT images, image descriptors or scalable draw2d figures. Callers pass a
 * name without an extension and ".png" is added. A missing file is logged and
 * "/images/default.png" is used instead, and the URL is wrapped in a descriptor that renders
 * through GMF's RenderedImageFactory. getImage caches its results in the diagram editor plug-in's
 * image registry, while getImageDescriptor builds a new descriptor on every call.
 */
package com.dravera.pas.hwconfig.diagram.internal.utils;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.gmf.runtime.draw2d.ui.render.factory.RenderedImageFactory;
import org.eclipse.gmf.runtime.draw2d.ui.render.figures.ScalableImageFigure;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

/**
 * HwconfigImageUtils.java
 */
public class HwconfigImageUtils {

    private static final String DOT_PNG = ".png"; //$NON-NLS-1$

    /**
     * ScaleableImageDescriptor implementation
     */
    private final class ScaleableImageDescriptor extends ImageDescriptor {

        private final URL url;

        /**
         * @param url The url to the image
         */
        private ScaleableImageDescriptor(final URL url) {
            this.url = url;
        }

        /**
         * Renders the URL through RenderedImageFactory each time JFace asks for image data, so
         * images built from this descriptor come from the rendered SWT image.
         */
        @Override
        public ImageData getImageData() {
            return RenderedImageFactory.getInstance(url).getSWTImage().getImageData();
        }
    }

    // instance of this object
    private static HwconfigImageUtils instance = new HwconfigImageUtils();

    private HwconfigImageUtils() {
        // singleton pattern
    }

    /**
     * To get the instance of this object
     * @return Instance of this object
     */
    public static HwconfigImageUtils getInstance() {
        return HwconfigImageUtils.instance;
    }

    /**
     * To get the image
     * @param imageName Image name
     * @return Image
     */
    public Image getImage(String imageName) {
        // Registry keys include the extension, so getImage("cpu") stores and looks up "cpu.png". A
        // name that already ends in ".png" becomes "cpu.png.png".
        imageName = imageName + DOT_PNG;
        // Get image registry
        final ImageRegistry registry = HwconfigDiagramEditorPlugin.getInstance().getImageRegistry();
        // Get the image from the image registoy
        Image image = registry.get(imageName);
        if (image == null) {
            try {
                URL url =
                        FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(), new Path("/images/" + imageName), null); //$NON-NLS-1$
                // FileLocator.find returns null when the path is not in the bundle, and
                // default.png is used instead. The registry key stays the requested name, so later
                // calls for that name get the default image from the cache.
                if (url == null) {
                    HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
                        "Image url " + new Path("/images/" + imageName).toOSString() + " couldn't be found.  Try /images/default.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    url = FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(), new Path("/images/default.png"), null); //$NON-NLS-1$
                }
                // Get the image descriptor
                final ImageDescriptor descriptor = new ScaleableImageDescriptor(url);
                // Put the image in the registry
                registry.put(imageName, descriptor);
                // Get the image from the registry
                image = registry.get(imageName);
            } catch (Exception ex) {
                // Any failure is logged and swallowed, leaving image null for the caller.
                ExceptionLogger.logException(ex);
            }
        }
        return image;
    }

    public ImageDescriptor getImageDescriptor(String imageName) {
        imageName = imageName + DOT_PNG;
        final ImageDescriptor descriptor = null;
        try {
            // Get the image descriptor
            URL url =
                    FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(), new Path("/images/" + imageName), null); //$NON-NLS-1$
            if (url == null) {
                HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
                    "Image url " + new Path("/images/" + imageName).toOSString() + " couldn't be found.  Try /images/default.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                url = FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(), new Path("/images/default.png"), null); //$NON-NLS-1$
            }
            return new ScaleableImageDescriptor(url);
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
        // Reached only after an exception, so null is returned in that case; otherwise a new
        // descriptor is returned from inside the try.
        return descriptor;
    }

    public ScalableImageFigure getScalableImageFigure(final String imageName) {
        // The match ignores case, so "ef4di_svg" also takes this branch. It loads "<name>.svg"
        // without the default fallback or the PNG registry.
        if (imageName.equalsIgnoreCase("EF4DI_SVG")) {
            final String svgImageName = imageName + ".svg";
            URL url =
                    FileLocator.find(HwconfigResourcesPlugin.getDefault().getBundle(), new Path("/images/" + svgImageName), null); //$NON-NLS-1$
            ScalableImageFigure scalableImage =
                    new ScalableImageFigure(RenderedImageFactory.getInstance(url), true, true, true);
            return scalableImage;
        } else {
            // Because getImage caches in the registry, the second call below is a cache hit. A
            // null result switches to the name "default", which resolves to default.png.
            if (getImage(imageName) == null) {
                // get the default image
                return new ScalableImageFigure(getImage("default")); //$NON-NLS-1$
            }
            return new ScalableImageFigure(getImage(imageName));
        }
    }

}
