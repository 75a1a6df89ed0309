/*
 * Callback with a single no-argument method for signalling completion.
 */
package com.dravera.pas.iec1131.logic.utils;

public interface IReSyncDoneProvider {
void done();
}
