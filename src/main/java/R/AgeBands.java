/*
 * Runs a fixed multiple-choice test and keeps one shared answer profile: a position, an answer per
 * question, a gender and an age group. profileOf loads that profile once from the AppHost under
 * "userData" and caches it in a static field. Every later call works on that cached object, and
 * each method that changes it then calls saveProfile to write it back. The navigation methods move
 * the position, and the getters return the current question's figure, right answer, answer shares
 * and localized texts. getResultCode packs the answers, age group, gender and a checksum into a
 * 24-character code through a digit accumulator and a reversible scramble, and parseCode reverses
 * both steps. The score methods map an age to a color and an icon through bands that depend on
 * gender.
 */
package R;

import buffer.ShuffleBuffer;
import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.DigitAccumulator;
import com.pelvavik.engine.HashUtil;
import com.pelvavik.engine.Priority;
import com.pelvavik.engine.StringUtils;
import text.CharUtil;

import java.util.Stack;

/**
 * Holds only static members. cachedData and mistakeIndex are shared by every caller in the
 * process, whichever AppHost is passed in.
 */
public abstract class AgeBands {
  /**
   * Weights read by getScaledAmount. This array and femaleCurve each have 70 entries, so an index
   * from 0 to 69 is valid in both, which the mixed branch needs because it reads both arrays at
   * one index.
   */
  private static int[] maleCurve = {2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 6, 6, 7, 9, 10, 12, 14, 16, 18,
      20, 22, 23, 24, 24, 24, 24, 25, 25, 24, 24, 23, 22, 21, 18, 16, 14, 11, 9, 8, 7, 6, 6, 5, 5, 5, 4, 4, 4, 4,
      3, 3, 3, 3, 3, 3, 3, 3, 2, 2, 2, 2};
  /**
   * Differs from maleCurve in where its peak sits. At index 35, for example, maleCurve holds 25
   * and this array holds 11.
   */
  private static int[] femaleCurve = {2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 5, 6, 9, 13, 16, 18, 20, 22, 23, 24, 24, 24, 24, 25, 25,
      24, 24, 23, 22, 21, 18, 16, 14, 12, 11, 9, 9, 8, 7, 7, 6, 6, 6, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4, 3, 3, 3, 3, 3,
      3, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2};
  /**
   * Stays null until profileOf loads it or setCachedData replaces it. saveProfile writes whatever
   * this holds, so a save made before any load stores null.
   */
  private static Profile cachedData = null;
  /**
   * Serves as both the digit base (31 symbols) and the character set of result codes. parseCode
   * keeps only these characters, and indexOf matches case exactly, so lowercase input is dropped.
   * Reordering or changing this string changes every code.
   */
  private static String codeAlphabet = "0123456789QAZWSXECRFVTGYHNLJMKP";
  /**
   * Holds one signed key per code position, 24 in all. scramble adds the key for a position and
   * descramble subtracts it, so both must index by the same position.
   */
  private static byte[] encodedData = new byte[] { 19, 101, 121, 39, 73, 33, 53, 120, 18, 55, 104, 117, 104, 35, 116, 121, 35, 87, 73, 33, 87, 73, 24, 114 };
  /**
   * Holds one row of three shares per question, in question order. For example, the first row {20,
   * 75, 4} gives the shares of answers 1, 2 and 3 for question 1.
   */
  private static int[][] answerShares = new int[][]{{20, 75, 4}, {19, 75, 4}, {81, 9, 9}, {26, 15, 57}, {10, 81, 8}, {19, 59, 21}, {29, 16, 53}, {17, 14, 67}, {23, 68, 8}, {13, 14, 72}, {12, 64, 23}, {17, 74, 8}, {19, 11, 68}, {11, 22, 65}, {19, 57, 23}, {15, 75, 9}, {16, 65, 17}, {10, 21, 68}, {25, 64, 10}, {21, 24, 54}, {15, 68, 15}, {70, 20, 9}, {22, 14, 63}, {35, 15, 49}, {11, 38, 50}, {18, 73, 8}, {48, 31, 20}, {15, 13, 71}, {14, 77, 8}, {30, 57, 12}, {10, 20, 68}, {37, 41, 20}, {66, 21, 12}, {16, 23, 60}, {61, 26, 12}, {14, 21, 63}, {25, 50, 24}, {18, 15, 66}, {68, 18, 12}, {21, 59, 18}, {47, 38, 13}, {22, 48, 28}, {21, 60, 18}, {67, 22, 10}, {50, 16, 33}, {62, 22, 15}, {30, 52, 17}, {37, 15, 46}, {17, 59, 22}, {16, 42, 40}, {14, 71, 13}, {64, 17, 18}, {17, 71, 11}, {66, 23, 10}, {57, 22, 20}, {13, 66, 19}, {57, 22, 20}, {18, 63, 17}, {27, 53, 19}, {40, 38, 20}, {27, 52, 20}, {43, 33, 23}, {26, 35, 37}, {26, 60, 12}, {58, 28, 12}, {50, 28, 21}, {17, 24, 58}, {44, 19, 35}, {35, 50, 13}, {31, 49, 19}};
  // The question bank: one entry per question, in test order, matching answerShares. Each entry
  // holds its right answer (the answer with the largest share in answerShares), the question text
  // and answer 3, and either a bitmap (sprite) or a drawn figure (badge). The texts are
  // placeholders that name the question; the records copy them to every language.
  private static AgeRecord[] records = new AgeRecord[]{
      new AgeRecord(2, DrawableId.DRAWABLE_06, "Question 1", "Answer 3 to question 1"),
      new AgeRecord(2, new ArrowRowsScreen(), "Question 2", "Answer 3 to question 2"),
      new AgeRecord(1, DrawableId.DRAWABLE_07, "Question 3", "Answer 3 to question 3"),
      new AgeRecord(3, DrawableId.DRAWABLE_08, "Question 4", "Answer 3 to question 4"),
      new AgeRecord(2, new BalanceDiagram(), "Question 5", "Answer 3 to question 5"),
      new AgeRecord(2, DrawableId.DRAWABLE_09, "Question 6", "Answer 3 to question 6"),
      new AgeRecord(3, DrawableId.DRAWABLE_10, "Question 7", "Answer 3 to question 7"),
      new AgeRecord(3, DrawableId.DRAWABLE_11, "Question 8", "Answer 3 to question 8"),
      new AgeRecord(2, new BarChartFigure(), "Question 9", "Answer 3 to question 9"),
      new AgeRecord(3, DrawableId.DRAWABLE_12, "Question 10", "Answer 3 to question 10"),
      new AgeRecord(2, DrawableId.DRAWABLE_13, "Question 11", "Answer 3 to question 11"),
      new AgeRecord(2, new CircleAngleDiagram(), "Question 12", "Answer 3 to question 12"),
      new AgeRecord(3, DrawableId.DRAWABLE_14, "Question 13", "Answer 3 to question 13"),
      new AgeRecord(3, DrawableId.DRAWABLE_15, "Question 14", "Answer 3 to question 14"),
      new AgeRecord(2, DrawableId.DRAWABLE_16, "Question 15", "Answer 3 to question 15"),
      new AgeRecord(2, new ClockScreen(), "Question 16", "Answer 3 to question 16"),
      new AgeRecord(2, DrawableId.DRAWABLE_17, "Question 17", "Answer 3 to question 17"),
      new AgeRecord(3, DrawableId.DRAWABLE_18, "Question 18", "Answer 3 to question 18"),
      new AgeRecord(2, new CrossFigure(), "Question 19", "Answer 3 to question 19"),
      new AgeRecord(3, DrawableId.DRAWABLE_19, "Question 20", "Answer 3 to question 20"),
      new AgeRecord(2, DrawableId.DRAWABLE_20, "Question 21", "Answer 3 to question 21"),
      new AgeRecord(1, DrawableId.DRAWABLE_21, "Question 22", "Answer 3 to question 22"),
      new AgeRecord(3, new DoubleTabDiagram(), "Question 23", "Answer 3 to question 23"),
      new AgeRecord(3, DrawableId.DRAWABLE_22, "Question 24", "Answer 3 to question 24"),
      new AgeRecord(3, DrawableId.DRAWABLE_23, "Question 25", "Answer 3 to question 25"),
      new AgeRecord(2, new FaceFigure(), "Question 26", "Answer 3 to question 26"),
      new AgeRecord(1, DrawableId.DRAWABLE_24, "Question 27", "Answer 3 to question 27"),
      new AgeRecord(3, DrawableId.DRAWABLE_25, "Question 28", "Answer 3 to question 28"),
      new AgeRecord(2, DrawableId.DRAWABLE_26, "Question 29", "Answer 3 to question 29"),
      new AgeRecord(2, new FunnelFigure(), "Question 30", "Answer 3 to question 30"),
      new AgeRecord(3, DrawableId.DRAWABLE_27, "Question 31", "Answer 3 to question 31"),
      new AgeRecord(2, DrawableId.DRAWABLE_28, "Question 32", "Answer 3 to question 32"),
      new AgeRecord(1, new GaugeFigure(), "Question 33", "Answer 3 to question 33"),
      new AgeRecord(3, DrawableId.DRAWABLE_29, "Question 34", "Answer 3 to question 34"),
      new AgeRecord(1, DrawableId.DRAWABLE_30, "Question 35", "Answer 3 to question 35"),
      new AgeRecord(3, DrawableId.DRAWABLE_31, "Question 36", "Answer 3 to question 36"),
      new AgeRecord(2, new GaugeScreen(), "Question 37", "Answer 3 to question 37"),
      new AgeRecord(3, DrawableId.DRAWABLE_32, "Question 38", "Answer 3 to question 38"),
      new AgeRecord(1, DrawableId.DRAWABLE_33, "Question 39", "Answer 3 to question 39"),
      new AgeRecord(2, new HouseAngleDiagram(), "Question 40", "Answer 3 to question 40"),
      new AgeRecord(1, DrawableId.DRAWABLE_34, "Question 41", "Answer 3 to question 41"),
      new AgeRecord(2, DrawableId.DRAWABLE_35, "Question 42", "Answer 3 to question 42"),
      new AgeRecord(2, DrawableId.DRAWABLE_36, "Question 43", "Answer 3 to question 43"),
      new AgeRecord(1, new LabelledShapesScreen(), "Question 44", "Answer 3 to question 44"),
      new AgeRecord(1, DrawableId.DRAWABLE_37, "Question 45", "Answer 3 to question 45"),
      new AgeRecord(1, DrawableId.DRAWABLE_38, "Question 46", "Answer 3 to question 46"),
      new AgeRecord(2, new ShapePanelsScreen(), "Question 47", "Answer 3 to question 47"),
      new AgeRecord(3, DrawableId.DRAWABLE_39, "Question 48", "Answer 3 to question 48"),
      new AgeRecord(2, DrawableId.DRAWABLE_40, "Question 49", "Answer 3 to question 49"),
      new AgeRecord(2, DrawableId.DRAWABLE_41, "Question 50", "Answer 3 to question 50"),
      new AgeRecord(2, new SliderScreen(), "Question 51", "Answer 3 to question 51"),
      new AgeRecord(1, DrawableId.DRAWABLE_42, "Question 52", "Answer 3 to question 52"),
      new AgeRecord(2, DrawableId.DRAWABLE_43, "Question 53", "Answer 3 to question 53"),
      new AgeRecord(1, new ThreeBarsScreen(), "Question 54", "Answer 3 to question 54"),
      new AgeRecord(1, DrawableId.DRAWABLE_44, "Question 55", "Answer 3 to question 55"),
      new AgeRecord(2, DrawableId.DRAWABLE_45, "Question 56", "Answer 3 to question 56"),
      new AgeRecord(1, DrawableId.DRAWABLE_46, "Question 57", "Answer 3 to question 57"),
      new AgeRecord(2, new ThreeBoxesScreen(), "Question 58", "Answer 3 to question 58"),
      new AgeRecord(2, DrawableId.DRAWABLE_47, "Question 59", "Answer 3 to question 59"),
      new AgeRecord(1, DrawableId.DRAWABLE_48, "Question 60", "Answer 3 to question 60"),
      new AgeRecord(2, new TriangleFigure(), "Question 61", "Answer 3 to question 61"),
      new AgeRecord(1, DrawableId.DRAWABLE_49, "Question 62", "Answer 3 to question 62"),
      new AgeRecord(3, DrawableId.DRAWABLE_50, "Question 63", "Answer 3 to question 63"),
      new AgeRecord(2, DrawableId.DRAWABLE_51, "Question 64", "Answer 3 to question 64"),
      new AgeRecord(1, new TwoPathFigure(), "Question 65", "Answer 3 to question 65"),
      new AgeRecord(1, DrawableId.DRAWABLE_52, "Question 66", "Answer 3 to question 66"),
      new AgeRecord(3, DrawableId.DRAWABLE_53, "Question 67", "Answer 3 to question 67"),
      new AgeRecord(1, new WheelPuzzleScreen(), "Question 68", "Answer 3 to question 68"),
      new AgeRecord(2, DrawableId.DRAWABLE_54, "Question 69", "Answer 3 to question 69"),
      new AgeRecord(2, DrawableId.DRAWABLE_55, "Question 70", "Answer 3 to question 70")
  };
  // Answers 1 and 2 of each question, with the same right answer as records.
  private static Question[] questions = new Question[]{
      new Question(2, "Answer 1 to question 1", "Answer 2 to question 1"),
      new Question(2, "Answer 1 to question 2", "Answer 2 to question 2"),
      new Question(1, "Answer 1 to question 3", "Answer 2 to question 3"),
      new Question(3, "Answer 1 to question 4", "Answer 2 to question 4"),
      new Question(2, "Answer 1 to question 5", "Answer 2 to question 5"),
      new Question(2, "Answer 1 to question 6", "Answer 2 to question 6"),
      new Question(3, "Answer 1 to question 7", "Answer 2 to question 7"),
      new Question(3, "Answer 1 to question 8", "Answer 2 to question 8"),
      new Question(2, "Answer 1 to question 9", "Answer 2 to question 9"),
      new Question(3, "Answer 1 to question 10", "Answer 2 to question 10"),
      new Question(2, "Answer 1 to question 11", "Answer 2 to question 11"),
      new Question(2, "Answer 1 to question 12", "Answer 2 to question 12"),
      new Question(3, "Answer 1 to question 13", "Answer 2 to question 13"),
      new Question(3, "Answer 1 to question 14", "Answer 2 to question 14"),
      new Question(2, "Answer 1 to question 15", "Answer 2 to question 15"),
      new Question(2, "Answer 1 to question 16", "Answer 2 to question 16"),
      new Question(2, "Answer 1 to question 17", "Answer 2 to question 17"),
      new Question(3, "Answer 1 to question 18", "Answer 2 to question 18"),
      new Question(2, "Answer 1 to question 19", "Answer 2 to question 19"),
      new Question(3, "Answer 1 to question 20", "Answer 2 to question 20"),
      new Question(2, "Answer 1 to question 21", "Answer 2 to question 21"),
      new Question(1, "Answer 1 to question 22", "Answer 2 to question 22"),
      new Question(3, "Answer 1 to question 23", "Answer 2 to question 23"),
      new Question(3, "Answer 1 to question 24", "Answer 2 to question 24"),
      new Question(3, "Answer 1 to question 25", "Answer 2 to question 25"),
      new Question(2, "Answer 1 to question 26", "Answer 2 to question 26"),
      new Question(1, "Answer 1 to question 27", "Answer 2 to question 27"),
      new Question(3, "Answer 1 to question 28", "Answer 2 to question 28"),
      new Question(2, "Answer 1 to question 29", "Answer 2 to question 29"),
      new Question(2, "Answer 1 to question 30", "Answer 2 to question 30"),
      new Question(3, "Answer 1 to question 31", "Answer 2 to question 31"),
      new Question(2, "Answer 1 to question 32", "Answer 2 to question 32"),
      new Question(1, "Answer 1 to question 33", "Answer 2 to question 33"),
      new Question(3, "Answer 1 to question 34", "Answer 2 to question 34"),
      new Question(1, "Answer 1 to question 35", "Answer 2 to question 35"),
      new Question(3, "Answer 1 to question 36", "Answer 2 to question 36"),
      new Question(2, "Answer 1 to question 37", "Answer 2 to question 37"),
      new Question(3, "Answer 1 to question 38", "Answer 2 to question 38"),
      new Question(1, "Answer 1 to question 39", "Answer 2 to question 39"),
      new Question(2, "Answer 1 to question 40", "Answer 2 to question 40"),
      new Question(1, "Answer 1 to question 41", "Answer 2 to question 41"),
      new Question(2, "Answer 1 to question 42", "Answer 2 to question 42"),
      new Question(2, "Answer 1 to question 43", "Answer 2 to question 43"),
      new Question(1, "Answer 1 to question 44", "Answer 2 to question 44"),
      new Question(1, "Answer 1 to question 45", "Answer 2 to question 45"),
      new Question(1, "Answer 1 to question 46", "Answer 2 to question 46"),
      new Question(2, "Answer 1 to question 47", "Answer 2 to question 47"),
      new Question(3, "Answer 1 to question 48", "Answer 2 to question 48"),
      new Question(2, "Answer 1 to question 49", "Answer 2 to question 49"),
      new Question(2, "Answer 1 to question 50", "Answer 2 to question 50"),
      new Question(2, "Answer 1 to question 51", "Answer 2 to question 51"),
      new Question(1, "Answer 1 to question 52", "Answer 2 to question 52"),
      new Question(2, "Answer 1 to question 53", "Answer 2 to question 53"),
      new Question(1, "Answer 1 to question 54", "Answer 2 to question 54"),
      new Question(1, "Answer 1 to question 55", "Answer 2 to question 55"),
      new Question(2, "Answer 1 to question 56", "Answer 2 to question 56"),
      new Question(1, "Answer 1 to question 57", "Answer 2 to question 57"),
      new Question(2, "Answer 1 to question 58", "Answer 2 to question 58"),
      new Question(2, "Answer 1 to question 59", "Answer 2 to question 59"),
      new Question(1, "Answer 1 to question 60", "Answer 2 to question 60"),
      new Question(2, "Answer 1 to question 61", "Answer 2 to question 61"),
      new Question(1, "Answer 1 to question 62", "Answer 2 to question 62"),
      new Question(3, "Answer 1 to question 63", "Answer 2 to question 63"),
      new Question(2, "Answer 1 to question 64", "Answer 2 to question 64"),
      new Question(1, "Answer 1 to question 65", "Answer 2 to question 65"),
      new Question(1, "Answer 1 to question 66", "Answer 2 to question 66"),
      new Question(3, "Answer 1 to question 67", "Answer 2 to question 67"),
      new Question(1, "Answer 1 to question 68", "Answer 2 to question 68"),
      new Question(2, "Answer 1 to question 69", "Answer 2 to question 69"),
      new Question(2, "Answer 1 to question 70", "Answer 2 to question 70")
  };

  // Steps back over answers that still hold their default value.
  public static void skipToPreviousMismatch(AppHost appState) {
    // Steps count back until it reaches an answer that differs from that question's default, or
    // stops at 0. mistakeIndex drops only when such an answer is found.
    Profile state = profileOf(appState);
    // Decrements first, so the search begins at the question before the current one. For example,
    // from count 5 with answers[4] differing from its default, count becomes 4 and mistakeIndex
    // drops by one.
    while (true) {
      --state.count;
      // Running past the first question clamps count to 0 and does not wrap, unlike
      // skipToNextMismatch, which wraps to 0 past the end. mistakeIndex is left unchanged here.
      if (state.count < 0) {
        state.count = 0;
        break;
      }
      // Compares against questions, while the forward scans compare against records. The two
      // tables must keep the same right answers, or the backward and forward scans would stop at
      // different questions.
      if (state.answers[state.count] != questions[state.count].defaultAnswer) {
        --mistakeIndex;
        break;
      }
    }
    // Only the Profile is stored. mistakeIndex lives in a static field outside it, so it is not
    // saved.
    saveProfile(appState);
  }

  /**
   * Writes under the same key profileOf reads. It locks on the same host object as profileOf, so a
   * save and a load through one host do not interleave.
   */
  public static void saveProfile(AppHost appState) {
    synchronized(appState) {
      appState.putObject("userData", cachedData);
    }
  }

  public static void setAgeGroup(AppHost appState, AgeGroup group) {
    profileOf(appState).ageGroup = group;
    saveProfile(appState);
  }

  /**
   * Overwrites the answer at the current position. parseCode and getResultCode treat values 1 to 3
   * as answers, and countMatches treats 0 as unanswered.
   */
  public static void setAnswer(AppHost appState, int answer) {
    Profile state = profileOf(appState);
    state.answers[state.count] = answer;
    saveProfile(appState);
  }

  public static void setGender(AppHost appState, Gender gender) {
    profileOf(appState).gender = gender;
    saveProfile(appState);
  }

  /**
   * Replaces the cache outright. The next profileOf call returns this object without reading the
   * host, and the save makes it the stored profile as well.
   */
  public static void setCachedData(AppHost appState, Profile state) {
    synchronized(appState) {
      cachedData = state;
    }
    saveProfile(appState);
  }

  /**
   * Undoes scramble in reverse order: it first shifts each of the first 24 places back by its key,
   * then undoes the 1000 seeded swaps last-first. seedInput becomes the working buffer, so it
   * needs at least 24 characters.
   */
  static String descramble(String s, String seedInput) {
    ShuffleBuffer shuffler = new ShuffleBuffer(seedInput);
    for(int i = 0; i < 24; ++i) {
      // The + 10 * s.length() term keeps the dividend non-negative, because Java's % keeps the
      // sign of the dividend. With s of 31 characters it adds 310, more than any key magnitude (at
      // most 127) plus an indexOf of -1. For example, index 3 with key 5 gives (3 - 5 + 310) % 31
      // = 29.
      shuffler.setChar(i, s.charAt((s.indexOf(shuffler.charAt(i)) - byteToInt(encodedData[i]) + 10 * s.length()) % s.length()));
    }
    // The transform runs on a copy. The buffer keeps the shifted-back but still-swapped text,
    // which the swap phase needs.
    char[] charArray = shuffler.asString().toCharArray();
    CharUtil.transformChars(charArray);

    byte[] hash = HashUtil.md5(new String(charArray));
    // Combines the first four MD5 bytes, lowest first. Each byte keeps its sign, so a byte of -1
    // subtracts. For example, bytes 1, 2, 0, 0 give 1 + 512 = 513.
    int seed = byteToInt(hash[0]) + 256 * byteToInt(hash[1]) + 65536 * byteToInt(hash[2]) + 16777216 * byteToInt(hash[3]);
    LinearCongruentialRandom random = new LinearCongruentialRandom(seed);
    // The stacks record the draws in order, so the swaps can be replayed last-first.
    Stack stack1 = new Stack();
    Stack stack2 = new Stack();

    int j;
    for(int i = 0; i < 1000; ++i) {
      j = 1;

      int k;
      // j and k both start at 1, so the loop body runs at least once. It redraws both until they
      // differ, which needs a buffer of at least 2 characters. The draw pattern, j then k each
      // round, must match scramble exactly, or the random sequence goes out of step.
      for(k = 1; j == k; k = random.nextInt(shuffler.length())) {
        j = random.nextInt(shuffler.length());
      }

      stack1.push(j);
      stack2.push(k);
    }

    // Each swap undoes itself, so applying them in reverse restores the order the characters had
    // before scramble's swaps.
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
    // Java bytes run from -128 to 127, so b % 128 returns b unchanged except for -128, which
    // becomes 0. The result stays signed, from -127 to 127.
    int i = b % 128;
    return b >= 128 ? i - 128 : i;
  }

  public static boolean isInRange(int n, int lo, int hi) {
    // Both ends are inclusive, so isInRange(27, 27, 32) is true.
    return n >= lo && n <= hi;
  }

  /**
   * Returns null when the embedded checksum does not match. A code from getResultCode carries
   * exactly 24 alphabet characters, the dashes aside.
   */
  public static Profile parseCode(String code) {
    Profile out = new Profile();
    // Sized to a fixed 70 rather than getEntryCount. The pull loop fills every slot with 1 to 3,
    // so no entry stays 0.
    out.answers = new int[70];
    String filteredCode = ""; int sum;

    // Keeps alphabet characters only, so the dashes from the 4-4-8-4-4 grouping and any spaces
    // drop out before descrambling.
    for(int i = 0; i < code.length(); ++i) {
      char c2 = code.charAt(i);
      if (codeAlphabet.indexOf(c2) >= 0) {
        filteredCode = filteredCode + c2;
      }
    }

    // The filtered code becomes the buffer to unscramble, and codeAlphabet serves as the shift
    // alphabet.
    String decoded = descramble(codeAlphabet, filteredCode);

    int alphaLen = codeAlphabet.length();
    if (alphaLen < 2) return null;

    Stack stack = new Stack();
    DigitAccumulator digitAccum = new DigitAccumulator();

    int j;
    // Every character of decoded comes from codeAlphabet, because descramble writes only
    // characters of s and then swaps them, so indexOf is never -1 here.
    for(j = 0; j < decoded.length(); ++j) {
      char c3 = decoded.charAt(j);
      stack.push(codeAlphabet.indexOf(c3));
    }

    // Popping reverses the order, so the last character of decoded is pushed first and decoded[0]
    // last.
    while(stack.size() > 0) {
      j = (Integer)stack.pop();
      digitAccum.pushDigit(j, alphaLen);
    }

    // The checksum comes out first because getResultCode pushed it last. It lies from 0 to 15.
    j = digitAccum.pullDigit(16);
    for(int i = 0; i < 70; ++i) {
      // Each base-3 digit from 0 to 2 becomes an answer from 1 to 3. Answers come out from index
      // 69 down to 0, the reverse of the push order.
      sum = digitAccum.pullDigit(3) + 1;
      out.answers[69 - i] = sum;
    }

    sum = 0;

    // Weights answer i by i + 2. For example, all answers 1 give 2 + 3 + ... + 71 = 2555, and 2555
    // % 16 = 11, so such a code must carry 11.
    for(int i = 0; i < 70; ++i) {
      sum += out.answers[i] * (i + 2);
    }

    // Callers must handle null. Age group and gender are not read when the checksum fails.
    if (sum % 16 != j) {
      return null;
    }

    // The last two digits are the age group in base 6, then gender in base 2, where 1 means male
    // and anything else female.
    out.ageGroup = AgeGroup.fromCode(digitAccum.pullDigit(6));
    out.gender = digitAccum.pullDigit(2) == 1 ? Gender.male : Gender.female;
    return out;
  }

  /**
   * The inverse of parseCode: 24 characters of codeAlphabet, grouped 4-4-8-4-4 with dashes as
   * EnterResultCode types them. Every answer must be 1 to 3; a gender other than male reads back
   * as female.
   */
  public static String getResultCode(Profile profile) {
    DigitAccumulator digitAccum = new DigitAccumulator();
    int sum = 0;

    // Pushed in the reverse of the order parseCode pulls, so the checksum, pushed last, comes out
    // first, and answer 69 comes out before answer 0.
    digitAccum.pushDigit(profile.gender == Gender.male ? 1 : 0, 2);
    // ageGroup.code must lie from 0 to 5 to fit a base-6 digit and read back through
    // AgeGroup.fromCode.
    digitAccum.pushDigit(profile.ageGroup.code, 6);
    for(int i = 0; i < 70; ++i) {
      digitAccum.pushDigit(profile.answers[i] - 1, 3);
      sum += profile.answers[i] * (i + 2);
    }
    // Uses the same weighted sum as parseCode. For example, all answers 2 give 5110, and 5110 % 16
    // = 6.
    digitAccum.pushDigit(sum % 16, 16);

    // The first digit pulled is the lowest one, which parseCode reads from decoded[0].
    String digits = "";
    for(int i = 0; i < 24; ++i) {
      // Pulls 24 base-31 digits, one code character each.
      digits = digits + codeAlphabet.charAt(digitAccum.pullDigit(codeAlphabet.length()));
    }

    // Uses the same alphabet parseCode passes to descramble, so the shifts line up.
    String code = scramble(codeAlphabet, digits);
    return code.substring(0, 4) + "-" + code.substring(4, 8) + "-" + code.substring(8, 16) + "-"
        + code.substring(16, 20) + "-" + code.substring(20, 24);
  }

  // The inverse of descramble: the swaps are seeded the same way, because the transformed text
  // does not depend on character order, then applied in the order drawn, and each place is
  // shifted forward by its key last.
  static String scramble(String s, String digits) {
    // The buffer starts as the plain digits, and the seed comes from them before any swap.
    ShuffleBuffer shuffler = new ShuffleBuffer(digits);
    char[] charArray = digits.toCharArray();
    CharUtil.transformChars(charArray);

    byte[] hash = HashUtil.md5(new String(charArray));
    int seed = byteToInt(hash[0]) + 256 * byteToInt(hash[1]) + 65536 * byteToInt(hash[2]) + 16777216 * byteToInt(hash[3]);
    LinearCongruentialRandom random = new LinearCongruentialRandom(seed);

    for(int i = 0; i < 1000; ++i) {
      int j = 1;

      int k;
      // Draws j then k and redraws until they differ, the same pattern descramble records. Any
      // change here must be mirrored there, or codes stop reading back.
      for(k = 1; j == k; k = random.nextInt(shuffler.length())) {
        j = random.nextInt(shuffler.length());
      }

      // Swaps are applied in the order drawn. descramble stacks the same draws and undoes them
      // last-first.
      char c = shuffler.charAt(k);
      shuffler.setChar(k, shuffler.charAt(j));
      shuffler.setChar(j, c);
    }

    for(int i = 0; i < 24; ++i) {
      // Shifts each place forward by its key, modulo the alphabet length. parseCode undoes this
      // step first, before the swaps.
      shuffler.setChar(i, s.charAt((s.indexOf(shuffler.charAt(i)) + byteToInt(encodedData[i])) % s.length()));
    }
    return shuffler.asString();
  }

  public static String getLocalizedAnswer1(AppHost appState) {
    // Reads the current position without a range check, so count must be a valid index into
    // questions.
    Profile state = profileOf(appState);
    // A null language is replaced before the switch, because switching on a null String throws
    // NullPointerException. The placeholder matches no case, so it falls through to the default
    // name.
    String lang = StringUtils.orDefault(appState.getLanguage(), "$$$NULL$$$");

    // Codes are compared exactly, so a tag such as "pt-BR" or "PT" matches no case and gets the
    // default text.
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

    // Reached for any unlisted language and for the null placeholder.
    return questions[state.count].name;
  }

  public static String getLocalizedAnswer2(AppHost appState) {
    // Like getLocalizedAnswer1, this depends on count being a valid index into questions.
    Profile state = profileOf(appState);
    // Same null handling as getLocalizedAnswer1. Unlisted codes fall back to the default label.
    String lang = StringUtils.orDefault(appState.getLanguage(), "$$$NULL$$$");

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

    // Reached for any unlisted language and for the null placeholder.
    return questions[state.count].label;
  }

	public static int getEntryCount() {
		// profileOf sizes a missing answer array by this value, while parseCode and getResultCode
		// use a fixed 70. records, questions and those loops must therefore stay the same length.
		return records.length;
	}
	
	/**
	 * Raised by skipToNextMismatch, lowered by skipToPreviousMismatch and reset to 0 by
	 * restartScan. It is never part of the saved profile.
	 */
	public static int mistakeIndex;
	
	// Loads the stored profile once and makes sure its answer array exists.
	public static Profile profileOf(AppHost host) {
		synchronized (host) {
		// Reads the host only while nothing is cached. Once loaded, later calls return the same
		// object whichever host is passed. A failed read yields an empty new Profile.
		if ((cachedData == null) && ((cachedData = ((Profile) host.readObject(Profile.class, "userData"))) == null)) {
			cachedData = new Profile();
		}
		
		if (cachedData.answers == null) {
			// A new int array is zero-filled, and countMatches treats 0 as unanswered.
			cachedData.answers = new int[getEntryCount()];
		}
		return cachedData;
		}
	}
	
	public static void begin(AppHost host) {
		// Replaces the cached profile with a fresh one, so earlier answers are not kept. profileOf
		// creates the answer array if the new Profile lacks one.
		Profile profile = new Profile();
		profile.count = 0;
		setCachedData(host, profile);
	}
	
	public static boolean advance(AppHost host) {
		Profile profile = profileOf(host);
		profile.count++;
		// For example, count 68 becomes 69 and the method returns true. Count 69 becomes 70, which
		// wraps to 0, and the method returns false, which marks the end of the test.
		if (profile.count >= records.length) {
			profile.count = 0;
			saveProfile(host);
			return false;
		}
		else {
			saveProfile(host);
			return true;
		}
	}
	
	public static void skipToNextMismatch(AppHost host) {
		Profile profile = profileOf(host);
		// The search starts after the current record. If no later answer differs from its record
		// total, count wraps to 0 and mistakeIndex is left unchanged.
		for (int i = profile.count + 1; true; i++) {
			// Moves count one place at a time. For example, from 2, where answers[3] matches and
			// answers[4] does not, count ends at 4 and mistakeIndex rises by one.
			profile.count = i;
			if (i >= records.length) {
				profile.count = 0;
				break;
			}
			if (profile.answers[i] != records[i].total) {
				mistakeIndex++;
				break;
			}
		}
		
		saveProfile(host);
	}
	
	public static void restartScan(AppHost host) {
		Profile profile = profileOf(host);
		mistakeIndex = 0;
		// Stops at the first answer that differs from its record. For example, a first mismatch at
		// index 7 leaves count at 7. mistakeIndex stays 0 either way.
		for (profile.count = 0; profile.count < records.length; profile.count++) {
			if (profile.answers[profile.count] != records[profile.count].total) {
				saveProfile(host);
				return;
			}
		}
		// No mismatch was found, so the scan returns to the first question.
		profile.count = 0;
		saveProfile(host);
	}
	
	public static boolean isActive(AppHost context) {
		Profile data = profileOf(context);
		// Like the getters below, this reads the record at the current position, so count must be
		// a valid index into records.
		return records[data.count].active;
	}
	
	public static int getIndex(AppHost context) {
		Profile data = profileOf(context);
		return data.count;
	}
	
	public static int getRightAnswer(AppHost context) {
		Profile data = profileOf(context);
		// Every right answer shown in records lies from 1 to 3.
		return records[data.count].total;
	}
	
	public static Priority getSprite(AppHost context) {
		Profile data = profileOf(context);
		// Returns the bitmap for records built with a drawable id, as opposed to those built with
		// a figure object.
		return records[data.count].sprite;
	}
	
	public static ChartShapes getBadge(AppHost context) {
		Profile data = profileOf(context);
		// Returns the drawn figure for records built with a figure object.
		return records[data.count].badge;
	}
	
	public static String getLocalizedQuestion(AppHost context) {
		Profile data = profileOf(context);
		// Applies the same null placeholder as the answer getters. It falls to the default branch,
		// which returns labelDefault.
		switch (StringUtils.orDefault(context.getLanguage(), "$$$NULL$$$")) {
		case "be":
			return records[data.count].labelBe;
		case "bg":
			return records[data.count].labelBg;
		case "ca":
			return records[data.count].labelCa;
		case "cs":
			return records[data.count].labelCs;
		case "da":
			return records[data.count].labelDa;
		case "de":
			return records[data.count].labelDe;
		case "el":
			return records[data.count].labelEl;
		case "es":
			return records[data.count].labelEs;
		case "fi":
			return records[data.count].labelFi;
		case "fr":
			return records[data.count].labelFr;
		case "hi":
			return records[data.count].labelHi;
		case "hr":
			return records[data.count].labelHr;
		case "hu":
			return records[data.count].labelHu;
		case "id":
			return records[data.count].labelId;
		case "it":
			return records[data.count].labelIt;
		case "ja":
			return records[data.count].labelJa;
		case "ko":
			return records[data.count].labelKo;
		case "lt":
			return records[data.count].labelLt;
		case "lv":
			return records[data.count].labelLv;
		case "ms":
			return records[data.count].labelMs;
		case "nb":
			return records[data.count].labelNb;
		case "nl":
			return records[data.count].labelNl;
		case "pl":
			return records[data.count].labelPl;
		case "pt":
			return records[data.count].labelPt;
		case "ro":
			return records[data.count].labelRo;
		case "ru":
			return records[data.count].labelRu;
		case "sk":
			return records[data.count].labelSk;
		case "sl":
			return records[data.count].labelSl;
		case "sv":
			return records[data.count].labelSv;
		case "th":
			return records[data.count].labelTh;
		case "tr":
			return records[data.count].labelTr;
		case "uk":
			return records[data.count].labelUk;
		case "vi":
			return records[data.count].labelVi;
		case "zh":
			return records[data.count].labelZh;
		case "fil":
			return records[data.count].labelFil;
		default:
			return records[data.count].labelDefault;
		}
	}

	public static String getLocalizedAnswer3(AppHost context) {
		Profile data = profileOf(context);
		// Takes answer 3 from records, whereas answers 1 and 2 come from questions at the same
		// index.
		switch (StringUtils.orDefault(context.getLanguage(), "$$$NULL$$$")) {
		case "be":
			return records[data.count].nameBe;
		case "bg":
			return records[data.count].nameBg;
		case "ca":
			return records[data.count].nameCa;
		case "cs":
			return records[data.count].nameCs;
		case "da":
			return records[data.count].nameDa;
		case "de":
			return records[data.count].nameDe;
		case "el":
			return records[data.count].nameEl;
		case "es":
			return records[data.count].nameEs;
		case "fi":
			return records[data.count].nameFi;
		case "fr":
			return records[data.count].nameFr;
		case "hi":
			return records[data.count].nameHi;
		case "hr":
			return records[data.count].nameHr;
		case "hu":
			return records[data.count].nameHu;
		case "id":
			return records[data.count].nameId;
		case "it":
			return records[data.count].nameIt;
		case "ja":
			return records[data.count].nameJa;
		case "ko":
			return records[data.count].nameKo;
		case "lt":
			return records[data.count].nameLt;
		case "lv":
			return records[data.count].nameLv;
		case "ms":
			return records[data.count].nameMs;
		case "nb":
			return records[data.count].nameNb;
		case "nl":
			return records[data.count].nameNl;
		case "pl":
			return records[data.count].namePl;
		case "pt":
			return records[data.count].namePt;
		case "ro":
			return records[data.count].nameRo;
		case "ru":
			return records[data.count].nameRu;
		case "sk":
			return records[data.count].nameSk;
		case "sl":
			return records[data.count].nameSl;
		case "sv":
			return records[data.count].nameSv;
		case "th":
			return records[data.count].nameTh;
		case "tr":
			return records[data.count].nameTr;
		case "uk":
			return records[data.count].nameUk;
		case "vi":
			return records[data.count].nameVi;
		case "zh":
			return records[data.count].nameZh;
		case "fil":
			return records[data.count].nameFil;
		default:
			return records[data.count].nameDefault;
		}
	}

	public static int[] getAnswerShares(AppHost context) {
		Profile data = profileOf(context);
		// Java returns the array reference, so writing into the result changes the table for every
		// later call.
		return answerShares[data.count];
	}

	public static int getScaledAmount(AppHost context, int index) {
		Profile data = profileOf(context);
		
		// A switch on a null enum throws NullPointerException, so gender must be set before this
		// is called.
		switch (data.gender) {
		case male:
			// For example, index 35 gives 25 * 4 = 100 for male and 11 * 4 = 44 for female.
			return maleCurve[index] * 4;
		case female:
			return femaleCurve[index] * 4;
			
		default:
			// Scales the sum of both curves, and the cast truncates toward zero. For example,
			// index 35 gives (25 + 11) * 2.25 = 81.
			return (int) ((maleCurve[index] + femaleCurve[index]) * 2.25f);
		}
	}

	public static int getGivenAnswer(AppHost context) {
		Profile data = profileOf(context);
		// Returns 0 when the current question has no answer yet.
		return data.answers[data.count];
	}

	public static int countMatches(AppHost context) {
		Profile data = profileOf(context);
		int result = 0;
		
		for (int i = 0; i < records.length; i++) {
			AgeRecord it = records[i];
			int has = data.answers[i];
			// Any unanswered question makes the whole result 0, even when earlier answers matched,
			// so only a fully answered profile gets a count.
			if (has == 0) {
				return 0;
			}
			
			if (it.total == has) {
				result++;
			}
		}
		return result;
	}

	public static int countMismatches(AppHost context) {
		Profile data = profileOf(context);
		int result = 0;
		
		for (int i = 0; i < records.length; i++) {
			AgeRecord it = records[i];
			
			// Counts unanswered 0 entries as mismatches, because every right answer is 1 to 3.
			// Unlike countMatches, this does not stop at a 0, so an empty profile counts 70.
			if (it.total != data.answers[i]) {
				result++;
			}
		}
		return result;
	}

	/**
	 * The thresholds depend on gender. A gender other than male or female uses the shared bands
	 * below. The same thresholds appear in getScoreLevel and must change together.
	 */
	public static int getScoreColor(AppHost context, int age) {
		// Compares with ==, so a null gender falls through to the shared bands instead of throwing
		// as getScaledAmount does. For example, age 30 lands in band 2 (27 to 32) for male, band 4
		// (28 to 34) for female and band 3 (27 to 32) otherwise.
		Gender gender = profileOf(context).gender;
		
		if (gender == Gender.male) {
			if (age <= 26) {
				return ColorUtil.argb(255, 0, 0);
			} else if (isInRange(age, 27, 32)) {
				return ColorUtil.argb(255, 106, 0);
			} else if (isInRange(age, 33, 38)) {
				return ColorUtil.argb(255, 216, 0);
			} else if (isInRange(age, 39, 47)) {
				return ColorUtil.argb(182, 255, 0);
			} else if (age >= 48) {
				return ColorUtil.argb(0, 255, 33);
			}
		} else if (gender == Gender.female) {
			if (age <= 17) {
				return ColorUtil.argb(255, 0, 0);
			} else if (isInRange(age, 18, 22)) {
				return ColorUtil.argb(255, 106, 0);
			} else if (isInRange(age, 23, 27)) {
				return ColorUtil.argb(255, 216, 0);
			} else if (isInRange(age, 28, 34)) {
				return ColorUtil.argb(182, 255, 0);
			} else if (age >= 35) {
				return ColorUtil.argb(0, 255, 33);
			}
		}
		// Applies the shared bands to any gender that is neither male nor female.
		if (age <= 19) {
			return ColorUtil.argb(255, 0, 0);
		} else if (isInRange(age, 20, 26)) {
			return ColorUtil.argb(255, 106, 0);
		} else if (isInRange(age, 27, 32)) {
			return ColorUtil.argb(255, 216, 0);
		} else if (isInRange(age, 33, 39)) {
			return ColorUtil.argb(182, 255, 0);
		} else if (age >= 40) {
			return ColorUtil.argb(0, 255, 33);
		}
		return -16777216;
	}

	/**
	 * Uses the same bands as getScoreColor, so each color band maps to one icon.
	 */
	public static IconId getScoreLevel(AppHost context, int age) {
		// For example, age 45 gives ICON_07 for male (39 to 47), ICON_09 for female (35 and up)
		// and ICON_09 otherwise (40 and up).
		Gender gender = profileOf(context).gender;
		
		if (gender == Gender.male) {
			if (age <= 26) {
				return IconId.ICON_10;
			} else if (isInRange(age, 27, 32)) {
				return IconId.ICON_08;
			} else if (isInRange(age, 33, 38)) {
				return IconId.ICON_06;
			} else if (isInRange(age, 39, 47)) {
				return IconId.ICON_07;
			} else if (age >= 48) {
				return IconId.ICON_09;
			}
		} else if (gender == Gender.female) {
			if (age <= 17) {
				return IconId.ICON_10;
			} else if (isInRange(age, 18, 22)) {
				return IconId.ICON_08;
			} else if (isInRange(age, 23, 27)) {
				return IconId.ICON_06;
			} else if (isInRange(age, 28, 34)) {
				return IconId.ICON_07;
			} else if (age >= 35) {
				return IconId.ICON_09;
			}
		}
		// Applies the shared bands to any gender that is neither male nor female.
		if (age <= 19) {
			return IconId.ICON_10;
		} else if (isInRange(age, 20, 26)) {
			return IconId.ICON_08;
		} else if (isInRange(age, 27, 32)) {
			return IconId.ICON_06;
		} else if (isInRange(age, 33, 39)) {
			return IconId.ICON_07;
		} else if (age >= 40) {
			return IconId.ICON_09;
		}
		throw new RuntimeException("#237572637"); 
	}
}
