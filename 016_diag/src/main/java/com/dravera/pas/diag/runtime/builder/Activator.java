package com.dravera.pas.diag.runtime.builder;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plugin life cycle.
 */
public class Activator extends AbstractUIPlugin
{

  /** internal id of the plugin */
  public static final String PLUGIN_ID = "com.dravera.pas.diag.runtime.build"; //$NON-NLS-1$

  // The shared instance
  private static Activator plugin;

  /**
   * Constructor
   */
  public Activator()
  {
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext
   * )
   */
  @Override
  public void start(BundleContext context) throws Exception
  {
    // Published only after super.start succeeds, so getDefault stays null if start throws.
    super.start(context);
    plugin = this;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context) throws Exception
  {
    // Cleared before super.stop, so getDefault returns null once stopping begins; callers must
    // handle null.
    plugin = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance
   * 
   * @return the shared instance
   */
  public static Activator getDefault()
  {
    return plugin;
  }
}
