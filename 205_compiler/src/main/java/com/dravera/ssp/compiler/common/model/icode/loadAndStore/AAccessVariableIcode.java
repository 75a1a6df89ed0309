package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.ETargetRegister;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Intermediate icode carrier for load and store icodes.
 */
public abstract class AAccessVariableIcode extends AICodeWithDatatype {

  /**
   * The id.
   */
  private static final long serialVersionUID = 9126723881879181722L;

  /**
   * Protected, so only subclasses construct it. This class keeps no state of its own. Subclasses
   * own the storage for memory location, register, idoName and idtName. The type is passed
   * unchanged to AICodeWithDatatype.
   */
  protected AAccessVariableIcode(final TypeEnumeration type) {
    super(type);
  }

  /**
   * Gets the memory location.
   *
   * @return the memory location
   */
  public abstract EMemoryLocation getMemoryLocation();

  /**
   * Sets the memory location.
   *
   * @param memoryLocation
   *          <code>{@link com.dravera.ssp.compiler.constants.EMemoryLocation}</code>
   */
  public abstract void setMemoryLocation(EMemoryLocation memoryLocation);

  /**
   * Gets the register to access.
   *
   * @return the register
   */
  public abstract ETargetRegister getRegister();

  /**
   * Sets the register to access.
   *
   * @param register
   *          the register to set
   */
  public abstract void setRegister(ETargetRegister register);

  /**
   * Gets the idoName. Optional.
   *
   * @return the idoName if provided else <code>null</code>.
   */
  public abstract String getIdoName();

  /**
   * Sets the idoName. Optional.
   *
   * @param idoName
   *          the idoName to set
   */
  public abstract void setIdoName(String idoName);

  /**
   * Gets the idtName. Optional.
   *
   * @return the idtName if <code>idoName</code> is set or <code>null</code>
   */
  public abstract String getIdtName();

  /**
   * Sets the idtName of the variable.
   *
   * @param idtName
   *          the idtName to set
   */
  public abstract void setIdtName(String idtName);

}
