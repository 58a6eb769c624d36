/*
 * Maps a language code to an English name, a name in that language and a right-to-left flag. The
 * constructor keeps the code as given and fills the other three fields from one switch. Codes
 * outside the switch get the code itself as both names.
 */
package com.pelvavik.engine;

/**
 * Plain holder with public mutable fields. Instances are built from a code, not looked up or
 * cached, so two Language objects for the same code are separate objects.
 */
public class Language {

    /**
     * Stays false unless the code is ar, he or fa, the only cases that set it.
     */
    public boolean rightToLeft;
    /**
     * Stored exactly as passed, including codes the switch does not recognize.
     */
    public String code;
    /**
     * English label for the code, or the code itself when no case matches.
     */
    public String englishName;
    /**
     * Label in the language itself, such as Deutsch for de, or the code when no case matches.
     */
    public String nativeName;

    /**
     * Any code that matches no case is accepted without error and takes the default branch.
     */
    public Language(String languageCode) {
        code = languageCode;

        // Matching is exact and case-sensitive on the whole string, so EN, en-US or pt_BR fall to
        // default and get their own text as both names.
        switch(StringUtils.orDefault(languageCode, "$$$NULL$$$")) {
            // Case labels must stay unique string constants, because Java rejects a duplicate
            // label at compile time.
            case "ar":
                englishName = "Arabic";
                nativeName = "العَرَبِيَّة";
                rightToLeft = true;
                break;
            case "be":
                englishName = "Belarusian";
                nativeName = "Беларуская";
                break;
            case "bn":
                englishName = "Bengali";
                nativeName = "বাংলা";
                break;
            case "bg":
                englishName = "Bulgarian";
                nativeName = "Български";
                break;
            case "ca":
                englishName = "Catalan";
                nativeName = "Català";
                break;
            // Every zh code gets the simplified label; no case tells scripts or regions apart.
            case "zh":
                englishName = "Chinese (Simplified)";
                nativeName = "简体中文";
                break;
            case "hr":
                englishName = "Croatian";
                nativeName = "Hrvatski";
                break;
            case "cs":
                englishName = "Czech";
                nativeName = "Český";
                break;
            case "da":
                englishName = "Danish";
                nativeName = "Dansk";
                break;
            case "nl":
                englishName = "Dutch";
                nativeName = "Nederlands";
                break;
            case "en":
                englishName = "English";
                nativeName = "English";
                break;
            case "et":
                englishName = "Estonian";
                nativeName = "Eesti keel";
                break;
            // The three-letter code fil matches here; tl is not a case and would go to default.
            case "fil":
                englishName = "Filipino";
                nativeName = "Tagalog";
                break;
            case "fi":
                englishName = "Finnish";
                nativeName = "Suomi";
                break;
            case "fr":
                englishName = "French";
                nativeName = "Français";
                break;
            case "de":
                englishName = "German";
                nativeName = "Deutsch";
                break;
            case "el":
                englishName = "Greek";
                nativeName = "Ελληνικά";
                break;
            case "he":
                englishName = "Hebrew";
                nativeName = "עִבְרִית";
                rightToLeft = true;
                break;
            case "hi":
                englishName = "Hindi";
                nativeName = "हिन्दी";
                break;
            case "hu":
                englishName = "Hungarian";
                nativeName = "Magyar";
                break;
            case "is":
                englishName = "Icelandic";
                nativeName = "Íslenska";
                break;
            case "id":
                englishName = "Indonesian";
                nativeName = "bahasa Indonesia";
                break;
            case "it":
                englishName = "Italian";
                nativeName = "Italiano";
                break;
            case "ja":
                englishName = "Japanese";
                nativeName = "日本語";
                break;
            case "ko":
                englishName = "Korean";
                nativeName = "한국어";
                break;
            case "lv":
                englishName = "Latvian";
                nativeName = "Latviešu";
                break;
            case "lt":
                englishName = "Lithuanian";
                nativeName = "Lietuvių";
                break;
            case "fa":
                englishName = "Persian";
                nativeName = "فارسی";
                rightToLeft = true;
                break;
            case "mk":
                englishName = "Macedonian";
                nativeName = "Македонски";
                break;
            case "ms":
                englishName = "Malay";
                nativeName = "Bahasa Melayu";
                break;
            // Only nb is a case; no would fall to default and be labelled no.
            case "nb":
                englishName = "Norwegian";
                nativeName = "Norsk";
                break;
            case "pl":
                englishName = "Polish";
                nativeName = "Polski";
                break;
            case "pt":
                englishName = "Portuguese";
                nativeName = "Português";
                break;
            case "ro":
                englishName = "Romanian";
                nativeName = "Română";
                break;
            case "ru":
                englishName = "Russian";
                nativeName = "Русский";
                break;
            case "sr":
                englishName = "Serbian";
                nativeName = "Српски";
                break;
            case "sk":
                englishName = "Slovak";
                nativeName = "Slovenčina";
                break;
            case "sl":
                englishName = "Slovenian";
                nativeName = "Slovenščina";
                break;
            case "es":
                englishName = "Spanish";
                nativeName = "Español";
                break;
            case "sv":
                englishName = "Swedish";
                nativeName = "Svenska";
                break;
            case "th":
                englishName = "Thai";
                nativeName = "ภาษาไทย";
                break;
            case "tr":
                englishName = "Turkish";
                nativeName = "Türkçe";
                break;
            case "uk":
                englishName = "Ukrainian";
                nativeName = "Українська";
                break;
            case "vi":
                englishName = "Vietnamese";
                nativeName = "Tiếng Việt";
                break;
            case "sq":
                englishName = "Albanian";
                nativeName = "Shqip";
                break;
            // For example, new Language("eo") gives englishName and nativeName both eo, with
            // rightToLeft false.
            default:
                englishName = languageCode;
                nativeName = languageCode;
                break;
        }
    }
}
