/*
 * Stores an int and two texts, copying the name into all 36 name fields and the label into all 36
 * label fields. Unlike AgeRecord, the default slots here are the unsuffixed fields name and label.
 */
package R;

/**
 * The right answer of one question and the texts of its first and second answers. There are no
 * translations yet, so every language field holds the default text.
 */
public class Question {
    /**
     * Kept exactly as passed, with no range check.
     */
    public int defaultAnswer;

    public String name, nameBe, nameBg, nameCa, nameCs, nameDa, nameDe, nameEl, nameEs, nameFi,
            nameFr, nameHi, nameHr, nameHu, nameId, nameIt, nameJa, nameKo, nameLt, nameLv, nameMs,
            nameNb, nameNl, namePl, namePt, nameRo, nameRu, nameSk, nameSl, nameSv, nameTh, nameTr,
            nameUk, nameVi, nameZh, nameFil;
    public String label, labelBe, labelBg, labelCa, labelCs, labelDa, labelDe, labelEl, labelEs,
            labelFi, labelFr, labelHi, labelHr, labelHu, labelId, labelIt, labelJa, labelKo,
            labelLt, labelLv, labelMs, labelNb, labelNl, labelPl, labelPt, labelRo, labelRu,
            labelSk, labelSl, labelSv, labelTh, labelTr, labelUk, labelVi, labelZh, labelFil;

    public Question(int defaultAnswer, String name, String label) {
        this.defaultAnswer = defaultAnswer;
        // The parameter shadows the field, so the unsuffixed field must be written through this;
        // it is assigned last, after nameBe through nameFil have received the argument.
        this.name = nameBe = nameBg = nameCa = nameCs = nameDa = nameDe = nameEl = nameEs = nameFi =
                nameFr = nameHi = nameHr = nameHu = nameId = nameIt = nameJa = nameKo = nameLt =
                nameLv = nameMs = nameNb = nameNl = namePl = namePt = nameRo = nameRu = nameSk =
                nameSl = nameSv = nameTh = nameTr = nameUk = nameVi = nameZh = nameFil = name;
        // The same pattern for the labels: this.label ends the chain, so all 36 label fields share
        // the argument.
        this.label = labelBe = labelBg = labelCa = labelCs = labelDa = labelDe = labelEl = labelEs =
                labelFi = labelFr = labelHi = labelHr = labelHu = labelId = labelIt = labelJa =
                labelKo = labelLt = labelLv = labelMs = labelNb = labelNl = labelPl = labelPt =
                labelRo = labelRu = labelSk = labelSl = labelSv = labelTh = labelTr = labelUk =
                labelVi = labelZh = labelFil = label;
    }
}
