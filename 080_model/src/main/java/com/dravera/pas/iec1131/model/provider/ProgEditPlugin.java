package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * This is the central singleton for the Prog edit plugin.
 */
public final class ProgEditPlugin extends EMFPlugin {
  /**
   * Keep track of the singleton.
   */
  public static final ProgEditPlugin INSTANCE = new ProgEditPlugin();

  /**
   * Keep track of the singleton.
   */
  private static Implementation plugin;

  /**
   * RTP Image for POU source file
   */
  private static Image _rtpImage = null;

  /**
   * Instance Node image
   */
  private static Image _instanceNodeImage = null;

  /**
   * Create the instance.
   */
  public ProgEditPlugin() {
    // Strings and images not found in this plugin are looked up in these delegates, in this order.
    super(new ResourceLocator[] { EcoreEditPlugin.INSTANCE, FrameworkEditPlugin.INSTANCE,
        InterfaceDataTypesEditPlugin.INSTANCE, InterfaceModelEditPlugin.INSTANCE, });
  }

  /**
   * Returns the singleton instance of the Eclipse plugin.
   * 
   * @return the singleton instance.
   */
  public ResourceLocator getPluginResourceLocator() {
    return plugin;
  }

  /**
   * Returns the singleton instance of the Eclipse plugin.
   * 
   * @return the singleton instance.
   */
  public static Implementation getPlugin() {
    return plugin;
  }

  /**
   * Get the instance node image.
   * 
   * @return - Image
   */
  public static Image getInstanceNodeImage() {
    // Cached for the life of the class; while the lookup yields no URL or fails, the field stays
    // null and every call retries.
    if (_instanceNodeImage == null) {
      try {
        Object url = INSTANCE.getImage("full/obj16/instance_node");
        if (url != null) {
          _instanceNodeImage = ExtendedImageRegistry.getInstance().getImage(url);
        }
      } catch (NullPointerException exc) {
        ExceptionLogger.logException(exc);
        exc.printStackTrace();
        return _instanceNodeImage;
      }
    }
    return _instanceNodeImage;
  }

  /**
   * Returns the RTP picture to indicate that file is a code file with source and entry in var file.
   * 
   * @param pou
   *          POUImpl
   * @return RTP Image
   */
  public static Image getRtpImage(POUImpl pou) {
    // Not cached: every call builds a fresh factory and adapter and overwrites the shared field,
    // so a call that gets no ProgramItemProvider or fails returns the previous call's image, or
    // null.
    try {
      ProgItemProviderAdapterFactory aFactory = new ProgItemProviderAdapterFactory();
      Adapter adapter = aFactory.createProgramAdapter();
      if (adapter instanceof ProgramItemProvider) {
        ProgramItemProvider provider = (ProgramItemProvider) adapter;
        Object url = provider.getImage(pou);
        _rtpImage = ExtendedImageRegistry.getInstance().getImage(url);
      }
    } catch (NullPointerException exc) {
      ExceptionLogger.logException(exc);
      exc.printStackTrace();
      return _rtpImage;
    }
    return _rtpImage;
  }

  /**
   * The actual implementation of the Eclipse <b>Plugin</b>.
   */
  public static class Implementation extends EclipsePlugin {
    /**
     * Creates an instance.
     */
    public Implementation() {
      // The platform constructs this class; until then plugin stays null, so getPlugin and
      // getPluginResourceLocator return null.
      plugin = this;
    }
  }

}
