/*
 * Holds one reciter entry as five String fields with plain getters and setters; nothing is
 * validated, and unset fields read as null.
 */
package com.lorriria.Example.Item;

public class RecitersItem {
    /**
     * reciter_id and recordid are separate fields, and no link between them is enforced.
     */
    private String reciter_id;
    private String reciter_name;
    private String reciter_image;
    /**
     * surah_file_name shares its name with a field in SurahAudioItem, but nothing here ties the
     * two together.
     */
    private String surah_file_name;
    private String recordid;

    public String getReciter_id() {
        return reciter_id;
    }

    public void setReciter_id(String reciter_id) {
        this.reciter_id = reciter_id;
    }

    public String getReciter_name() {
        return reciter_name;
    }

    public void setReciter_name(String reciter_name) {
        this.reciter_name = reciter_name;
    }

    public String getReciter_image() {
        return reciter_image;
    }

    public void setReciter_image(String reciter_image) {
        this.reciter_image = reciter_image;
    }


    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getSurah_file_name() {
        return surah_file_name;
    }

    public void setSurah_file_name(String surah_file_name) {
        this.surah_file_name = surah_file_name;
    }
}
