package co._2cs.mojzagreb.data.contact;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import co._2cs.mojzagreb.model.contact.Street;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface StreetDao {
    /**
     * The name is the key, so a street listed by several committees is kept once, with the
     * committee inserted last.
     */
    @Insert(onConflict = REPLACE)
    void insert(Street... streets);

    @Query("DELETE FROM Street")
    void deleteAll();

    @Query("SELECT * FROM Street")
    List<Street> getAll();
}
