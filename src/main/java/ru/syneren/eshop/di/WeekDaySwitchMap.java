/*
 * Two lookup tables translate weekday enums into labels 1 to 7, Monday first, indexed by each
 * constant's ordinal. The app's Weekday and Klock's DayOfWeek get matching numbers, so one switch
 * over the label can serve both.
 */
package ru.syneren.eshop.di;

import client.Weekday;
import com.soywiz.klock.DayOfWeek;

public abstract class WeekDaySwitchMap {
    /**
     * Index with Weekday.ordinal(); a value of 0 means the constant has no label.
     */
    public static final int[] WEEKDAY_ORDINALS;
    //Klock
    public static final int[] KLOCK_WEEKDAY_ORDINALS;

    static {
        // Labels run Mo=1 through Su=7, regardless of where each constant sits in the enum.
        WEEKDAY_ORDINALS = new int[Weekday.values().length];
        WEEKDAY_ORDINALS[Weekday.Mo.ordinal()] = 1;
        WEEKDAY_ORDINALS[Weekday.Tu.ordinal()] = 2;
        WEEKDAY_ORDINALS[Weekday.We.ordinal()] = 3;
        WEEKDAY_ORDINALS[Weekday.Th.ordinal()] = 4;
        WEEKDAY_ORDINALS[Weekday.Fr.ordinal()] = 5;
        WEEKDAY_ORDINALS[Weekday.Sa.ordinal()] = 6;
        WEEKDAY_ORDINALS[Weekday.Su.ordinal()] = 7;
        // Built separately, since DayOfWeek ordinals need not match Weekday ordinals.
        KLOCK_WEEKDAY_ORDINALS = new int[DayOfWeek.values().length];
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Monday.ordinal()] = 1;
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Tuesday.ordinal()] = 2;
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Wednesday.ordinal()] = 3;
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Thursday.ordinal()] = 4;
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Friday.ordinal()] = 5;
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Saturday.ordinal()] = 6;
        KLOCK_WEEKDAY_ORDINALS[DayOfWeek.Sunday.ordinal()] = 7;
    }
}
