/*
 * Looks up pro-player pool entries from GlobalUser's user options by numeric value, by name within
 * a league, or by league. Every lookup goes through getTeams, which reloads the choice list into
 * the static teams field and copies out only entries whose isLeague() is false. League entries
 * therefore never match, and results reflect the options at call time. A failed lookup returns
 * null, -1, an empty string or 0, depending on the method.
 */
package com.peltania.config.server;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.UserPoolOptionEntries;

import java.util.ArrayList;
import java.util.List;

public class ProPlayersPoolType {

    /**
     * Read when the class is first loaded and again on every getTeams call. The user options and
     * their pro players pool must already be set by then.
     */
    public static List<UserPoolOptionEntries> teams = GlobalUser.getInstance().getUserOptions().getPro_players_pool().getChoices();

    public static UserPoolOptionEntries getValue(int key) {
        for (UserPoolOptionEntries type : getTeams())
            if (type.getValue() == key) {
                return type;
            }
        return null;
    }

    /**
     * Needs both an exact display-name match and an equal league. The first such entry wins, and
     * -1 means none matched.
     */
    public static int getValueByNameInLeague(String name, int league) {
        for (UserPoolOptionEntries type : getTeams())
            if (type.getDisplayName().equals(name)&& type.getLeague()==league) {
                return type.getValue();
            }
        return -1;
    }

    public static String getNameByValue(int value) {
        for (UserPoolOptionEntries type : getTeams())
            if (type.getValue() == value) {
                return type.getDisplayName();
            }
        return "";
    }

    public static String getUrlByValue(int value) {
        for (UserPoolOptionEntries type : getTeams())
            if (type.getValue() == value) {
                return type.getLogoUrl();
            }
        return "";
    }

    /**
     * Returns 0 when no entry has the value.
     */
    public static int getLeagueByValue(int value) {
        for (UserPoolOptionEntries type : getTeams())
            if (type.getValue() == value) {
                return type.getLeague();
            }
        return 0;
    }

    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (UserPoolOptionEntries type : getTeams()) {
            names.add(type.getDisplayName());
        }
        return names;
    }

    /**
     * An entry with value 0 is kept whatever its league, so it appears in every league's list. For
     * league 3, the result holds the value-0 entry plus the league-3 entries, in choice order.
     */
    public static List<String> getNamesByLeague(int league) {
        List<String> names = new ArrayList<>();
        for (UserPoolOptionEntries type : getTeams()) {
            if (type.getValue()==0||type.getLeague() == league) {
                names.add(type.getDisplayName());
            }
        }
        return names;
    }

    /**
     * Reassigns the shared teams field on each call, then builds a new filtered list, so callers
     * can modify the result without touching teams.
     */
    public static List<UserPoolOptionEntries> getTeams() {
        teams = GlobalUser.getInstance().getUserOptions().getPro_players_pool().getChoices();
        List<UserPoolOptionEntries> t = new ArrayList<>();
        for (UserPoolOptionEntries type : teams) {
            if (!type.isLeague())
                t.add(type);
        }
        return t;
    }
}
