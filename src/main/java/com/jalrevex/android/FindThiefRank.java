/*
 * Holds one ranking row as a Serializable bean, so a row can go into a Bundle. Every field is a
 * string as received, except me.
 */
package com.jalrevex.android;

import java.io.Serializable;

/**
 * One row of the find-thief ranking as the server sends it (all fields are strings); me marks the
 * row of the user himself.
 */
public class FindThiefRank implements Serializable {
    /**
     * user_phone, max_level and more_than can be set but have no getter in this class.
     */
    private String user_phone;
    private String level;
    private String difficulty;
    private String nickname;
    private String max_difficulty;
    private String max_level;
    private String ranking;
    private String more_than;
    /**
     * False unless setMe(true) is called; it is not part of what the server sends.
     */
    private boolean me;

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMax_difficulty() {
        return max_difficulty;
    }

    public void setMax_difficulty(String max_difficulty) {
        this.max_difficulty = max_difficulty;
    }

    public void setMax_level(String max_level) {
        this.max_level = max_level;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setMore_than(String more_than) {
        this.more_than = more_than;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
