/*
 * Answers lookups over the pool choices in GlobalUser's user options, restricted to entries
 * flagged as leagues. The helpers shown all go through getLeagues, which re-reads the choices into
 * the shared static field and filters them, so results follow the current options. Entries are
 * matched on their int value, or on their league number in getNameByLeague. A miss gives null, -1
 * or "", depending on the helper.
 */
package com.peltania.config.server;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.UserPoolOptionEntries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaguesPoolType {
    /**
     * Read when the class loads and again on every getLeagues call, so GlobalUser's options must
     * already be loaded.
     */
    public static List<UserPoolOptionEntries> values = GlobalUser.getInstance().getUserOptions().getPro_players_pool().getChoices();

    /**
     * Returns the entry object itself, or null when no league entry has that value.
     */
    public static UserPoolOptionEntries getValue(int key) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getValue() == key) {
                return e;
            }
        }
        return null;
    }

    /**
     * Example: the display name of a pool entry that is not a league also returns -1, because
     * getLeagues filters it out.
     */
    public static int getValueByName(String name) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getDisplayName().equals(name)) {
                return e.getValue();
            }
        }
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
     * Matches getLeague rather than getValue, so the argument is a league number, not a pool
     * value.
     */
    public static String getNameByLeague(int pool) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getLeague() == (pool)) {
                return e.getDisplayName();
            }
        }
        return "";
    }

    /**
     * Returns the logo URL of the first league with that value, or "" when none matches.
     */
    public static String getUrlByValue(int key) {
        for (UserPoolOptionEntries e : getLeagues()) {
            if (e.getValue() == key) {
                return e.getLogoUrl();
            }
        }
        return "";
    }

    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (UserPoolOptionEntries league : getLeagues()) {

            names.add(league.getDisplayName());

        }
        // Sorted by String.compareTo, which is case-sensitive, so list positions no longer match
        // the order of getLeagues.
        Collections.sort(names);
        return names;
    }

    // leagues only
    public static List<UserPoolOptionEntries> getLeagues() {
        // Refreshes the shared static field from the current options before filtering, so the
        // field holds whatever the latest call read.
        values = GlobalUser.getInstance().getUserOptions().getPro_players_pool().getChoices();
        List<UserPoolOptionEntries> leagues = new ArrayList<>();
        for (UserPoolOptionEntries pool : values) {
            // Only entries flagged as leagues are kept, so every other helper sees leagues alone.
            if (pool.isLeague()) {
                leagues.add(pool);
            }
        }
        return leagues;
    }

}
