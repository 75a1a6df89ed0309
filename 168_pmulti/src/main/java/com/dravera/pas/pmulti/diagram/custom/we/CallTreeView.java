/*
 * Declares the CallTreeView class, which has no fields or methods.
 */
package com.dravera.pas.pmulti.diagram.custom.we;

public class CallTreeView
{
 
}
