/*
 * Generates PowerPC machine code that converts a Bool or integer value into an LReal. Each handler
 * appends one fixed byte sequence for its source type to _binaryCode, then sets _location's length
 * to the buffer's full size. The Bool, DInt, Int, SInt, UInt and USInt sequences share one layout:
 * the same five leading and four trailing words. All but DInt insert one type-specific word
 * between those two parts. UDInt uses a separate ten-word layout, and no handler calls the
 * superclass or another handler.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvToLReal;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeConvToLReal
  extends AMCodeConvToLReal
{
  private static final long serialVersionUID = -2631388131770068698L;
  
  /**
   * Bool's sequence matches DInt's except for a sixth word inserted after the shared five-word
   * prefix; DInt omits that word.
   */
  @Override
  public void generateCodeForBool(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,   
                              0x91, 0x81, 0x00, 0x04,  
                              0x3d, 0x80, 0x80, 0x00,  
                              0x91, 0x81, 0x00, 0x08,  
                              0xc8, 0x01, 0x00, 0x04, 
                              0x73, 0xff, 0x00, 0x01, 
                              0x6f, 0xff, 0x80, 0x00, 
                              0x93, 0xe1, 0x00, 0x08,
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xff, 0x00, 0x28);
    
    // Records the size of the whole buffer; the Bool sequence is ten words, so on an empty buffer
    // the length becomes 40.
    _location.setLength(_binaryCode.size());
  }
  
  /**
   * DInt is the base form of the shared layout: nine words, 36 bytes, with nothing between the
   * five leading and four trailing words. Bool, Int, SInt, UInt and USInt each add one word there.
   */
  @Override
  public void generateCodeForDInt(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,   
                              0x91, 0x81, 0x00, 0x04,  
                              0x3d, 0x80, 0x80, 0x00,  
                              0x91, 0x81, 0x00, 0x08,  
                              0xc8, 0x01, 0x00, 0x04, 
                              0x6f, 0xff, 0x80, 0x00, 
                              0x93, 0xe1, 0x00, 0x08,
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xff, 0x00, 0x28);
    
    // Set after the append, so the 36 new bytes are included in the recorded length.
    _location.setLength(_binaryCode.size());
  }
  
  /**
   * Int and SInt differ from each other only in the last byte of their sixth word; every other
   * byte of the two sequences is the same.
   */
  @Override
  public void generateCodeForInt(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,   
                              0x91, 0x81, 0x00, 0x04,  
                              0x3d, 0x80, 0x80, 0x00,  
                              0x91, 0x81, 0x00, 0x08,  
                              0xc8, 0x01, 0x00, 0x04, 
                              0x7f, 0xff, 0x07, 0x34,
                              0x6f, 0xff, 0x80, 0x00, 
                              0x93, 0xe1, 0x00, 0x08,
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xff, 0x00, 0x28);
    
    // Ten words, so 40 bytes on an empty buffer.
    _location.setLength(_binaryCode.size());
  }
  
  @Override
  public void generateCodeForSInt(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,   
                              0x91, 0x81, 0x00, 0x04,  
                              0x3d, 0x80, 0x80, 0x00,  
                              0x91, 0x81, 0x00, 0x08,  
                              0xc8, 0x01, 0x00, 0x04, 
                              0x7f, 0xff, 0x07, 0x74,
                              0x6f, 0xff, 0x80, 0x00, 
                              0x93, 0xe1, 0x00, 0x08,
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xff, 0x00, 0x28);
    
    // Like Int, the length reaches 40 on an empty buffer because of the one inserted word.
    _location.setLength(_binaryCode.size());
  }
  
  /**
   * UInt and USInt differ from each other only in the third byte of their sixth word. The first
   * two bytes of that word also match Bool's inserted word.
   */
  @Override
  public void generateCodeForUInt(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,   
                              0x91, 0x81, 0x00, 0x04,  
                              0x3d, 0x80, 0x80, 0x00,  
                              0x91, 0x81, 0x00, 0x08,  
                              0xc8, 0x01, 0x00, 0x04, 
                              0x73, 0xff, 0xff, 0xff,
                              0x6f, 0xff, 0x80, 0x00, 
                              0x93, 0xe1, 0x00, 0x08,
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xff, 0x00, 0x28);
    
    // Same ten-word size as the other types that insert a word: 40 bytes on an empty buffer.
    _location.setLength(_binaryCode.size());
  }
  
  @Override
  public void generateCodeForUSInt(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,   
                              0x91, 0x81, 0x00, 0x04,  
                              0x3d, 0x80, 0x80, 0x00,  
                              0x91, 0x81, 0x00, 0x08,  
                              0xc8, 0x01, 0x00, 0x04, 
                              0x73, 0xff, 0x00, 0xff,
                              0x6f, 0xff, 0x80, 0x00, 
                              0x93, 0xe1, 0x00, 0x08,
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xff, 0x00, 0x28);
    
    // Recorded after the append, like every handler here, so the new bytes are counted.
    _location.setLength(_binaryCode.size());
  }
  
  /**
   * UDInt does not reuse the shared layout. Its ten words come in a different order, and its last
   * word differs from the closing word of the other handlers, so edits to the shared layout do not
   * carry over here.
   */
  @Override
  public void generateCodeForUDInt(AICodeWithDatatype dst)
      throws InternalCompilerBackendException
  {
    // converts the unsigned r31 to a double in f31 using the 0x4330 exponent bias on the stack
    _binaryCode.addBinaryCode(0x3d, 0x80, 0x43, 0x30,  
                              0x91, 0x81, 0x00, 0x04,   
                              0x93, 0xe1, 0x00, 0x08, 
                              0xc8, 0x01, 0x00, 0x04,
                              0x3d, 0x80, 0x43, 0x30,  
                              0x91, 0x81, 0x00, 0x04, 
                              0x3d, 0x80, 0x00, 0x00,  
                              0x91, 0x81, 0x00, 0x08, 
                              0xcb, 0xe1, 0x00, 0x04, 
                              0xff, 0xe0, 0xf8, 0x28);
    
    // 40 bytes on an empty buffer, the same as the other ten-word handlers despite the different
    // layout.
    _location.setLength(_binaryCode.size());
  }
}
