/*
 * Counts ad events into per-day maps keyed by the UTC date, for the package name stored in p.
 * Every Add method takes the shared lock and creates its map if needed. It then starts today's
 * count at 1 or adds one to it, and coded events use a nested code-to-count map per day from
 * getDaySection. The two Load methods also keep the latest code, which OnMinuteInterval counts
 * again on each call, and Clear swaps in empty maps.
 */
package com.pelvavik;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Event counters for the app's package, stored per UTC day key. A counter is created on its first
 * event, so a map stays null until then. All instances share one static lock.
 */
public class AdStat {
    public String v;
    public String p;
    public String d;
    public long s;
    public long t;

    // last seen load codes, -666 while none was reported
    private transient int lbe = -666;
    private transient int lve = -666;

    // per day: code -> count
    public Map<String, Map<Integer, Integer>> dmb;
    /**
     * dmb and this map are filled only by OnMinuteInterval, from the latest banner load code and
     * the latest reward load code respectively.
     */
    public Map<String, Map<Integer, Integer>> dmv;
    /**
     * This map, dhv and dhvw count each report once, and are fed by AddLoadBannerCode,
     * AddLoadRewardCode and AddRewardFailedToShow respectively.
     */
    public Map<String, Map<Integer, Integer>> dhb;
    public Map<String, Map<Integer, Integer>> dhv;
    public Map<String, Map<Integer, Integer>> dhvw;

    // per day: count
    public Map<String, Integer> dvw;
    /**
     * dvw and each map below are fed by one Add method apiece, for example dve by AddRewardEarned
     * and dvihc by AddInHouseRewardClicked.
     */
    public Map<String, Integer> dve;
    public Map<String, Integer> dvd;
    public Map<String, Integer> dvihe;
    public Map<String, Integer> dvihd;
    public Map<String, Integer> dvihw;
    public Map<String, Integer> dvihc;

    private static final Object lock = new Object();


    /**
     * Returns today's code-to-count map from storage, inserting an empty one on first use so
     * callers can increment it in place. storage must be non-null, which is why each caller
     * creates its outer map first. The method takes no lock of its own; every caller here holds
     * lock around it.
     */
    public static Map<Integer, Integer> getDaySection(Map<String, Map<Integer, Integer>> storage)
    {
        String ts = getTimestamp();
        Map<Integer, Integer> daySection = storage.get(ts);
        if (daySection == null) {
            daySection = new HashMap<Integer, Integer>();
            storage.put(ts, daySection);
        }

        return daySection;
    }

    /**
     * Formats the current time as an eight-digit yyyyMMdd key in UTC, so the day rolls over at UTC
     * midnight whatever the device zone. Locale.US keeps the digits ASCII, and a fresh
     * SimpleDateFormat per call avoids sharing that non-thread-safe class.
     */
    public static String getTimestamp() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = dateFormat.format(new Date());

        return date;
    }

    public AdStat() {
    }

    public AdStat(String packageName) {
        this.p = packageName;
    }

    /**
     * Stores bannerCode as the latest banner code, then counts it in today's dhb section. For
     * example, codes 3, 3 and 0 in one day leave {3=2, 0=1}, with 0 as the latest code.
     */
    public void AddLoadBannerCode(int bannerCode) {
        synchronized (lock) {
            lbe = bannerCode;
            if (this.dhb == null) {
                this.dhb = new HashMap<String, Map<Integer, Integer>>();
            }
            Map<Integer, Integer> daySection = getDaySection(this.dhb);

            // A null boxed count means the code is new today; ++count unboxes, adds one and
            // reboxes before the put.
            Integer count = daySection.get(bannerCode);
            if (count == null) {
                daySection.put(bannerCode, 1);
            }
            else {
                daySection.put(bannerCode, ++count);
            }
        }
    }

    /**
     * Works like AddLoadBannerCode for reward loads: it sets the latest reward code and counts it
     * in dhv.
     */
    public synchronized void AddLoadRewardCode(int rewardCode) {
        synchronized (lock) {
            lve = rewardCode;
            if (this.dhv == null) {
                this.dhv = new HashMap<String, Map<Integer, Integer>>();
            }
            Map<Integer, Integer> daySection = getDaySection(this.dhv);

            Integer count = daySection.get(rewardCode);
            if (count == null) {
                daySection.put(rewardCode, 1);
            }
            else {
                daySection.put(rewardCode, ++count);
            }
        }
    }

    /**
     * Counts per code in dhvw without changing the latest reward code.
     */
    public synchronized void AddRewardFailedToShow(int rewardCode) {
        synchronized (lock) {
            if (this.dhvw == null) {
                this.dhvw = new HashMap<String, Map<Integer, Integer>>();
            }
            Map<Integer, Integer> daySection = getDaySection(this.dhvw);

            Integer count = daySection.get(rewardCode);
            if (count == null) {
                daySection.put(rewardCode, 1);
            }
            else {
                daySection.put(rewardCode, ++count);
            }
        }
    }

    /**
     * The day key is read once at the start, so a call made across UTC midnight counts on the day
     * it began.
     */
    public synchronized void AddRewardDismissed() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dvd == null) {
                this.dvd = new HashMap<String, Integer>();
            }


            Integer count = this.dvd.get(ts);
            if (count == null) {
                this.dvd.put(ts, 1);
            }
            else {
                this.dvd.put(ts, ++count);
            }
        }
    }

    /**
     * This method and AddRewardShown repeat the AddRewardDismissed increment on dve and dvw.
     */
    public synchronized void AddRewardEarned() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dve == null) {
                this.dve = new HashMap<String, Integer>();
            }

            Integer count = this.dve.get(ts);
            if (count == null) {
                this.dve.put(ts, 1);
            } else {
                this.dve.put(ts, ++count);
            }
        }
    }

    public synchronized void AddRewardShown() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dvw == null) {
                this.dvw = new HashMap<String, Integer>();
            }

            Integer count = this.dvw.get(ts);
            if (count == null) {
                this.dvw.put(ts, 1);
            } else {
                this.dvw.put(ts, ++count);
            }
        }
    }
    /**
     * This method and the next three repeat the same per-day increment on their own dvih maps.
     */
    public void AddInHouseRewardDismissed() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dvihd == null) {
                this.dvihd = new HashMap<String, Integer>();
            }


            Integer count = this.dvihd.get(ts);
            if (count == null) {
                this.dvihd.put(ts, 1);
            } else {
                this.dvihd.put(ts, ++count);
            }
        }
    }

    public void AddInHouseRewardEarned() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dvihe == null) {
                this.dvihe = new HashMap<String, Integer>();
            }

            Integer count = this.dvihe.get(ts);
            if (count == null) {
                this.dvihe.put(ts, 1);
            } else {
                this.dvihe.put(ts, ++count);
            }
        }
    }

    public void AddInHouseRewardClicked() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dvihc == null) {
                this.dvihc = new HashMap<String, Integer>();
            }

            Integer count = this.dvihc.get(ts);
            if (count == null) {
                this.dvihc.put(ts, 1);
            } else {
                this.dvihc.put(ts, ++count);
            }
        }
    }

    public void AddInHouseRewardShown() {
        synchronized (lock) {
            String ts = getTimestamp();
            if (this.dvihw == null) {
                this.dvihw = new HashMap<String, Integer>();
            }

            Integer count = this.dvihw.get(ts);
            if (count == null) {
                this.dvihw.put(ts, 1);
            } else {
                this.dvihw.put(ts, ++count);
            }
        }
    }

    /**
     * Each call adds one to today's count of the latest banner code in dmb and of the latest
     * reward code in dmv, skipping a kind still at -666. A code therefore keeps being credited
     * until another replaces it. For example, banner code 2 and five calls, then code 0 and two
     * calls, leave dmb at {2=5, 0=2}.
     */
    public void OnMinuteInterval() {
        synchronized (lock) {
            if (lbe != -666) {
                if (dmb == null)
                    dmb = new HashMap<String, Map<Integer, Integer>>();
                Map<Integer, Integer> daySection = getDaySection(dmb);

                Integer count = daySection.get(lbe);
                if (count == null) {
                    daySection.put(lbe, 1);
                } else {
                    daySection.put(lbe, ++count);
                }
            }

            if (lve != -666) {
                if (dmv == null)
                    dmv = new HashMap<String, Map<Integer, Integer>>();
                Map<Integer, Integer> daySection = getDaySection(dmv);

                Integer count = daySection.get(lve);
                if (count == null) {
                    daySection.put(lve, 1);
                } else {
                    daySection.put(lve, ++count);
                }
            }
        }
    }

    /**
     * Replaces every counter map with a new empty map rather than null, so the lazy creation no
     * longer triggers. lbe, lve and p are kept, so OnMinuteInterval goes on crediting the last
     * codes. Anyone still holding an old map keeps its contents.
     */
    public void Clear() {
        synchronized (lock) {
            this.dvw = new HashMap<String, Integer>();
            this.dve = new HashMap<String, Integer>();
            this.dvd = new HashMap<String, Integer>();
            this.dvihe = new HashMap<String, Integer>();
            this.dvihd = new HashMap<String, Integer>();
            this.dvihw = new HashMap<String, Integer>();
            this.dvihc = new HashMap<String, Integer>();
            this.dhb = new HashMap<String, Map<Integer, Integer>>();
            this.dhv = new HashMap<String, Map<Integer, Integer>>();
            this.dhvw = new HashMap<String, Map<Integer, Integer>>();
            this.dmb = new HashMap<String, Map<Integer, Integer>>();
            this.dmv = new HashMap<String, Map<Integer, Integer>>();
        }
    }
}
