package com.dravera.pas.platform.core.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Interface of the Microsoft C runtime (msvcrt.dll). Where that library is absent, the first use
 * of INSTANCE throws UnsatisfiedLinkError.
 */
public interface CLibrary extends Library {

  CLibrary INSTANCE = (CLibrary) Native.loadLibrary("msvcrt", CLibrary.class);

  // Signature on MSDN: int _putenv(const char *envstring);
  // envstring is "NAME=value"; it changes the environment of the C runtime of this process.
  int _putenv(String envstring);
}
