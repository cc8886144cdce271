/*
 * Declares the Room operations on the LocalCommitteeStreet table: a batch insert that overwrites
 * rows with a clashing key, and a delete of every row.
 */
package co._2cs.mojzagreb.data.contact;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import co._2cs.mojzagreb.model.contact.LocalCommitteeStreet;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface LocalCommitteeStreetDao {
    @Insert(onConflict = REPLACE)
    void insert(LocalCommitteeStreet... localCommitteeStreets);

    @Query("DELETE FROM LocalCommitteeStreet")
    void deleteAll();
}
