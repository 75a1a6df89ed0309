/*
 * Which backup ran: whole PROJECT, single POU, or SKIPPED by user choice.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

public enum BackupMode
{
  POU, PROJECT, SKIPPED
}
