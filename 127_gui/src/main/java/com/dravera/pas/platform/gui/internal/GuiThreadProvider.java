package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.gui.thread.provider.IGuiThreadProvider;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The display of the GUI thread for 117's GuiThreadProviderUtil: the workbench's while it runs,
 * else the default display (the API program's).
 */
public class GuiThreadProvider implements IGuiThreadProvider {

  @Override
  public Display getGuiThread() {
    return PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : Display.getDefault();
  }
}
