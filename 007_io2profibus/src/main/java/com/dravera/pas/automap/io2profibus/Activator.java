package com.dravera.pas.automap.io2profibus;

import org.eclipse.core.runtime.Plugin;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends Plugin {
}
