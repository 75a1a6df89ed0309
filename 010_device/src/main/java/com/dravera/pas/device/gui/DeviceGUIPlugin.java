/*
 * Activator for the device GUI bundle. It keeps a static shared instance, fills an image registry
 * with four 16x16 icons and a color registry with three palette colors, and passes device events
 * on to registered property-change listeners. The color registry is created only inside
 * initializeImageRegistry, which AbstractUIPlugin runs on the first getImageRegistry call, so
 * getCachedColor works only after that call; start makes that call when the workbench is running.
 * Each notify method sends one PropertyChangeEvent to a snapshot of the listeners, with this
 * plugin as source and a null old value.
 */
package com.dravera.pas.device.gui;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin-Klasse für das Bundle "com.dravera.pas.device.gui".
 */
public class DeviceGUIPlugin extends AbstractUIPlugin {
	
    private static final String LIGHTBLUE = "lightblue";
	
    private static final String PARCHMENT = "parchment";
	
    private static final String COLONIAL_WHITE = "colonialWhite";
    
	/**
	 * Palette constants whose names are the keys of the colors put into the color registry, so
	 * getCachedColor can look a color up by constant instead of by string.
	 */
	public enum DeviceColorPalette{
		
		lightBlue(LIGHTBLUE),
		
		parchment(PARCHMENT),
		
		colonialWhite(COLONIAL_WHITE);
		
		private String _name;
		
		private DeviceColorPalette(String name){
			_name=name;
		}
		
		public String getName(){
			return _name;
		}
	}
	
    private static final String ICONS_16_X16_NETWORK_PNG = "/icons/16x16/Network.png";
    private static final String ICONS_16_X16_DEVICES_ICON_GIF = "/icons/16x16/devices_icon.gif";
    private static final String ICONS_16_X16_ST_RESOURCE_ICON_GIF = "/icons/16x16/ST_Resource.gif";
    private static final String ICONS_16_X16_FS_RESOURCE_ICON_GIF = "/icons/16x16/FS_Resource.gif";

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.device.gui";
	// The shared instance.
	private static DeviceGUIPlugin plugin;

	/**
	 * Keys under which the icon descriptors are stored in the image registry; they differ from the
	 * resource paths above, so lookups must use these keys.
	 */
	public static final String DEVICE_PROPERTY_ICON = "icons.16X16.devices_icon.gif";
    public static final String DEVICECONTAINER_PROPERTY_ICON = "icons.16X16.Network.png";
    public static final String ST_RESOURCE_PROPERTY_ICON = "icons.16X16.ST_Resource.gif";
    public static final String FS_RESOURCE_PROPERTY_ICON = "icons.16X16.FS_Resource.gif";
	
    public static final String DEVICE_VERSION_CHANGE = "DEVICE_VERSION_CHANGE";

    public static final String DEVICE_MUTUAL_EXCLUSIVE_REFRESH_UI = "DEVICE_MUTUAL_EXCLUSIVE_REFRESH_UI";

	private ColorRegistry _colorRegistry;
	
	
	/**
	 * The constructor.
	 */
	public DeviceGUIPlugin() {
		// Set here and again in start; stop clears it, so getDefault returns null once the bundle
		// is stopped.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		/*
		 * Initialize Image Registry
		 */
		if (PlatformUI.isWorkbenchRunning()) {
		    // Called for its side effect: the first getImageRegistry runs initializeImageRegistry,
		    // which also builds the color registry. Without a running workbench both stay unbuilt
		    // until someone calls getImageRegistry.
		    getImageRegistry();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static DeviceGUIPlugin getDefault() {
		return plugin;
	}

	/* (non-Javadoc)
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
     */
    protected void initializeImageRegistry(ImageRegistry registry) {
        registry.put(DEVICE_PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID, ICONS_16_X16_DEVICES_ICON_GIF));
        registry.put(DEVICECONTAINER_PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID, ICONS_16_X16_NETWORK_PNG));
        registry.put(ST_RESOURCE_PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID, ICONS_16_X16_ST_RESOURCE_ICON_GIF));
        registry.put(FS_RESOURCE_PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID, ICONS_16_X16_FS_RESOURCE_ICON_GIF));
        // Built inside the image-registry setup, so the palette colors exist only once the image
        // registry has been created.
        _colorRegistry = new ColorRegistry();
        _colorRegistry.put(LIGHTBLUE,new RGB(165, 180, 235));
        _colorRegistry.put(PARCHMENT,new RGB(245, 214, 196));
		_colorRegistry.put(COLONIAL_WHITE,new RGB(244, 237, 218));
      }
	
	/**
	 * ListenerList in its default mode ignores a listener equal to one already added, and
	 * getListeners returns a snapshot, so listeners added or removed during a notification do not
	 * affect the loop in progress.
	 */
	ListenerList _listeners = new ListenerList();

	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
        _listeners.add(listener);
	}	
	
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
        _listeners.remove(listener);
	}	

	/**
	 * Fires DEVICE_VERSION_CHANGE with both old and new values null, so listeners get no device
	 * from this form, unlike the overload that takes a device.
	 */
	public void notifyDeviceVersionUpdate() {
	    // notify listeners
	    Object[] listeners = _listeners.getListeners();
	    for (Object listener : listeners) {
	        ((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this, DEVICE_VERSION_CHANGE, null, null));
        }
	}

	/**
	 * Tells the listeners that the version of the given device changed (the event's new value).
	 */
	public void notifyDeviceVersionUpdate(Device device) {
	    for (Object listener : _listeners.getListeners()) {
	        ((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this, DEVICE_VERSION_CHANGE, null, device));
	    }
	}

	/**
	 * Tells the listeners to refresh what they show of the given device's mutually exclusive
	 * capabilities (the event's new value is the device).
	 */
	public void notifyDeviceMutualExlusiveRefreshUI(Device device) {
	    for (Object listener : _listeners.getListeners()) {
	        ((IPropertyChangeListener) listener).propertyChange(new PropertyChangeEvent(this, DEVICE_MUTUAL_EXCLUSIVE_REFRESH_UI, null, device));
	    }
	}

	/**
	 * Returns the color registered for the given palette entry.
	 */
	public Color getCachedColor(DeviceColorPalette key) {
		// Throws an AssertionFailedException when the image registry was never built, for example
		// when start ran without a running workbench; otherwise returns what the registry holds
		// under the palette name.
		Assert.isNotNull(_colorRegistry);
		return _colorRegistry.get(key.getName());
	}
	
	
}
