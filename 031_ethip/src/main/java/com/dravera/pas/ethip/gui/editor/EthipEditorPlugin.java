/*
 * Provides the EMF plugin singleton for the ethip editor. Resource lookups go through the nested
 * Implementation instance, which the Eclipse runtime creates and which stores itself in a static
 * field. Before that happens, getPluginResourceLocator and getPlugin both return null.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.model.provider.EthipEditPlugin;
import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class EthipEditorPlugin extends EMFPlugin {

  /**
   * Created during class initialisation, when INSTANCE is still null, so the constructor's guard
   * lets this one construction through.
   */
  public static final EthipEditorPlugin INSTANCE = new EthipEditorPlugin();
  /**
   * Written only by the Implementation constructor, and null until Eclipse creates that class.
   */
  private static Implementation plugin;

  // ********************************************************************************************************************
  public EthipEditorPlugin() {
    // Delegate locators that EMF asks, in this order, for keys this plugin does not resolve
    // itself.
    super(new ResourceLocator[] { FrameworkEditPlugin.INSTANCE,
        InterfaceDataTypesEditPlugin.INSTANCE, InterfaceModelEditPlugin.INSTANCE,
        EthipEditPlugin.INSTANCE });
    // After class initialisation INSTANCE is non-null, so any later construction throws and the
    // singleton stays unique.
    if (INSTANCE != null) {
      throw new RuntimeException("Should never create this... !");
    }
  }

  // ********************************************************************************************************************
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.emf.common.EMFPlugin#getPluginResourceLocator()
   */
  @Override
  public ResourceLocator getPluginResourceLocator() {
    return plugin;
  }

  // ********************************************************************************************************************
  /**
   * Returns the singleton instance of the Eclipse plugin.
   * 
   * @return the singleton instance.
   */
  public static Implementation getPlugin() {
    return plugin;
  }

  // ********************************************************************************************************************

  /**
   * The actual implementation of the Eclipse <b>Plugin</b>.
   */
  public static class Implementation extends EclipseUIPlugin {
    // ********************************************************************************************************************
    /**
     * Creates an instance.
     */
    public Implementation() {
      // Registers the runtime-created instance so that getPlugin and getPluginResourceLocator can
      // return it.
      EthipEditorPlugin.plugin = this;
    }
  }
}
