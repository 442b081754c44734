/*
 * Immutable pair of a language display name and an int icon value, both fixed in the constructor.
 */
package com.lorvavex.photorecovery.Model;

public class LanguageModel {
    private int LangIcon;
    private String LangName;

    public LanguageModel(String langName, int langIcon) {
        LangName = langName;
        LangIcon = langIcon;
    }

    public int getLangIcon() {
        return LangIcon;
    }

    public String getLangName() {
        return LangName;
    }
}
