/*
 * Maps property-sheet tab id strings to constants for tree and editor tabs, each in general, pssu
 * and pss67 variants.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

public enum TabIDEnum
{
    TREE_GENERAL("property.tab.tree.general"),
    TREE_PSSU("property.tab.tree.pssu"),
    TREE_PSS67("property.tab.tree.pss67"),
    EDITOR_GENERAL("property.tab.editor.general"),
    EDITOR_PSSU("property.tab.editor.pssu"),
    EDITOR_PSS67("property.tab.editor.pss67");

    String _tabId;

    private TabIDEnum(final String tabId) {
        this._tabId = tabId;
    }

    public String getTabId()
    {
        return _tabId;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose id equals tabId;
     * returns null for no match, including null input.
     */
    public static TabIDEnum resolveTabId2Enum(final String tabId) {
        TabIDEnum result = null;

        for (final TabIDEnum id2Filter : TabIDEnum.values()) {
            if (id2Filter.getTabId().equals(tabId)) {
                result = id2Filter;
                break;
            }
        }

        return result;
    }
}
