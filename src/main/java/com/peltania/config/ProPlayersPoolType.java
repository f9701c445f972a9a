/*
 * Looks up pro-player pool entries from DataManager's options by their integer value, display name
 * or league. Every lookup goes through getTeams, which refreshes the shared static teams list from
 * the options and drops entries flagged as leagues. Each lookup then scans that list linearly and
 * takes the first match.
 */
package com.peltania.config;

import com.peltania.data.DataManager;
import com.peltania.logic.models.UserPoolOptionEntries;
import com.peltania.utils.BooleanUtils;

import java.util.ArrayList;
import java.util.List;

public class ProPlayersPoolType {
    /**
     * Read when the class is first initialised and refreshed from the current options on every
     * getTeams call; an empty list is kept until options are available.
     */
    public static List<UserPoolOptionEntries> teams = DataManager.getInstance().getOptions() != null && DataManager.getInstance().getOptions().getProPlayersPool() != null && DataManager.getInstance().getOptions().getProPlayersPool().getChoices() != null ? DataManager.getInstance().getOptions().getProPlayersPool().getChoices() : new ArrayList<>();

    /**
     * Returns the first non-league entry with this value, or null when no entry has it.
     */
    public static UserPoolOptionEntries getValue(int value) {
        for (UserPoolOptionEntries team : getTeams()) {
            if (team.getValue() == value) {
                return team;
            }
        }
        return null;
    }

    /**
     * Requires both an exact display-name match and the given league; -1 means no entry was found.
     */
    public static int getValueByNameInLeague(String name, int league) {
        for (UserPoolOptionEntries team : getTeams()) {
            if (team.getDisplayName() != null && team.getDisplayName().equals(name) && team.getLeague() == league) {
                return team.getValue();
            }
        }
        return -1;
    }

    public static String getNameByValue(int value) {
        for (UserPoolOptionEntries team : getTeams()) {
            if (team.getValue() == value) {
                return team.getDisplayName();
            }
        }
        return "";
    }

    public static String getUrlByValue(int value) {
        for (UserPoolOptionEntries team : getTeams()) {
            if (team.getValue() == value) {
                return team.getLogoUrl();
            }
        }
        return "";
    }

    /**
     * Returns 0 when no entry has the value.
     */
    public static int getLeagueByValue(int value) {
        for (UserPoolOptionEntries team : getTeams()) {
            if (team.getValue() == value) {
                return team.getLeague();
            }
        }
        return 0;
    }

    public static List<String> getNames() {
        List<String> list = new ArrayList<>();
        for (UserPoolOptionEntries team : getTeams()) {
            list.add(team.getDisplayName());
        }
        return list;
    }

    /**
     * An entry with value 0 is listed whatever its league, together with the entries of the
     * requested league.
     */
    public static List<String> getNamesByLeague(int league) {
        List<String> list = new ArrayList<>();
        for (UserPoolOptionEntries team : getTeams()) {
            if (team.getValue() == 0 || team.getLeague() == league) {
                list.add(team.getDisplayName());
            }
        }
        return list;
    }

    /**
     * Builds a new list on every call, keeping the entries for which BooleanUtils.read(isLeague())
     * is false.
     */
    public static List<UserPoolOptionEntries> getTeams() {
        List<UserPoolOptionEntries> list = new ArrayList<>();
        for (UserPoolOptionEntries team : refreshTeams()) {
            if (!BooleanUtils.read(team.isLeague())) {
                list.add(team);
            }
        }
        return list;
    }

    /**
     * Replaces teams only when the options hold pool choices; otherwise it returns the last list
     * read, or the empty list from initialisation.
     */
    private static List<UserPoolOptionEntries> refreshTeams() {
        DataManager dataManager = DataManager.getInstance();
        if (dataManager.getOptions() != null && dataManager.getOptions().getProPlayersPool() != null && dataManager.getOptions().getProPlayersPool().getChoices() != null) {
            teams = dataManager.getOptions().getProPlayersPool().getChoices();
        }
        return teams;
    }
}
