/*
 * Room access interface for CityDistrict rows: replacing insert returning the row id, clearing the
 * table, and lookup by id.
 */
package co._2cs.mojzagreb.data.contact;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import co._2cs.mojzagreb.model.contact.CityDistrict;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface CityDistrictDao {
    @Insert(onConflict = REPLACE)
    long insert(CityDistrict district);

    @Query("DELETE FROM CityDistrict")
    void deleteAll();

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM CityDistrict where id = :id")
    CityDistrict getById(int id);
}
