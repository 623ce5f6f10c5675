/*
 * Shared key name for the language setting; it is static but not final.
 */
package com.hy.sfacer.common.settings;

public class LanguageSettings {
    public static String LANGUAGE_KEY = "language";
}
