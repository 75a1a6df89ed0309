package com.dravera.pas.hal.iec1131parsers.ld.lexer;

/**
 * The constructor is private, so only this class can create states. INITIAL, with id 0, is the
 * only one created here.
 */
public class Lexer$State{
  //~ Static fields/initializers ///////////////////////////////////////////////////////////////

  /** Constant for initial state. */
  public static final Lexer$State INITIAL = new Lexer$State(0);

  //~ Instance fields //////////////////////////////////////////////////////////////////////////

  /** lexer state id. */
  private int stateId;

  /**
   * Create a new lexer state.
   *
   * @param state state id
   */
  private Lexer$State(int state){
    stateId = state;
  }

  /**
   * Returns the lexer state id of the state.
   *
   * @return the lexer state id
   */
  public int id(){
    return stateId;
  }
}
