/*
 * Strength categories whose constants each return a localized label obtained through
 * AppApplication.Companion.getInstance(). getValues lists the labels in declaration order,
 * getValue maps a constant name to its label, and getKey maps a label back to the name. Both
 * lookups return "" when nothing matches.
 */
package com.peltania.config.server;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * StrengthType
 *
 * Types de forces
 */
public enum StrengthType {
	
	tec {
        @Override
        public String getText() {
            return AppApplication.Companion.getInstance().getString(R.string.strenght_tec);
        }},
	
	pac {
        @Override
        public String getText() {
            return AppApplication.Companion.getInstance().getString(R.string.strenght_pac);
        }},
        
	sta {
        @Override
        public String getText() {
            return AppApplication.Companion.getInstance().getString(R.string.strenght_sta);
        }},
        
	sho {
        @Override
        public String getText() {
            return AppApplication.Companion.getInstance().getString(R.string.strenght_sho);
        }},
        
	un {
        @Override
        public String getText() {
            return AppApplication.Companion.getInstance().getString(R.string.strenght_un);
        }};
        
	//abstract
	public abstract String getText();
	
	//------------------------------------------------------------------------
	/**
	 * getValues
	 * 
	 * @return
	 */
	//------------------------------------------------------------------------
	public static List<String> getValues() {
	    
	    List<String> values = new ArrayList<String>();
	    
	    // Builds a new list on each call, with one label per constant in declaration order.
	    for (StrengthType enumValue : StrengthType.values()) {
	        values.add(enumValue.getText());
	    }
	    
	    return values;
	    
	}
	
	//------------------------------------------------------------------------
	/**
	 * getValue
	 * 
	 * @param key
	 * @return
	 */
	//------------------------------------------------------------------------
	public static String getValue(String key) {
	    
        for (StrengthType enumValue : StrengthType.values()) {
            // Keyed by the constant name, e.g. "pac". toString() returns the name because no
            // constant overrides it.
            if (enumValue.toString().equals(key)) return enumValue.getText();
        }
	    
	    return "";
	    
	}
	
    //------------------------------------------------------------------------
    /**
     * getKey
     * 
     * @param value
     * @return
     */
    //------------------------------------------------------------------------
    public static String getKey(String value) {
        
        for (StrengthType enumValue : StrengthType.values()) {
            // Compares against each label as currently resolved. The first constant with an equal
            // label wins, and a null value matches nothing.
            if (enumValue.getText().equals(value)) return enumValue.toString();
        }
        
        return "";
        
    }
	
}
