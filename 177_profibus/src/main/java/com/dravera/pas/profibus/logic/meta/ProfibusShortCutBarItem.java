/*
 * Supplies the shortcut bar with a fixed classpath location of an XML resource, which is returned
 * unchanged on every call.
 */
package com.dravera.pas.profibus.logic.meta;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

public class ProfibusShortCutBarItem extends AbstractShortcutBarItem {
    private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/profibus/logic/meta/sspobjects.xml";

    @Override
    public String getMetaModelUrl() {
        return SSP_OBJECTS_FILE;
    }

}
