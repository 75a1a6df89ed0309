package com.dravera.pas.services.core.logic.beans;

/**
 * Marker subclass for diagnostic namespace entries
 */
public class DiagnosticTypeBean extends NamespaceBean
{
    
}
