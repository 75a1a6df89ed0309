package com.dravera.pas.hwconfig.model;

/**
 *
 * Model interface for PPSModule
 *
 */
public interface PPSModule
  extends Module
{

}
