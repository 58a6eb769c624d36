package R;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.IndexedItem;
import com.pelvavik.engine.Priority;
import com.pelvavik.engine.StringUtils;

public abstract class AgeBands {
	private static Profile cachedData = null;

	private static byte[] encodedData = new byte[] { 19, 101, 121, 39, 73, 33, 53, 120, 18, 55, 104, 117, 104, 35, 116, 121, 35, 87, 73, 33, 87, 73, 24, 114 };

	public static int getEntryCount() {
		return records.length;
	}
	
	public static int changeCount;
	
	// Loads the stored profile once and makes sure its answer array exists.
	public static Profile profileOf(AppHost host) {
		// Synchronizing on the host lets only one thread load or create the shared profile, so
		// callers never see two different cached instances.
		synchronized (host) {
		if ((cachedData == null) && ((cachedData = ((Profile) host.loadObject(Profile.class, "userData"))) == null)) {
			cachedData = new Profile();
		}
		
		// A loaded profile may lack answers; the array is sized to the record count, with every
		// slot starting at 0.
		if (cachedData.answers == null) {
			cachedData.answers = new int[getEntryCount()];
		}
		return cachedData;
		}
	}
	
	/**
	 * Replaces the cached profile with a fresh one, so answers are recreated empty on the next
	 * profileOf call.
	 */
	public static void begin(AppHost host) {
		Profile profile = new Profile();
		profile.count = 0;
		setCachedData(host, profile);
	}
	
	public static boolean advance(AppHost host) {
		Profile profile = profileOf(host);
		profile.count++;
		// Stepping past the last record wraps count to 0 and returns false, so callers can tell a
		// full pass from a normal step.
		if (profile.count >= records.length) {
			profile.count = 0;
			clearUserData(host);
			return false;
		}
		else {
			clearUserData(host);
			return true;
		}
	}
	
	public static void skipToNextMismatch(AppHost host) {
		Profile profile = profileOf(host);
		// The search starts after the current record. If no later answer differs from its record
		// total, count wraps to 0 and changeCount is left unchanged.
		for (int i = profile.count + 1; true; i++) {
			profile.count = i;
			if (i >= records.length) {
				profile.count = 0;
				break;
			}
			if (profile.answers[i] != records[i].total) {
				changeCount++;
				break;
			}
		}
		
		clearUserData(host);
	}
	
	public static void restartScan(AppHost host) {
		Profile profile = profileOf(host);
		changeCount = 0;
		// Stops at the first record whose answer differs from its total, leaving count pointing at
		// it. If every answer matches, count ends at 0.
		for (profile.count = 0; profile.count < records.length; profile.count++) {
			if (profile.answers[profile.count] != records[profile.count].total) {
				clearUserData(host);
				return;
			}
		}
		profile.count = 0;
		clearUserData(host);
	}
	
	public static boolean isActive(AppHost context) {
		Profile data = profileOf(context);
		// The per-record getters index records with count, so count must stay within 0 to
		// records.length - 1. The stepping methods above keep it there.
		return records[data.count].active;
	}
	
	public static int getIndex(AppHost context) {
		Profile data = profileOf(context);
		return data.count;
	}
	
	public static int getTotal(AppHost context) {
		Profile data = profileOf(context);
		return records[data.count].total;
	}
	
	public static Priority getSprite(AppHost context) {
		Profile data = profileOf(context);
		return records[data.count].sprite;
	}
	
	public static ChartShapes getBadge(AppHost context) {
		Profile data = profileOf(context);
		return records[data.count].badge;
	}
	
	public static String getLocalizedLabel(AppHost context) {
		Profile data = profileOf(context);
		// A Java switch on a null String throws, so a missing language is swapped for a marker
		// that matches no case and falls through to the default text.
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

	public static String getLocalizedName(AppHost context) {
		Profile data = profileOf(context);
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

	public static int[] getCurrentTable(AppHost context) {
		Profile data = profileOf(context);
		return lookupTable[data.count];
	}

	public static int getScaledAmount(AppHost context, int index) {
		Profile data = profileOf(context);
		
		switch (data.gender) {
		case male:
			return maleDistribution[index] * 4;
		case female:
			return femaleDistribution[index] * 4;
			
		default:
			// For any other gender the two values are added and scaled by 2.25, then truncated.
			// For example, 10 and 6 give 36, while 3 and 2 give 11.25, stored as 11.
			return (int) ((maleDistribution[index] + femaleDistribution[index]) * 2.25f);
		}
	}

	public static int getCurrentValue(AppHost context) {
		Profile data = profileOf(context);
		return data.answers[data.count];
	}

	public static int countMatches(AppHost context) {
		Profile data = profileOf(context);
		int result = 0;
		
		for (int i = 0; i < records.length; i++) {
			AgeRecord it = records[i];
			int has = data.answers[i];
			// A single answer still at 0 makes the whole result 0, even when other answers match.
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
			
			// Unlike countMatches, answers still at 0 are not special here. They count as
			// mismatches unless the record total is also 0.
			if (it.total != data.answers[i]) {
				result++;
			}
		}
		return result;
	}

	/**
	 * The thresholds depend on gender. A gender other than male or female uses the shared bands
	 * below. The same thresholds appear in getAgeCategory and must change together.
	 */
	public static int getAgeColor(AppHost context, int age) {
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
	 * Uses the same age bands as getAgeColor, so each color band maps to one icon.
	 */
	public static IndexedItem getAgeCategory(AppHost context, int age) {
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
