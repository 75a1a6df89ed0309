package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes a token of a given kind at a given place. The kind is the number TokenIndex gives the
 * token's class, so the parser can read a token again as another kind (an identifier) without
 * losing its text and position. The kinds are taken from TokenIndex itself the first time a token
 * is made, so the two never disagree.
 */
final class TokenFactory
{
    // Kind number to the constructor of the token class TokenIndex numbers so.
    private static Map<Integer, Constructor<? extends Token>> constructors;

    private TokenFactory()
    {
        // Only static members
    }

    /**
     * Tokens with a fixed text (keywords, operators) keep their own text; the given text is used
     * for tokens whose text varies. A kind TokenIndex does not give throws
     * IllegalArgumentException.
     */
    static synchronized Token createToken(int kind, String text, int line, int pos)
    {
        if(constructors == null)
        {
            constructors = collectConstructors();
        }

        Constructor<? extends Token> constructor = constructors.get(kind);
        if(constructor == null)
        {
            throw new IllegalArgumentException("No token class has the kind " + kind); //$NON-NLS-1$
        }

        try
        {
            if(constructor.getParameterTypes().length == 3)
            {
                return constructor.newInstance(text, line, pos);
            }
            return constructor.newInstance(line, pos);
        }
        catch(ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Visits one sample of every token class TokenIndex has a case for and keeps its constructor
     * under the number TokenIndex sets.
     */
    private static Map<Integer, Constructor<? extends Token>> collectConstructors()
    {
        Map<Integer, Constructor<? extends Token>> result = new HashMap<Integer, Constructor<? extends Token>>();
        TokenIndex index = new TokenIndex();

        for(Method method : TokenIndex.class.getDeclaredMethods())
        {
            Class<?>[] parameters = method.getParameterTypes();
            if(!method.getName().startsWith("case") || parameters.length != 1 //$NON-NLS-1$
                || !Token.class.isAssignableFrom(parameters[0]))
            {
                continue;
            }

            Class<? extends Token> tokenClass = parameters[0].asSubclass(Token.class);
            Constructor<? extends Token> constructor;
            Token sample;
            try
            {
                try
                {
                    constructor = tokenClass.getConstructor(String.class, int.class, int.class);
                    sample = constructor.newInstance("", 0, 0); //$NON-NLS-1$
                }
                catch(NoSuchMethodException e)
                {
                    constructor = tokenClass.getConstructor(int.class, int.class);
                    sample = constructor.newInstance(0, 0);
                }
            }
            catch(ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }

            index.tokenIndex = -1;
            sample.apply(index);
            result.put(index.tokenIndex, constructor);
        }

        return result;
    }
}
