package com.dravera.pas.platform.core.jna;

import com.sun.jna.InvocationMapper;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;

import java.util.Collections;

/**
 * Interface of the Microsoft C runtime (msvcrt.dll). Where that library is absent, the platform's
 * C library stands in: its setenv does what _putenv does (POSIX putenv would keep the caller's
 * string, which JNA frees after the call).
 */
public interface CLibrary extends Library {

  CLibrary INSTANCE = Platform.isWindows() ? Native.load("msvcrt", CLibrary.class)
      : Native.load(Platform.C_LIBRARY_NAME, CLibrary.class, Collections.singletonMap(Library.OPTION_INVOCATION_MAPPER,
          (InvocationMapper) (library, method) -> (proxy, called, args) -> {
            String envstring = (String) args[0];
            int split = envstring.indexOf('=');
            return library.getFunction("setenv").invokeInt(
                new Object[] {envstring.substring(0, split), envstring.substring(split + 1), 1});
          }));

  // Signature on MSDN: int _putenv(const char *envstring);
  // envstring is "NAME=value"; it changes the environment of the C runtime of this process.
  int _putenv(String envstring);
}
