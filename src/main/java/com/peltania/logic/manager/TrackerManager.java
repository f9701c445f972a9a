package com.peltania.logic.manager;

import android.text.TextUtils;

import com.peltania.logic.models.Tracker;
import com.peltania.logic.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager class to handle tracker information
 */
public class TrackerManager {
    /**
     * Created lazily under the class lock in getInstance, so only one instance exists per process.
     */
    private static TrackerManager instance;
    private final AppPreferences preferences;
    
    private TrackerManager() {
        this.preferences = AppPreferences.getInstance();
    }
    
    public static synchronized TrackerManager getInstance() {
        if (instance == null) {
            instance = new TrackerManager();
        }
        return instance;
    }
    
    /**
     * Store trackers
     * @param trackers List of trackers to store
     */
    public void storeTrackers(List<Tracker> trackers) {
        // A null or empty list is ignored rather than clearing storage, so clearTrackers is the
        // only way to empty the stored list.
        if (trackers != null && !trackers.isEmpty()) {
            preferences.setTrackers(trackers);
        }
    }
    
    /**
     * Get all stored trackers
     * @return List of stored trackers
     */
    public List<Tracker> getStoredTrackers() {
        return preferences.getTrackers();
    }
    
    /**
     * Get the tracker name for a given MAC address
     * @param macAddress MAC address of the tracker
     * @return The tracker name if found, fallback name otherwise
     */
    public String getTrackerName(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return getFallbackTrackerName();
        }
        
        try {
            // Extract the last part of the MAC address to match with tracker ID
            String macParts = macAddress.replace(":", "");
            // Drops the first four hex digits, so "AA:BB:12:34:56:78" becomes "123456" and parses
            // to 1193046; a string shorter than four characters throws and is caught below.
            String trackerIdPart = macParts.substring(4); // Remove first 2 bytes (4 hex chars)
            // Radix 16 accepts up to 16 hex digits here; more than that, or any non-hex character
            // left after removing colons, throws NumberFormatException and lands in the catch.
            long extractedId = Long.parseLong(trackerIdPart, 16); // Keep as long

            // Look for matching tracker
            List<Tracker> storedTrackers = getStoredTrackers();
            for (Tracker tracker : storedTrackers) {
                // Compare as longs
                if (tracker.getId() == extractedId) {
                    String trackerName = tracker.getName();
                    // The first tracker with a matching id decides the result; a later duplicate
                    // id with a name is never reached.
                    return !TextUtils.isEmpty(trackerName) ? trackerName : getFallbackTrackerName();
                }
            }

            // If we get here, no matching tracker was found
            return getFallbackTrackerName();
        } catch (Exception e) {
            // If there's any error in parsing, return fallback name
            return getFallbackTrackerName();
        }
    }
    
    /**
     * Get the tracker name for a given tracker ID (Long)
     * @param trackerMac Tracker ID
     * @return The tracker name if found, fallback name otherwise
     */
    public String getTrackerName(Long trackerMac) {
        if (trackerMac == null) {
            return getFallbackTrackerName();
        }
        
        // Unboxing happens only after the null check, so a null id yields the fallback instead of
        // throwing.
        return getTrackerNameById(trackerMac.longValue());
    }
    
    /**
     * Get the tracker name for a given tracker ID
     * @param trackerId ID of the tracker
     * @return The tracker name if found, fallback name otherwise
     */
    public String getTrackerNameById(long trackerId) {
        List<Tracker> storedTrackers = getStoredTrackers();
        for (Tracker tracker : storedTrackers) {
            if (tracker.getId() == trackerId) {
                String trackerName = tracker.getName();
                return !TextUtils.isEmpty(trackerName) ? trackerName : getFallbackTrackerName();
            }
        }
        return getFallbackTrackerName();
    }
    
    /**
     * Get the tracker name for a given MAC address with specific fallback
     * @param macAddress MAC address of the tracker
     * @param fallbackName Specific name to return if tracker name not found
     * @return The tracker name if found, fallbackName otherwise
     */
    public String getTrackerName(String macAddress, String fallbackName) {
        if (TextUtils.isEmpty(macAddress)) {
            // A null fallbackName falls through to the default name, but an empty string is
            // returned as given.
            return fallbackName != null ? fallbackName : getFallbackTrackerName();
        }
        
        try {
            // Extract the last part of the MAC address to match with tracker ID
            String macParts = macAddress.replace(":", "");
            String trackerIdPart = macParts.substring(4); // Remove first 2 bytes (4 hex chars)
            long extractedId = Long.parseLong(trackerIdPart, 16); // Keep as long

            // Look for matching tracker
            List<Tracker> storedTrackers = getStoredTrackers();
            for (Tracker tracker : storedTrackers) {
                // Compare as longs
                if (tracker.getId() == extractedId) {
                    String trackerName = tracker.getName();
                    if (!TextUtils.isEmpty(trackerName)) {
                        return trackerName;
                    }
                    // A match with an empty name stops the search and uses the caller's fallback
                    // instead of checking later duplicates.
                    break;
                }
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }

        // If we get here, no matching tracker was found with a valid name
        return fallbackName != null ? fallbackName : getFallbackTrackerName();
    }
    
    /**
     * Check if a tracker name is available for the given MAC address
     * @param macAddress MAC address to check
     * @return true if a tracker name is available, false otherwise
     */
    public boolean isTrackerNameAvailable(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        
        try {
            // Extract the last part of the MAC address to match with tracker ID
            String macParts = macAddress.replace(":", "");
            String trackerIdPart = macParts.substring(4); // Remove first 2 bytes (4 hex chars)
            long extractedId = Long.parseLong(trackerIdPart, 16); // Keep as long

            // Look for matching tracker with a name
            List<Tracker> storedTrackers = getStoredTrackers();
            for (Tracker tracker : storedTrackers) {
                // Compare as longs
                if (tracker.getId() == extractedId) {
                    String trackerName = tracker.getName();
                    // True only when the first tracker with this id has a non-empty name; a
                    // nameless match gives false even if a later entry has a name.
                    return !TextUtils.isEmpty(trackerName);
                }
            }
            
            return false;
        } catch (Exception e) {
            // If there's any error in parsing, return false
            return false;
        }
    }
    
    /**
     * Check if a tracker name is available for the given tracker ID
     * @param trackerMac Tracker ID to check
     * @return true if a tracker name is available, false otherwise
     */
    public boolean isTrackerNameAvailable(Long trackerMac) {
        if (trackerMac == null) {
            return false;
        }
        
        // Look for matching tracker with a name
        List<Tracker> storedTrackers = getStoredTrackers();
        for (Tracker tracker : storedTrackers) {
            // Compare as longs
            if (tracker.getId() == trackerMac.longValue()) {
                String trackerName = tracker.getName();
                return !TextUtils.isEmpty(trackerName);
            }
        }
        
        return false;
    }
    
    /**
     * Get fallback tracker name
     * @return Fallback tracker name
     */
    private String getFallbackTrackerName() {
        // Every lookup path returns this same constant when no usable name exists.
        return "Tracker";
    }
    
    /**
     * Clear stored trackers
     */
    public void clearTrackers() {
        // Stores an empty list rather than null, so later reads can loop over the result without a
        // null check.
        preferences.setTrackers(new ArrayList<>());
    }
}
