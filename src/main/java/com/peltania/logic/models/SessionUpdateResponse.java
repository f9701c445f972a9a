/*
 * Carries the server's view of a session after an update: text fields, a position, a match type
 * with a count, a pro-players number and an in-progress flag. Gson fills each field from the JSON
 * key in its annotation. The class does no checking or derivation of its own.
 */
package com.peltania.logic.models;

import com.google.gson.annotations.SerializedName;

public class SessionUpdateResponse {
    @SerializedName("description")
    private String description;
    /**
     * A primitive int, so a missing "pro_players_pool" key reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("pro_players_pool")
    private int pro_players_pool;
    @SerializedName("position")
    private String position;
    @SerializedName("match_type")
    private String match_type;
    @SerializedName("match_type_count")
    private int match_type_count;
    @SerializedName("title")
    private String title;
    /**
     * Kept as a Boolean so an absent "update_in_progress" stays null rather than false.
     */
    @SerializedName("update_in_progress")
    private Boolean update_in_progress;

    public String getDescription() {
        return description;
    }

    public void setDescription(String mDescription) {
        this.description = mDescription;
    }

    public int getProPlayersPool() {
        return pro_players_pool;
    }

    public void setProPlayersPool(int pProPlayersPool) {
        this.pro_players_pool = pProPlayersPool;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String mPosition) {
        this.position = mPosition;
    }

    public String getMatchType() {
        return match_type;
    }

    public void setMatchType(String mMatchType) {
        this.match_type = mMatchType;
    }

    /**
     * The getter naming differs from the rest, but Gson maps JSON through the annotated fields,
     * not the accessors, so renaming these methods would not change the wire keys.
     */
    public int getMatch_type_count() { return match_type_count; }

    public void setMatch_type_count(int mMatchTypeCount) { this.match_type_count = mMatchTypeCount; }

    public String getTitle() { return title; }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public Boolean getUpdateInProgress() {
        return update_in_progress;
    }

    public void setUpdateInProgress(Boolean mUpdateInProgress) {
        this.update_in_progress = mUpdateInProgress;
    }
}
