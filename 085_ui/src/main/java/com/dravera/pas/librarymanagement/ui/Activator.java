/*
 * Records the running plugin instance between start and stop and supplies images through the
 * plugin's image registry, where six icons are registered on first use of the registry. getImage
 * returns the registered image for a key, or builds one from a path inside the plugin and caches
 * it under that key. Both getImage and getDefault depend on start having run.
 */
package com.dravera.pas.librarymanagement.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.librarymanagement.ui";
	
	private static Activator _INSTANCE;
	
	@Override
	protected void initializeImageRegistry(ImageRegistry reg){
		super.initializeImageRegistry(reg);
		
		// Each icon uses its own path as key, so getImage(path, path) finds it already registered.
		reg.put("/icons/tb_not_32.gif", Activator.imageDescriptorFromPlugin(PLUGIN_ID, "/icons/tb_not_32.gif"));
		reg.put("/icons/tb_timer_32.gif", Activator.imageDescriptorFromPlugin(PLUGIN_ID, "/icons/tb_timer_32.gif"));
		reg.put("/icons/tb_or_32.gif", Activator.imageDescriptorFromPlugin(PLUGIN_ID, "/icons/tb_or_32.gif"));
		reg.put("/icons/warning.gif", Activator.imageDescriptorFromPlugin(PLUGIN_ID, "/icons/warning.gif"));
		
		reg.put("/icons/library_icon.png", Activator.imageDescriptorFromPlugin(PLUGIN_ID, "/icons/library_icon.png"));
		reg.put("/icons/blockdevice.png", Activator.imageDescriptorFromPlugin(PLUGIN_ID, "/icons/blockdevice.png"));
	}
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		_INSTANCE = this;
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault yields null once stopping begins.
		_INSTANCE = null;
		super.stop(context);
	}
	
	public static Activator getDefault(){
		return _INSTANCE;
	}
	
	public static ImageDescriptor getImageDescriptor(String path){
		return Activator.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
	public static Image getImage(String key, String path){
		Image image = Activator.getDefault().getImageRegistry().get(key);
		// On a miss, the image is created once and put in the registry; a path that does not
		// resolve falls back to the missing-image descriptor instead of null.
		if(image == null){
			ImageDescriptor desc = getImageDescriptor(path);
			if(desc == null){
				desc = ImageDescriptor.getMissingImageDescriptor();
			}
			image = desc.createImage();
			Activator.getDefault().getImageRegistry().put(key, image);
		}
		
		return image;
	}
}
