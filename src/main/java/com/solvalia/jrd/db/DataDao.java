/*
 * Maps DataEntity objects to rows of the data table and back, through the helper it is given.
 * insert writes one row. getAll and selectDate share one private query that orders rows by their
 * autoincrement id, so records come back in the order they were inserted.
 */
package com.solvalia.jrd.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the records table of AppDatabase.
 */
public class DataDao {
    private SQLiteOpenHelper helper;

    DataDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(DataEntity dataEntity) {
        ContentValues values = new ContentValues();
        values.put("date", dataEntity.getDate());
        values.put("number", dataEntity.getNumber());
        values.put("txt", dataEntity.getTxt());
        values.put("type", dataEntity.getType());
        // The boolean goes into the INTEGER column is_add, and query turns any nonzero value back
        // into true.
        values.put("is_add", dataEntity.isAdd());
        helper.getWritableDatabase().insert("data", null, values);
    }

    public List<DataEntity> getAll() {
        return query(null, null);
    }

    public List<DataEntity> selectDate(String date) {
        // The match is on exact text, so callers must pass the same DateBean.getString form that
        // was stored, such as 2020-03-09.
        return query("date = ?", new String[]{date});
    }

    private List<DataEntity> query(String selection, String[] args) {
        List<DataEntity> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("data",
                new String[]{"date", "number", "txt", "type", "is_add"}, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            DataEntity dataEntity = new DataEntity();
            dataEntity.setDate(cursor.getString(0));
            // The REAL column is read back as a float to fit DataEntity's number field.
            dataEntity.setNumber(cursor.getFloat(1));
            dataEntity.setTxt(cursor.getString(2));
            dataEntity.setType(cursor.getString(3));
            dataEntity.setAdd(cursor.getInt(4) != 0);
            list.add(dataEntity);
        }
        cursor.close();
        return list;
    }
}
