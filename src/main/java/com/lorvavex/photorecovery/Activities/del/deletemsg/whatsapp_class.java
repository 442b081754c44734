/*
 * Describes a Room entity stored in the Whats table. The unique index on name, message and time
 * means a row with the same sender, text and time can be stored only once. The constructors chain
 * from five to six to seven arguments, each adding one field. Room uses only the five-argument
 * one, since the others are marked @Ignore. Key and image_string are never set by a constructor,
 * only through their setters.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One captured WhatsApp message, a row of the Whats table. timelong_ (column "count") holds the
 * epoch millis as text; value is "Group", "Nogroup" or "Un" on the rows the screens build.
 */
@Entity(tableName = "Whats", indices = {@Index(value = {"name", "message", "time"}, unique = true)})
public class whatsapp_class {
    // The id is 0 until the row is inserted. Room treats 0 as unset and lets SQLite assign the
    // next id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    @ColumnInfo(name = "Key")
    private String key;
    private String message;
    @ColumnInfo(name = "image_string")
    private String imaBitmap;
    private String time;
    private String msgcount;
    @ColumnInfo(name = "count")
    private String timelong_;
    @ColumnInfo(name = "group")
    private String group_nam;
    private String value;

    // Room builds rows with this constructor. The group, value, key and image fields are then
    // filled through their setters.
    public whatsapp_class(String name, String message, String time, String msgcount, String timelong_) {
        this.name = name;
        this.message = message;
        this.time = time;
        this.msgcount = msgcount;
        this.timelong_ = timelong_;
    }

    @Ignore
    public whatsapp_class(String name, String group_nam, String message, String time, String msgcount, String timelong_) {
        this(name, message, time, msgcount, timelong_);
        this.group_nam = group_nam;
    }

    @Ignore
    public whatsapp_class(String name, String group_nam, String message, String time, String msgcount, String timelong_, String value) {
        this(name, group_nam, message, time, msgcount, timelong_);
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public String getImaBitmap() {
        return imaBitmap;
    }

    public void setImaBitmap(String imaBitmap) {
        this.imaBitmap = imaBitmap;
    }

    public String getTime() {
        return time;
    }

    public String getMsgcount() {
        return msgcount;
    }

    public String getTimelong_() {
        return timelong_;
    }

    public String getGroup_nam() {
        return group_nam;
    }

    public void setGroup_nam(String group_nam) {
        this.group_nam = group_nam;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
