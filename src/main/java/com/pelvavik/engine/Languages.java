/*
 * Ready-made Language instances for 36 codes, each built once when the class is first used,
 * through the Language constructor's lookup. Callers share these objects instead of building
 * Language values for common codes. Every code here has a matching case in Language, so each field
 * gets proper names. Right-to-left codes such as ar, he and fa have cases there but no field here.
 */
package com.pelvavik.engine;

/**
 * Being abstract, the class cannot be created with new. The fields are public, static and not
 * final, so code that assigns one changes it for every reader. None of these codes sets
 * rightToLeft, so every field here reports left-to-right.
 */
public abstract class Languages {
    /**
     * English
     */
    public static Language english = new Language("en");

    /**
     * Russian
     */
    public static Language russian = new Language("ru");

    /**
     * Ukrainian
     */
    public static Language ukrainian = new Language("uk");

    /**
     * Belarusian
     */
    public static Language belarusian = new Language("be");

    /**
     * German
     */
    public static Language german = new Language("de");

    /**
     * Polish
     */
    public static Language polish = new Language("pl");

    /**
     * Spanish
     */
    public static Language spanish = new Language("es");

    /**
     * Hindi
     */
    public static Language hindi = new Language("hi");

    /**
     * Japanese
     */
    public static Language japanese = new Language("ja");

    /**
     * Chinese (simplified)
     */
    public static Language chinese = new Language("zh");

    /**
     * Korean
     */
    public static Language korean = new Language("ko");

    /**
     * Turkish
     */
    public static Language turkish = new Language("tr");

    /**
     * French
     */
    public static Language french = new Language("fr");

    /**
     * Italian
     */
    public static Language italian = new Language("it");

    /**
     * Portuguese
     */
    public static Language portuguese = new Language("pt");

    /**
     * Indonesian
     */
    public static Language indonesian = new Language("id");

    /**
     * Dutch
     */
    public static Language dutch = new Language("nl");

    /**
     * Vietnamese
     */
    public static Language vietnamese = new Language("vi");

    /**
     * Thai
     */
    public static Language thai = new Language("th");

    /**
     * Malay
     */
    public static Language malay = new Language("ms");

    /**
     * Swedish
     */
    public static Language swedish = new Language("sv");

    /**
     * Czech
     */
    public static Language czech = new Language("cs");

    /**
     * Romanian
     */
    public static Language romanian = new Language("ro");

    /**
     * Danish
     */
    public static Language danish = new Language("da");

    /**
     * Finnish
     */
    public static Language finnish = new Language("fi");

    /**
     * Norwegian
     */
    public static Language norwegian = new Language("nb");

    /**
     * Greek
     */
    public static Language greek = new Language("el");

    /**
     * Hungarian
     */
    public static Language hungarian = new Language("hu");

    /**
     * Filipino
     */
    public static Language filipino = new Language("fil");

    /**
     * Catalan
     */
    public static Language catalan = new Language("ca");

    /**
     * Bulgarian
     */
    public static Language bulgarian = new Language("bg");

    /**
     * Croatian
     */
    public static Language croatian = new Language("hr");

    /**
     * Slovak
     */
    public static Language slovak = new Language("sk");

    /**
     * Lithuanian
     */
    public static Language lithuanian = new Language("lt");

    /**
     * Slovenian
     */
    public static Language slovenian = new Language("sl");

    /**
     * Latvian
     */
    public static Language latvian = new Language("lv");
}
