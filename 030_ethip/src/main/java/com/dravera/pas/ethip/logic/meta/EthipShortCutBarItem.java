/*
 * Shortcut-bar item that reports a classpath XML resource as its metamodel and leaves the
 * superclass filter elements unchanged.
 */
package com.dravera.pas.ethip.logic.meta;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

public class EthipShortCutBarItem extends AbstractShortcutBarItem {

    private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/ethip/logic/meta/sspobjects.xml";  // $NON-NLS-1$
    
    public String getMetaModelUrl() {
        return SSP_OBJECTS_FILE;
    }

    @Override
    public String[] getValidFilterElements() {
        return super.getValidFilterElements();
    }
}
