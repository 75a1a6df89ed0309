package com.dravera.pas.platform.core.gui.thread.provider;

import org.eclipse.swt.widgets.Display;

public interface IGuiThreadProvider {

  /**
   * The provider should answer the {@link Display} that can be used for invoking operations that must run in the GUI
   * thread.
   * @return The {@link Display} instance of the GUI thread.
   */
  public Display getGuiThread();
}
