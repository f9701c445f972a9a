/*
 * Resolves club entries from the favourite-club choices held in the user options of the GlobalUser
 * singleton. Every method reads those options afresh and checks that the options, their club field
 * and its choice list are all present before scanning the choices in stored order; the lookups
 * return the first match. getValue and getLogo look up an entry by its value, getKey looks it up
 * by display name, and getValues collects every display name. When the options are absent, the
 * lookups return "" and getValues returns an empty list.
 */
package com.peltania.config.server;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

/**
 * TeamsType
 *
 * Types d'équipe
 */
public class TeamsType {

	//------------------------------------------------------------------------
	/**
	 * getValue
	 *
	 * @param aKey
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getValue(String aKey) {

		UserAction action = GlobalUser.getInstance().getUserOptions();

		// Any missing link in the options chain skips the scan and falls through to "".
		if (action != null && action.getFavClub() != null && action.getFavClub().getChoices() != null) {

			for (UserOptionEntries entry : action.getFavClub().getChoices()) {

				if (entry.getValue().equals(aKey)) return entry.getDisplayName();

			}

		}

		return "";

	}

	//------------------------------------------------------------------------
	/**
	 * getLogo
	 *
	 * @param aKey
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getLogo(String aKey) {

		UserAction action = GlobalUser.getInstance().getUserOptions();

		if (action != null && action.getFavClub() != null && action.getFavClub().getChoices() != null) {

			for (UserOptionEntries entry : action.getFavClub().getChoices()) {

				// Same lookup as getValue, but it returns the entry's logo instead of its display
				// name.
				if (entry.getValue().equals(aKey)) return entry.getLogo();

			}

		}

		return "";

	}

	//------------------------------------------------------------------------
	/**
	 * getKey
	 *
	 * @param aValue
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getKey(String aValue) {

		UserAction action = GlobalUser.getInstance().getUserOptions();

		if (action != null && action.getFavClub() != null && action.getFavClub().getChoices() != null) {

			for (UserOptionEntries entry : action.getFavClub().getChoices()) {

				// Reverse of getValue, mapping a display name to its value. The first of any
				// duplicate names wins.
				if (entry.getDisplayName().equals(aValue)) return entry.getValue();

			}

		}

		return "";

	}

	//------------------------------------------------------------------------
	/**
	 * getValues
	 *
	 * @return
	 */
	//------------------------------------------------------------------------
	public static List<String> getValues() {

		List<String> values = new ArrayList<>();

		UserAction action = GlobalUser.getInstance().getUserOptions();

		if (action != null && action.getFavClub() != null && action.getFavClub().getChoices() != null) {

			for (UserOptionEntries entry : action.getFavClub().getChoices()) {

				// Display names are added in the order the choices are stored.
				values.add(entry.getDisplayName());

			}

		}

		return values;

	}

}
