package R;

import buffer.ShuffleBuffer;
import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.DigitAccumulator;
import com.pelvavik.engine.HashUtil;
import com.pelvavik.engine.StringUtils;
import text.CharUtil;

import java.util.Stack;

public abstract class AgeBands {
  public static int rollbackCount;
  private static int[] firstCurve = {2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 6, 6, 7, 9, 10, 12, 14, 16, 18,
      20, 22, 23, 24, 24, 24, 24, 25, 25, 24, 24, 23, 22, 21, 18, 16, 14, 11, 9, 8, 7, 6, 6, 5, 5, 5, 4, 4, 4, 4,
      3, 3, 3, 3, 3, 3, 3, 3, 2, 2, 2, 2};
  private static int[] secondCurve = {2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 5, 6, 9, 13, 16, 18, 20, 22, 23, 24, 24, 24, 24, 25, 25,
      24, 24, 23, 22, 21, 18, 16, 14, 12, 11, 9, 9, 8, 7, 7, 6, 6, 6, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4, 3, 3, 3, 3, 3,
      3, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2};
  private static Profile cachedData = null;
  private static String codeAlphabet = "0123456789QAZWSXECRFVTGYHNLJMKP";
  // Placeholder key: one shift value per code position (24 positions).
  private static byte[] encodedData = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  private static int[][] lookupTable = new int[][]{{20, 75, 4}, {19, 75, 4}, {81, 9, 9}, {26, 15, 57}, {10, 81, 8}, {19, 59, 21}, {29, 16, 53}, {17, 14, 67}, {23, 68, 8}, {13, 14, 72}, {12, 64, 23}, {17, 74, 8}, {19, 11, 68}, {11, 22, 65}, {19, 57, 23}, {15, 75, 9}, {16, 65, 17}, {10, 21, 68}, {25, 64, 10}, {21, 24, 54}, {15, 68, 15}, {70, 20, 9}, {22, 14, 63}, {35, 15, 49}, {11, 38, 50}, {18, 73, 8}, {48, 31, 20}, {15, 13, 71}, {14, 77, 8}, {30, 57, 12}, {10, 20, 68}, {37, 41, 20}, {66, 21, 12}, {16, 23, 60}, {61, 26, 12}, {14, 21, 63}, {25, 50, 24}, {18, 15, 66}, {68, 18, 12}, {21, 59, 18}, {47, 38, 13}, {22, 48, 28}, {21, 60, 18}, {67, 22, 10}, {50, 16, 33}, {62, 22, 15}, {30, 52, 17}, {37, 15, 46}, {17, 59, 22}, {16, 42, 40}, {14, 71, 13}, {64, 17, 18}, {17, 71, 11}, {66, 23, 10}, {57, 22, 20}, {13, 66, 19}, {57, 22, 20}, {18, 63, 17}, {27, 53, 19}, {40, 38, 20}, {27, 52, 20}, {43, 33, 23}, {26, 35, 37}, {26, 60, 12}, {58, 28, 12}, {50, 28, 21}, {17, 24, 58}, {44, 19, 35}, {35, 50, 13}, {31, 49, 19}};

  // Steps back over answers that still hold their default value.
  public static void rollbackState(AppHost appState) {
    // Steps count back until it reaches an answer that differs from that question's default, or
    // stops at 0. rollbackCount drops only when such an answer is found.
    Profile state = getState(appState);
    while (true) {
      --state.count;
      if (state.count < 0) {
        state.count = 0;
        break;
      }
      if (state.answers[state.count] != questions[state.count].defaultAnswer) {
        --rollbackCount;
        break;
      }
    }
    clearUserData(appState);
  }

  public static void clearUserData(AppHost appState) {
    // Stores cachedData under "userData" while holding the appState lock. Every setter in this
    // class calls this after changing state.
    synchronized(appState) {
      appState.putObject("userData", cachedData);
    }
  }

  public static void setCountry(AppHost appState, AgeGroup group) {
    getState(appState).ageGroup = group;
    clearUserData(appState);
  }

  public static void setCodeDigit(AppHost appState, int digit) {
    Profile state = getState(appState);
    // Writes at state.count, so count must be a valid index into answers (70 entries when built by
    // parseCode).
    state.answers[state.count] = digit;
    clearUserData(appState);
  }

  public static void setGender(AppHost appState, Gender gender) {
    getState(appState).gender = gender;
    clearUserData(appState);
  }

  public static void setCachedData(AppHost appState, Profile state) {
    synchronized(appState) {
      cachedData = state;
    }
    clearUserData(appState);
  }

  static String descramble(String s, String seedInput) {
    ShuffleBuffer shuffler = new ShuffleBuffer(seedInput);
    for(int i = 0; i < 24; ++i) {
      // Undoes one shift per position. Adding 10 * s.length() keeps the dividend non-negative,
      // because Java's % keeps the dividend's sign. With index 2, shift 5 and length 31: (2 - 5 +
      // 310) % 31 = 28.
      shuffler.setChar(i, s.charAt((s.indexOf(shuffler.charAt(i)) - byteToInt(encodedData[i]) + 10 * s.length()) % s.length()));
    }
    char[] charArray = shuffler.asString().toCharArray();
    CharUtil.transformChars(charArray);

    byte[] hash = HashUtil.md5(new String(charArray));
    // Packs hash bytes 0 to 3 into the seed, with byte 0 as the lowest part, so the same scrambled
    // text always gives the same swap sequence.
    int seed = byteToInt(hash[0]) + 256 * byteToInt(hash[1]) + 65536 * byteToInt(hash[2]) + 16777216 * byteToInt(hash[3]);
    LinearCongruentialRandom random = new LinearCongruentialRandom(seed);
    Stack stack1 = new Stack();
    Stack stack2 = new Stack();

    int j;
    // Draws 1000 index pairs with j != k. Because j and k both start at 1, at least one draw
    // always happens. The shuffler must be at least two characters long, or the inner loop never
    // ends.
    for(int i = 0; i < 1000; ++i) {
      j = 1;

      int k;
      for(k = 1; j == k; k = random.nextInt(shuffler.length())) {
        j = random.nextInt(shuffler.length());
      }

      stack1.push(j);
      stack2.push(k);
    }

    // Replays the swaps last-drawn-first, the reverse of the order they were drawn in.
    for(int i = 0; i < 1000; ++i) {
      j = (Integer)stack1.pop();
      int k = (Integer)stack2.pop();
      char c = shuffler.charAt(k);
      shuffler.setChar(k, shuffler.charAt(j));
      shuffler.setChar(j, c);
    }

    return shuffler.asString();
  }

  private static int byteToInt(byte b) {
    int i = b % 128;
    return b >= 128 ? i - 128 : i;
  }

  public static boolean isInRange(int n, int lo, int hi) {
    return n >= lo && n <= hi;
  }

  /**
   * Returns null when the checksum does not match. Characters outside codeAlphabet are dropped
   * before decoding, and the match is case-sensitive.
   */
  public static Profile parseCode(String code) {
    Profile out = new Profile();
    out.answers = new int[70];
    String filteredCode = ""; int sum;

    for(int i = 0; i < code.length(); ++i) {
      char c2 = code.charAt(i);
      if (codeAlphabet.indexOf(c2) >= 0) {
        filteredCode = filteredCode + c2;
      }
    }

    String decoded = descramble(codeAlphabet, filteredCode);

    int alphaLen = codeAlphabet.length();
    if (alphaLen < 2) return null;

    Stack stack = new Stack();
    DigitAccumulator digitAccum = new DigitAccumulator();

    int j;
    // The stack reverses the decoded text, so its last character goes to digitAccum first.
    for(j = 0; j < decoded.length(); ++j) {
      char c3 = decoded.charAt(j);
      stack.push(codeAlphabet.indexOf(c3));
    }

    while(stack.size() > 0) {
      j = (Integer)stack.pop();
      digitAccum.pushDigit(j, alphaLen);
    }

    // The first value pulled is the checksum (base 16). After it come 70 answers, each
    // pullDigit(3) plus one, stored from index 69 down to 0.
    j = digitAccum.pullDigit(16);
    for(int i = 0; i < 70; ++i) {
      sum = digitAccum.pullDigit(3) + 1;
      out.answers[69 - i] = sum;
    }

    sum = 0;

    // Position i has weight i + 2. If every answer is 1, the sum is 2 + ... + 71 = 2555, and 2555
    // % 16 = 11.
    for(int i = 0; i < 70; ++i) {
      sum += out.answers[i] * (i + 2);
    }

    if (sum % 16 != j) {
      return null;
    }

    // Age group and gender are pulled only after the answers and the checksum pass. Any value
    // other than 1 gives female.
    out.ageGroup = AgeGroup.fromCode(digitAccum.pullDigit(6));
    out.gender = digitAccum.pullDigit(2) == 1 ? Gender.male : Gender.female;
    return out;
  }

  public static String localizedName(AppHost appState) {
    Profile state = getState(appState);
    // A null user id is replaced before the switch, because switching on a null String throws
    // NullPointerException. The placeholder matches no case, so it falls through to the default
    // name.
    String lang = StringUtils.orDefault(appState.getUserId(), "$$$NULL$$$");

    switch(lang) {
    case "be":
      return questions[state.count].nameBe;
    case "bg":
      return questions[state.count].nameBg;
    case "ca":
      return questions[state.count].nameCa;
    case "cs":
      return questions[state.count].nameCs;
    case "da":
      return questions[state.count].nameDa;
    case "de":
      return questions[state.count].nameDe;
    case "el":
      return questions[state.count].nameEl;
    case "es":
      return questions[state.count].nameEs;
    case "fi":
      return questions[state.count].nameFi;
    case "fr":
      return questions[state.count].nameFr;
    case "hi":
      return questions[state.count].nameHi;
    case "hr":
      return questions[state.count].nameHr;
    case "hu":
      return questions[state.count].nameHu;
    case "id":
      return questions[state.count].nameId;
    case "it":
      return questions[state.count].nameIt;
    case "ja":
      return questions[state.count].nameJa;
    case "ko":
      return questions[state.count].nameKo;
    case "lt":
      return questions[state.count].nameLt;
    case "lv":
      return questions[state.count].nameLv;
    case "ms":
      return questions[state.count].nameMs;
    case "nb":
      return questions[state.count].nameNb;
    case "nl":
      return questions[state.count].nameNl;
    case "pl":
      return questions[state.count].namePl;
    case "pt":
      return questions[state.count].namePt;
    case "ro":
      return questions[state.count].nameRo;
    case "ru":
      return questions[state.count].nameRu;
    case "sk":
      return questions[state.count].nameSk;
    case "sl":
      return questions[state.count].nameSl;
    case "sv":
      return questions[state.count].nameSv;
    case "th":
      return questions[state.count].nameTh;
    case "tr":
      return questions[state.count].nameTr;
    case "uk":
      return questions[state.count].nameUk;
    case "vi":
      return questions[state.count].nameVi;
    case "zh":
      return questions[state.count].nameZh;
    case "fil":
      return questions[state.count].nameFil;
    default:
      break;
    }

    return questions[state.count].name;
  }

  public static String localizedLabel(AppHost appState) {
    Profile state = getState(appState);
    // Same null handling as localizedName. Unlisted codes fall back to the default label.
    String lang = StringUtils.orDefault(appState.getUserId(), "$$$NULL$$$");

    switch(lang) {
    case "be":
      return questions[state.count].labelBe;
    case "bg":
      return questions[state.count].labelBg;
    case "ca":
      return questions[state.count].labelCa;
    case "cs":
      return questions[state.count].labelCs;
    case "da":
      return questions[state.count].labelDa;
    case "de":
      return questions[state.count].labelDe;
    case "el":
      return questions[state.count].labelEl;
    case "es":
      return questions[state.count].labelEs;
    case "fi":
      return questions[state.count].labelFi;
    case "fr":
      return questions[state.count].labelFr;
    case "hi":
      return questions[state.count].labelHi;
    case "hr":
      return questions[state.count].labelHr;
    case "hu":
      return questions[state.count].labelHu;
    case "id":
      return questions[state.count].labelId;
    case "it":
      return questions[state.count].labelIt;
    case "ja":
      return questions[state.count].labelJa;
    case "ko":
      return questions[state.count].labelKo;
    case "lt":
      return questions[state.count].labelLt;
    case "lv":
      return questions[state.count].labelLv;
    case "ms":
      return questions[state.count].labelMs;
    case "nb":
      return questions[state.count].labelNb;
    case "nl":
      return questions[state.count].labelNl;
    case "pl":
      return questions[state.count].labelPl;
    case "pt":
      return questions[state.count].labelPt;
    case "ro":
      return questions[state.count].labelRo;
    case "ru":
      return questions[state.count].labelRu;
    case "sk":
      return questions[state.count].labelSk;
    case "sl":
      return questions[state.count].labelSl;
    case "sv":
      return questions[state.count].labelSv;
    case "th":
      return questions[state.count].labelTh;
    case "tr":
      return questions[state.count].labelTr;
    case "uk":
      return questions[state.count].labelUk;
    case "vi":
      return questions[state.count].labelVi;
    case "zh":
      return questions[state.count].labelZh;
    case "fil":
      return questions[state.count].labelFil;
    default:
      break;
    }

    return questions[state.count].label;
  }
}
