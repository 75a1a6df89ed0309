/*
 * Lists the display themes a provider can build; PAS_MULTI is the only one.
 */
package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

public enum DisplayTheme {
	PAS_MULTI
}
