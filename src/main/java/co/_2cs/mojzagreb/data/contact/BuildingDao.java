/*
 * Room access interface for Building rows: replacing inserts, clearing the table, and lookup by
 * exact street name.
 */
package co._2cs.mojzagreb.data.contact;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import co._2cs.mojzagreb.model.contact.Building;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface BuildingDao {
    @Insert(onConflict = REPLACE)
    void insert(Building... building);

    @Query("DELETE FROM building")
    void deleteAll();

    /**
     * Exact match on streetName; returns an empty list when no row matches.
     */
    @Query("SELECT * FROM Building where streetName=:streetName")
    List<Building> getAll(String streetName);
}
