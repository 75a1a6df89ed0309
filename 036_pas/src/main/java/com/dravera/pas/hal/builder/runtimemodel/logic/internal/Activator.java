/*
 * Bundle activator that records the running plug-in instance in a static field so getDefault can
 * return it while the bundle is active.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin
{

  /**
   * Identifier of this bundle.
   */
  public static final String PLUGIN_ID = "com.dravera.pas.hal.builder.runtimemodel.logic";

  /**
   * Non-null only between start and stop.
   */
  private static Activator instance;

  /**
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    // Set only after the superclass start has returned, so getDefault never returns a half-started
    // plug-in.
    instance = this;
  }

  /**
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context) throws Exception
  {
    // Cleared before the superclass stop, so callers stop getting the instance while it shuts
    // down.
    instance = null;
    super.stop(context);
  }

  /**
   * Returns null before start or after stop.
   */
  public static Activator getDefault()
  {
    return instance;
  }

}
