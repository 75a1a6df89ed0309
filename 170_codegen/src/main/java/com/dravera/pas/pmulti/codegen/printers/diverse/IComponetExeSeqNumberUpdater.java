package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

/**
 * Interface for updating component block sequence numbers for diverse codgen
 */
 public interface  IComponetExeSeqNumberUpdater {

  /**
   * Records the sequence number of a block instance at a path; the summary method writes the
   * collected numbers back.
   */
  public  void updateSeqNumber(TBlockInstance pBlockInstance,
      String pInstancePath, int pSeqNumber);


  public void updateComponentBlockInstancesWithSeqNumSummary();
  
}
