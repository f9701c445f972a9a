/*
 * Request body for updating a session. It sends an id, start and stop dates, descriptive text,
 * match details, effort and scoring counts, and a list of training types, each under its annotated
 * JSON key. Callers fill it through the setters. The class keeps no rules between fields.
 */
package com.peltania.logic.models.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionUpdatePost {
    /**
     * A primitive int that defaults to 0 when never set, so a caller that forgets setId sends id
     * 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Both dates are free-form strings; the start-before-stop order is not checked.
     */
    @SerializedName("start_date")
    private String start_date;

    @SerializedName("stop_date")
    private String stop_date;

    @SerializedName("position")
    private String position;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Every int field in this class reads 0 when unset, so an unset field cannot be told apart
     * from a real 0.
     */
    @SerializedName("pro_players_pool")
    private int pro_players_pool;

    @SerializedName("match_type")
    private String match_type;

    @SerializedName("match_type_count")
    private int match_type_count;

    /**
     * Stored as given; no range is enforced on this value here.
     */
    @SerializedName("rpe")
    private int rpe;

    @SerializedName("goals_scored")
    private int goals_scored;

    @SerializedName("assists_delivered")
    private int assists_delivered;

    /**
     * A reference to the caller's list; it stays null if setTrainingType is never called.
     */
    @SerializedName("training_type")
    private List<String> training_type;

    public int getId() {
        return id;
    }

    public void setId(int mId) {
        this.id = mId;
    }

    public String getStartDate() {
        return start_date;
    }

    public void setStartDate(String startDate) {
        this.start_date = startDate;
    }

    public String getStopDate() {
        return stop_date;
    }

    public void setStopDate(String stopDate) {
        this.stop_date = stopDate;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() { return title; }

    public void setTitle(String mTitle) { this.title = mTitle; }

    public String getDescription() {
        return description;
    }

    public void setDescription(String mDescription) {
        this.description = mDescription;
    }

    public int getProPlayersPool() {
        return pro_players_pool;
    }

    public void setProPlayersPool(int proPlayersPool) {
        this.pro_players_pool = proPlayersPool;
    }

    public String getMatchType() {
        return match_type;
    }

    public void setMatchType(String mMatchType) {
        this.match_type = mMatchType;
    }

    public int getMatchTypeCount() {
        return match_type_count;
    }

    public void setMatchTypeCount(int mMatchTypeCount) {
        this.match_type_count = mMatchTypeCount;
    }

    public int getRpe() { return rpe; }

    public void setRpe(int rpe) { this.rpe = rpe; }

    public int getGoalsScored() {
        return goals_scored;
    }

    public void setGoalsScored(int goalsScored) {
        this.goals_scored = goalsScored;
    }

    public int getAssistsDelivered() {
        return assists_delivered;
    }

    public void setAssistsDelivered(int mAssistsDelivered) {
        this.assists_delivered = mAssistsDelivered;
    }

    public List<String> getTrainingType() {
        return training_type;
    }

    /**
     * Assigns the reference without copying, so later changes to the caller's list change what
     * this body sends.
     */
    public void setTrainingType(List<String> mTrainingType) {
        this.training_type = mTrainingType;
    }

}
