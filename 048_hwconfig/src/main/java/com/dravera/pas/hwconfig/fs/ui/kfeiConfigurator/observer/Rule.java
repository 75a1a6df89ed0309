/*
 * Validity check for an observable attribute, with the message to report on failure.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

public interface Rule<T> {
   boolean isValid(ObservableAttribute<T> observableAttribute);

   StatusMessage getErrorMessage(ObservableAttribute<T> observableAttribute);
}
