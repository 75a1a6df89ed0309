/*
 * Recognizes arithmetic function names by exact, case-sensitive match against the enum constants
 * through Enum.valueOf; MOVE counts as arithmetic here.
 */
package com.dravera.pas.hal.types;

public class LDArithmeticUtils {
    public static enum ARITHMETIC_FUNCTION{
            ADD,
            SUB,
            MOD,
            DIV,
            MUL,
            MOVE
        }

    public static boolean isArithmeticFunction(String functionName){
        try{
            // "ADD" matches, but "add" throws IllegalArgumentException and yields false; a null
            // name throws NullPointerException, which this catch does not handle.
            ARITHMETIC_FUNCTION.valueOf(functionName);
        } catch (IllegalArgumentException e){
            return false;
        }
        return true;
    }

    public static ARITHMETIC_FUNCTION getArithmeticFunctionType(String functionName) throws IllegalArgumentException{
        return ARITHMETIC_FUNCTION.valueOf(functionName);
    }
}
