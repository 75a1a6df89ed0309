/*
 * String fragments for building controller-side and user-facing names of task processing times and
 * states, plus the one-second poll period for the adaptive watch strategy.
 */
package com.dravera.pas.network.online.taskinfo.utils;

/**
 * Constants
 */
public interface OnlineTaskInfoConsts
{
  
  String PRJ = "prj::";
  String EXEC = "exec";
  String TASK = "task";
  String PROCESSING_TIME = "processingtime";
  String STATE = "state";
  String MINIMUM = "minimum";
  String MAXIMUM = "maximum";
  String CURRENT = "current";
  
  //Poll period time for adaptive strategy
  int POLL_PERIOD_MS = 1000;
  
  String PSS_4000 = "pss4000.net::";
  String DEVICE = "Device";
  String ST_RESOURCE = "ST-Resource";
  String FS_RESOURCE = "FS-Resource";
}
