package com.dravera.ssp.compiler.common;

import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class CompilerVariations
{
  /**
   * Static flags are shared by every instance in the same JVM.
   */
  public static boolean legacyModeEnabled = false;
  public static boolean strictModeEnabled = false;
  
  private final ECpuArchitecture target;
  
  /**
   * Null means no override, and doJumboBuilds then returns true.
   */
  public static Boolean jumboBuildsOverride = null;
  
  private final int firmwareVersion;
  
  public CompilerVariations(ECpuArchitecture target, int firmwareVersion)
  {
    this.target = target;
    this.firmwareVersion = firmwareVersion;
  }
  
  
  /**Gets the target cpu architecture for the compiler run*/
  public ECpuArchitecture getTarget()
  {
    return this.target;
  }
  
  /**Gets the firmware version the compiler is built for*/
  public int getFirmwareVersion()
  {
    return this.firmwareVersion;
  }
  
  /**Gets whether float constants should be moved to the data segment*/
  public boolean moveFloatConstantsToData()
  {
    return true;
  }
  
  /**True to use the real conversion fix for the supported targets*/
  public boolean ppcRealConversionFix()
  {
    // Since moveFloatConstantsToData always returns true, this depends only on the target.
    return this.moveFloatConstantsToData() && (this.target == ECpuArchitecture.ppc5200B_elf || this.target == ECpuArchitecture.x86_32_elf);
  }
  
  /**Returns whether designated initializers are allowed*/
  public boolean designatedInitializers()
  {
    return false;
  }

  /**True when all modulo and division expressions should use 32bit operations*/
  public boolean use32BitDivModExpressions()
  {
    return (this.target == ECpuArchitecture.ppc5200B_elf || this.target == ECpuArchitecture.x86_32_elf || this.target == ECpuArchitecture.arm_32_elf);
  }

  /**Whether the sendUDP function is supported by the firmware*/
  public boolean sendUDPSupport()
  {
    return this.firmwareVersion >= 15;
  }
  
  /**True to disable jump tables or false if jump tables are enabled*/
  public boolean isJumpTablesDisabled()
  {
    return true;
  }
  
  /**True to use llvm builtins for certain functions*/
  public boolean supportLLVMBuiltins()
  {
    return this.firmwareVersion >= 19;
  }

  public boolean needToGenerateGlobalLNSDocument()
  {
    // Exact complement of supportLLVMBuiltins: the document is needed only below firmware version
    // 19.
    return !(this.firmwareVersion >= 19);
  }

  
  
  public boolean doJumboBuilds()
  {
    if(jumboBuildsOverride != null)
    {
      return jumboBuildsOverride;
    }
    return true;
  }
}
