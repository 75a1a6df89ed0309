package com.dravera.ssp.compiler.frontend2.utils;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Utility class for calculation of MD5 hash.
 *
 */
public class Md5Calculator {

    /**
     * Calculates MD5 hash string for given content.
     *
     * @param content
     * @return
     */
    public static String calcMD5(String content) {
        String md5String = null;
        // Returns the MD5 of the content as 32 lower-case hex characters. Commons Codec encodes
        // the string as UTF-8 first.
        md5String = DigestUtils.md5Hex(content);

        return md5String;
    }

}
