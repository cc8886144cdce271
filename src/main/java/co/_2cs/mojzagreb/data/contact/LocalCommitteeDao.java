/*
 * Room access interface for LocalCommittee rows: replacing insert returning the row id, clearing
 * the table, lookup by id, and pattern search over streets.
 */
package co._2cs.mojzagreb.data.contact;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import co._2cs.mojzagreb.model.contact.LocalCommittee;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface LocalCommitteeDao {
    @Insert(onConflict = REPLACE)
    long insert(LocalCommittee localCommittee);

    @Query("DELETE FROM localCommittee")
    void deleteAll();

    @Query("SELECT * FROM localCommittee where id = :id")
    LocalCommittee getById(int id);

    /**
     * The caller's pattern goes straight to LIKE, so it must include any % wildcards. Limit 1
     * keeps the list to at most one committee, empty when none match.
     */
    @Query("SELECT * FROM localCommittee where streets Like :streetPattern Limit 1")
    List<LocalCommittee> getByStreet(String streetPattern);
}
