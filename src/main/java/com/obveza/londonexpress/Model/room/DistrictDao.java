package com.obveza.londonexpress.Model.room;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DistrictDao {

    @Query("SELECT * FROM district")
    List<District> getAll();

    /**
     * The rows with that id; getCount() tells whether it is stored.
     */
    @Query("SELECT * FROM district WHERE distID = :distID")
    Cursor findDistName(String distID);

    @Insert
    void insert(District district);
}
