package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * Serializable description of one music type: an int id, a name, and view and sort values kept as
 * strings. Getters and setters pass values straight through, and the id stays 0 when unset.
 * Invitation, by contrast, keeps its music type id as a string.
 */
public class MusicBean implements Serializable{

    private int musictypeid;
    private String musictview;
    private String musictypename;
    private String musictsort;

    public int getMusictypeid() {
        return musictypeid;
    }

    public void setMusictypeid(int musictypeid) {
        this.musictypeid = musictypeid;
    }

    public String getMusictview() {
        return musictview;
    }

    public void setMusictview(String musictview) {
        this.musictview = musictview;
    }

    public String getMusictypename() {
        return musictypename;
    }

    public void setMusictypename(String musictypename) {
        this.musictypename = musictypename;
    }

    public String getMusictsort() {
        return musictsort;
    }

    public void setMusictsort(String musictsort) {
        this.musictsort = musictsort;
    }
}
