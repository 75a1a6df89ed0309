/*
 * Action run through execute, taking no arguments and returning nothing.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

public interface UpdateRule {
   
   void execute();

}
