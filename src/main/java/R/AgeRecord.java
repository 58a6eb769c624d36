/*
 * Stores a number, one of two figure kinds and two texts. Each public constructor fixes the figure
 * kind and hands off to the private one, which sets active to match and leaves the other figure
 * field null. Every label field and every name field starts out pointing at the same text.
 * Reassigning one of them later leaves the others as they were.
 */
package R;

/**
 * One question of the test: its right answer, its figure, the question text and the third answer
 * text. There are no translations yet, so every language field holds the default text.
 */
public class AgeRecord {
    /**
     * Stored exactly as passed, with no range check.
     */
    public int total;
    /**
     * True when the question shows the bitmap sprite; false when it draws badge instead.
     */
    public boolean active;
    public DrawableId sprite;
    public ChartShapes badge;

    /**
     * A default slot plus 35 language slots, 36 in all, with the same suffixes as the name fields.
     */
    public String labelDefault, labelBe, labelBg, labelCa, labelCs, labelDa, labelDe, labelEl,
            labelEs, labelFi, labelFr, labelHi, labelHr, labelHu, labelId, labelIt, labelJa,
            labelKo, labelLt, labelLv, labelMs, labelNb, labelNl, labelPl, labelPt, labelRo,
            labelRu, labelSk, labelSl, labelSv, labelTh, labelTr, labelUk, labelVi, labelZh,
            labelFil;
    public String nameDefault, nameBe, nameBg, nameCa, nameCs, nameDa, nameDe, nameEl, nameEs,
            nameFi, nameFr, nameHi, nameHr, nameHu, nameId, nameIt, nameJa, nameKo, nameLt, nameLv,
            nameMs, nameNb, nameNl, namePl, namePt, nameRo, nameRu, nameSk, nameSl, nameSv, nameTh,
            nameTr, nameUk, nameVi, nameZh, nameFil;

    public AgeRecord(int total, DrawableId sprite, String label, String name) {
        this(total, true, sprite, null, label, name);
    }

    /**
     * Here active is false and sprite is null, so code that follows active never reaches the null
     * figure.
     */
    public AgeRecord(int total, ChartShapes badge, String label, String name) {
        this(total, false, null, badge, label, name);
    }

    private AgeRecord(int total, boolean active, DrawableId sprite, ChartShapes badge, String label,
            String name) {
        this.total = total;
        this.active = active;
        this.sprite = sprite;
        this.badge = badge;
        // A chained assignment is evaluated right to left, so labelDefault and all 35 language
        // fields end up holding the label reference; a null label leaves every one of them null.
        labelDefault = labelBe = labelBg = labelCa = labelCs = labelDa = labelDe = labelEl =
                labelEs = labelFi = labelFr = labelHi = labelHr = labelHu = labelId = labelIt =
                labelJa = labelKo = labelLt = labelLv = labelMs = labelNb = labelNl = labelPl =
                labelPt = labelRo = labelRu = labelSk = labelSl = labelSv = labelTh = labelTr =
                labelUk = labelVi = labelZh = labelFil = label;
        // The same chain for the names: all 36 name fields receive the name argument.
        nameDefault = nameBe = nameBg = nameCa = nameCs = nameDa = nameDe = nameEl = nameEs =
                nameFi = nameFr = nameHi = nameHr = nameHu = nameId = nameIt = nameJa = nameKo =
                nameLt = nameLv = nameMs = nameNb = nameNl = namePl = namePt = nameRo = nameRu =
                nameSk = nameSl = nameSv = nameTh = nameTr = nameUk = nameVi = nameZh =
                nameFil = name;
    }
}
