/*
 * Holds one lazily created, shared provider that caches a display properties object built for a
 * theme until the theme changes. getInstance first builds it with PAS_MULTI; setDisplayProperties
 * can swap the cached object, and both getDisplayProperties overloads return that same object,
 * with the project argument ignored.
 */
package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class DisplayPropertiesProvider implements IDisplayPropertiesProvider {

    private DisplayTheme style;

    private static DisplayPropertiesProvider INSTANCE = null;

    private IDisplayProperties properties;

    private DisplayPropertiesProvider(DisplayTheme style) {
        setDisplayProperties(style);
    }

    /**
     * Retrieves the sole instance of this class, and creates it if necessary.
     */
    public static synchronized DisplayPropertiesProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DisplayPropertiesProvider(DisplayTheme.PAS_MULTI);
        }
        return INSTANCE;
    }

    @Override
    public void setDisplayProperties(DisplayTheme style) {
        if (style == null) {
            throw new IllegalArgumentException("DisplayTheme cannot be null.");
        }

        // Rebuilding only on a real theme change keeps the same properties object across repeated
        // calls that pass the current theme.
        if (this.style != style) {
            this.style = style;
            this.properties = createProperties(this.style);
        }
    }

    private IDisplayProperties createProperties(DisplayTheme style) {
        switch (style) {
        // Every theme falls through to PAS_MULTI, the enum's only constant.
        default:
        case PAS_MULTI: return new DisplayPropertiesPASMulti();
        }
    }

    @Override
    public IDisplayProperties getDisplayProperties() {
        return properties;
    }

    @Override
    public IDisplayProperties getDisplayProperties(IPasProject project) {
        return getDisplayProperties();
    }

}
