package com.solvalia.jrd.db;

/**
 * One record: its date (DateBean.getString form), amount, note, category label, and whether it
 * is income (add) or expense.
 */
public class DataEntity {
    private String date;
    /**
     * Held as a float; DataDao writes it to a REAL column and reads it back with getFloat.
     */
    private float number;
    private String txt;
    private String type;
    /**
     * True for income, false for expense; stored as 1 or 0 in is_add.
     */
    private boolean add;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
