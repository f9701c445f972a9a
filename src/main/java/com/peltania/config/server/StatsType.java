/*
 * Catalogue of statistic kinds, where each constant supplies a type identifier, a label and
 * description mostly read from app resources, a short attribute code and a drawable icon. The
 * static helpers scan values() in declaration order and return the first match, so earlier
 * constants win when keys collide. Each lookup takes a different key: getStatByType matches
 * getType(), getAttribute matches the constant name, getKey matches a label or an attribute code,
 * and getValue, getIcon and getDescription try the constant name first and then fall back to the
 * attribute code. getFormattedValueWithUnit keys on the constant name and chooses a unit or time
 * layout for each kind. When nothing matches, the helpers return null, "" or 0 instead of
 * throwing.
 */
package com.peltania.config.server;

import android.text.TextUtils;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.utils.metric.AppMetricUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * StatsType
 *
 * Types de statistiques
 */
public enum StatsType {
	
	/**
	 * Each constant overrides all five abstract accessors. Labels, and most descriptions, are
	 * fetched from the application context on every call, so they follow the resources in effect
	 * at that moment.
	 */
	sprint_count {
        @Override
        public String getType() {
            return "sprint_count";
        }
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_sprint_count);
		}
        
        @Override
        public String getAttribute() {
            return "vc";
		}

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_sprint_count_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_sprint_count;
        }
        
		},
		
	pass_count {
        @Override
        public String getType() {
            return "pass_count";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_pass_count);
		}
        
        @Override
        public String getAttribute() {
            return "pc";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_pass_count_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_pass_count;
        }
        
		},
		
	shot_count {
        @Override
        public String getType() {
            return "shot_count";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_shot_count);
		}
        
        @Override
        public String getAttribute() {
            return "sc";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_shot_count_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_shot_count;
        }
        
		},
		
	/**
	 * balls_played has both an empty attribute and an empty description, so
	 * getAttribute("balls_played") and getDescription("balls_played") both return "".
	 */
	balls_played {
        @Override
        public String getType() {
            return "balls_played";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_balls_played);
		}
        
        @Override
        public String getAttribute() {
            return "";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_balls_played;
        }
        
		},

	distance {
        @Override
        public String getType() {
            return "distance";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_distance);
		}
        
        @Override
        public String getAttribute() {
            return "di";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_distance_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_distance;
        }
        
		},

	/**
	 * sessions is the only constant whose getType() differs from its name. getStatByType needs
	 * "nb_sessions", while the name-keyed helpers need "sessions". Its description is empty.
	 */
	sessions {
        @Override
        public String getType() {
            return "nb_sessions";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_sessions);
		}
        
        @Override
        public String getAttribute() {
            return "se";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_sessions;
        }
        
		},
		
	dribble_count {
        @Override
        public String getType() {
            return "dribble_count";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_dribble_count);
		}
        
        @Override
        public String getAttribute() {
            return "dc";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_dribble_count_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_dribble_count;
        }
        
		},

	dribble_duration {
        @Override
        public String getType() {
            return "dribble_duration";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_dribble_duration);
		}
        
        @Override
        public String getAttribute() {
            return "dd";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_dribble_duration_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_dribble_duration;
        }
        
		},

	activity {
        @Override
        public String getType() {
            return "activity";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_activity);
		}
        
        @Override
        public String getAttribute() {
            return "ac";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_activity_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_activity;
        }
        
	    },

	sprint_speed {
        @Override
        public String getType() {
            return "sprint_speed";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_sprint_speed);
		}
        
        @Override
        public String getAttribute() {
            return "vs";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_sprint_speed_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_sprint_speed;
        }
        
        },
        
	shot_speed {
        @Override
        public String getType() {
            return "shot_speed";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_shot_speed);
		}
        
        @Override
        public String getAttribute() {
            return "ss";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_shot_speed_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_shot_speed;
        }
        
        },

	avg_sprint_speed {
        @Override
        public String getType() {
            return "avg_sprint_speed";
		}
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_avg_sprint_speed);
		}
        
        @Override
        public String getAttribute() {
            return "av";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_avg_sprint_speed_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_avg_sprint_speed;
        }
        
        },

	avg_speed {
        @Override
        public String getType() {
            return "avg_speed";
        }
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.txt_avg_speed);
        }
        
        @Override
        public String getAttribute() {
            // No attribute code of its own: "as" is avg_shot_speed's.
            return "";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_avg_sprint_speed_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_sprint_speed;
        }
        },

	avg_shot_speed {
        @Override
        public String getType() {
            return "avg_shot_speed";
        }
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_avg_shot_speed);
        }
        
        @Override
        public String getAttribute() {
            return "as";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_avg_shot_speed_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_avg_shot_speed;
        }
        
		},

	running_time {
        @Override
        public String getType() {
            return "running_time";
        }
        
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.stats_running_time);
        }
        
        @Override
        public String getAttribute() {
            return "ru";
        }

        @Override
        public String getDescription() {
            return AppApplication.getContext().getString(R.string.txt_running_time_description);
        }

        @Override
        public int getIcon() {
            return R.drawable.stats_running_time;
        }
        
	    };
	    
	/**
	 * Identifier matched by getStatByType. It equals name() for every constant except sessions.
	 */
	public abstract String getType();
	/**
	 * Localized label, resolved through AppApplication's context at each call. getValues lists
	 * these labels and getKey maps them back to constant names.
	 */
	public abstract String getString();
	/**
	 * Short code used as the fallback key in getValue, getIcon and getDescription, and as an input
	 * to getKey. It is empty for balls_played and avg_speed.
	 */
	public abstract String getAttribute();
	/**
	 * Explanatory text. It is empty for balls_played and sessions, which makes the static
	 * getDescription fall through to its attribute pass.
	 */
	public abstract String getDescription();
	/**
	 * Drawable resource ID. Android resource IDs are never 0, which lets the static getIcon use 0
	 * as its not-found marker.
	 */
	public abstract int getIcon();
	
	//------------------------------------------------------------------------
	/**
	 * Trouver types à partir d'un nom
	 * 
	 * @param aStatName
	 * @return
	 */
	//------------------------------------------------------------------------
	public static StatsType getStatByType(String aStatName) {
	    
        // A null or empty name returns null without scanning. Otherwise the first constant whose
        // getType() equals aStatName wins: "nb_sessions" gives sessions, but "sessions" gives
        // null.
        if (!TextUtils.isEmpty(aStatName)) {
            
	        for (StatsType stat : StatsType.values()) {
	            
	            if (stat.getType().equals(aStatName)) return stat;
	            
	        }

        }
                
        // The no-match result here is null rather than "", unlike the other helpers, so callers
        // must check for it.
        return null;
        
    }

	//------------------------------------------------------------------------
	/**
	 * Trouver la clef correspondante à une valeur textuelle
	 *
	 * @param aValue
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getKey(String aValue) {

		// Each constant is tested on its label and then on its attribute before the loop moves on,
		// so getKey("di") returns "distance". The result is the constant name, because no constant
		// overrides toString().
		for (StatsType enumValue : StatsType.values()) {

			if (enumValue.getString().equals(aValue)) return enumValue.toString();

			if (enumValue.getAttribute().equals(aValue)) return enumValue.toString();

		}

		// No match, including a null aValue, yields an empty string rather than null.
		return "";

	}

	//------------------------------------------------------------------------
	/**
	 * Récupère l'attribut de la stat (Distance => di)
	 *
	 * @param aKey
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getAttribute(final String aKey) {

		// aKey is compared with the constant name, so getAttribute("distance") returns "di". An
		// unknown name, balls_played or avg_speed yields "".
		for (StatsType enumValue : StatsType.values()) {

			if (enumValue.toString().equals(aKey)) return enumValue.getAttribute();

		}

		return "";

	}

	//------------------------------------------------------------------------
	/**
	 * Renvoyer la valeur correspondante à une clef
	 *
	 * @param aKey
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getValue(final String aKey) {
	    
	    String value = "";
	    
	    // First pass keys on the constant name, e.g. getValue("distance") gives the distance
	    // label.
	    for (StatsType enumValue : StatsType.values()) {
	        
            if (enumValue.toString().equals(aKey)) {
	            value = enumValue.getString();
	            break;
	        }
	        
	    }
	    
	    // An unmatched name leaves value empty and moves on to the attribute pass.
	    if (!TextUtils.isEmpty(value)) return value;

		// Second pass keys on the attribute code, so getValue("di") also returns the distance
		// label.
		for (StatsType enumValue : StatsType.values()) {

			if (enumValue.getAttribute().equals(aKey)) {
				value = enumValue.getString();
				break;
			}

		}

	    return value;
	    
	}

    //------------------------------------------------------------------------
    /**
     * Renvoyer l'icone correspondante à une clef
     *
     * @param aKey           : Clef de la stat
     * @return               : Reference de l'icone associée
     */
    //------------------------------------------------------------------------
    public static int getIcon(final String aKey) {

        // 0 doubles as the not-found marker because it is never a real resource ID.
        int icon = 0;

        for (StatsType enumValue : StatsType.values()) {

            if (enumValue.toString().equals(aKey)) {
                icon = enumValue.getIcon();
                break;
            }

        }

        // A name hit returns at once. Otherwise the attribute code is tried, so getIcon("vs")
        // gives sprint_speed's drawable.
        if (icon != 0) return icon;

        for (StatsType enumValue : StatsType.values()) {

            if (enumValue.getAttribute().equals(aKey)) {
                icon = enumValue.getIcon();
                break;
            }

        }

        // Still 0 when neither pass matched.
        return icon;

    }

    //------------------------------------------------------------------------
    /**
     * Renvoyer la description correspondante à une clef
     *
     * @param aKey
     * @return
     */
    //------------------------------------------------------------------------
    public static String getDescription(String aKey) {

        String description = "";

        // The name pass runs first. For balls_played and sessions it finds an empty description
        // and falls through to the attribute pass, which finds nothing for those names, so "" is
        // returned.
        for (StatsType enumValue : StatsType.values()) {

            if (enumValue.toString().equals(aKey)) {
                description = enumValue.getDescription();
                break;
            }

        }

        if (!TextUtils.isEmpty(description)) return description;

        // Attribute pass: getDescription("dc") returns the dribble_count description.
        for (StatsType enumValue : StatsType.values()) {

            if (enumValue.getAttribute().equals(aKey)) {
                description = enumValue.getDescription();
                break;
            }

        }

        return description;

    }
	
	//------------------------------------------------------------------------
	/**
	 * Renvoyer toutes les valeurs possibles
	 * 
	 * @return
	 */
	//------------------------------------------------------------------------
	public static List<String> getValues() {
	    
	    // Builds a new list on each call, with one label per constant in declaration order.
	    List<String> values = new ArrayList<>();
	    
	    for (StatsType enumValue : StatsType.values()) {
	        values.add(enumValue.getString());
	    }
	    
	    return values;
	    
	}

	//------------------------------------------------------------------------
	/**
	 * Renvoyer la valeur formatée avec l'unité correspondant au type de stat
	 *
	 * @param aType
	 * @param aValue
	 * @param aForceDecimals
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getFormattedValueWithUnit(String aType, double aValue, boolean aForceDecimals) {

		String formattedValue = "";

		// aType is matched against constant names, not getType() values. It must not be null,
		// because equals is invoked on it.
		if (aType.equals(distance.name())) {
			formattedValue = AppMetricUtils.getConvertedDistanceWithUnit(aValue);
		} else if (aType.equals(sprint_speed.name())) {
			// sprint_speed, shot_speed, avg_sprint_speed, avg_speed and avg_shot_speed all go
			// through the same AppMetricUtils speed call.
			formattedValue = AppMetricUtils.getConvertedSpeedWithUnit(aValue);
		} else if (aType.equals(shot_speed.name())) {
			formattedValue = AppMetricUtils.getConvertedSpeedWithUnit(aValue);
		} else if (aType.equals(avg_sprint_speed.name())) {
			formattedValue = AppMetricUtils.getConvertedSpeedWithUnit(aValue);
		} else if (aType.equals(avg_speed.name())) {
			formattedValue = AppMetricUtils.getConvertedSpeedWithUnit(aValue);
		} else if (aType.equals(avg_shot_speed.name())) {
			formattedValue = AppMetricUtils.getConvertedSpeedWithUnit(aValue);
		} else if (aType.equals(activity.name())) {
			// The value is treated as a fraction: 0.4567 becomes 45.67 and prints with one decimal
			// as 45.7, followed by " %".
			formattedValue = String.format(AppConfig.FORMAT_LOCALE, "%.1f", aValue * 100) + " %";
		} else if (aType.equals(dribble_duration.name())) {
			// The cast truncates fractions. For example, 125.9 becomes 125 s, which splits into 2
			// minutes and 5 seconds and prints as 2'05".
			int seconds = (int) aValue;
			int hours = seconds / 3600;
			int minutes = (seconds % 3600) / 60;
			seconds = seconds % 60;
			formattedValue = String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", minutes, seconds);
		} else if (aType.equals(running_time.name())) {
			// Same split as above, but hours are folded back into the minute count. For example,
			// 3725 s gives 1 h, 2 min and 5 s, printed as 62'05".
			int seconds = (int) aValue;
			int hours = seconds / 3600;
			int minutes = (seconds % 3600) / 60;
			seconds = seconds % 60;
			formattedValue = String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", hours * 60 + minutes, seconds);
		} else {

			// Other kinds print as plain numbers. With forced decimals they get one place, so
			// 12.34 gives 12.3. Otherwise the value is rounded up first, so 12.1 prints as 13 and
			// 12.0 as 12.
			if (aForceDecimals) {
				formattedValue = String.format(AppConfig.FORMAT_LOCALE, "%.1f", aValue);
			} else {
				double val = Math.ceil(aValue);
				formattedValue = String.format(AppConfig.FORMAT_LOCALE, "%.0f", val);
			}

		}

		return formattedValue;

	}
	
}
