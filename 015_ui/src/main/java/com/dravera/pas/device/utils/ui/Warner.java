package com.dravera.pas.device.utils.ui;

/**
 * Watches one control and warns the user about its content. SwtBuilder builds an implementation
 * through a public constructor taking the control's concrete class, or the control's class and the
 * IManagedForm, right after the control itself.
 */
public interface Warner
{
}
