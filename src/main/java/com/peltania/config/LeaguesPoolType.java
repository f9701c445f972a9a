/*
 * Answers name and value lookups for league entries, rebuilding the filtered list through
 * getLeagues on each call, so changes to the stored options show at once. Every lookup scans in
 * list order and returns the first match, so when names or values are duplicated the earlier entry
 * wins.
 */
package com.peltania.config;

import com.peltania.data.DataManager;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserPoolOptionEntries;
import com.peltania.utils.BooleanUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lookups over the league entries of the pro players pool in DataManager options, read again on
 * every call; without options the lists are empty.
 */
public class LeaguesPoolType {

    public static int getValueByName(String name) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getDisplayName() != null && e.getDisplayName().equals(name)) {
                return e.getValue();
            }
        }
        // -1 means no entry has that display name, which is also the result when options are not
        // loaded.
        return -1;
    }

    public static String getNameByValue(int key) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getValue() == key) {
                return e.getDisplayName();
            }
        }
        return "";
    }

    /**
     * Matches the entry's league number, not its value, so the same int can give a different name
     * than getNameByValue.
     */
    public static String getNameByLeague(int pool) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getLeague() == pool) {
                return e.getDisplayName();
            }
        }
        return "";
    }

    /**
     * Sorted alphabetically, so the order differs from getLeagues.
     */
    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (UserPoolOptionEntries league : getLeagues()) {
            names.add(league.getDisplayName());
        }
        // String.valueOf turns a null name into "null" so the sort cannot throw; for example b,
        // null, a sorts to a, b, null.
        Collections.sort(names, (a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
        return names;
    }

    private static List<UserPoolOptionEntries> getLeagues() {
        List<UserPoolOptionEntries> leagues = new ArrayList<>();
        UserAction options = DataManager.getInstance().getOptions();
        if (options != null && options.getProPlayersPool() != null && options.getProPlayersPool().getChoices() != null) {
            for (UserPoolOptionEntries pool : options.getProPlayersPool().getChoices()) {
                // Only choices flagged as leagues are kept; every other pool entry is skipped.
                if (BooleanUtils.read(pool.isLeague())) {
                    leagues.add(pool);
                }
            }
        }
        return leagues;
    }
}
