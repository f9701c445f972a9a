/*
 * Training categories, where each constant supplies a short lowercase type identifier, a localized
 * label read from app resources and a drawable icon. The static helpers scan values() in
 * declaration order and key on getType(), not on the constant name. getString and getIcon map an
 * identifier to its label or icon, getTypeByValue maps a label back to the identifier, and
 * getValues lists every label. Unknown input gives "" or 0 instead of an exception.
 */
package com.peltania.config.server;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TrainingType
 * 
 */
public enum TrainingType {
	
	
	/**
	 * Identifiers differ from the constant names, so getString("pass") returns this label while
	 * getString("PASSING") returns "".
	 */
	PASSING {
	    
        //------------------------------------------------------------------------
        /**
         * Renvoyer l'identifiant unique dans le systeme
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getType() {
            return "pass";
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le nom d'affichage d'un entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.training_pass);
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le logo associé à l'entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public int getIcon() {
            return R.drawable.training_pass;
        }        
    },
    
	/**
	 * The identifier is "shoot", and the static lookups only match that exact, case-sensitive
	 * string.
	 */
	SHOOTING {
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer l'identifiant unique dans le systeme
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getType() {
            return "shoot";
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le nom d'affichage d'un entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.training_shoot);
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le logo associé à l'entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public int getIcon() {
            return R.drawable.training_shoot;
        }        
    },

	PHY {

		//------------------------------------------------------------------------
		/**
		 * Renvoyer l'identifiant unique dans le systeme
		 *
		 * @return
		 */
		//------------------------------------------------------------------------
		@Override
		public String getType() {
			return "phy";
		}

		//------------------------------------------------------------------------
		/**
		 * Renvoyer le nom d'affichage d'un entrainement
		 *
		 * @return
		 */
		//------------------------------------------------------------------------
		@Override
		public String getString() {
			return AppApplication.getContext().getString(R.string.training_phy);
		}

		//------------------------------------------------------------------------
		/**
		 * Renvoyer le logo associé à l'entrainement
		 *
		 * @return
		 */
		//------------------------------------------------------------------------
		@Override
		public int getIcon() {
			return R.drawable.training_phy;
		}
	},
    
    /**
     * DRIBBLE takes its label from txt_ball_control rather than a training_ string, so
     * getTypeByValue maps that text back to "dribble".
     */
    DRIBBLE {
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer l'identifiant unique dans le systeme
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getType() {
            return "dribble";
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le nom d'affichage d'un entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.txt_ball_control);
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le logo associé à l'entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public int getIcon() {
            return R.drawable.training_dribble;
        }        
    },
    
    PACE {
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer l'identifiant unique dans le systeme
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getType() {
            return "pace";
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le nom d'affichage d'un entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.training_pace);
        }
        
        //------------------------------------------------------------------------
        /**
         * Renvoyer le logo associé à l'entrainement
         * 
         * @return
         */
        //------------------------------------------------------------------------
        @Override
        public int getIcon() {
            return R.drawable.training_pace;
        }        
    };
    
    //abstract
    public abstract String getType();
    /**
     * Label resolved at each call through AppApplication.getContext(), so it reflects the
     * resources in effect at that moment. getValues and getTypeByValue depend on it.
     */
    public abstract String getString();
    /**
     * Drawable resource ID. It is never 0, which is what lets getIcon(String) use 0 for not found.
     */
    public abstract int getIcon();
    
    //------------------------------------------------------------------------
    /**
     * Renvoyer la chaine correspondant au type 
     * 
     * @param aType
     * @return
     */
    //------------------------------------------------------------------------
    public static String getString(String aType) {
        
        // The first constant whose identifier equals aType wins. Because equals is called on the
        // identifier, a null aType simply matches nothing and yields "".
        for (TrainingType type : TrainingType.values()) {
            
            if (type.getType().equals(aType)) return type.getString();
            
        }
        
        return "";
        
    }
    
    //------------------------------------------------------------------------
    /**
     * Renvoyer le logo correspondant au type
     * 
     * @param aType
     * @return
     */
    //------------------------------------------------------------------------
    public static int getIcon(String aType) {
        
        // 0 is the not-found result, usable as a marker because Android resource IDs are never 0.
        int icon = 0;
        
        for (TrainingType type : TrainingType.values()) {
            
            // For example, getIcon("dribble") returns R.drawable.training_dribble, and the loop
            // stops at the first match.
            if (type.getType().equals(aType)) {
                icon = type.getIcon();
                break;
            }
            
        }

        return icon;
        
    }
	
	//------------------------------------------------------------------------
	/**
	 * getTypeByValue
	 * 
	 * @param aValue
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getTypeByValue(String aValue) {
	    
        for (TrainingType type : TrainingType.values()) {
	        
	        // Reverse lookup from label to identifier, e.g. the PASSING label gives "pass". The
	        // comparison is exact and case-sensitive, so text that differs from the current label
	        // returns "".
	        if (type.getString().equals(aValue)) return type.getType();
	        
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
	    
	    List<String> types = new ArrayList<>();
	    
        for (TrainingType type : TrainingType.values()) {
	        
	        // Five labels are added in declaration order: PASSING, SHOOTING, PHY, DRIBBLE, PACE. A
	        // new list is built on each call.
	        types.add(type.getString());
	        
	    }
	    
	    return types;
	    
	}
	
}
